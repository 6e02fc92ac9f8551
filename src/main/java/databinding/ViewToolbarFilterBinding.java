/*
 * Binding exposing the count text view, found by id once in the root; ToolbarFilterView sets its
 * text and its visibility.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;

public class ViewToolbarFilterBinding extends ViewDataBinding {

    public final TextView count;

    public ViewToolbarFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        count = root.findViewById(R.id.count);
    }
}
