/*
 * Connects TeamIntroActivity's fields to views in its layout and sends clicks from six views to
 * the activity's single onViewClicked, which switches on the view id. The six are avatar edit,
 * intro edit, logout, the members row, the evaluation row and back. Three of the clickable views
 * are also activity fields, so each is looked up once and then cast. unbind sets every field to
 * null and removes every listener, and may be called only once.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class TeamIntroActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value means the bindings were already released.
     */
    private TeamIntroActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove each listener.
     */
    private View view2131296642;
    private View view2131296644;
    private View view2131296897;
    private View view2131296492;
    private View view2131296490;
    private View view2131296351;

    public TeamIntroActivity_ViewBinding(TeamIntroActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TeamIntroActivity_ViewBinding(final TeamIntroActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the quoted field in the error.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mProfessionTv = Utils.findRequiredViewAsType(source, R.id.profession_tv, "field 'mProfessionTv'", TextView.class);
        target.mPeopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'mPeopleTv'", TextView.class);
        target.mMembersTv = Utils.findRequiredViewAsType(source, R.id.members_tv, "field 'mMembersTv'", TextView.class);
        target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
        target.mIntroTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'mIntroTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Lookup and cast are separate because this view is both a field and a click source. The
        // description covers both uses in any error message.
        view = Utils.findRequiredView(source, R.id.edit_avatar_iv, "field 'mEditAvatarIv' and method 'onViewClicked'");
        target.mEditAvatarIv = Utils.castView(view, R.id.edit_avatar_iv, "field 'mEditAvatarIv'", ImageView.class);
        view2131296642 = view;
        // The debouncing listener drops repeat clicks in the same burst, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_intro_iv, "field 'mEditIntroIv' and method 'onViewClicked'");
        target.mEditIntroIv = Utils.castView(view, R.id.edit_intro_iv, "field 'mEditIntroIv'", ImageView.class);
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is not clickable, so it is only looked up and cast.
        target.mEvaluationCountTv = Utils.findRequiredViewAsType(source, R.id.evaluation_count_tv, "field 'mEvaluationCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logout_tv, "field 'mLogoutTv' and method 'onViewClicked'");
        target.mLogoutTv = Utils.castView(view, R.id.logout_tv, "field 'mLogoutTv'", TextView.class);
        view2131296897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The members and evaluation rows have no activity field. Only their listeners and these
        // stored references keep hold of them.
        view = Utils.findRequiredView(source, R.id.check_members_layout, "method 'onViewClicked'");
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_evaluation_layout, "method 'onViewClicked'");
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamIntroActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of clearing everything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no views, and any later access to these fields sees null.
        target.mAvatarIv = null;
        target.mNameTv = null;
        target.mProfessionTv = null;
        target.mPeopleTv = null;
        target.mMembersTv = null;
        target.mOrderNumTv = null;
        target.mIntroTv = null;
        target.mRecyclerView = null;
        target.mEditAvatarIv = null;
        target.mEditIntroIv = null;
        target.mEvaluationCountTv = null;
        target.mLogoutTv = null;

        // Each listener holds the activity, so removing it keeps the views from keeping the
        // activity reachable.
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
        view2131296897.setOnClickListener(null);
        view2131296897 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
