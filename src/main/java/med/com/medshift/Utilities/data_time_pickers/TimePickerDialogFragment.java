package med.com.medshift.Utilities.data_time_pickers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import med.com.medshift.Utilities.SingletoneClass;

/**
 * The fragment tag ("StartTime" or "EndTime") decides which singleton field receives the picked
 * time. The pick is also broadcast as text.
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // 12-hour dialog, matching the AM/PM text sent back.
        return new TimePickerDialog(getActivity(), this, hour, minute, false);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar cal = Calendar.getInstance();
        // The day stays today; only the time of day is compared later.
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        switch (getTag()) {
            case "StartTime":
                SingletoneClass.getInstance().setStartTime(cal.getTime());
                break;
            case "EndTime":
                SingletoneClass.getInstance().setEndTime(cal.getTime());
                break;
            default:
                break;
        }
        // English AM/PM: RecipentListActivity parses date + " " + time as "MMM dd, yyyy hh:mm aa".
        String finalTime = new SimpleDateFormat("hh:mm aa", Locale.US).format(cal.getTime());
        Intent i = new Intent();
        // Receivers listen for this action; the extra holds the "hh:mm aa" text.
        i.setAction("pickedIsTime");
        i.putExtra("dataAndTimeFromPicker", finalTime);
        getActivity().sendBroadcast(i);
    }
}
