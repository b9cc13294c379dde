/*
 * Binds TeamInvitedActivity's search text, avatar, nickname, real-name and content views, and
 * sends back, invitation and search-bar clicks to the activity's onViewClicked. The one-argument
 * constructor searches the activity window, so the content view must already be set. unbind clears
 * fields and listeners once and throws if it is called again.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellavo.gongmeng.R;

public class TeamInvitedActivity_ViewBinding implements Unbinder {
    private TeamInvitedActivity target;

    /**
     * Stored only so unbind can remove each click listener without another lookup.
     */
    private View view2131296351;
    private View view2131296814;
    private View view2131297311;

    public TeamInvitedActivity_ViewBinding(TeamInvitedActivity target) {
        // Searches the window's decor view, so this needs the content view already in place.
        this(target, target.getWindow().getDecorView());
    }

    public TeamInvitedActivity_ViewBinding(final TeamInvitedActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the quoted field in the error.
        target.mSearchTextTv = Utils.findRequiredViewAsType(source, R.id.search_text_tv, "field 'mSearchTextTv'", TextView.class);
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'mRealNameTv'", TextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296351 = view;
        // The debouncing listener drops repeat clicks in one burst, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_tv, "method 'onViewClicked'");
        view2131296814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search bar goes to the same handler, where it finishes the screen like back does.
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        view2131297311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamInvitedActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of running the clean-up
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchTextTv = null;
        target.mAvatarIv = null;
        target.mNicknameTv = null;
        target.mRealNameTv = null;
        target.mContentLayout = null;

        // Removing the listeners drops their references to the activity held by these views.
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
    }
}
