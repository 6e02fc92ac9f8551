/*
 * Connects OnboardingFragment to its inflated layout by looking up the background image and the
 * two text views by id and assigning them to the fragment's fields. unbind nulls the same three
 * fields and then runs the base unbind. Construction throws when any id is missing or has another
 * view type, and unbinding twice throws because the first call clears target.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class OnboardingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OnboardingFragment target;

  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.ivBackground = null;
    target.tvTitle = null;
    target.tvSubtitle = null;

    super.unbind();
  }
}
