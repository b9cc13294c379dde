/*
 * Shows the user found for an invitation phone number and lets the team invite them through a
 * TeamInvitedContract.Presenter, created in initData from the launching Intent. The presenter
 * fills the user card through updateInfo, reports a refusal through showNoInviteTips, and calls
 * back after a successful invite. Both dialogs end by finishing the screen. The searched phone is
 * shown straight from the invitedPhone extra before any presenter call.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.teamModule.contract.TeamInvitedContract;
import com.tellavo.gongmeng.teamModule.model.bean.FindUserBean;
import com.tellavo.gongmeng.teamModule.presenter.TeamInvitedPresenter;

public class TeamInvitedActivity extends BaseActivity implements TeamInvitedContract.View {


    TextView mSearchTextTv;
    ImageView mAvatarIv;
    TextView mNicknameTv;
    TextView mRealNameTv;
    /**
     * Made visible in updateInfo once a user has been found.
     */
    LinearLayout mContentLayout;

    TeamInvitedContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_invited;
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        mSearchTextTv.setText(intent.getStringExtra("invitedPhone"));

        mPresenter = new TeamInvitedPresenter(this, this, intent);
    }

    /**
     * The search bar finishes the screen just like back; only invitation_tv reaches the presenter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.search_layout:
                finish();
                break;
            case R.id.invitation_tv:
                mPresenter.onSubmit();
                break;
        }
    }

    @Override
    public void showNoInviteTips(String msg) {
        // The dialog cannot be cancelled or closed by touching outside it, so its confirm button,
        // which finishes the screen, is the only way out.
        final TipsDialog dialog = new TipsDialog(mContext, "提示", msg);
        dialog.setOnConfirmListener(() -> finish());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void updateInfo(FindUserBean bean) {
        mContentLayout.setVisibility(View.VISIBLE);

        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + bean.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .apply(new RequestOptions().error(R.mipmap.ic_worker))
                .into(mAvatarIv);
        mNicknameTv.setText(bean.getNickName());
        // With real name X the line shows the phone followed by (X). An empty or null real name
        // leaves only the phone.
        mRealNameTv.setText(bean.getPhone() + (TextUtils.isEmpty(bean.getRealName()) ? "" : ("(" + bean.getRealName() + ")")));
    }

    @Override
    public void back() {
        final TipsDialog dialog = new TipsDialog(mContext, "提示", "邀请成功，请等待成员确认");
        // RESULT_OK is set on dismiss, whatever closes the dialog, so the calling screen learns
        // the invite was sent.
        dialog.setOnDismissListener(dialog1 -> {
            setResult(RESULT_OK);
            finish();
        });
        dialog.show();
    }
}
