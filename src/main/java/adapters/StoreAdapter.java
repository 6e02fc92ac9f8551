/*
 * Displays stores in one of two modes that share the rows list. In one mode a flat list is
 * appended page by page through addStores; in the other, headed groups are set all at once through
 * setStores. Each row is either a String header or a Store, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all branch on that. A store row shows city, street and
 * today's hours. It also shows the straight-line distance in kilometres when both the
 * constructor's location and the store's location are known. Tapping a store emits its external id
 * on getStoreClicks.
 */
package adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.TetaLocation;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.model.v2.store.StoreOpeningHour;

import databinding.ViewStoreBinding;
import databinding.ViewStoreGroupBinding;

import formatting.Formatters;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reactive.EventSubject;

/**
 * Prodejny: seznam doplňovaný po stránkách (se vzdáleností od polohy, je-li známa), nebo skupiny
 * pod nadpisy. Klepnutí na prodejnu pošle její id do proudu getStoreClicks.
 */
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    private static final int TYPE_STORE = 0;
    private static final int TYPE_GROUP = 1;

    private final Location location;
    /**
     * Stores only, without headers, filled in the same order as rows, so getStores returns every
     * listed store in display order.
     */
    private final List<Store> stores = new ArrayList<>();
    /** Řádky seznamu: prodejna, nebo nadpis skupiny (String). */
    private final List<Object> rows = new ArrayList<>();
    private final EventSubject<String> storeClicks = EventSubject.create();

    public StoreAdapter(Location location) {
        this.location = location;
    }

    /**
     * Přidá prodejny na konec seznamu.
     */
    public void addStores(List<Store> stores) {
        this.stores.addAll(stores);
        // Both lists grow by the same items, so the store order in rows and in stores stays
        // aligned.
        rows.addAll(stores);
    }

    /**
     * Nahradí obsah skupinami v pořadí mapy.
     */
    public void setStores(Map<String, List<Store>> groups) {
        // Clearing both lists first makes this a full replace. For example, groups A:[s1,s2] and
        // B:[s3] give rows A, s1, s2, B, s3 and stores s1, s2, s3. Group order is the map's
        // iteration order.
        stores.clear();
        rows.clear();
        for (Map.Entry<String, List<Store>> group : groups.entrySet()) {
            rows.add(group.getKey());
            rows.addAll(group.getValue());
            stores.addAll(group.getValue());
        }
    }

    public List<Store> getStores() {
        return stores;
    }

    public Observable<String> getStoreClicks() {
        return storeClicks;
    }

    @Override
    public int getItemViewType(int position) {
        // A String row is a group header; any other row is treated as a Store.
        return rows.get(position) instanceof String ? TYPE_GROUP : TYPE_STORE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps the generic binding; onBindViewHolder casts it to the binding type that
        // matches the row's view type.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType == TYPE_GROUP ? R.layout.view_store_group : R.layout.view_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            ((ViewStoreGroupBinding) holder.binding).title.setText((String) row);
            // A header needs only its title and gets no click listener.
            return;
        }
        Store store = (Store) row;
        ViewStoreBinding binding = (ViewStoreBinding) holder.binding;
        Context context = holder.itemView.getContext();
        binding.city.setText(store.getCity());
        binding.street.setText(store.getStreet());

        StoreOpeningHour today = store.getTodayHours();
        // When there are no opening hours for today, the closed-today text is shown instead.
        binding.hours.setText(today != null
                ? context.getString(R.string.store_today_hours, today.getFrom(), today.getTo())
                : context.getString(R.string.store_closed_today));

        TetaLocation storeLocation = store.getLocation();
        if (location != null && storeLocation != null) {
            // distanceBetween writes metres into the first array slot. Dividing by 1000 gives
            // kilometres, so 2350 m becomes 2.35 before formatting.
            float[] meters = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), storeLocation.getLat(), storeLocation.getLng(), meters);
            binding.distance.setText(context.getString(R.string.distance_km, Formatters.DISTANCE_FORMAT.format(meters[0] / 1000)));
            binding.distance.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled row may still show the previous store's
            // distance.
            binding.distance.setVisibility(View.GONE);
        }

        // Emits only the store's external id, not the Store itself.
        holder.itemView.setOnClickListener(v -> storeClicks.onNext(store.getExternalId()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
