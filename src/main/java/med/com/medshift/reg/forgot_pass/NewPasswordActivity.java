package med.com.medshift.reg.forgot_pass;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.databinding.ActivityNewPasswordBinding;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Last step of password recovery. It checks both fields locally and sends the new password to the
 * server.
 */
public class NewPasswordActivity extends AppCompatActivity {
    private ActivityNewPasswordBinding lBinder;
    private ApiClientInterface retrofit;
    private ApiArgsBuilder apiArgsBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lBinder = DataBindingUtil.setContentView(this, R.layout.activity_new_password);
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(this);
        lBinder.newPassIncuder.btnSaveNewPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed only for this emptiness check. A value made only of spaces
                // counts as empty, but a value that passes is compared and sent with its spaces
                // kept.
                if (lBinder.newPassIncuder.edNewPass.getText().toString().replace(" ", "").isEmpty()
                        || lBinder.newPassIncuder.edConrifmNewPass.getText().toString().replace(" ", "").isEmpty()) {
                    // The error is always shown on the first field, even when only the
                    // confirmation is empty.
                    lBinder.newPassIncuder.edNewPass.setError(getString(R.string.passError));
                } else {
                    // The comparison is exact and case-sensitive on the raw text.
                    if (lBinder.newPassIncuder.edNewPass.getText().toString().equals(lBinder.newPassIncuder.edConrifmNewPass.getText().toString())) {
                        reqResetPass(lBinder.newPassIncuder.edNewPass.getText().toString());
                    } else {
                        Toast.makeText(NewPasswordActivity.this, "Password doesn't match", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void reqResetPass(String pass) {
        retrofit.apiResetPassord(apiArgsBuilder.argsPassReset(pass)).enqueue(new retrofit2.Callback<CommonPojoModel>() {
            @Override
            public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                // The screen closes only when the server reports success. Otherwise it stays open
                // with the entered values.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                } else if (response.body().isStatus()) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                Toast.makeText(NewPasswordActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
