/*
 * Wraps one offer for the detail screen. It picks the card variant by whether the session has a
 * user, and flattens the offer and its sub-offers into one list of pages.
 */
package presenters;

import cz.nordevio.tetadrugstore.model.Offer;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

import session.AppSession;

import views.OfferDetailView;

/**
 * Detail nabídky: nabídka a její podnabídky, karta podle přihlášení.
 */
public class OfferDetailPresenter extends BasePresenter<OfferDetailView> {

    private final Offer offer;

    public OfferDetailPresenter(Offer offer) {
        this.offer = offer;
    }

    public void checkUserState() {
        if (AppSession.getInstance().getUser() != null) {
            view.showLoggedCard();
        } else {
            view.showUnloggedCard();
        }
    }

    /**
     * Nabídka jako první stránka, za ní její podnabídky.
     */
    public List<Offer> getOffers() {
        // A new list on each call; a null offer gives an empty list, and null sub-offers give just
        // the offer itself.
        List<Offer> offers = new ArrayList<>();
        if (offer != null) {
            offers.add(offer);
            if (offer.getSubOffers() != null) {
                offers.addAll(offer.getSubOffers());
            }
        }
        return offers;
    }
}
