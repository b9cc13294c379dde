/*
 * Shows a form for a company's recruitment profile (logo, size, nature, industry, region, address
 * and description), fills it from a serialized "companyInfo" extra when one is passed, and saves
 * it to the server. initData sets up the region dialog and the text watchers, then fetches the
 * size and nature option lists; the two OptionsDialogs exist only once that request succeeds.
 * Every edit calls checkProgress, which recounts seven fields and rewrites the percentage label.
 * onSubmit checks the six required fields, uploads a newly cropped logo first if there is one, and
 * then submitRequest posts the JSON and either opens the company index page or posts an RxBus
 * event before finishing.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectDistrictDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.recruitmentModule.model.CompanyRecruitInfoBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteCompanyInfoActivity extends BaseActivity {

    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.scale_tv)
    TextView mScaleTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.industry_et)
    EditText mIndustryEt;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.address_et)
    EditText mAddressEt;
    @BindView(R.id.description_et)
    EditText mDescriptionEt;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;

    private SelectPhotoDialog mSelectPhotoDialog;

    OptionsDialog mSelectScaleDialog;
    /**
     * Holds the server value of the chosen size, not its list position; -1 means nothing is
     * chosen, and checkProgress and onSubmit both test for that value.
     */
    int mSelectScaleValue = -1;
    /**
     * Set only when the companySize parameter group arrives, and the scale dialog callback indexes
     * into it by position.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mScalesList;

    OptionsDialog mSelectTypeDialog;
    /**
     * Same rule as mSelectScaleValue, but for company nature: a server value, with -1 for none.
     */
    int mSelectTypeValue = -1;
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mTypeList;

    SelectDistrictDialog mSelectDistrictDialog;

    /**
     * mPhotoPath is the file a camera capture is read back from, and mAvatarPath is where the crop
     * writes its output and what gets uploaded; both are set in initData.
     */
    private String mPhotoPath;
    private String mAvatarPath;
    /**
     * Becomes true only after a crop succeeds; onSubmit reads it to decide whether to upload a
     * logo or reuse the stored one.
     */
    boolean mIsSetLogo = false;

    RecruitApi mApi;

    /**
     * True only when no companyInfo extra was passed, and it decides where the screen goes after a
     * successful save.
     */
    boolean mIsFirstCreate;

    /**
     * Never null once initData has run: it is either the passed bean or a new empty one, so later
     * reads need no null check.
     */
    CompanyRecruitInfoBean.DataBean mCompanyInfoBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complete_company_info;
    }

    @Override
    protected void initData() {

        // Runs after a region is picked. It shows the name, moves the cursor to the end of the
        // address field and recounts progress.
        mSelectDistrictDialog = new SelectDistrictDialog(mContext, () -> {
            mCityTv.setText(mSelectDistrictDialog.getSelectName());
            mAddressEt.requestFocus();
            mAddressEt.setSelection(mAddressEt.getText().length());
            checkProgress();
        });
        // Parses the city JSON from Tools into the province/city/area tree that the region dialog
        // shows.
        List<CityJsonBean> list = new Gson().fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
        }.getType());
        mSelectDistrictDialog.setData(list);

        mCompanyInfoBean = (CompanyRecruitInfoBean.DataBean) getIntent().getSerializableExtra("companyInfo");
        if (mCompanyInfoBean != null) {
            if (!TextUtils.isEmpty(mCompanyInfoBean.getCompanyLogo())) {
                Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + mCompanyInfoBean.getCompanyLogo())
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(mLogoIv);
            }
            // A type of -1 on the bean means unset; storing the value lets validation pass and
            // lets the options loop find the default row.
            if (mCompanyInfoBean.getCompanySizeType() != -1) {
                mScaleTv.setText(mCompanyInfoBean.getCompanySize());
                mSelectScaleValue = mCompanyInfoBean.getCompanySizeType();
            }
            if (mCompanyInfoBean.getCompanyNatureType() != -1) {
                mTypeTv.setText(mCompanyInfoBean.getCompanyNature());
                mSelectTypeValue = mCompanyInfoBean.getCompanyNatureType();
            }
            if (!TextUtils.isEmpty(mCompanyInfoBean.getCompanyIndustry())) {
                mIndustryEt.setText(mCompanyInfoBean.getCompanyIndustry());
            }
            if (!TextUtils.isEmpty(mCompanyInfoBean.getCity())) {
                // the city is left out when it repeats the province name
                mCityTv.setText(mCompanyInfoBean.getProvince()
                        + (mCompanyInfoBean.getCity().equals(mCompanyInfoBean.getProvince()) ? "" : mCompanyInfoBean.getCity())
                        + mCompanyInfoBean.getArea());
                // Preselects the stored province, city and area codes in the region dialog.
                mSelectDistrictDialog.setSelected(mCompanyInfoBean.getProvinceCode(), mCompanyInfoBean.getCityCode(), mCompanyInfoBean.getAreaCode());
            }
            if (!TextUtils.isEmpty(mCompanyInfoBean.getDetailAddress())) {
                mAddressEt.setText(mCompanyInfoBean.getDetailAddress());
            }
            if (!TextUtils.isEmpty(mCompanyInfoBean.getCompanyDescription())) {
                mDescriptionEt.setText(mCompanyInfoBean.getCompanyDescription());
                // The counter is set by hand here because the description watcher is only attached
                // further down, so this setText does not reach it.
                mTextCountTv.setText("" + mCompanyInfoBean.getCompanyDescription().length());
            }
            // Shows the server's own completeness value; checkProgress replaces it with a local
            // count after the first edit.
            mProgressTv.setText(mCompanyInfoBean.getDataCompleteness());
        } else {
            mIsFirstCreate = true;
            // An empty bean stands in for the missing extra, so progress and option matching read
            // unset values instead of null.
            mCompanyInfoBean = new CompanyRecruitInfoBean.DataBean();
        }

        // Both files live in the app's external cache directory and are overwritten on every pick.
        mPhotoPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "take_avatar.jpg";
        mAvatarPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "logo.jpg";
        mSelectPhotoDialog = new SelectPhotoDialog(mContext, mPhotoPath);

        // Updates the character counter and recounts progress on each change; the industry and
        // address watchers below only recount.
        mDescriptionEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mTextCountTv.setText("" + s.length());
                checkProgress();
            }
        });

        mIndustryEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkProgress();
            }
        });

        mAddressEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkProgress();
            }
        });

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);

        // Loads the size and nature option lists; filter drops any response that handlerCode
        // rejects, so onNextX sees only accepted data.
        mApi.getCompanyParams().compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean recruitParamsBean) {
                        List<RecruitParamsBean.DataBean> params = recruitParamsBean.getData();
                        List<String> scaleList = new ArrayList<>();
                        int scaleDefaultSelect = -1;
                        List<String> typeList = new ArrayList<>();
                        int typeDefaultSelect = -1;
                        // For each group keyed companySize or companyNature, keeps the details,
                        // collects their names and records the index whose value equals the bean's
                        // stored type. For example, a stored size type of 3 that matches the item
                        // at index 1 gives a default of 1; with no match it stays -1.
                        for (RecruitParamsBean.DataBean bean : params) {
                            if ("companySize".equals(bean.getParamKey())) {
                                mScalesList = bean.getParamDetails();
                                for (int i = 0; i < mScalesList.size(); i++) {
                                    scaleList.add(mScalesList.get(i).getName());
                                    if (mScalesList.get(i).getValue() == mCompanyInfoBean.getCompanySizeType()) {
                                        scaleDefaultSelect = i;
                                    }
                                }
                            } else if ("companyNature".equals(bean.getParamKey())) {
                                mTypeList = bean.getParamDetails();
                                for (int i = 0; i < mTypeList.size(); i++) {
                                    typeList.add(mTypeList.get(i).getName());
                                    if (mTypeList.get(i).getValue() == mCompanyInfoBean.getCompanyNatureType()) {
                                        typeDefaultSelect = i;
                                    }
                                }
                            }
                        }
                        // Converts the picked position back to a server value through mScalesList,
                        // so the value sent is never the index.
                        mSelectScaleDialog = new OptionsDialog(mContext, "选择企业规模", scaleList, position -> {
                            mSelectScaleValue = mScalesList.get(position).getValue();
                            mScaleTv.setText(mScalesList.get(position).getName());
                            checkProgress();
                        });
                        // Highlights the row that matches the prefilled value, or none when it is
                        // -1.
                        mSelectScaleDialog.setSelect(scaleDefaultSelect);

                        mSelectTypeDialog = new OptionsDialog(mContext, "选择企业性质", typeList, position -> {
                            mSelectTypeValue = mTypeList.get(position).getValue();
                            mTypeTv.setText(mTypeList.get(position).getName());
                            checkProgress();
                        });
                        mSelectTypeDialog.setSelect(typeDefaultSelect);
                    }

                    // Closes the screen when the option lists fail to load, since size and nature
                    // could not be chosen without them.
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        finish();
                    }
                });

    }

    /**
     * The scale and type dialogs are null until the options request succeeds, so taps before then
     * do nothing.
     */
    @OnClick({R.id.back_iv, R.id.logo_layout, R.id.scale_layout, R.id.type_layout, R.id.city_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.logo_layout:
                mSelectPhotoDialog.show();
                break;
            case R.id.scale_layout:
                if (mSelectScaleDialog != null) {
                    mSelectScaleDialog.show();
                }
                break;
            case R.id.type_layout:
                if (mSelectTypeDialog != null) {
                    mSelectTypeDialog.show();
                }
                break;
            case R.id.city_layout:
                mSelectDistrictDialog.show();
                break;
            case R.id.submit_tv:
                onSubmit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, including a cancelled crop, which leaves
        // mIsSetLogo unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1004 is the crop request started by initCorpIntent. The other two codes both lead into
        // initCorpIntent, one through the file at mPhotoPath and the other through the Uri
        // returned in data.
        if (requestCode == 1002) {
            //拍照
            onTackPhotoOk();
        } else if (requestCode == 1003) {
            //相册
            Uri uri = data.getData();
            onSelectImageOk(uri);
        } else if (requestCode == 1004) {
            //剪切
            onCropPhotoOk();
        }
    }

    /**
     * 拍照成功
     */
    public void onTackPhotoOk() {
        // The camera wrote to mPhotoPath, so the image is reread from that path as a Uri built by
        // Tools.
        Uri imageUri = Tools.getUriForFile(mPhotoPath);
        initCorpIntent(imageUri);
    }

    /**
     * 相册选择OK
     * @param selectedImage 原始路径
     */
    public void onSelectImageOk(Uri selectedImage) {
        initCorpIntent(selectedImage);
    }

    /**
     * Starts a square crop (aspect 1:1, output 600 by 600) that writes to mAvatarPath, so
     * onCropPhotoOk can decode it from there. The read-grant flag lets the crop app open the
     * source Uri.
     */
    private void initCorpIntent(Uri imageUri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(imageUri, "image/*");
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("crop", true);
        //设置宽高比例
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputX", 600);
        cropIntent.putExtra("outputY", 600);
        cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mAvatarPath)));
        startActivityForResult(cropIntent, 1004);
    }

    /**
     * 裁剪图片成功
     */
    public void onCropPhotoOk() {
        // The flag is set before checkProgress so that the new logo counts toward progress.
        mIsSetLogo = true;
        // Decodes the cropped file and draws it with 8dp rounded corners at 48 by 48 dp.
        mLogoIv.setImageBitmap(ImageUtil.createRoundedCornersImage(BitmapFactory.decodeFile(mAvatarPath),
                DisplayUtil.dip2px(8), DisplayUtil.dip2px(48), DisplayUtil.dip2px(48)));
        checkProgress();
    }

    /**
     * 检查完成度
     */
    private void checkProgress() {
        int progress = 0;
        // The logo counts if one was just cropped or the bean already carries a logo path.
        if (mIsSetLogo || !TextUtils.isEmpty(mCompanyInfoBean.getCompanyLogo())) {
            progress += 1;
        }
        if (mSelectScaleValue != -1) {
            progress += 1;
        }
        if (mSelectTypeValue != -1) {
            progress += 1;
        }
        if (!TextUtils.isEmpty(mIndustryEt.getText().toString().trim())) {
            progress += 1;
        }
        if (!TextUtils.isEmpty(mCityTv.getText())) {
            progress += 1;
        }
        if (!TextUtils.isEmpty(mAddressEt.getText().toString().trim())) {
            progress += 1;
        }
        if (!TextUtils.isEmpty(mDescriptionEt.getText().toString().trim())) {
            progress += 1;
        }
        // Seven fields at 15% each, except that all seven show 100% instead of 105%. For example,
        // four filled fields give 60% and six give 90%.
        mProgressTv.setText((progress == 7 ? 100 : (progress * 15)) + "%");
    }

    /**
     * 提交
     */
    private void onSubmit() {

        // Checks run in form order and stop at the first gap with a toast. The logo is not
        // required.
        if (mSelectScaleValue == -1) {
            showToast("请选择企业规模");
            return;
        }
        if (mSelectTypeValue == -1) {
            showToast("请选择企业性质");
            return;
        }
        if (TextUtils.isEmpty(mIndustryEt.getText().toString().trim())) {
            showToast("请填写所属行业");
            return;
        }
        if (TextUtils.isEmpty(mCityTv.getText())) {
            showToast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(mAddressEt.getText().toString().trim())) {
            showToast("请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(mDescriptionEt.getText().toString().trim())) {
            showToast("请填写公司简介");
            return;
        }

        // A new logo is uploaded first and its returned url is sent; an upload error closes the
        // progress dialog and shows the message. Without a new logo the stored path is reused, and
        // submitRequest leaves it out when it is empty.
        if (mIsSetLogo) {
            // 提交图片
            showProgressDialog();
            ObsUtils.getInstance().upload(mAvatarPath, "recruit/companyLogo/android/imgs/", new ObsUtils.OnUploadProcessListener() {
                @Override
                public void onUploadDone(String url, String key) {
                    submitRequest(url);
                }

                @Override
                public void onError(String code, String message) {
                    dismissProgressDialog();
                    showToast(message);
                }
            });
        } else {
            submitRequest(mCompanyInfoBean.getCompanyLogo());
        }
    }

    /**
     * Numeric types and region codes are sent as strings. The region comes from the dialog's
     * current selection, read as province, city and area at indexes 0, 1 and 2.
     */
    private void submitRequest(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
            jsonObject.put("companySizeType", "" + mSelectScaleValue);
            jsonObject.put("companyNatureType", "" + mSelectTypeValue);
            jsonObject.put("companyIndustry", mIndustryEt.getText().toString().trim());
            List<CityJsonBean> cities = mSelectDistrictDialog.getSelectCity();
            jsonObject.put("province", cities.get(0).getName());
            jsonObject.put("provinceCode", "" + cities.get(0).getCode());
            jsonObject.put("city", cities.get(1).getName());
            jsonObject.put("cityCode", "" + cities.get(1).getCode());
            jsonObject.put("area", cities.get(2).getName());
            jsonObject.put("areaCode", "" + cities.get(2).getCode());
            jsonObject.put("detailAddress", mAddressEt.getText().toString().trim());
            jsonObject.put("companyDescription", mDescriptionEt.getText().toString().trim());
            if (!TextUtils.isEmpty(url)) {
                jsonObject.put("companyLogo", url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Posts the JSON body; only responses that handlerCode accepts reach onNextX.
        mApi.updateCompanyInfo(requestBody).compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("保存成功");
                        // A first-time save opens the company index page with isFirstCreate set.
                        // An edit instead posts EventMsg 1040 on RxBus before this screen closes.
                        if (mIsFirstCreate) {
                            startActivity(new Intent(mContext, RecruitCompanyIndexActivity.class)
                                    .putExtra("isFirstCreate", true));
                        } else {
                            RxBus.get().post(new EventMsg(1040, ""));
                        }
                        finish();
                    }
                });
    }

}
