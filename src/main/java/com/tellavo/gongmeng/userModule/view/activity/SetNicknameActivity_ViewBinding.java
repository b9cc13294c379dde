/*
 * Connects SetNicknameActivity to its layout. It stores the nickname input and the clear icon in
 * the activity's fields. Clicks on the clear icon, back icon and submit text go to the activity's
 * onViewClicked(View), which tells them apart by view ID. The clear icon is looked up once and
 * serves both as a field and as a click source, and unbind releases everything exactly once.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class SetNicknameActivity_ViewBinding implements Unbinder {
    private SetNicknameActivity target;

    private View clearIvView;

    private View backIvView;

    private View submitTvView;

    public SetNicknameActivity_ViewBinding(SetNicknameActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
        this.target = target;

        target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'mNicknameEt'", EditText.class);
        View view;
        // The description names both the field and the method, so a missing clear_iv view is
        // reported against both uses.
        view = Utils.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onViewClicked'");
        target.mClearIv = Utils.castView(view, R.id.clear_iv, "field 'mClearIv'", ImageView.class);
        clearIvView = view;
        // Debounced: clicks that arrive before the listener's posted reset are ignored, so a fast
        // double tap on submit reaches onViewClicked once.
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
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        SetNicknameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNicknameEt = null;
        target.mClearIv = null;

        clearIvView.setOnClickListener(null);
        clearIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
