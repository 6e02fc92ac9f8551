/*
 * Shows sale actions in a two-column grid that loads further pages as the user scrolls, with a
 * toolbar filter button that shows how many filters are active. SalesPresenter does the loading:
 * the fragment asks it for page numbers and it calls back showActions or clearList. A new filter
 * from OfferFilterActivity returns through onActivityResult, which empties the grid and reloads
 * from page 0. The presenter is made in onViewCreated and destroyed in onDestroyView. The adapter
 * is made once in onCreate, so it outlives view recreation.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.activity.HomeActivity;
import cz.nordevio.tetadrugstore.activity.OfferFilterActivity;
import cz.nordevio.tetadrugstore.model.FrontendUrlType;
import cz.nordevio.tetadrugstore.model.v2.action.Action;
import cz.nordevio.tetadrugstore.views.components.ToolbarFilterView;

import java.util.ArrayList;
import java.util.List;

import adapters.ActionAdapter;

import models.FilterConfig;

import presenter.SalesPresenter;

import utils.EndlessScrollListener;
import utils.GridSpacingDecoration;
import utils.UrlUtils;

import view.SalesView;

/**
 * Serves as the SalesView that the presenter calls back, and as the search-box listener.
 */
public class SalesFragment extends BaseFragment implements SalesView, SearchView.OnQueryTextListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.show_leaflets)
    Button showLeaflets;

    private SalesPresenter presenter;
    /**
     * Made in onCreate, not with the view, so the loaded items stay in it while the fragment's
     * view is rebuilt.
     */
    private ActionAdapter adapter;
    /**
     * Set when the scroll listener asks for a page and cleared whenever a page of actions arrives.
     * The scroll listener asks for more only while it is false.
     */
    private boolean loading;
    private MenuItem filterMenuItem;
    /**
     * The filter menu item's action view; it stays null until the options menu is inflated, so
     * updateFilterCount checks it first.
     */
    private ToolbarFilterView filterView;


    public static SalesFragment newInstance() {

        // The bundle is empty, but the fragment still always has arguments.
        Bundle args = new Bundle();
        SalesFragment fragment = new SalesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Both null checks are needed because the menu and the presenter are made in separate
     * callbacks, and either one may come first.
     */
    private void updateFilterCount() {
        if (filterView != null && presenter != null) {
            filterView.setCount(presenter.getFilterCount());
        }
    }

    @Override
    protected void startLoading() {
        super.startLoading();

        // The user label is hidden only when the host is a HomeActivity; any other host is left
        // alone.
        FragmentActivity a = getActivity();
        if (a instanceof HomeActivity) {
            ((HomeActivity) a).setUserLabelVisible(false);
        }

    }

    @Override
    public void clearList() {
        // The adapter is only told of the change afterwards, so a full rebind with
        // notifyDataSetChanged is needed.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showActions(List<Action> actions) {
        // The flag is reset before filtering, so the scroll listener may ask again even when every
        // action on this page is a duplicate.
        loading = false;

        // predam adapteru jen polozky, ktere jeste nema
        List<Action> itemsToSet = new ArrayList<>();
        for (Action action : actions) {
            // Duplicates are found with contains on the adapter's current items, so this depends
            // on Action's equals. A page that overlaps what is already shown adds only the new
            // entries.
            if (!adapter.getItems().contains(action)) {
                itemsToSet.add(action);
            }
        }

        adapter.setItems(itemsToSet);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is handled only when parseResult gives back a filter.
        FilterConfig filter = OfferFilterActivity.parseResult(requestCode, resultCode, data);
        if (filter != null) {
            // The old items are cleared before the new filter is applied, so results from the
            // earlier filter do not stay above the filtered ones.
            clearList();
            presenter.setFilter(filter);
            presenter.loadPage(0);
        }

        // The count is refreshed even when no filter came back.
        updateFilterCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new ActionAdapter(getActivity());

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_offer, menu);
        this.filterMenuItem = menu.findItem(R.id.action_filter);
        this.filterView = (ToolbarFilterView) this.filterMenuItem.getActionView();
        if (filterView != null) {
            filterView.setVisibility(View.VISIBLE);
            // Clicking an item's custom action view does not reach onOptionsItemSelected by
            // itself, so the click is sent there by hand through onFilterClick.
            filterView.setOnClickListener(view -> onFilterClick(view));
        }
        updateFilterCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sales, container, false);
        unbinder = ButterKnife.bind(this, v);

        setLoaderVisible(true);

        return v;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view goes away; onViewCreated makes a new one each
        // time the view is built.
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The current filter is passed in, so the filter screen opens with the existing
            // choices already selected.
            OfferFilterActivity.start(this, presenter.getFilter());

            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returns false so the SearchView keeps its default handling while the user types; loading
        // happens only on submit.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Clears the grid and reloads from the first page. Returning true marks the submit as
        // handled.
        clearList();

        presenter.loadPage(0);

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateFilterCount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view must be attached before loadPage(0), because the presenter calls showActions on
        // it.
        presenter = new SalesPresenter();
        presenter.attachView(this);

        presenter.loadPage(0);

        int spacing = getResources().getDimensionPixelSize(R.dimen.recyclerview_spacing);
        int padding = getResources().getDimensionPixelSize(R.dimen.recyclerview_padding);
        // The decoration's span count of 2 must match the layout manager's 2 columns, or the
        // spacing is worked out for the wrong column.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, padding));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // No further page is asked for while one is still pending, or while fewer than
                // PAGE_SIZE items are shown. For example, a first page that came back shorter than
                // PAGE_SIZE means there is nothing more to fetch.
                if (!loading && totalItemsCount >= SalesPresenter.PAGE_SIZE) {
                    loading = true;
                    presenter.loadPage(page);
                }
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);

        showLeaflets.setOnClickListener(view1 -> openLeaflets(view1));

        // Added to disposables so that the click subscription can be disposed along with the
        // fragment's other subscriptions.
        disposables.add(adapter.getItemClicks().subscribe(action -> openActionDetail(action)));
    }

    private void onFilterClick(View view) {
        // The filter view's click goes through the same path as the toolbar item, which opens the
        // filter screen.
        onOptionsItemSelected(filterMenuItem);
    }

    private void openLeaflets(View v) {
        UrlUtils.openUrl(getActivity(), UrlUtils.getUrl(FrontendUrlType.LEAFLET));
    }
}
