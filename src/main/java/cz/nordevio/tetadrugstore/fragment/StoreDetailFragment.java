/*
 * Shows one store's detail: address, opening hours, company data, a chosen set of services and a
 * map marker. It also lets the user call the store or start navigation to it. The store id comes
 * in the arguments from newInstance, and onViewCreated passes it to a new StoreDetailPresenter,
 * which loads the store and calls showStore. The map fragment is set up in onStart through the map
 * handler, and the marker is added once the store is shown. The call and navigate clicks go
 * through the presenter, which calls back dialPhone or navigateToLocation.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.INavigationHandler;
import cz.nordevio.tetadrugstore.model.IStoreMapHandler;
import cz.nordevio.tetadrugstore.model.TetaLocation;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.model.v2.store.StoreOpeningHour;
import cz.nordevio.tetadrugstore.model.v2.store.StoreService;
import cz.nordevio.tetadrugstore.views.components.OpenHourRow;
import cz.nordevio.tetadrugstore.views.components.WorkaroundMapFragment;

import handler.StoreMapHandler;
import handler.StoreNavigator;

import presenter.StoreDetailPresenter;

import utils.DialogUtils;
import utils.ListUtils;

import view.StoreDetailView;

public class StoreDetailFragment extends BaseFragment implements StoreDetailView {
    @BindView(R.id.hours_container)
    ViewGroup hoursContainer;
    @BindView(R.id.leaflets_container)
    ViewGroup leafletsContainer;
    @BindView(R.id.services_container)
    ViewGroup servicesContainer;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_id)
    TextView tvCompanyId;
    @BindView(R.id.tv_company_phone)
    TextView tvCompanyPhone;
    @BindView(R.id.nested_scrollview)
    NestedScrollView scrollView;

    private StoreDetailPresenter presenter;

    /**
     * Made once for each fragment instance. It is set up with the map in onStart and gets the
     * marker in showStore, so both calls act on the same handler.
     */
    private final IStoreMapHandler mapHandler = new StoreMapHandler();
    private final INavigationHandler navigationHandler = new StoreNavigator();


    /**
     * Stops the nested scroll view from taking touch events, so that drags on the map move the map
     * and not the page.
     */
    private void disallowScrollInterception() {
        scrollView.requestDisallowInterceptTouchEvent(true);
    }


    public StoreDetailFragment() {

    }

    /**
     * The id is stored as "store_id", the key onViewCreated reads it back with.
     */
    public static StoreDetailFragment newInstance(String storeId) {
        Bundle args = new Bundle();

        args.putString("store_id", storeId);

        StoreDetailFragment fragment = new StoreDetailFragment();

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public void showStore(Store store) {
        // Address has two lines: the street, then zip and city separated by a space.
        tvAddress.setText(String.format("%s\n%s %s", store.getStreet(), store.getZip(), store.getCity()));

        // The hour rows are replaced only when the store has hours. With an empty or missing list,
        // whatever the container already holds stays.
        if (ListUtils.isNotEmpty(store.getOpeningHours())) {
            hoursContainer.removeAllViews();
            for (StoreOpeningHour oh : store.getOpeningHours()) {
                OpenHourRow row = new OpenHourRow(getActivity());

                row.setupOpenHour(oh);

                hoursContainer.addView(row);
            }
        }

        tvCompanyName.setText(store.getCompanyName());
        tvCompanyId.setText(store.getIco());
        tvCompanyPhone.setText(store.getPhoneNumber());

        if (ListUtils.isNotEmpty(store.getServices())) {
            servicesContainer.removeAllViews();

            for (StoreService service : store.getServices()) {
                // Only services with this exact group code are listed. The null check avoids
                // calling equals on a missing code.
                if (service.getGroupCode() != null && service.getGroupCode().equals("DOPLNKOVE_SLUZBY_MO")) {
                    TextView serviceTextView = new TextView(getActivity());
                    serviceTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.tetaGreen));
                    serviceTextView.setText(service.getDescription());
                    serviceTextView.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.san_bold));
                    Drawable imgTick = ContextCompat.getDrawable(getActivity(), R.drawable.img_rounded_tick_green);
                    serviceTextView.setCompoundDrawablesWithIntrinsicBounds(imgTick, null, null, null);
                    serviceTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.margin_medium));
                    servicesContainer.addView(serviceTextView);
                }
            }
        }


        // The map listener and marker are set only when the store has a location.
        if (store.getLocation() != null) {
            //zobrazim mapu
            WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
            mapFragment.setListener(() -> disallowScrollInterception());

            mapHandler.addMarker(store);
        }
    }

    @Override
    public void navigateToLocation(TetaLocation location) {
        // Any exception from starting navigation is caught and shown as an error dialog with a
        // null message instead of crashing the screen.
        try {
            navigationHandler.startNavigation(getActivity(), location);
        } catch (Exception e) {
            DialogUtils.showError(getActivity(), null);
        }
    }

    @Override
    protected void startLoading() {
        // Header and title are set only while a listener is attached.
        if (listener != null) {
            listener.setHeaderVisible(false);
            listener.setToolbarTitle(R.string.store_detail_screen_title);
        }
    }

    @Override
    public void dialPhone(String number) {
        ListUtils.dial(getActivity(), number);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_store, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_doctor_detail, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }

    @OnClick(R.id.navigate)
    public void onNavigateClick() {
        presenter.navigate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar call action and the call button both go to presenter.call.
        if (item.getItemId() == R.id.action_call) {
            presenter.call();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.call)
    public void onPhoneClick() {
        presenter.call();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The map is set up on every start; requireContext throws if the fragment is not attached.
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        mapHandler.setupOnStart(mapFragment, requireContext());


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The id is null when arguments are missing or hold no "store_id"; the presenter gets
        // whatever is found.
        presenter = new StoreDetailPresenter(getArguments() != null ? getArguments().getString("store_id", null) : null);
        presenter.attachView(this);
        presenter.loadStore();

    }
}
