/*
 * Models a coupon with its file name, image and thumbnail paths, and an optional validity window.
 * isActual checks the current time against that window. getView renders the coupon as a list row,
 * reusing a recycled view through a tagged CouponViewHolder and loading the thumbnail
 * asynchronously with AQuery.
 */
package cz.nordevio.tetadrugstore.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.util.AQUtility;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.listener.CouponView;
import cz.nordevio.tetadrugstore.views.CouponViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Coupon implements CouponView {

    public String filename;
    public String path;
    public String thumbnailPath;
    public String thumbnail;

    public Date dateFrom;
    public Date dateTo;

    /**
     * A coupon with either date missing always counts as actual. Otherwise dateTo is moved to
     * 23:59 of its day, changing the field, so that the last day still counts. For example, a
     * dateTo at 00:00 becomes 23:59 of the same day.
     */
    public boolean isActual() {
        if (dateFrom != null && dateTo != null) {
            Date nowDate = new Date();
            Calendar cal = Calendar.getInstance(Locale.getDefault());
            cal.setTime(dateTo);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            dateTo = cal.getTime();
            return nowDate.after(dateFrom) && nowDate.before(dateTo);
        } else
            return true;
    }

    @Override
    public View getView(Object data, int position, View convertView, ViewGroup parent, Context context, LayoutInflater inflater) {

        // The name is taken from the data argument, while the thumbnail URL comes from this
        // object's own thumbnailPath field.
        final Coupon coupon = (Coupon) data;

        CouponViewHolder holder;
        // A recycled view is reused only if it carries a CouponViewHolder tag; otherwise a new row
        // is inflated and tagged.
        if (convertView != null && convertView.getTag() instanceof CouponViewHolder) {
            holder = (CouponViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.coupon_item, parent, false);
            holder = new CouponViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.image = (ImageView) convertView.findViewById(R.id.imageCoupon);
            convertView.setTag(holder);
        }

        holder.name.setText((coupon.filename));
        holder.name.setVisibility(View.GONE);

        // Load thumbnail image
        // TODO rewrite image loading
        AQUtility.setDebug(true);
        final AQuery aq = new AQuery(context);
        String url = thumbnailPath;
        if (url != null && url.length() != 0 && !url.startsWith("http"))
            url = "http://" + url;
        // The image is cached in memory and in files, fades in when it comes from the network, and
        // keeps its aspect ratio.
        aq.id(holder.image).image(url, true, true, 0, 0, null, AQuery.FADE_IN_NETWORK, AQuery.RATIO_PRESERVE);

        return convertView;
    }
}
