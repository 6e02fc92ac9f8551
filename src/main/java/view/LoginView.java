/*
 * Login screen callbacks: open the home screen, or show an error by its integer id.
 */
package view;

public interface LoginView extends BaseView {

    void openHome();

    void showErrorMessage(int msgId);
}
