package callbacks;

/**
 * Hostitel uvítacího průvodce: posun na další stránku.
 */
public interface OnboardingCallback {

    void goToNextPage();
}
