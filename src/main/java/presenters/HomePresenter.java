/*
 * Serves the home tab. While a view is attached, it refreshes the shown user on every login or
 * logout. For each new location it sends two independent requests: the first returned store
 * becomes the selected store, and the homepage actions are loaded. Each answer is applied on the
 * main thread; a failing request is logged and does not affect the other.
 */
package presenters;

import android.location.Location;
import android.util.Log;

import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.model.v2.store.StoreRequest;

import contracts.HomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import presenter.BasePresenter;

import session.AppSession;

/**
 * Data domovské záložky: nejbližší prodejna k poloze, přihlášený uživatel a akce pro úvodní stránku.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    private static final String TAG = "HomePresenter";

    /**
     * Last store shown; kept after an empty response and null until the first non-empty one.
     */
    private Store selectedStore;

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
        // The emitted flag is ignored and the current user is read from the session instead. The
        // subject only delivers changes made after subscribing, so the user present at attach time
        // is not pushed here.
        disposables.add(AppSession.getInstance().getUserChanges().subscribe(logged -> this.view.updateUser(AppSession.getInstance().getUser())));
    }

    public Store getSelectedStore() {
        return selectedStore;
    }

    /**
     * Načte prodejnu nejbližší k poloze a akce úvodní stránky. Chyby jen zapíše do logu, záložka
     * zůstane bez dat.
     */
    public void updateLocation(Location location) {
        StoreRequest request = new StoreRequest(1, 1, location.getLongitude(), location.getLatitude());
        disposables.add(ApiClient.get().getStores(request.getPage(), request.getItemsPerPage(), request.getLocationQueryParameter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!response.getHydraMember().isEmpty()) {
                        selectedStore = response.getHydraMember().get(0);
                        view.showStore(selectedStore);
                    }
                }, e -> Log.w(TAG, "store", e)));

        disposables.add(ApiClient.get().getHomepageActions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clearing first keeps repeated location updates from stacking actions in the
                    // list.
                    view.clearActions();
                    view.showActions(response.getHydraMember());
                }, e -> Log.w(TAG, "actions", e)));
    }
}
