/*
 * Binding class without view fields; the constructor only forwards the binding component and root
 * view to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFilterChecklistBinding extends ViewDataBinding {

    public FragmentFilterChecklistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
