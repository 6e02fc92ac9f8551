/*
 * Caches the name and image views of a coupon row.
 */
package cz.nordevio.tetadrugstore.views;

import android.widget.ImageView;
import android.widget.TextView;

public class CouponViewHolder extends ViewHolder {
    public TextView name;
    public ImageView image;
}
