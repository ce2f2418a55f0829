/*
 * Checks that the home screen's date strip marks a single day: today starts with the green circle,
 * and after another day is tapped only that day has it. row binds a fresh holder at a position, so
 * every circle call reflects the selection the adapter holds at that moment. circle reports which
 * drawable resource the date TextView's background was loaded from, through Robolectric's shadow.
 */
package med.com.medshift.requests.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;
import med.com.medshift.home_pages.HomeTabActivty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DateListAdapterTest extends AppTestCase {

    private static RecyclerView.ViewHolder row(RecyclerView strip, int position) {
        RecyclerView.Adapter adapter = strip.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static int circle(RecyclerView strip, int position) {
        TextView date = row(strip, position).itemView.findViewById(R.id.tv_from_date);
        return shadowOf(date.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aTappedDateBecomesTheOnlySelectedOne() {
        signIn(3);
        Activity activity = Robolectric.buildActivity(HomeTabActivty.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.rv_date_list);
        waitUntil(() -> strip.getAdapter() != null);
        // The index is the day of month minus one, so on the 10th today is at 9 and today + 2 is
        // the 12th.
        int today = LocalDate.now().getDayOfMonth() - 1;
        assertEquals(R.drawable.date_circle_bg_green, circle(strip, today));
        assertEquals(R.drawable.date_circle_bg, circle(strip, today + 2));

        // A freshly bound, detached row still runs the click listener set in binding, and that
        // click has to move the adapter's selection.
        row(strip, today + 2).itemView.performClick();
        assertEquals(R.drawable.date_circle_bg_green, circle(strip, today + 2));
        // today is no longer marked, not even when bound again
        assertEquals(R.drawable.date_circle_bg, circle(strip, today));
        // Runs out pending work left by the click before the test ends.
        settle();
    }
}
