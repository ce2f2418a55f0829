/*
 * The start: stands in for the phone's launcher. Robolectric is the host here. It starts the
 * back-end stand-in, launches the activity the manifest names for MAIN/LAUNCHER as a launcher
 * would, and prints which screen opened. Run it with the command in README.md; the normal test
 * run leaves it out.
 */
package medshift.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import medshift.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launch() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            launch.setClassName(app, found.get(0).activityInfo.name);
            Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            Robolectric.buildActivity(launcher, launch).setup();
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Launched " + launcher.getSimpleName() + "; screen opened: " + screen.getClass().getSimpleName());
        } finally {
            server.stop();
        }
    }
}
