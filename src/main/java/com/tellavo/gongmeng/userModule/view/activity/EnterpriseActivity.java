/*
 * Shows and edits an enterprise user's basic profile: avatar, nickname, company name, phone and
 * verification state. The view methods below are the UserInfoContract.View callbacks for the
 * UserInfoPresenter created in initData. Tapping the avatar shows the photo dialog. Results under
 * request codes 1002, 1003 and 1004 go to the presenter's matching handlers, and the nickname
 * screen's result may carry a score that opens a reward dialog.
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
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.userModule.contract.UserInfoContract;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.presenter.UserInfoPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 企业基本信息
 * 包括企业头像、昵称、企业名称、认证状态等
 */
public class EnterpriseActivity extends BaseActivity implements UserInfoContract.View {

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.enterprise_name_tv)
    TextView mEnterpriseNameTv;
    @BindView(R.id.mobile_tv)
    TextView mMobileTv;
    @BindView(R.id.certification_state_tv)
    TextView mCertificationStateTv;

    /**
     * Created in initData with this activity passed as both constructor arguments.
     */
    private UserInfoContract.Presenter mPresenter;
    /**
     * Built lazily by initSelectPhotoDialog; onViewClicked shows it on avatar taps.
     */
    private SelectPhotoDialog mSelectPhotoDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enterprise;
    }

    @Override
    protected void initData() {
        mPresenter = new UserInfoPresenter(this, this);
    }

    @OnClick({R.id.back_iv, R.id.avatar_layout, R.id.nickname_layout, R.id.certification_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.avatar_layout:
                mSelectPhotoDialog.show();
                break;
            case R.id.nickname_layout:
                // onActivityResult matches request code 1024 and reads a score extra from it.
                startActivityForResult(new Intent(mContext, SetNicknameActivity.class), 1024);
                break;
            case R.id.certification_layout:
                startActivity(new Intent(mContext, EnterpriseCertificationInfoActivity.class));
                break;
        }
    }

    @Override
    public void initSelectPhotoDialog(String path) {
        // Only the first call builds the dialog, so it keeps the first path and ignores later
        // ones.
        if (mSelectPhotoDialog == null) {
            mSelectPhotoDialog = new SelectPhotoDialog(mContext, path);
        }
    }

    @Override
    public void setAvatarImage(Bitmap bitmap) {
        mAvatarIv.setImageBitmap(bitmap);
    }

    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        mNicknameTv.setText(userInfoBean.getInfo().getNickName());
        mMobileTv.setText(Tools.phoneEncryption(userInfoBean.getInfo().getPhone()));
        // Status 1 is the only case that sets the company name; other statuses leave that text
        // view unchanged.
        int status = userInfoBean.getInfo().getRealNameStatus();
        // realName is checked because it may be missing even when the status is 1.
        if (status == 1 && userInfoBean.getRealName() != null) {
            mEnterpriseNameTv.setText(userInfoBean.getRealName().getCompanyName());
        }
        // For example, status 4 gives the in-review label, while 3 or 0 fall to the else branch
        // and show unverified.
        if (status == 1) {
            mCertificationStateTv.setText("已认证");
        } else if (status == 4) {
            mCertificationStateTv.setText("审核中");
        } else if (status == 5) {
            mCertificationStateTv.setText("审核未通过");
        } else if (status == 6) {
            mCertificationStateTv.setText("待绑定手机号");
        } else {
            mCertificationStateTv.setText("未认证");
        }

        // A non-empty icon path is loaded as prefix plus path, cropped to a circle and cached on
        // disk as the decoded resource. Otherwise the default company image is set directly.
        if (!TextUtils.isEmpty(userInfoBean.getInfo().getIcon())) {
            Glide.with(mContext)
                    .load(userInfoBean.getUrlPrefix() + userInfoBean.getInfo().getIcon())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mAvatarIv);
        } else {
            mAvatarIv.setImageResource(R.mipmap.ic_company_default);
        }
    }

    @Override
    public void showScoreDialog(int score) {
        new IncreaseScoreDialog(mContext, "首次完善企业信息", score).show();
    }

    @Override
    public void startCropActivity(Intent intent) {
        // The crop screen returns under 1004, which onActivityResult handles.
        startActivityForResult(intent, 1004);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped before the request code is checked.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1002:
                mPresenter.onTackPhotoOk();
                break;
            case 1003:
                mPresenter.onSelectImageOk(data.getData());
                break;
            case 1004:
                mPresenter.onCropPhotoOk();
                break;
            case 1024:
                // A missing extra defaults to 0, which shows no dialog; a score of 5, for example,
                // opens the dialog with 5.
                int score = data.getIntExtra("score", 0);
                if (score != 0) {
                    showScoreDialog(score);
                }
                break;
        }
    }
}
