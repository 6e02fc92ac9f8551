/*
 * Homepage panel for a store that shows its address, a static map of its location and the distance
 * to it, with buttons to find a store or navigate. init inflates the layout and shows either the
 * permission-granted or the permission-missing view, based on the location permission. showStore
 * then fills in the address, defers the map load and sets the distance.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.TetaLocation;
import cz.nordevio.tetadrugstore.model.v2.store.Store;

import databinding.ViewHomepageStoreBinding;

import formatting.Formatters;

import utils.LocationUtils;

public class HomepageStore extends FrameLayout {
    private ViewHomepageStoreBinding binding;

    public HomepageStore(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_homepage_store, this, true);

        // The permission is checked only here. A later grant or revoke does not change the views
        // until the panel is created again.
        final boolean hasLocationPermission = LocationUtils.hasLocationPermission(getContext());
        binding.permissionGrantedView.setVisibility(hasLocationPermission ? VISIBLE : GONE);
        binding.permissionMissingView.setVisibility(hasLocationPermission ? GONE : VISIBLE);
    }

    public HomepageStore(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomepageStore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomepageStore(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOnFindStoreClickListener(View.OnClickListener listener) {
        binding.findStoreButton.setOnClickListener(listener);
    }

    public void setOnNavigateClickListener(View.OnClickListener listener) {
        binding.navigateButton.setOnClickListener(listener);
    }

    @SuppressLint("MissingPermission")
    public void showStore(Store store) {
        // The address is split over two lines with the city first, e.g. "City,\nStreet 1".
        binding.addressText.setText(String.format("%s,\n%s", store.getCity(), store.getStreet()));
        TetaLocation location = store.getLocation();
        // post runs loadMap later from the view's message queue. loadMap ignores calls made before
        // the map view has been laid out.
        post(() -> {
            if (getContext() != null)
                binding.mapView.loadMap(location.getLat(), location.getLng());
        });

        float distance = LocationUtils.getDistance(getContext(), location.getLat(), location.getLng());
        // Only a positive distance is shown. It is divided by 1000 for the kilometre string, so
        // 2500 becomes 2.5 before formatting. Otherwise the text keeps its previous value.
        if (distance > 0)
            binding.distanceText.setText(
                    getResources().getString(R.string.distance_km, Formatters.DISTANCE_FORMAT.format(distance / 1000))
            );
    }
}
