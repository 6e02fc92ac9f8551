/*
 * Binds the TabLayout and ViewPager that StoresFragment needs, on top of the bindings the base
 * class makes. The constructor looks both up by id in the inflated view, and unbind clears them
 * and the target before calling the base unbind.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import cz.nordevio.tetadrugstore.R;

public class StoresFragment_ViewBinding extends BaseFragment_ViewBinding {
    private StoresFragment target;

    public StoresFragment_ViewBinding(StoresFragment target, View view) {
        super(target, view);
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StoresFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.tabLayout = null;
            target.viewPager = null;
            super.unbind();
            return;
        }
        // Reached when unbind runs a second time, because target was already set to null by the
        // first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
