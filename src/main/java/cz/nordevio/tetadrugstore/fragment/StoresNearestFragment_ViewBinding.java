/*
 * Binds the nearest-stores RecyclerView into StoresNearestFragment on top of the base bindings.
 * unbind clears that field and the target, then calls the base unbind, and throws if it is called
 * again after the target was cleared.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class StoresNearestFragment_ViewBinding extends BaseFragment_ViewBinding {
    private StoresNearestFragment target;

    public StoresNearestFragment_ViewBinding(StoresNearestFragment target, View view) {
        super(target, view);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.nearestRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoresNearestFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
