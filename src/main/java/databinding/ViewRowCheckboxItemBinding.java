/*
 * Binding for a row that pairs a label text with a checkbox; both are looked up by id in the root
 * once, when the binding is constructed, and kept as final fields.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;

public class ViewRowCheckboxItemBinding extends ViewDataBinding {

    public final TextView label;
    public final CheckBox checkbox;

    public ViewRowCheckboxItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        label = root.findViewById(R.id.label);
        checkbox = root.findViewById(R.id.checkbox);
    }
}
