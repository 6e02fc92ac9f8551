/*
 * Holds one day's opening interval as time strings. It answers whether the store is open now by
 * parsing both ends with the shared time format and comparing each to the current hour and minute.
 */
package cz.nordevio.tetadrugstore.model.v2.store;

import cz.nordevio.tetadrugstore.model.Day;

import formatting.DateFormats;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

public class StoreOpeningHour {

    private Day day;
    private String from;
    private String to;

    public Day getDay() {
        return day;
    }

    public String getFrom() {
        // Keeps the first five characters, so "08:00:00" shows as "08:00"; a string shorter than
        // five characters throws.
        return from.substring(0, 5);
    }

    public String getTo() {
        return to.substring(0, 5);
    }

    public boolean isNowOpen() {
        // The current hour and minute are captured before the same calendar is reused for the
        // parsed times. The check is then from at or before now, and now at or before to, with
        // both ends inclusive.
        final Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        try {
            final DateFormat format = DateFormats.TIME_FORMAT;
            calendar.setTime(format.parse(from));
            if (!compare(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), hour, minute)) {
                return false;
            }

            calendar.setTime(format.parse(to));
            return compare(hour, minute, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean compare(final int hour1, final int minute1, final int hour2, final int minute2) {
        // True when time 1 is at or before time 2. For example, 8:30 against 8:30 is true, and
        // 9:00 against 8:59 is false.
        return (hour1 < hour2 || (hour1 == hour2 && minute1 <= minute2));
    }
}
