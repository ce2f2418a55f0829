/*
 * Entry screen with no layout of its own. It reads the saved logged-in flag, stores the current
 * Firebase Instance ID token in shared preferences, opens either the home tab screen or the login
 * screen, and then closes itself.
 */
package med.com.medshift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;

import med.com.medshift.Utilities.Constants;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.home_pages.HomeTabActivty;
import med.com.medshift.reg.LoginActivity;

public class BaseActivity extends Activity {
    private String fcmToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag reads as false, so a fresh install goes to the login screen.
        boolean loggedIn = Utils.getShPreff(BaseActivity.this).getBoolean(Constants.SH_IS_LOGGED_IN, false);
        fcmToken = FirebaseInstanceId.getInstance().getToken();
        Utils.editShPreff(this).putString("FCMToken", fcmToken).apply();
        if (loggedIn) {
            startActivity(new Intent(BaseActivity.this, HomeTabActivty.class));
        } else {
            startActivity(new Intent(BaseActivity.this, LoginActivity.class));
        }
        // Finishing removes this screen from the back stack, so pressing Back on the next screen
        // does not land on this routing screen.
        finish();
    }
}
