/*
 * Pages through web coupon previews, one WebCouponPreviewFragment per stored string, built fresh
 * in getItem from the string at that position.
 */
package cz.nordevio.tetadrugstore.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cz.nordevio.tetadrugstore.fragment.WebCouponPreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class WebCouponsFragmentPagerAdapter extends FragmentStatePagerAdapter {
	
	private List<String>mData = new ArrayList<String>(10);
	
	public WebCouponsFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	/**
	 * A null array is ignored and the current pages stay. Otherwise the list is replaced and the
	 * pager refreshed.
	 */
	public void setData(String[] data){
		if(data!=null){
			mData.clear();
			for(String item: data){
				mData.add(item);
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Null or empty strings are skipped, so no blank page is appended.
	 */
	public void addData(String data){
		if(data!=null && !data.isEmpty()){
			mData.add(data);
			notifyDataSetChanged();
		}
		
	}

	@Override
	public Fragment getItem(int position) {
		return WebCouponPreviewFragment.newInstance(mData.get(position));
	}

	/**
	 * Pages are rebuilt after setData or addData, so no page keeps an old coupon.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

}
