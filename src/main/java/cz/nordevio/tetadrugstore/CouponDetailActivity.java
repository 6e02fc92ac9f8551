/*
 * Shows one coupon image with pinch zoom. The coupon is found by the POSITION extra in App's
 * shared allCoupons list, which CouponsListActivity fills, so the index must refer to that list.
 * initComponents returns early when no coupon is set. Otherwise it loads the image with AQuery and
 * refreshes the PhotoViewAttacher once the bitmap arrives.
 */
package cz.nordevio.tetadrugstore;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.base.BaseActivity;
import cz.nordevio.tetadrugstore.listener.CouponView;
import cz.nordevio.tetadrugstore.model.Coupon;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class CouponDetailActivity extends BaseActivity{

	int position;
	Coupon coupon;
	ImageView imageView;
	PhotoViewAttacher mAttacher;

	public static final String POSITION = "extra_id";
	
	@Override
	protected void initComponents() {
		if(coupon == null){
			return;
		}

		imageView = (ImageView) findViewById(R.id.image);
		mAttacher = new PhotoViewAttacher(imageView);
		
		AQuery aq = new AQuery(this);
		String url = coupon.path;
		if(url != null && url.length() != 0 && !url.startsWith("http")){
            url = "http://" + url;
        }
		aq.id(imageView).image(url, true, true, 0, 0, new BitmapAjaxCallback(){

            @Override
            public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                iv.setImageBitmap(bm);
                // Tells the attacher the image changed after the asynchronous load replaced it.
                mAttacher.update();
            }

        });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_detail);
		position = getIntent().getExtras().getInt(POSITION);
		
		ArrayList<CouponView> coupons = App.getConfig().allCoupons;
		this.coupon = (Coupon) coupons.get(position);
		
		initComponents();
	}
}
