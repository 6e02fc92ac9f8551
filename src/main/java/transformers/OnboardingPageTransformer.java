/*
 * Fades pages by their distance from the centre: position 0.25 gives alpha 0.75, and 1 or beyond
 * gives 0.
 */
package transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stránky průvodce se při posunu prolínají.
 */
public class OnboardingPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
