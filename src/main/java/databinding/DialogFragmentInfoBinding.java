/*
 * Binding with no view fields of its own; it only hands the binding component and root to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogFragmentInfoBinding extends ViewDataBinding {

    public DialogFragmentInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
