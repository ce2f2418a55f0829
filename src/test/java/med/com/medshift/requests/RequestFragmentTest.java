/*
 * Exercises the home screen's request list and its date strip under Robolectric, and provides two
 * helpers that other tests import. row builds and binds a view holder straight from a
 * RecyclerView's adapter, so any position can be read or clicked whether or not the layout has
 * attached it. column applies row to every position to collect one TextView's text per row. Each
 * test seeds requests through the backend, signs in, builds HomeTabActivty and waits for the
 * adapter to be set. It then checks list contents, the detail intents that row clicks start,
 * reloads after a date tap, a refresh broadcast or a finished create screen, and the empty state
 * after a server error.
 */
package med.com.medshift.requests;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.create_request.CreateNewrequestActivity;
import med.com.medshift.home_pages.HomeTabActivty;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RequestFragmentTest extends AppTestCase {

    /**
     * The item view type is passed to createViewHolder so rows of different layouts get a matching
     * holder. The returned view is not attached to the list, yet a click on it still reaches the
     * listener the adapter set while binding, which the tests rely on.
     */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of the view with this id in each row. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The cast needs the id to name a TextView in every row; a row without it makes
            // findViewById return null and the call throw.
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsTheDaysRequestsAndReloadsForATappedDate() {
        String today = LocalDate.now().toString();
        // Requests 1 and 2 show up for member 3, request 3 is declined by member 3 and is absent
        // from today's list, and request 4 is dated tomorrow.
        createRequest(3, today, "7");
        createRequest(7, today, "3,12");
        createRequest(12, today, "3");
        post("client/accept_request", "{\"member_id\":\"3\",\"request_id\":\"3\",\"status\":\"D\"}");
        createRequest(15, LocalDate.now().plusDays(1).toString(), "3");
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        RecyclerView requests = activity.findViewById(R.id.rv_users_list);
        RecyclerView dates = activity.findViewById(R.id.rv_date_list);
        waitUntil(() -> requests.getAdapter() != null);
        // Advancing the main looper by three seconds runs work posted with a delay before the
        // strip's visible positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The strip position of a date is its day of month minus one, so on the 5th today sits at
        // index 4.
        int todayIndex = LocalDate.now().getDayOfMonth() - 1;
        LinearLayoutManager strip = (LinearLayoutManager) dates.getLayoutManager();
        assertTrue(strip.findFirstVisibleItemPosition() <= todayIndex && todayIndex <= strip.findLastVisibleItemPosition());
        assertEquals(asList("Anna Miller", "Brian Carter"), column(requests, R.id.tv_name));

        // The own request in row 0 starts the detail screen with id 1 and my_request true, and the
        // received one in row 1 with id 2 and false. Each getBooleanExtra default is the opposite
        // of the expected value, so a missing extra fails the check.
        row(requests, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("intentRequestId"));
        assertTrue(detail.getBooleanExtra("my_request", false));
        row(requests, 1).performClick();
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", detail.getStringExtra("intentRequestId"));
        assertFalse(detail.getBooleanExtra("my_request", true));

        // Tapping the next day reloads the list with only tomorrow's request.
        row(dates, todayIndex + 1).performClick();
        waitUntil(() -> column(requests, R.id.tv_name).equals(asList("David Evans")));
        // The day after that has no requests, which shows tv_no_reqs and leaves the list INVISIBLE
        // rather than GONE.
        row(dates, todayIndex + 2).performClick();
        waitUntil(() -> activity.findViewById(R.id.tv_no_reqs).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, requests.getVisibility());
    }

    @Test
    public void createMenuOpensTheCreateScreenAndTodayReloadsOnRefreshOrAMadeRequest() {
        String today = LocalDate.now().toString();
        createRequest(7, today, "3");
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        RecyclerView requests = activity.findViewById(R.id.rv_users_list);
        waitUntil(() -> requests.getAdapter() != null);

        // A request added after the first load appears only once the refreshrequestList broadcast
        // arrives, seen as the count going from 1 to 2.
        createRequest(12, today, "3");
        activity.sendBroadcast(new Intent("refreshrequestList"));
        waitUntil(() -> requests.getAdapter().getItemCount() == 2);

        shadowOf(activity).clickMenuItem(R.id.create_new_req);
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateNewrequestActivity.class.getName(), create.getComponent().getClassName());
        createRequest(3, today, "15");
        // The flag is set before receiveResult, so it is already in place when the screen handles
        // the OK result; the third request made meanwhile must then appear.
        SingletoneClass.getInstance().setMadeArequest(true);
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, null);
        waitUntil(() -> requests.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aServerErrorShowsNoRequestsForTheTappedDate() {
        createRequest(7, LocalDate.now().toString(), "3");
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        RecyclerView requests = activity.findViewById(R.id.rv_users_list);
        waitUntil(() -> requests.getAdapter() != null);

        // Set after the first load, so only the reload for the tapped date fails.
        backend.failWithServerError("/client/day_requests");
        // getDayOfMonth() without the minus one is tomorrow's index, for example 5 on the 5th.
        row(activity.findViewById(R.id.rv_date_list), LocalDate.now().getDayOfMonth()).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_reqs).getVisibility());
        assertEquals(View.INVISIBLE, requests.getVisibility());
        // The error path shows the same empty state as a day without requests and hides the
        // loader.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_loader).getVisibility());
    }
}
