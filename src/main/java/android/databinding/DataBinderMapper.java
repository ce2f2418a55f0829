/*
 * Connects layout resources to their binding classes for the data binding library. getDataBinder
 * switches on a layout id and passes the view and binding component to the matching binding
 * class's static bind, returning null for ids it does not list. getLayoutId turns a root view tag
 * of the form "layout/<name>_0" into a layout id: it switches on the tag's hash, confirms the
 * match with equals, and returns 0 when nothing matches. convertBrIdToString maps a BR property id
 * back to its name through a table whose order must match the BR constants.
 */
package android.databinding;

import android.view.View;

import med.com.medshift.R;
import med.com.medshift.databinding.ActivityCreateNewrequestBinding;
import med.com.medshift.databinding.ActivityEditProfileBinding;
import med.com.medshift.databinding.ActivityEnterEmailBinding;
import med.com.medshift.databinding.ActivityEnterVerifCodeBinding;
import med.com.medshift.databinding.ActivityLoginBinding;
import med.com.medshift.databinding.ActivityMyProfileBinding;
import med.com.medshift.databinding.ActivityNewPasswordBinding;
import med.com.medshift.databinding.ActivityRecipentListBinding;
import med.com.medshift.databinding.ActivityRequestDetailBinding;
import med.com.medshift.databinding.AdapterItemRequestCoverdBinding;
import med.com.medshift.databinding.AdapterReqListSendByMeBinding;
import med.com.medshift.databinding.ContentCreateNewrequestBinding;
import med.com.medshift.databinding.ContentEditProfileBinding;
import med.com.medshift.databinding.ContentEnterEmailBinding;
import med.com.medshift.databinding.ContentEnterVerifCodeBinding;
import med.com.medshift.databinding.ContentMyProfileBinding;
import med.com.medshift.databinding.ContentNewPasswordBinding;
import med.com.medshift.databinding.ContentRecipentListBinding;
import med.com.medshift.databinding.FragmentRequestBinding;
import med.com.medshift.databinding.FragmentSettingsBinding;
import med.com.medshift.databinding.FragmentStatusBinding;
import med.com.medshift.databinding.ItemRecipentListDataBindingBinding;

class DataBinderMapper {
  /**
   * Minimum SDK level, 19, kept as a constant alongside the mappings.
   */
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Builds the binding for a single inflated root view; each case pairs one layout id with the
   * binding class for that layout's views. The component is passed to bind unchanged. A layout id
   * that is not listed yields null, so the caller must check the result before using it.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, and the R layout ids are. A new layout with
    // bindings needs a case here and a matching tag case in getLayoutId.
    switch(layoutId) {
                    case R.layout.activity_create_newrequest: {
          return ActivityCreateNewrequestBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_edit_profile: {
          return ActivityEditProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_enter_email: {
          return ActivityEnterEmailBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_enter_verif_code: {
          return ActivityEnterVerifCodeBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_my_profile: {
          return ActivityMyProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_new_password: {
          return ActivityNewPasswordBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_recipent_list: {
          return ActivityRecipentListBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_request_detail: {
          return ActivityRequestDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.adapter_item_request_coverd: {
          return AdapterItemRequestCoverdBinding.bind(view, bindingComponent);
        }
                case R.layout.adapter_req_list_send_by_me: {
          return AdapterReqListSendByMeBinding.bind(view, bindingComponent);
        }
                case R.layout.content_create_newrequest: {
          return ContentCreateNewrequestBinding.bind(view, bindingComponent);
        }
                case R.layout.content_edit_profile: {
          return ContentEditProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.content_enter_email: {
          return ContentEnterEmailBinding.bind(view, bindingComponent);
        }
                case R.layout.content_enter_verif_code: {
          return ContentEnterVerifCodeBinding.bind(view, bindingComponent);
        }
                case R.layout.content_my_profile: {
          return ContentMyProfileBinding.bind(view, bindingComponent);
        }
                case R.layout.content_new_password: {
          return ContentNewPasswordBinding.bind(view, bindingComponent);
        }
                case R.layout.content_recipent_list: {
          return ContentRecipentListBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_request: {
          return FragmentRequestBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_settings: {
          return FragmentSettingsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_status: {
          return FragmentStatusBinding.bind(view, bindingComponent);
        }
                case R.layout.item_recipent_list_data_binding: {
          return ItemRecipentListDataBindingBinding.bind(view, bindingComponent);
        }
            }
    // Reached when layoutId matched no case, including the 0 that a failed getLayoutId lookup
    // returns.
    return null;
  }
  /**
   * Variant for a binding spread over several root views; its switch lists no layouts, so every
   * call returns null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    switch(layoutId) {
          }
    return null;
  }
  /**
   * Resolves the tag stored on a layout's root view to its layout id. The hash picks at most one
   * candidate case, and equals then confirms the exact text, because different strings can share a
   * hash. Example: "layout/activity_login_0" lands on case -237232145, equals succeeds, and
   * R.layout.activity_login is returned.
   */
  int getLayoutId(String tag) {
    // A view with no tag has no binding layout. Because 0 is never a valid Android resource id, it
    // serves as the not-found result.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once per call and only narrows the search to a single case.
    final int code = tag.hashCode();
    switch(code) {
            case -1771098821: {
        // Guards against hash collisions: a different tag with the same hash fails here, breaks
        // out of the switch, and reaches the final return 0.
        if(tag.equals("layout/activity_enter_email_0")) {
          return R.layout.activity_enter_email;
        }
        break;
      }
            case -1504178929: {
        if(tag.equals("layout/content_enter_verif_code_0")) {
          return R.layout.content_enter_verif_code;
        }
        break;
      }
            case -1504030723: {
        if(tag.equals("layout/activity_request_detail_0")) {
          return R.layout.activity_request_detail;
        }
        break;
      }
            case -1326586154: {
        if(tag.equals("layout/activity_new_password_0")) {
          return R.layout.activity_new_password;
        }
        break;
      }
            case -1218684787: {
        if(tag.equals("layout/fragment_status_0")) {
          return R.layout.fragment_status;
        }
        break;
      }
            case -1158109584: {
        if(tag.equals("layout/activity_edit_profile_0")) {
          return R.layout.activity_edit_profile;
        }
        break;
      }
            case -680160849: {
        if(tag.equals("layout/activity_recipent_list_0")) {
          return R.layout.activity_recipent_list;
        }
        break;
      }
            case -655355306: {
        if(tag.equals("layout/fragment_request_0")) {
          return R.layout.fragment_request;
        }
        break;
      }
            case -456440251: {
        if(tag.equals("layout/adapter_item_request_coverd_0")) {
          return R.layout.adapter_item_request_coverd;
        }
        break;
      }
            case -370017710: {
        if(tag.equals("layout/activity_my_profile_0")) {
          return R.layout.activity_my_profile;
        }
        break;
      }
            case -347904296: {
        if(tag.equals("layout/activity_create_newrequest_0")) {
          return R.layout.activity_create_newrequest;
        }
        break;
      }
            case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
            case 183333893: {
        if(tag.equals("layout/adapter_req_list_send_by_me_0")) {
          return R.layout.adapter_req_list_send_by_me;
        }
        break;
      }
            case 228967574: {
        if(tag.equals("layout/content_new_password_0")) {
          return R.layout.content_new_password;
        }
        break;
      }
            case 297364463: {
        if(tag.equals("layout/content_recipent_list_0")) {
          return R.layout.content_recipent_list;
        }
        break;
      }
            case 397444144: {
        if(tag.equals("layout/content_edit_profile_0")) {
          return R.layout.content_edit_profile;
        }
        break;
      }
            case 445007890: {
        if(tag.equals("layout/content_my_profile_0")) {
          return R.layout.content_my_profile;
        }
        break;
      }
            case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return R.layout.fragment_settings;
        }
        break;
      }
            case 1212485455: {
        if(tag.equals("layout/activity_enter_verif_code_0")) {
          return R.layout.activity_enter_verif_code;
        }
        break;
      }
            case 1334845720: {
        if(tag.equals("layout/content_create_newrequest_0")) {
          return R.layout.content_create_newrequest;
        }
        break;
      }
            case 2019858299: {
        if(tag.equals("layout/content_enter_email_0")) {
          return R.layout.content_enter_email;
        }
        break;
      }
            case 2087775102: {
        if(tag.equals("layout/item_recipent_list_data_binding_0")) {
          return R.layout.item_recipent_list_data_binding;
        }
        break;
      }
          }
    // Unknown or mismatched tags end here with the same 0 that a null tag gets.
    return 0;
  }
  /**
   * Maps a BR id to its property name by array index. Example: id 2 returns "empHospital", while
   * -1 or 6 fail the bounds check and return null instead of throwing.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holds the names in BR id order, with "_all" at index 0. Inserting or reordering entries
   * without changing BR to match would make convertBrIdToString return the wrong name.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "dataBinder",
      "empHospital",
      "empSepcialization",
      "layoutBinder",
      "layoutBinder2"};
  }
}
