/*
 * Lists shops with company name, street, town, zip and, when enabled at construction, the
 * distance. Each inflated row stores an itemHolder in its tag, so recycled rows skip findViewById.
 * The holder applies the typeface once, when it is built.
 */
package cz.nordevio.tetadrugstore.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.Shop;

import java.util.ArrayList;

public class ShopChoosingListAdapter extends ArrayAdapter<Integer>{
	
	private ArrayList<Shop> shops;
	private Typeface font;
	/**
	 * This flag is fixed for the adapter's life, so every row is built and rebound the same way
	 * and a recycled row never needs its distance visibility changed.
	 */
	private boolean displayDistances;
	
	public ShopChoosingListAdapter(Context context,
			ArrayList<Shop> shops, Typeface font, boolean displayDistances) {
		super(context, 0);
		this.shops = shops;
		this.font = font;
		this.displayDistances = displayDistances;
	}

	@Override
	public int getCount() {
		return shops.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Shop shop = shops.get(position);
		itemHolder mHolder;
		
		if(convertView==null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_thumb, null);
			mHolder = new itemHolder((TextView)convertView.findViewById(R.id.tenant), (TextView)convertView.findViewById(R.id.address), (TextView)convertView.findViewById(R.id.town), (TextView)convertView.findViewById(R.id.zip), (TextView)convertView.findViewById(R.id.distance));
			convertView.setTag(mHolder);
			// The distance view is only made visible here; with the flag off it keeps whatever
			// visibility the layout gives it.
			if(displayDistances)
				mHolder.distance.setVisibility(View.VISIBLE);
		}else{
			mHolder = (itemHolder)convertView.getTag();
		}
		
		mHolder.tenant.setText(shop.companyName);
		mHolder.address.setText(shop.street);
		mHolder.town.setText(shop.town);
		mHolder.zip.setText(shop.zip);
		// Formats with the default locale and two decimals. For example, a distance of 1.234 shows
		// as "1.23 km", or as "1,23 km" where the locale uses a decimal comma.
		if(displayDistances)
			mHolder.distance.setText(String.format("%.2f km", shop.distance));
		
		return convertView;
	}
	
	private class itemHolder{
		
		TextView tenant, address, town, zip, distance;
		
		public itemHolder(TextView tenant, TextView address, TextView town, TextView zip, TextView distance) {
			this.tenant = tenant;
			this.tenant.setTypeface(font);
			this.address = address;
			this.address.setTypeface(font);
			this.town = town;
			this.town.setTypeface(font);
			this.zip = zip;
			this.zip.setTypeface(font);
			this.distance = distance;
			this.distance.setTypeface(font);
		}
	}

}
