/*
 * Binding with no exposed views; it only passes the binding component and root to its
 * ViewDataBinding superclass.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFiltersBinding extends ViewDataBinding {

    public FragmentFiltersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
