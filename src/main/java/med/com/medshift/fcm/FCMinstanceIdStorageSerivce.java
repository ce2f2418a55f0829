/*
 * Responds to Firebase instance-ID token refreshes by reading the current token and logging only
 * whether one exists, so the token value never reaches the log.
 */
package med.com.medshift.fcm;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMinstanceIdStorageSerivce extends FirebaseInstanceIdService {
    private Context context;
    @Override
    public void onTokenRefresh() {
        context= getBaseContext();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("Fcm Tokenid", "Refreshed token received: " + (refreshedToken != null));
    }
}
