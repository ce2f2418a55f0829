/*
 * Shows a date picker that starts at today and blocks earlier days; when a date is chosen it is
 * formatted by Utils.dateConverter and broadcast under action "pickedIstheDate" with extra
 * "dataAndTimeFromPicker", and a matching Date is stored in SingletoneClass as start or end date
 * according to the fragment's tag. The fragment must be shown with a tag, because switching on a
 * null string throws NullPointerException.
 */
package med.com.medshift.Utilities.data_time_pickers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;

public class DatePickerDialogfragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final int START_DATE = 0;
    private static final int END_DATE = 1;
    private String startOrEndDate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        startOrEndDate = this.getTag();
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), this, year, month, day);
        // The minimum is one second before now, so earlier days cannot be picked while today stays
        // selectable.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        return datePicker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker reports months 0-based; adding one makes the string use calendar months, and
        // getTime receives this 1-based value too.
        month = month + 1;
        String finalDate = Utils.dateConverter(year+"/"+month+"/"+day);
        getTime(day, month, year);
        Intent i = new Intent();
        i.setAction("pickedIstheDate");
        i.putExtra("dataAndTimeFromPicker",finalDate );
        getActivity().sendBroadcast(i);
    }

    private void getTime(int date , int month, int year) {
        // The Calendar starts at the current instant, so the stored Date keeps today's time of
        // day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, date);
        // month arrives 1-based, Calendar.MONTH is 0-based
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.YEAR, year);
        switch (getTag()) {
            case "StartDate":
                SingletoneClass.getInstance().setStartDate(cal.getTime());
                break;
            case "EndDate":
                SingletoneClass.getInstance().setEndDate(cal.getTime());
                break;
            default:
                break;
        }
    }
}
