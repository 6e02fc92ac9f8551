/*
 * One opening-hours entry with from and to times as strings and a remark. isNowOpen checks the
 * current device time against that range and ignores the day.
 */
package cz.nordevio.tetadrugstore.model;

import formatting.DateFormats;

import java.text.ParseException;
import java.util.Calendar;

public class OpenHour {

    private Day day;
    private String from;
    private String remark;
    private String to;

    public Day getDay() {
        return day;
    }

    public String getFrom() {
        return from;
    }

    public String getRemark() {
        return remark;
    }

    public String getTo() {
        return to;
    }

    public boolean isNowOpen() {

        Calendar calendarCurrent = Calendar.getInstance();

        int hour = calendarCurrent.get(Calendar.HOUR_OF_DAY);
        int minute = calendarCurrent.get(Calendar.MINUTE);

        try {
            Calendar calendarFrom = Calendar.getInstance();
            // from is parsed with DateFormats.TIME_FORMAT. A parse failure is logged, and the
            // method then returns false.
            calendarFrom.setTime(DateFormats.TIME_FORMAT.parse(from));
            // If now time is after time from.
            if (compare(calendarFrom.get(Calendar.HOUR_OF_DAY), calendarFrom.get(Calendar.MINUTE), hour, minute)) {
                Calendar calendarTo = Calendar.getInstance();
                calendarTo.setTime(DateFormats.TIME_FORMAT.parse(to));
                // If now time is before time go to.
                return compare(hour, minute, calendarTo.get(Calendar.HOUR_OF_DAY), calendarTo.get(Calendar.MINUTE));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Is time A before or equal to B
     */
    private boolean compare(int hourA, int minuteA, int hourB, int minuteB) {
        return ((hourA < hourB) || ((hourA == hourB) && (minuteA <= minuteB)));
    }
}
