package view;

import cz.nordevio.tetadrugstore.model.v2.user.User;

/**
 * Hlavní obrazovka se záložkami: hlavička s uživatelem, účet a výsledek skenování.
 */
public interface HomeView extends BaseView {

    void showDefaultError();

    void openUrl(String url);

    void openLogin();

    void showLoggedCard();

    void showUnloggedCard();

    void setUser(User user);

    void showLogoutDialog();
}
