/*
 * Password recovery screen with one callback for a successful reset.
 */
package views;

import view.BaseView;

public interface RecoveryPasswordView extends BaseView {

    void onResetSuccess();
}
