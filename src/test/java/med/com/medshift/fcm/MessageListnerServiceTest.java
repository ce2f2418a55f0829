/*
 * Feeds data-only RemoteMessage payloads straight into a newly created MessageListnerService and
 * inspects the results through Robolectric shadows. It checks the text of the posted notification,
 * the screen its content intent opens with the request id and notification flag, and the
 * broadcasts that refresh open lists. For a new comment, whether a notification is posted or only
 * a refresh broadcast is sent depends on the on-comment-page flag in SingletoneClass, which the
 * @Before clears.
 */
package med.com.medshift.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.requests.RequestDetailActivity;
import med.com.medshift.status.CommentsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageListnerServiceTest extends AppTestCase {

    @Before
    public void commentsNotShown() {
        SingletoneClass.getInstance().setOnCommentPage(false);
    }

    private static void receive(String tag, String requestId, String mine) {
        Map<String, String> data = new HashMap<>();
        data.put("tag", tag);
        data.put("request_id", requestId);
        data.put("my_request", mine);
        // A new service is built for each message, so no service state carries between calls; a
        // null my_request is stored as a null map value.
        Robolectric.buildService(MessageListnerService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    private static Notification posted(String text) {
        // Reads the notification with id 0, so each message type here is expected to post under
        // that id.
        Notification notification = notifications().getNotification(0);
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return notification;
    }

    /** The screen the notification opens, checked for the request id and the notification flag. */
    private static Intent screen(Notification notification, Class<?> activity, String requestId) {
        // getSavedIntent reads the intent inside the PendingIntent without sending it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(requestId, intent.getStringExtra("intentRequestId"));
        assertTrue(intent.getBooleanExtra("fromNotificaationService", false));
        return intent;
    }

    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void newRequestNotifiesWithItsScreenAndRefreshesTheList() {
        receive("new_request", "4", "false");
        Intent intent = screen(posted("You have a new request"), RequestDetailActivity.class, "4");
        // The default is true, so a missing extra fails the check instead of passing it.
        assertFalse(intent.getBooleanExtra("my_request", true));
        assertEquals("refreshrequestList", broadcasts().get(0).getAction());
    }

    @Test
    public void acceptedAndDeclinedRequestsNotifyInTheirWords() {
        // Each row holds the tag, the request id, the my_request flag and the expected text; the
        // flag alone decides which wording an accepted request gets.
        String[][] cases = {
                {"request_accepted", "5", "true", "Your request has been covered"},
                {"request_accepted", "6", "false", "Your request has been approved by admin"},
                {"request_declined", "7", "true", "Recipient has declined your request"}};
        for (String[] c : cases) {
            // Clearing broadcasts for each case makes get(0) read this message's broadcast.
            shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
            receive(c[0], c[1], c[2]);
            Intent intent = screen(posted(c[3]), RequestDetailActivity.class, c[1]);
            // The default is the opposite of the expected value, so a missing extra fails.
            assertEquals(c[2].equals("true"), intent.getBooleanExtra("my_request", !c[2].equals("true")));
            assertEquals("refreshrequestList", broadcasts().get(0).getAction());
        }
    }

    @Test
    public void newCommentNotifiesOrRefreshesTheOpenComments() {
        signIn(3);
        // Creates a request dated tomorrow so that request 1 exists for the comment messages.
        createRequest(3, LocalDate.now().plusDays(1).toString(), "7");
        receive("new_comment", "1", null);
        screen(posted("You have a new comment"), CommentsActivity.class, "1");
        // Clears the first notification so the later isEmpty check covers only what the second
        // message posts.
        manager().cancelAll();

        // With the comments screen open for request 1, the second message is expected to send a
        // refresh broadcast and post no notification.
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class,
                new Intent().putExtra("intentRequestId", "1")).setup().get();
        settle();
        // Posting a comment to the server gives the refresh one comment to load.
        post("client/create_comment", "{\"member_id\":\"7\",\"request_id\":\"1\",\"comment\":\"I can take it\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        receive("new_comment", "1", null);
        assertEquals("forRefreshTheComment", broadcasts().get(0).getAction());
        assertTrue(notifications().getAllNotifications().isEmpty());
        RecyclerView list = comments.findViewById(R.id.rv_comment_list);
        // The adapter can be null until the refreshed comments arrive, hence the null check.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
