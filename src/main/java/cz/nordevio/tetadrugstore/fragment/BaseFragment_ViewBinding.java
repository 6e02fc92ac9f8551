/*
 * Binds and releases BaseFragment's optional loaderView for ButterKnife. unbind may run only once;
 * a second call throws.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.views.components.LoaderView;

/**
 * Fills the optional loader; fragment bindings call this constructor first.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // The optional lookup leaves the field null, instead of throwing, when the layout has no
    // loaderView.
    target.loaderView = Utils.findOptionalViewAsType(source, R.id.loaderView, "field 'loaderView'", LoaderView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loaderView = null;
  }
}
