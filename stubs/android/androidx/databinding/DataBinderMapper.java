/*
 * Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding, not served by a
 * registry): turns a layout id and its inflated root view into the layout's binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Mappers of the libraries this one builds on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
