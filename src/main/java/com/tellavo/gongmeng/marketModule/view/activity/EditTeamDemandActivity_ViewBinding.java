/*
 * Binds EditTeamDemandActivity to its layout. The constructor fills the four display fields and
 * the submit button. It wires the submit, back, category, time and delete views to onViewClicked
 * through debouncing listeners, keeping each view so that unbind can remove its listener. unbind
 * clears the fields and listeners, and it throws IllegalStateException if called a second time.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class EditTeamDemandActivity_ViewBinding implements Unbinder {
    private EditTeamDemandActivity target;

    /**
     * Each of these holds one view whose click listener is set in the constructor, so that unbind
     * can detach it.
     */
    private View view2131297466;
    private View view2131296351;
    private View view2131297331;
    private View view2131297364;
    private View view2131296608;

    /**
     * With no view given, lookups start at the window's decor view, so the content view must
     * already be set.
     */
    public EditTeamDemandActivity_ViewBinding(EditTeamDemandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditTeamDemandActivity_ViewBinding(final EditTeamDemandActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field when the id is missing or the
        // view has another type.
        target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
        target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mBudgetEt = Utils.findRequiredViewAsType(source, R.id.budget_et, "field 'mBudgetEt'", EditText.class);
        // The submit view is both a field and a click target, so it is found once and then cast to
        // TextView with castView.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
        view2131297466 = view;
        // Each tap is forwarded with the tapped view, and onViewClicked then chooses the action by
        // that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_category_layout, "method 'onViewClicked'");
        view2131297331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_time_layout, "method 'onViewClicked'");
        view2131297364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EditTeamDemandActivity target = this.target;
        // The target is read into a local and the field is nulled first, so a repeated unbind
        // throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the activity no longer holds its bound views.
        target.mCategoryTv = null;
        target.mProfessionTv = null;
        target.mTimeTv = null;
        target.mBudgetEt = null;
        target.mSubmitBtn = null;

        // Removing each listener stops taps from reaching the unbound activity, and the field is
        // then dropped.
        view2131297466.setOnClickListener(null);
        view2131297466 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297331.setOnClickListener(null);
        view2131297331 = null;
        view2131297364.setOnClickListener(null);
        view2131297364 = null;
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
    }
}
