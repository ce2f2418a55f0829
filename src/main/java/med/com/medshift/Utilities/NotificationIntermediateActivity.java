/*
 * Reads the notification type from the launching Intent's "tag" extra and branches on the four
 * NOTIF_ codes; every branch is empty, so no type leads to further action.
 */
package med.com.medshift.Utilities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class NotificationIntermediateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         String notificationType = getIntent().getStringExtra(Constants.INT_NOTIF_TYPE);
        // The Intent must carry this extra, because switching on a null String throws
        // NullPointerException; an unknown code simply matches no case.
        switch (notificationType){
            case Constants.NOTIF_NEW_REQ:

                break;

            case Constants.NOTIF_NEWCOMMENT:

                break;

            case Constants.NOTIF_ACCPTED:

                break;

            case Constants.NOTIF_DECLINED:

                break;
        }
    }
}
