/*
 * Connects SalesFragment's grid and leaflets button to their views in the inflated layout, and
 * clears them again on unbind, on top of the fields its base binding handles.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class SalesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SalesFragment target;

  public SalesFragment_ViewBinding(SalesFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has another
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.showLeaflets = Utils.findRequiredViewAsType(source, R.id.show_leaflets, "field 'showLeaflets'", Button.class);
  }

  @Override
  public void unbind() {
    SalesFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.showLeaflets = null;

    super.unbind();
  }
}
