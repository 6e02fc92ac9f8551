/*
 * Binds the eight coupon views of CouponDetailActivity, each by a required lookup, on top of the
 * parent binding's optional toolbar and loader, and sets them to null on unbind.
 */
package cz.nordevio.tetadrugstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class CouponDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponDetailActivity target;

  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The close field reads the closeButton id and the hint field reads conditionHint, so for
    // these two the field names and layout ids differ.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'ivClose'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.imageQr = Utils.findRequiredViewAsType(source, R.id.imageQr, "field 'imageQr'", ImageView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.tvConditionHint = Utils.findRequiredViewAsType(source, R.id.conditionHint, "field 'tvConditionHint'", TextView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tvQrCode, "field 'tvQrCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    // The check comes before target is nulled, so a second unbind throws instead of passing
    // silently; super.unbind at the end runs the same check for the parent's own target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvName = null;
    target.image = null;
    target.tvValidity = null;
    target.imageQr = null;
    target.tvCondition = null;
    target.tvConditionHint = null;
    target.tvQrCode = null;

    super.unbind();
  }
}
