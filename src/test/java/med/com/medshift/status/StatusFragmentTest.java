/*
 * Robolectric tests of the status tab of HomeTabActivty, whose StatusFragment keeps a received
 * page and a sent page in its child fragment manager. openStatus signs member 3 in and selects tab
 * 2, and page and list find the pages and their RecyclerViews in the fragment tree. The tests
 * check three things: the rows built from requests on the BackendServer, including the comment
 * link of a covered request; reloading after leaving the tab or after a new request; and the empty
 * state when the server can't be reached.
 */
package med.com.medshift.status;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.home_pages.HomeTabActivty;

import static java.util.Arrays.asList;
import static med.com.medshift.requests.RequestFragmentTest.column;
import static med.com.medshift.requests.RequestFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StatusFragmentTest extends AppTestCase {

    @Test
    public void listsReceivedAndSentRequestsAndACoveredOneLinksToItsComments() {
        String today = LocalDate.now().toString();
        createRequest(3, today, "7,12");
        createRequest(3, LocalDate.now().plusDays(1).toString(), "12");
        createRequest(7, today, "3");
        createRequest(12, today, "3,15");
        // Request ids follow creation order from 1. So request 1 (member 3 to 7 and 12) gets
        // covered by member 7, and request 4 (member 12 to 3 and 15) by member 15. For member 3,
        // the received page shows request 3 as Pending and request 4 as Already Covered, since
        // someone else covered it. The sent page shows request 1 as Covered and request 2 as
        // Pending.
        post("admin/approve_request", "{\"request_id\":\"1\",\"member_id\":\"7\"}");
        post("admin/approve_request", "{\"request_id\":\"4\",\"member_id\":\"15\"}");
        Activity activity = openStatus();
        RecyclerView received = list(activity, StatusReciveReqFragment.class);
        RecyclerView sent = list(activity, StatusSendReqFragment.class);
        waitUntil(() -> received.getAdapter() != null && sent.getAdapter() != null);

        assertEquals(asList("Brian Carter", "Carla Diaz"), column(received, R.id.tv_name));
        assertEquals(asList("Pending", "Already Covered"), column(received, R.id.tv_status));
        // Only a sent request that is covered offers the comment link; the pending sent one and
        // the received one covered by someone else hide it.
        assertEquals(View.GONE, row(received, 1).findViewById(R.id.lv_comment).getVisibility());
        assertEquals(asList("Covered", "Pending"), column(sent, R.id.tv_status));
        assertEquals(View.GONE, row(sent, 1).findViewById(R.id.lv_comment).getVisibility());

        View comment = row(sent, 0).findViewById(R.id.lv_comment);
        assertEquals(View.VISIBLE, comment.getVisibility());
        comment.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("intentRequestId"));
    }

    /** The page of the shown StatusFragment, whose own fragment manager holds its pages. */
    private static <T extends Fragment> T page(Activity activity, Class<T> page) {
        for (Fragment status : ((HomeTabActivty) activity).getSupportFragmentManager().getFragments()) {
            if (status instanceof StatusFragment) {
                for (Fragment f : status.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(f)) {
                        return page.cast(f);
                    }
                }
            }
        }
        // Fails with the page class when no StatusFragment holds such a page, instead of returning
        // null.
        throw new AssertionError(page + " not shown");
    }

    private static RecyclerView list(Activity activity, Class<? extends Fragment> page) {
        return page(activity, page).getView().findViewById(R.id.rv_status_list);
    }

    /**
     * Tab index 2 is the status tab.
     */
    private static Activity openStatus() {
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        settle();
        return activity;
    }

    @Test
    public void pagesComeBackWithTheTabAndTheSentOneReloadsAfterANewRequest() {
        createRequest(3, LocalDate.now().toString(), "7");
        Activity activity = openStatus();
        AHBottomNavigation bar = activity.findViewById(R.id.bottom_navigation);
        // The sent list is looked up only after returning to the tab, since the page's view from
        // before the switch may no longer be the shown one.
        bar.setCurrentItem(3);
        settle();
        bar.setCurrentItem(2);
        settle();
        RecyclerView sent = list(activity, StatusSendReqFragment.class);
        // isShown makes the wait cover the list being on screen, not just having an adapter.
        waitUntil(() -> sent.getAdapter() != null && sent.isShown());
        assertEquals(asList("Pending"), column(sent, R.id.tv_status));

        // Of the two new requests only the second is sent by member 3, so the sent page must grow
        // from one row to two; the first adds only to the received side.
        createRequest(7, LocalDate.now().toString(), "3");
        createRequest(3, LocalDate.now().toString(), "12");
        SingletoneClass.getInstance().setMadeArequest(true);
        page(activity, StatusSendReqFragment.class).onActivityResult(0, Activity.RESULT_OK, null);
        waitUntil(() -> sent.getAdapter().getItemCount() == 2);
    }

    @Test
    public void unreachableServerEndsTheSpinnersWithNoRequests() {
        // With the server stopped no call can connect, yet each page must hide its progress bar
        // and show its no-requests text.
        backend.stop();
        Activity activity = openStatus();
        for (Class<? extends Fragment> page : asList(StatusReciveReqFragment.class, StatusSendReqFragment.class)) {
            View root = page(activity, page).getView();
            waitUntil(() -> root.findViewById(R.id.progressBar2).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_requestes).getVisibility());
        }
    }
}
