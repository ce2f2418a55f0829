/*
 * Turns incoming FCM data messages into app actions, picking one action from the payload's "tag"
 * value. The request tags ask the request list to reload through the "refreshrequestList"
 * broadcast and post a notification that opens RequestDetailActivity. A new comment either
 * refreshes an open comment page by broadcast or posts a notification that opens CommentsActivity.
 * sendNotification is the single place where notifications are built, and every notification it
 * posts uses id 0.
 */
package med.com.medshift.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import med.com.medshift.R;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.requests.RequestDetailActivity;
import med.com.medshift.status.CommentsActivity;

public class MessageListnerService extends FirebaseMessagingService {

    private NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> message = remoteMessage.getData();
        // The switch needs a tag, because a payload without one reaches switch(null), which throws
        // NullPointerException. Tags not listed below do nothing.
        String typeOfMessage = message.get("tag");
        String requestId = message.get("request_id");
        // isMyRequest.equals(...) is called for all three request tags, so those payloads must
        // carry "my_request". Only the exact string "true" counts as true, so "True" or "1" give
        // false.
        String isMyRequest = message.get("my_request");

        // broadcast asking the request list to reload
        Intent bIntentReqRefresh = new Intent();
        bIntentReqRefresh.setAction("refreshrequestList");
        switch (typeOfMessage) {

            case "new_request":


                Intent reqIntent = new Intent(this,RequestDetailActivity.class);
                reqIntent.putExtra("intentRequestId", requestId);
                reqIntent.putExtra("my_request", isMyRequest.equals("true"));
                sendBroadcast(bIntentReqRefresh);
                sendNotification("You have a new request", reqIntent);
                break;

            case "request_accepted":

                Intent acceptedIntent = new Intent(this,RequestDetailActivity.class);
                acceptedIntent.putExtra("intentRequestId", requestId);
                acceptedIntent.putExtra("my_request", isMyRequest.equals("true"));
                // The wording depends on whose request it is: a value of "true" gives "covered",
                // and anything else gives "approved by admin".
                if (isMyRequest.equals("true"))
                    sendNotification("Your request has been covered", acceptedIntent);
                else
                    sendNotification("Your request has been approved by admin", acceptedIntent);

                sendBroadcast(bIntentReqRefresh);
                break;

            case "request_declined":

                Intent declinedInent= new Intent(this,RequestDetailActivity.class);
                declinedInent.putExtra("intentRequestId", requestId);
                declinedInent.putExtra("my_request", isMyRequest.equals("true"));
                sendBroadcast(bIntentReqRefresh);
                sendNotification("Recipient has declined your request", declinedInent);
                break;

            case "new_comment":

                // When the comment page is already showing, it is refreshed in place and no
                // notification appears. The request list is not reloaded for comments.
                if(SingletoneClass.getInstance().isOnCommentPage()){
                    Intent bIntent = new Intent();
                    bIntent.setAction("forRefreshTheComment");
                    sendBroadcast(bIntent);
                }else{
                    Intent commentintent= new Intent(this,CommentsActivity.class);
                    commentintent.putExtra("intentRequestId", requestId);
                    sendNotification("You have a new comment", commentintent);
                }


                break;
        }
    }


    /**
     * Marks the intent with the "fromNotificaationService" extra and posts it as a sound-enabled
     * notification that cancels itself when tapped.
     */
    private void sendNotification(String contentMsg, Intent intent) {

        intent.putExtra("fromNotificaationService", true);
        // The service has no activity task of its own, so NEW_TASK is needed to start an activity
        // from it. CLEAR_TOP closes activities stacked above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they share one
        // PendingIntent and a newer one overwrites the extras of an older one. ONE_SHOT lets that
        // intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle("Medshift X-Change")
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setContentText(contentMsg)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
         notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the previous one, so the tray shows
        // only the latest message.
        notificationManager.notify(0, notificationBuilder.build());


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
