/*
 * Binds the six contact views on top of the toolbar and loader handled by the parent binding, and
 * clears them again on unbind.
 */
package cz.nordevio.tetadrugstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;

public class ContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    super(target, source);

    this.target = target;

    // Unlike the parent's optional lookups, each required lookup fails when its id is missing, so
    // the contact layout must contain all six views.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.ivInstagram = Utils.findRequiredViewAsType(source, R.id.ivInstagram, "field 'ivInstagram'", ImageView.class);
    target.ivTiktok = Utils.findRequiredViewAsType(source, R.id.ivTiktok, "field 'ivTiktok'", ImageView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.phone = null;
    target.email = null;
    target.ivInstagram = null;
    target.ivTiktok = null;
    target.ivFacebook = null;

    // Subclass fields are cleared first; then the parent clears toolbar and loader and resets its
    // own target.
    super.unbind();
  }
}
