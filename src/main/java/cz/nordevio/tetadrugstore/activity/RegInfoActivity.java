/*
 * Shows the info registration layout and ties a RegInfoPresenter to it for the activity's life.
 * The presenter is attached in onCreate after the layout is set and detached in onDestroy before
 * the base class tears down.
 */
package cz.nordevio.tetadrugstore.activity;

import android.os.Bundle;

import cz.nordevio.tetadrugstore.R;

import presenters.RegInfoPresenter;

import view.BaseView;

public class RegInfoActivity extends BaseActivity implements BaseView {

    private RegInfoPresenter presenter;

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_info);

        presenter = new RegInfoPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
