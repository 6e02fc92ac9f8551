/*
 * Holds two tabs in a view pager: nearest stores first, then the grouped list. It can request the
 * location permission when it starts. Both newInstance overloads store the "updatePermission" flag
 * that onStart reads. Permission results are passed on to the child tab fragments, since they do
 * the location work.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.base.App;

public class StoresFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;


    public static StoresFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is always written, so onStart's getArguments() call is not null for instances made
     * here.
     */
    public static StoresFragment newInstance(boolean requestLocationPermission) {
        Bundle args = new Bundle();
        args.putBoolean("updatePermission", requestLocationPermission);
        StoresFragment fragment = new StoresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void startLoading() {
        if (listener != null) {
            listener.setHeaderVisible(false);
            listener.setToolbarTitle(R.string.doctors_screen_title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_doctors, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Asks for fine and coarse location on every start while the flag is true, not just the
        // first time.
        if (getArguments().getBoolean("updatePermission", false)) {
            App.requestPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The activity hands the result to this fragment only; the tab pages are its children.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager is used because the tab pages belong to this fragment; the
        // same manager is what onRequestPermissionsResult walks.
        viewPager.setAdapter(new TabsPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Adaption for tab view pager.
     */
    private class TabsPagerAdapter extends FragmentPagerAdapter {


        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // Must stay in step with getItem and getPageTitle, which handle position 0 and treat
            // any other position as the second tab.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the map tab's title; any other position gets the list tab's title.
            return getString(position == 0 ? R.string.doctor_map_tab
                    : R.string.doctor_list_tab);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the pager has no fragment for this position yet, and each time it
            // returns a new instance.
            return position == 0 ? StoresNearestFragment.newInstance() : StoresAlphabeticallyFragment.newInstance();
        }
    }
}
