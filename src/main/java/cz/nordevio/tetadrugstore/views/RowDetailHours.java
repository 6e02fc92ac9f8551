/*
 * Compound row that shows one weekday's opening hours. It inflates detail_row_hours, labels the
 * row with a Czech day name, and fills the start, end and pause fields with times cut at their
 * last colon.
 */
package cz.nordevio.tetadrugstore.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.R;

public class RowDetailHours extends LinearLayout {
    public TextView start;
    public TextView end;
    public TextView divider;
    public TextView label;
    public TextView pauseStart;
    public TextView pauseEnd;
    /**
     * The array is indexed from 0 with Monday first; the constructor maps its 1-based day onto it.
     */
    public static String[] DAYS = {"Pondělí:", "Úterý:","Středa:", "Čtvrtek:", "Pátek:", "Sobota:", "Neděle:"};

    Context ctx;

    public RowDetailHours(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        init();
    }

    public RowDetailHours(Context context, String start, String end, String pauseFrom, String pauseTo, int day) {
        super(context);
        ctx = context;
        init();
        // Day 1 gives "Pondělí:" and day 7 gives "Neděle:"; values outside 1 to 7 throw
        // ArrayIndexOutOfBoundsException.
        label.setText(DAYS[day-1]); //day is 1-based, 1 is Monday
        this.start.setText(removeLastPart(start));
        this.end.setText(removeLastPart(end));
        this.pauseStart.setText(removeLastPart(pauseFrom));
        this.pauseEnd.setText(removeLastPart(pauseTo));

        //hide dash if there is no end
        if(this.end.getText().toString().length() == 0) {
            // INVISIBLE hides the dash but keeps its space in the layout.
            divider.setVisibility(View.INVISIBLE);
        }

    }

    void init() {
        inflate(ctx, R.layout.detail_row_hours, this);

        start = (TextView)findViewById(R.id.start);
        end = (TextView) findViewById(R.id.end);
        label = (TextView) findViewById(R.id.label);
        pauseStart = (TextView) findViewById(R.id.pauseStart);
        pauseEnd = (TextView) findViewById(R.id.pauseEnd);
        pauseEnd = (TextView) findViewById(R.id.pauseEnd);
        divider = (TextView) findViewById(R.id.divider);
    }

    //opening hours end = 19:00:00 (we need to remove last part) view 19:00
    String removeLastPart (String text) {
        // Null, empty or colon-free input yields an empty string. Only the text after the last
        // colon is cut, so "19:00:00" becomes "19:00", but "19:00" would become "19".
        String newstr = "";
        if(text != null && text.length() > 0) {
            int index = text.lastIndexOf(":");
            if(index != -1) { //odstranim posledni dve 00
                newstr = text.substring(0,index);
            }
        }
        return newstr;
    }
}
