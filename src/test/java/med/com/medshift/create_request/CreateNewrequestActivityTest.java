/*
 * Drives the request-creation screen through Robolectric and checks what each field shows and what
 * the next button does. Each picker helper clicks a field and idles the main looper so the dialog
 * fragment is attached. It then sets a value, presses the positive button and idles again so the
 * field text is updated before it is read. The tests check that the fields show the picked values
 * as "MMM dd, yyyy" dates and 12-hour times, and that the next button forwards exactly those
 * strings as extras to RecipentListActivity. They also check that empty or backwards ranges are
 * refused with a toast and no started activity, and that a picker restored after recreation still
 * fills its field.
 */
package med.com.medshift.create_request;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CreateNewrequestActivityTest extends AppTestCase {

    /**
     * The click only posts the fragment transaction, so the looper is idled first; without it
     * findFragmentByTag returns null. The tag passed in must be the one the activity shows that
     * picker under.
     */
    private static DialogFragment openPicker(CreateNewrequestActivity activity, int field, String tag) {
        activity.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void pickDate(CreateNewrequestActivity activity, int field, String tag, Calendar day) {
        DatePickerDialog dialog = (DatePickerDialog) openPicker(activity, field, tag).getDialog();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog.updateDate takes, so the
        // month is passed through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button hands the date to the activity's listener, and the idle
        // after it lets posted UI work finish before a test reads the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(CreateNewrequestActivity activity, int field, String tag, int hour) {
        TimePickerDialog dialog = (TimePickerDialog) openPicker(activity, field, tag).getDialog();
        // Minutes are always zero, so hour 9 is expected to display as "09:00 AM" and hour 17 as
        // "05:00 PM".
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Calendar day) {
        // No Locale is given, so the month abbreviation follows the test JVM's default locale, the
        // same way the screen's expected text is built here.
        return new SimpleDateFormat("MMM dd, yyyy").format(day.getTime());
    }

    @Test
    public void pickedDatesAndTimesGoToTheRecipientList() {
        signIn(3);
        CreateNewrequestActivity activity = Robolectric.buildActivity(CreateNewrequestActivity.class).setup().get();
        // The specialization and address are filled from a background load after setup, so the
        // test waits for them before picking anything.
        waitUntil(() -> text(activity, R.id.tv_emp_specialization).equals("Emergency"));
        assertEquals("200 River Road, Springfield, IL 62701", text(activity, R.id.tv_hospital_address));
        // Both start and end use tomorrow, so 09:00 to 17:00 is an eight-hour range on one day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);

        pickDate(activity, R.id.tv_start_date, "StartDate", day);
        pickTime(activity, R.id.tv_start_time, "StartTime", 9);
        pickDate(activity, R.id.tv_end_date, "EndDate", day);
        pickTime(activity, R.id.tv_end_time, "EndTime", 17);
        assertEquals(shown(day), text(activity, R.id.tv_start_date));
        assertEquals("09:00 AM", text(activity, R.id.tv_start_time));
        assertEquals(shown(day), text(activity, R.id.tv_end_date));
        assertEquals("05:00 PM", text(activity, R.id.tv_end_time));

        // The next screen is expected to get the same strings the fields display, not values in
        // another format.
        activity.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shown(day), next.getStringExtra("start_date"));
        assertEquals("09:00 AM", next.getStringExtra("start_time"));
        assertEquals(shown(day), next.getStringExtra("end_date"));
        assertEquals("05:00 PM", next.getStringExtra("end_time"));
    }

    @Test
    public void emptyFormAndEndBeforeStartOnOneDayAreRefusedButALaterEndDayPasses() {
        signIn(3);
        CreateNewrequestActivity activity = Robolectric.buildActivity(CreateNewrequestActivity.class).setup().get();
        // The steps share one activity, so each later step builds on the fields picked before it.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Please enter valid data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Calendar today = Calendar.getInstance();
        // Without this reset, the next assertion could pass on the earlier toast even if no new
        // toast appeared.
        ShadowToast.reset();
        pickDate(activity, R.id.tv_start_date, "StartDate", today);
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Please enter valid data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        pickDate(activity, R.id.tv_start_date, "StartDate", today);
        // A start of 17:00 and an end of 09:00 on the same day put the end before the start, so
        // next must be refused.
        pickTime(activity, R.id.tv_start_time, "StartTime", 17);
        pickDate(activity, R.id.tv_end_date, "EndDate", today);
        pickTime(activity, R.id.tv_end_time, "EndTime", 9);
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Choose an end time after start time", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Only the end date moves, to tomorrow: 17:00 today to 09:00 tomorrow is a valid 16-hour
        // range. getNextStartedActivity removes the intent it returns, so the later assertNull
        // sees only newer starts.
        pickDate(activity, R.id.tv_end_date, "EndDate", tomorrow);
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(shown(tomorrow), shadowOf(activity).getNextStartedActivity().getStringExtra("end_date"));

        ShadowToast.reset();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        // The start moves to two days ahead, which puts 17:00 on day+2 after 09:00 on day+1. The
        // comparison therefore has to look at dates and not only times.
        pickDate(activity, R.id.tv_start_date, "StartDate", later);
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Choose an end time after start time", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPickerReopenedAfterRotationFillsItsFieldWithoutTheProfile() {
        signIn(3);
        // The profile request fails, so the picker is tested on a screen that has no profile data.
        backend.failWithServerError("/client/user_details");
        ActivityController<CreateNewrequestActivity> controller = Robolectric.buildActivity(CreateNewrequestActivity.class).setup();
        // Lets the failed profile request finish before the picker opens.
        settle();
        openPicker(controller.get(), R.id.tv_end_time, "EndTime");
        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog
        // under the same tag, and its result has to reach the new instance for the field check
        // below to pass.
        CreateNewrequestActivity rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog dialog = (TimePickerDialog) ((DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("EndTime")).getDialog();
        dialog.updateTime(17, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05:00 PM", text(rotated, R.id.tv_end_time));
    }
}
