/*
 * Binding that looks up a login button plus the login and card views by id in the root once, at
 * construction. The login and card views are typed only as View, not as a subtype.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.nordevio.tetadrugstore.R;

public class ViewHomepageCardBinding extends ViewDataBinding {

    public final Button loginButton;
    public final View loginView;
    public final View cardView;

    public ViewHomepageCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        loginButton = root.findViewById(R.id.login_button);
        loginView = root.findViewById(R.id.login_view);
        cardView = root.findViewById(R.id.card_view);
    }
}
