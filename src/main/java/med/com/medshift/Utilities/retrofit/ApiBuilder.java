package med.com.medshift.Utilities.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import med.com.medshift.Utilities.Constants;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit for Constants.BASE_URL with a Gson converter. Callbacks are posted to the
 * main looper, so they may touch views.
 */
public class ApiBuilder {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
