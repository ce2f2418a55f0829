/*
 * Robolectric tests of CommentsActivity, which shows the thread of the request whose id arrives in
 * the intentRequestId extra. Each test first makes request 1 between members 7 and 3 and signs in
 * as member 3. The tests then check loading, sending, reloading on a broadcast, the empty thread
 * and the failure paths.
 */
package med.com.medshift.status;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;

import static java.util.Arrays.asList;
import static med.com.medshift.requests.RequestFragmentTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CommentsActivityTest extends AppTestCase {

    private static CommentsActivity open(String requestId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("intentRequestId", requestId);
        return Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
    }

    /**
     * Posts to request 1 directly on the server. BackendServer accepts a comment only from the
     * requester or a recipient, and keeps comments in posting order, which the list assertions
     * rely on.
     */
    private static void comment(int memberId, String text) {
        post("client/create_comment", "{\"member_id\":\"" + memberId + "\",\"request_id\":\"1\",\"comment\":\"" + text + "\"}");
    }

    @Test
    public void threadLoadsTakesANewCommentAndReloadsOnRefresh() {
        createRequest(7, LocalDate.now().toString(), "3");
        comment(7, "Can you take it?");
        signIn(3);
        CommentsActivity activity = open("1");
        RecyclerView thread = activity.findViewById(R.id.rv_comment_list);
        waitUntil(() -> thread.getAdapter() != null);
        assertEquals(asList("Can you take it?"), column(thread, R.id.lv_comment));

        activity.findViewById(R.id.imv_send_comment).performClick();
        // An empty field is refused at once with a toast, before anything is sent.
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast());
        EditText input = activity.findViewById(R.id.ed_comment);
        input.setText("Yes, I can");
        activity.findViewById(R.id.imv_send_comment).performClick();
        // The field is cleared as soon as send is clicked, before the server answers, which is why
        // the new row is awaited afterwards.
        assertEquals("", input.getText().toString());
        waitUntil(() -> thread.getAdapter().getItemCount() == 2);
        assertEquals("Yes, I can", column(thread, R.id.lv_comment).get(1));

        comment(7, "Thanks");
        // A comment posted outside the activity appears only after this broadcast reloads the
        // whole thread.
        activity.sendBroadcast(new Intent("forRefreshTheComment"));
        waitUntil(() -> column(thread, R.id.lv_comment).equals(asList("Can you take it?", "Yes, I can", "Thanks")));
    }

    @Test
    public void anEmptyThreadSaysSo() {
        createRequest(7, LocalDate.now().toString(), "3");
        signIn(3);
        open("1");
        // BackendServer answers an empty thread with status false and the message No comments,
        // which surfaces as this toast.
        waitUntil(() -> "No comments".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedCommentOrAFailedThreadEndsTheLoading() {
        createRequest(7, LocalDate.now().toString(), "3");
        signIn(3);
        CommentsActivity activity = open("1");
        waitUntil(() -> "No comments".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.ed_comment)).setText("   ");
        // Unlike an empty field, whitespace is sent, so the loader shows. The server trims the
        // text and refuses it with status false, after which the loader must hide and the error
        // toast appear.
        activity.findViewById(R.id.imv_send_comment).performClick();
        View loader = activity.findViewById(R.id.progress_loader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        waitUntil(() -> loader.getVisibility() == View.GONE);
        assertEquals("Server error. Please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isClicked);

        backend.failWithServerError("/client/get_comments");
        open("1");
        // The dialog shown while the thread loads is taken right after opening; with get_comments
        // answering HTTP 500, it must still be dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
    }
}
