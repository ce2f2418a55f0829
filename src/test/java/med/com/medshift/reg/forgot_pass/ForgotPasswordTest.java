/*
 * Walks the password-reset flow across EnterEmailActivity, EnterVerifCodeActivity and
 * NewPasswordActivity, building each screen from the intent the one before it started. The reset
 * code is not read from any screen. Instead, System.out is redirected into a buffer before each
 * test and restored after it, and resetCode pulls the digits from the printed line for the
 * account. The other tests open each step on its own with bad input or failing endpoints and check
 * that none of them finishes.
 */
package med.com.medshift.reg.forgot_pass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.home_pages.HomeTabActivty;
import med.com.medshift.reg.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordTest extends AppTestCase {
    /**
     * The original stream is kept so restorePrinted can put it back; otherwise later output would
     * go into this buffer.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void capturePrinted() {
        // Autoflush is on, so each printed line reaches the buffer at once.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restorePrinted() {
        System.setOut(stdout);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String resetCode() {
        Matcher m = Pattern.compile("Password reset code for anna.miller@example.com: (\\d+)").matcher(printed.toString());
        // Fails the test if no code line was printed; the first match is used.
        assertTrue(m.find());
        return m.group(1);
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void emailedCodeSetsTheNewPasswordForTheNextLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_pass).performClick();
        // Building from the intent the login screen started carries any extras it set into this
        // screen.
        EnterEmailActivity email = Robolectric.buildActivity(EnterEmailActivity.class, started(login, EnterEmailActivity.class)).setup().get();
        type(email, R.id.ed_email, "anna.miller@example.com");
        email.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(email::isFinishing);

        EnterVerifCodeActivity code = Robolectric.buildActivity(EnterVerifCodeActivity.class, started(email, EnterVerifCodeActivity.class)).setup().get();
        type(code, R.id.ed_verification_code, resetCode());
        code.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(code::isFinishing);
        // A valid code stores the account's member id in preferences before the new-password
        // screen opens.
        assertEquals("3", Utils.getShPreff(RuntimeEnvironment.getApplication()).getString("memberId", null));

        NewPasswordActivity password = Robolectric.buildActivity(NewPasswordActivity.class, started(code, NewPasswordActivity.class)).setup().get();
        type(password, R.id.ed_new_pass, "fresh5678");
        type(password, R.id.ed_conrifm_new_pass, "fresh5678");
        password.findViewById(R.id.btn_save_new_pass).performClick();
        waitUntil(password::isFinishing);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.ed_email_login, "anna.miller@example.com");
        // The old password must now be refused and the new one accepted.
        type(again, R.id.ed_password_login, "anna1234");
        // The reset makes the wait below end only on this login's toast.
        ShadowToast.reset();
        again.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        type(again, R.id.ed_password_login, "fresh5678");
        again.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(again::isFinishing);
        started(again, HomeTabActivty.class);
    }

    @Test
    public void wrongEntriesKeepEachStepOpen() {
        EnterEmailActivity email = Robolectric.buildActivity(EnterEmailActivity.class).setup().get();
        TextView emailField = email.findViewById(R.id.ed_email);
        email.findViewById(R.id.btn_sign_in).performClick();
        // An empty email sets a field error, and an unknown address gives a toast with the same
        // text; either way the screen stays open and starts nothing.
        assertEquals("Please enter a valid email", emailField.getError().toString());
        emailField.setText("nobody@example.com");
        email.findViewById(R.id.btn_sign_in).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        assertFalse(email.isFinishing());
        assertNull(shadowOf(email).getNextStartedActivity());

        EnterVerifCodeActivity code = Robolectric.buildActivity(EnterVerifCodeActivity.class).setup().get();
        type(code, R.id.ed_verification_code, "000000x");
        code.findViewById(R.id.btn_sign_in).performClick();
        // String.valueOf makes the check safe while no toast exists yet, because the toast text is
        // null until one is shown.
        waitUntil(() -> "Invalid reset code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(code.isFinishing());

        NewPasswordActivity password = Robolectric.buildActivity(NewPasswordActivity.class).setup().get();
        TextView newPass = password.findViewById(R.id.ed_new_pass);
        // A whitespace-only new password with a filled confirmation is reported on the field as a
        // mismatch.
        newPass.setText("   ");
        type(password, R.id.ed_conrifm_new_pass, "fresh5678");
        password.findViewById(R.id.btn_save_new_pass).performClick();
        assertEquals("Passwords do not match", newPass.getError().toString());
        newPass.setText("fresh5678");
        // The two passwords differ only in case, and this mismatch is reported with a toast
        // instead of a field error.
        type(password, R.id.ed_conrifm_new_pass, "Fresh5678");
        password.findViewById(R.id.btn_save_new_pass).performClick();
        assertEquals("Password doesn't match", ShadowToast.getTextOfLatestToast());
        // Lets any started work finish before checking that the screen stayed open.
        settle();
        assertFalse(password.isFinishing());
    }

    @Test
    public void serverErrorsKeepEachStepOpen() {
        // All three endpoints fail, so each step is built on its own instead of being reached
        // through the flow.
        backend.failWithServerError("/client/forgotPassword", "/client/verify_reset_code", "/client/reset_password");
        EnterEmailActivity email = Robolectric.buildActivity(EnterEmailActivity.class).setup().get();
        type(email, R.id.ed_email, "anna.miller@example.com");
        email.findViewById(R.id.btn_sign_in).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        assertFalse(email.isFinishing());

        EnterVerifCodeActivity code = Robolectric.buildActivity(EnterVerifCodeActivity.class).setup().get();
        type(code, R.id.ed_verification_code, "123456");
        code.findViewById(R.id.btn_sign_in).performClick();
        NewPasswordActivity password = Robolectric.buildActivity(NewPasswordActivity.class).setup().get();
        type(password, R.id.ed_new_pass, "fresh5678");
        type(password, R.id.ed_conrifm_new_pass, "fresh5678");
        password.findViewById(R.id.btn_save_new_pass).performClick();
        // The code and password submits run together and are settled once; afterwards neither
        // screen may have finished.
        settle();
        assertFalse(code.isFinishing() || password.isFinishing());
    }
}
