/*
 * Main-screen presenter that reads the logged-in user from the shared session. On attach it shows
 * the current user and pushes the user again on every session change. Header clicks and the
 * account tab branch on whether a user is logged in. A scanned code is looked up on the API and
 * opened as a product page.
 */
package presenter;

import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.response.ProductDetailData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import session.AppSession;

import view.HomeView;

/**
 * Hlavní obrazovka: přihlášený uživatel v hlavičce, záložka účtu, odhlášení a naskenovaný produkt.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    private final AppSession session = AppSession.getInstance();

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
        view.setUser(session.getUser());
        // The emitted value is ignored and the user is read again from the session; the
        // subscription sits in disposables, so detachView stops these updates.
        disposables.add(session.getUserChanges().subscribe(logged -> this.view.setUser(session.getUser())));
    }

    public void handleUserHeaderClick() {
        if (session.getUser() == null) {
            view.openLogin();
        } else {
            view.showLogoutDialog();
        }
    }

    public void openAccount() {
        if (session.getUser() == null) {
            view.showUnloggedCard();
        } else {
            view.showLoggedCard();
        }
    }

    public void logout() {
        session.logout();
    }

    /**
     * Najde produkt podle naskenovaného EAN a otevře jeho stránku v e-shopu.
     */
    public void processScanResult(String ean) {
        view.setLoading(true);
        // The request runs on an io thread and the result comes back on the main thread, where the
        // view methods are called.
        disposables.add(ApiClient.get().searchProducts(ean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.setLoading(false);
                    ProductDetailData product = response.getMainProduct();
                    // A response without a main product counts as not found and shows the default
                    // error.
                    if (product == null) {
                        view.showDefaultError();
                    } else {
                        view.openUrl(product.getProductDetailUrl());
                    }
                }, error -> {
                    // Loading is also switched off on failure, so the indicator never stays on.
                    view.setLoading(false);
                    view.handleError(error);
                }));
    }
}
