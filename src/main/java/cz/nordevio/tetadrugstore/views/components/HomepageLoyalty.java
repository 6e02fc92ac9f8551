/*
 * Homepage card that shows a user's loyalty points, status and expiring points, or a login prompt
 * when nobody is signed in. init inflates the layout into the card, binds the fields with
 * ButterKnife and rounds the corners. updateView then fills the texts from the user's loyalty data
 * and works out how many points are still missing for the current status. It shows either that
 * count or a top-status message, and shows the next-status group or the e-shop group depending on
 * whether a next status is set.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.v2.user.User;
import cz.nordevio.tetadrugstore.model.v2.user.UserLoyalty;
import cz.nordevio.tetadrugstore.model.v2.user.UserLoyaltyStatus;

import formatting.Formatters;

import utils.ListUtils;

public class HomepageLoyalty extends CardView {

    @BindView(R.id.homepageLoyaltyBtnLogIn)
    Button loginButton;
    @BindView(R.id.view_loginRequired)
    ViewGroup loginView;
    @BindView(R.id.view_loggedIn)
    ViewGroup loggedInView;
    @BindView(R.id.homepageLoyaltyTvDate)
    TextView tvPointDate;
    @BindView(R.id.homepageLoyaltyTvPointCurrent)
    TextView tvPointCurrent;
    @BindView(R.id.homepageLoyaltyStatus)
    ImageView ivStatus;
    @BindView(R.id.homepageLoyaltyTvSaleLabel)
    TextView tvSaleLabel;
    @BindView(R.id.homepageLoyaltyTvPointExpiration)
    TextView tvPointExpiration;
    @BindView(R.id.homepageLoyaltyTvPointExpirationDate)
    TextView tvPointExpirationDate;
    @BindView(R.id.homepageLoyaltyTvNextPoints)
    TextView tvNextPoints;
    @BindView(R.id.homepageLoyaltyTvNextStatus)
    TextView tvNextStatus;
    @BindView(R.id.homepageLoyaltyGroupNext)
    Group groupNext;
    @BindView(R.id.homepageLoyaltyGroupEshop)
    Group groupEshop;

    public HomepageLoyalty(Context context) {
        super(context);
        init();
    }

    /**
     * Inflation has to come before bind, because the bindings look up views among the inflated
     * children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_homepage_loyalty, this, true);
        ButterKnife.bind(this);
        // The corner radius is taken from the home grid spacing dimension.
        setRadius(getResources().getDimensionPixelSize(R.dimen.home_grid_spacing));
    }

    public HomepageLoyalty(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomepageLoyalty(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setLogInClickListener(View.OnClickListener listener) {
        loginButton.setOnClickListener(listener);
    }

    /**
     * The two main views are toggled even when user is null, so the login state is correct before
     * any data arrives.
     */
    public void updateView(boolean signedIn, User user) {
        loginView.setVisibility(signedIn ? GONE : VISIBLE);
        loggedInView.setVisibility(signedIn ? VISIBLE : GONE);

        // With no user or no loyalty data, all texts keep whatever they showed before.
        if (user == null)
            return;

        UserLoyalty userLoyaltyData = user.getClientData();
        if (userLoyaltyData == null)
            return;

        // The last-update line is set only when a date exists; otherwise its previous text stays.
        if (userLoyaltyData.getLoyaltyPointsLastUpdate() != null) {
            tvPointDate.setText(getContext().getString(R.string.loyalty_points_date, Formatters.POINTS_DATE_FORMAT.format(userLoyaltyData.getLoyaltyPointsLastUpdate())));
        }
        // The points count both selects the plural form and fills its placeholder, and the result
        // is parsed as HTML.
        tvPointCurrent.setText(ListUtils.fromHtml(getContext().getResources().getQuantityString(R.plurals.loyalty_points, userLoyaltyData.getLoyaltyPoints(), userLoyaltyData.getLoyaltyPoints())));

        // pointToUpgrade starts at 0, so a status outside the three cases counts as reached. The
        // switch needs a non-null status.
        int statusDrawable;
        int pointToUpgrade = 0;
        UserLoyaltyStatus nextStatus = null;
        switch (userLoyaltyData.getStatus()) {
            case BASIC:
                statusDrawable = R.drawable.ic_status_basic;
                nextStatus = UserLoyaltyStatus.SILVER;
                // E.g. BASIC with 40 points gives 70 - 40 = 30 points missing.
                pointToUpgrade = 70 - userLoyaltyData.getLoyaltyPoints();
                break;
            case SILVER:
                statusDrawable = R.drawable.ic_status_silver;
                nextStatus = UserLoyaltyStatus.GOLD;
                pointToUpgrade = 65 - userLoyaltyData.getLoyaltyPoints();
                break;
            case GOLD:
                statusDrawable = R.drawable.ic_status_gold;
                // GOLD sets no next status, so the next-status group is hidden further down even
                // when a missing count is still shown.
                pointToUpgrade = 50 - userLoyaltyData.getLoyaltyPoints();
                break;
            default:
                statusDrawable = R.drawable.ic_status_basic;
        }

        // Zero or below means the threshold is met. E.g. SILVER with 80 points gives 65 - 80 = -15
        // and the top-status text. SILVER with 40 gives 25 and the plural upgrade string in the
        // missing color.
        if (pointToUpgrade <= 0) {
            tvSaleLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.loyalty_sale_reached));
            tvSaleLabel.setText(ListUtils.fromHtml(getContext().getString(R.string.loyalty_top_status)));
        } else {
            tvSaleLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.loyalty_sale_missing));
            tvSaleLabel.setText(getContext().getResources().getQuantityString(R.plurals.loyalty_points_to_upgrade, pointToUpgrade, pointToUpgrade));
        }

        tvPointExpiration.setText(ListUtils.fromHtml(getContext().getResources().getQuantityString(R.plurals.loyalty_expiring_points, userLoyaltyData.getLoyaltyPointsExpiring(), userLoyaltyData.getLoyaltyPointsExpiring())));
        tvPointExpirationDate.setText(getContext().getString(R.string.loyalty_expiration_date, Formatters.POINTS_DATE_FORMAT.format(userLoyaltyData.getNextExpirationDate())));

        // The level-up points come straight from the loyalty data, separate from the
        // pointToUpgrade value computed above.
        tvNextPoints.setText(ListUtils.fromHtml(getContext().getResources().getQuantityString(R.plurals.loyalty_level_up_points, userLoyaltyData.getLoyaltyPointsLevelUp(), userLoyaltyData.getLoyaltyPointsLevelUp())));

        // With no next status, which happens for GOLD and for any unmatched status, the e-shop
        // group replaces the next-status group.
        if (nextStatus == null) {
            groupEshop.setVisibility(VISIBLE);
            groupNext.setVisibility(GONE);
        } else {
            groupEshop.setVisibility(GONE);
            groupNext.setVisibility(VISIBLE);

            // Only SILVER and GOLD can be assigned above, so these two cases cover every non-null
            // next status.
            switch (nextStatus) {
                case SILVER:
                    tvNextStatus.setText(getContext().getString(R.string.loyalty_next_status_silver));
                    break;
                case GOLD:
                    tvNextStatus.setText(getContext().getString(R.string.loyalty_next_status_gold));
                    break;
            }
        }

        // Glide loads the chosen drawable resource id into the status image.
        Glide.with(this)
                .load(statusDrawable)
                .into(ivStatus);
    }
}
