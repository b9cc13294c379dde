/*
 * Connects the education-experience screen's views to its activity. The constructor looks up nine
 * typed views by id and stores them in the activity's fields. It then attaches debouncing click
 * listeners to six views, and each listener forwards to the activity's one onViewClicked handler.
 * Those six views are also kept here so that unbind can detach their listeners. unbind clears both
 * the fields and the listeners, and it works only once: a second call finds target null and
 * throws.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class AddEducationExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private AddEducationExperienceActivity target;

    /**
     * Views that were given click listeners, kept only so unbind can remove those listeners; every
     * one is null after unbind.
     */
    private View viewBackIv;
    private View viewSelectDurationLayout;
    private View viewSelectEducationLayout;
    private View viewSelectTypeLayout;
    private View viewDeleteTvLayout;
    private View viewSubmitTv;

    /**
     * source is the root of the view tree to search. A required lookup fails if an id is missing
     * from that tree or if the view is not of the requested class, so the layout must contain all
     * fifteen ids used below. The quoted string names the field or method in that failure message.
     */
    public AddEducationExperienceActivity_ViewBinding(final AddEducationExperienceActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view before it is copied into its own field.
        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mSchoolNameEt = Utils.findRequiredViewAsType(source, R.id.school_name_et, "field 'mSchoolNameEt'", EditText.class);
        target.mSchoolNameLineView = Utils.findRequiredViewAsType(source, R.id.school_name_line_view, "field 'mSchoolNameLineView'", FocusLineView.class);
        target.mMajorsEt = Utils.findRequiredViewAsType(source, R.id.majors_et, "field 'mMajorsEt'", EditText.class);
        target.mMajorsLineView = Utils.findRequiredViewAsType(source, R.id.majors_line_view, "field 'mMajorsLineView'", FocusLineView.class);
        target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
        target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        // A debouncing listener drops a second click that follows right after one it has just
        // handled, so a quick double tap does not run the handler twice.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method; the activity tells them apart by the id
                // of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_duration_layout, "method 'onViewClicked'");
        viewSelectDurationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_education_layout, "method 'onViewClicked'");
        viewSelectEducationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_type_layout, "method 'onViewClicked'");
        viewSelectTypeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_tv_layout, "method 'onViewClicked'");
        viewDeleteTvLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        viewSubmitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is nulled, so the activity's fields can
        // still be cleared after the guard has run.
        AddEducationExperienceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references so they no longer point into the unbound view tree.
        target.mTitleTv = null;
        target.mContentLayout = null;
        target.mSchoolNameEt = null;
        target.mSchoolNameLineView = null;
        target.mMajorsEt = null;
        target.mMajorsLineView = null;
        target.mDurationTv = null;
        target.mEducationTv = null;
        target.mTypeTv = null;

        // Each listener captures target, so it is detached before the view reference is dropped;
        // otherwise the views would keep the activity reachable.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewSelectDurationLayout.setOnClickListener(null);
        viewSelectDurationLayout = null;
        viewSelectEducationLayout.setOnClickListener(null);
        viewSelectEducationLayout = null;
        viewSelectTypeLayout.setOnClickListener(null);
        viewSelectTypeLayout = null;
        viewDeleteTvLayout.setOnClickListener(null);
        viewDeleteTvLayout = null;
        viewSubmitTv.setOnClickListener(null);
        viewSubmitTv = null;
    }
}
