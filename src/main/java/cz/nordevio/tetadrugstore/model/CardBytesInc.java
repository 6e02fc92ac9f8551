/*
 * Holds a user card together with a byte array set in the constructor. getBytes returns that same
 * array, not a copy.
 */
package cz.nordevio.tetadrugstore.model;

import cz.nordevio.tetadrugstore.model.v2.user.UserCard;

/**
 * Bonuskarta
 */
public class CardBytesInc {

    private byte[] bytes;
    private UserCard card;

    public CardBytesInc(final UserCard card, final byte[] bytes) {
        this.card = card;
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public UserCard getCard() {
        return card;
    }
}
