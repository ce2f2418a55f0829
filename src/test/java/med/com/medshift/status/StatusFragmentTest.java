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
        post("admin/approve_request", "{\"request_id\":\"1\",\"member_id\":\"7\"}");
        post("admin/approve_request", "{\"request_id\":\"4\",\"member_id\":\"15\"}");
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        settle();
        RecyclerView received = list(activity, StatusReciveReqFragment.class);
        RecyclerView sent = list(activity, StatusSendReqFragment.class);
        waitUntil(() -> received.getAdapter() != null && sent.getAdapter() != null);

        assertEquals(asList("Brian Carter", "Carla Diaz"), column(received, R.id.tv_name));
        assertEquals(asList("Pending", "Already Covered"), column(received, R.id.tv_status));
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

    private static RecyclerView list(Activity activity, Class<? extends Fragment> page) {
        for (Fragment f : ((HomeTabActivty) activity).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_status_list);
            }
        }
        throw new AssertionError(page + " not shown");
    }
}
