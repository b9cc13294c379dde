/*
 * Runs the enterprise-license step of authentication: a license photo from the camera or gallery
 * is normalized into one cache file and uploaded for recognition, and the JSON reply fills and
 * unlocks the company name, credit code and address fields. Next copies the edited fields into the
 * shared mLicenseBean and shows the legal-person fragment in content_layout; showBusinessAccount
 * then passes that bean and the ID card data to the business-account fragment. At each step the
 * progress line and the four step checkboxes are updated to match, and onBack walks the steps in
 * reverse. An RxBus event of type 1027 or 1028 closes the screen.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SelectDateDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.UploadFileUtil;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.FileUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.bean.BusinessLicenseBean;
import com.tellavo.gongmeng.userModule.model.bean.IdentityCardBean;
import com.tellavo.gongmeng.userModule.view.fragment.BusinessAccountFragment;
import com.tellavo.gongmeng.userModule.view.fragment.LegalPersonInfoFragment;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 企业信息认证
 */

public class EnterpriseAuthenticationActivity extends BaseActivity {

    ImageView mBusinessLicenseIv;
    EditText mCompanyNameTv;
    View mIndicateView;
    View mProgressView;
    ImageView mEnterpriseInfoIv;
    CheckBox mLegalPersonCb;
    CheckBox mLegalPersonTxtCb;
    CheckBox mBusinessAccountCb;
    CheckBox mBusinessAccountTxtCb;
    EditText mNumTv;
    TextView mTimeLimitTv;
    EditText mAddressTv;
    TextView mNextBtn;

    RelativeLayout mEnterpriseInfoLayout;
    FrameLayout mContentLayout;

    /**
     * Vertical center of mEnterpriseInfoIv, measured once after layout; the indicator line and the
     * progress line are both placed at this top margin.
     */
    int mIndicateViewTop;
    SelectPhotoDialog mSelectPhotoDialog;
    /**
     * A single cache file that holds either the camera photo or the gallery image after resizing
     * or copying; it is always the file that gets uploaded.
     */
    String mPhotoPath;
    LegalPersonInfoFragment mLegalPersonInfoFragment;
    BusinessAccountFragment mBusinessAccountFragment;
    /**
     * Set by the start-date and end-date dialogs; mEndDate stays 0 until an end date is chosen,
     * and onNext tests for that.
     */
    long mStartDate;
    long mEndDate;
    SelectDateDialog mSelectStartDateDialog;
    SelectDateDialog mSelectEndDateDialog;
    /**
     * Recognition result, replaced on each upload reply and set to null when recognition fails;
     * onNext edits it and the business-account fragment receives it.
     */
    BusinessLicenseBean mLicenseBean;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_enterprise_authentication;
    }

    @Override
    protected void initData() {
        // Posted so the code runs after layout, because getTop and getMeasuredHeight are still 0
        // before then. On a 1080-wide screen the third is 360, so both margins are 180 and the
        // line runs from the center of the first third to the center of the last.
        mEnterpriseInfoIv.post(() -> {
            int screenW = DisplayUtil.SCREEN_W;
            int indicateViewW = screenW / 3;
            mIndicateViewTop = mEnterpriseInfoIv.getTop() + mEnterpriseInfoIv.getMeasuredHeight() / 2;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIndicateView.getLayoutParams();
            layoutParams.leftMargin = indicateViewW / 2;
            layoutParams.topMargin = mIndicateViewTop;
            layoutParams.rightMargin = layoutParams.leftMargin;
            mIndicateView.setLayoutParams(layoutParams);
        });

        mPhotoPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "business_license.jpg";
        mSelectPhotoDialog = new SelectPhotoDialog(mContext, mPhotoPath);
        // Any event whose type is 1027 or 1028 finishes the activity; every other type is ignored.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1027
                    || eventMsg.getMsgType() == 1028) {
                finish();
            }
        });
        // Choosing a start date opens the end-date dialog, so a range is picked in two steps. The
        // lambda reads mSelectEndDateDialog only when it fires, and by then the next statement has
        // assigned it.
        mSelectStartDateDialog = new SelectDateDialog(mContext, startDate -> {
            mStartDate = startDate;
            mSelectEndDateDialog.show("请选择结束日期");
        });
        mSelectEndDateDialog = new SelectDateDialog(mContext, endDate -> {
            mEndDate = endDate;
            // Both dates are formatted as yyyy-MM-dd and joined into one label in mTimeLimitTv.
            String startDateStr = DateUtils.parse("yyyy-MM-dd", mStartDate);
            String endDateStr = DateUtils.parse("yyyy-MM-dd", mEndDate);
            mTimeLimitTv.setText(startDateStr + "至" + endDateStr);
        });

        // Fields stay read-only until a recognition succeeds and turns them on.
        setEditEnabled(false);
        // One watcher is shared by the three fields, and each change re-checks all of them. Next
        // is enabled only while every field holds at least 2 characters.
        BaseTextWatcher watcher = new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mNextBtn.setEnabled(mCompanyNameTv.getText().length() > 1
                        && mNumTv.getText().length() > 1
                        && mAddressTv.getText().length() > 1);
            }
        };
        mCompanyNameTv.addTextChangedListener(watcher);
        mNumTv.addTextChangedListener(watcher);
        mAddressTv.addTextChangedListener(watcher);
    }

    /**
     * Click handler that the generated binding attaches to back, photo select, next and time-limit
     * views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv: {
                onBack();
                break;
            }
            case R.id.select_img_layout: {
                mSelectPhotoDialog.show();
                break;
            }
            case R.id.next_btn: {
                onNext();
                break;
            }
            case R.id.time_limit_layout: {
                mSelectStartDateDialog.show("请选择开始日期");
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // While a step fragment is showing, it receives the result and the license flow below does
        // not run, so photo recognition happens only on the enterprise page.
        if (mCurFragment != null) {
            mCurFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // 1002: photo taken, 1003: photo picked from gallery
        if (requestCode == 1002 || requestCode == 1003) {
            showProgressDialog("识别中...");
            mBusinessLicenseIv.setVisibility(View.VISIBLE);

            if (requestCode == 1002) {
                // The camera result is scaled with a limit of 1500 and written back over the same
                // path, so the upload sends the scaled image.
                Bitmap showBitmap = ImageUtil.getScaleBitmap(mPhotoPath, 1500);
                mBusinessLicenseIv.setImageBitmap(showBitmap);
                ImageUtil.saveBitmap(showBitmap, mPhotoPath);
            } else if (requestCode == 1003) {
                String filePath = FileUtil.getFilePathByUri(MyApplication.getInstance(), data.getData());
                File file = new File(filePath);
                // The threshold is 2,097,152 bytes. A 3 MB gallery image is scaled and saved to
                // mPhotoPath, while a 1.5 MB one is decoded for display and copied there
                // unchanged.
                if (file.length() > 1024 * 1024 * 2) {
                    Bitmap showBitmap = ImageUtil.getScaleBitmap(filePath, 1500);
                    mBusinessLicenseIv.setImageBitmap(showBitmap);
                    ImageUtil.saveBitmap(showBitmap, mPhotoPath);
                } else {
                    Bitmap selectImg = BitmapFactory.decodeFile(filePath);
                    mBusinessLicenseIv.setImageBitmap(selectImg);
                    FileUtil.copyFile(filePath, mPhotoPath);
                }
            }

            Map<String, String> map = new HashMap<>();
            // The upload form sends the current user id along with the file.
            map.put("userId", MyApplication.getInstance().getUserId_2());

            UploadFileUtil uploadFileUtil = UploadFileUtil.getInstance();
            // The listener is registered before uploadFile starts so the reply is not missed, and
            // its body is posted to the UI thread because it updates views. A reply counts only
            // when the state is 1 and the body is non-empty; otherwise retString is shown as a
            // toast.
            uploadFileUtil.setOnUploadProcessListener((uploadState, retString) -> runOnUiThread(() -> {
                dismissProgressDialog();
                if (uploadState == 1 && !TextUtils.isEmpty(retString)) {
                    mLicenseBean = new Gson().fromJson(retString, BusinessLicenseBean.class);
                    // With code 10000 the recognized values fill the fields and editing is
                    // unlocked. Any other code clears the fields, drops the bean and locks them
                    // again.
                    if (mLicenseBean.getResultCode() == 10000) {
                        showToast("识别成功");
                        mNextBtn.setEnabled(true);
                        mCompanyNameTv.setText(mLicenseBean.getCompanyName());
                        mNumTv.setText(mLicenseBean.getCreditCode());
                        mAddressTv.setText(mLicenseBean.getRegisteredAddress());
                        setEditEnabled(true);
                    } else {
                        showTips(mLicenseBean.getResultInfo());
                        mNextBtn.setEnabled(false);
                        mCompanyNameTv.setText("");
                        mNumTv.setText("");
                        mAddressTv.setText("");
                        mLicenseBean = null;
                        setEditEnabled(false);
                    }
                } else {
                    mNextBtn.setEnabled(false);
                    showToast(retString);
                }
            }));
            // Multipart upload of the one cached file under the form field name file, together
            // with the userId field.
            uploadFileUtil.uploadFile(RetrofitHelper.BASE_URL + "business/user/uploadUniCredit", map, "file", new ArrayList<>(Collections.singletonList(mPhotoPath)));
        }
    }

    /**
     * Locks or unlocks the three recognized fields as a group.
     */
    private void setEditEnabled(boolean b) {
        mCompanyNameTv.setEnabled(b);
        mNumTv.setEnabled(b);
        mAddressTv.setEnabled(b);
    }

    /**
     * The time limit is overwritten only when an end date was chosen, and only the end date is
     * stored. The user's edits replace the recognized values before moving on.
     */
    private void onNext() {
        if (mEndDate != 0) {
            mLicenseBean.setTimeLimit(DateUtils.parse("yyyy-MM-dd", mEndDate));
        }
        mLicenseBean.setCompanyName(mCompanyNameTv.getText().toString());
        mLicenseBean.setCreditCode(mNumTv.getText().toString());
        mLicenseBean.setRegisteredAddress(mAddressTv.getText().toString());

        // Created once and reused when the user returns to this step.
        if (mLegalPersonInfoFragment == null) {
            mLegalPersonInfoFragment = new LegalPersonInfoFragment();
        }
        showLegalPerson();
    }

    /**
     * Also reached from onBack on the account step. On a 1080 screen the left margin is 180 and
     * the right margin is 540, so the line covers the span from the first step to the middle one.
     */
    private void showLegalPerson() {
        showFragment(R.id.content_layout, mLegalPersonInfoFragment);
        mEnterpriseInfoLayout.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProgressView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtil.SCREEN_W / 3 / 2;
        layoutParams.topMargin = mIndicateViewTop;
        layoutParams.rightMargin = DisplayUtil.SCREEN_W / 2;
        mProgressView.setLayoutParams(layoutParams);
        mProgressView.setVisibility(View.VISIBLE);

        mLegalPersonCb.setChecked(true);
        mLegalPersonTxtCb.setChecked(true);
        mBusinessAccountCb.setChecked(false);
        mBusinessAccountTxtCb.setChecked(false);
    }

    /**
     * The fragment and its arguments are built only on the first call. Later calls reuse that
     * fragment with the bean and ID card it was given then.
     */
    public void showBusinessAccount(IdentityCardBean idCardBean) {
        if (mBusinessAccountFragment == null) {
            Bundle args = new Bundle();
            args.putSerializable("enterpriseInfo", mLicenseBean);
            args.putSerializable("idCardInfo", idCardBean);
            mBusinessAccountFragment = new BusinessAccountFragment();
            mBusinessAccountFragment.setArguments(args);
        }
        showFragment(R.id.content_layout, mBusinessAccountFragment);
        mEnterpriseInfoLayout.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mProgressView.getLayoutParams();
        // Equal margins of SCREEN_W/6 (180 on a 1080 screen) make the progress line as long as the
        // indicator line, marking the last step.
        layoutParams.leftMargin = DisplayUtil.SCREEN_W / 3 / 2;
        layoutParams.topMargin = mIndicateViewTop;
        layoutParams.rightMargin = DisplayUtil.SCREEN_W / 3 / 2;
        mProgressView.setLayoutParams(layoutParams);
        mProgressView.setVisibility(View.VISIBLE);

        mLegalPersonCb.setChecked(true);
        mLegalPersonTxtCb.setChecked(true);
        mBusinessAccountCb.setChecked(true);
        mBusinessAccountTxtCb.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Goes from the account step to the legal-person step, and from the legal-person step back to
     * the enterprise page with all step marks cleared. With no fragment showing it finishes the
     * activity; with any other fragment type it does nothing.
     */
    private void onBack() {
        if (mCurFragment != null) {
            if (mCurFragment instanceof BusinessAccountFragment) {
                showLegalPerson();
            } else if (mCurFragment instanceof LegalPersonInfoFragment) {
                // 进入企业信息页面
                hideAllFragment();

                mProgressView.setVisibility(View.GONE);
                mLegalPersonCb.setChecked(false);
                mLegalPersonTxtCb.setChecked(false);
                mBusinessAccountCb.setChecked(false);
                mBusinessAccountTxtCb.setChecked(false);
                mEnterpriseInfoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }
}
