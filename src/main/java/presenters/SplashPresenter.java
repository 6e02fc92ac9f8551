package presenters;

import presenter.BasePresenter;

import session.AppSession;

import views.SplashView;

/**
 * Při prvním spuštění vede na uvítacího průvodce, jinak rovnou domů.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    public void start() {
        if (AppSession.getInstance().isFirstLaunch()) {
            view.openOnboarding();
        } else {
            view.openHome();
        }
    }
}
