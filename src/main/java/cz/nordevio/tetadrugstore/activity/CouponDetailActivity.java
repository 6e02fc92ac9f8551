package cz.nordevio.tetadrugstore.activity;

import D0.f_2;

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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.v2.coupon.Coupon;

import format.DateFormats;

import G3.b_2;

import o0.a_2;

import presenter.CouponDetailPresenter;

import view.CouponDetailView;

/**
 * Coupon detail showing a QR code built from the coupon's EAN. The screen is held at full
 * brightness while open.
 */
public class CouponDetailActivity extends BaseActivity implements CouponDetailView {

    @BindView
    ImageView ivClose;
    @BindView
    ImageView image;
    @BindView
    ImageView imageQr;
    @BindView
    TextView tvValidity;
    @BindView
    TextView tvName;
    @BindView
    TextView tvCondition;
    @BindView
    TextView tvConditionHint;
    @BindView
    TextView tvQrCode;
    private CouponDetailPresenter presenter;

    /**
     * The "coupon" key must match the one read in onCreate. Coupon is passed as a Serializable
     * extra.
     */
    public static void start(final Context context, final Coupon coupon) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("coupon", coupon);
        context.startActivity(intent);
    }

    private void closeScreen(View unused) {
        this.finish();
    }

    /**
     * ivClose is bound only after setContentView, so the listener is attached in this hook.
     */
    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        ivClose.setOnClickListener(this::closeScreen);
    }

    @Override
    public void finish() {
        // The custom transition is applied after super.finish, so closing fades out quickly.
        super.finish();
        overridePendingTransition(R.anim.fade_in_quick, R.anim.fade_out_quick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // A missing extra yields a null coupon; showCoupon then does nothing.
        Coupon coupon = (Coupon) getIntent().getSerializableExtra("coupon");
        this.presenter = new CouponDetailPresenter(coupon);
        this.presenter.attachView(this);
        overridePendingTransition(R.anim.slide_up_back, R.anim.fade_in_quick);

        // zesvětlení
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // 1F sets full window brightness, reset in onDestroy.
        layout.screenBrightness = 1F;
        getWindow().setAttributes(layout);
    }

    @Override
    public void showCoupon(Coupon coupon) {
        // A null coupon leaves every view unchanged.
        if (coupon != null) {
            Glide.with(this).load(coupon.getImageUrl()).b(new f_2().h(a_2.a)).into(image);
            // Without a showTo date, the validity text keeps its layout value.
            if (coupon.getShowTo() != null) {
                tvValidity.setText(DateFormats.DATE.format(coupon.getShowTo()));
            }
            tvName.setText(coupon.getName());
            tvQrCode.setText(coupon.getEan());
            // A null or empty conditions text hides both the conditions and their hint.
            if (coupon.getConditions() == null || coupon.getConditions().isEmpty()) {
                tvCondition.setVisibility(View.GONE);
                tvConditionHint.setVisibility(View.GONE);
            } else {
                tvCondition.setText(coupon.getConditions());
                tvCondition.setVisibility(View.VISIBLE);
                tvConditionHint.setVisibility(View.VISIBLE);
            }
            try {
                if (false) {
                    throw (WriterException) null;
                }
                b_2 barcodeEncoder = new b_2();
                // The QR bitmap is 800 by 800 pixels, built from the same EAN shown in tvQrCode.
                Bitmap bitmap = barcodeEncoder.a(
                    barcodeEncoder.b(coupon.getEan(), BarcodeFormat.QR_CODE, 800, 800));
                imageQr.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so the presenter stops calling into this view first.
        presenter.detachView();
        super.onDestroy();
        //vrátím zpátky jas
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(layout);
    }
}
