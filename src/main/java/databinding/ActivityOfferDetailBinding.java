/*
 * Binding class that exposes no view fields; its constructor only passes the binding component and
 * root view to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOfferDetailBinding extends ViewDataBinding {

    public ActivityOfferDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
