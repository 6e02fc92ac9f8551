/*
 * Runs the onboarding pager and then leads to the home screen with login. setupToolbar builds the
 * adapter and registers the activity as the page listener. onPageSelected relabels the skip
 * button. goToNextPage, from OnboardingCallback, advances one page, or on the last page leaves the
 * same way the skip button does. onCreate attaches the presenter and checks camera and location
 * permissions.
 */
package cz.nordevio.tetadrugstore.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.base.App;

import callbacks.OnboardingCallback;

import presenters.OnboardingPresenter;

import views.OnboardingView;

import transformers.OnboardingPageTransformer;

import adapters.OnboardingPagerAdapter;

public class OnboardingActivity extends BaseActivity implements OnboardingView, OnboardingCallback, ViewPager.OnPageChangeListener {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.bntSkip)
    Button bntSkip;

    private OnboardingPresenter presenter;

    private OnboardingPagerAdapter adapter;

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        adapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        pager.setPageTransformer(true, new OnboardingPageTransformer());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
    }

    /**
     * Finishes first, then starts home with the login flag; goToNextPage ends with the same pair
     * of calls on the last page.
     */
    @OnClick(R.id.bntSkip)
    public void onSkipClick(){
        finish();
        HomeActivity.startWithLogin(this, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // With four pages, position 3 shows the start label and positions 0 to 2 show the skip
        // label.
        if (position == adapter.getCount() - 1) {
            bntSkip.setText(R.string.ext_start);
        } else {
            bntSkip.setText(R.string.ext_skip);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void goToNextPage() {

        if (pager.getCurrentItem() == adapter.getCount() -1){
            finish();
            HomeActivity.startWithLogin(this, true);
        } else {
            // true scrolls smoothly to the next page, and the page change then runs onPageSelected
            // to relabel the button.
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        presenter = new OnboardingPresenter();
        presenter.attachView(this);

        checkPermissions();
    }

    private boolean checkPermissions(){
        return App.hasPermissions(
                OnboardingActivity.this,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        );
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView();
        super.onDestroy();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, OnboardingActivity.class));
    }

}
