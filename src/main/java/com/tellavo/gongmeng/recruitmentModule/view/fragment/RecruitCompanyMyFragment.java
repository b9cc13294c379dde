/*
 * Shows the recruiter's company page: the company name from the stored user, plus the logo and
 * completeness from company info that is passed in as an argument or fetched from the server.
 * Changing the logo is a chain of steps: a camera (1002) or gallery (1003) result is cropped to
 * mLogoPath (1004), uploaded to object storage, then saved with updateCompanyInfo. That call
 * resends every current company field with the new logo URL. The save posts event 1040, and this
 * fragment's own subscription refetches and redraws on it. mCompanyInfoBean is shared by the
 * display, the guard on logo clicks and the save request.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.CompanyRecruitInfoBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CompleteCompanyInfoActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobAddressListActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.PostJobsActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 招聘者 -- 我的（企业信息）
 */
public class RecruitCompanyMyFragment extends BaseFragment {

    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;

    /**
     * Created in initData, so it is null until then and every request must come after initData.
     */
    RecruitApi mApi;
    /**
     * 企业招聘信息，首次创建时由接口获取
     */
    CompanyRecruitInfoBean.DataBean mCompanyInfoBean;
    /**
     * Receives mPhotoPath; the 1002 branch later reads the captured photo from that same path.
     */
    SelectPhotoDialog mSelectPhotoDialog;
    /**
     * Fixed file names in the external cache dir: each new photo or crop overwrites the previous
     * one. mPhotoPath holds the raw photo and mLogoPath the cropped image that gets uploaded.
     */
    String mPhotoPath;
    String mLogoPath;

    public RecruitCompanyMyFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_recruit_company_my;
    }

    @Override
    protected void initData() {
        // The API and both paths are set before any fetch or dialog, because getCompanyInfo and
        // the photo flow read them.
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mPhotoPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "take_avatar.jpg";
        mLogoPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "logo.jpg";
        mSelectPhotoDialog = new SelectPhotoDialog(mContext, mPhotoPath);

        // The name comes from the locally stored user, not from the company info, and stays
        // unchanged if the user or its real-name data is absent.
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        if (user != null && user.getRealName() != null) {
            mCompanyNameTv.setText(user.getRealName().getCompanyName());
        }
        // The "companyInfo" key is also the extra passed to CompleteCompanyInfoActivity. A caller
        // that already has the bean skips the network request this way.
        if (getArguments() != null) {
            mCompanyInfoBean = (CompanyRecruitInfoBean.DataBean) getArguments().getSerializable("companyInfo");
        }
        if (mCompanyInfoBean == null) {
            getCompanyInfo();
        } else {
            showCompanyInfo();
        }
        // 1040: 企业信息已修改
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            // Only type 1040 triggers a refetch. submitLogo posts this type after a save, so a
            // logo change also reloads this page.
            if (eventMsg.getMsgType() == 1040) {
                getCompanyInfo();
            }
        });
    }

    private void getCompanyInfo() {
        // Responses rejected by ServiceErrorHandler.handlerCode are filtered out and never reach
        // onNextX.
        mApi.getMyCompanyInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CompanyRecruitInfoBean>(this) {
                    @Override
                    protected void onNextX(CompanyRecruitInfoBean bean) {
                        // A null data field leaves the previous bean and the current display
                        // untouched.
                        if (bean.getData() != null) {
                            mCompanyInfoBean = bean.getData();
                            showCompanyInfo();
                        }
                    }
                });
    }

    /**
     * Requires mCompanyInfoBean to be non-null; both callers set it or check it first.
     */
    private void showCompanyInfo() {
        // The stored logo is a relative path joined to the app's URL prefix. It is drawn with 8dp
        // corners, converted to pixels, and Glide's RESOURCE strategy caches the transformed image
        // on disk. An empty logo leaves the ImageView as it was.
        if (!TextUtils.isEmpty(mCompanyInfoBean.getCompanyLogo())) {
            Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + mCompanyInfoBean.getCompanyLogo())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mLogoIv);
        }
        if (!TextUtils.isEmpty(mCompanyInfoBean.getDataCompleteness())) {
            // Prefixes the served value as it is; for example, "80%" shows as "完善度80%".
            mProgressTv.setText("完善度" + mCompanyInfoBean.getDataCompleteness());
        }
    }

    @OnClick({R.id.back_iv, R.id.logo_iv, R.id.company_info_layout, R.id.job_address_layout, R.id.post_job_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                getActivity().finish();
                break;
            case R.id.logo_iv:  // 更换企业logo
                // Logo change is offered only once company info is loaded, because submitLogo
                // reads every field of mCompanyInfoBean.
                if (mCompanyInfoBean != null) {
                    mSelectPhotoDialog.show();
                }
                break;
            case R.id.company_info_layout:  // 企业信息
                Intent intent = new Intent(mContext, CompleteCompanyInfoActivity.class);
                // Before info is loaded, the edit screen opens with no companyInfo extra.
                if (mCompanyInfoBean != null) {
                    intent.putExtra("companyInfo", mCompanyInfoBean);
                }
                startActivity(intent);
                break;
            case R.id.job_address_layout:   // 职位地址
                startActivity(new Intent(mContext, JobAddressListActivity.class));
                break;
            case R.id.post_job_layout:  // 发布职位
                startActivity(new Intent(mContext, PostJobsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 拍照(1002)、相册(1003)、裁剪(1004)的结果由 RecruitCompanyIndexActivity 转来
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends the logo flow here without upload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1002) {
            // The camera result is read back from mPhotoPath; the gallery result carries its own
            // Uri in data. Both then go to the crop step.
            initCropIntent(Tools.getUriForFile(mPhotoPath));
        } else if (requestCode == 1003) {
            initCropIntent(data.getData());
        } else if (requestCode == 1004) {
            // Reaching 1004 means the crop has written mLogoPath, which uploadLogo sends.
            uploadLogo();
        }
    }

    private void initCropIntent(Uri uri) {
        // The implicit crop action is asked for a 1:1, 600x600 image written to mLogoPath instead
        // of being returned in the result (return-data false). The read grant lets the cropping
        // app open the source Uri.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("crop", true);
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputX", 600);
        cropIntent.putExtra("outputY", 600);
        cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mLogoPath)));
        // 由宿主 Activity 启动，结果经其转回本页
        getActivity().startActivityForResult(cropIntent, 1004);
    }

    /**
     * 上传新logo，再连同已有企业信息一起保存
     */
    private void uploadLogo() {
        // On upload error the progress dialog is dismissed here; on success control passes to
        // submitLogo with the stored URL.
        showProgressDialog();
        // The second argument is the storage folder prefix for the uploaded file.
        ObsUtils.getInstance().upload(mLogoPath, "recruit/companyLogo/android/imgs/", new ObsUtils.OnUploadProcessListener() {
            @Override
            public void onUploadDone(String url, String key) {
                submitLogo(url);
            }

            @Override
            public void onError(String code, String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    private void submitLogo(String url) {
        // All current fields are resent unchanged alongside the new companyLogo, so the update
        // carries the full record. The size and nature types are sent as strings via "" + value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
            jsonObject.put("companySizeType", "" + mCompanyInfoBean.getCompanySizeType());
            jsonObject.put("companyNatureType", "" + mCompanyInfoBean.getCompanyNatureType());
            jsonObject.put("companyIndustry", mCompanyInfoBean.getCompanyIndustry());
            jsonObject.put("province", mCompanyInfoBean.getProvince());
            jsonObject.put("provinceCode", mCompanyInfoBean.getProvinceCode());
            jsonObject.put("city", mCompanyInfoBean.getCity());
            jsonObject.put("cityCode", mCompanyInfoBean.getCityCode());
            jsonObject.put("area", mCompanyInfoBean.getArea());
            jsonObject.put("areaCode", mCompanyInfoBean.getAreaCode());
            jsonObject.put("detailAddress", mCompanyInfoBean.getDetailAddress());
            jsonObject.put("companyDescription", mCompanyInfoBean.getCompanyDescription());
            jsonObject.put("companyLogo", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mApi.updateCompanyInfo(requestBody)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        showToast("保存成功");
                        // Posting 1040 makes this fragment's own subscription refetch, which shows
                        // the new logo.
                        RxBus.get().post(new EventMsg(1040, ""));
                    }
                });
    }
}
