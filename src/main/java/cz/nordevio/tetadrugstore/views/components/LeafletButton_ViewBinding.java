/*
 * ButterKnife binding for LeafletButton. It finds the leaflet button, stores it in the button's
 * field and attaches a click listener that calls onLeafletClick. unbind removes both again.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class LeafletButton_ViewBinding implements Unbinder {
  private LeafletButton target;

  /**
   * Kept separately so that unbind can remove the click listener after the target field is
   * cleared.
   */
  private View btnShowLeafletsView;

  @UiThread
  public LeafletButton_ViewBinding(LeafletButton target) {
    this(target, target);
  }

  @UiThread
  public LeafletButton_ViewBinding(final LeafletButton target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leaflet_showLeaflets, "field 'btnShowLeaflets' and method 'onLeafletClick'");
    target.btnShowLeaflets = Utils.castView(view, R.id.leaflet_showLeaflets, "field 'btnShowLeaflets'", Button.class);
    btnShowLeafletsView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls onLeafletClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeafletClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeafletButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShowLeaflets = null;

    // Detaching the listener stops its anonymous class from keeping a reference to the target
    // after unbinding.
    btnShowLeafletsView.setOnClickListener(null);
    btnShowLeafletsView = null;
  }
}
