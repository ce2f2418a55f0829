/*
 * Binds the settings screen layout to a UserDetailsModel and fills three text views with the
 * user's full name, department and hospital name. A static inflate or bind call creates the
 * object, and its constructor locates the views and schedules a first rebind. setDataBinder stores
 * a new model, sets dirty bit 0x1 and requests another rebind. executeBindings later takes and
 * clears the dirty bits under the object's lock and writes the text. The fragment passed to
 * setLayoutBinder is only stored and read back, so changing it redraws nothing.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.settings.SettingsFragament;
import med.com.medshift.settings.model.UserDetailsModel;

public class FragmentSettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Maps layout ids to slots 4 to 9 of the bindings array. Slots 0 to 3 are the root and the
        // three bound text views, which the constructor fills without an entry here.
        viewsWithIds.put(R.id.imv_settings_profile_pic, 4);
        viewsWithIds.put(R.id.tv_my_profile, 5);
        viewsWithIds.put(R.id.tv_edit_profile, 6);
        viewsWithIds.put(R.id.tv_terms_of_use, 7);
        viewsWithIds.put(R.id.tv_privacy_policy, 8);
        viewsWithIds.put(R.id.tv_logout, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private UserDetailsModel userDetails;
    @Nullable
    private SettingsFragament settingsFragment;

    @NonNull
    public final ImageView imvSettingsProfilePic;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView tvEditProfile;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvMyProfile;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvTermsOfUse;
    @NonNull
    public final TextView textView3;

    /**
     * Bit 0x1 means the model changed and bit 0x4 means everything must be redrawn. invalidateAll
     * in the constructor replaces the start value of -1 before any bind runs.
     */
    private long pendingFlags = -1;

    public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 sizes the array for slots 0 to 9. Each cast below relies on the layout
        // holding that view type in that slot; otherwise a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.imvSettingsProfilePic = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here and then replaced by setRootTag, so the root view maps
        // back to this binding.
        this.mboundView0.setTag(null);
        this.textView3 = (TextView) bindings[1];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[2];
        this.textView4.setTag(null);
        this.textView6 = (TextView) bindings[3];
        this.textView6.setTag(null);
        this.tvEditProfile = (TextView) bindings[6];
        this.tvLogout = (TextView) bindings[9];
        this.tvMyProfile = (TextView) bindings[5];
        this.tvPrivacyPolicy = (TextView) bindings[8];
        this.tvTermsOfUse = (TextView) bindings[7];
        setRootTag(root);
        // Schedules the first executeBindings, so the three text views are written even if
        // setDataBinder is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone passes every 0x5 check in
                // executeBindings and all three text views are rewritten.
                pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit from a setter or invalidateAll has not yet been taken by
            // executeBindings.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so a caller can tell the variable was not taken. For a
        // known id, an object of the wrong type fails its cast.
        boolean variableSet = true;
            if (BR.dataBinder == variableId) {
                setDataBinder((UserDetailsModel) variable);
            }
            else if (BR.layoutBinder == variableId) {
                setLayoutBinder((SettingsFragament) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDataBinder(@Nullable UserDetailsModel dataBinder) {
        // The field is written outside the lock and only the dirty bit is set inside it. The bit
        // stays set until executeBindings clears it.
        this.userDetails = dataBinder;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBinder);
        super.requestRebind();
    }
    @Nullable
    public UserDetailsModel getDataBinder() {
        return userDetails;
    }

    public void setLayoutBinder(@Nullable SettingsFragament layoutBinder) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so no view is
        // refreshed by this call.
        this.settingsFragment = layoutBinder;
    }
    @Nullable
    public SettingsFragament getLayoutBinder() {
        return settingsFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A setter that runs during binding
            // then sets fresh bits and triggers another pass, and its change is not lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String dataBinderUserDataGetLastName = null;
        med.com.medshift.settings.model.UserDetailsModel.UserData dataBinderUserData = null;
        java.lang.String dataBinderUserDataGetFirstName = null;
        boolean dataBinderUserDataGetFirstNameNull = false;
        java.lang.String dataBinderUserDataGetDepartment = null;
        med.com.medshift.settings.model.UserDetailsModel dataBinder = userDetails;
        java.lang.String dataBinderUserDataGetFirstNameAndroidStringSpaceDataBinderUserDataGetLastName = null;
        java.lang.String userFullName = null;
        java.lang.String dataBinderUserDataGetHospitalName = null;

        // Runs for a new model (0x1) or a full invalidate (0x4). A null model or null user data
        // leaves every string null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (dataBinder != null) {
                    dataBinderUserData = dataBinder.getUserData();
                }
                if (dataBinderUserData != null) {
                    dataBinderUserDataGetFirstName = dataBinderUserData.getFirstName();
                    dataBinderUserDataGetDepartment = dataBinderUserData.getDepartment();
                    dataBinderUserDataGetHospitalName = dataBinderUserData.getHospitalName();
                }
                dataBinderUserDataGetFirstNameNull = (dataBinderUserDataGetFirstName == null);
                if ((dirtyFlags & 0x5L) != 0) {
                    // 0x8 marks that the full name has to be built from first and last name
                    if (dataBinderUserDataGetFirstNameNull) {
                            // 0x10 marks the branch where the first name is null; nothing below
                            // reads it.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (dataBinderUserData != null) {
                    dataBinderUserDataGetLastName = dataBinderUserData.getLastName();
                }
                // The last name is fetched only on this branch. For example, first name "Ana" and
                // last name "Lee" give "Ana Lee".
                dataBinderUserDataGetFirstNameAndroidStringSpaceDataBinderUserDataGetLastName = (dataBinderUserDataGetFirstName + " ") + dataBinderUserDataGetLastName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null first name yields a single space, so user data with no first name shows "
                // " and not the last name alone.
                userFullName = dataBinderUserDataGetFirstNameNull ? " " : dataBinderUserDataGetFirstNameAndroidStringSpaceDataBinderUserDataGetLastName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The full name goes to textView3, the department to textView4 and the hospital
                // name to textView6.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, userFullName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, dataBinderUserDataGetDepartment);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, dataBinderUserDataGetHospitalName);
        }
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root only when attachToRoot
        // is true.
        return (FragmentSettingsBinding)DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, med.com.medshift.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind's tag check.
        return bind(inflater.inflate(med.com.medshift.R.layout.fragment_settings, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // before a binding is made.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
}
