/*
 * Binding that looks up an image and three text views, title, validity and terms, by id under the
 * root in its constructor. The lookups run once, and an id absent from the layout leaves its field
 * null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;

public class ViewOfferBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;
    public final TextView validity;
    public final TextView terms;

    public ViewOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        validity = root.findViewById(R.id.validity);
        terms = root.findViewById(R.id.terms);
    }
}
