/*
 * Shows the address registration layout and ties a RegAddressPresenter to it for the activity's
 * life. The presenter is attached in onCreate after the layout is set and detached in onDestroy
 * before the base class tears down.
 */
package cz.nordevio.tetadrugstore.activity;

import android.os.Bundle;

import cz.nordevio.tetadrugstore.R;

import presenters.RegAddressPresenter;

import view.BaseView;

public class RegAddressActivity extends BaseActivity implements BaseView{

    private RegAddressPresenter presenter;

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_address);

        presenter = new RegAddressPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
