/*
 * Checklist screen for brands in the offer filter. Once the checklist is ready, it subscribes to
 * the presenter's brand list and shows it. Each selection change goes back to the presenter as the
 * item and its new checked state.
 */
package filters;

import androidx.appcompat.app.ActionBar;
import androidx.core.util.Pair;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.fragment.BaseFragment;
import cz.nordevio.tetadrugstore.fragment.FilterCheckListFragment;
import cz.nordevio.tetadrugstore.model.v2.action.ActionFilter;

import presenters.FiltersPresenter;

/**
 * Výběr značek do filtru nabídek.
 */
public class BrandsFilterFragment extends FilterCheckListFragment<ActionFilter.ActionFilterItem> {

    private final FiltersPresenter presenter = new FiltersPresenter();

    public static BaseFragment newInstance() {
        return new BrandsFilterFragment();
    }

    @Override
    protected void configureActionBar(ActionBar actionBar) {
        super.configureActionBar(actionBar);
        actionBar.setTitle(R.string.filter_brands);
    }

    @Override
    protected void onChecklistReady() {
        disposables.add(presenter.loadBrands().subscribe(this::showItems, e -> listener.handleError(e)));
    }

    @Override
    protected void onSelectionChanged(Pair selection) {
        // The raw Pair is cast, so first must be an ActionFilterItem and second a Boolean;
        // anything else throws a ClassCastException.
        presenter.updateBrand((ActionFilter.ActionFilterItem) selection.first, (Boolean) selection.second);
    }
}
