/*
 * Binding that exposes a single title text view, found by id in the root during construction and
 * held as a final field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;

public class ViewStoreGroupBinding extends ViewDataBinding {

    public final TextView title;

    public ViewStoreGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.title);
    }
}
