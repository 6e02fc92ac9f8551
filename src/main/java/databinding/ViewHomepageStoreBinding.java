/*
 * Binding for a store panel. It finds by id two container views, one for granted and one for
 * missing permission, buttons to find a store and to navigate, address and distance texts, and a
 * GoogleStaticMapImageView. All seven lookups run once in the constructor against the given root,
 * so each field keeps pointing at the same view for the binding's life.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.views.components.GoogleStaticMapImageView;

public class ViewHomepageStoreBinding extends ViewDataBinding {

    public final View permissionGrantedView;
    public final View permissionMissingView;
    public final Button findStoreButton;
    public final Button navigateButton;
    public final TextView addressText;
    public final TextView distanceText;
    public final GoogleStaticMapImageView mapView;

    public ViewHomepageStoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        permissionGrantedView = root.findViewById(R.id.permission_granted_view);
        permissionMissingView = root.findViewById(R.id.permission_missing_view);
        findStoreButton = root.findViewById(R.id.find_store_button);
        navigateButton = root.findViewById(R.id.navigate_button);
        addressText = root.findViewById(R.id.address_text);
        distanceText = root.findViewById(R.id.distance_text);
        // The map_view id must belong to a GoogleStaticMapImageView in the layout; any other view
        // type fails with a ClassCastException on this assignment.
        mapView = root.findViewById(R.id.map_view);
    }
}
