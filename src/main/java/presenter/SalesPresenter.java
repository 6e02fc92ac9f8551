/*
 * Loads one page of actions at a time using the current filter. It builds an ActionRequest,
 * formats its date as yyyy-MM-dd, calls the API off the main thread, and hands the returned items
 * to the view.
 */
package presenter;

import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.v2.action.ActionRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.FilterConfig;

import view.SalesView;

/**
 * Načítá akce po stránkách s aktuálním filtrem.
 */
public class SalesPresenter extends BasePresenter<SalesView> {

    public static final int PAGE_SIZE = 12;

    private FilterConfig filter = new FilterConfig();

    /**
     * @param page stránka od 0
     */
    public void loadPage(int page) {
        ActionRequest request = new ActionRequest(page).setItemsPerPage(PAGE_SIZE).setFilter(filter);
        // Locale.US keeps the date digits ASCII on any device locale; a null date is passed on as
        // null.
        String date = request.getDate() == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(request.getDate());
        disposables.add(ApiClient.get()
                .getActions(request.getPage(), request.getItemsPerPage(), date, request.isClub(), request.getTypesCodes(), request.getBrandCodes())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // chyba sítě nechá seznam, jak je
                .subscribe(response -> view.showActions(response.getHydraMember()), e -> { }));
    }

    public FilterConfig getFilter() {
        return filter;
    }

    public void setFilter(FilterConfig filter) {
        // Replaces the whole filter object; only later loadPage calls use it.
        this.filter = filter;
    }

    /**
     * Badge number for the toolbar, taken straight from FilterConfig.getCount.
     */
    public int getFilterCount() {
        return filter.getCount();
    }
}
