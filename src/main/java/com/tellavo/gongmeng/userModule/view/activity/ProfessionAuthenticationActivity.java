/*
 * Lets a user apply for certification in one trade, given by the workTypeId extra: they pick a
 * region and a level, write a description, attach up to two certificate photos, and submit. The
 * list of regions is fetched from the server the first time the region row is tapped, then merged
 * with bundled city JSON before the district dialog opens. Photos come back through
 * onActivityResult and are written to two fixed cache paths, and the visibility of each
 * certificate ImageView then records whether that slot holds a photo. onSubmit validates the form
 * and uploads any photos through ObsUtils, and only after the upload succeeds does submitRequest
 * post the form and close the screen with RESULT_OK.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectDistrictDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.FileUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.AuthenticationCityBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工种申请认证
 */

public class ProfessionAuthenticationActivity extends BaseActivity {

    TextView mLevelTv;
    EditText mIntroEt;
    TextView mCountTv;
    FrameLayout mCertificateLayout;
    ImageView mCertificateIv2;
    ImageView mCertificateIv1;
    LinearLayout mImg1TipsLayout;
    LinearLayout mImg2TipsLayout;
    ImageView mDeleteIv1;
    ImageView mDeleteIv2;

    SelectDistrictDialog mSelectDistrictDialog;
    OptionsDialog mSelectLevelDialog;
    SelectPhotoDialog mSelectPhotoDialog;

    /**
     * Tags for the certificate slot a photo is being chosen for, compared against mCurSelectType.
     */
    public final static int SELECT_TYPE_ONE = 1001;
    public final static int SELECT_TYPE_TWO = 2001;

    /**
     * Set just before the photo dialog opens and read when the result returns, so it decides which
     * ImageView and file path receive the photo.
     */
    int mCurSelectType;
    String mPhoto1Path;
    String mPhoto2Path;

    TextView mCityTv;

    List<String> mLevelList;
    List<CityJsonBean> mCityList;

    UserInfoApi mApi;
    String mSkillId;
    /**
     * Index chosen in the level dialog, from 0 to 3; it stays -1 until a choice is made, and
     * onSubmit relies on the level text check to ensure a choice exists.
     */
    int mLevel = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_profession_authentication;
    }

    @Override
    protected void initData() {
        mSkillId = getIntent().getStringExtra("workTypeId");

        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);

        // The callback writes the chosen name into mCityTv; onSubmit treats a non-empty mCityTv as
        // proof that a region was picked, then reads the full selection back from the dialog.
        mSelectDistrictDialog = new SelectDistrictDialog(mContext, () -> mCityTv.setText(mSelectDistrictDialog.getSelectName()));
        mLevelList = new ArrayList<>(Arrays.asList("小工（学徒工）", "中工（中级工）", "大工（高级工）", "工长（特级工）"));
        // The callback keeps the shown text and the index in step, and the order of mLevelList
        // matters because onSubmit turns the index into a server level by reversing it.
        mSelectLevelDialog = new OptionsDialog(mContext, "选择认证等级", mLevelList, (position) -> {
            mLevelTv.setText(mLevelList.get(position));
            mLevel = position;
        });

        // Both paths share one cache folder and take their own millisecond timestamp; the extra
        // "2" keeps them distinct even if both read the same time, so a time of 1000 gives
        // authentication1000.jpg and authentication10002.jpg. Each path is where onActivityResult
        // writes that slot's photo and what onSubmit uploads.
        mPhoto1Path = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "authentication" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        mPhoto2Path = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "authentication" + Calendar.getInstance().getTimeInMillis() + "2.jpg";
        mSelectPhotoDialog = new SelectPhotoDialog(mContext);

        mIntroEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count, recomputed from the whole text after every
                // edit.
                mCountTv.setText("" + s.length());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.certificate_img1_layout:
                // The slot must be recorded before the dialog opens, because the result arrives
                // later in onActivityResult with no other sign of which slot was tapped.
                mCurSelectType = SELECT_TYPE_ONE;
                mSelectPhotoDialog.show(mPhoto1Path);
                break;
            case R.id.certificate_img2_layout:
                mCurSelectType = SELECT_TYPE_TWO;
                mSelectPhotoDialog.show(mPhoto2Path);
                break;
            // Deleting only hides the image and restores the tips; the file at mPhoto1Path stays,
            // but onSubmit decides by visibility, so it will no longer be uploaded.
            case R.id.delete_iv1:
                mCertificateIv1.setImageDrawable(null);
                mCertificateIv1.setVisibility(View.GONE);
                mDeleteIv1.setVisibility(View.GONE);
                mImg1TipsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_iv2:
                mCertificateIv2.setImageDrawable(null);
                mCertificateIv2.setVisibility(View.GONE);
                mDeleteIv2.setVisibility(View.GONE);
                mImg2TipsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.select_profession_layout:
                mSelectLevelDialog.show();
                break;
            case R.id.select_city_layout:
                // The first tap loads the list from the server and opens the dialog when it
                // arrives; later taps reuse the cached mCityList.
                if (Tools.listIsEmpty(mCityList)) {
                    getCityList();
                } else {
                    mSelectDistrictDialog.show();
                }
                break;
            case R.id.submit_btn:
                onSubmit();
        }
    }

    /**
     * 获取可选地区
     */
    private void getCityList() {
        mApi.getAuthenticationAddress(MyApplication.getInstance().getUserId_2(), "")
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<AuthenticationCityBean>(this) {
                    @Override
                    protected void onNextX(AuthenticationCityBean response) {
                        // With no regions available the user cannot go on, so the dialog can only
                        // be closed through confirm, which finishes the activity.
                        if (Tools.listIsEmpty(response.getList())) {
                            final TipsDialog dialog = new TipsDialog(mContext);
                            dialog.setOnConfirmListener(() -> finish());
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show("该工种暂时没有可认证地区");
                        } else {
                            // The full city table from Tools.getCityJson is decoded once per
                            // fetch, and CityJsonBean.parse fills in one bean for each server
                            // entry, so the dialog's data holds exactly one bean per returned
                            // region.
                            List<CityJsonBean> jsonBeans = new Gson().fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
                            }.getType());
                            mCityList = new ArrayList<>();
                            for (AuthenticationCityBean.ListBean bean : response.getList()) {
                                CityJsonBean jsonBean = new CityJsonBean();
                                jsonBean.parse(bean, jsonBeans);
                                mCityList.add(jsonBean);
                            }

                            mSelectDistrictDialog.setData(mCityList);
                            mSelectDistrictDialog.show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns before anything changes, leaving the current slot as
        // it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1002 || requestCode == 1003) {
            // Any value of mCurSelectType other than SELECT_TYPE_ONE falls through to slot two.
            final ImageView imageView = mCurSelectType == SELECT_TYPE_ONE ? mCertificateIv1 : mCertificateIv2;
            final String photoPath = mCurSelectType == SELECT_TYPE_ONE ? mPhoto1Path : mPhoto2Path;
            imageView.setVisibility(View.VISIBLE);
            // 拍照
            if (requestCode == 1002) {
                // Reads the file at photoPath scaled, passing 1500 to getScaleBitmap, shows it,
                // and overwrites the same file with the scaled version.
                Bitmap mBitmap = ImageUtil.getScaleBitmap(photoPath, 1500);
                imageView.setImageBitmap(mBitmap);
                ImageUtil.saveBitmap(mBitmap, photoPath);
            }
            // 选择图片
            if (requestCode == 1003) {
                String path = FileUtil.getFilePathByUri(MyApplication.getInstance(), data.getData());
                File f = new File(path);
                // Gallery files over 2097152 bytes (2 MiB) are decoded scaled and saved into the
                // slot path, while smaller ones are shown at full size and copied unchanged;
                // either way the file to upload ends up at photoPath.
                if (f.length() > 2097152L) {
                    Bitmap mBitmap = ImageUtil.getScaleBitmap(path, 1500);
                    imageView.setImageBitmap(mBitmap);
                    ImageUtil.saveBitmap(mBitmap, photoPath);
                } else {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(path));
                    FileUtil.copyFile(path, photoPath);
                }
            }
            // Swaps the slot's tips for its delete button, the reverse of the delete cases in
            // onViewClicked.
            if (mCurSelectType == SELECT_TYPE_ONE) {
                mDeleteIv1.setVisibility(View.VISIBLE);
                mImg1TipsLayout.setVisibility(View.GONE);
            } else {
                mDeleteIv2.setVisibility(View.VISIBLE);
                mImg2TipsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 申请
     */
    private void onSubmit() {
        if (TextUtils.isEmpty(mCityTv.getText().toString())) {
            showTips("请选择认证区域");
            return;
        }
        if (TextUtils.isEmpty(mLevelTv.getText().toString())) {
            showTips("请选择认证等级");
            return;
        }
        if (TextUtils.isEmpty(mIntroEt.getText().toString().trim())) {
            showTips("请描述工作内容");
            return;
        }
        // At least one visible certificate image is required, since visibility is the only record
        // of which slots hold a photo.
        if (mCertificateIv1.getVisibility() != View.VISIBLE && mCertificateIv2.getVisibility() != View.VISIBLE) {
            showTips("请上传资质证书");
            return;
        }
        List<CityJsonBean> cities = mSelectDistrictDialog.getSelectCity();
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("workerSkillId", mSkillId);
        // Reverses the dialog index into the server level: position 0, the first option, sends 4,
        // and position 3, the last, sends 1.
        params.put("level", "" + (4 - mLevel));
        params.put("description", mIntroEt.getText().toString().trim());
        // Assumes the district selection has at least three entries, in the order province, city,
        // area.
        params.put("province", cities.get(0).getName());
        params.put("provinceCode", "" + cities.get(0).getCode());
        params.put("city", cities.get(1).getName());
        params.put("cityCode", "" + cities.get(1).getCode());
        params.put("area", cities.get(2).getName());
        params.put("areaCode", "" + cities.get(2).getCode());
        List<EvaluationMediaBean> mediaList = new ArrayList<>();
        // Slot order is kept, so when both slots are filled photo one is uploaded first; both are
        // tagged with media type 2001.
        if (mCertificateIv1.getVisibility() == View.VISIBLE) {
            mediaList.add(new EvaluationMediaBean(2001, mPhoto1Path));
        }
        if (mCertificateIv2.getVisibility() == View.VISIBLE) {
            mediaList.add(new EvaluationMediaBean(2001, mPhoto2Path));
        }
        if (mediaList.size() > 0) {
            showProgressDialog();
            // The progress dialog stays up through the upload and the request that follows it; the
            // form is posted only once onUploadDone supplies imgsUrl, and an upload error
            // dismisses the dialog and shows the message instead.
            ObsUtils.getInstance().upload(mediaList, "workerskill/android/imgs/", "", new ObsUtils.OnUploadProcessListener() {
                @Override
                public void onUploadDone(String imgsUrl, String extra) {
                    params.put("imgsUrl", imgsUrl);
                    submitRequest(params);
                }

                @Override
                public void onError(String code, String message) {
                    dismissProgressDialog();
                    showToast(message);
                }
            });
        } else {
            submitRequest(params);
        }
    }

    private void submitRequest(Map<String, String> params) {
        // Because of the handlerCode filter, onNextX runs only for responses that the error
        // handler accepts.
        RetrofitHelper.getClient().create(UserInfoApi.class).addAuthentication(params)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        showToast("申请成功，请等待审核！");
                        // RESULT_OK tells the caller that an application was filed before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
