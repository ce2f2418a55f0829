/*
 * Shows the signed-in user's profile summary and a settings menu, and handles logout. onCreateView
 * shows a blocking progress dialog, creates the Retrofit client and argument builder, and requests
 * user details; the response callback binds the model to the layout and dismisses the dialog. Each
 * menu row goes through makeSelection by index. Logout first calls the token-update endpoint and
 * only clears local data when the server reports success. On return from another screen, details
 * are reloaded when the shared singleton's profile-updated flag is set.
 */
package med.com.medshift.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import med.com.medshift.BaseActivity;
import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.CreateNewrequestActivity;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.databinding.FragmentSettingsBinding;
import med.com.medshift.settings.model.UserDetailsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragament extends Fragment {

    private FragmentSettingsBinding lBinder;
    /**
     * Request code used when opening the edit screen; onActivityResult decides whether to reload
     * from the singleton flag, not from this code or the result code.
     */
    public static final int PROFILE_UPDATED=123;
    private ApiClientInterface retrofit;
    private ApiArgsBuilder apiArgsBuilder;
    /**
     * Holds the latest user-details response body, replaced on every response and null when the
     * body is empty.
     */
    private UserDetailsModel model;
    /**
     * Created and shown once in onCreateView; the details callbacks and the logout callbacks all
     * dismiss this same dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        if (SingletoneClass.getInstance().isProfileUpdated()) {
            myProfileDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        lBinder= DataBindingUtil.inflate(inflater,R.layout.fragment_settings,container,false);
        lBinder.setLayoutBinder(this);
        // Not cancelable, so the screen stays blocked until the details call succeeds or fails and
        // one of its callbacks dismisses the dialog.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        View view=lBinder.getRoot();
        // The client and argument builder must exist before myProfileDetails below and before any
        // click handler runs.
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(getActivity());
        // The title view belongs to the host activity's layout, so it is looked up through
        // getActivity() rather than in this fragment's view.
        TextView tvHeader = getActivity().findViewById(R.id.toolbar_title);
        tvHeader.setText("Settings");
        myProfileDetails();
        Utils.settingImageBounds(getActivity(),lBinder.tvMyProfile,R.drawable.profile,4,false);
        Utils.settingImageBounds(getActivity(),lBinder.tvEditProfile,R.drawable.edit_profile,4,false);
        Utils.settingImageBounds(getActivity(),lBinder.tvTermsOfUse,R.drawable.info,4,false);
        Utils.settingImageBounds(getActivity(),lBinder.tvLogout,R.drawable.logout,4,false);

        // Rows map to makeSelection indexes 0, 1, 2 and 4; index 3 is only reached from the logout
        // callback after the server confirms.
        lBinder.tvMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelection(0);
            }
        });

        lBinder.tvEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelection(1);
            }
        });
        lBinder.tvTermsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelection(2);
            }
        });
        lBinder.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout sends the stored memberId, so it works whether or not the profile loaded.
                sendFCMTokenToServer(Utils.getShPreff(getActivity()).getString("memberId", ""));
            }
        });
        lBinder.tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelection(4);
            }
        });
        return view;
    }

    /**
     * Sends the member id with the flag true to the token-update endpoint. Only a non-null body
     * whose status is true leads to the local logout in makeSelection(3); a false status or a
     * failure leaves the user signed in without a message. The dialog is dismissed on both paths.
     */
    private void sendFCMTokenToServer(String memberId) {
        retrofit.apiUpdateFCMToken(apiArgsBuilder.argsUpdateFCMToken(memberId,true)).enqueue(new Callback<CommonPojoModel>() {
            @Override
            public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                if (response.body() != null && response.body().isStatus()) {
                    makeSelection(3);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Dispatches a menu choice by index; an index outside 0 to 4 does nothing.
     */
    public void makeSelection(int index) {
        switch (index) {
            case 0:
                 startActivity(new Intent(getActivity(), MyProfileActivity.class));
                break;
            case 1:
                // Started for a result so that onActivityResult runs when the edit screen closes
                // and can reload the profile.
                startActivityForResult(new Intent(getActivity(), EditProfileActivity.class), PROFILE_UPDATED);
                break;
            case 2:
                startActivity(new Intent(getActivity(), TermsAndConditionActivity.class).putExtra("url","http://clinicapp.example/terms-use"));
                break;
            case 3:
                // Clears every stored preference, including memberId, before starting BaseActivity
                // and finishing the host, so the next screen starts without the signed-in user's
                // stored values.
                Utils.editShPreff(getActivity()).clear().apply();
                startActivity(new Intent(getActivity(), BaseActivity.class));
                getActivity().finish();
                break;
            case 4:
                startActivity(new Intent(getActivity(), TermsAndConditionActivity.class).putExtra("url","http://clinicapp.example/privacy-policy"));
                break;

        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.add_recipent, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            // Opens the create-request screen, then falls through to the superclass call, so the
            // return value is whatever the superclass returns.
            case R.id.create_new_req:

                startActivity(new Intent(getActivity(), CreateNewrequestActivity.class));


                break;


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the user's details. When the status is true, the model is bound to the layout and
     * the profile image is loaded rounded into the header view. A false status or an empty body
     * shows a retry toast, while a network failure only dismisses the dialog.
     */
    private void myProfileDetails() {
        retrofit.apiUserDetails(apiArgsBuilder.argsUserDetls()).enqueue(new Callback<UserDetailsModel>() {
            @Override
            public void onResponse(Call<UserDetailsModel> call, Response<UserDetailsModel> response) {
                model = response.body();
                if (model != null && model.getStatus()){
                    lBinder.setDataBinder(model);
                    Utils.roundImageGlide(getActivity(), model.getUserData().getProfileImage(), lBinder.imvSettingsProfilePic);
                    progressDialog.dismiss();
                }else{
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(),"Please try again later",Toast.LENGTH_SHORT).show();
                }



            }

            @Override
            public void onFailure(Call<UserDetailsModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
