/*
 * Connects OfferDetailActivity's bound fields to its layout and routes taps on the close and
 * toggle buttons to close and toggleSheet. Every lookup is required, so a missing id fails at bind
 * time. unbind clears all five fields and both listeners, and can run only once.
 */
package cz.nordevio.tetadrugstore.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class OfferDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfferDetailActivity target;

  private View closeView;

  private View toggleView;

  public OfferDetailActivity_ViewBinding(final OfferDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    target.dragViewUp = Utils.findRequiredView(source, R.id.dragViewUp, "field 'dragViewUp'");
    target.dragViewDown = Utils.findRequiredView(source, R.id.dragViewDown, "field 'dragViewDown'");
    // The close button is both a field, because onSlide translates it, and a click target, so one
    // lookup fills both.
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'close'");
    target.closeButton = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The activity has no field for the toggle button, so toggleView is the only reference unbind
    // has to detach its listener.
    view = Utils.findRequiredView(source, R.id.toggleButton, "method 'toggleSheet'");
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleSheet();
      }
    });
  }

  @Override
  public void unbind() {
    OfferDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomSheet = null;
    target.dragViewUp = null;
    target.dragViewDown = null;
    target.closeButton = null;

    closeView.setOnClickListener(null);
    closeView = null;
    toggleView.setOnClickListener(null);
    toggleView = null;

    super.unbind();
  }
}
