/*
 * Shows a list of RowItem entries in a RecyclerView with two row layouts and reports clicks
 * through two event streams. setItems replaces the adapter's own list and rebinds every row.
 * getItemViewType returns 1 for SCAN items and 0 for the rest, and onCreateViewHolder inflates the
 * matching holder. onBindViewHolder fills the label and attaches a click handler. Each click
 * pushes the item's type to typeClicks and then the item itself to itemClicks, and callers
 * subscribe to these through the two getters.
 */
package cz.nordevio.tetadrugstore.views.adapters;

import reactive.EventSubject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.RowItem;
import cz.nordevio.tetadrugstore.model.enums.RowItemType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BaseRowAdapter extends RecyclerView.Adapter {

    private final EventSubject<RowItemType> typeClicks = EventSubject.create();
    private final EventSubject<RowItem> itemClicks = EventSubject.create();
    private List<RowItem> items = new ArrayList<>();

    /**
     * Only the scan button uses this. It emits the same two events, in the same order, as a
     * whole-row click.
     */
    private void onScanClick(RowItem rowItem, View v) {
        typeClicks.onNext(rowItem.getType());
        itemClicks.onNext(rowItem);
    }

    private void onItemClick(RowItem rowItem, View v) {
        typeClicks.onNext(rowItem.getType());
        itemClicks.onNext(rowItem);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * show. A null list makes addAll throw.
     */
    public void setItems(List<RowItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder, where 0 means the default layout and any
        // other value means the scan layout.
        return items.get(position).getType() == RowItemType.SCAN ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowItem item = items.get(position);
        if (holder instanceof VHRowItemDefault) {
            VHRowItemDefault vh = (VHRowItemDefault) holder;
            // Without additional text, the label is the formatted text alone. Otherwise the two
            // are joined by one space, e.g. "Milk" and "2 l" give "Milk 2 l".
            if (item.getAdditionalText() == null) {
                vh.tvLabel.setText(item.getFormattedText(holder.itemView.getContext()));
            } else
                vh.tvLabel.setText(item.getFormattedText(holder.itemView.getContext()) + " " + item.getAdditionalText());
            // In the default layout the whole row is clickable. In the scan layout only the button
            // is.
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        } else if (holder instanceof VHRowItemScan) {
            VHRowItemScan vh = (VHRowItemScan) holder;
            vh.tvLabel.setText(item.getFormattedText(holder.itemView.getContext()));
            // The lambda captures the item bound at this position. The notifyDataSetChanged call
            // in setItems rebinds the rows, which refreshes the captured item.
            vh.btnScan.setOnClickListener(v -> onScanClick(item, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new VHRowItemDefault(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.view_row_item_default, parent, false));
        } else {
            return new VHRowItemScan(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.view_row_item_scan, parent, false));
        }
    }

    public Observable<RowItem> getItemClicks() {
        return itemClicks;
    }

    public Observable<RowItemType> getTypeClicks() {
        return typeClicks;
    }

    static class VHRowItemDefault extends RecyclerView.ViewHolder {
        @BindView(R.id.fieldRowLabel)
        public TextView tvLabel;

        public VHRowItemDefault(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class VHRowItemScan extends RecyclerView.ViewHolder {
        @BindView(R.id.fieldRowLabel)
        public TextView tvLabel;
        @BindView(R.id.fieldRowBtnScan)
        public Button btnScan;

        public VHRowItemScan(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
