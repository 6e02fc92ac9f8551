/*
 * Lists filter items as checkbox rows and keeps each item's checked state in its AdapterItem. A
 * tap flips that state, updates the checkbox and emits a pair of the underlying ActionFilterItem
 * and its new checked value, so subscribers see the state after the toggle. setItems replaces the
 * whole list and redraws it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.AdapterItem;
import cz.nordevio.tetadrugstore.model.v2.action.ActionFilter;

import databinding.ViewRowCheckboxItemBinding;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import reactive.EventSubject;

/**
 * Seznam položek filtru se zaškrtávátkem; klepnutí na řádek přepne položku a pošle dvojici
 * (položka, zaškrtnuto).
 */
public class CheckableAdapter extends RecyclerView.Adapter<CheckableAdapter.Holder> {

    private final EventSubject<Pair<ActionFilter.ActionFilterItem, Boolean>> itemClicks = EventSubject.create();
    /**
     * Holds the caller's AdapterItem references rather than copies, so toggles made here are
     * visible to whoever built the list.
     */
    private final List<AdapterItem<ActionFilter.ActionFilterItem>> items = new ArrayList<>();

    public void setItems(List<AdapterItem<ActionFilter.ActionFilterItem>> items) {
        // Clearing first makes setItems a replace; an empty argument leaves no rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public Observable<Pair<ActionFilter.ActionFilterItem, Boolean>> getItemClicks() {
        return itemClicks;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_row_checkbox_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AdapterItem<ActionFilter.ActionFilterItem> item = items.get(position);
        holder.binding.label.setText(item.getDataText());
        holder.binding.checkbox.setChecked(item.isChecked());
        holder.itemView.setOnClickListener(v -> {
            // The toggle goes into the model first, so a later rebind of this row shows the new
            // state. For example, an unchecked item becomes checked, and the emitted pair carries
            // true.
            item.setChecked(!item.isChecked());
            holder.binding.checkbox.setChecked(item.isChecked());
            itemClicks.onNext(Pair.create(item.getData(), item.isChecked()));
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewRowCheckboxItemBinding binding;

        Holder(ViewRowCheckboxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
