/*
 * Binding for an empty page with no view fields; it only forwards the component and root to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewLeafletViewerPageEmptyBinding extends ViewDataBinding {

    public ViewLeafletViewerPageEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
