/*
 * Robolectric tests of the settings tab of HomeTabActivty, run against the BackendServer that
 * AppTestCase keeps in `backend`. Each test starts from openSettings, then checks one of three
 * things: the header and the screens its rows open, the header reloading after an edit result, or
 * logout. Logout is checked when it succeeds, when update_token fails and when user_details fails;
 * failWithServerError makes a path fail with HTTP 500.
 */
package med.com.medshift.settings;

import android.app.Activity;
import android.content.Intent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import med.com.medshift.AppTestCase;
import med.com.medshift.BaseActivity;
import med.com.medshift.R;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.home_pages.HomeTabActivty;
import med.com.medshift.reg.LoginActivity;
import medshift.backend.BackendServer;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestCase {

    /**
     * Signs member 3 in, builds the host and clicks bottom-bar item 3, which shows the settings
     * page.
     */
    private static HomeTabActivty openSettings() {
        signIn(3);
        HomeTabActivty host = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        ((AHBottomNavigation) host.findViewById(R.id.bottom_navigation)).getViewAtPosition(3).performClick();
        // The header is filled in only when the profile arrives from the back end, so this waits
        // for the member's name; without it, every header assertion would race the load.
        waitUntil(() -> text(host, R.id.textView3).equals("Anna Miller"));
        return host;
    }

    /**
     * Each call takes one entry from the shadow's queue of started Intents, so consecutive calls
     * each see the Intent of their own click.
     */
    private static Intent clicked(Activity host, int row) {
        host.findViewById(row).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void headerComesFromTheBackEndAndRowsOpenTheirScreens() {
        HomeTabActivty host = openSettings();
        assertEquals("Settings", text(host, R.id.toolbar_title));
        assertEquals("Emergency", text(host, R.id.textView4));
        assertEquals("Riverside General Hospital", text(host, R.id.textView6));

        assertEquals(MyProfileActivity.class.getName(), clicked(host, R.id.tv_my_profile).getComponent().getClassName());
        // Terms and privacy open the same activity and differ only in the url extra.
        Intent terms = clicked(host, R.id.tv_terms_of_use);
        assertEquals(TermsAndConditionActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://clinicapp.example/terms-use", terms.getStringExtra("url"));
        Intent privacy = clicked(host, R.id.tv_privacy_policy);
        assertEquals(TermsAndConditionActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://clinicapp.example/privacy-policy", privacy.getStringExtra("url"));

        host.findViewById(R.id.tv_edit_profile).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(EditProfileActivity.class.getName(), edit.intent.getComponent().getClassName());
        // A request started from a support Fragment reaches the activity with the fragment's index
        // in the upper 16 bits, so masking leaves the fragment's own request code.
        assertEquals(SettingsFragament.PROFILE_UPDATED, edit.requestCode & 0xffff);
    }

    @Test
    public void headerReloadsAfterAProfileUpdate() throws Exception {
        HomeTabActivty host = openSettings();
        host.findViewById(R.id.tv_edit_profile).performClick();
        Intent edit = shadowOf(host).getNextStartedActivityForResult().intent;
        // Only member_id and first_name are sent, so the server's edit_profile changes the first
        // name and leaves every other field of member 3 as it was.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("member_id", "3").addFormDataPart("first_name", "Annie").build();
        // The profile is changed on the server, outside the app, so the new name can only appear
        // if the app fetches the profile again.
        try (Response ignored = new OkHttpClient().newCall(new Request.Builder()
                .url("https://api.example:3080/client/edit_profile").post(form).build()).execute()) {
            SingletoneClass.getInstance().setProfileUpdated(true);
            shadowOf(host).receiveResult(edit, Activity.RESULT_OK, null);
            waitUntil(() -> text(host, R.id.textView3).equals("Annie Miller"));
        } finally {
            // SingletoneClass holds the flag for the whole process, so it is reset even when the
            // wait fails, keeping it out of later tests.
            SingletoneClass.getInstance().setProfileUpdated(false);
        }
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        HomeTabActivty host = openSettings();
        host.findViewById(R.id.tv_logout).performClick();
        // Logout finishes the host only once its back-end call has succeeded, as the next test
        // shows, so this polls instead of asserting at once.
        waitUntil(host::isFinishing);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Utils.getShPreff(RuntimeEnvironment.getApplication()).getBoolean("isLoggedIn", false));
        assertNull(Utils.getShPreff(RuntimeEnvironment.getApplication()).getString("memberId", null));

        // The started Intent is fed to a fresh BaseActivity, which, with the session gone, must
        // forward to LoginActivity and finish.
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());
        assertTrue(base.isFinishing());
    }

    @Test
    public void logoutWorksWithoutTheProfileAndARefusedOneKeepsTheSession() {
        HomeTabActivty host = openSettings();
        backend.failWithServerError("/client/update_token");
        host.findViewById(R.id.tv_logout).performClick();
        settle();
        assertFalse(host.isFinishing());
        assertTrue(Utils.getShPreff(RuntimeEnvironment.getApplication()).getBoolean("isLoggedIn", false));

        // A server's failing paths can only be added to, so a new server is started; stop frees
        // the port at once so that start can bind it again.
        backend.stop();
        backend = BackendServer.start();
        backend.failWithServerError("/client/user_details");
        HomeTabActivty other = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        ((AHBottomNavigation) other.findViewById(R.id.bottom_navigation)).getViewAtPosition(3).performClick();
        waitUntil(() -> "Please try again later".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // update_token works on the new server, so logout succeeds even though the profile never
        // loaded.
        other.findViewById(R.id.tv_logout).performClick();
        waitUntil(other::isFinishing);
        assertFalse(Utils.getShPreff(RuntimeEnvironment.getApplication()).getBoolean("isLoggedIn", false));
    }
}
