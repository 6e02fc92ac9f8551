/*
 * Binds OnboardingActivity's pager and skip button and sends skip taps to onSkipClick. unbind
 * clears both fields, removes the listener, and can run only once.
 */
package cz.nordevio.tetadrugstore.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class OnboardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnboardingActivity target;

  private View skipView;

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // One lookup serves both the bntSkip field and the click handler. castView then checks that
    // the view is a Button and fails with the field description if not.
    view = Utils.findRequiredView(source, R.id.bntSkip, "field 'bntSkip' and method 'onSkipClick'");
    target.bntSkip = Utils.castView(view, R.id.bntSkip, "field 'bntSkip'", Button.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.bntSkip = null;

    skipView.setOnClickListener(null);
    skipView = null;

    super.unbind();
  }
}
