/*
 * Assigns the store, card and loyalty panels and the actions grid from the inflated layout to
 * HomePageFragment's fields, and nulls those fields on unbind. Construction throws if any id is
 * missing or has the wrong view type. The fragment wires its click listeners only after this has
 * run, in onViewCreated.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.views.components.HomepageCard;
import cz.nordevio.tetadrugstore.views.components.HomepageLoyalty;
import cz.nordevio.tetadrugstore.views.components.HomepageStore;

public class HomePageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.storeView = Utils.findRequiredViewAsType(source, R.id.storeView, "field 'storeView'", HomepageStore.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", HomepageCard.class);
    target.loyaltyView = Utils.findRequiredViewAsType(source, R.id.loyaltyView, "field 'loyaltyView'", HomepageLoyalty.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call throws
    // before touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeView = null;
    target.cardView = null;
    target.loyaltyView = null;
    target.recyclerView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
