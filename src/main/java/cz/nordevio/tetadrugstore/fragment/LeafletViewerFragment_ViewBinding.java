/*
 * Looks up the view pager in the inflated layout and assigns it to
 * LeafletViewerFragment.viewPager, then nulls that field on unbind. A second unbind throws because
 * the first clears the target reference.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class LeafletViewerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LeafletViewerFragment target;

  public LeafletViewerFragment_ViewBinding(LeafletViewerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if view_pager is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LeafletViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
