/*
 * Lets a worker resubmit an existing skill certification. It prefills location, level, description
 * and up to two certificate images from the MyProfessionListBean.DataBean passed as the
 * "professionInfo" extra, and lets the user change each of them. initData must run before any
 * click handler, because it creates the dialogs and the API client those handlers use. Each
 * certificate slot is mirrored by a fixed file in the external cache directory. A slot's server
 * image counts as kept only while its media entry still has a non-empty show path, and deleting or
 * replacing the photo clears that path. submit uploads only the slots that hold a local image,
 * joins the upload result with the kept server paths and posts the update.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.tellavo.gongmeng.userModule.model.bean.MyProfessionListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class AgainProfessionAuthenticationActivity extends BaseActivity {
    /**
     * Marks which certificate slot a pending camera or gallery result belongs to. onViewClicked
     * stores one of these in mCurSelectType before opening the photo dialog, and onActivityResult
     * reads it back.
     */
    public static final int SELECT_TYPE_ONE = 1001;
    public static final int SELECT_TYPE_TWO = 2001;
    @BindView(R.id.certificate_iv1)
    ImageView mCertificateIv1;
    @BindView(R.id.delete_iv1)
    ImageView mDeleteIv1;
    @BindView(R.id.certificate_iv2)
    ImageView mCertificateIv2;
    @BindView(R.id.delete_iv2)
    ImageView mDeleteIv2;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.level_tv)
    TextView mLevelTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.intro_et)
    EditText mIntroEt;
    /**
     * Index into mLevelList, not the server level; the two are related by level = 4 - index. It
     * holds -1 only until initData runs.
     */
    int mLevel = -1;
    /**
     * Stays null until the first successful getCityList call, which is how the city click decides
     * whether to fetch or just show the dialog.
     */
    List<CityJsonBean> mCityList;
    List<String> mLevelList;
    SelectDistrictDialog mSelectDistrictDialog;
    OptionsDialog mSelectLevelDialog;

    /**
     * Fixed cache-file paths for the two slots. Every new image for a slot overwrites its file,
     * and submit uploads from these paths.
     */
    String mPhoto1Path;
    String mPhoto2Path;
    SelectPhotoDialog mSelectPhotoDialog;

    MyProfessionListBean.DataBean mProfessionBean;
    UserInfoApi mApi;
    int mCurSelectType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_profession_authentication;
    }

    @Override
    protected void initData() {
        mPhoto1Path = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "authentication1.jpg";
        mPhoto2Path = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "authentication2.jpg";
        mProfessionBean = (MyProfessionListBean.DataBean) getIntent().getSerializableExtra("professionInfo");
        mApi = RetrofitHelper.getClient().create(UserInfoApi.class);

        mCityTv.setText(mProfessionBean.getProvince() + mProfessionBean.getCity()
                + (TextUtils.isEmpty(mProfessionBean.getArea()) ? "" : mProfessionBean.getArea()));
        mLevelTv.setText(mProfessionBean.getLevelStr());
        // Converts the server level to a list index, e.g. a stored level of 3 becomes index 1 and
        // a stored level of 4 becomes index 0.
        mLevel = 4 - mProfessionBean.getLevel();

        mIntroEt.setText(mProfessionBean.getDescription());
        // The watcher below is attached after the prefill, so the initial count has to be set here
        // by hand.
        mCountTv.setText(mIntroEt.length() + "");
        if (!Tools.listIsEmpty(mProfessionBean.getMediaList())) {
            if (mProfessionBean.getMediaList().size() >= 1) {
                mCertificateIv1.setVisibility(View.VISIBLE);
                // Each loaded server image is also written to the slot's cache file, so the file
                // matches what is shown. The image view becomes visible at once, but the delete
                // icon appears only when the bitmap arrives.
                Glide.with(mContext)
                        .asBitmap()
                        .load(MyApplication.getInstance().getUrlPrefix() + mProfessionBean.getMediaList().get(0).getShowPath())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ImageUtil.saveBitmap(resource, mPhoto1Path);
                                mCertificateIv1.setImageBitmap(resource);
                                mDeleteIv1.setVisibility(View.VISIBLE);
                            }
                        });
            }

            if (mProfessionBean.getMediaList().size() >= 2) {
                mCertificateIv2.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .asBitmap()
                        .load(MyApplication.getInstance().getUrlPrefix() + mProfessionBean.getMediaList().get(1).getShowPath())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ImageUtil.saveBitmap(resource, mPhoto2Path);
                                mCertificateIv2.setImageBitmap(resource);
                                mDeleteIv2.setVisibility(View.VISIBLE);
                            }
                        });
            }
        }

        mSelectDistrictDialog = new SelectDistrictDialog(mContext, () -> {
            mCityTv.setText(mSelectDistrictDialog.getSelectName());
        });
        mLevelList = new ArrayList<>(Arrays.asList("小工（学徒工）", "中工（中级工）", "大工（高级工）", "工长（特级工）"));
        // The lambda parameter shadows the field of the same name, so this.mLevel is needed to
        // store the chosen index.
        mSelectLevelDialog = new OptionsDialog(mContext, "选择认证等级", mLevelList, mLevel -> {
            mLevelTv.setText(mLevelList.get(mLevel));
            this.mLevel = mLevel;
        });
        mSelectPhotoDialog = new SelectPhotoDialog(mContext);

        mIntroEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mCountTv.setText(s.length() + "");
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.delete_iv1, R.id.delete_iv2, R.id.select_city_layout,
            R.id.select_profession_layout, R.id.submit_btn, R.id.certificate_img1_layout, R.id.certificate_img2_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.delete_iv1:
                // Clearing the show path marks the server image as dropped: submit leaves it out
                // of imgsUrl, and because the view is now GONE the slot is not uploaded either.
                if (mProfessionBean.getMediaList().size() > 0) {
                    mProfessionBean.getMediaList().get(0).setShowPath("");
                }
                mCertificateIv1.setImageDrawable(null);
                mCertificateIv1.setVisibility(View.GONE);
                mDeleteIv1.setVisibility(View.GONE);
                break;

            case R.id.delete_iv2:
                if (mProfessionBean.getMediaList().size() > 1) {
                    mProfessionBean.getMediaList().get(1).setShowPath("");
                }
                mCertificateIv2.setImageDrawable(null);
                mCertificateIv2.setVisibility(View.GONE);
                mDeleteIv2.setVisibility(View.GONE);
                break;

            case R.id.select_city_layout:
                // Fetches the allowed areas once; later clicks reuse mCityList and only reopen the
                // dialog.
                if (Tools.listIsEmpty(mCityList)) {
                    getCityList();
                } else {
                    mSelectDistrictDialog.show();
                }
                break;

            case R.id.select_profession_layout:
                mSelectLevelDialog.show();
                break;

            case R.id.certificate_img1_layout:
                mCurSelectType = SELECT_TYPE_ONE;
                mSelectPhotoDialog.show(mPhoto1Path);
                break;

            case R.id.certificate_img2_layout:
                mCurSelectType = SELECT_TYPE_TWO;
                mSelectPhotoDialog.show(mPhoto2Path);
                break;

            case R.id.submit_btn:
                submit();
                break;
        }
    }

    private void getCityList() {
        mApi.getAuthenticationAddress(MyApplication.getInstance().getUserId_2(), "")
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<AuthenticationCityBean>(this) {
                    @Override
                    protected void onNextX(AuthenticationCityBean authenticationCityBean) {
                        // An empty list means the skill has no area it can be certified in. The
                        // tip cannot be dismissed by touch or back, and confirming it closes the
                        // screen.
                        if (Tools.listIsEmpty(authenticationCityBean.getList())) {
                            TipsDialog dialog = new TipsDialog(mContext);
                            dialog.setOnConfirmListener(() -> finish());
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show("该工种暂时没有可认证地区");
                        } else {
                            // The full city JSON from Tools is parsed on each fetch. Each server
                            // area is then turned into a CityJsonBean by parse against that full
                            // list before the result goes to the district dialog.
                            List<CityJsonBean> tempAllCityList = new Gson().fromJson(Tools.getCityJson(), new TypeToken<List<CityJsonBean>>() {
                            }.getType());
                            mCityList = new ArrayList<>();
                            for (AuthenticationCityBean.ListBean bean : authenticationCityBean.getList()) {
                                CityJsonBean cityBean = new CityJsonBean();
                                cityBean.parse(bean, tempAllCityList);
                                mCityList.add(cityBean);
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
        // A cancelled or failed pick leaves the slot as it was.
        if (resultCode != RESULT_OK) return;

        // 1002: 拍照, 1003: 相册选择
        if (requestCode == 1002 || requestCode == 1003) {
            // mCurSelectType picks the view and the cache file; any value other than
            // SELECT_TYPE_ONE goes to slot two.
            ImageView mCertificateIv = mCurSelectType == SELECT_TYPE_ONE ? mCertificateIv1 : mCertificateIv2;
            String photoPath = mCurSelectType == SELECT_TYPE_ONE ? mPhoto1Path : mPhoto2Path;

            mCertificateIv.setVisibility(View.VISIBLE);

            //调用摄像头拍照的
            if (requestCode == 1002) {
                // The camera has already written to photoPath, the path given to the photo dialog.
                // The image is downscaled with 1500 as the limit and saved back over itself.
                Bitmap bitmap = ImageUtil.getScaleBitmap(photoPath, 1500);
                mCertificateIv.setImageBitmap(bitmap);
                ImageUtil.saveBitmap(bitmap, photoPath);
            }

            //调用相册选择的
            if (requestCode == 1003) {
                String filePath = FileUtil.getFilePathByUri(MyApplication.getInstance(), data.getData());
                // Gallery files above 2 * 1024 * 1024 = 2,097,152 bytes are scaled with the 1500
                // limit and re-encoded into the cache file. Smaller files are decoded as they are
                // and copied byte for byte.
                if (new File(filePath).length() > 2 * 1024 * 1024) {
                    Bitmap bitmap = ImageUtil.getScaleBitmap(filePath, 1500);
                    mCertificateIv.setImageBitmap(bitmap);
                    ImageUtil.saveBitmap(bitmap, photoPath);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    mCertificateIv.setImageBitmap(bitmap);
                    FileUtil.copyFile(filePath, photoPath);
                }
            }

            // A new local image replaces any server image in the slot, so the matching show path
            // is cleared. submit then uploads the cache file instead of keeping the old server
            // path.
            if (mCurSelectType == SELECT_TYPE_ONE) {
                mDeleteIv1.setVisibility(View.VISIBLE);
                if (mProfessionBean.getMediaList().size() > 0) {
                    mProfessionBean.getMediaList().get(0).setShowPath("");
                }
            } else {
                mDeleteIv2.setVisibility(View.VISIBLE);
                if (mProfessionBean.getMediaList().size() > 1) {
                    mProfessionBean.getMediaList().get(1).setShowPath("");
                }
            }
        }
    }

    private void submit() {
        // Checks run in this order: a non-blank description first, then at least one visible
        // certificate. The first failure shows a tip and stops.
        if (TextUtils.isEmpty(mIntroEt.getText().toString().trim())) {
            showTips("请描述工作内容");
            return;
        }

        if (mCertificateIv1.getVisibility() != View.VISIBLE && mCertificateIv2.getVisibility() != View.VISIBLE) {
            showTips("请上传资质证书");
            return;
        }

        List<CityJsonBean> areas = mSelectDistrictDialog.getSelectCity();

        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("workerSkillId", mProfessionBean.getWorkerSkillId());
        // Turns the list index back into the server level, e.g. index 2 sends "2" and index 0
        // sends "4".
        params.put("level", (4 - mLevel) + "");

        // When the district dialog has a third-level selection, its three entries supply province,
        // city and area. Otherwise the profession's current location is sent unchanged.
        if (mSelectDistrictDialog.getSelectCity().get(2) != null) {
            params.put("province", areas.get(0).getName());
            params.put("provinceCode", areas.get(0).getCode() + "");
            params.put("city", areas.get(1).getName());
            params.put("cityCode", areas.get(1).getCode() + "");
            params.put("area", areas.get(2).getName());
            params.put("areaCode", areas.get(2).getCode() + "");
        } else {
            params.put("province", mProfessionBean.getProvince());
            params.put("provinceCode", mProfessionBean.getProvinceCode() + "");
            params.put("city", mProfessionBean.getCity());
            params.put("cityCode", mProfessionBean.getCityCode());
            params.put("area", mProfessionBean.getArea());
            params.put("areaCode", mProfessionBean.getAreaCode());
        }

        params.put("description", mIntroEt.getText().toString().trim());

        List<EvaluationMediaBean> mediaList = new ArrayList<>();
        // A slot is uploaded when it is visible and has no kept server image, either because the
        // server list is too short to reach it or because delete or replace cleared its show path.
        // Each upload entry is built with type code 2001.
        if (mCertificateIv1.getVisibility() == View.VISIBLE &&
                (mProfessionBean.getMediaList().size() < 1 || TextUtils.isEmpty(mProfessionBean.getMediaList().get(0).getShowPath()))) {
            mediaList.add(new EvaluationMediaBean(2001, mPhoto1Path));
        }

        if (mCertificateIv2.getVisibility() == View.VISIBLE &&
                (mProfessionBean.getMediaList().size() <= 1 || TextUtils.isEmpty(mProfessionBean.getMediaList().get(1).getShowPath()))) {
            mediaList.add(new EvaluationMediaBean(2001, mPhoto2Path));
        }

        if (mediaList.size() > 0) {
            showProgressDialog();
            // The upload finishes before the update request starts. Only onUploadDone builds
            // imgsUrl and calls submitRequest; on error the progress dialog is closed and the
            // message is toasted.
            ObsUtils.getInstance().upload(mediaList, "workerskill/android/imgs/", "", new ObsUtils.OnUploadProcessListener() {
                @Override
                public void onUploadDone(String responseCode, String url) {
                    // Kept server paths come first, then the upload's responseCode, each prefixed
                    // by a comma that substring(1) strips from the front. For example, a kept path
                    // "a" plus a replaced slot two gives ",a,X", which becomes "a,X".
                    StringBuffer photoUrl = new StringBuffer();
                    for (EvaluationMediaBean bean : mProfessionBean.getMediaList()) {
                        if (!TextUtils.isEmpty(bean.getShowPath())) {
                            photoUrl.append(",").append(bean.getShowPath());
                        }
                    }

                    photoUrl.append(",").append(responseCode);

                    params.put("imgsUrl", photoUrl.toString().substring(1));
                    submitRequest(params);
                }

                @Override
                public void onError(String responseCode, String message) {
                    dismissProgressDialog();
                    showToast(message);
                }
            });
        } else {
            // With nothing to upload, params gets no imgsUrl entry at all.
            submitRequest(params);
        }
    }

    private void submitRequest(Map<String, String> params) {
        // The filter drops responses that ServiceErrorHandler.handlerCode rejects, so onNextX runs
        // only for accepted ones. It then reports RESULT_OK to the caller and closes the screen.
        RetrofitHelper.getClient().create(UserInfoApi.class).updateAuthentication(params)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("申请成功，请等待审核！");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
