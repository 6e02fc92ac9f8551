/*
 * Toolbar filter item that inflates view_toolbar_filter into this frame through data binding and
 * keeps the binding. setCount writes the number of active filters into the badge text.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cz.nordevio.tetadrugstore.R;

import databinding.ViewToolbarFilterBinding;

/**
 * Položka filtru v toolbaru (action view menu_offer) s počtem aktivních filtrů.
 */
public class ToolbarFilterView extends FrameLayout {

    private final ViewToolbarFilterBinding binding;

    public ToolbarFilterView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_toolbar_filter, this, true);
    }

    /**
     * Nula filtrů počet skryje.
     */
    public void setCount(int count) {
        binding.count.setText(String.valueOf(count));
        // The text is set even for zero, but any count of zero or below hides the badge with GONE,
        // so it takes no layout space; 3 shows "3".
        binding.count.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
