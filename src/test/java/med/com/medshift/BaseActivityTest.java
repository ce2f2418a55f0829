/*
 * Builds BaseActivity twice through Robolectric, once without and once with a stored sign-in. It
 * checks which screen each launch opens, that the launcher finishes, and that the push token is
 * cached in shared preferences.
 */
package med.com.medshift;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import med.com.medshift.Utilities.Utils;
import med.com.medshift.home_pages.HomeTabActivty;
import med.com.medshift.reg.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseActivityTest extends AppTestCase {

    @Test
    public void opensLoginOrHomeAndCachesThePushToken() {
        // setup() runs the activity through create, start and resume, where the routing happens.
        BaseActivity fresh = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue(fresh.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
        // Compares the stored "FCMToken" with the token the Firebase client reports.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                Utils.getShPreff(RuntimeEnvironment.getApplication()).getString("FCMToken", null));

        // Writes the session before the second build, so that launch sees a signed-in member 3.
        signIn(3);
        BaseActivity signedIn = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Reads the intent the activity started without running the target activity.
        Intent next = shadowOf(signedIn).getNextStartedActivity();
        assertEquals(HomeTabActivty.class.getName(), next.getComponent().getClassName());
        assertTrue(signedIn.isFinishing());
    }
}
