/*
 * Static helpers that convert dates and times between the string patterns the API sends and those
 * the screens show, build the hour labels and calendar-day lists used by request screens, store
 * logged-in user fields in the "service_validation" shared preferences, and load images into views
 * through Glide. Most parsing helpers catch ParseException, print its stack trace and return their
 * default ("", null or 0) instead of throwing. Every SimpleDateFormat is created inside the call
 * that uses it, so no formatter is shared between calls. Values written by changeSeeeition go
 * through editShPreff, and getShPreff reads the same file back.
 */
package med.com.medshift.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import med.com.medshift.reg.model.LoginDetailsModel;
import med.com.medshift.requests.model.DateWeekModel;

public class Utils {

    public static String millisecToDateConverter(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * "hh" is the 12-hour clock and "aa" the AM/PM marker, so 14:05 in the device time zone prints
     * as "02.05 PM" under an English default locale.
     */
    public static  String millisecToTimeConverter(long milliSeconds) {
        Date date = new Date(milliSeconds);
        SimpleDateFormat formatter = new SimpleDateFormat("hh.mm aa");
        return formatter.format(date);
    }

    public static Date fortmattedDateTime(String isDate) {
        Date unFormattedDate = null;
            // Locale.ENGLISH fixes the month abbreviation and AM/PM text, so parsing does not
            // depend on the device language; input that does not match returns null.
            SimpleDateFormat reciveFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.ENGLISH);
            try {
                unFormattedDate = reciveFormat.parse(isDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        return unFormattedDate;
    }

    private static int twentyFour12Hrs(String time) {
        // When the input does not match "HH:mm:ss", i stays 0 and that is what the method returns.
        int i = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            final Date dateObj = sdf.parse(time);
            System.out.println(dateObj);
             i = Integer.parseInt(new SimpleDateFormat("HH:mm").format(dateObj));
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * The two flags pick one of four input/output pattern pairs. For an API date, "MMM dd, yyyy"
     * becomes "yyyy-MM-dd". For an API time, the full date-time is reduced to "HH:mm:ss". For
     * display, "yyyy-MM-dd" becomes "EE, MMM dd" and "HH:mm:ss" becomes "hh:mm aa". Unparsable
     * input yields "".
     */
    public static String fortmattedDate(boolean isDate , String rawDate,boolean isForApi,boolean isForStatusDate) {
        String printDate = "";
        SimpleDateFormat requiredFormat;
        SimpleDateFormat reciveFormat ;
        if(isForApi){
            if(isDate) {
                reciveFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                requiredFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            }else{
                // Locale.US on both sides makes the "PM" marker parse on any device, so a value
                // ending "02:30 PM" yields "14:30:00".
                requiredFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                reciveFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.US);
            }
        }else{
            if(isDate) {
                 requiredFormat = new SimpleDateFormat("EE, MMM dd", Locale.US);
                 reciveFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }else{
                // The display pattern ends with a space, so "14:30:00" becomes "02:30 PM " with
                // the trailing space kept.
                requiredFormat = new SimpleDateFormat("hh:mm aa ", Locale.US);
                reciveFormat = new SimpleDateFormat("HH:mm:ss");
            }
        }
            try {
                Date unFormattedDate = reciveFormat.parse(rawDate);
                 printDate = requiredFormat.format(unFormattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return printDate;
    }

    public static List<String>timeDiffrence (String startDateTime , String endDateTime){
        int count = 0;
        // Input needs the literal " , " between date and time, and non-lenient parsing rejects
        // out-of-range fields such as hour 25.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd , HH:mm:ss");
        formatter.setLenient(false);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate =  formatter.parse(startDateTime);
            endDate = formatter.parse(endDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startDateMilli = 0;
        long endDateMilli = 0;
        assert startDate != null;
        assert endDate != null;
        if (startDate.getTime() != 0 || endDate.getTime() != 0) {
            startDateMilli = startDate.getTime();
            if (endDate != null) {
                endDateMilli = endDate.getTime();
            } else {
                endDateMilli = 0;
            }
        }
        List<Time> intervals = new ArrayList<Time>();
        List<String> timesList = new ArrayList<>();
        Time startTime = new Time(startDateMilli);
        Time endTime = new Time(endDateMilli);
        intervals.add(startTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        // hourly steps; at most four intermediate times are kept
        while(cal.getTime().before(endTime)) {
            count++;
            cal.add(Calendar.MINUTE, 60);
            if (count < 5){
                intervals.add(new Time(cal.getTimeInMillis()));
            }
        }
        SimpleDateFormat sdf =new SimpleDateFormat("hh.mm a");
        for (Time time : intervals) {
            timesList.add(sdf.format(time));
        }
        // The list holds at most five labels, so neither size range below matches and index 1, the
        // first hourly step, is the one removed; a single-label list makes remove throw, which the
        // catch absorbs.
        int appendItem = 1;
        if (timesList.size() > 5 && timesList.size() < 7) {
            appendItem = timesList.size() - 4;
        } else if (timesList.size() > 7 && timesList.size() < 10) {
            appendItem = timesList.size() - 6;
        }
        try {
            if (timesList != null && timesList.size() != 0) {
                timesList.remove(appendItem);
            }
        } catch (Exception e) {
        e.printStackTrace();
        }
        String lastTime = timesList.get(timesList.size() - 1);
        // Only when the last label is a 12 o'clock one is the first occurrence of each of these
        // strings removed; both marker cases are listed because "a" follows the device locale.
        if (lastTime.equals("12.00 AM") || lastTime.equals("12.00 PM") || lastTime.equals("12.00 am") || lastTime.equals("12.00 pm")) {
            timesList.remove("12.00 AM");
            timesList.remove("12.00 PM");
            timesList.remove("12.00 am");
            timesList.remove("12.00 pm");
        }
        // Removing then re-adding the end label makes it the last entry whatever was removed
        // above.
        timesList.remove(sdf.format(endTime));
        timesList.add(sdf.format(endTime));
        return timesList;
    }

    public static void changeSeeeition(Context context, LoginDetailsModel model) {
        // Each field uses its own editor and apply(), so the five keys are written as separate
        // asynchronous commits rather than one batch.
        editShPreff(context).putString("memberId", model.getUser().getMemberId().toString()).apply();
        editShPreff(context).putString("hospitalName", model.getUser().getHospitalAddress()).apply();
        editShPreff(context).putString("empSpecialization", model.getUser().getDepartment()).apply();
        editShPreff(context).putString("firstNAme", model.getUser().getFirstName()).apply();
        editShPreff(context).putString("lastName", model.getUser().getLastName()).apply();
    }

    /**
     * bondProperty is used as both width and height in pixels; setCompoundDrawables draws using
     * the bounds already set on the drawable, so setBounds must come first, and the image goes in
     * the left slot.
     */
    public static void settingImageBounds(Context context, TextView textView, int imageResourceId, int bondProperty , boolean needPAding ){
        Drawable img =  ContextCompat.getDrawable(context, imageResourceId);
        img.setBounds(0, 0, bondProperty, bondProperty);
        textView.setCompoundDrawables(img, null, null, null);
        if(needPAding)
        textView.setPadding(10, 5, 15, 5);
    }

    public static SharedPreferences getShPreff(Context context){
        return context.getSharedPreferences("service_validation", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor editShPreff(Context context){
        // Each call returns a new editor, so edits take effect only once apply or commit is called
        // on that same editor.
        return getShPreff(context).edit();
    }

    public static String getCurrentDate(){
        // Uses the device locale and has no comma, unlike the "MMM dd, yyyy" output of
        // dateConverter.
        return new SimpleDateFormat("MMM dd yyyy").format(Calendar.getInstance().getTime());
    }

    /**
     * Returns one entry per day of the month containing date, then one per day of the following
     * month; only DAY_OF_MONTH is changed, so each stored millis keeps the time of day of the
     * input.
     */
    public static List<DateWeekModel> dates(long date ) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int myMonth = cal.get(Calendar.MONTH);
        List<DateWeekModel> dateList = new ArrayList<>();
        while (myMonth == cal.get(Calendar.MONTH)) {
            SimpleDateFormat weekFromat = new SimpleDateFormat("EE");
            String finalWeek = weekFromat.format(cal.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            String finalDate = dateFormat.format(cal.getTime());
            DateWeekModel model = new DateWeekModel(finalDate,finalWeek,cal.getTimeInMillis());
            dateList.add(model);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // After the first loop cal already sits on day 1 of the next month, and a December input
        // rolls into January of the next year, so the second loop fills that month.
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(cal.getTimeInMillis());
        cal2.set(Calendar.DAY_OF_MONTH,1);
        int myMonth2 = cal2.get(Calendar.MONTH);
        while ((myMonth2 == cal2.get(Calendar.MONTH))) {
            SimpleDateFormat weekFromat = new SimpleDateFormat("EE");
            String finalWeek = weekFromat.format(cal2.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
            String finalDate = dateFormat.format(cal2.getTime());
            DateWeekModel model = new DateWeekModel(finalDate,finalWeek,cal2.getTimeInMillis());
            dateList.add(model);
            cal2.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dateList;
    }

    public static String getDayPrevOrNextDay(String currentDayInMillis, int customiseDay) {
        Calendar cl = GregorianCalendar.getInstance();
        // The parsed millis are replaced by the current time on the next line, so the offset
        // counts from today; the string must still be a valid long or parseLong throws
        // NumberFormatException.
        cl.setTimeInMillis(Long.parseLong(currentDayInMillis));
        cl.setTime(new Date());
        cl.add(Calendar.DATE, customiseDay);
        // Only the day of the month is returned, unpadded, so two days after the 30th of a 31-day
        // month gives "1".
        return cl.get(Calendar.DATE)+"";
    }

    public static void roundImageGlide(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, and
        // circleCropTransform crops the loaded image to a circle.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    public static void rectangleImageGlide(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Overload for local content given as a Uri rather than a URL string.
     */
    public static void rectangleImageGlide(Context context, Uri url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    public static String dateConverter(String rawFormat){
        String finalDate = "";
        try {
            // Numeric fields parse without zero padding, so a picker value with month 3 and day 5
            // gives "Mar 05, " followed by the year, the same shape the API date branch of
            // fortmattedDate parses.
            DateFormat originalFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
            Date date = originalFormat.parse(rawFormat);
            DateFormat targetFormat = new SimpleDateFormat("MMM dd, yyyy");
             finalDate = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalDate;
    }

}
