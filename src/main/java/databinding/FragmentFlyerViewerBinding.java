/*
 * Binding that declares no view fields; its constructor just forwards the component and root view
 * to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFlyerViewerBinding extends ViewDataBinding {

    public FragmentFlyerViewerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
