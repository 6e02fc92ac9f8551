/*
 * Marks the app session initialized, shows the splash layout, and starts the presenter, which can
 * move on through openHome or openOnboarding. Neither method finishes the splash activity.
 */
package cz.nordevio.tetadrugstore.activity;

import android.os.Bundle;

import cz.nordevio.tetadrugstore.R;

import session.AppSession;

import presenters.SplashPresenter;

import views.SplashView;

public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the presenter starts, so anything start triggers sees the session as
        // initialized.
        AppSession.initialized = true;
        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openHome() {
        HomeActivity.start(this);
    }

    @Override
    public void openOnboarding() {
        OnboardingActivity.start(this);
    }
}
