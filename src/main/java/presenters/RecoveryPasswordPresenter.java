/*
 * Sends a password reset request for an e-mail and turns the view's loading indicator on before it
 * and off on both success and failure. Errors reach the view wrapped in a TranslateException
 * subclass that gives status 404 its own message.
 */
package presenters;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.TranslateException;
import cz.nordevio.tetadrugstore.model.v2.user.password.ResetPasswordRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import presenter.BasePresenter;

import views.RecoveryPasswordView;

/**
 * Žádost o nové heslo na zadaný e-mail.
 */
public class RecoveryPasswordPresenter extends BasePresenter<RecoveryPasswordView> {

    public void resetPassword(String email) {
        view.setLoading(true);
        disposables.add(ApiClient.get().resetPassword(new ResetPasswordRequest(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    view.setLoading(false);
                    view.onResetSuccess();
                }, error -> {
                    view.setLoading(false);
                    // Codes other than 404 fall back to the base class translation, so only the
                    // unknown-account case differs from the generic handling.
                    view.handleError(new TranslateException(error) {
                        @Override
                        protected int getTranslation(int code) {
                            // 404: účet s tímto e-mailem neexistuje
                            return code == 404 ? R.string.recovery_unknown_email : super.getTranslation(code);
                        }
                    });
                }));
    }
}
