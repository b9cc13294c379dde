/*
 * Binds the tab layout and view pager of a CourseOrderActivity and forwards back-icon clicks to
 * onViewClicked. unbind nulls the fields, removes the listener and throws if the binding was
 * already cleared.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellavo.gongmeng.R;

public class CourseOrderActivity_ViewBinding implements Unbinder {
    private CourseOrderActivity target;

    private View viewBackIv;

    public CourseOrderActivity_ViewBinding(final CourseOrderActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes these lookups throw.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener lets the anonymous class that refers to the activity be released.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
    }
}
