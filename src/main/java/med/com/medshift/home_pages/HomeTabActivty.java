/*
 * Hosts the main screen, a bottom navigation bar with four tabs above a fragment container.
 * onCreate sets up the fragment manager, builds and styles the bar, and then shows
 * RequestFragment. Selecting a tab replaces the container's fragment with a new instance of the
 * matching fragment, so no tab keeps its state between switches. Tab switches skip the back stack,
 * so pressing back leaves the activity instead of returning to an earlier tab.
 */
package med.com.medshift.home_pages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import med.com.medshift.R;
import med.com.medshift.all_jobs.AllJobsFragment;
import med.com.medshift.requests.RequestFragment;
import med.com.medshift.settings.SettingsFragament;
import med.com.medshift.status.StatusFragment;

public class HomeTabActivty extends AppCompatActivity {

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tab_activty);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Has to be assigned before addingHomeFragment runs, because that method begins its
        // transaction on this field.
        fragmentManager=getSupportFragmentManager();
        settingUpBottomNavigation();
        // Runs on every onCreate, including recreation after a configuration change, so the
        // container is always reset to a new RequestFragment.
        addingHomeFragment(new RequestFragment(), false);

    }

    private void settingUpBottomNavigation() {
        final AHBottomNavigation bottomNavigation = this.findViewById(R.id.bottom_navigation);


// Create items
        AHBottomNavigationItem itemReq = new AHBottomNavigationItem("Requests ", R.drawable.request_icon_activated);
        // The order of the addItem calls below fixes the tab positions 0 to 3 that the selection
        // switch maps to fragments.
        AHBottomNavigationItem itemAllJobs = new AHBottomNavigationItem("All Jobs", R.drawable.all_jobs_activated);
        AHBottomNavigationItem itemStatus = new AHBottomNavigationItem("Status", R.drawable.status_active);
        AHBottomNavigationItem settigs = new AHBottomNavigationItem("Settings", R.drawable.settings_active);


// Add items
        bottomNavigation.addItem(itemReq);
        bottomNavigation.addItem(itemAllJobs);
        bottomNavigation.addItem(itemStatus);
        bottomNavigation.addItem(settigs);


        // Styling and listeners are applied only after all four items have been added.
        bottomNavigation(bottomNavigation);
    }

    private void bottomNavigation(final AHBottomNavigation ahbBottomNav) {
        // Set background color
        ahbBottomNav.setDefaultBackgroundColor(ContextCompat.getColor(this,R.color.selectall_bg));

        // Enable the translation inside the CoordinatorLayout
        ahbBottomNav.setBehaviorTranslationEnabled(true);

        // Set colors
        ahbBottomNav.setAccentColor(ContextCompat.getColor(this,R.color.white));
        ahbBottomNav.setInactiveColor(ContextCompat.getColor(this,R.color.tab_selected_color));
        // Force to tint the drawable (useful for font with icon for example)
        ahbBottomNav.setForceTint(true);
        // Display color under navigation bar (API 21+)
        ahbBottomNav.setTranslucentNavigationEnabled(true);


// Set Titles
        ahbBottomNav.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE);
        // This second call overrides SHOW_WHEN_ACTIVE, so tab titles are always shown.
        ahbBottomNav.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        ahbBottomNav.setColored(false);
        // Marks Requests as selected to match the fragment added in onCreate. The tab listener is
        // registered further down, so this call adds no fragment.
        ahbBottomNav.setCurrentItem(0);
// Customize notification (title, background, typeface)
        AHNotification notification = new AHNotification.Builder()
                .setText("1")
                .setBackgroundColor(ContextCompat.getColor(this,R.color.noti_icon_clor_red) )
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .build();
// Set listeners

        ahbBottomNav.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {

            // The items are re-enabled and then only the tapped one is disabled, so the current
            // tab can't be tapped again to reload it.
            @Override public boolean onTabSelected(int position, boolean wasSelected) {

                ahbBottomNav.enableItemAtPosition(0);
                ahbBottomNav.enableItemAtPosition(1);
                ahbBottomNav.enableItemAtPosition(2);
                ahbBottomNav.enableItemAtPosition(3);
                ahbBottomNav.enableItemAtPosition(4);
                ahbBottomNav.disableItemAtPosition(position);

                // Each tap creates a fresh fragment. A position outside 0 to 3 adds nothing but is
                // still reported as handled by returning true.
                switch(position) {
                    case 0:
                        HomeTabActivty.this.addingHomeFragment(new RequestFragment(), false);
                        break;
                    case 1:
                        HomeTabActivty.this.addingHomeFragment(new AllJobsFragment(), false);
                        break;
                    case 2:

                        HomeTabActivty.this.addingHomeFragment(new StatusFragment(), false);
                        break;
                    case 3:
                        HomeTabActivty.this.addingHomeFragment(new SettingsFragament(), false);
                        break;
                }

                return true;
            }

        });


        ahbBottomNav.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
            @Override public void onPositionChange(int y) {
            }
        });
    }


    /**
     * replace removes whatever fragment is in R.id.container before adding the new one. Each call
     * here passes false, so no transaction is put on the back stack.
     */
    private void addingHomeFragment(Fragment framagetnObject, boolean isAddnotoStack){

        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.container,framagetnObject);
        if(isAddnotoStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit schedules the transaction on the main thread instead of running it at once.
        fragmentTransaction.commit();

    }
}
