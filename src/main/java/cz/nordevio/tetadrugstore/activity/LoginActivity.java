/*
 * Collects email and password for sign-in: each field gets a validator with a length rule of 1 to
 * 50, and the login button passes both texts to a LoginPresenter only when both validators pass.
 * Other buttons open the activation or registration page through the URL helpers, or the password
 * recovery screen. The presenter is created before setContentView because setupToolbar, which runs
 * from there, asks it for the last email to prefill.
 */
package cz.nordevio.tetadrugstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.FrontendUrlType;

import presenter.LoginPresenter;

import utils.UrlUtils;

import validation.EditTextValidator;
import validation.LengthRule;
import validation.Validator;

import view.LoginView;

public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.text_input_email)
    TextInputLayout textInputEmail;
    @BindView(R.id.text_input_password)
    TextInputLayout textInputPassword;

    private LoginPresenter presenter;
    private Validator emailValidator;
    private Validator passwordValidator;

    /**
     * Must run after binding, since each validator wraps a bound input layout.
     */
    private void setupValidators() {
        this.emailValidator = new EditTextValidator(this.textInputEmail, new LengthRule(1, 50), this);
        this.emailValidator.setFieldName(this.getString(R.string.input_email));
        this.passwordValidator = new EditTextValidator(this.textInputPassword, new LengthRule(1, 50), this);
        this.passwordValidator.setFieldName(this.getString(R.string.input_password));
    }

    public static void start(final Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @OnClick(R.id.btn_activate)
    public void onActivateAccountClick()
    {
        UrlUtils.openUrl(this, UrlUtils.getUrl(FrontendUrlType.ACTIVATION));
    }

    @OnClick(R.id.btn_register)
    public void onClubRegisterClick()
    {
        UrlUtils.openUrl(this, UrlUtils.getUrl(FrontendUrlType.REGISTRATION));
    }

    private boolean isFormValid()
    {
        // Adding the two results instead of using && makes both validators run, so both fields are
        // checked on every attempt; the form counts as valid only when the sum is zero.
        return emailValidator.validate() + passwordValidator.validate() == 0;
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick()
    {
        String email = textInputEmail.getEditText().getText().toString();
        String password = textInputPassword.getEditText().getText().toString();
        if (isFormValid())
        {
            presenter.login(email, password);
        }
    }

    @OnClick(R.id.btn_forgot)
    public void onRecoveryClick() {
        RecoveryPasswordActivity.start(this);
    }

    @Override
    protected void setupToolbar()
    {
        super.setupToolbar();
        setActionBarTitleRes(R.string.menu_login);
        setupValidators();
        textInputPassword.setTypeface(ResourcesCompat.getFont(this, R.font.default_bold));
        // This uses presenter, which is why onCreate builds it before setContentView; a null
        // result leaves the email field as it is.
        String lastEmail = presenter.getLastEmail();
        if (lastEmail != null) {
            textInputEmail.getEditText().setText(lastEmail);
        }
    }

    @Override
    public void openHome()
    {
        HomeActivity.start(this);
    }

    @Override
    public void showErrorMessage(int msgId) {
        showToastRes(msgId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        presenter = new LoginPresenter();
        presenter.attachView(this);
        // Must come after the presenter exists, because it triggers setupToolbar.
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onDestroy()
    {
        presenter.detachView();
        super.onDestroy();
    }
}
