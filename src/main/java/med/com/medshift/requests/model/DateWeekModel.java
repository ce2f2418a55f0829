package med.com.medshift.requests.model;

/**
 * One day of the date strip: day of month, short week day and the day's time in milliseconds.
 * clicked marks the selected day.
 */
public class DateWeekModel {
    private String date;
    private String week;
    private long dateMilliSecs;
    private boolean clicked;

    public DateWeekModel(String date, String week, long dateMilliSecs) {
        this.date = date;
        this.week = week;
        this.dateMilliSecs = dateMilliSecs;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public long getDateMilliSecs() {
        return dateMilliSecs;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
