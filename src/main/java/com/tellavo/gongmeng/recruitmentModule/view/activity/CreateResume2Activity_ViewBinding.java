/*
 * Connects CreateResume2Activity to its layout through ButterKnife helpers. The constructor
 * assigns seven required views to the activity's fields, including the two input fields and their
 * underline views. It also gives five clickable views a debouncing listener that hands the click
 * to onViewClicked, which switches on the view id. unbind clears those fields and listeners and
 * can succeed only once per instance.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.view.FocusLineView;

public class CreateResume2Activity_ViewBinding implements Unbinder {
    private CreateResume2Activity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; the names are used as they
     * stand.
     */
    private View view2131296351;
    private View view2131297339;
    private View view2131297338;
    private View view2131297365;
    private View view2131296979;

    /**
     * The decor view is the window's root, so ids are searched across the whole screen.
     */
    public CreateResume2Activity_ViewBinding(CreateResume2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateResume2Activity_ViewBinding(final CreateResume2Activity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class makes findRequiredViewAsType fail, using the
        // quoted field name in its message.
        target.mSchoolNameEt = Utils.findRequiredViewAsType(source, R.id.school_name_et, "field 'mSchoolNameEt'", EditText.class);
        target.mSchoolNameLineView = Utils.findRequiredViewAsType(source, R.id.school_name_line_view, "field 'mSchoolNameLineView'", FocusLineView.class);
        target.mMajorsEt = Utils.findRequiredViewAsType(source, R.id.majors_et, "field 'mMajorsEt'", EditText.class);
        target.mMajorsLineView = Utils.findRequiredViewAsType(source, R.id.majors_line_view, "field 'mMajorsLineView'", FocusLineView.class);
        target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
        target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'mDurationTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The education row gets a listener even before the education dialog exists; onViewClicked
        // checks for null before showing it.
        view = Utils.findRequiredView(source, R.id.select_education_layout, "method 'onViewClicked'");
        view2131297339 = view;
        // Debouncing drops a click that comes too soon after the last one, so next_tv is not
        // handled twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_duration_layout, "method 'onViewClicked'");
        view2131297338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_type_layout, "method 'onViewClicked'");
        view2131297365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateResume2Activity target = this.target;
        // Clearing target first makes a second call throw instead of touching views already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references on the activity are nulled so the activity holds no views through this
        // binding after unbind.
        target.mSchoolNameEt = null;
        target.mSchoolNameLineView = null;
        target.mMajorsEt = null;
        target.mMajorsLineView = null;
        target.mEducationTv = null;
        target.mDurationTv = null;
        target.mTypeTv = null;

        // Each listener holds the activity, so removing it cuts that link from the views.
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297339.setOnClickListener(null);
        view2131297339 = null;
        view2131297338.setOnClickListener(null);
        view2131297338 = null;
        view2131297365.setOnClickListener(null);
        view2131297365 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
    }
}
