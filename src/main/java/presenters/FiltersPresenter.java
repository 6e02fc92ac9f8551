/*
 * Holds the filter selection in one static FilterConfig, which setConfig must fill before any
 * other method reads it. The filter screens change it through this class: offer types and brands
 * as lists of selected items, the valid date as a single value. Lists loaded from the API become
 * checkable rows whose checked state mirrors the selection. The brand and date summary rows are
 * rebuilt from the config each time they are shown. The static screen field lets a presenter with
 * no filter screen of its own refresh the visible one.
 */
package presenters;

import android.text.TextUtils;

import contracts.FiltersView;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.AdapterItem;
import cz.nordevio.tetadrugstore.model.RowItem;
import cz.nordevio.tetadrugstore.model.enums.RowItemType;
import cz.nordevio.tetadrugstore.model.v2.BaseApiResponse;
import cz.nordevio.tetadrugstore.model.v2.action.ActionFilter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import models.FilterConfig;

import presenter.BasePresenter;

/**
 * Upravuje sdílené nastavení filtru; obrazovky filtru i aktivita mají každá svůj presenter nad
 * stejným statickým nastavením.
 */
public class FiltersPresenter extends BasePresenter<FiltersView> {

    /**
     * Static, so every presenter instance reads and writes the same selection; null until
     * setConfig is called.
     */
    private static FilterConfig config;
    /**
     * Zobrazená obrazovka filtru, aby ji obnovil i presenter aktivity (datum z dialogu).
     */
    private static FiltersView screen;

    public static void setConfig(FilterConfig config) {
        FiltersPresenter.config = config;
    }

    public FilterConfig getConfig() {
        return config;
    }

    @Override
    public void attachView(FiltersView view) {
        super.attachView(view);
        // The last attached view wins and replaces any screen attached earlier.
        screen = view;
    }

    @Override
    public void detachView() {
        // Cleared only when the leaving view is still the registered one, so detaching an older
        // screen after a newer one attached keeps the newer.
        if (screen == view) {
            screen = null;
        }
        super.detachView();
    }

    public void setValidDate(Date date) {
        config.setValidDate(date);
        // Refreshes screen rather than view, because the presenter that sets the date may have no
        // filter screen attached.
        if (screen != null) {
            screen.showOtherFilters(otherFilters());
        }
    }

    public AdapterItem<Boolean> getClubOffersFilter() {
        return config.getClubOffers();
    }

    public void updateFilter(ActionFilter.ActionFilterItem item, Boolean checked) {
        update(config.getOfferTypes(), item, checked);
    }

    public void updateBrand(ActionFilter.ActionFilterItem item, Boolean checked) {
        update(config.getBrands(), item, checked);
    }

    private static void update(List<ActionFilter.ActionFilterItem> selected, ActionFilter.ActionFilterItem item, boolean checked) {
        // Removing first keeps a single copy, found by the item's equals; checking an item that is
        // already selected moves it to the end of the list.
        selected.remove(item);
        if (checked) {
            selected.add(item);
        }
    }

    public void loadOfferTypes() {
        // chyba sítě nechá seznam, jak je
        disposables.add(checkable(ApiClient.get().getOfferTypes(), config.getOfferTypes())
                .subscribe(items -> view.showOfferTypes(items, otherFilters()), e -> { }));
    }

    /**
     * Značky k zaškrtnutí, vybrané zaškrtnuté.
     */
    public Observable<List<AdapterItem<ActionFilter.ActionFilterItem>>> loadBrands() {
        // The selected list is read when the stream is built, not when the response arrives.
        return checkable(ApiClient.get().getBrands(), config.getBrands());
    }

    private static Observable<List<AdapterItem<ActionFilter.ActionFilterItem>>> checkable(
            Observable<BaseApiResponse<List<ActionFilter.ActionFilterItem>>> source, List<ActionFilter.ActionFilterItem> selected) {
        return source.map(response -> {
            List<AdapterItem<ActionFilter.ActionFilterItem>> items = new ArrayList<>();
            for (ActionFilter.ActionFilterItem item : response.getHydraMember()) {
                // An item is checked when the selection contains it; the first argument is 0 for
                // every row.
                items.add(new AdapterItem<>(0, item).setChecked(selected.contains(item)));
            }
            return items;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void loadOtherFilters() {
        view.showOtherFilters(otherFilters());
    }

    private List<RowItem> otherFilters() {
        RowItem brands = new RowItem(R.string.filter_brands, RowItemType.FILTER_OTHERS_BRANDS);
        // Items are joined by their string form, e.g. two selected items whose strings are A and B
        // give "(A, B)".
        if (!config.getBrands().isEmpty()) {
            brands.setAdditionalText("(" + TextUtils.join(", ", config.getBrands()) + ")");
        }
        RowItem valid = new RowItem(R.string.filter_valid, RowItemType.FILTER_OTHERS_VALID);
        if (config.getValidDate() != null) {
            // Day and month without leading zeros, separated by a dot and a space; a new formatter
            // is made on each call.
            valid.setAdditionalText(new SimpleDateFormat("d. M. yyyy", Locale.US).format(config.getValidDate()));
        }
        return Arrays.asList(brands, valid);
    }

    public void loadClubOffers() {
        view.setClubOffersChecked(config.isClubOffersOnly());
    }

    public void resetFilters() {
        // Replaces the shared object for every presenter; anything still holding the old config or
        // its lists keeps the old values.
        config = new FilterConfig();
    }
}
