package views;

import view.BaseView;

/**
 * Detail nabídky: spodní panel s kartou přihlášeného nebo nepřihlášeného uživatele.
 */
public interface OfferDetailView extends BaseView {

    void showLoggedCard();

    void showUnloggedCard();
}
