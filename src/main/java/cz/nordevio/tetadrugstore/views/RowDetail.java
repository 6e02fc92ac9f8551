/*
 * Compound row that inflates detail_row into itself and exposes its label and value text views. It
 * can be built from XML or in code with both texts.
 */
package cz.nordevio.tetadrugstore.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.R;

public class RowDetail extends LinearLayout {
    public TextView value;
    public TextView label;

    Context ctx;

    public RowDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        init();
    }

    public RowDetail(Context context, String labeltext, String valuetext) {
        super(context);
        ctx = context;
        // init must run first, because the text view fields stay null until it finds them.
        init();
        label.setText(labeltext);
        value.setText(valuetext);
    }

    void init() {
        inflate(ctx, R.layout.detail_row, this);

        label = (TextView) findViewById(R.id.label);
        value = (TextView)findViewById(R.id.value);
    }
}
