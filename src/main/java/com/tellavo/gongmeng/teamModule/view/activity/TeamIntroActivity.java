/*
 * Shows a team's profile (avatar, name, trade, counts, intro, comment total and a grid of members)
 * and hands each user action to a TeamInfoContract.Presenter built in initData from the launching
 * Intent. The presenter calls back into the view methods here to fill the screen, open the member,
 * evaluation and intro screens, show disband or quit confirmations, and run the photo-pick and
 * crop flow. Results from those child screens come back through onActivityResult and go to the
 * presenter or straight into the intro text. Whether the viewer is the team leader decides which
 * edit buttons and which member-grid layout appear.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.teamModule.contract.TeamInfoContract;
import com.tellavo.gongmeng.teamModule.model.bean.TeamDetailBean;
import com.tellavo.gongmeng.teamModule.presenter.TeamInfoPresenter;
import com.tellavo.gongmeng.teamModule.view.adapter.TeamMemberAdapter2;

import java.util.ArrayList;

public class TeamIntroActivity extends BaseActivity implements TeamInfoContract.View {

    /**
     * These view fields are filled by TeamIntroActivity_ViewBinding and stay null until that
     * binding runs.
     */
    ImageView mAvatarIv;
    TextView mNameTv;
    TextView mProfessionTv;
    TextView mPeopleTv;
    TextView mMembersTv;
    TextView mOrderNumTv;
    TextView mIntroTv;
    RecyclerView mRecyclerView;
    ImageView mEditAvatarIv;
    ImageView mEditIntroIv;
    TextView mEvaluationCountTv;
    TextView mLogoutTv;

    TeamMemberAdapter2 mAdapter;

    /**
     * Read from the launch Intent's teamId extra; only used here to pass on to AddMemberActivity.
     */
    String mTeamId;

    /**
     * Created only when the presenter calls initSelectPhotoDialog, so it may still be null when
     * the avatar edit button is tapped.
     */
    SelectPhotoDialog mSelectPhotoDialog;

    TeamInfoContract.Presenter mPresenter;

    /**
     * Single click target for every view wired in the binding class. Ids not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_intro_iv:
                mPresenter.onIntro();
                break;
            case R.id.logout_tv:
                mPresenter.onCancel();
                break;
            case R.id.edit_avatar_iv:
                // A tap before the presenter has set up the dialog does nothing.
                if (mSelectPhotoDialog != null) {
                    mSelectPhotoDialog.show();
                }
                break;
            case R.id.check_members_layout:
                mPresenter.onMembers();
                break;
            case R.id.check_evaluation_layout:
                mPresenter.onEvaluation();
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        mTeamId = intent.getStringExtra("teamId");
        // The presenter gets the whole Intent and reads its own extras. mTeamId is read separately
        // only for the add-member tap.
        mPresenter = new TeamInfoPresenter(this, this, intent);

        // Starts empty; updateInfo replaces the contents once team details arrive.
        mAdapter = new TeamMemberAdapter2(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Item type 1001 is the trailing "add member" entry
            if (mAdapter.getItem(position).getItemType() == 1001) {
                Intent memberIntent = new Intent(mContext, AddMemberActivity.class);
                memberIntent.putExtra("teamId", mTeamId);
                startActivity(memberIntent);
            }
        });

        // Five columns hold four members plus the add entry for a leader, or up to five members
        // for anyone else, so the grid stays a single row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updateInfo(TeamDetailBean.DataBean dataBean) {
        // The URL is the application prefix plus the relative img path. Corners are rounded by 8dp
        // converted to pixels, and a failed load shows the default worker avatar.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + dataBean.getImg())
                .apply(new RequestOptions().transform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .apply(new RequestOptions().error(R.mipmap.ic_worker_default_avatar))
                .apply(new RequestOptions().error(R.mipmap.ic_worker_default_avatar))
                .into(mAvatarIv);
        mNameTv.setText(dataBean.getName());
        // If the project type is A and the work type is empty or null, this shows A - 全部工種; a
        // non-empty work type replaces that fallback.
        mProfessionTv.setText(dataBean.getProjectType() + " - " +
                (TextUtils.isEmpty(dataBean.getWorkType()) ? "全部工种" : dataBean.getWorkType()));
        // Appending an empty string turns the number into text, so setText takes the string
        // overload and does not treat the count as a resource id.
        mPeopleTv.setText(dataBean.getWorkerNum() + "");
        mOrderNumTv.setText(dataBean.getFinishOrders() + "");
        mIntroTv.setText(dataBean.getIntroduction());
        mMembersTv.setText(dataBean.getWorkerNum() + "人");
        mEvaluationCountTv.setText("共" + dataBean.getTeamCommentNum() + "条评论");

        if (dataBean.isTeamMonitor()) {
            mEditAvatarIv.setVisibility(View.VISIBLE);
            mEditIntroIv.setVisibility(View.VISIBLE);
            mLogoutTv.setText("解散班组");
            // Leader sees at most 4 members plus the "add member" entry
            mAdapter.replaceData(dataBean.getTeamMembers().size() > 4 ? dataBean.getTeamMembers().subList(0, 4) : dataBean.getTeamMembers());
            // The 1001 marker is appended after the members, so it sits in the last cell, and
            // tapping it opens AddMemberActivity.
            mAdapter.addData(new TeamDetailBean.DataBean.TeamMembersBean(1001));
        } else {
            mEditAvatarIv.setVisibility(View.GONE);
            mEditIntroIv.setVisibility(View.GONE);
            mLogoutTv.setText("退出班组");
            // Non-leaders see the first five members and get no add entry.
            mAdapter.replaceData(dataBean.getTeamMembers().size() > 5 ? dataBean.getTeamMembers().subList(0, 5) : dataBean.getTeamMembers());
        }
    }

    @Override
    public void initSelectPhotoDialog(String tempImagePath) {
        mSelectPhotoDialog = new SelectPhotoDialog(mContext, tempImagePath);
    }

    @Override
    public void startCropActivity(Intent cropIntent) {
        // Request code 1004 is matched in onActivityResult, which then calls onCropPhotoOk.
        startActivityForResult(cropIntent, 1004);
    }

    @Override
    public void startMembers(String teamId, boolean isMonitor) {
        Intent intent = new Intent(mContext, GroupMembersActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("isLeader", isMonitor);
        startActivity(intent);
    }

    @Override
    public void showBreakupTips() {
        // breakup on the presenter runs only from the confirm callback.
        new ConfirmDialog(mContext, "确定解散班组？", "是否确认解散班组，解散之后原班组信息将丢失。您将失去更多的工作机会哦", Gravity.CENTER, "取消", "确定", () -> {
            mPresenter.breakup();
        }).show();
    }

    @Override
    public void showQuit(String name) {
        new ConfirmDialog(mContext, "确定退出", "您确认退出“" + name + "”吗？退出将失去更多的工作机会哦", Gravity.CENTER, "取消", "确定", () -> {
            mPresenter.quit();
        }).show();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void startEvaluation(String teamId) {
        Intent intent = new Intent(mContext, TeamEvaluationActivity.class);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
    }

    @Override
    public void startModifyIntro(String teamId, String teamIntro) {
        Intent intent = new Intent(mContext, ModifyIntroActivity.class);
        // Sends the intro text currently on screen, not the teamIntro argument. An edit written
        // back through request 1023 is therefore what the next edit starts from.
        intent.putExtra("teamIntro", mIntroTv.getText().toString());
        intent.putExtra("teamId", teamId);
        startActivityForResult(intent, 1023);
    }

    @Override
    public void setAvatarImage(Bitmap bitmap) {
        mAvatarIv.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return early, so the presenter never sees them and data is not read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1002: photo taken, 1003: image picked, 1004: crop done, 1023: intro edited
        if (requestCode == 1002) {
            mPresenter.onTackPhotoOk();
        } else if (requestCode == 1003) {
            mPresenter.onSelectImageOk(data.getData());
        } else if (requestCode == 1004) {
            mPresenter.onCropPhotoOk();
        } else if (requestCode == 1023) {
            // The edited intro is shown directly, with no reload through the presenter.
            final String intro = data.getStringExtra("teamIntro");
            mIntroTv.setText(intro);
        }
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id that the binding class requires, or binding throws.
        return R.layout.activity_team_info;
    }
}
