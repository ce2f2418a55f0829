/*
 * Signs the user in and registers the device for push messages. onCreate caches the current FCM
 * token in shared preferences. Sign-in checks that both fields are filled and calls the login API.
 * On success it stores the login flag, profile image and session, then sends a token update for
 * the member. Only a successful token update opens HomeTabActivty and closes this screen. A single
 * progress dialog spans both requests and is dismissed at every point where the flow ends.
 */
package med.com.medshift.reg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.databinding.ActivityLoginBinding;
import med.com.medshift.home_pages.HomeTabActivty;
import med.com.medshift.reg.forgot_pass.EnterEmailActivity;
import med.com.medshift.reg.model.LoginDetailsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity
{
    private ActivityLoginBinding lBinder;
   private ApiClientInterface retrofit;
   private  ApiArgsBuilder apiArgsBuilder;
   private ProgressDialog progressDialog;
   /**
    * Overwritten both in onCreate and in sendFCMTokenToServer, and may hold null if Firebase has
    * no token yet.
    */
   private String fcmToken=null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getToken can return null before Firebase has issued a token. Putting null into
        // SharedPreferences removes the key, so a later getString("FCMToken", "") returns "" and
        // sends the flow into the re-fetch branch.
        fcmToken = FirebaseInstanceId.getInstance().getToken();
        Utils.editShPreff(LoginActivity.this).putString("FCMToken",fcmToken).apply();

        lBinder = DataBindingUtil.setContentView(this, R.layout.activity_login);
        lBinder.setLayoutBinder(this);

        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder=new ApiArgsBuilder(this);

        lBinder.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                apiLogin();

            }
        });

        lBinder.tvForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forotPass();
            }
        });


    }


    /**
     * call the api to get the user details on login
     */
    public void apiLogin()
    {

        // The dialog is shown before validation and dismissed on each early exit. Because it can't
        // be cancelled, the user can't start a second sign-in while a request is running.
        progressDialog = new ProgressDialog(LoginActivity.this);

        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String edEmail=lBinder.edEmailLogin.getText().toString();

        String edPasswordLogin=lBinder.edPasswordLogin.getText().toString();

        // The email is checked first, so if both fields are empty only the email field shows an
        // error.
        if (edEmail.isEmpty()) {
            lBinder.edEmailLogin.setError("Email cannot be empty");
            progressDialog.dismiss();
        }
        else if (edPasswordLogin.isEmpty()) {
            lBinder.edPasswordLogin.setError("Password cannot be empty");
            progressDialog.dismiss();
        }
        else {

            // The call runs asynchronously, and its callbacks arrive on the main thread, which
            // lets them touch views and show toasts directly.
            retrofit.loginedUserDetails(apiArgsBuilder.argsLoginedUserDetails(edEmail,edPasswordLogin)).enqueue(new Callback<LoginDetailsModel>() {
                @Override
                public void onResponse(Call<LoginDetailsModel> call, Response<LoginDetailsModel> response) {
                   LoginDetailsModel model = response.body();
                    // An error status has no body and is handled as a failure. On success the
                    // dialog stays open until the token update finishes.
                    if (model == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // A status of false with a body means the server refused the credentials, and
                    // its message is shown as given.
                    if (model.getStatus())
                    {
                           Utils.editShPreff(LoginActivity.this).putBoolean("isLoggedIn",true).apply();
                           // Assumes getUser() is present whenever status is true.
                           Utils.editShPreff(LoginActivity.this).putString("imageProfileImage",model.getUser().getProfileImage()).apply();

                        Utils.changeSeeeition(LoginActivity.this, model);

                        // The dialog stays open here and is dismissed by the token update's
                        // callbacks or by its empty-token branch.
                        sendFCMTokenToServer(model.getUser().getMemberId().toString());

                    }
                    else
                    {
                        Toast.makeText(LoginActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<LoginDetailsModel> call, Throwable t) {
                    Toast.makeText(LoginActivity.this, "Server error.Please try again later", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }
            });
        }
    }



   private void sendFCMTokenToServer(String memberId)
    {
         // Re-reads the token from preferences rather than from the field. A missing key yields
         // "", which selects the else branch.
         fcmToken = Utils.getShPreff(LoginActivity.this).getString("FCMToken","");

        if(!fcmToken.equals("")) {
            retrofit.apiUpdateFCMToken(apiArgsBuilder.argsUpdateFCMToken(
                    memberId, false
            )).enqueue(new Callback<CommonPojoModel>() {
                @Override
                public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                    CommonPojoModel commonPojoModel = response.body();
                    if (commonPojoModel == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    // Only a true status navigates. A false status dismisses the dialog without
                    // any message and leaves the user on the login screen.
                    if (commonPojoModel.isStatus()) {
                        startActivity(new Intent(LoginActivity.this, HomeTabActivty.class));
                        Toast.makeText(LoginActivity.this, "Logged in ", Toast.LENGTH_SHORT).show();
                        // finish removes the login screen from the task, so pressing back from the
                        // home screen doesn't return here.
                        finish();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                    Toast.makeText(LoginActivity.this, "Server error.Please try again later", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }
            });
        }
        else
        {
            // token not available yet: fetch and store it, the user has to log in again
            fcmToken = FirebaseInstanceId.getInstance().getToken();
            // By this point isLoggedIn and the session have already been saved, even though the
            // home screen is not opened.
            Utils.editShPreff(LoginActivity.this).putString("FCMToken",fcmToken).apply();
            progressDialog.dismiss();
            Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the email entry screen without finishing, so pressing back returns to the login form.
     */
    public void forotPass()
    {

        startActivity(new Intent(LoginActivity.this,EnterEmailActivity.class));
    }


}
