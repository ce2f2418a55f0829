package med.com.medshift;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import med.com.medshift.Utilities.Utils;
import medshift.backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh back-end stand-in. Members of its data file: 3 Anna Miller
 * (anna.miller@example.com / anna1234), 7 Brian Carter, 12 Carla Diaz, 15 David Evans.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, where Retrofit and Glide deliver, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            pause();
        }
    }

    /** Lets every call in flight finish and be handled. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of a TextView of the activity; "" while it is not there yet. */
    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The session that a sign-in stores. */
    protected static void signIn(int memberId) {
        Utils.editShPreff(RuntimeEnvironment.getApplication()).putBoolean("isLoggedIn", true)
                .putString("memberId", String.valueOf(memberId)).putString("FCMToken", "test-token").commit();
    }

    /** A call made by somebody else (another member's app or the administrator), straight to the back end. */
    protected static String post(String path, String json) {
        Request request = new Request.Builder().url("https://api.example:3080/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A request by requesterId for the given day ("yyyy-MM-dd") to the recipients ("12,7"); returns its answer. */
    protected static String createRequest(int requesterId, String day, String recipients) {
        return post("client/create_request", "{\"user_id\":\"" + requesterId + "\",\"start_date\":\"" + day
                + "\",\"start_time\":\"09:00:00\",\"end_date\":\"" + day + "\",\"end_time\":\"17:00:00\",\"recipients\":\"" + recipients + "\"}");
    }
}
