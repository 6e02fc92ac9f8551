/*
 * Row for one opening-hour entry: a day label that takes the leftover width and a from–to time
 * text. setupOpenHour fills both and, when the entry's day is today, colours the two texts green
 * and makes them bold.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.v2.store.StoreOpeningHour;

import java.util.Calendar;

/**
 * Řádek otevírací doby: den a čas od–do; dnešní den je zvýrazněný.
 */
public class OpenHourRow extends LinearLayout {
    private final TextView dayText;
    private final TextView timeText;

    public OpenHourRow(Context context) {
        super(context);
        dayText = new TextView(context);
        timeText = new TextView(context);
        // Zero width with weight 1 lets the day label take all the space left after the time text,
        // which pushes the times to the right edge.
        addView(dayText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(timeText);
    }

    public void setupOpenHour(StoreOpeningHour openHour) {
        dayText.setText(openHour.getDay().label);
        timeText.setText(openHour.getFrom() + " – " + openHour.getTo());

        // Calendar počítá od neděle = 1, Day od pondělí = 1
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Converts the Calendar value to Day's numbering before comparing: Sunday (1) becomes 7,
        // and every other day shifts down by one, so Monday 2 becomes 1 and Saturday 7 becomes 6.
        if (openHour.getDay().calendarDay == (today == Calendar.SUNDAY ? 7 : today - 1)) {
            int color = ContextCompat.getColor(getContext(), R.color.tetaGreen);
            dayText.setTextColor(color);
            timeText.setTextColor(color);
            dayText.setTypeface(Typeface.DEFAULT_BOLD);
            timeText.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
