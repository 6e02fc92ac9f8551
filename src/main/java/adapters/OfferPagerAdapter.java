/*
 * Serves offer pages to a ViewPager and also acts as its page transformer. instantiateItem
 * inflates a page straight into the container and returns the root view as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it. transformPage
 * shrinks and fades pages as they move away from the centre.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.Offer;

import java.util.ArrayList;
import java.util.List;

import databinding.ViewOfferBinding;

import formatting.DateFormats;

/**
 * Stránky nabídek v detailu; zároveň přechod mezi nimi (sousední stránky jsou menší a průhlednější).
 */
public class OfferPagerAdapter extends PagerAdapter implements ViewPager.PageTransformer {

    private final Activity activity;
    /**
     * Replaced wholesale by setOffers, which keeps the list object it is given.
     */
    private List<Offer> offers = new ArrayList<>();

    public OfferPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    @Override
    public int getCount() {
        return offers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToParent is true, so the page is added to the container here and not by the pager.
        ViewOfferBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_offer, container, true);
        Offer offer = offers.get(position);
        binding.title.setText(offer.getTitle());
        binding.terms.setText(offer.getTerms());
        // The validity text is set only when both dates exist; otherwise the layout's own text
        // stays.
        if (offer.getValidFrom() != null && offer.getValidTo() != null) {
            binding.validity.setText(activity.getString(R.string.offer_validity,
                    DateFormats.DATE.format(offer.getValidFrom()), DateFormats.DATE.format(offer.getValidTo())));
        }
        Glide.with(activity).load(offer.getImageUrl()).into(binding.image);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void transformPage(View page, float position) {
        // Distance from the centre, clamped to 0..1. At 0 a page is opaque and full size; at 1 or
        // beyond its alpha is 0.5 and its scale 0.9. For example, position -0.4 gives alpha 0.8
        // and scale 0.96.
        float away = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - away / 2);
        page.setScaleX(1f - away / 10);
        page.setScaleY(1f - away / 10);
    }
}
