/*
 * Drives RequestDetailActivity under Robolectric against the test backend from both sides of a
 * shift request. It covers the sender's view with each recipient's status and deletion, the
 * recipient's accept and decline flow, and what happens when the backend returns server errors.
 * Each test seeds requests and status changes through post calls, then signs in, so the screen
 * loads a known state. The posts name requests by id in the order the createRequest calls run, so
 * that order must stay fixed.
 */
package med.com.medshift.requests;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;

import static java.util.Arrays.asList;
import static med.com.medshift.requests.RequestFragmentTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RequestDetailActivityTest extends AppTestCase {

    /**
     * The extra keys match those the list screen puts on the intent it starts (see
     * RequestFragmentTest). Waiting for progress_loader to turn GONE means callers read the loaded
     * request rather than the empty layout.
     */
    private static RequestDetailActivity open(String requestId, boolean mine) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestDetailActivity.class)
                .putExtra("intentRequestId", requestId).putExtra("my_request", mine);
        RequestDetailActivity activity = Robolectric.buildActivity(RequestDetailActivity.class, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.progress_loader).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void ownRequestShowsRecipientStatusesAndIsDeleted() {
        String today = LocalDate.now().toString();
        // Request 1 gets one accepted ("A") and one declined ("D") recipient, and request 2 is
        // approved for its only recipient, so the two screens show the pending and covered states.
        createRequest(3, today, "7,12");
        createRequest(3, today, "15");
        post("client/accept_request", "{\"member_id\":\"7\",\"request_id\":\"1\",\"status\":\"A\"}");
        post("client/accept_request", "{\"member_id\":\"12\",\"request_id\":\"1\",\"status\":\"D\"}");
        post("admin/approve_request", "{\"request_id\":\"2\",\"member_id\":\"15\"}");
        signIn(3);

        // A covered own request shows the covering member's name in tv_name; the pending one below
        // hides it.
        RequestDetailActivity covered = open("2", true);
        assertEquals("Covered", text(covered, R.id.tv_status));
        assertEquals("David Evans", text(covered, R.id.tv_name));
        assertEquals(View.VISIBLE, covered.findViewById(R.id.tv_name).getVisibility());

        RequestDetailActivity activity = open("1", true);
        assertEquals("Pending", text(activity, R.id.tv_status));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_name).getVisibility());
        RecyclerView recipients = activity.findViewById(R.id.rv_recipent_list);
        assertEquals(asList("Brian Carter", "Carla Diaz"), column(recipients, R.id.tv_user_name));
        // An accept with status A still reads Waiting on the sender's side, while the decline
        // shows as Declined.
        assertEquals(asList("Waiting", "Declined"), column(recipients, R.id.tv_status));

        // Deleting finishes the screen, the backend then answers "Request not found" for request
        // 1, and the first broadcast recorded carries the refresh action that the list screen
        // reloads on.
        activity.findViewById(R.id.btn_delete_request).performClick();
        waitUntil(activity::isFinishing);
        assertTrue(post("client/my_request_details", "{\"member_id\":\"3\",\"request_id\":\"1\"}").contains("Request not found"));
        assertEquals("refreshrequestList", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void receivedRequestIsAcceptedOrDeclinedAndShowsWhoCoversIt() {
        String today = LocalDate.now().toString();
        // Member 3 is a recipient of both requests, so every screen here is opened with mine
        // false.
        createRequest(7, today, "3,12");
        createRequest(12, today, "3");
        signIn(3);

        RequestDetailActivity activity = open("1", false);
        assertEquals("Brian Carter", text(activity, R.id.tv_name));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_wiating_for_approval).getVisibility());
        // After accepting, the reopened screen shows the waiting-for-approval note in place of the
        // accept button.
        activity.findViewById(R.id.btn_accept).performClick();
        waitUntil(activity::isFinishing);
        activity = open("1", false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_wiating_for_approval).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_accept).getVisibility());

        RequestDetailActivity declined = open("2", false);
        declined.findViewById(R.id.btn_reject).performClick();
        waitUntil(declined::isFinishing);
        // The declining screen finishes, so the decline is checked through the backend's details
        // endpoint.
        assertTrue(post("client/received_request_details", "{\"member_id\":\"3\",\"request_id\":\"2\"}")
                .contains("\"request_status\":\"Declined\""));

        // Once the admin approves member 3, the status reads Covered and the action container is
        // left with zero children.
        post("admin/approve_request", "{\"request_id\":\"1\",\"member_id\":\"3\"}");
        activity = open("1", false);
        assertEquals("Covered", text(activity, R.id.tv_status));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.rl_coontiner_layout)).getChildCount());
        // Member 12, the other recipient of request 1, sees Already Covered and the covering
        // member's name.
        signIn(12);
        activity = open("1", false);
        assertEquals("Already Covered", text(activity, R.id.tv_status));
        assertEquals("Anna Miller", text(activity, R.id.tv_cover_emp_name));
    }

    @Test
    public void serverErrorsEndTheLoaderAndKeepTheRequest() {
        String today = LocalDate.now().toString();
        createRequest(3, today, "7");
        createRequest(7, today, "3");
        signIn(3);
        // Only accept and delete fail, so both detail screens still load.
        backend.failWithServerError("/client/accept_request", "/client/delete_request");
        RequestDetailActivity received = open("2", false);
        received.findViewById(R.id.btn_accept).performClick();
        // The failure path has to hide the loader, or this wait never ends.
        waitUntil(() -> received.findViewById(R.id.progress_loader).getVisibility() == View.GONE);
        RequestDetailActivity mine = open("1", true);
        mine.findViewById(R.id.btn_delete_request).performClick();
        waitUntil(() -> mine.findViewById(R.id.progress_loader).getVisibility() == View.GONE);
        assertFalse(received.isFinishing() || mine.isFinishing());

        // With the detail loads failing as well, open returns only if the loader is hidden on the
        // error path; that ended wait is the whole check.
        backend.failWithServerError("/client/my_request_details", "/client/received_request_details");
        open("1", true);
        open("2", false);
    }
}
