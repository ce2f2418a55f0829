/*
 * Checks MyProfileActivity, the read-only profile screen. With member 3 signed in it shows the
 * name, address, gender with age, hospital and department, and the home button closes it. An
 * unknown member, a server error and a stopped backend each end in the retry toast. line reads the
 * TextView at a child index inside the second child of content_my_profile, so the tests depend on
 * that layout order.
 */
package med.com.medshift.settings;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyProfileActivityTest extends AppTestCase {

    private static String line(MyProfileActivity activity, int index) {
        ViewGroup details = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_my_profile)).getChildAt(1);
        return ((TextView) details.getChildAt(index)).getText().toString();
    }

    @Test
    public void showsTheLoadedProfile() {
        signIn(3);
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // The details arrive after setup, so the test waits for the name line and reads the other
        // lines only once it is filled.
        waitUntil(() -> line(activity, 1).equals("Anna Miller"));
        // The address parts are joined by commas with no spaces.
        assertEquals("12 Oak Street,Springfield,IL,62701", line(activity, 2));
        // Gender and age are combined into one line, such as Female, 34 years old.
        assertEquals("Female, 34 years old", line(activity, 3));
        assertEquals("Riverside General Hospital", line(activity, 4));
        assertEquals("Emergency", line(activity, 5));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownMemberGetsARetryMessage() {
        // 99 is used as a member the backend does not know, so the load ends in the retry toast
        // rather than in details.
        signIn(99);
        Robolectric.buildActivity(MyProfileActivity.class).setup();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerErrorOrNoNetworkClosesTheDialogWithARetryMessage() {
        signIn(3);
        backend.failWithServerError("/client/user_details");
        Robolectric.buildActivity(MyProfileActivity.class).setup();
        // The dialog is taken right after setup, so the wait follows the load that setup started.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());

        // Reset so the second check cannot pass on the first toast, since both carry the same
        // text.
        ShadowToast.reset();
        backend.stop();
        Robolectric.buildActivity(MyProfileActivity.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        waitUntil(() -> !second.isShowing());
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
    }
}
