/*
 * ButterKnife binding for the loyalty card. The constructor resolves each annotated field of
 * HomepageLoyalty by its view id inside the source view and assigns it. unbind drops the binder's
 * reference and sets every field back to null. The one-argument constructor uses the card itself
 * as the source, and the card's ButterKnife.bind(this) call in init reaches that form.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class HomepageLoyalty_ViewBinding implements Unbinder {
  private HomepageLoyalty target;

  @UiThread
  public HomepageLoyalty_ViewBinding(HomepageLoyalty target) {
    // Searching the card itself works because init has already inflated the layout into it.
    this(target, target);
  }

  @UiThread
  public HomepageLoyalty_ViewBinding(HomepageLoyalty target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the inflated layout or the view has a
    // different type, and the message names the field. The layout and the field types must
    // therefore match.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyBtnLogIn, "field 'loginButton'", Button.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.view_loginRequired, "field 'loginView'", ViewGroup.class);
    target.loggedInView = Utils.findRequiredViewAsType(source, R.id.view_loggedIn, "field 'loggedInView'", ViewGroup.class);
    target.tvPointDate = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyTvDate, "field 'tvPointDate'", TextView.class);
    target.tvPointCurrent = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyTvPointCurrent, "field 'tvPointCurrent'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyStatus, "field 'ivStatus'", ImageView.class);
    target.tvSaleLabel = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyTvSaleLabel, "field 'tvSaleLabel'", TextView.class);
    target.tvPointExpiration = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyTvPointExpiration, "field 'tvPointExpiration'", TextView.class);
    target.tvPointExpirationDate = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyTvPointExpirationDate, "field 'tvPointExpirationDate'", TextView.class);
    target.tvNextPoints = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyTvNextPoints, "field 'tvNextPoints'", TextView.class);
    target.tvNextStatus = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyTvNextStatus, "field 'tvNextStatus'", TextView.class);
    target.groupNext = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyGroupNext, "field 'groupNext'", Group.class);
    target.groupEshop = Utils.findRequiredViewAsType(source, R.id.homepageLoyaltyGroupEshop, "field 'groupEshop'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageLoyalty target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the card's view fields are null, so a later updateView call would fail on them.
    target.loginButton = null;
    target.loginView = null;
    target.loggedInView = null;
    target.tvPointDate = null;
    target.tvPointCurrent = null;
    target.ivStatus = null;
    target.tvSaleLabel = null;
    target.tvPointExpiration = null;
    target.tvPointExpirationDate = null;
    target.tvNextPoints = null;
    target.tvNextStatus = null;
    target.groupNext = null;
    target.groupEshop = null;
  }
}
