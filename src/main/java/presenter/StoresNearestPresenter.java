/*
 * Requests stores PAGE_SIZE at a time and passes each page's members to the view on the main
 * thread; errors are only logged. The device coordinates are added to a request only when a
 * location has been set.
 */
package presenter;

import android.location.Location;
import android.util.Log;

import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.v2.store.StoreRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import view.StoresView;

/**
 * Prodejny po stránkách seřazené podle vzdálenosti od polohy (bez polohy v pořadí serveru).
 */
public class StoresNearestPresenter extends BasePresenter<StoresView> {

    public static final int PAGE_SIZE = 5;

    /**
     * Read on each loadStores call, so a location set later applies from the next requested page
     * on.
     */
    private Location location;

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * @param page stránka od 0; stránka 0 začíná znovu a zahodí dosud nedošlé stránky
     */
    public void loadStores(int page) {
        if (page == 0) {
            // Clears the whole disposables container of this presenter, not just earlier page
            // requests.
            disposables.clear();
        }
        StoreRequest request = new StoreRequest(page).setItemsPerPage(PAGE_SIZE);
        if (location != null) {
            request.setLatitude(location.getLatitude()).setLongitude(location.getLongitude());
        }
        disposables.add(ApiClient.get().getStores(request.getPage(), request.getItemsPerPage(), request.getLocationQueryParameter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.showStores(response.getHydraMember()), e -> Log.w("StoresNearestPresenter", "stores", e)));
    }
}
