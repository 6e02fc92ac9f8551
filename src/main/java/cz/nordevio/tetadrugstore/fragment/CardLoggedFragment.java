/*
 * Shows the session user's loyalty card: the owner's name, the EAN number and an EAN-13 barcode
 * drawn as a 600×200 bitmap. When the user has no card, a missing-card text replaces the number
 * and the barcode is hidden.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.v2.user.User;
import cz.nordevio.tetadrugstore.model.v2.user.UserCard;

import session.AppSession;

/**
 * Věrnostní karta přihlášeného uživatele: jméno, čárový kód a číslo EAN.
 */
public class CardLoggedFragment extends BaseFragment {

    public static CardLoggedFragment newInstance() {
        return new CardLoggedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_logged, container, false);
        User user = AppSession.getInstance().getUser();
        if (user == null) {
            // Restored by the system without a session; BaseActivity sends the user to the splash.
            return view;
        }
        UserCard card = user.getCard();
        ((TextView) view.findViewById(R.id.tv_card_owner)).setText(user.getFullName());
        TextView ean = view.findViewById(R.id.tv_card_ean);
        ImageView barcode = view.findViewById(R.id.iv_card_barcode);
        // A user without a card still sees their name; only the number line and the barcode
        // change.
        if (card == null) {
            ean.setText(R.string.card_missing);
            barcode.setVisibility(View.GONE);
            return view;
        }
        ean.setText(card.getEanCode());
        try {
            // If encoding throws WriterException, the barcode is hidden and the EAN text set above
            // stays.
            barcode.setImageBitmap(new BarcodeEncoder().encodeBitmap(card.getEanCode(), BarcodeFormat.EAN_13, 600, 200));
        } catch (WriterException e) {
            barcode.setVisibility(View.GONE);
        }
        return view;
    }
}
