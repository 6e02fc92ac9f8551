/*
 * Connects FiltersFragment to its inflated layout. The two lists, the club label and the checkbox
 * are looked up by id and assigned to the fragment's fields, and the confirm button gets a click
 * listener that calls onConfirmClick. unbind reverses each step: it removes the listener from the
 * button kept in confirmView and nulls the fields. Construction throws if any id is missing or has
 * another view type.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class FiltersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FiltersFragment target;

  private View confirmView;

  public FiltersFragment_ViewBinding(final FiltersFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.offerTypes = Utils.findRequiredViewAsType(source, R.id.offer_types, "field 'offerTypes'", RecyclerView.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", RecyclerView.class);
    target.clubOfferLabel = Utils.findRequiredViewAsType(source, R.id.tvClubOffers, "field 'clubOfferLabel'", TextView.class);
    target.clubOffers = Utils.findRequiredViewAsType(source, R.id.cb_club_offers, "field 'clubOffers'", AppCompatCheckBox.class);
    // The description names the method, so a missing confirm_button fails with a message pointing
    // at onConfirmClick.
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmClick'");
    confirmView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerTypes = null;
    target.others = null;
    target.clubOfferLabel = null;
    target.clubOffers = null;

    // The button reference is kept only for this step, to detach the listener so it no longer
    // calls into the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
