/*
 * Binding that looks up an image view and a name text view by id in the given root once, during
 * construction, and exposes both as final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;

public class ViewActionBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView name;

    public ViewActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        image = root.findViewById(R.id.image);
        name = root.findViewById(R.id.name);
    }
}
