/*
 * Edits the personal-information part of a resume that arrives as the serializable "resumeBean"
 * intent extra. initData fills the views from that bean and builds option dialogs whose callbacks
 * write each choice back into both the bean and its text view; onViewClicked routes taps to those
 * dialogs, to a city picker, or to saving. A new avatar goes camera or gallery, then a system crop
 * that writes a fixed cache file, then onCropPhotoOk, which sets mIsSetAvatar. On save that file
 * is uploaded first and its object key stored as the icon, after which submit builds a JSON body
 * for editResume and a successful reply closes the screen with RESULT_OK.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectBirthdayDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectPhotoDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.ObsUtils;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;
import com.tellavo.gongmeng.userModule.view.activity.SelectCityActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑个人信息界面
 */
public class EditUserInfoActivity extends BaseActivity {
    /**
     * 选择照片 底部菜单窗口
     */
    private SelectPhotoDialog mSelectPhotoDialog;
    /**
     * 头像是否改变， true 表示改变
     */
    boolean mIsSetAvatar;
    /**
     * 拍照后照片地址
     */
    private String mPhotoPath;
    /**
     * 头像地址
     */
    private String mAvatarPath;
    /**
     * 简历信息
     */
    ResumeBean.DataBean mResumeBean;
    /**
     * Views assigned by the binding class, which writes these fields directly, so they cannot be
     * private.
     */
    LinearLayout mContentLayout;
    ImageView mAvatarIv;
    EditText mNameEt;
    FocusLineView mNameLineView;
    TextView mSexTv;
    TextView mBirthdayTv;
    TextView mWorkDateTv;
    TextView mBirthdayCityTv;
    TextView mMaritalStatusTv;
    EditText mHeightEt;
    FocusLineView mHeightLineView;
    EditText mWeightEt;
    FocusLineView mWeightLineView;
    TextView mPhoneTv;
    EditText mEmailEt;
    FocusLineView mEmailLineView;

    /**
     * 是否对身高和体重进行 checkInput 的标记
     */
    boolean isVerifyInput;
    /**
     * 性别选择对话框
     */
    OptionsDialog mSelectSexDialog;
    /**
     * 出生日期选择对话框
     */
    SelectBirthdayDialog mSelectBirthdayDialog;
    /**
     * 工作年份选择对话框
     */
    OptionsDialog mSelectWorkDateDialog;
    /**
     * 婚姻状态选择对话框
     */
    OptionsDialog mSelectMaritalDialog;

    /**
     * 婚姻状况选项
     */
    List<String> mMaritalList;
    /**
     * 参加工作年份选项
     */
    List<String> mWorkYearList;
    /**
     * 是否是第一次打开生日选择框，在第一次打开后值变为false
     */
    boolean mIsFirstSelectDate = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initData() {
        // The extra must be present, because the next line already dereferences the bean and every
        // step below reads or writes it.
        mResumeBean = (ResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");
        if (!TextUtils.isEmpty(mResumeBean.getIcon())) {
            // The stored icon is a relative key, so the application's URL prefix is put in front;
            // the image is cropped to a circle and the transformed result is kept in the disk
            // cache.
            Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + mResumeBean.getIcon()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(mAvatarIv);
        }
        // The option index is the gender value itself: 0 is 女 and 1 is 男, the same mapping used
        // when the text is first filled below.
        mSelectSexDialog = new OptionsDialog(mContext, "选择性别", new ArrayList<>(Arrays.asList("女", "男")), position -> {
            mResumeBean.setGender(position);
            mSexTv.setText(position == 0 ? "女" : "男");
        });
        mNameEt.setText(mResumeBean.getName());
        mSexTv.setText(mResumeBean.getGender() == 0 ? "女" : "男");
        mSelectSexDialog.setSelect(mResumeBean.getGender());
        mBirthdayTv.setText(mResumeBean.getBirthDayString());

        // The dialog reports milliseconds while the bean keeps seconds, e.g. 946656000000 ms is
        // stored as 946656000; the birthday click handler multiplies by 1000L to go back.
        mSelectBirthdayDialog = new SelectBirthdayDialog(mContext, date -> {
            mBirthdayTv.setText(DateUtils.parse("yyyy年MM月dd日", date));
            mResumeBean.setBirthDay((int) (date / 1000));
        });
        // Years are listed newest first from the current year Y down to 1951, so index i holds Y -
        // i and a saved workYear W is found at index Y - W; select stays -1 when workYear is 0 or
        // outside that range.
        int select = -1, index = 0;
        Calendar cl = Calendar.getInstance();
        int currentYear = cl.get(Calendar.YEAR);
        mWorkYearList = new ArrayList<>();
        while (currentYear > 1950) {
            if (currentYear == mResumeBean.getWorkYear()) {
                select = index;
            }
            mWorkYearList.add(currentYear + "年");
            index++;
            currentYear--;
        }
        // The year is read back from the first four characters of an entry such as "1990年", which
        // works because every listed year has four digits.
        mSelectWorkDateDialog = new OptionsDialog(mContext, "选择参加工作年份", mWorkYearList, position -> {
            mWorkDateTv.setText(mWorkYearList.get(position));
            mResumeBean.setWorkYear(Integer.parseInt(mWorkYearList.get(position).substring(0, 4)));
        });
        // -1 is passed here when no listed year matched the saved one.
        mSelectWorkDateDialog.setSelect(select);
        if (mResumeBean.getWorkYear() != 0) {
            mWorkDateTv.setText(mResumeBean.getWorkYear() + "年");
        }
        if (!TextUtils.isEmpty(mResumeBean.getBirthCity())) {
            mBirthdayCityTv.setText(mResumeBean.getBirthCity());
        }
        // Marital status is stored 1-based (1 未婚, 2 已婚, 3 离异) with 0 meaning unset, hence position
        // + 1 when choosing and - 1 when showing the saved value.
        mMaritalList = new ArrayList<>(Arrays.asList("未婚", "已婚", "离异"));
        mSelectMaritalDialog = new OptionsDialog(mContext, "选择婚姻状况", mMaritalList, position -> {
            mMaritalStatusTv.setText(mMaritalList.get(position));
            mResumeBean.setMaritalStatus(position + 1);
        });
        if (mResumeBean.getMaritalStatus() != 0) {
            mSelectMaritalDialog.setSelect(mResumeBean.getMaritalStatus() - 1);
            mMaritalStatusTv.setText(mMaritalList.get(mResumeBean.getMaritalStatus() - 1));
        }
        if (!TextUtils.isEmpty(mResumeBean.getPhone())) {
            mPhoneTv.setText(mResumeBean.getPhone());
        }
        if (!TextUtils.isEmpty(mResumeBean.getEmail())) {
            mEmailEt.setText(mResumeBean.getEmail());
        }
        if (mResumeBean.getHeight() != 0) {
            mHeightEt.setText(mResumeBean.getHeight() + "");
        }
        if (mResumeBean.getWeight() != 0) {
            mWeightEt.setText(mResumeBean.getWeight() + "");
        }
        // Two fixed cache files: the camera writes take_avatar.jpg, whose path goes to the photo
        // dialog, and the crop writes avatar.jpg; each new photo overwrites them.
        mPhotoPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "take_avatar.jpg";
        mAvatarPath = MyApplication.getInstance().getExternalCacheDir().getAbsolutePath() + File.separator + "avatar.jpg";
        mSelectPhotoDialog = new SelectPhotoDialog(mContext, mPhotoPath);
        mNameEt.setOnFocusChangeListener((v, hasFocus) -> mNameLineView.setFocus(hasFocus));
        mEmailEt.setOnFocusChangeListener((v, hasFocus) -> mEmailLineView.setFocus(hasFocus));
        mHeightEt.setOnFocusChangeListener((v, hasFocus) -> mHeightLineView.setFocus(hasFocus));
        mWeightEt.setOnFocusChangeListener((v, hasFocus) -> mWeightLineView.setFocus(hasFocus));
        // setText inside afterTextChanged fires this watcher again, so isVerifyInput is raised
        // first and the nested call only lowers it and returns, stopping endless recursion; the
        // cursor is then moved to the end because setText resets it.
        mHeightEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isVerifyInput) {
                    isVerifyInput = false;
                    return;
                }
                if (s.length() > 0) {
                    isVerifyInput = true;
                    mHeightEt.setText(NumberUtils.checkInput(s.toString()));
                    mHeightEt.setSelection(mHeightEt.getText().length());
                }
            }
        });
        // Same guarded cleanup as for height, sharing the isVerifyInput flag.
        mWeightEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isVerifyInput) {
                    isVerifyInput = false;
                    return;
                }
                if (s.length() > 0) {
                    isVerifyInput = true;
                    mWeightEt.setText(NumberUtils.checkInput(s.toString()));
                    mWeightEt.setSelection(mWeightEt.getText().length());
                }
            }
        });
    }

    /**
     * Click target for the eight views wired by the binding class; it dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.avatar_iv:
                mSelectPhotoDialog.show();
                break;
            case R.id.select_sex_layout:
                mSelectSexDialog.show();
                break;
            case R.id.select_birthday_layout:
                // Only the first opening starts at the saved birthday (seconds turned into
                // milliseconds); later openings call show() without a date.
                if (mIsFirstSelectDate && mResumeBean.getBirthDay() != 0) {
                    mIsFirstSelectDate = false;
                    mSelectBirthdayDialog.show(mResumeBean.getBirthDay() * 1000L);
                } else {
                    mSelectBirthdayDialog.show();
                }
                break;
            case R.id.select_work_date_layout:
                mSelectWorkDateDialog.show();
                break;
            case R.id.select_birthday_city_layout:
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                // Result comes back in onActivityResult under request code 1044 with a "cityInfo"
                // extra.
                intent.putExtra("startType", 1003);
                intent.putExtra("title", "选择户口所在地");
                startActivityForResult(intent, 1044);
                break;
            case R.id.select_marital_status_layout:
                // Taking focus onto the content layout removes it from any EditText, so its focus
                // listener clears the underline.
                mContentLayout.requestFocus();
                mSelectMaritalDialog.show();
                break;
            case R.id.submit_btn:
                // With a new avatar, submit runs only from onUploadDone, after the icon holds the
                // uploaded object key; on an upload error the progress dialog is closed and
                // nothing is saved.
                if (mIsSetAvatar) {
                    showProgressDialog();
                    ObsUtils.getInstance().upload(mAvatarPath, "recruit/avatar/android/imgs/", new ObsUtils.OnUploadProcessListener() {
                        @Override
                        public void onUploadDone(String objectKey, String path) {
                            mResumeBean.setIcon(objectKey);
                            submit();
                        }

                        @Override
                        public void onError(String path, String errorMessage) {
                            dismissProgressDialog();
                            showToast(errorMessage);
                        }
                    });
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // The progress dialog is dismissed here because the avatar path shows it before calling
        // submit.
        if (TextUtils.isEmpty(mNameEt.getText().toString())) {
            dismissProgressDialog();
            showToast("请输入姓名");
            return;
        }
        // userId, resumeId, name, gender, birthDay and workYear are always sent; the other fields
        // are added only when set, some judged by the on-screen text and some by the bean, and the
        // target, salary, recruit type and self-evaluation fields, which this screen does not
        // edit, are copied from the bean so they travel with the request.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", MyApplication.getInstance().getUserId_2());
            object.put("resumeId", mResumeBean.getResumeId());
            object.put("name", mNameEt.getText().toString().trim());
            object.put("gender", mResumeBean.getGender());
            object.put("birthDay", mResumeBean.getBirthDay());
            object.put("workYear", mResumeBean.getWorkYear());
            if (!TextUtils.isEmpty(mBirthdayCityTv.getText().toString())) {
                object.put("birthProvince", mResumeBean.getBirthProvince());
                object.put("birthProvinceCode", mResumeBean.getBirthProvinceCode());
                object.put("birthCity", mResumeBean.getBirthCity());
                object.put("birthCityCode", mResumeBean.getBirthCityCode());
            }
            if (!TextUtils.isEmpty(mResumeBean.getIcon())) {
                object.put("icon", mResumeBean.getIcon());
            }
            if (!TextUtils.isEmpty(mMaritalStatusTv.getText().toString())) {
                object.put("maritalStatus", mResumeBean.getMaritalStatus());
            }
            if (!TextUtils.isEmpty(mHeightEt.getText().toString().trim())) {
                // Height and weight are sent as the raw text of their fields, not as numbers.
                object.put("height", mHeightEt.getText().toString());
            }
            if (!TextUtils.isEmpty(mWeightEt.getText().toString().trim())) {
                object.put("weight", mWeightEt.getText().toString());
            }
            if (!TextUtils.isEmpty(mEmailEt.getText().toString().trim())) {
                object.put("email", mEmailEt.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(mResumeBean.getFindingJobStatusName())) {
                object.put("findingJobStatus", mResumeBean.getFindingJobStatus());
            }
            if (!TextUtils.isEmpty(mResumeBean.getTargetPositionCategoryId())) {
                object.put("targetPositionCategoryId", mResumeBean.getTargetPositionCategoryId());
            }
            if (!TextUtils.isEmpty(mResumeBean.getTargetCity())) {
                object.put("targetProvince", mResumeBean.getTargetProvince());
                object.put("targetProvinceCode", mResumeBean.getTargetProvinceCode());
                object.put("targetCity", mResumeBean.getTargetCity());
                object.put("targetCityCode", mResumeBean.getTargetCityCode());
            }
            // -1 in the upper salary, or in recruitType below, marks the value as unset, and a
            // start-working type is sent only when above 0.
            if (mResumeBean.getTargetSalaryUp() != -1) {
                object.put("targetSalaryDown", mResumeBean.getTargetSalaryDown());
                object.put("targetSalaryUp", mResumeBean.getTargetSalaryUp());
            }

            if (mResumeBean.getRecruitType() != -1) {
                object.put("recruitType", mResumeBean.getRecruitType());
            }

            if (!TextUtils.isEmpty(mResumeBean.getSelfEvaluation())) {
                object.put("selfEvaluation", mResumeBean.getSelfEvaluation());
            }

            if(mResumeBean.getStartWorkingTimeType()>0){
                object.put("startWorkingTimeType", mResumeBean.getStartWorkingTimeType());
            }
        } catch (JSONException e) {
            // On a JSONException the request still goes out with whatever fields were put before
            // it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // filter lets through only responses that ServiceErrorHandler.handlerCode accepts, so
        // onNextX runs just for those.
        RetrofitHelper.getClient().create(RecruitApi.class).editResume(body)
                .compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onNextX(BaseResponse response) {
                EditUserInfoActivity.this.showToast("保存成功");
                EditUserInfoActivity.this.setResult(RESULT_OK);
                EditUserInfoActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code: 1044 city picker, 1002 camera, 1003 gallery, 1004
        // crop; any result that is not RESULT_OK, such as a cancel, changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1044) {
                InitialCityBean cityBean = (InitialCityBean) data.getSerializableExtra("cityInfo");
                // Province name and code come from the city's parent entry; appending "" turns
                // each value into a String.
                mResumeBean.setBirthProvinceCode(cityBean.getParentCode() + "");
                mResumeBean.setBirthProvince(cityBean.getParentName() + "");
                mResumeBean.setBirthCity(cityBean.getName() + "");
                mResumeBean.setBirthCityCode(cityBean.getCode() + "");
                mBirthdayCityTv.setText(cityBean.getShowName());
            } else if (requestCode == 1002) {
                onTackPhotoOk();
            } else if (requestCode == 1003) {
                onSelectImageOk(data.getData());
            } else if (requestCode == 1004) {
                onCropPhotoOk();
            }
        }
    }

    /**
     * The camera result is read from mPhotoPath and handed to the crop step.
     */
    public void onTackPhotoOk() {
        Uri uri = Tools.getUriForFile(mPhotoPath);
        initCorpIntent(uri);
    }

    public void onSelectImageOk(Uri data) {
        initCorpIntent(data);
    }

    /**
     * Asks the system crop activity for a square 1:1, 600x600 image written to mAvatarPath through
     * EXTRA_OUTPUT instead of being returned as data; read permission on the source URI is granted
     * to the cropper, and the result arrives under 1004.
     */
    private void initCorpIntent(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uriTupian = Uri.fromFile(new File(mAvatarPath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTupian);
        startActivityForResult(intent, 1004);
    }

    public void onCropPhotoOk() {
        // Setting the flag makes the next save upload mAvatarPath; the cropped file is decoded and
        // shown as a circle.
        mIsSetAvatar = true;
        Bitmap bitmap = BitmapFactory.decodeFile(mAvatarPath);
        mAvatarIv.setImageBitmap(ImageUtil.createCircleImage(bitmap));
    }
}
