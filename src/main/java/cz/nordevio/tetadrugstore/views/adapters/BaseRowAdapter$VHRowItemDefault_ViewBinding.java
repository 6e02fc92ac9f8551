/*
 * ButterKnife binding for the default row holder. The constructor finds the label view in the
 * inflated row and stores it in the holder, and unbind later clears that field again.
 */
package cz.nordevio.tetadrugstore.views.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class BaseRowAdapter$VHRowItemDefault_ViewBinding implements Unbinder {
  private BaseRowAdapter.VHRowItemDefault target;

  @UiThread
  public BaseRowAdapter$VHRowItemDefault_ViewBinding(BaseRowAdapter.VHRowItemDefault target,
      View source) {
    this.target = target;

    // Throws when the row layout has no view with this id, or when that view is not a TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.fieldRowLabel, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRowAdapter.VHRowItemDefault target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
