package med.com.medshift.reg.forgot_pass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.databinding.ActivityEnterEmailBinding;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * First step of password recovery. It sends the entered email to the server and opens code entry
 * when the server reports success.
 */
public class EnterEmailActivity extends AppCompatActivity {
    private ActivityEnterEmailBinding lBinder;
    private ApiClientInterface retrofit;
    private ProgressDialog progressDialog;
    private ApiArgsBuilder apiArgsBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lBinder = DataBindingUtil.setContentView(this, R.layout.activity_enter_email);
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(this);
        lBinder.includeForgotEmail.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edEmail = lBinder.includeForgotEmail.edEmail;
                // Only an empty field is rejected here. Spaces and email format are not checked
                // before the request is sent.
                if (edEmail.getText().toString().isEmpty()) {
                    edEmail.setError(getString(R.string.emailError));
                } else {
                    forgotPassEmail(edEmail.getText().toString());
                }
            }
        });
    }

    public void forgotPassEmail(final String email) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be cancelled, so the user cannot start a second request while one is
        // still pending.
        progressDialog.setCancelable(false);
        progressDialog.show();
        retrofit.apiForgotPass(apiArgsBuilder.argsForgotPass(email)).enqueue(new retrofit2.Callback<CommonPojoModel>() {
            @Override
            public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().isStatus()) {
                    startActivity(new Intent(EnterEmailActivity.this, EnterVerifCodeActivity.class));
                    // Finishing removes this screen, so pressing back from code entry does not
                    // come back here.
                    finish();
                } else {
                    Toast.makeText(EnterEmailActivity.this, getString(R.string.emailError), Toast.LENGTH_SHORT).show();
                }
                // This covers every server reply. Error statuses and network failures dismiss the
                // dialog in onFailure instead.
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                Toast.makeText(EnterEmailActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }


}
