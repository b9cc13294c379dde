/*
 * Profile screen showing avatar, nickname, real-name state and phone. It implements
 * UserInfoContract.View: the presenter built in initData drives the screen by calling
 * initSelectPhotoDialog, setAvatarImage, startCropActivity, updateUserInfo and showScoreDialog.
 * Taps open the photo dialog, the nickname editor, or a screen chosen by the saved real-name
 * status. onActivityResult forwards camera, gallery and crop results (codes 1002, 1003, 1004) to
 * the presenter. A nickname result (1024) carrying a non-zero score opens a reward dialog.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.userModule.contract.UserInfoContract;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.presenter.UserInfoPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 个人基本信息
 * 包括头像、昵称等
 *
 */
public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {

    @BindView(R.id.avatar_iv)
    ImageView       mAvatarIv;
    @BindView(R.id.nickname_tv)
    TextView        mNicknameTv;
    @BindView(R.id.real_name_tv)
    TextView        mRealNameTv;
    @BindView(R.id.mobile_tv)
    TextView        mMobileTv;

    /**
     * Created in initData with this activity passed for both constructor arguments; every photo
     * result is handed back to it.
     */
    private UserInfoContract.Presenter mPresenter;
    /**
     * Built only in initSelectPhotoDialog; the avatar tap calls show on it directly, so the
     * presenter must call initSelectPhotoDialog before that tap.
     */
    private SelectPhotoDialog       mSelectPhotoDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        mPresenter = new UserInfoPresenter(this, this);
    }

    @OnClick({R.id.back_iv, R.id.avatar_layout, R.id.nickname_layout, R.id.real_name_state_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.avatar_layout:
                mSelectPhotoDialog.show();
                break;
            case R.id.nickname_layout:
                // 1024 is the request code matched in onActivityResult to read the nickname
                // screen's score.
                startActivityForResult(new Intent(mContext, SetNicknameActivity.class), 1024);
                break;
            case R.id.real_name_state_layout:
                UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
                // Reads the status from the user saved in SharedPreferencesManager: 1 opens the
                // info screen, 3 opens the contract code screen, and any other value opens the
                // authentication screen.
                if (userInfoBean.getInfo().getRealNameStatus() == 1) {
                    startActivity(new Intent(mContext, RealNameInfoActivity.class));
                } else if (userInfoBean.getInfo().getRealNameStatus() == 3) {
                    startActivity(new Intent(mContext, SignContractSendCodeActivity.class));
                } else {
                    startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                }
                break;
        }
    }

    @Override
    public void initSelectPhotoDialog(String path) {
        // The first path wins; later calls keep the dialog already built.
        if (mSelectPhotoDialog == null) {
            mSelectPhotoDialog = new SelectPhotoDialog(mContext, path);
        }
    }

    @Override
    public void setAvatarImage(Bitmap bitmap) {
        mAvatarIv.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 1002:
                mPresenter.onTackPhotoOk();
                break;
            case 1003:
                // Passes the Uri of the image chosen in the gallery.
                mPresenter.onSelectImageOk(data.getData());
                break;
            case 1004:
                mPresenter.onCropPhotoOk();
                break;
            case 1024:
                // Defaults to 0 when the extra is absent, so no dialog appears unless the nickname
                // screen reports a score.
                int score = data.getIntExtra("score", 0);
                if (score != 0) {
                    showScoreDialog(score);
                }
                break;
        }
    }

    @Override
    public void startCropActivity(Intent intent) {
        // Code 1004 brings the crop result back through onActivityResult to onCropPhotoOk.
        startActivityForResult(intent, 1004);
    }

    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        mNicknameTv.setText(userInfoBean.getInfo().getNickName());
        mMobileTv.setText(userInfoBean.getInfo().getPhone());
        // Status 1 shows real_name_layout and hides no_real_name_layout; any other value does the
        // reverse, and the name text is filled only for status 1.
        findViewById(R.id.real_name_layout).setVisibility(userInfoBean.getInfo().getRealNameStatus() == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.no_real_name_layout).setVisibility(userInfoBean.getInfo().getRealNameStatus() == 1 ? View.GONE : View.VISIBLE);
        if (userInfoBean.getInfo().getRealNameStatus() == 1) {
            mRealNameTv.setText(userInfoBean.getRealName().getName());
        }

        if (!TextUtils.isEmpty(userInfoBean.getInfo().getIcon())) {
            // The full image URL is the bean's prefix plus the icon path; it is circle-cropped and
            // Glide caches the decoded resource on disk.
            Glide.with(mContext)
                    .load(userInfoBean.getUrlPrefix() + userInfoBean.getInfo().getIcon())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mAvatarIv);
        } else {
            // With no icon, identity 1 gets the ic_boss image and any other identity gets
            // ic_worker.
            mAvatarIv.setImageResource(userInfoBean.getInfo().getIdentity() == 1 ? R.mipmap.ic_boss : R.mipmap.ic_worker);
        }
    }

    @Override
    public void showScoreDialog(int score) {
        // The dialog caption is fixed; only the score changes.
        IncreaseScoreDialog dialog = new IncreaseScoreDialog(mContext, "首次完善个人信息", score);
        dialog.show();
    }
}
