/*
 * Binding for a store row with city, street, hours and distance text views, each found by id in
 * the given root once in the constructor and kept as a final public field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;

public class ViewStoreBinding extends ViewDataBinding {

    public final TextView city;
    public final TextView street;
    public final TextView hours;
    public final TextView distance;

    public ViewStoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        city = root.findViewById(R.id.city);
        street = root.findViewById(R.id.street);
        hours = root.findViewById(R.id.hours);
        distance = root.findViewById(R.id.distance);
    }
}
