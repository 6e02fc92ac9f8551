/*
 * Shows web coupons in a grid where each tap toggles a coupon's selection. selectedCoupons matches
 * coupons index by index, and selectedAmount counts the true flags. couponSelected keeps the two
 * in step, reports the new count to the listener and redraws, so getView can tint the selected
 * cells. getSelectedCouponsIDs reads the same flags to collect the chosen IDs.
 */
package cz.nordevio.tetadrugstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.container.ContainerCoupon;
import cz.nordevio.tetadrugstore.core.ParamsManager;
import cz.nordevio.tetadrugstore.listener.OnSelectedCouponsAmountChanged;

import java.util.ArrayList;
import java.util.List;

public class WebCouponsChoosingGridAdapter extends ArrayAdapter<Integer> {
	
	private int selectedAmount;
	private boolean[] selectedCoupons;
	private ContainerCoupon[] coupons;
	private OnSelectedCouponsAmountChanged listener;
	
	public WebCouponsChoosingGridAdapter(Context context, OnSelectedCouponsAmountChanged listener, ContainerCoupon[] webCoupons) {
		super(context, 0);
		this.listener = listener;
		this.coupons = webCoupons;
		// With a null array no flags are allocated; getCount then returns 0, so getView is never
		// asked for a cell.
		if(webCoupons!=null){
			selectedCoupons = new boolean[webCoupons.length];
		}
	}
	
	@Override
	public int getCount() {
		return coupons==null?0:coupons.length;
	}
	
	public String[] getSelectedCouponsIDs(){
		List<String> out = new ArrayList<String>();
		// The null check in the loop condition makes a null coupon array give an empty ID array.
		for(int i=0; coupons!=null && i<coupons.length; i++){
			if(selectedCoupons[i])
				out.add(coupons[i].getID());
		}
		return out.toArray(new String[out.size()]);
	}
	
	/**
	 * Flips the flag at pos. Calling it twice for the same position returns the count to where it
	 * started.
	 */
	public void couponSelected(int pos){
		if(selectedCoupons[pos]){
			selectedAmount--;
			selectedCoupons[pos] = false;
		}
		else{
			selectedAmount++;
			selectedCoupons[pos] = true;
		}
		listener.onSelectedCouponsAmountChanged(selectedAmount);
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CouponVH tag;
		
		if(convertView==null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_web_coupon, null);
			tag = new CouponVH((TextView)convertView.findViewById(R.id.section), (ImageView)convertView.findViewById(R.id.image));
			// Images are square and sized from the screen width. For a width of 720 pixels,
			// (720-20-15)/2 gives 342 after integer division.
			int imgSize = (ParamsManager.from(getContext()).getScreenWidth()-20-15)/2;
			tag.img.getLayoutParams().width = imgSize;
			tag.img.getLayoutParams().height = imgSize;
			convertView.setTag(tag);
		}else{
			tag = (CouponVH)convertView.getTag();
		}
		
		if(selectedCoupons[position])
			convertView.setBackgroundResource(R.color.purple_light);
		else
			convertView.setBackgroundResource(android.R.color.white);
		
		tag.grp.setText(ParamsManager.getAsterisks(coupons[position].getGroup()));
		Picasso.with(getContext()).load(coupons[position].getImageURL()).error(R.drawable.titlebar).into(tag.img);
		return convertView;
	}
	
	private class CouponVH{
		
		TextView grp;
		ImageView img;
		
		public CouponVH(TextView tv, ImageView iv){
			grp = tv;
			img = iv;
		}
	}

}
