/*
 * Maps Android layout resource ids to typed data binding classes, so that a binding object can be
 * built for a view inflated from one of those layouts. A static SparseIntArray turns each layout
 * id into a dense index from 1 to 19. getDataBinder switches on that index, checks the root view's
 * tag string against the tag expected for that layout, and constructs the matching binding class.
 * Ids missing from the table read back as 0, and both lookup methods then return null.
 * collectDependencies supplies the one extra mapper, from the base adapters library, that sits
 * beside this one.
 */
package cz.nordevio.tetadrugstore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityOfferDetailBinding;
import databinding.DialogFragmentInfoBinding;
import databinding.FragmentContactsBinding;
import databinding.FragmentFilterChecklistBinding;
import databinding.FragmentFiltersBinding;
import databinding.FragmentFlyerViewerBinding;
import databinding.FragmentStoresBinding;
import databinding.ViewActionBinding;
import databinding.ViewCouponBinding;
import databinding.ViewCouponItemBinding;
import databinding.ViewHomepageCardBinding;
import databinding.ViewHomepageStoreBinding;
import databinding.ViewLeafletViewerPageBinding;
import databinding.ViewLeafletViewerPageEmptyBinding;
import databinding.ViewOfferBinding;
import databinding.ViewRowCheckboxItemBinding;
import databinding.ViewStoreBinding;
import databinding.ViewStoreGroupBinding;
import databinding.ViewToolbarFilterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; every lookup reads the shared static table, so any instance answers
 * the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The capacity of 19 matches the number of puts below. Each value is a case label in
   * getDataBinder, so adding a layout needs both a put here and a case there with the same unused
   * number.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(19);
  static {
    // Keys are layout resource ids, some written as R constants and some as int literals. Every
    // value must be positive and unique, because 0 is what get returns for a key that was never
    // put.
    layoutIds.put(R.layout.activity_offer_detail, 1);
    layoutIds.put(2131492924, 2);
    layoutIds.put(2131492928, 3);
    layoutIds.put(2131492930, 4);
    layoutIds.put(R.layout.fragment_filters, 5);
    layoutIds.put(R.layout.fragment_flyer_viewer, 6);
    layoutIds.put(2131492939, 7);
    layoutIds.put(R.layout.view_action, 8);
    layoutIds.put(R.layout.view_coupon, 9);
    layoutIds.put(R.layout.view_coupon_item, 10);
    layoutIds.put(R.layout.view_homepage_card, 11);
    layoutIds.put(R.layout.view_homepage_store, 12);
    layoutIds.put(R.layout.view_leaflet_viewer_page, 13);
    layoutIds.put(R.layout.view_leaflet_viewer_page_empty, 14);
    layoutIds.put(R.layout.view_offer, 15);
    layoutIds.put(R.layout.view_row_checkbox_item, 16);
    layoutIds.put(R.layout.view_store, 17);
    layoutIds.put(R.layout.view_store_group, 18);
    layoutIds.put(R.layout.view_toolbar_filter, 19);
  }

  /**
   * Builds a new one-element list on each call, with a new base adapters mapper in it; the
   * capacity of 1 matches that single entry.
   */
  @Override
  public List collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id that was never put yields 0, so an unknown layout skips the tag check and falls
    // through to the null return. For example, R.layout.view_offer gives 15, and case 15 then
    // accepts only the tag layout/view_offer_0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a mapped layout, a missing tag throws instead of returning null, so a known id never
      // quietly yields no binding.
      if(tag == null) throw new RuntimeException("view must have a tag");
      // Each case calls equals on the string literal rather than on tag, so the comparison cannot
      // throw whatever Object the tag holds. A tag with another layout name or suffix throws
      // IllegalArgumentException, whose message names the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_offer_detail_0".equals(tag)) {
            return new ActivityOfferDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_offer_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_fragment_info_0".equals(tag)) {
            return new DialogFragmentInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_info is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_filter_checklist_0".equals(tag)) {
            return new FragmentFilterChecklistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_checklist is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_flyer_viewer_0".equals(tag)) {
            return new FragmentFlyerViewerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flyer_viewer is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_stores_0".equals(tag)) {
            return new FragmentStoresBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stores is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/view_action_0".equals(tag)) {
            return new ViewActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_action is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_coupon_0".equals(tag)) {
            return new ViewCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_coupon is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_coupon_item_0".equals(tag)) {
            return new ViewCouponItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_coupon_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_homepage_card_0".equals(tag)) {
            return new ViewHomepageCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_homepage_card is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/view_homepage_store_0".equals(tag)) {
            return new ViewHomepageStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_homepage_store is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/view_leaflet_viewer_page_0".equals(tag)) {
            return new ViewLeafletViewerPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_leaflet_viewer_page is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/view_leaflet_viewer_page_empty_0".equals(tag)) {
            return new ViewLeafletViewerPageEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_leaflet_viewer_page_empty is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/view_offer_0".equals(tag)) {
            return new ViewOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_offer is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_row_checkbox_item_0".equals(tag)) {
            return new ViewRowCheckboxItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_row_checkbox_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_store_0".equals(tag)) {
            return new ViewStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_store is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_store_group_0".equals(tag)) {
            return new ViewStoreGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_store_group is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_toolbar_filter_0".equals(tag)) {
            return new ViewToolbarFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar_filter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds, since every index from 1 to 19 either returns or
    // throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The checks run in a fixed order: a null or empty array returns null before the table is
    // consulted, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same zero-means-unmapped rule as getDataBinder applies, so an unknown layout returns
    // null without touching any view.
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is read; the other elements of the array are not inspected.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
