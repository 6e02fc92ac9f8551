/*
 * Pages through the images of a Leaflet passed in the arguments under the key leaflet, one image
 * per ViewPager page, loaded with Glide. startLoading tells the listener loading is done and sets
 * the toolbar title from the leaflet type. onViewCreated gives the pager an adapter over the
 * leaflet's pages. A missing leaflet, or one without pages, produces a single empty-state page
 * instead. Each page shows a progress indicator until its image has loaded or failed.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import cz.nordevio.tetadrugstore.R;

import cz.nordevio.tetadrugstore.model.Leaflet;

import databinding.ViewLeafletViewerPageBinding;

import utils.ListUtils;

public class LeafletViewerFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Only acts when a listener is set and the arguments hold a leaflet; otherwise the loading
     * state and title are left untouched.
     */
    @Override
    protected void startLoading() {
        if (listener != null) {
            Leaflet leaflet = getArguments().getParcelable("leaflet");

            if (leaflet != null) {
                listener.setLoading(false);
                listener.setToolbarTitle(leaflet.getType().title);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flyer_viewer, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager.setAdapter(new LeafletPagerAdapter(getArguments().getParcelable("leaflet")));
        // Keeps up to five pages on each side of the current one alive, so their images stay
        // loaded while swiping.
        viewPager.setOffscreenPageLimit(5);
    }

    private class LeafletPagerAdapter extends PagerAdapter {

        /**
         * May be null when the arguments carry no leaflet.
         */
        private final Leaflet leaflet;

        public LeafletPagerAdapter(Leaflet leaflet) {
            this.leaflet = leaflet;
        }

        @Override
        public int getCount() {
            // Reports at least one page so the empty state has somewhere to appear; for example 4
            // page strings give 4, while a null leaflet or empty pages give 1.
            return (leaflet != null && !ListUtils.isEmpty(leaflet.getPages()))
                    ? leaflet.getPages().size() : 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page's root view returned by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // In the empty case getCount is 1, so position 0 is the only page ever requested here.
            if (position==0 && (leaflet == null || ListUtils.isEmpty(leaflet.getPages()))) {
                // an invalid leaflet shows the empty image
                return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_leaflet_viewer_page_empty, container, true).getRoot();
            }

            // Inflates with attachToParent true, so the page is already in the container when it
            // is returned.
            final ViewLeafletViewerPageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_leaflet_viewer_page, container, true);
            // Each page string is the model Glide loads for that position.
            String page = leaflet.getPages().get(position);

            // Progress stays visible until one of the listener callbacks below hides it.
            binding.progress.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(binding.image)
                    .load(page)
                    .listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                    Log.e("Glide", "error load image", e);
                                    binding.progress.setVisibility(View.GONE);
                                    // Returning false lets Glide continue its normal failure
                                    // handling on the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
                                }

                                public boolean onDrawableReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    binding.progress.setVisibility(View.GONE);
                                    // Returning false lets the resource continue to the target
                                    // below, which puts it on the image view.
                                    return false;
                                }
                            }
                    )
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            setImage((Drawable) resource, transition);
                        }

                        public void setImage(Drawable drawable, Transition transition) {
                            binding.image.setImageDrawable(drawable);
                        }
                    });

            return binding.getRoot();
        }
    }
}
