/*
 * Logs a user in through the API in stages. The login call returns a token and a customer id. The
 * customer and their cards are then fetched with a bearer header and combined with zip. The user,
 * with a card attached, is stored in the session together with the token and the email, and then
 * the home screen opens.
 */
package presenter;

import androidx.core.util.Pair;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.api.TetaApi;
import cz.nordevio.tetadrugstore.model.TranslateException;
import cz.nordevio.tetadrugstore.model.v2.user.LoginRequest;
import cz.nordevio.tetadrugstore.model.v2.user.UserCard;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import session.AppSession;

import view.LoginView;

/**
 * Přihlášení: token, zákazník a jeho první karta se uloží do session.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public String getLastEmail() {
        return AppSession.getInstance().getLastEmail();
    }

    public void login(String email, String password) {
        TetaApi api = ApiClient.get();
        view.setLoading(true);
        disposables.add(api.login(new LoginRequest(email, password))
                .flatMap(login -> {
                    // Both follow-up calls send the same header built from the login token.
                    String auth = "Bearer " + login.getToken();
                    // zip waits for one result from each call and fails if either call fails, so
                    // an error loading the cards fails the whole login.
                    return Observable.zip(api.getCustomer(login.getCustomerId(), auth),
                            api.getCustomerCards(login.getCustomerId(), auth), (user, cards) -> {
                                List<UserCard> list = cards.getHydraMember();
                                // The first card is used; a null or empty list leaves the user
                                // without a card.
                                user.setCard(list == null || list.isEmpty() ? null : list.get(0));
                                return Pair.create(user, login.getToken());
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logged -> {
                    view.setLoading(false);
                    AppSession.getInstance().login(logged.first, logged.second);
                    // The email is saved only after a successful login; getLastEmail reads it back
                    // later.
                    AppSession.getInstance().setLastEmail(email);
                    view.openHome();
                }, error -> {
                    view.setLoading(false);
                    // Anonymous subclass that maps the 401 code to the wrong-credentials string
                    // and leaves every other code to the base translation.
                    view.showErrorMessage(new TranslateException(error) {
                        @Override
                        protected int getTranslation(int code) {
                            // 401: špatný e-mail nebo heslo
                            return code == 401 ? R.string.login_wrong_credentials : super.getTranslation(code);
                        }
                    }.getTranslation());
                }));
    }
}
