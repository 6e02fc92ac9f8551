/*
 * Feeds onboarding content from the fixed PAGES table, three pages each built from a title, a
 * subtitle and an image resource. The page view set by bindView receives the content, and
 * detachView clears it together with the screen view.
 */
package presenters;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.Onboarding;

import presenter.BasePresenter;

import views.OnboardingView;

/**
 * Obsah stránek uvítacího průvodce. Obrazovka se připojí přes attachView, stránka přes bindView.
 */
public class OnboardingPresenter extends BasePresenter<OnboardingView> {

    public static final Onboarding[] PAGES = {
            new Onboarding(R.string.onboarding_title_1, R.string.onboarding_subtitle_1, R.drawable.onboarding_1),
            new Onboarding(R.string.onboarding_title_2, R.string.onboarding_subtitle_2, R.drawable.onboarding_2),
            new Onboarding(R.string.onboarding_title_3, R.string.onboarding_subtitle_3, R.drawable.onboarding_3),
    };

    private contracts.OnboardingView page;

    public void bindView(contracts.OnboardingView page) {
        this.page = page;
    }

    @Override
    public void detachView() {
        page = null;
        super.detachView();
    }

    public void loadOnboarding(int position) {
        // Needs bindView to have been called; position must be 0 to 2, the indexes of PAGES.
        page.showOnboarding(PAGES[position]);
    }
}
