/*
 * Offers three actions to a user without a session: opening the login screen, or opening the
 * registration or activation page by URL. Each button is wired once in onCreateView.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.activity.LoginActivity;
import cz.nordevio.tetadrugstore.model.FrontendUrlType;

import utils.UrlUtils;

/**
 * Výzva k přihlášení, registraci do klubu nebo aktivaci online účtu.
 */
public class CardUnloggedFragment extends BaseFragment {

    public static CardUnloggedFragment newInstance() {
        return new CardUnloggedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_unlogged, container, false);
        view.findViewById(R.id.btn_login).setOnClickListener(v -> LoginActivity.start(requireContext()));
        view.findViewById(R.id.btn_register).setOnClickListener(v -> openUrl(FrontendUrlType.REGISTRATION));
        view.findViewById(R.id.btn_activate).setOnClickListener(v -> openUrl(FrontendUrlType.ACTIVATION));
        return view;
    }

    /**
     * Resolves the page address from its FrontendUrlType and opens it through UrlUtils with the
     * fragment's context.
     */
    private void openUrl(FrontendUrlType type) {
        UrlUtils.openUrl(requireContext(), UrlUtils.getUrl(type));
    }
}
