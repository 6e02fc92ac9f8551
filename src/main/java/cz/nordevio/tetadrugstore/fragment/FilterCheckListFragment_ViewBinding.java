/*
 * Looks up the checklist RecyclerView in the inflated layout and assigns it to the fragment, then
 * nulls that field on unbind so the fragment no longer holds the view.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class FilterCheckListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FilterCheckListFragment target;

  public FilterCheckListFragment_ViewBinding(FilterCheckListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws with a message naming the field if the layout lacks R.id.checklist or it is not a
    // RecyclerView.
    target.checklist = Utils.findRequiredViewAsType(source, R.id.checklist, "field 'checklist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterCheckListFragment target = this.target;
    // A second unbind is an error, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checklist = null;

    super.unbind();
  }
}
