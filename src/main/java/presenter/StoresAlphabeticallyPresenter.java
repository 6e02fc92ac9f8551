/*
 * Fetches one page of stores at the largest allowed page size and groups them by region off the
 * main thread. The view gets a map whose keys iterate in Czech alphabetical order. Within each
 * region, stores are ordered by city and, inside one city, by street, with one collator used for
 * both the keys and the sorting.
 */
package presenter;

import android.util.Log;

import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.model.v2.store.StoreRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import view.StoresAlphabeticallyView;

/**
 * Všechny prodejny rozdělené podle krajů; kraje, města i ulice v českém abecedním pořadí.
 */
public class StoresAlphabeticallyPresenter extends BasePresenter<StoresAlphabeticallyView> {

    /**
     * Compares by Czech collation rules rather than raw character codes; shared by the map
     * ordering and both list sorts.
     */
    private final Collator collator = Collator.getInstance(new Locale("cs", "CZ"));

    public void refresh() {
        StoreRequest request = new StoreRequest(0).setItemsPerPage(StoreRequest.MAX_LIMIT);
        disposables.add(ApiClient.get().getStores(request.getPage(), request.getItemsPerPage(), request.getLocationQueryParameter())
                .map(response -> group(response.getHydraMember()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stores -> view.showStores(stores), e -> Log.w("StoresAlphabetically", "stores", e)));
    }

    private Map<String, List<Store>> group(List<Store> stores) {
        // Regions that the collator judges equal fall into a single group.
        Map<String, List<Store>> groups = new TreeMap<>(collator);
        for (Store store : stores) {
            List<Store> group = groups.get(store.getRegion());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(store.getRegion(), group);
            }
            group.add(store);
        }
        Comparator<Store> byCity = (a, b) -> collator.compare(a.getCity(), b.getCity());
        // Sorting runs once per list after all stores are added; thenComparing breaks ties between
        // stores in the same city by street.
        for (List<Store> group : groups.values()) {
            group.sort(byCity.thenComparing((a, b) -> collator.compare(a.getStreet(), b.getStreet())));
        }
        return groups;
    }
}
