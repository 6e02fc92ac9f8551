/*
 * Wires LoginActivity to its layout. The constructor finds the email and password input layouts
 * and four buttons in the source view. It gives each button a click listener that forwards to one
 * of the activity's handler methods. The activity has no fields for the buttons, so the binding
 * keeps its own references, and unbind uses them to detach the listeners. A binding can be unbound
 * only once.
 */
package cz.nordevio.tetadrugstore.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import cz.nordevio.tetadrugstore.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind finds null and throws.
   */
  private LoginActivity target;

  private View loginView;

  private View recoveryView;

  private View clubRegisterView;

  private View activateAccountView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.text_input_email, "field 'textInputEmail'", TextInputLayout.class);
    target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'textInputPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    loginView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap gives one
    // onLoginClick call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgot, "method 'onRecoveryClick'");
    recoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecoveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClubRegisterClick'");
    clubRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClubRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'onActivateAccountClick'");
    activateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateAccountClick();
      }
    });
  }

  /**
   * Clears the activity's fields and detaches every listener before the base binding releases its
   * own views. The listeners capture target, so if they stayed attached the views would keep the
   * activity reachable.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputEmail = null;
    target.textInputPassword = null;

    loginView.setOnClickListener(null);
    loginView = null;
    recoveryView.setOnClickListener(null);
    recoveryView = null;
    clubRegisterView.setOnClickListener(null);
    clubRegisterView = null;
    activateAccountView.setOnClickListener(null);
    activateAccountView = null;

    super.unbind();
  }
}
