/*
 * Connects LegalPersonInfoFragment to its layout. The constructor looks up six views by id in the
 * given root and stores them in the fragment's fields. It also attaches click listeners to the
 * next button, both photo layouts and the validity layout, and each listener forwards the clicked
 * view to onViewClicked. unbind reverses this once by nulling the fragment fields and detaching
 * the listeners; a second call throws IllegalStateException.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class LegalPersonInfoFragment_ViewBinding implements Unbinder {
    private LegalPersonInfoFragment target;

    /**
     * Hold the four clickable views so that unbind can remove their listeners: view2131296976 is
     * the next button, view2131296760 the front photo layout, view2131296762 the back photo layout
     * and view2131297522 the validity layout.
     */
    private View view2131296976;
    private View view2131296760;
    private View view2131296762;
    private View view2131297522;

    public LegalPersonInfoFragment_ViewBinding(final LegalPersonInfoFragment target, View source) {
        this.target = target;

        View view;
        target.mIdentityCardFrontIv = Utils.findRequiredViewAsType(source, R.id.identity_card_front_iv, "field 'mIdentityCardFrontIv'", ImageView.class);
        target.mIdentityCardReverseIv = Utils.findRequiredViewAsType(source, R.id.identity_card_reverse_iv, "field 'mIdentityCardReverseIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", EditText.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", EditText.class);
        target.mTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.time_limit_tv, "field 'mTimeLimitTv'", TextView.class);
        // The next button is both a field and a click target, so it is looked up once as a plain
        // view, cast to TextView for the field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", TextView.class);
        view2131296976 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
        // double tap from opening a dialog or submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.identity_card_front_layout, "method 'onViewClicked'");
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.identity_card_reverse_layout, "method 'onViewClicked'");
        view2131296762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_limit_layout, "method 'onViewClicked'");
        view2131297522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LegalPersonInfoFragment target = this.target;
        // target doubles as the bound flag; clearing it before anything else makes a repeated
        // unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIdentityCardFrontIv = null;
        target.mIdentityCardReverseIv = null;
        target.mNameTv = null;
        target.mNumTv = null;
        target.mTimeLimitTv = null;
        target.mNextBtn = null;

        view2131296976.setOnClickListener(null);
        view2131296976 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
    }
}
