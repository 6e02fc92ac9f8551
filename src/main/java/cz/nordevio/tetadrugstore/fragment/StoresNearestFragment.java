/*
 * Shows the stores nearest the user both as an endlessly scrolling list and as map markers, and a
 * click on a list row or a marker opens the store detail. A location is requested on create, on
 * start and after a location permission result. The last known fix is used first; otherwise the
 * session's stored location is used while fresh updates are requested. Each location replaces the
 * list adapter and makes the presenter reload from position 0. The presenter calls back showStores
 * with each page, which fills the adapter and the map and zooms the map once per location.
 * Location updates stop after the first fix and when the fragment stops.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.model.IStoreMapHandler;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.views.components.WorkaroundMapFragment;

import java.util.List;
import java.util.Map;

import handler.StoreMapHandler;

import navigation.Navigator;

import session.AppSession;

import presenter.StoresNearestPresenter;

import view.StoresView;

import utils.EndlessScrollListener;
import utils.LocationUtils;

import adapters.StoreAdapter;

public class StoresNearestFragment extends BaseFragment implements StoresView, LocationListener {

    @BindView(R.id.nearestRecyclerView)
    RecyclerView recyclerView;

    // Common variables

    private Navigator navigationListener;

    // Presenter
    private StoresNearestPresenter presenter;

    // Store need reference because refresh must call also adapter
    private StoreAdapter storeAdapter;

    /**
     * Created once per fragment instance and shared by the marker listener set in onCreate,
     * setupOnStart in each onStart, and the markers added in showStores.
     */
    private final IStoreMapHandler mapHandler = new StoreMapHandler(true, true);

    @Override
    protected void startLoading() {
    }

    @Override
    public void showStores(List list) {
        // Appends rather than replaces, so each page adds to the list. storeAdapter is created in
        // updateLocation only while recyclerView is bound, so a location must have been applied
        // after the view was created.
        storeAdapter.addStores(list);
        storeAdapter.notifyDataSetChanged();
        // The raw list is cast to Store elements. Each one gets a marker without zooming, and the
        // zoom happens once below over every store the adapter holds.
        for (Store store : (List<Store>) list) {
            mapHandler.addMarkerNoZoom(store);
        }

        initMapZoomOnce();
    }

    /**
     * Reset to false on each new location, so the map zooms to the first page of stores for that
     * location and later pages only add markers.
     */
    private boolean zoomInitialized;

    private void initMapZoomOnce() {
        if (!zoomInitialized) {
            zoomInitialized = true;
            mapHandler.initMapZoom(storeAdapter.getStores());
        }
    }

    @Override
    public void showGroupedStores(Map stores) {
    }

    // Create ->

    public static StoresNearestFragment newInstance() {
        // An empty arguments bundle, because the fragment takes no parameters.
        Bundle args = new Bundle();

        StoresNearestFragment fragment = new StoresNearestFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        if (context instanceof Navigator) {
            navigationListener = (Navigator) context;
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so it is added once per fragment instance. A marker click passes
        // the store id to openStoreDetail.
        mapHandler.addMarkerClickListener(this::openStoreDetail);
        // recyclerView and presenter are still null here, so updateLocation only resets the zoom
        // flag. The call's real effect is to start location updates when no last known fix exists.
        requestLocation();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stores_nearest, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is made for each view and detached in onDestroyView, so it lives only as
        // long as the view.
        presenter = new StoresNearestPresenter();
        presenter.attachView(this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_medium));
        recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Each onLoadMore passes its position to the presenter. This is the same parameter that
        // updateLocation sets to 0 to get a fresh list.
        EndlessScrollListener onScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(final int position, final int itemCount, final RecyclerView view) {
                presenter.loadStores(position);
            }
        };

        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroyView() {
        // Detached first, so the presenter drops this view before the base class's onDestroyView
        // runs.
        presenter.detachView();
        super.onDestroyView();
    }

    private void openStoreDetail(String id) {
        if (navigationListener != null) {
            // The detail opens only when the host activity implements Navigator.
            // Otherwise clicks do nothing.
            navigationListener.navigateTo(StoreDetailFragment.newInstance(id), true, 2);
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Saves the fix in the session so that requestLocation can fall back to it later when
        // there is no last known location.
        AppSession.getInstance().setLastLocation(location);
        updateLocation(location);
        // Only one fix is used: updates stop after the first one, so later movement does not
        // reload the list.
        LocationUtils.removeLocationUpdates(getContext(), this);
    }

    private void updateLocation(Location location) {
        if (recyclerView != null) {
            // A new adapter replaces the old one and drops the stores loaded for the previous
            // location. Its click stream is kept in disposables.
            storeAdapter = new StoreAdapter(location);
            recyclerView.setAdapter(storeAdapter);
            disposables.add(storeAdapter
                    .getStoreClicks()
                    .subscribe(this::openStoreDetail)
            );
        }

        // presenter is null until onViewCreated, so the call from onCreate loads nothing. The call
        // from onStart comes after the view exists and does the first load.
        if (presenter != null) {
            presenter.setLocation(location);
            // Refresh list
            presenter.loadStores(0);
        }
        zoomInitialized = false;
    }

    private void requestLocation() {
        Location location = LocationUtils.getLastKnownLocation(getContext());
        // With no last known fix, the stored session location is used for now and may itself be
        // null. A fresh fix arrives later through onLocationChanged.
        if (location == null) {
            // Get from local storage
            location = AppSession.getInstance().getLastLocation();
            // Get new location
            LocationUtils.requestLocationUpdates(getContext(), this);
        }
        updateLocation(location);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The location is requested again only when permissionsGranted returns true for this result.
        if (App.permissionsGranted(requestCode, permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestLocation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        requestLocation();

        // The map fragment is looked up again on every start and passed to the map handler
        // together with the context.
        WorkaroundMapFragment workaroundMapFragment = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.nearest_map);
        mapHandler.setupOnStart(workaroundMapFragment, requireContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the updates requested in requestLocation while the fragment is not started.
        // onStart requests them again when needed.
        LocationUtils.removeLocationUpdates(getContext(), this);
    }

    // provider enabled

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {

    }

    @Override
    public void onProviderEnabled(final String provider) {

    }

    @Override
    public void onProviderDisabled(final String provider) {

    }
}
