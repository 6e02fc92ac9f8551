/*
 * Displays one coupon full screen: start puts the Serializable coupon into the intent, onCreate
 * reads it back and gives it to a presenter to which the activity attaches itself as the view, and
 * showCoupon fills the image, validity, name, conditions and a QR code made from the coupon's EAN.
 * Screen brightness is forced to full while the activity lives and is reset in onDestroy. finish
 * and onCreate set the exit and entry animations.
 */
package cz.nordevio.tetadrugstore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.v2.coupon.Coupon;

import formatting.DateFormats;

import presenter.CouponDetailPresenter;

import view.CouponDetailView;

public class CouponDetailActivity extends BaseActivity implements CouponDetailView {

    @BindView(R.id.closeButton)
    ImageView ivClose;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.imageQr)
    ImageView imageQr;
    @BindView(R.id.tvValidity)
    TextView tvValidity;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.conditionHint)
    TextView tvConditionHint;
    @BindView(R.id.tvQrCode)
    TextView tvQrCode;
    private CouponDetailPresenter presenter;

    /**
     * The "coupon" extra key must match the key read in onCreate.
     */
    public static void start(final Context context, final Coupon coupon) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("coupon", coupon);
        context.startActivity(intent);
    }

    private void closeScreen(View unused) {
        this.finish();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The close button only finishes, which also plays the quick fade through the overridden
        // finish.
        ivClose.setOnClickListener(this::closeScreen);
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called after super.finish so it applies to this closing
        // transition.
        overridePendingTransition(R.anim.fade_in_quick, R.anim.fade_out_quick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        Coupon coupon = (Coupon) getIntent().getSerializableExtra("coupon");
        this.presenter = new CouponDetailPresenter(coupon);
        this.presenter.attachView(this);
        // Called after the content is set, replacing the default entry animation for this launch.
        overridePendingTransition(R.anim.slide_up_back, R.anim.fade_in_quick);

        // zesvětlení
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // 1F means full brightness, applied to this window only.
        layout.screenBrightness = 1F;
        getWindow().setAttributes(layout);
    }

    @Override
    public void showCoupon(Coupon coupon) {
        // A null coupon leaves every view as the layout defines it.
        if (coupon != null) {
            Glide.with(this).load(coupon.getImageUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(image);
            if (coupon.getShowTo() != null) {
                tvValidity.setText(DateFormats.DATE.format(coupon.getShowTo()));
            }
            tvName.setText(coupon.getName());
            tvQrCode.setText(coupon.getEan());
            // The condition text and its hint are both hidden for a null or empty conditions
            // string, and both shown otherwise.
            if (coupon.getConditions() == null || coupon.getConditions().isEmpty()) {
                tvCondition.setVisibility(View.GONE);
                tvConditionHint.setVisibility(View.GONE);
            } else {
                tvCondition.setText(coupon.getConditions());
                tvCondition.setVisibility(View.VISIBLE);
                tvConditionHint.setVisibility(View.VISIBLE);
            }
            try {
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                // The EAN is encoded as an 800 by 800 pixel QR bitmap; an encoding failure only
                // prints the stack trace and leaves the QR image unset.
                Bitmap bitmap = barcodeEncoder.createBitmap(
                    barcodeEncoder.encode(coupon.getEan(), BarcodeFormat.QR_CODE, 800, 800));
                imageQr.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
        //vrátím zpátky jas
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE returns brightness control to the user's setting.
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(layout);
    }
}
