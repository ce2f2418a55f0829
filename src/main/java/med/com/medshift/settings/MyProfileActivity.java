/*
 * Shows the signed-in user's profile read-only. On creation it lets the window extend past the
 * screen limits on KitKat and newer, shows a blocking progress dialog and requests the user
 * details; a response with status true is bound to the layout and its profile image is loaded into
 * both the background and the foreground image views. Up navigation closes the screen.
 */
package med.com.medshift.settings;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.databinding.ActivityMyProfileBinding;
import med.com.medshift.settings.model.UserDetailsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileActivity extends AppCompatActivity {

    private ActivityMyProfileBinding lBinder;
    private ApiArgsBuilder apiArgsBuilder;
    private ApiClientInterface retrofit;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // FLAG_LAYOUT_NO_LIMITS exists from API 19, so older devices keep the normal window
        // bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        lBinder = DataBindingUtil.setContentView(this, R.layout.activity_my_profile);
        Toolbar toolbar = lBinder.toolbar;
        setSupportActionBar(toolbar);

        progressDialog = new ProgressDialog(MyProfileActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Not cancelable. Both branches of onResponse and onFailure dismiss it.
        progressDialog.show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(MyProfileActivity.this);
        myProfileDetails();

    }


    /**
     * No menu is inflated here, so the toolbar shows only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for every item, but only home has an effect, which is to close the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return true;
    }


    private void myProfileDetails() {

        // The same user details call that EditProfileActivity makes; success needs a non-null body
        // with status true.
        retrofit.apiUserDetails(apiArgsBuilder.argsUserDetls()).enqueue(new Callback<UserDetailsModel>() {
            @Override
            public void onResponse(Call<UserDetailsModel> call, Response<UserDetailsModel> response) {
                UserDetailsModel model = response.body();


                if (model != null && model.getStatus()) {
                    lBinder.setDataBinder(model);
                    // One image URL fills both the background and the round profile view.
                    Utils.rectangleImageGlide(MyProfileActivity.this, model.getUserData().getProfileImage(), lBinder.contentMyProfile.imvBagProfile);
                    Utils.rectangleImageGlide(MyProfileActivity.this, model.getUserData().getProfileImage(), lBinder.contentMyProfile.imvProfile);
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(MyProfileActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UserDetailsModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MyProfileActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
