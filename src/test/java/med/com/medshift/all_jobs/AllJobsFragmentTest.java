/*
 * Drives the jobs tab of the home screen against the test back end. Each test seeds data or
 * failures through direct posts and the backend handle, signs member 3 in, switches the bottom
 * navigation to tab 1 and waits for the main looper to deliver the answer. It then checks the list
 * rows, the loader and the empty-state views, before and after a tap on the date strip.
 */
package med.com.medshift.all_jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.home_pages.HomeTabActivty;

import static java.util.Arrays.asList;
import static med.com.medshift.requests.RequestFragmentTest.column;
import static med.com.medshift.requests.RequestFragmentTest.row;
import static org.junit.Assert.assertEquals;

public class AllJobsFragmentTest extends AppTestCase {

    @Test
    public void listsOnlyThePendingRequestsOfTheTappedDay() {
        // Uses the JVM's default zone, the same zone the app's date strip uses on the device
        // clock.
        String today = LocalDate.now().toString();
        // Six requests fall on today among members 3, 7, 12 and 15; the seventh, from member 12 to
        // member 3, falls on the next day.
        createRequest(3, today, "7");
        createRequest(7, today, "3");
        createRequest(12, today, "3");
        createRequest(15, today, "3");
        createRequest(7, today, "3,12");
        createRequest(3, today, "15");
        createRequest(12, LocalDate.now().plusDays(1).toString(), "3");
        // Member 3 answers two of the requests sent to them, and the administrator approves two
        // more, so those four are no longer pending.
        post("client/accept_request", "{\"member_id\":\"3\",\"request_id\":\"3\",\"status\":\"A\"}");
        post("client/accept_request", "{\"member_id\":\"3\",\"request_id\":\"4\",\"status\":\"D\"}");
        post("admin/approve_request", "{\"request_id\":\"5\",\"member_id\":\"12\"}");
        post("admin/approve_request", "{\"request_id\":\"6\",\"member_id\":\"15\"}");
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        // Lets the tab switch issue its call before the wait below.
        settle();
        RecyclerView jobs = activity.findViewById(R.id.rv_users_list);
        waitUntil(() -> jobs.getAdapter() != null);

        // Only two of today's requests stay pending: one by member 3 and one by member 7.
        assertEquals(asList("Anna Miller", "Brian Carter"), column(jobs, R.id.tv_name));
        assertEquals(asList("Pending", "Pending"), column(jobs, R.id.tv_status));
        // The strip starts at the first of the month, so index dayOfMonth is the next day; on the
        // 10th, index 10 is the 11th. The strip also covers the following month, so this works on
        // the last day of a month.
        row(activity.findViewById(R.id.rv_date_list), LocalDate.now().getDayOfMonth()).performClick();
        // The only request dated the next day is member 12's.
        waitUntil(() -> column(jobs, R.id.tv_name).equals(asList("Carla Diaz")));
    }

    @Test
    public void aServerErrorOrNoNetworkEndsTheLoaderWithNoRequests() {
        // Makes the day-list endpoint answer with a server error.
        backend.failWithServerError("/client/day_requests");
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        settle();
        View loader = activity.findViewById(R.id.progress_loader);
        // The loader hides even when the call fails.
        waitUntil(() -> loader.getVisibility() == View.GONE);
        // A failed answer shows the no-requests text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_reqs).getVisibility());

        // Stopping the back end makes the next call fail to connect.
        backend.stop();
        row(activity.findViewById(R.id.rv_date_list), LocalDate.now().getDayOfMonth()).performClick();
        // The loader is already visible right after the tap, before the looper delivers anything.
        assertEquals(View.VISIBLE, loader.getVisibility());
        waitUntil(() -> loader.getVisibility() == View.GONE);
        // A failed connection is expected to show the same message as a server error.
        assertEquals("Server error. Please try again later", ShadowToast.getTextOfLatestToast());
    }
}
