/*
 * Shows offers in a swipeable pager under a bottom sheet, whose drag moves the pager and
 * cross-fades two handle views. onCreate reads the offer from the intent, builds the presenter and
 * pager adapter, then sets the layout. setupToolbar relies on both objects: it asks the presenter
 * for the user's state and for the offer list. showLoggedCard and showUnloggedCard each put a card
 * fragment in place through showFragment. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package cz.nordevio.tetadrugstore.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.fragment.CardLoggedFragment;
import cz.nordevio.tetadrugstore.fragment.CardUnloggedFragment;
import cz.nordevio.tetadrugstore.model.Offer;

import presenters.OfferDetailPresenter;

import views.OfferDetailView;

import adapters.OfferPagerAdapter;

public class OfferDetailActivity extends BaseActivity implements OfferDetailView {

    @BindView(R.id.bottomSheet)
    View bottomSheet;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.dragViewUp)
    View dragViewUp;
    @BindView(R.id.dragViewDown)
    View dragViewDown;
    @BindView(R.id.closeButton)
    View closeButton;

    private OfferDetailPresenter presenter;
    private OfferPagerAdapter adapter;

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        // Runs before the adapter is filled; by now the presenter already has this activity
        // attached from onCreate.
        presenter.checkUserState();

        viewPager.setAdapter(adapter);
        // The adapter also serves as the page transformer; false keeps the normal child drawing
        // order.
        viewPager.setPageTransformer(false, adapter);
        // Keeps two pages built on each side of the current one, so swiping to a near page does
        // not rebuild it.
        viewPager.setOffscreenPageLimit(2);

        adapter.setOffers(presenter.getOffers());
        // The adapter was set on the pager before it received its offers, so this notify makes the
        // pager pick up the new list.
        adapter.notifyDataSetChanged();


        BottomSheetBehavior sheet = BottomSheetBehavior.from(bottomSheet);
        sheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {

                // The offset runs from 0 when collapsed to 1 when expanded. The pager and close
                // button rise by that share of the pager height, e.g. slideOffset=0.5 on an 800px pager
                // gives -400px. The drag handles cross-fade.
                float translation = -viewPager.getHeight() * slideOffset;
                viewPager.setTranslationY(translation);
                closeButton.setTranslationY(translation);

                dragViewUp.setAlpha(1f  - slideOffset);
                dragViewDown.setAlpha(slideOffset);
            }

            // State changes need no handling; onSlide alone drives the pager, close button and
            // handle views.
            @Override
            public void onStateChanged(View view, int newState) {
            }
        });

    }

    @Override
    public void showLoggedCard() {
        showFragment(CardLoggedFragment.newInstance(), false, false);
    }

    @Override
    public void showUnloggedCard() {
        showFragment(CardUnloggedFragment.newInstance(), false, false);
    }

    @OnClick(R.id.toggleButton)
    public void toggleSheet() {
        // Any state other than collapsed, such as expanded or settling mid-drag, leads to
        // collapsed; only collapsed leads to expanded.
        BottomSheetBehavior sheet = BottomSheetBehavior.from(bottomSheet);
        int newState =  sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED;
        sheet.setState(newState);
    }

    @OnClick(R.id.closeButton)
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null if the intent carries no "offer" extra; the cast fails if the extra is some other
        // Serializable type.
        Offer offer = (Offer) getIntent().getSerializableExtra("offer");
        presenter = new OfferDetailPresenter(offer);
        presenter.attachView(this);
        // Created before setContentView, since setupToolbar uses both presenter and adapter.
        adapter = new OfferPagerAdapter(this);

        setContentView(R.layout.activity_offer_detail);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

}
