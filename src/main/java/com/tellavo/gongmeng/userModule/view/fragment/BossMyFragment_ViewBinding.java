/*
 * Binds the views of the boss-side "my" fragment's layout to that fragment and routes their taps
 * to it. The constructor looks up each view by id in the given root view. It stores seven of them
 * in the fragment's own fields, and it attaches a debouncing click listener to sixteen of them.
 * Every one of those listeners calls the same target.onViewClicked, so that method must tell the
 * taps apart by the id of the view it receives. unbind() undoes all of this once, and it must run
 * only after the constructor has completed.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellavo.gongmeng.R;

/**
 * Keeps the fragment and each clickable view so that unbind() can later clear the fragment's
 * fields and detach exactly the listeners it set.
 */
public class BossMyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is non-null from construction until unbind(), which uses null
     * to mark the bindings as already released.
     */
    private BossMyFragment target;

    /**
     * Each of these sixteen fields holds one view that received a click listener, so unbind() can
     * reach it even when the fragment keeps no field for it.
     */
    private View viewAvatarIv;
    private View viewNicknameTv;
    private View viewNoRealNameLayout;
    private View viewUnverifiedLayout;
    private View viewRealNameLayout;
    private View viewCreditPointLayout;
    private View viewSettingIv;
    private View viewMySelectedIv;
    private View viewMyWalletIv;
    private View viewMyCollectIv;
    private View viewMyEvaluationIv;
    private View viewComplaintLayout;
    private View viewAddressLayout;
    private View viewInvitationLayout;
    private View viewFeedbackLayout;
    private View viewChangeRoleLayout;

    /**
     * Takes the target before the lookups, because the listeners capture target. Each lookup
     * throws as soon as a required id is absent from source, so a layout missing any of these ids
     * fails here rather than on a later tap.
     */
    public BossMyFragment_ViewBinding(final BossMyFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message when the id is not found in
        // source; it names both the fragment field and the click method that need this view.
        view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIv' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before storing it; a view of another
        // type makes it throw with this description instead of failing later with a
        // ClassCastException.
        target.mAvatarIv = Utils.castView(view, R.id.avatar_iv, "field 'mAvatarIv'", ImageView.class);
        viewAvatarIv = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, so onViewClicked can switch on its id; all
                // sixteen listeners in this constructor forward here.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'mNicknameTv' and method 'onViewClicked'");
        target.mNicknameTv = Utils.castView(view, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        viewNicknameTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This status text is bound but gets no listener, so it is absent from the clickable-view
        // fields and unbind() only nulls it on the target.
        target.mRealNameStatusTv = Utils.findRequiredViewAsType(source, R.id.real_name_status_tv, "field 'mRealNameStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no_real_name_layout, "field 'mNoRealNameLayout' and method 'onViewClicked'");
        target.mNoRealNameLayout = Utils.castView(view, R.id.no_real_name_layout, "field 'mNoRealNameLayout'", RelativeLayout.class);
        viewNoRealNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.real_name_layout, "field 'mRealNameLayout' and method 'onViewClicked'");
        target.mRealNameLayout = Utils.castView(view, R.id.real_name_layout, "field 'mRealNameLayout'", RelativeLayout.class);
        viewRealNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unverified_layout, "field 'mUnverifiedLayout' and method 'onViewClicked'");
        target.mUnverifiedLayout = Utils.castView(view, R.id.unverified_layout, "field 'mUnverifiedLayout'", LinearLayout.class);
        viewUnverifiedLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCreditPointTv = Utils.findRequiredViewAsType(source, R.id.credit_point_tv, "field 'mCreditPointTv'", TextView.class);
        // The credit point layout is looked up only for its click, and the fragment keeps no field
        // for it. The text inside it is bound separately on the previous line.
        view = Utils.findRequiredView(source, R.id.credit_point_layout, "method 'onViewClicked'");
        viewCreditPointLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end of the constructor, each view is clickable only: it is stored in
        // the binding's own field and never assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
        viewSettingIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_selected_iv, "method 'onViewClicked'");
        viewMySelectedIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wallet_iv, "method 'onViewClicked'");
        viewMyWalletIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collect_iv, "method 'onViewClicked'");
        viewMyCollectIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_evaluation_iv, "method 'onViewClicked'");
        viewMyEvaluationIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.complaint_layout, "method 'onViewClicked'");
        viewComplaintLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
        viewAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_layout, "method 'onViewClicked'");
        viewInvitationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onViewClicked'");
        viewFeedbackLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_role_layout, "method 'onViewClicked'");
        viewChangeRoleLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so the field can be nulled before the fragment's
        // fields are cleared through the local.
        BossMyFragment target = this.target;
        // A second call finds target already null and throws, so unbind() is strictly one-shot per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field this binding set on the fragment, so the fragment no longer holds
        // views after its layout is gone.
        target.mAvatarIv = null;
        target.mNicknameTv = null;
        target.mRealNameStatusTv = null;
        target.mNoRealNameLayout = null;
        target.mRealNameLayout = null;
        target.mUnverifiedLayout = null;
        target.mCreditPointTv = null;

        // Removes each listener before dropping the reference, because every anonymous listener
        // captures the fragment and would otherwise keep it reachable through the view.
        viewAvatarIv.setOnClickListener(null);
        viewAvatarIv = null;
        viewNicknameTv.setOnClickListener(null);
        viewNicknameTv = null;
        viewNoRealNameLayout.setOnClickListener(null);
        viewNoRealNameLayout = null;
        viewUnverifiedLayout.setOnClickListener(null);
        viewUnverifiedLayout = null;
        viewRealNameLayout.setOnClickListener(null);
        viewRealNameLayout = null;
        viewCreditPointLayout.setOnClickListener(null);
        viewCreditPointLayout = null;
        viewSettingIv.setOnClickListener(null);
        viewSettingIv = null;
        viewMySelectedIv.setOnClickListener(null);
        viewMySelectedIv = null;
        viewMyWalletIv.setOnClickListener(null);
        viewMyWalletIv = null;
        viewMyCollectIv.setOnClickListener(null);
        viewMyCollectIv = null;
        viewMyEvaluationIv.setOnClickListener(null);
        viewMyEvaluationIv = null;
        viewComplaintLayout.setOnClickListener(null);
        viewComplaintLayout = null;
        viewAddressLayout.setOnClickListener(null);
        viewAddressLayout = null;
        viewInvitationLayout.setOnClickListener(null);
        viewInvitationLayout = null;
        viewFeedbackLayout.setOnClickListener(null);
        viewFeedbackLayout = null;
        viewChangeRoleLayout.setOnClickListener(null);
        viewChangeRoleLayout = null;
    }
}
