/*
 * Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding, not served by a
 * registry): inflates a layout and asks the generated mapper for the binding of its root view.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent: the layout's root is the child just added.
        if (parent != null && attachToParent)
            view = parent.getChildAt(parent.getChildCount() - 1);
        return (T) mapper.getDataBinder(null, view, layoutId);
    }
}
