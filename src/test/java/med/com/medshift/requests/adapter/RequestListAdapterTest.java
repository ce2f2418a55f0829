/*
 * Verifies how the home list draws each request row. One of two layouts is chosen by whether the
 * signed-in member sent the request, and the status text, its background, its left icon and the
 * row's left border follow from the status. Six seeded requests cover pending, covered and
 * declined from both sides. assertRow binds each position into one cached holder per view type,
 * the way a RecyclerView recycles views, so anything a bind leaves unset carries over from the
 * previous row and shows up in the checks.
 */
package med.com.medshift.requests.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.home_pages.HomeTabActivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RequestListAdapterTest extends AppTestCase {

    /**
     * Robolectric's shadow records which resource id a drawable was loaded from, which the row
     * checks compare against R.drawable ids.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** One holder per row type, rebound row after row as the list recycles it. */
    private final Map<Integer, RecyclerView.ViewHolder> holders = new HashMap<>();

    /** icon 0: no status icon. */
    private void assertRow(RecyclerView list, int position, boolean sentByMe, String status, int background, int icon, int border) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Reusing one holder per type means row 1 is bound over row 0's views, and row 2 over row
        // 1's.
        RecyclerView.ViewHolder holder = holders.computeIfAbsent(adapter.getItemViewType(position), type -> adapter.createViewHolder(list, type));
        adapter.bindViewHolder(holder, position);
        String row = "row " + position;
        // only the sent-by-me layout has an end date
        assertEquals(row, sentByMe, holder.itemView.findViewById(R.id.tv_to_date) != null);
        TextView tvStatus = holder.itemView.findViewById(R.id.tv_status);
        assertEquals(row, status, tvStatus.getText().toString());
        assertEquals(row, background, resId(tvStatus.getBackground()));
        // Index 0 of getCompoundDrawables is the left drawable.
        Drawable shown = tvStatus.getCompoundDrawables()[0];
        if (icon == 0) {
            assertNull(row, shown);
        } else {
            assertEquals(row, icon, resId(shown));
        }
        assertEquals(row, border, resId(holder.itemView.findViewById(R.id.ll_main_container).getBackground()));
    }

    @Test
    public void rowLayoutFollowsWhoSentItAndStyleFollowsTheStatus() {
        String today = LocalDate.now().toString();
        // Requests 1 to 3 are member 3's own: pending, approved for recipient 12, and declined by
        // 15. Requests 4 to 6 are received: pending from 7, covered by member 3, and covered by
        // member 7, which member 3 then sees as Already Covered. The expected positions list the
        // sent requests before the received ones.
        createRequest(3, today, "7");
        createRequest(3, today, "12");
        post("admin/approve_request", "{\"request_id\":\"2\",\"member_id\":\"12\"}");
        createRequest(3, today, "15");
        post("client/accept_request", "{\"member_id\":\"15\",\"request_id\":\"3\",\"status\":\"D\"}");
        createRequest(7, today, "3");
        createRequest(12, today, "3");
        post("admin/approve_request", "{\"request_id\":\"5\",\"member_id\":\"3\"}");
        createRequest(15, today, "3,7");
        post("admin/approve_request", "{\"request_id\":\"6\",\"member_id\":\"7\"}");
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_users_list);
        waitUntil(() -> list.getAdapter() != null);
        // Request 3, declined by its recipient, still lists for its sender, so all six appear.
        assertEquals(6, list.getAdapter().getItemCount());

        assertRow(list, 0, true, "Pending", R.drawable.curved_border_orange, R.drawable.ic_status_active, R.drawable.border_left_orange_gray);
        assertRow(list, 1, true, "Covered", R.drawable.curved_border_green, R.drawable.tick, R.drawable.border_left_green_gray);
        // Declined and Already Covered share the blue style with no icon, while Pending and
        // Covered look the same from both sides and differ only in layout.
        assertRow(list, 2, true, "Declined", R.drawable.curved_border_blue, 0, R.drawable.border_left_blue_gray);
        assertRow(list, 3, false, "Pending", R.drawable.curved_border_orange, R.drawable.ic_status_active, R.drawable.border_left_orange_gray);
        assertRow(list, 4, false, "Covered", R.drawable.curved_border_green, R.drawable.tick, R.drawable.border_left_green_gray);
        assertRow(list, 5, false, "Already Covered", R.drawable.curved_border_blue, 0, R.drawable.border_left_blue_gray);
    }
}
