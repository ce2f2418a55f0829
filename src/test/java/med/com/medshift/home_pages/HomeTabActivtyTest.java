/*
 * Builds the home screen and first checks that the container holds RequestFragment before any tab
 * is clicked. It then clicks tabs 1, 2, 3 and 0 and checks after each that the container holds the
 * fragment at that index of expected. Ending on tab 0 checks that the settings fragment is
 * replaced when the user returns to the first tab.
 */
package med.com.medshift.home_pages;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.all_jobs.AllJobsFragment;
import med.com.medshift.requests.RequestFragment;
import med.com.medshift.settings.SettingsFragament;
import med.com.medshift.status.StatusFragment;

import static org.junit.Assert.assertEquals;

public class HomeTabActivtyTest extends AppTestCase {

    @Test
    public void eachBottomTabPutsItsFragmentInTheContainer() {
        signIn(3);
        HomeTabActivty activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        AHBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        Class<?>[] expected = {RequestFragment.class, AllJobsFragment.class, StatusFragment.class, SettingsFragament.class};
        settle();
        assertEquals(RequestFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs.getViewAtPosition(tab).performClick();
            // settle runs the pending fragment transaction before the container is looked up.
            settle();
            assertEquals(expected[tab], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        }
    }
}
