/*
 * Holds a user card together with its bitmap. Both are set once in the constructor and only read
 * afterwards.
 */
package cz.nordevio.tetadrugstore.model;

import android.graphics.Bitmap;

import cz.nordevio.tetadrugstore.model.v2.user.UserCard;

/**
 * Bonuskarta
 */
public class CardBitmapInc {

    private Bitmap bitmap;
    private UserCard card;

    public CardBitmapInc(final UserCard card, final Bitmap bitmap) {
        this.card = card;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public UserCard getCard() {
        return card;
    }
}
