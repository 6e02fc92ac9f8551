package views;

import view.BaseView;

/**
 * Obrazovka uvítacího průvodce.
 */
public interface OnboardingView extends BaseView {
}
