/*
 * Connects AddTeamDemandActivity to its layout. The constructor fills four label and input fields
 * plus the submit button field from the view tree, and wires the submit button, back icon,
 * category row and period row to onViewClicked through debouncing listeners. unbind clears both
 * the fields and the listeners. Lookups start from the given source view, which the one-argument
 * constructor takes from the activity window's decor view, so the content view must already be in
 * place.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class AddTeamDemandActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the bindings were already cleared.
     */
    private AddTeamDemandActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these four views.
     */
    private View submitBtnView;
    private View backIvView;
    private View selectCategoryLayoutView;
    private View selectTimeLayoutView;

    public AddTeamDemandActivity_ViewBinding(AddTeamDemandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddTeamDemandActivity_ViewBinding(final AddTeamDemandActivity target, View source) {
        this.target = target;

        // Each lookup checks both that the id exists and that the view is of the stated class,
        // failing with the quoted field name otherwise.
        target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
        target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mBudgetEt = Utils.findRequiredViewAsType(source, R.id.budget_et, "field 'mBudgetEt'", EditText.class);

        View view;
        // submit_btn is looked up once and serves both as the mSubmitBtn field, after a checked
        // cast to TextView, and as a click source; checkSubmitEnabled toggles that same view.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", TextView.class);
        submitBtnView = view;
        // Clicks pass through a debouncing listener, so rapid repeat taps on submit collapse into
        // one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_category_layout, "method 'onViewClicked'");
        selectCategoryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_time_layout, "method 'onViewClicked'");
        selectTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddTeamDemandActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled first, then each stored view loses its listener
        // and the stored reference.
        target.mCategoryTv = null;
        target.mProfessionTv = null;
        target.mTimeTv = null;
        target.mBudgetEt = null;
        target.mSubmitBtn = null;

        // The listeners are anonymous classes that capture the activity, so clearing them ends the
        // views' references back to it.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        selectCategoryLayoutView.setOnClickListener(null);
        selectCategoryLayoutView = null;
        selectTimeLayoutView.setOnClickListener(null);
        selectTimeLayoutView = null;
    }
}
