/*
 * Shows region names as a list, one TextView row per string, all in the typeface given at
 * construction.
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

import java.util.ArrayList;

public class RegionChoosingListAdapter extends ArrayAdapter<Integer>{
	
	private ArrayList<String> regions;
	private Typeface font;
	
	public RegionChoosingListAdapter(Context context,ArrayList<String> regions, Typeface font) {
		super(context, 0);
		this.regions = regions;
		this.font = font;
	}

	@Override
	public int getCount() {
		return regions.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The font is set only when a row is inflated; a recycled row keeps it, so only the text
		// is rebound. The casts need the layout's root to be a TextView.
		if(convertView==null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_region, null);
			((TextView)convertView).setTypeface(font);
		}
			
		((TextView)convertView).setText(regions.get(position));
		
		return convertView;
	}

}
