/*
 * Connects StoresAlphabeticallyFragment's list to the layout's recycler view, and clears it on
 * unbind after the base binding's own fields.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class StoresAlphabeticallyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StoresAlphabeticallyFragment target;

  public StoresAlphabeticallyFragment_ViewBinding(StoresAlphabeticallyFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no recycler_view of type RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoresAlphabeticallyFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
