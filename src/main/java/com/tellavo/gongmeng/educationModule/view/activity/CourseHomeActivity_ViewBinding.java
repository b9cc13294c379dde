/*
 * Connects a CourseHomeActivity to its layout. The constructor fills the tab layout and view pager
 * fields from the source view and routes clicks on the search area, back icon and category
 * selector to the activity's onViewClicked. unbind undoes all of this. The three clicked views are
 * kept in fields only so that unbind can remove their listeners.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellavo.gongmeng.R;

public class CourseHomeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released, and a second unbind
     * throws.
     */
    private CourseHomeActivity target;

    private View viewSearchLayout;
    private View viewBackIv;
    private View viewSelectCategoryLayout;

    public CourseHomeActivity_ViewBinding(final CourseHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so the layout and the field must change together.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        viewSearchLayout = view;
        // The debouncing listener ignores clicks that arrive before the main thread has finished
        // handling the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views call the same method with the clicked view, so the activity has
                // to tell them apart by that view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_category_layout, "method 'onViewClicked'");
        viewSelectCategoryLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listeners releases the anonymous classes that capture the activity.
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewSelectCategoryLayout.setOnClickListener(null);
        viewSelectCategoryLayout = null;
    }
}
