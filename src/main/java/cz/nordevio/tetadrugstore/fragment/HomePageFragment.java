/*
 * Home screen showing the selected store, the user's card and loyalty panels, and a two-column
 * grid of actions, fed by a HomePresenter. onViewCreated builds and attaches a new presenter,
 * shows the current session user, and passes the last known or default location to the presenter.
 * It then sets up the grid and wires the panel clicks, and the presenter reports back through
 * showStore, clearActions and showActions. Clicks start login, switch HomeActivity tabs, start
 * navigation to the selected store, or open an action's detail. onDestroyView detaches the
 * presenter, and the next view creation replaces it.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.activity.HomeActivity;
import cz.nordevio.tetadrugstore.activity.LoginActivity;
import cz.nordevio.tetadrugstore.model.INavigationHandler;
import cz.nordevio.tetadrugstore.model.TetaLocation;
import cz.nordevio.tetadrugstore.model.v2.action.Action;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.model.v2.user.User;
import cz.nordevio.tetadrugstore.views.components.HomepageCard;
import cz.nordevio.tetadrugstore.views.components.HomepageLoyalty;
import cz.nordevio.tetadrugstore.views.components.HomepageStore;

import java.util.List;

import handler.StoreNavigator;

import session.AppSession;

import presenters.HomePresenter;

import contracts.HomeView;

import adapters.ActionAdapter;

import utils.DialogUtils;
import utils.GridSpacingDecoration;
import utils.LocationUtils;

public class HomePageFragment extends BaseFragment implements HomeView {

    @BindView(R.id.storeView)
    HomepageStore storeView;
    @BindView(R.id.cardView)
    HomepageCard cardView;
    @BindView(R.id.loyaltyView)
    HomepageLoyalty loyaltyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created once with the fragment and used only by navigateToStore.
     */
    private final INavigationHandler navigationHandler = new StoreNavigator();



    /**
     * Recreated in every onViewCreated; null until the first view exists.
     */
    private HomePresenter presenter;
    private ActionAdapter actionAdapter;

    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void onLogInClick(View view) {
        LoginActivity.start(getContext());
    }

    private void onCardClick(View view) {
        // Card taps select the host's home tab.
        openHomeTab();
    }

    private void onLoyaltyLogInClick(View view) {
         LoginActivity.start(getContext());
    }

    private void onFindStoreClick(View view) {
        openStoresTab();
    }

    private void onNavigateClick(View view) {
        navigateToStore();
    }

    /**
     * Does nothing without a selected store; any exception from starting navigation is shown as an
     * error dialog instead of propagating.
     */
    private void navigateToStore() {
        Store store = presenter.getSelectedStore();
        if (store == null) {
            return;
        }

        TetaLocation location = store.getLocation();
        try {
            navigationHandler.startNavigation(getActivity(), location);
        } catch (Exception e) {
            DialogUtils.showError(getActivity(), null);
        }
    }



    //open new tab actions

    private void openHomeTab() {
        FragmentActivity activity = getActivity();

        // Tab switching only works inside HomeActivity; with any other host these clicks do
        // nothing.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).selectNavItem(R.id.menu_home);

        }
    }

    private void openStoresTab() {

        FragmentActivity activity = getActivity();

        if (activity instanceof HomeActivity) {
            HomeActivity a = ((HomeActivity) activity);
            a.selectNavItem(R.id.menu_stores);
            // Selects the stores tab and also shows a new StoresFragment built with true, passing
            // the two booleans to showFragment as given.
            a.showFragment(StoresFragment.newInstance(true), true, false);

        }
    }



    /// view

    @Override
    public void showStore(Store store) {
        // Skipped when the fragment is detached or its activity is closing, so a late result does
        // not touch the store view.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        storeView.showStore(store);
    }

    @Override
    public void updateUser(User user) {
        // A null user means logged out: both panels get false, and the card panel also gets no
        // card.
        cardView.updateView((user != null), (user != null) ? user.getCard() : null );
        loyaltyView.updateView((user != null), user);
    }


    @Override
    public void clearActions() {

        actionAdapter.clearItems();
        // Clearing items alone does not redraw, so the adapter is notified of a full change.
        actionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showActions(List actionList) {
        actionAdapter.setItems(actionList);
        actionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter outlives the view, so a recreated view reuses the same instance and its
        // items.
        actionAdapter = new ActionAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new HomePresenter();
        presenter.attachView(this);

        updateUser(AppSession.getInstance().getUser()); //may be null
        Location lastLocation = LocationUtils.getLastKnownLocation(getContext());

        // fall back to the default location if no last location exists
        if (lastLocation == null) lastLocation = AppSession.getInstance().getDefaultLocation();


        // Sent only after attachView so the presenter's results can reach this view.
        presenter.updateLocation(lastLocation);



        int spacingH = getResources().getDimensionPixelSize(R.dimen.home_grid_spacing);
        int spacingV = getResources().getDimensionPixelSize(R.dimen.home_grid_row_spacing);

        // The 2 here matches the GridLayoutManager span count below; the two spacings are the
        // horizontal and vertical gaps in pixels.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacingH, spacingV));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2 );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(actionAdapter);


        cardView.setLogInClickListener(this::onLogInClick);
        cardView.setOnCardClickListener(this::onCardClick);
        loyaltyView.setLogInClickListener(this::onLoyaltyLogInClick);
        storeView.setOnFindStoreClickListener(this::onFindStoreClick);
        storeView.setOnNavigateClickListener(this::onNavigateClick);

        // Each tapped action goes to openActionDetail.
        disposables.add(actionAdapter.getItemClicks().subscribe(i -> openActionDetail(i)));
    }


}
