/*
 * Binding for a page with a progress bar and an image view, both found by id in the root once
 * during construction and exposed as final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;

public class ViewLeafletViewerPageBinding extends ViewDataBinding {

    public final ProgressBar progress;
    public final ImageView image;

    public ViewLeafletViewerPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progress = root.findViewById(R.id.progress);
        image = root.findViewById(R.id.image);
    }
}
