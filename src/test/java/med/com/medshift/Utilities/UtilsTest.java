/*
 * Checks the date helpers of Utils against fixed inputs with the default time zone and locale
 * pinned. Each test builds expected instants with the millis helper under the same defaults. The
 * order in @Before and @After saves the JVM defaults first and restores them after each test, so
 * other tests keep their own zone and locale.
 */
package med.com.medshift.Utilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import med.com.medshift.requests.model.DateWeekModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilsTest {
    private TimeZone zone;
    private Locale locale;

    /**
     * Outputs depend on the default zone and locale; Tokyo has no daylight saving, so each
     * expected instant has a single local time.
     */
    @Before
    public void fixZoneAndLocale() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        Locale.setDefault(Locale.US);
    }

    /**
     * Restores the JVM-wide defaults, which would otherwise leak into later tests in the same
     * process.
     */
    @After
    public void restoreZoneAndLocale() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /**
     * Gives the instant of a local wall-clock time in the pinned zone.
     */
    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so results compare exactly with what Utils
        // produces.
        cal.clear();
        // Calendar months are zero-based, hence month - 1.
        cal.set(year, month - 1, day, hour, minute);
        return cal.getTimeInMillis();
    }

    /**
     * The first flag picks date or time; the third picks picker text to API form (true) or API
     * form to display (false).
     */
    @Test
    public void fortmattedDateConvertsEachOfItsFourModes() {
        // Picker date text becomes a "yyyy-MM-dd" API date; picker time text becomes a 24-hour
        // "HH:mm:ss" time, with 12 PM as 12 and 12 AM as 00.
        assertEquals("2021-03-05", Utils.fortmattedDate(true, "Mar 05, 2021", true, false));
        assertEquals("13:30:00", Utils.fortmattedDate(false, "Mar 05, 2021 01:30 PM", true, false));
        assertEquals("12:00:00", Utils.fortmattedDate(false, "Mar 05, 2021 12:00 PM", true, false));
        assertEquals("00:15:00", Utils.fortmattedDate(false, "Mar 05, 2021 12:15 AM", true, false));
        assertEquals("Fri, Mar 05", Utils.fortmattedDate(true, "2021-03-05", false, false));
        // the back end sends 24-hour times
        assertEquals("05:00 PM", Utils.fortmattedDate(false, "17:00:00", false, false).trim());
        // The reverse mode maps 12:30:00 to 12:30 PM and 00:15:00 to 12:15 AM.
        assertEquals("12:30 PM", Utils.fortmattedDate(false, "12:30:00", false, false).trim());
        assertEquals("12:15 AM", Utils.fortmattedDate(false, "00:15:00", false, false).trim());

        // Input in the wrong shape for the chosen mode gives "" rather than an exception.
        assertEquals("", Utils.fortmattedDate(true, "05-03-2021", true, false));
        assertEquals("", Utils.fortmattedDate(false, "Mar 05, 2021", true, false));
        assertEquals("", Utils.fortmattedDate(true, "Mar 05, 2021", false, false));
        assertEquals("", Utils.fortmattedDate(false, "soon", false, false));
    }

    /**
     * Inputs join date and time with " , "; labels use a dot between hours and minutes.
     */
    @Test
    public void timeDiffrenceBuildsHourlyLabelsEndingWithTheEnd() {
        assertEquals(Arrays.asList("09.00 AM", "11.00 AM"),
                Utils.timeDiffrence("2021-03-05 , 09:00:00", "2021-03-05 , 11:00:00"));
        // at most four hourly steps are kept, then the end
        assertEquals(Arrays.asList("09.00 AM", "11.00 AM", "12.00 PM", "01.00 PM", "05.00 PM"),
                Utils.timeDiffrence("2021-03-05 , 09:00:00", "2021-03-05 , 17:00:00"));
        // a trailing noon label is dropped
        assertEquals(Arrays.asList("08.00 AM", "10.00 AM", "11.00 AM", "02.00 PM"),
                Utils.timeDiffrence("2021-03-05 , 08:00:00", "2021-03-05 , 14:00:00"));
        // Equal start and end give a single label.
        assertEquals(Arrays.asList("09.00 AM"),
                Utils.timeDiffrence("2021-03-05 , 09:00:00", "2021-03-05 , 09:00:00"));
    }

    @Test
    public void datesListsThisMonthAndTheNextKeepingTheTimeOfDay() {
        // Input is mid-month at 14:30; the list starts at the first of that month.
        List<DateWeekModel> dates = Utils.dates(millis(2021, 2, 10, 14, 30));
        // 28 days plus 31 days gives 59 entries, index 0 to 58.
        assertEquals(28 + 31, dates.size());
        assertEquals("01", dates.get(0).getDate());
        assertEquals("Mon", dates.get(0).getWeek());
        // Each entry keeps the input's 14:30 time of day.
        assertEquals(millis(2021, 2, 1, 14, 30), dates.get(0).getDateMilliSecs());
        assertEquals("28", dates.get(27).getDate());
        // Index 28 is the first day of the next month, because the first month has 28 days.
        assertEquals("01", dates.get(28).getDate());
        assertEquals("Mon", dates.get(28).getWeek());
        assertEquals(millis(2021, 3, 1, 14, 30), dates.get(28).getDateMilliSecs());
        // Index 58 is the last day of the second month.
        assertEquals(millis(2021, 3, 31, 14, 30), dates.get(58).getDateMilliSecs());
    }

    @Test
    public void millisecondsBecomeLocalDateAndTwelveHourTime() {
        // 00:30 in Tokyo is still the day before in UTC
        assertEquals("05-03-2021", Utils.millisecToDateConverter(millis(2021, 3, 5, 0, 30)));
        // Midnight hour reads as 12 on the 12-hour clock.
        assertEquals("12.30 AM", Utils.millisecToTimeConverter(millis(2021, 3, 5, 0, 30)));
        assertEquals("01.05 PM", Utils.millisecToTimeConverter(millis(2021, 3, 5, 13, 5)));
    }

    /**
     * dateConverter turns picker text "year/month/day" with unpadded parts into display text that
     * fortmattedDate then turns into the API date.
     */
    @Test
    public void pickedDateIsShownAndSentAsApiDate() {
        assertEquals("Mar 05, 2021", Utils.dateConverter("2021/3/5"));
        assertEquals("2021-03-05", Utils.fortmattedDate(true, Utils.dateConverter("2021/3/5"), true, false));
        // Text not in the picker shape gives "".
        assertEquals("", Utils.dateConverter("25-12-2021"));
    }

    /**
     * Parses full picker date-time text into a Date in the default zone.
     */
    @Test
    public void fortmattedDateTimeParsesPickedTextOrGivesNull() {
        assertEquals(millis(2021, 3, 5, 13, 30), Utils.fortmattedDateTime("Mar 05, 2021 01:30 PM").getTime());
        // 12:00 PM is later than 11:00 AM, so PM noon is hour 12.
        assertTrue(Utils.fortmattedDateTime("Mar 05, 2021 12:00 PM").after(Utils.fortmattedDateTime("Mar 05, 2021 11:00 AM")));
        // 12:30 AM is earlier than 01:00 AM, so 12 AM is hour 0.
        assertFalse(Utils.fortmattedDateTime("Mar 05, 2021 12:30 AM").after(Utils.fortmattedDateTime("Mar 05, 2021 01:00 AM")));
        // Text without a time part gives null.
        assertNull(Utils.fortmattedDateTime("Mar 05, 2021"));
    }
}
