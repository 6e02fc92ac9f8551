/*
 * Loads one store by id on the IO thread, shows it on the main thread and keeps it so that
 * navigate and call can act on it later. Until that load succeeds, both actions do nothing, and a
 * failed load is only logged.
 */
package presenter;

import android.util.Log;

import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.v2.store.Store;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import view.StoreDetailView;

/**
 * Detail jedné prodejny: načtení, navigace k ní a volání na její telefon.
 */
public class StoreDetailPresenter extends BasePresenter<StoreDetailView> {

    private final String storeId;
    /**
     * Null until loadStore succeeds; navigate and call read it.
     */
    private Store store;

    public StoreDetailPresenter(String storeId) {
        this.storeId = storeId;
    }

    public void loadStore() {
        disposables.add(ApiClient.get().getStore(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(store -> {
                    // Stored before the view shows it, so a tap right after display already finds
                    // the store.
                    this.store = store;
                    view.showStore(store);
                }, e -> Log.w("StoreDetailPresenter", "store " + storeId, e)));
    }

    /**
     * Do načtení prodejny (a bez jejích souřadnic) nedělá nic.
     */
    public void navigate() {
        if (store != null && store.getLocation() != null) {
            view.navigateToLocation(store.getLocation());
        }
    }

    public void call() {
        if (store != null) {
            view.dialPhone(store.getPhoneNumber());
        }
    }
}
