/*
 * Collects a company legal person's identity card for enterprise authentication: the user supplies
 * a front photo and a back photo, both are uploaded together for recognition, and the returned
 * name, number and validity fill the form. Clicks arrive through onViewClicked and photo results
 * through onActivityResult, and uploadImage runs only once both image views hold a picture.
 * mIdentityCardBean is the shared state: a recognition response sets it, resetInfo clears it, and
 * the next button completes it from the form and hands it to the hosting
 * EnterpriseAuthenticationActivity. Name and number stay read-only until recognition succeeds.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SelectValidityEndDialog;
import com.tellavo.gongmeng.common.dialog.SelectValidityStartDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.UploadFileUtil;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.FileUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.tellavo.gongmeng.userModule.model.bean.IdentityCardBean;
import com.tellavo.gongmeng.userModule.view.activity.EnterpriseAuthenticationActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 企业实名认证--法人身份信息
 */

public class LegalPersonInfoFragment extends BaseFragment {

    ImageView mIdentityCardFrontIv;
    ImageView mIdentityCardReverseIv;
    EditText mNameTv;
    EditText mNumTv;
    TextView mTimeLimitTv;
    TextView mNextBtn;

    IdentityCardBean mIdentityCardBean;

    SelectPhotoDialog mSelectPhotoDialog;
    public static final int SELECT_TYPE_FRONT = 1001;
    public static final int SELECT_TYPE_REVERSE = 2001;
    /**
     * Records which side the photo dialog was opened for, SELECT_TYPE_FRONT or
     * SELECT_TYPE_REVERSE; onActivityResult uses it to pick the matching image view and target
     * file.
     */
    int mCurSelectType;

    /**
     * Fixed files in the external cache directory: the camera branch reads the capture back from
     * here, every chosen photo is saved here, and these two files are what gets uploaded.
     */
    String mFrontPhotoPath;
    String mReversePhotoPath;

    SelectValidityStartDialog mSelectStartDateDialog;
    SelectValidityEndDialog mSelectEndDateDialog;
    /**
     * Validity dates picked in the dialogs; 0 means not picked, and for mEndDate it also means
     * long-term.
     */
    long mStartDate;
    long mEndDate;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_legal_person_info;
    }

    @Override
    protected void initData() {
        String dirPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator;
        mFrontPhotoPath = dirPath + "id_card_front.jpg";
        mReversePhotoPath = dirPath + "id_card_reverse.jpg";
        mSelectPhotoDialog = new SelectPhotoDialog(mContext);

        setEditEnabled(false);

        // Enables next only when name, number and validity each hold at least two characters;
        // setText calls from recognition or the date dialogs fire it as well.
        BaseTextWatcher watcher = new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mNextBtn.setEnabled(mNameTv.getText().length() > 1 && mNumTv.getText().length() > 1 && mTimeLimitTv.getText().length() > 1);
            }
        };
        mNameTv.addTextChangedListener(watcher);
        mNumTv.addTextChangedListener(watcher);
        mTimeLimitTv.addTextChangedListener(watcher);

        // Picking a start date builds a new end dialog seeded with that date and shows it; an end
        // of 0 is shown as the start date followed by "-长期", otherwise as two yyyyMMdd dates
        // joined by a dash.
        mSelectStartDateDialog = new SelectValidityStartDialog(mContext, begin -> {
            mStartDate = begin;
            mSelectEndDateDialog = new SelectValidityEndDialog(mContext, begin, end -> {
                mEndDate = end;
                if (end == 0) {
                    mTimeLimitTv.setText(DateUtils.parse("yyyyMMdd", mStartDate) + "-" + "长期");
                } else
                    mTimeLimitTv.setText(DateUtils.parse("yyyyMMdd", mStartDate) + "-" + DateUtils.parse("yyyyMMdd", mEndDate));
            });
            mSelectEndDateDialog.show();
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.identity_card_front_layout:
                mCurSelectType = SELECT_TYPE_FRONT;
                mSelectPhotoDialog.show(mFrontPhotoPath);
                break;
            case R.id.identity_card_reverse_layout:
                mCurSelectType = SELECT_TYPE_REVERSE;
                mSelectPhotoDialog.show(mReversePhotoPath);
                break;
            case R.id.time_limit_layout:
                mSelectStartDateDialog.show();
                break;
            // Dates picked through the dialogs override the recognized ones, with an end of 0
            // stored as 99991231. Without dialog dates, a validity text ending in 长期 still sets
            // the end to 99991231, and otherwise the recognized begin and end are kept.
            case R.id.next_btn:
                mIdentityCardBean.setName(mNameTv.getText().toString());
                mIdentityCardBean.setIdcard(mNumTv.getText().toString());
                if (mStartDate != 0) {
                    mIdentityCardBean.setBegin(DateUtils.parse("yyyyMMdd", mStartDate));
                    mIdentityCardBean.setEnd(mEndDate == 0 ? "99991231" : DateUtils.parse("yyyyMMdd", mEndDate));
                } else if (mTimeLimitTv.getText().toString().endsWith("长期"))
                    mIdentityCardBean.setEnd("99991231");
                ((EnterpriseAuthenticationActivity) getActivity()).showBusinessAccount(mIdentityCardBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;

        // Once a recognition has produced a bean, any new photo clears both images and the form,
        // so both sides must be picked again before the next upload.
        if (mIdentityCardBean != null)
            resetInfo();

        // 1002：拍照，1003：相册选取
        if (requestCode == 1002 || requestCode == 1003) {
            ImageView imageView = mCurSelectType == SELECT_TYPE_FRONT ? mIdentityCardFrontIv : mIdentityCardReverseIv;
            String photoPath = mCurSelectType == SELECT_TYPE_FRONT ? mFrontPhotoPath : mReversePhotoPath;

            imageView.setVisibility(View.VISIBLE);
            if (requestCode == 1002) {
                Bitmap bitmap = ImageUtil.getScaleBitmap(photoPath, 1500);
                imageView.setImageBitmap(bitmap);
                ImageUtil.saveBitmap(bitmap, photoPath);
            }

            if (requestCode == 1003) {
                String sourcesPath = FileUtil.getFilePathByUri(MyApplication.getInstance(), data.getData());
                File file = new File(sourcesPath);
                // Gallery images above 2 MiB (2,097,152 bytes) go through getScaleBitmap and are
                // re-saved to the target file; smaller ones are decoded as they are and copied
                // unchanged, so a 1 MB pick keeps its original bytes.
                if (file.length() > 1024L * 1024 * 2) {
                    Bitmap bitmap = ImageUtil.getScaleBitmap(sourcesPath, 1500);
                    imageView.setImageBitmap(bitmap);
                    ImageUtil.saveBitmap(bitmap, photoPath);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(sourcesPath);
                    imageView.setImageBitmap(bitmap);
                    FileUtil.copyFile(sourcesPath, photoPath);
                }
            }
            // The upload waits for both sides; resetInfo sets both drawables to null, so after a
            // reset this check passes only when both sides have been picked again.
            if (mIdentityCardFrontIv.getDrawable() != null && mIdentityCardReverseIv.getDrawable() != null)
                uploadImage();
        }
    }

    /**
     * Returns the screen to its empty state (images hidden, bean dropped, fields and dialog dates
     * cleared, editing and next disabled); it is used both before a new photo and after a failed
     * recognition.
     */
    private void resetInfo() {
        mIdentityCardFrontIv.setImageDrawable(null);
        mIdentityCardReverseIv.setImageDrawable(null);
        mIdentityCardFrontIv.setVisibility(View.GONE);
        mIdentityCardReverseIv.setVisibility(View.GONE);
        mIdentityCardBean = null;
        mNameTv.setText("");
        mNumTv.setText("");
        mTimeLimitTv.setText("");
        mStartDate = 0;
        mEndDate = 0;
        setEditEnabled(false);
        mNextBtn.setEnabled(false);
    }

    private void setEditEnabled(boolean enable) {
        mNameTv.setEnabled(enable);
        mNumTv.setEnabled(enable);
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        showProgressDialog("识别中...");
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        UploadFileUtil uploadFileUtil = UploadFileUtil.getInstance();
        // The callback body is posted to a view so its UI work runs on the main thread. Status 1
        // with a non-empty body is parsed into an IdentityCardBean, and result code 10000 fills
        // the form and unlocks it. Any other code shows the result info and resets, and any other
        // status resets and toasts the raw response.
        uploadFileUtil.setOnUploadProcessListener((uploadStatus, response) -> mIdentityCardFrontIv.post(() -> {
            dismissProgressDialog();
            if (uploadStatus == 1 && !TextUtils.isEmpty(response)) {
                LogUtils.e(response);
                mIdentityCardBean = new Gson().fromJson(response, IdentityCardBean.class);
                if (mIdentityCardBean.getResultCode() == 10000) {
                    showToast("识别成功");
                    mNextBtn.setEnabled(true);
                    mNameTv.setText(mIdentityCardBean.getName());
                    mNumTv.setText(mIdentityCardBean.getIdcard());
                    mTimeLimitTv.setText(mIdentityCardBean.getBegin() + "-" + mIdentityCardBean.getEnd());
                    setEditEnabled(true);
                } else {
                    showTips(mIdentityCardBean.getResultInfo());
                    resetInfo();
                }
            } else {
                resetInfo();
                showToast(response);
            }
        }));
        // Both photos go in one request under the "files" part, front first, with the user id as a
        // parameter.
        uploadFileUtil.uploadFile(RetrofitHelper.BASE_URL + "business/user/uploadIdcard",
                params,
                "files",
                Arrays.asList(mFrontPhotoPath, mReversePhotoPath));
    }
}
