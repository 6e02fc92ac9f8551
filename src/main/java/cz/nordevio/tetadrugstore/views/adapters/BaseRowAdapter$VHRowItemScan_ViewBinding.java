/*
 * ButterKnife binding for the scan row holder. The constructor finds the label and the scan button
 * in the row by id and writes them into the holder's fields. unbind nulls both fields, so the
 * holder no longer points at the views.
 */
package cz.nordevio.tetadrugstore.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class BaseRowAdapter$VHRowItemScan_ViewBinding implements Unbinder {
  private BaseRowAdapter.VHRowItemScan target;

  @UiThread
  public BaseRowAdapter$VHRowItemScan_ViewBinding(BaseRowAdapter.VHRowItemScan target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.fieldRowLabel, "field 'tvLabel'", TextView.class);
    // Like the label lookup, this throws if the id is missing or the view is not a Button.
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.fieldRowBtnScan, "field 'btnScan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRowAdapter.VHRowItemScan target = this.target;
    // Because target is cleared before the fields, any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.btnScan = null;
  }
}
