/*
 * Caches the label and info button views of a coupon list header.
 */
package cz.nordevio.tetadrugstore.views;

import android.widget.ImageView;
import android.widget.TextView;

public class CouponHeaderViewHolder extends ViewHolder {
    public TextView labelHeader;
    public ImageView infoButton;
}
