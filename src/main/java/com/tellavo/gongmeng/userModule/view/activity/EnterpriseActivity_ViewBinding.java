/*
 * Butter Knife binding for EnterpriseActivity. The constructor finds five views in the root and
 * assigns them to the activity's fields. It then attaches debouncing click listeners to the back
 * button and to the avatar, nickname and certification rows, each forwarding the clicked view to
 * onViewClicked, which switches on its id. unbind() undoes this once, nulling the fields and
 * removing the four listeners.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellavo.gongmeng.R;

public class EnterpriseActivity_ViewBinding implements Unbinder {
    private EnterpriseActivity target;

    /**
     * Each clickable view is kept so unbind() can detach its listener; the same local 'view' is
     * reused for every lookup.
     */
    private View viewBackIv;
    private View viewAvatarLayout;
    private View viewNicknameLayout;
    private View viewCertificationLayout;

    public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
        this.target = target;

        View view;
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        target.mEnterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'mEnterpriseNameTv'", TextView.class);
        target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mMobileTv'", TextView.class);
        target.mCertificationStateTv = Utils.findRequiredViewAsType(source, R.id.certification_state_tv, "field 'mCertificationStateTv'", TextView.class);
        // findRequiredView throws if the id is not in the layout, using the given description to
        // name the method that needed it.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        viewBackIv = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onViewClicked'");
        viewAvatarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onViewClicked'");
        viewNicknameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_layout, "method 'onViewClicked'");
        viewCertificationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseActivity target = this.target;
        // Calling unbind() again after target was cleared throws rather than acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mNicknameTv = null;
        target.mEnterpriseNameTv = null;
        target.mMobileTv = null;
        target.mCertificationStateTv = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through them.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewAvatarLayout.setOnClickListener(null);
        viewAvatarLayout = null;
        viewNicknameLayout.setOnClickListener(null);
        viewNicknameLayout = null;
        viewCertificationLayout.setOnClickListener(null);
        viewCertificationLayout = null;
    }
}
