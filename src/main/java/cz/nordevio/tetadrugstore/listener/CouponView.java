/*
 * Lets an item object build and bind its own list row view from the data.
 */
package cz.nordevio.tetadrugstore.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CouponView {

    View getView(Object data, int position, View convertView, ViewGroup parent, Context context, LayoutInflater inflater);
}
