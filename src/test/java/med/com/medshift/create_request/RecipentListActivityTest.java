/*
 * Tests the recipient list screen against the in-test backend. open builds the activity with the
 * same date and time extras the creation screen sends, loadedList waits until three rows are on
 * screen, and tick returns a row's checkbox. Results are checked afterwards by posting to
 * client/get_requests, either for the sender's own requests ("1") or for what a member received
 * ("0"). The assertions therefore rely on the backend numbering requests 1, 2 and so on within a
 * test. Picked recipients are also held in SingletoneClass, which the @Before clears so picks from
 * one test do not reach the next.
 */
package med.com.medshift.create_request;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.Utilities.SingletoneClass;
import medshift.backend.BackendServer;

import static java.util.Arrays.asList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecipentListActivityTest extends AppTestCase {
    /**
     * Kept as a field so open and the yyyy-MM-dd check in a test use the same date.
     */
    private final Calendar day = Calendar.getInstance();

    @Before
    public void noRecipientsPickedYet() {
        // Clears picks that an earlier test or request left in the shared singleton.
        SingletoneClass.getInstance().setSelectedEmpList(null);
        // JUnit makes a new instance for each test, so the date moves forward exactly one day from
        // now.
        day.add(Calendar.DAY_OF_MONTH, 1);
    }

    /** The extras as CreateNewrequestActivity sends them: 09:00 to 17:00 tomorrow. */
    private RecipentListActivity open(int memberId) {
        signIn(memberId);
        // Uses the creation screen's display format; the server check later expects this date
        // stored as yyyy-MM-dd.
        String date = new SimpleDateFormat("MMM dd, yyyy").format(day.getTime());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipentListActivity.class)
                .putExtra("start_date", date).putExtra("start_time", "09:00 AM")
                .putExtra("end_date", date).putExtra("end_time", "05:00 PM");
        return Robolectric.buildActivity(RecipentListActivity.class, intent).setup().get();
    }

    private static RecyclerView loadedList(RecipentListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_avaiable_emp_list);
        // Waiting on the child count means all three rows are bound and on screen, so their view
        // holders can be looked up.
        waitUntil(() -> list.getChildCount() == 3);
        return list;
    }

    private static CheckBox tick(RecyclerView list, int position) {
        // Returns a checkbox only for a position that is laid out; a position with no view holder
        // throws, so callers tick only visible rows.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ch_add_employe);
    }

    private static String requestsOf(int memberId, String mine) {
        // The my_request flag picks the member's sent requests ("1") or the requests they received
        // ("0").
        return post("client/get_requests", "{\"member_id\":\"" + memberId + "\",\"my_request\":\"" + mine + "\"}");
    }

    @Test
    public void tickedRecipientsGetTheRequestAndBothScreensClose() {
        RecipentListActivity activity = open(3);
        // Built alongside so the test can check that a successful submit also finishes the
        // creation screen.
        CreateNewrequestActivity create = Robolectric.buildActivity(CreateNewrequestActivity.class).setup().get();
        RecyclerView list = loadedList(activity);
        View carla = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Carla Diaz", ((TextView) carla.findViewById(R.id.tv_emp_name)).getText().toString());
        assertEquals("Cardiology", ((TextView) carla.findViewById(R.id.tv_profession_type)).getText().toString());
        assertEquals("Lakeview Medical Center", ((TextView) carla.findViewById(R.id.tv_hospital)).getText().toString());

        // Ticks positions 1 and 2, which the checks below map to members 12 and 15; member 7 at
        // position 0 stays unticked.
        tick(list, 1).performClick();
        tick(list, 2).performClick();
        activity.findViewById(R.id.btn_submit_request).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("Shift requested successfully", ShadowToast.getTextOfLatestToast());
        // Idling runs posted work before the creation screen's finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(create.isFinishing());

        // Locale.US keeps the expected digits fixed. The screen sent "09:00 AM" and "05:00 PM",
        // and the server is expected to hold them as "09:00:00" and "17:00:00" with yyyy-MM-dd
        // dates.
        String iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        String sent = requestsOf(3, "1");
        assertTrue(sent, sent.contains("\"start_date\":\"" + iso + "\",\"end_date\":\"" + iso
                + "\",\"start_time\":\"09:00:00\",\"end_time\":\"17:00:00\",\"status\":\"Pending\""));
        // This is the first request in the test's backend, so its id is 1.
        assertTrue(requestsOf(12, "0").contains("\"request_id\":1"));
        assertTrue(requestsOf(15, "0").contains("\"request_id\":1"));
        // Member 7 was not ticked, so the received-requests query returns a false status.
        assertTrue(requestsOf(7, "0").contains("\"status\":false"));
    }

    @Test
    public void selectAllTicksEveryRowAndTheSearchItemTogglesTheField() {
        RecipentListActivity activity = open(3);
        RecyclerView list = loadedList(activity);
        View search = activity.findViewById(R.id.ed_searc_recipent);
        // Each click on the search item switches the field between visible and gone.
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.menu_search);
        assertEquals(View.GONE, search.getVisibility());

        activity.findViewById(R.id.chk_select_all).performClick();
        // Select all updates rows through the adapter, so the looper is idled before the
        // checkboxes are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            assertTrue(tick(list, i).isChecked());
        }
        activity.findViewById(R.id.btn_submit_request).performClick();
        waitUntil(activity::isFinishing);
        for (int member : new int[]{7, 12, 15}) {
            assertTrue(requestsOf(member, "0").contains("\"request_id\":1"));
        }
    }

    @Test
    public void submittingWithNoneTickedIsRefused() {
        // Puts a stale pick in the shared selection, so the refusal below shows that the screen
        // does not count it as a chosen recipient.
        SingletoneClass.getInstance().setSelectedEmpList(new ArrayList<>(asList("7"))); // an earlier request's pick
        RecipentListActivity activity = open(3);
        RecyclerView list = loadedList(activity);
        activity.findViewById(R.id.btn_submit_request).performClick();
        assertEquals("Please choose a recipient", ShadowToast.getTextOfLatestToast());

        tick(list, 0).performClick();
        // Ticking and unticking the same row must leave nothing picked, which is why the second
        // submit is refused too.
        tick(list, 0).performClick();
        ShadowToast.reset();
        activity.findViewById(R.id.btn_submit_request).performClick();
        assertEquals("Please choose a recipient", ShadowToast.getTextOfLatestToast());
        // Lets any request the submit might have started finish before the screen and the server
        // are checked.
        settle();
        assertFalse(activity.isFinishing());
        // A false status for member 3's own requests means no request was created.
        assertTrue(requestsOf(3, "1").contains("\"status\":false"));
    }

    /** Lays the list out one row high and without a view cache, so scrolling recycles its rows. */
    private static RecyclerView oneRowAtATime(RecyclerView list) {
        // With the ABOVE rule removed and the height set to one row, only one row fits. A view
        // cache of zero makes rows that scroll off get rebound to new positions.
        RelativeLayout.LayoutParams oneRow = (RelativeLayout.LayoutParams) list.getLayoutParams();
        oneRow.removeRule(RelativeLayout.ABOVE);
        oneRow.height = list.getChildAt(0).getHeight();
        list.setItemViewCacheSize(0);
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        return list;
    }

    @Test
    public void recycledRowsKeepTheirOwnTicksAndSelectAllPicksRowsNotShown() {
        RecipentListActivity activity = open(3);
        RecyclerView list = oneRowAtATime(loadedList(activity));
        tick(list, 0).performClick();
        // Scrolling to 1, 2 and back to 0 rebinds the single row view at every position. The tick
        // on position 0 must survive this and must not spread to other rows, so member 12 receives
        // nothing.
        for (int position : new int[]{1, 2, 0}) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(tick(list, 0).isChecked());
        activity.findViewById(R.id.btn_submit_request).performClick();
        waitUntil(activity::isFinishing);
        assertTrue(requestsOf(7, "0").contains("\"request_id\":1"));
        assertTrue(requestsOf(12, "0").contains("\"status\":false"));

        // A second screen in the same backend, so its request gets id 2.
        RecipentListActivity again = open(3);
        oneRowAtATime(loadedList(again));
        // Only position 0 is laid out here, so select all has to pick rows that were never bound
        // for all three members to receive request 2.
        again.findViewById(R.id.chk_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.btn_submit_request).performClick();
        waitUntil(again::isFinishing);
        for (int member : new int[]{7, 12, 15}) {
            assertTrue(requestsOf(member, "0").contains("\"request_id\":2"));
        }
    }

    @Test
    public void serverErrorsAndNoNetworkAreShown() {
        // The failing recipients call should leave the screen showing its no-recipients view.
        backend.failWithServerError("/client/get_recipients");
        RecipentListActivity failed = open(3);
        waitUntil(() -> failed.findViewById(R.id.tv_no_recipents).getVisibility() == View.VISIBLE);

        backend.stop();
        // A fresh server, so from here on only create_request fails.
        backend = BackendServer.start();
        backend.failWithServerError("/client/create_request");
        RecipentListActivity activity = open(3);
        tick(loadedList(activity), 0).performClick();
        activity.findViewById(R.id.btn_submit_request).performClick();
        // The progress dialog is captured right after the click; once it hides, the failed request
        // has finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        // The toast is reset before the offline submit, so the assertion reads that attempt's
        // message.
        ShadowToast.reset();
        backend.stop();
        activity.findViewById(R.id.btn_submit_request).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        waitUntil(() -> !second.isShowing());
        assertEquals("Server error. Please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedListShowsNoRecipients() {
        // For this member the list does not load, so the placeholder shows and the list container
        // stays gone.
        RecipentListActivity activity = open(99);
        View none = activity.findViewById(R.id.tv_no_recipents);
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_container_layout).getVisibility());
    }
}
