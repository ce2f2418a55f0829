/*
 * Drives the login screen against the in-test backend. Empty fields set an error on the field, and
 * wrong credentials, an unreachable server or failing endpoints leave a toast and start nothing. A
 * correct sign-in starts the home screen and writes isLoggedIn and memberId to the preferences
 * returned by Utils.getShPreff. The server-error test fails client/update_token first and then
 * also client/login on the same activity.
 */
package med.com.medshift.reg;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.home_pages.HomeTabActivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void signInChecksFieldsAndStoresTheSession() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView email = activity.findViewById(R.id.ed_email_login);
        TextView password = activity.findViewById(R.id.ed_password_login);

        activity.findViewById(R.id.btn_sign_in).performClick();
        // Email is checked before password, so with both empty only the email error is expected.
        assertEquals("Email cannot be empty", email.getError().toString());

        email.setText("anna.miller@example.com");
        activity.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("Password cannot be empty", password.getError().toString());

        password.setText("wrong");
        activity.findViewById(R.id.btn_sign_in).performClick();
        // The login reply arrives asynchronously, so the test waits for a toast before reading it.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());

        password.setText("anna1234");
        activity.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeTabActivty.class.getName(), next.getComponent().getClassName());
        assertTrue(Utils.getShPreff(RuntimeEnvironment.getApplication()).getBoolean("isLoggedIn", false));
        // The member id is stored as a string, so it is compared as "3".
        assertEquals("3", Utils.getShPreff(RuntimeEnvironment.getApplication()).getString("memberId", null));
    }

    @Test
    public void unreachableServerLeavesTheUserOnTheScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.ed_email_login)).setText("anna.miller@example.com");
        ((TextView) activity.findViewById(R.id.ed_password_login)).setText("anna1234");
        // With the server stopped the request cannot connect, and the screen shows its
        // server-error toast.
        backend.stop();
        activity.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Server error.Please try again later", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void serverErrorsLeaveTheUserOnTheScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.ed_email_login)).setText("anna.miller@example.com");
        ((TextView) activity.findViewById(R.id.ed_password_login)).setText("anna1234");
        backend.failWithServerError("/client/update_token");
        activity.findViewById(R.id.btn_sign_in).performClick();
        // Captured right after the click; once it hides, the attempt with update_token failing has
        // finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());

        // The reset makes the wait below end only on a toast from this attempt, made while
        // update_token is still failing.
        ShadowToast.reset();
        backend.failWithServerError("/client/login");
        activity.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Server error.Please try again later", ShadowToast.getTextOfLatestToast());
        // Neither failure finishes the activity or starts the home screen.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
