/*
 * Fills the toolbar and loader fields of a BaseActivity from a view tree with optional lookups, so
 * a layout without either view leaves that field null, and clears both on unbind.
 */
package cz.nordevio.tetadrugstore.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.views.components.LoaderView;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loaderView = Utils.findOptionalViewAsType(source, R.id.loaderView, "field 'loaderView'", LoaderView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loaderView = null;
  }
}
