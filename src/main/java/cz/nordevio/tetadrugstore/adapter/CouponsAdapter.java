/*
 * Feeds a list from CouponView rows of mixed kinds and hands each position's inflation and binding
 * to the row object at that position.
 */
package cz.nordevio.tetadrugstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cz.nordevio.tetadrugstore.listener.CouponView;

import java.util.ArrayList;

/**
 * Adapter for a list with two kinds of items (coupon or header);
 * each item renders its own view.
 */
public class CouponsAdapter extends ArrayAdapter<Integer> {
	LayoutInflater mInflater;
	ArrayList<CouponView> coupons;
	Context ctx;
	
	/**
	 * The count comes from the coupons list rather than from ArrayAdapter's own storage, which
	 * stays empty because the constructor passes no items.
	 */
	@Override
	public int getCount() {
		return coupons.size();
	}

	public CouponsAdapter(Context context,ArrayList<CouponView> coupons){
		super(context,0);
		this.ctx = context;
		this.coupons = coupons;
		this.mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row gets the shared inflater and context, and it also receives itself as the item
		// to render.
		CouponView mCouponView = coupons.get(position);
		return mCouponView.getView(coupons.get(position), position, convertView, parent,ctx,mInflater);
	}
	
}
