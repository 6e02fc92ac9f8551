/*
 * Binding that finds the recycler_view list by id in the root once, when it is constructed, and
 * exposes it as a final field.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.nordevio.tetadrugstore.R;

public class ViewCouponBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ViewCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
