/*
 * Binds CandidateFragment's views and click handlers from an inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and assigns it to the fragment's fields. It
 * attaches a debouncing click listener to the back button, the job filter layout and the source
 * filter layout, and each listener forwards to onViewClicked. Those three views are kept so that
 * unbind can detach their listeners.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class CandidateFragment_ViewBinding implements Unbinder {
    private CandidateFragment target;

    /**
     * Held only so unbind can remove their click listeners; the back and source views are not
     * fields on the fragment.
     */
    private View viewBackIv;
    private View viewProfessionLayout;
    private View viewSourceLayout;

    public CandidateFragment_ViewBinding(final CandidateFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field or method in that error.
        target.mProfessionStateCb = Utils.findRequiredViewAsType(source, R.id.profession_state_cb, "field 'mProfessionStateCb'", CheckBox.class);
        target.mSourceStateCb = Utils.findRequiredViewAsType(source, R.id.source_state_cb, "field 'mSourceStateCb'", CheckBox.class);
        target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
        target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'mSourceTv'", TextView.class);
        // The job filter layout is both a field and a click target, so it is found once, then
        // cast, stored and given a listener.
        View view = Utils.findRequiredView(source, R.id.profession_layout, "field 'mProfessionLayout' and method 'onViewClicked'");
        target.mProfessionLayout = Utils.castView(view, R.id.profession_layout, "field 'mProfessionLayout'", LinearLayout.class);
        viewProfessionLayout = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread after handling one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        target.mNewResumeRb = Utils.findRequiredViewAsType(source, R.id.new_resume_rb, "field 'mNewResumeRb'", RadioButton.class);
        target.mContactRb = Utils.findRequiredViewAsType(source, R.id.contact_rb, "field 'mContactRb'", RadioButton.class);
        target.mArchiveRb = Utils.findRequiredViewAsType(source, R.id.archive_rb, "field 'mArchiveRb'", RadioButton.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout, "field 'mIndicatorLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.source_layout, "method 'onViewClicked'");
        viewSourceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CandidateFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no references to the old view tree.
        target.mProfessionStateCb = null;
        target.mSourceStateCb = null;
        target.mProfessionTv = null;
        target.mSourceTv = null;
        target.mProfessionLayout = null;
        target.mViewPager = null;
        target.mRadioGroup = null;
        target.mNewResumeRb = null;
        target.mContactRb = null;
        target.mArchiveRb = null;
        target.mIndicatorLayout = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the fragment.
        viewProfessionLayout.setOnClickListener(null);
        viewProfessionLayout = null;
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewSourceLayout.setOnClickListener(null);
        viewSourceLayout = null;
    }
}
