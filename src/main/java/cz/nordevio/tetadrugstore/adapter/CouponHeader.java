/*
 * A list row that shows a coupon section heading with an info button. CouponsAdapter calls getView
 * for each row and passes the row object itself. Tapping the button opens
 * CoupenDescriptionActivity with that section's description text.
 */
package cz.nordevio.tetadrugstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.CoupenDescriptionActivity;
import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.listener.CouponView;
import cz.nordevio.tetadrugstore.views.CouponHeaderViewHolder;

public class CouponHeader implements CouponView{
	public String description;
	public String textLabel;
	
	public CouponHeader(String title,String descr){
		textLabel = title;
		description = descr;
	}

	@Override
	public View getView(Object mCouponView, int position, View convertView, ViewGroup parent, final Context ctx,LayoutInflater mInflater) {
		// The text comes from the passed object, not from this, so that object must be a
		// CouponHeader or the cast throws ClassCastException.
		final CouponHeader header = (CouponHeader)mCouponView;
		CouponHeaderViewHolder holder = null;
		
		// A recycled row is reused only when its tag is a CouponHeaderViewHolder. Rows built by
		// other CouponView types carry other tags and force a fresh inflate.
		if(null!=convertView && convertView.getTag() instanceof CouponHeaderViewHolder){
			holder = (CouponHeaderViewHolder) convertView.getTag();
		}
		
		if(holder==null){
			convertView = mInflater.inflate(R.layout.coupon_header_view,parent,false);
			holder = new CouponHeaderViewHolder();
			convertView.setTag(holder);
			holder.labelHeader = (TextView) convertView.findViewById(R.id.text);
			holder.infoButton = (ImageView) convertView.findViewById(R.id.infoButton);
		}
		
		holder.labelHeader.setText(header.textLabel);
		// The listener is replaced on every bind, so a recycled row opens the description of the
		// header it now shows, not the one it was first built for.
		holder.infoButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("desc",""+header.description);
				Intent i = new Intent(ctx,CoupenDescriptionActivity.class);
				i.putExtra(CoupenDescriptionActivity.EXTRA_TEXT, header.description);
				ctx.startActivity(i);
			}
		});
		return convertView;
	}

}
