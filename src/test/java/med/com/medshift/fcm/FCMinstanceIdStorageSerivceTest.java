/*
 * Creates the token-refresh service under Robolectric, calls onTokenRefresh directly and checks
 * that the first "Fcm Tokenid" log entry reports a received token; get(0) fails if nothing was
 * logged under that tag.
 */
package med.com.medshift.fcm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FCMinstanceIdStorageSerivceTest {

    @Test
    public void tokenRefreshReadsTheNewToken() {
        Robolectric.buildService(FCMinstanceIdStorageSerivce.class).create().get().onTokenRefresh();
        assertEquals("Refreshed token received: true", ShadowLog.getLogsForTag("Fcm Tokenid").get(0).msg);
    }
}
