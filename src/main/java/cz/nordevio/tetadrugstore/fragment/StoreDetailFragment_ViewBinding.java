/*
 * Connects StoreDetailFragment's text views, containers and scroll view to the layout, and wires
 * the navigate and call views to the fragment's click methods. unbind clears all of these and
 * removes both listeners.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class StoreDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StoreDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View navigateView;

  private View phoneView;

  public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has another type; the quoted text
    // names the field or method in that error.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyId = Utils.findRequiredViewAsType(source, R.id.tv_company_id, "field 'tvCompanyId'", TextView.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tvCompanyPhone'", TextView.class);
    target.hoursContainer = Utils.findRequiredViewAsType(source, R.id.hours_container, "field 'hoursContainer'", ViewGroup.class);
    target.leafletsContainer = Utils.findRequiredViewAsType(source, R.id.leaflets_container, "field 'leafletsContainer'", ViewGroup.class);
    target.servicesContainer = Utils.findRequiredViewAsType(source, R.id.services_container, "field 'servicesContainer'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.navigate, "method 'onNavigateClick'");
    navigateView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap runs onNavigateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onPhoneClick'");
    phoneView = view;
    // Debounced the same way, so a double tap does not trigger the call twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvCompanyName = null;
    target.tvCompanyId = null;
    target.tvCompanyPhone = null;
    target.hoursContainer = null;
    target.leafletsContainer = null;
    target.servicesContainer = null;
    target.scrollView = null;

    // The listeners are removed before the views are dropped, so the views no longer point back
    // into the fragment.
    navigateView.setOnClickListener(null);
    navigateView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    super.unbind();
  }
}
