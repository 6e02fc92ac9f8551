/*
 * Binds the user label, toolbar logo and bottom navigation of HomeActivity and sends label clicks
 * to onUserHeaderClick through a debouncing listener; unbind clears these fields and removes that
 * listener before the parent's views are cleared.
 */
package cz.nordevio.tetadrugstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.nordevio.tetadrugstore.R;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  private View userLabelView;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvUserLabel, "field 'tvUserLabel' and method 'onUserHeaderClick'");
    target.tvUserLabel = Utils.castView(view, R.id.tvUserLabel, "field 'tvUserLabel'", TextView.class);
    // The label view is kept in its own field so unbind can remove its click listener after the
    // target field has been nulled.
    userLabelView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls the presenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHeaderClick();
      }
    });
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbarLogo, "field 'toolbarLogo'", ImageView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserLabel = null;
    target.toolbarLogo = null;
    target.bottomNavigation = null;

    userLabelView.setOnClickListener(null);
    userLabelView = null;

    super.unbind();
  }
}
