/*
 * Supplies one OnboardingFragment per page, built from the page index. The page count is the
 * length of OnboardingPresenter.PAGES, so every index getItem receives lies within that array.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cz.nordevio.tetadrugstore.fragment.OnboardingFragment;

import presenters.OnboardingPresenter;

/**
 * Stránky uvítacího průvodce, jedna na každou stránku z OnboardingPresenter.
 */
public class OnboardingPagerAdapter extends FragmentPagerAdapter {

    public OnboardingPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment is resumed; neighbouring fragments are held at the
        // started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return OnboardingFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return OnboardingPresenter.PAGES.length;
    }
}
