/*
 * Binding that exposes no views; its constructor just passes the component and root view to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentContactsBinding extends ViewDataBinding {

    public FragmentContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
