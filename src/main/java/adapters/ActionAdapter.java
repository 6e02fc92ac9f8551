/*
 * Shows actions as RecyclerView rows, each with a name and an image loaded by Glide, and turns
 * each row tap into an event on the itemClicks subject. The caller fills the shared items list
 * through clearItems and setItems. Neither method calls a notify method, so the caller must redraw
 * the list after a change.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.v2.action.Action;

import databinding.ViewActionBinding;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import reactive.EventSubject;

/**
 * Mřížka akcí (obrázek a název); klepnutí na akci jde do proudu getItemClicks.
 */
public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ViewHolder> {

    private final Context context;
    /**
     * Backing list for getItemCount and onBindViewHolder. getItems returns this same list, so
     * changes made through it show on the next bind.
     */
    private final List<Action> items = new ArrayList<>();
    /**
     * Exposed as an Observable through getItemClicks; each tap emits the Action bound to the
     * tapped row.
     */
    private final EventSubject<Action> itemClicks = EventSubject.create();

    public ActionAdapter(Context context) {
        this.context = context;
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Přidá akce za ty, které už adaptér má.
     */
    public void setItems(List<Action> actions) {
        items.addAll(actions);
    }

    public List<Action> getItems() {
        return items;
    }

    public Observable<Action> getItemClicks() {
        return itemClicks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's. attachToParent is
        // false because RecyclerView attaches the row itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_action, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Action action = items.get(position);
        holder.binding.name.setText(action.getName());
        Glide.with(context).load(action.getImageUrl()).into(holder.binding.image);
        // The listener is replaced on every bind, so a recycled row emits the action it shows now,
        // not the one it showed before.
        holder.itemView.setOnClickListener(v -> itemClicks.onNext(action));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ViewActionBinding binding;

        ViewHolder(ViewActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
