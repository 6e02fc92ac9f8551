/*
 * Splash screen routes either to the home screen or to onboarding.
 */
package views;

public interface SplashView {

    void openHome();

    void openOnboarding();
}
