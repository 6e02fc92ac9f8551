/*
 * Binding exposing no views; the constructor only hands the binding component and root to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentStoresBinding extends ViewDataBinding {

    public FragmentStoresBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
