package presenter;

import cz.nordevio.tetadrugstore.model.v2.coupon.Coupon;

import view.CouponDetailView;

/**
 * Detail kupónu: kupón přijde s obrazovkou, připojený pohled ho hned zobrazí.
 */
public class CouponDetailPresenter extends BasePresenter<CouponDetailView> {

    private final Coupon coupon;

    public CouponDetailPresenter(Coupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void attachView(CouponDetailView view) {
        super.attachView(view);
        view.showCoupon(coupon);
    }
}
