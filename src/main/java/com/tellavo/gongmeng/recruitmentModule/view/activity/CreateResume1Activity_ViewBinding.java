/*
 * Connects CreateResume1Activity to its layout through ButterKnife helpers. The constructor looks
 * up five required views and stores them in the activity's fields. It also gives five clickable
 * views a debouncing listener that forwards the click to onViewClicked, where the view's id picks
 * the action. unbind reverses both steps and can succeed only once per instance.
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

public class CreateResume1Activity_ViewBinding implements Unbinder {
    private CreateResume1Activity target;

    /**
     * Clickable views are held here so unbind can remove their listeners; the names are used as
     * they stand.
     */
    private View view2131296351;
    private View view2131297361;
    private View view2131297329;
    private View view2131297369;
    private View view2131296979;

    /**
     * Binds against the window's decor view, so the lookup searches the whole activity layout.
     */
    public CreateResume1Activity_ViewBinding(CreateResume1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateResume1Activity_ViewBinding(final CreateResume1Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is of another type, and
        // the quoted text names the field in that error.
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mNameLineView = Utils.findRequiredViewAsType(source, R.id.name_line_view, "field 'mNameLineView'", FocusLineView.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
        target.mWorkDateTv = Utils.findRequiredViewAsType(source, R.id.work_date_tv, "field 'mWorkDateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        // DebouncingOnClickListener suppresses a click that follows too closely on the previous
        // one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_sex_layout, "method 'onViewClicked'");
        view2131297361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_birthday_layout, "method 'onViewClicked'");
        view2131297329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_work_date_layout, "method 'onViewClicked'");
        view2131297369 = view;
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
        CreateResume1Activity target = this.target;
        // A second call finds target null and throws, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields and the click listeners means the views and the
        // activity no longer reference each other through this binding.
        target.mNameEt = null;
        target.mNameLineView = null;
        target.mSexTv = null;
        target.mBirthdayTv = null;
        target.mWorkDateTv = null;

        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
    }
}
