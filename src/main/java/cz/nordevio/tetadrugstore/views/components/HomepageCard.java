/*
 * FrameLayout that inflates the homepage card layout through data binding and switches between a
 * login prompt and the card view. Every constructor calls init, so the binding exists before any
 * setter runs. Callers attach click handlers with the two setters and call updateView whenever the
 * sign-in state changes.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.v2.user.UserCard;

import databinding.ViewHomepageCardBinding;

public class HomepageCard extends FrameLayout {
    private ViewHomepageCardBinding binding;

    public HomepageCard(Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout becomes a child of this view and the binding holds
        // its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_homepage_card, this, true);
    }

    public HomepageCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomepageCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomepageCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setLogInClickListener(View.OnClickListener listener) {
        binding.loginButton.setOnClickListener(listener);
    }

    public void setOnCardClickListener(View.OnClickListener listener) {
        binding.cardView.setOnClickListener(listener);
    }

    /**
     * Only the signed-in flag is read. Signed in shows the card and hides the login view; signed
     * out does the reverse.
     */
    public void updateView(boolean signedIn, UserCard card) {
        binding.loginView.setVisibility(signedIn ? GONE : VISIBLE);
        binding.cardView.setVisibility(signedIn ? VISIBLE : GONE);
    }
}
