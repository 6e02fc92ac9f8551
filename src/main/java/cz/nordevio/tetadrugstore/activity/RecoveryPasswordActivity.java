/*
 * Asks for an email and requests a password reset for it. The email validator is built in
 * setupToolbar, so onResetClick relies on setupToolbar having run. A click passes the field's text
 * to the presenter only when validation reports no errors. onResetSuccess shows a message and
 * opens home.
 */
package cz.nordevio.tetadrugstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import cz.nordevio.tetadrugstore.R;

import presenters.RecoveryPasswordPresenter;

import views.RecoveryPasswordView;

import validation.EmailValidator;
import validation.Validator;

public class RecoveryPasswordActivity extends BaseActivity implements RecoveryPasswordView {

    @BindView(R.id.text_input_email)
    TextInputLayout textInputEmail;

    private RecoveryPasswordPresenter presenter;
    private Validator validator;

    private void initValidator() {
        validator = new EmailValidator(textInputEmail, this);
    }

    @OnClick(R.id.btn_reset)
    public void onResetClick() {
        // Any validation result other than zero stops the request before the presenter is called.
        if (hasNoErrors()) {
            presenter.resetPassword(textInputEmail.getEditText().getText().toString());
        }
    }

    private boolean hasNoErrors() {
        return validator.validate() == 0;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setActionBarTitleRes(R.string.forgot_toolbar_title);
        initValidator();
    }

    @Override
    public void onResetSuccess() {
        showToastRes(R.string.ext_password_reset_msg);
        // Opens home after the message; this activity does not call finish.
        HomeActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_password);

        presenter = new RecoveryPasswordPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, RecoveryPasswordActivity.class));
    }

}
