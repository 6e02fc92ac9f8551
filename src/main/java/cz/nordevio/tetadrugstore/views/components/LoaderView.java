/*
 * Frame layout created from XML attributes that holds a single ProgressBar, sized to its own
 * content and centred within the overlay's bounds.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Překryv s indikátorem načítání přes celý obsah.
 */
public class LoaderView extends FrameLayout {

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // WRAP_CONTENT with Gravity.CENTER keeps the spinner at its natural size in the middle,
        // however large the overlay is laid out.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
