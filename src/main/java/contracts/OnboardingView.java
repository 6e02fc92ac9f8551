package contracts;

import cz.nordevio.tetadrugstore.model.Onboarding;

/**
 * Jedna stránka uvítacího průvodce.
 */
public interface OnboardingView {

    void showOnboarding(Onboarding onboarding);
}
