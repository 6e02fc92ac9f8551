/*
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding, not served by a
 * registry): the base of the binding classes, holding the layout's root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
