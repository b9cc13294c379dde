/*
 * Lets a user create a team: pick an avatar image, a project category and then a work type from
 * option dialogs, type a name and introduction, and submit. CreateTeamContract.Presenter, made in
 * initData, drives the screen by calling back into the View methods to build the dialogs, show the
 * chosen avatar and category, and report success or missing permission. The profession dialog is
 * built only after a category is chosen, from that category's list. Image results from the camera,
 * gallery and crop screens arrive in onActivityResult and are passed on to the presenter.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.teamModule.contract.CreateTeamContract;
import com.tellavo.gongmeng.teamModule.presenter.CreateTeamPresenter;
import com.tellavo.gongmeng.userModule.view.activity.ProfessionListActivity;

import java.util.List;

/**
 * 描述：创建班组页面
 */
public class CreateTeamActivity extends BaseActivity implements CreateTeamContract.View {

    ImageView mAvatarIv;
    TextView mAvatarHintTv;
    EditText mNameEt;
    EditText mIntroEt;
    TextView mCategoryTv;
    TextView mProfessionTv;
    LinearLayout mNoPermissionLayout;

    /**
     * The three dialogs stay null until the presenter calls the matching init method;
     * onViewClicked checks each one before showing it.
     */
    SelectPhotoDialog mSelectPhotoDialog;
    OptionsDialog mSelectCategoryDialog;
    OptionsDialog mSelectProfessionDialog;
    CreateTeamContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_team;
    }

    @Override
    protected void initData() {
        mPresenter = new CreateTeamPresenter(this, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:      // 点击返回按钮
                finish();
                break;
            case R.id.profession_layout:    // 点击填写工种
                // The profession dialog is built only in initProfessionDialog, so null here means
                // no category has been picked and the user is told to pick one first.
                if (mSelectProfessionDialog != null) {
                    mSelectProfessionDialog.show();
                } else {
                    showToast("请先选择班组所属工程");
                }
                break;
            case R.id.select_avatar_layout:     // 点击选择头像
                if (mSelectPhotoDialog != null) {
                    mSelectPhotoDialog.show();
                }
                break;
            case R.id.select_category_layout:   // 点击选择工程
                if (mSelectCategoryDialog != null) {
                    mSelectCategoryDialog.show();
                }
                break;
            case R.id.start_authentication_tv:  // 去认证按钮
                // This screen is finished, so leaving the authentication list does not return to
                // this form.
                startActivity(mContext, ProfessionListActivity.class);
                finish();
                break;
            case R.id.submit_tv:    // 提交按钮
                // Name and introduction are sent as typed; category, profession and avatar have
                // already reached the presenter through earlier callbacks.
                mPresenter.onSubmit(mNameEt.getText().toString(), mIntroEt.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void showNoPermissionLayout() {
        mNoPermissionLayout.setVisibility(View.VISIBLE);
    }

    // 初始化选择图片对话框
    @Override
    public void initSelectPhotoDialog(String cropPicturePath) {
        // Each call replaces the dialog with one using the crop path the presenter supplies.
        mSelectPhotoDialog = new SelectPhotoDialog(mContext, cropPicturePath);
    }

    // 开始裁剪图片
    @Override
    public void startCropActivity(Intent intent) {
        // Request code 1004 matches the crop case in onActivityResult.
        startActivityForResult(intent, 1004);
    }

    @Override
    public void setAvatarImage(Bitmap bitmap) {
        // GONE removes the hint from the layout so the image takes its place.
        mAvatarHintTv.setVisibility(View.GONE);
        mAvatarIv.setVisibility(View.VISIBLE);
        mAvatarIv.setImageBitmap(bitmap);
    }

    @Override
    public void initCategoryDialog(List<String> categoryList) {
        mSelectCategoryDialog = new OptionsDialog(mContext, "选择班组所属工程", categoryList, position -> {
            mPresenter.onSelectCategory(position);
        });
    }

    @Override
    public void createSucceed(String teamId) {
        // The dialog cannot be dismissed by back or an outside touch, so the user must choose:
        // 立即邀请 opens AddMemberActivity with the new teamId, and 取消 just closes this screen.
        ConfirmDialog dialog = new ConfirmDialog(mContext, "创建成功", " 创建班组成功，请前往邀请成员。", 17, "取消", "立即邀请", () -> {
            Intent intent = new Intent(mContext, AddMemberActivity.class);
            intent.putExtra("teamId", teamId);
            startActivity(intent);
            finish();
        });
        dialog.setOnCancelListener(() -> finish());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void initProfessionDialog(String categoryName, List<String> professionList) {
        // A new category clears any profession picked for the previous one, then opens the new
        // profession list right away.
        mCategoryTv.setText(categoryName);
        mProfessionTv.setText("");
        mSelectProfessionDialog = new OptionsDialog(mContext, "选择班组所属工种", professionList, position -> mPresenter.onSelectProfession(position));
        mSelectProfessionDialog.show();
    }

    @Override
    public void setSelectProfession(String profession) {
        mProfessionTv.setText(profession);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for every request code.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 1002:      // 拍照完成图片 回调
                mPresenter.onTackPhotoOk();
                break;
            case 1003:     // 选择照片完成
                // Only the gallery case passes the result Intent's Uri on; the camera and crop
                // cases call the presenter without it.
                mPresenter.onSelectImageOk(intent.getData());
                break;
            case 1004:       // 获取裁剪后的图片
                mPresenter.onCropPhotoOk();
                break;
        }
    }
}
