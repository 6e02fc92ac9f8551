/*
 * Binds RecoveryPasswordActivity's email input layout and routes reset-button taps to
 * onResetClick. unbind clears the field and the listener, and can run only once.
 */
package cz.nordevio.tetadrugstore.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import cz.nordevio.tetadrugstore.R;

public class RecoveryPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecoveryPasswordActivity target;

  /**
   * Kept because the activity has no field for the reset button, and unbind needs it to detach the
   * listener.
   */
  private View resetView;

  public RecoveryPasswordActivity_ViewBinding(final RecoveryPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.text_input_email, "field 'textInputEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onResetClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecoveryPasswordActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputEmail = null;

    resetView.setOnClickListener(null);
    resetView = null;

    super.unbind();
  }
}
