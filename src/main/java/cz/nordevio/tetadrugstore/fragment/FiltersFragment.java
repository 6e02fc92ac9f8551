/*
 * Filter screen hosted by OfferFilterActivity: two lists of filters plus a club-offers checkbox,
 * all driven by a FiltersPresenter. The presenter and both adapters are created in onCreate.
 * onViewCreated attaches the presenter, wires the click streams and the checkbox, and asks the
 * presenter to load all three sections, which come back through showOfferTypes, showOtherFilters
 * and setClubOffersChecked. Toggling an offer type or the checkbox writes straight into the
 * presenter's filter state, and tapping an other-filter row asks the activity to open that filter.
 * The confirm button goes to the activity and the reset menu action to the presenter.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.activity.OfferFilterActivity;
import cz.nordevio.tetadrugstore.model.enums.RowItemType;
import cz.nordevio.tetadrugstore.model.v2.action.ActionFilter;
import cz.nordevio.tetadrugstore.views.adapters.BaseRowAdapter;

import java.util.List;

import presenters.FiltersPresenter;

import adapters.CheckableAdapter;

import contracts.FiltersView;

public class FiltersFragment extends BaseFragment implements FiltersView {

    @BindView(R.id.offer_types)
    RecyclerView offerTypes;
    @BindView(R.id.others)
    RecyclerView others;
    @BindView(R.id.tvClubOffers)
    TextView clubOfferLabel;
    @BindView(R.id.cb_club_offers)
    AppCompatCheckBox clubOffers;

    /**
     * Set only in onAttach when the host is an OfferFilterActivity; otherwise it stays null and
     * the guarded handlers do nothing.
     */
    private OfferFilterActivity activity;
    private FiltersPresenter presenter;

    private CheckableAdapter offerTypeAdapter;
    private BaseRowAdapter othersAdapter;

    public static FiltersFragment newInstance() {
        Bundle args = new Bundle();
        FiltersFragment filterFragment = new FiltersFragment();
        filterFragment.setArguments(args);
        return filterFragment;
    }

    /**
     * Tapping a row in the others list hands its type to activity.openFilter.
     */
    private void onRowItemSelected(RowItemType itemType) {

        if (activity != null) {
            activity.openFilter(itemType);
        }
    }

    /**
     * The Pair from the checkable adapter carries the filter item first and its new checked state
     * second; both are cast before reaching the presenter.
     */
    private void onFilterChanged(Pair selection){
        if (activity != null) {
            presenter.updateFilter((ActionFilter.ActionFilterItem) selection.first, (Boolean) selection.second);
        }
    }

    /**
     * Clicks on the row around the label are forwarded as a checkbox click, so the whole row
     * toggles the checkbox and fires onClubOffersCheckedChange.
     */
    private void onClubOfferLabelClick(View view) {

        clubOffers.performClick();
    }

    /**
     * Writes the new state into the presenter's club-offers filter object.
     */
    private void onClubOffersCheckedChange(CompoundButton compoundButton, boolean checked) {
        if (activity != null) {
            presenter.getClubOffersFilter().setChecked(checked);
        }
    }




    /**
     * Reloads all three sections; used on first display and after a reset.
     */
    private void refreshFilters() {
        presenter.loadOfferTypes();
        presenter.loadOtherFilters();
        presenter.loadClubOffers();
    }

    /// view

    @Override
    public void showOfferTypes(List offerFilterItems, List otherFilters) {
        offerTypeAdapter.setItems(offerFilterItems);

    }

    @Override
    public void showOtherFilters(List items) {
        othersAdapter.setItems(items);

    }
    @Override
    public void setClubOffersChecked(boolean checked) {
        // If the state actually changes, setChecked notifies the listener set in onViewCreated, so
        // the same value is written back into the presenter's club filter.
        clubOffers.setChecked(checked);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OfferFilterActivity) {
            this.activity = (OfferFilterActivity) context;
        }
    }

    @OnClick(R.id.confirm_button)
    public void onConfirmClick() {
        if (activity != null) {
            activity.returnResult();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new FiltersPresenter();
        offerTypeAdapter = new CheckableAdapter();
        othersAdapter = new BaseRowAdapter();

        // Required for onCreateOptionsMenu to be called, which adds the reset action.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filters, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached here so the presenter no longer reports into this view once its widgets go
        // away.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Reset clears the presenter's filters and then reloads every section, so the lists and
        // checkbox show the reset state.
        if (id == R.id.action_reset) {
            presenter.resetFilters();

            refreshFilters();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The action bar is only changed for AppCompat hosts that have one.
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_filters_up);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(R.string.filter_screen_title);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView detaches it, so a view recreated from the back stack attaches again
        presenter.attachView(this);

        // Both click streams are subscribed on each view creation and kept in disposables.
        disposables.add(offerTypeAdapter.getItemClicks().subscribe(selection -> onFilterChanged(selection)));
        disposables.add(othersAdapter.getTypeClicks().subscribe(type -> onRowItemSelected(type)));


        clubOfferLabel.setText(R.string.filter_club_offers);
        // The label's parent acts as the clickable row; see onClubOfferLabelClick.
        View clubOffersParent = (View) clubOfferLabel.getParent();
        clubOffersParent.setOnClickListener(this::onClubOfferLabelClick);
        clubOffers.setOnCheckedChangeListener(this::onClubOffersCheckedChange);


        // A single decoration instance is shared by both lists below.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_row));

        offerTypes.setLayoutManager(new LinearLayoutManager(getContext()));
        offerTypes.setAdapter(offerTypeAdapter);
        offerTypes.addItemDecoration(itemDecoration);

        others.setLayoutManager(new LinearLayoutManager(getContext()));
        others.setAdapter(othersAdapter);
        others.addItemDecoration(itemDecoration);
        // Loading starts only after the adapters are attached and the presenter has this view, so
        // the results have somewhere to go.
        refreshFilters();
    }



}
