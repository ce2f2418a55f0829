package med.com.medshift.reg.forgot_pass;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.databinding.ActivityEnterVerifCodeBinding;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Second step of password recovery. It sends the code and, on success, stores the returned member
 * id before opening the new-password screen.
 */
public class EnterVerifCodeActivity extends AppCompatActivity {
    private ActivityEnterVerifCodeBinding lBinder;
    private ApiArgsBuilder apiArgsBuilder;
    private ApiClientInterface retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lBinder = DataBindingUtil.setContentView(this, R.layout.activity_enter_verif_code);
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(this);
        lBinder.verficationContentIncluder.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edVerificationCode = lBinder.verficationContentIncluder.edVerificationCode;
                // Only an empty code is rejected locally. Any other text goes to the server as
                // typed.
                if (edVerificationCode.getText().toString().isEmpty()) {
                    edVerificationCode.setError(getString(R.string.emailError));
                } else {
                    reqVerfyOtp(edVerificationCode.getText().toString());
                }
            }
        });
    }

    public void reqVerfyOtp(String code) {
        retrofit.apiVerfyOtp(apiArgsBuilder.argsVerfyOTP(code)).enqueue(new retrofit2.Callback<CommonPojoModel>() {
            @Override
            public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (response.body().isStatus()) {
                    // Saved under "memberId" before the next screen starts. apply() updates the
                    // in-memory preferences at once and writes to disk in the background.
                    Utils.editShPreff(EnterVerifCodeActivity.this).putString("memberId", response.body().getMemberId().toString()).apply();
                    startActivity(new Intent(EnterVerifCodeActivity.this, NewPasswordActivity.class));
                    finish();
                }
                // The server message is shown whether or not the code was accepted. On success it
                // shows after finish() has been requested.
                Toast.makeText(EnterVerifCodeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                Toast.makeText(EnterVerifCodeActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
