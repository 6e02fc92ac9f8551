/*
 * Shows one coupon image file, whose path is passed in the arguments, in a zoomable PhotoView
 * loaded by Picasso. On screens at least 1275 px wide the image is loaded at full size. Otherwise
 * it is resized to fit inside a square whose side is the smaller screen dimension. If loading
 * fails, Picasso shows the titlebar drawable instead. The class also implements Picasso's
 * Transformation interface, which scales large bitmaps down relative to the screen size.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.core.ParamsManager;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class WebCouponPreviewFragment extends Fragment implements Transformation {

    private static final int DEFAUTL_COUPON_WIDTH = 1275;
    private static final String COUPON_IMAGE_PATH = "coupon_image_path";

    private PhotoView mView;
    private File mSrc;

    /**
     * The path is stored in the arguments so that it is restored when the fragment is recreated.
     */
    public static Fragment newInstance(String filePath) {

        Fragment fragment = new WebCouponPreviewFragment();
        Bundle data = new Bundle();
        data.putString(COUPON_IMAGE_PATH, filePath);
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = (PhotoView) inflater.inflate(R.layout.item_coupon_preview, null);
        mSrc = new File(getArguments().getString(COUPON_IMAGE_PATH));

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (ParamsManager.from(getActivity()).getScreenWidth() >= DEFAUTL_COUPON_WIDTH) {
            Picasso.with(getActivity()).load(mSrc).error(R.drawable.titlebar).into(mView);
        } else {
            // Example: a 720x1280 screen gives size 720, so the image is scaled to fit a 720x720
            // box without being cropped.
            int size = Math.min(ParamsManager.from(getActivity()).getScreenWidth(), ParamsManager.from(getActivity()).getScreenHeight());
            Picasso.with(getActivity()).load(mSrc).error(R.drawable.titlebar).resize(size, size).centerInside().into(mView);
        }
    }

    /**
     * The key is a constant, so cached results do not vary with screen size.
     */
    @Override
    public String key() {
        // Cache key of this transformation.
        return "reduceSize()";
    }

    /**
     * Example: a 2000x3000 source on a 720x1280 screen gives ratios 2.78 and 2.34. The larger,
     * 2.78, divided by 1.85 is about 1.50, so the output is about 1333x2000. A ratio of 1 or less
     * returns the source unchanged.
     */
    @Override
    public Bitmap transform(Bitmap source) {

        // Get relation of width and height between screen and image.
        float ratio = Math.max(source.getWidth() / (float) ParamsManager.from(getActivity()).getScreenWidth(),
                source.getHeight() / (float) ParamsManager.from(getActivity()).getScreenHeight());

        // Make a relation a little bit smaller to ensure that screen will be filled
        ratio /= 1.85F;

        int width = (int) (source.getWidth() / ratio);
        int height = (int) (source.getHeight() / ratio);

        // Return source bitmap if scale ratio is 1 or smaller
        if (ratio <= 1)
            return source;

        // Otherwise, try to scale
        try {
            Bitmap result = Bitmap.createScaledBitmap(source, width, height, false);
            // The source is recycled only when a new bitmap was created, as Picasso expects when a
            // transformation returns a different bitmap.
            if (source != result) {
                source.recycle();
                System.gc();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }
    }
}
