/*
 * Runs a form for creating a job posting and sends it as a JSON body to postJob, either as a draft
 * (status "0") or as a published posting (status "1"). initData builds the recruit-type dialog and
 * fetches the parameter lists from the server: experience, education, monthly salary, daily salary
 * and welfare. The requirement dialog is created only after that fetch succeeds, and a failed
 * fetch closes the screen. Child activities hand their selections back through onActivityResult,
 * keyed by request code. Bus events 1037 and 1038 keep the chosen address in step with edits and
 * deletions made elsewhere. getJsonParams is the one payload builder, shared by save, post and the
 * leave prompt.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.SelectRequirementDialog;
import com.tellavo.gongmeng.common.dialog.SucceedTipsDialog;
import com.tellavo.gongmeng.common.dialog.TipsSaveDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.AddressListBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PostJobsActivity extends BaseActivity {


    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.jobs_name_et)
    EditText mJobsNameEt;
    @BindView(R.id.recruit_type_tv)
    TextView mRecruitTypeTv;
    @BindView(R.id.job_type_tv)
    TextView mJobTypeTv;
    @BindView(R.id.years_tv)
    TextView mYearsTv;
    @BindView(R.id.education_tv)
    TextView mEducationTv;
    @BindView(R.id.emolument_tv)
    TextView mEmolumentTv;
    @BindView(R.id.welfare_tv)
    TextView mWelfareTv;
    @BindView(R.id.description_tv)
    TextView mDescriptionTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;

    ArrayList<String> mTypeList;
    JobTypeListBean.DataBean mJobNameBean;
    OptionsDialog mSelectTypeDialog;
    /**
     * A value of -1 means no recruit type is chosen. Any other value is an index into mTypeList (0
     * to 2), and it is sent as index + 1.
     */
    int mSelectType = -1;
    RecruitApi mApi;

    /**
     * These start empty, so the requirement dialog can still be built if the server omits a key.
     * Each list is replaced wholesale by the server's list for its key.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mYearsList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mEducationList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mMonthList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mDayList = new ArrayList<>();
    /**
     * Stays null until the server returns a "welfare" entry. While it is null or empty, tapping
     * the welfare row does nothing.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mWelfareList;
    /**
     * Stays null until the parameter request succeeds, which is why the three requirement rows
     * check it before calling show.
     */
    SelectRequirementDialog mSelectRequirementDialog;
    /**
     * Set together with mAddressTv and cleared together with it. getJsonParams relies on this
     * pairing: non-empty address text implies this bean is non-null.
     */
    AddressInfoBean.AddressBean mAddressBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_post_jobs;
    }

    @Override
    protected void initData() {
        mTypeList = new ArrayList<>(Arrays.asList("全职", "兼职", "实习"));
        // The callback receives the chosen index. It stores the index for the payload and shows
        // the matching label.
        mSelectTypeDialog = new OptionsDialog(mContext, "选择招聘类型", mTypeList, selected -> {
            mSelectType = selected;
            mRecruitTypeTv.setText(mTypeList.get(selected));
        });
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        //获取基础参数
        mApi.getPositionParams().compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean bean) {

                        // Keys are matched by exact string, and unknown keys are ignored. If a key
                        // repeats, the later entry overwrites the earlier one.
                        for (RecruitParamsBean.DataBean dataBean : bean.getData()) {
                            if ("workExperience".equals(dataBean.getParamKey())) {
                                mYearsList = dataBean.getParamDetails();
                            } else if ("education".equals(dataBean.getParamKey())) {
                                mEducationList = dataBean.getParamDetails();
                            } else if ("monthlySalary".equals(dataBean.getParamKey())) {
                                mMonthList = dataBean.getParamDetails();
                            } else if ("dailySalary".equals(dataBean.getParamKey())) {
                                mDayList = dataBean.getParamDetails();
                            } else if ("welfare".equals(dataBean.getParamKey())) {
                                mWelfareList = dataBean.getParamDetails();
                            }
                        }
                        // Built after the loop so the dialog receives the server lists rather than
                        // the empty defaults. On confirm it copies its current years, education
                        // and salary texts into the three rows. Those texts later decide which
                        // fields getJsonParams sends.
                        mSelectRequirementDialog = new SelectRequirementDialog(mContext, mYearsList, mEducationList,
                                mMonthList, mDayList, () -> {
                            mYearsTv.setText(mSelectRequirementDialog.getYears());
                            mEducationTv.setText(mSelectRequirementDialog.getEducation());
                            mEmolumentTv.setText(mSelectRequirementDialog.getEmolument());
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without the parameter lists the form cannot be completed or encoded, so
                        // the screen closes after the base error handling.
                        finish();
                    }
                });

        // Event 1037 carries an edited address object. It is applied only when its id matches the
        // current selection, so edits to other addresses are ignored. The city is dropped when it
        // equals the province: province "A", city "A", area "B", detail "C" gives "ABC".
        RxBus.get().toObservable(this, EventMsg.class).subscribe(msg -> {
            if (msg.getMsgType() == 1037) {
                AddressInfoBean.AddressBean bean = (AddressInfoBean.AddressBean) msg.getObject();
                if (mAddressBean != null && bean.getAddressId().equals(mAddressBean.getAddressId())) {
                    this.mAddressBean = bean;
                    mAddressTv.setText(mAddressBean.getProvince() +
                            (mAddressBean.getCity().equals(mAddressBean.getProvince()) ? "" : mAddressBean.getCity()) +
                            mAddressBean.getArea() + mAddressBean.getDetailAddress());
                }
            }
            // Event 1038 carries the id of a deleted address in its message. If that is the
            // current selection, the selection and its text are both cleared, so no addressId is
            // sent.
            if (msg.getMsgType() == 1038) {
                if (mAddressBean != null && mAddressBean.getAddressId().equals(msg.getMsg())) {
                    mAddressBean = null;
                    mAddressTv.setText("");
                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.select_recruit_type_layout, R.id.select_job_name_layout,
            R.id.years_layout, R.id.education_layout, R.id.emolument_layout,
            R.id.select_welfare_layout, R.id.description_layout, R.id.select_address_layout,
            R.id.save_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Request codes started here are matched in onActivityResult: 1001 for the job category,
        // 1042 for welfare, 1043 for the description, and 1011 or 1012 for the address.
        switch (view.getId()) {
            case R.id.back_iv:
                showTipsDialog();
                break;
            case R.id.save_tv:
                save();
                break;
            case R.id.submit_tv:
                post();
                break;
            case R.id.select_recruit_type_layout:
                mSelectTypeDialog.show();
                break;
            case R.id.select_job_name_layout:
                startActivityForResult(new Intent(mContext, SelectJobNameActivity.class), 1001);
                break;
            case R.id.years_layout:
                //工作经验
                if (mSelectRequirementDialog != null) {
                    // The index passed to show picks the section: 0 for experience, 1 for
                    // education, 2 for salary.
                    mSelectRequirementDialog.show(0);
                }
                break;
            case R.id.education_layout:
                //学历要求
                if (mSelectRequirementDialog != null) {
                    mSelectRequirementDialog.show(1);
                }
                break;
            case R.id.emolument_layout:
                //薪酬范围
                if (mSelectRequirementDialog != null) {
                    mSelectRequirementDialog.show(2);
                }
                break;
            case R.id.select_welfare_layout:
                //选择福利
                if (!Tools.listIsEmpty(mWelfareList)) {
                    // The whole welfare list is passed as a Serializable. The child returns it
                    // under the same key, with check flags set.
                    startActivityForResult(new Intent(mContext, SelectWelfareActivity.class)
                            .putExtra("welfareList", (Serializable) mWelfareList), 1042);
                }
                break;
            case R.id.description_layout:
                //工作描述
                startActivityForResult(new Intent(mContext, JobRequirementsActivity.class)
                        .putExtra("description", TextUtils.isEmpty(mDescriptionTv.getText().toString().trim()) ? "" : mDescriptionTv.getText().toString().trim()), 1043);
                break;
            case R.id.select_address_layout:
                // With no address chosen yet, the user's address list is fetched (with type "2")
                // to choose a screen. An empty result opens the add-address screen (1011);
                // otherwise the address list opens (1012).
                if (mAddressBean == null) {
                    RetrofitHelper.getClient().create(MarketApi.class)
                            .getAddressList(MyApplication.getInstance().getUserId_2(), "2")
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<AddressListBean>(this) {
                                @Override
                                protected void onNextX(AddressListBean bean) {
                                    if (Tools.listIsEmpty(bean.getResult())) {
                                        //添加地址
                                        startActivityForResult(new Intent(mContext, AddJobAddressActivity.class), 1011);
                                    } else {
                                        //地址列表
                                        startActivityForResult(new Intent(mContext, JobAddressListActivity.class), 1012);
                                    }
                                }
                            });
                } else {
                    //地址列表
                    startActivityForResult(new Intent(mContext, JobAddressListActivity.class), 1012);
                }
                break;
        }
    }


    /**
     * Adds only the fields the user has filled, so length() == 0 means nothing was entered.
     * Whether a requirement field is filled is judged by its displayed text. Its value is read
     * from the server list at the position the requirement dialog recorded.
     */
    private JSONObject getJsonParams() {
        JSONObject param = new JSONObject();
        try {
            if (mSelectType != -1) {
                // Sent one-based: a stored index of 1 becomes "2".
                param.put("recruitType", "" + (mSelectType + 1));
            }
            if (!TextUtils.isEmpty(mJobsNameEt.getText().toString().trim())) {
                param.put("positionName", mJobsNameEt.getText().toString().trim());
            }
            if (mJobNameBean != null) {
                param.put("positionCategoryId", mJobNameBean.getPositionCategoryId());
            }
            if (!TextUtils.isEmpty(mYearsTv.getText())) {
                // Reading the position here depends on mSelectRequirementDialog existing. That
                // holds whenever the text is set, because only its callback sets it.
                param.put("workExperienceType", "" + mYearsList.get(mSelectRequirementDialog.getYearsPos()).getValue());
            }
            if (!TextUtils.isEmpty(mEducationTv.getText())) {
                param.put("educationType", "" + mEducationList.get(mSelectRequirementDialog.getEducationPos()).getValue());
            }
            if (!TextUtils.isEmpty(mEmolumentTv.getText())) {
                // 10001: monthly salary range, otherwise daily salary
                if (mSelectRequirementDialog.getEmolumentType() == 10001) {
                    // A monthly salary sends both ends of the range plus salaryType "1". A daily
                    // salary sends one value plus salaryType "2".
                    param.put("monthlySalaryDown", "" + mMonthList.get(mSelectRequirementDialog.getMonthStartPos()).getValue());
                    param.put("monthlySalaryUp", "" + mMonthList.get(mSelectRequirementDialog.getMonthEndPos()).getValue());
                    param.put("salaryType", "1");
                } else {
                    param.put("dailySalary", "" + mDayList.get(mSelectRequirementDialog.getDayPos()).getValue());
                    param.put("salaryType", "2");
                }

            }
            if (!TextUtils.isEmpty(mDescriptionTv.getText().toString().trim())) {
                param.put("description", mDescriptionTv.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(mAddressTv.getText())) {
                // Address text is non-empty only while mAddressBean is set, so this read goes with
                // that pairing.
                param.put("addressId", mAddressBean.getAddressId());
            }
            // Each checked value is written after a comma, and substring(1) then drops the leading
            // comma. For example, checked values 3 and 5 build ",3,5" and send "3,5". With nothing
            // checked, welfareType is left out.
            StringBuffer welfareSb = new StringBuffer();
            if (mWelfareList != null) {
                for (RecruitParamsBean.DataBean.ParamDetailsBean bean : mWelfareList) {
                    if (bean.isCheck()) {
                        welfareSb.append(",");
                        welfareSb.append(bean.getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(welfareSb.toString())) {
                param.put("welfareType", welfareSb.toString().substring(1));
            }
        } catch (JSONException e) {
            // On a JSONException the fields added so far are still returned.
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Saves a draft. It needs at least one field and a position name, then adds userId and status
     * "0".
     */
    private void save() {
        JSONObject param = getJsonParams();
        try {
            // Checked before the name, so a fully empty form gets its own message instead of the
            // name prompt.
            if (param.length() == 0) {
                showToast("还没有填写任何一项哦");
                return;
            }
            if (TextUtils.isEmpty(mJobsNameEt.getText().toString().trim())) {
                showToast("请输入职位名称");
                return;
            }
            param.put("userId", MyApplication.getInstance().getUserId_2());
            param.put("status", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the request body with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        mApi.postJob(requestBody).compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse bean) {
                        new SucceedTipsDialog(mContext, "保存成功").show();
                        // Event 1042 is posted so other screens can react to the new draft. The
                        // screen closes only on success; on failure the form stays open.
                        RxBus.get().post(new EventMsg(1042, ""));
                        finish();
                    }
                });
    }

    /**
     * Publishes the posting. Required fields are checked in screen order, and the first missing
     * one shows its toast and stops. Welfare is the only optional field.
     */
    private void post() {
        if (mSelectType == -1) {
            showToast("请选择招聘类型");
            return;
        }
        if (TextUtils.isEmpty(mJobsNameEt.getText().toString().trim())) {
            showToast("请输入职位名称");
            return;
        }
        if (mJobNameBean == null) {
            showToast("请选择职位类型");
            return;
        }
        if (TextUtils.isEmpty(mYearsTv.getText())) {
            showToast("请选择工作经验");
            return;
        }
        if (TextUtils.isEmpty(mEducationTv.getText())) {
            showToast("请选择学历要求");
            return;
        }
        if (TextUtils.isEmpty(mEmolumentTv.getText())) {
            showToast("请选择薪酬范围");
            return;
        }
        if (TextUtils.isEmpty(mDescriptionTv.getText().toString().trim())) {
            showToast("请输入职位描述");
            return;
        }
        if (TextUtils.isEmpty(mAddressTv.getText())) {
            showToast("请输入工作地址");
            return;
        }
        JSONObject param = getJsonParams();
        try {
            param.put("userId", MyApplication.getInstance().getUserId_2());
            // Status "1" marks a published posting, where save uses "0" for a draft.
            param.put("status", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        mApi.postJob(requestBody).compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse bean) {
                        new SucceedTipsDialog(mContext, "发布成功").show();
                        // The first successful publish stores "isPostJob" as "true" and posts
                        // event 1046. Every later publish posts event 1041 instead.
                        if (!SharedPreferencesManager.getInstance().read("isPostJob").equals("true")) {
                            SharedPreferencesManager.getInstance().save("isPostJob", "true");
                            RxBus.get().post(new EventMsg(1046, "true"));
                        } else {
                            RxBus.get().post(new EventMsg(1041, ""));
                        }
                        finish();
                    }
                });
    }

    /**
     * An empty form closes at once. Otherwise a dialog offers to discard and close, or to save.
     * Choosing save closes the screen only if the draft request succeeds.
     */
    private void showTipsDialog() {
        if (getJsonParams().length() == 0) {
            finish();
        } else {
            new TipsSaveDialog(mContext, () -> finish(), () -> save()).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled child screen leaves the current selections
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                mJobNameBean = (JobTypeListBean.DataBean) data.getSerializableExtra("selectProfession");
                // Shown as parent name, a hyphen, then name.
                mJobTypeTv.setText(mJobNameBean.getParentName() + "-" + mJobNameBean.getName());
            } else if (requestCode == 1042) {
                // The returned list replaces the held one, so the check flags set in the child
                // become the source for welfareType. The names of checked items are joined with
                // "、", and the leading separator is stripped the same way as the welfare codes.
                mWelfareList = (List<RecruitParamsBean.DataBean.ParamDetailsBean>) data.getSerializableExtra("welfareList");
                StringBuffer welfareSb = new StringBuffer();
                for (RecruitParamsBean.DataBean.ParamDetailsBean bean : mWelfareList) {
                    if (bean.isCheck()) {
                        welfareSb.append("、");
                        welfareSb.append(bean.getName());
                    }
                }
                mWelfareTv.setText(TextUtils.isEmpty(welfareSb.toString()) ? "" : welfareSb.toString().substring(1));
            } else if (requestCode == 1043) {
                mDescriptionTv.setText(data.getStringExtra("description"));
            } else if (requestCode == 1011 || requestCode == 1012) {
                // Both the add screen and the list screen return the chosen address under
                // "workerAddress". It is shown with the same city-dropping format as event 1037.
                mAddressBean = (AddressInfoBean.AddressBean) data.getSerializableExtra("workerAddress");
                mAddressTv.setText(mAddressBean.getProvince() +
                        (mAddressBean.getCity().equals(mAddressBean.getProvince()) ? "" : mAddressBean.getCity()) +
                        mAddressBean.getArea() + mAddressBean.getDetailAddress());
            }
            // Moves focus to the content layout after any accepted result.
            mContentLayout.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back action goes through the same save prompt as the back icon, so it never
        // skips the unsaved-changes check.
        showTipsDialog();
    }
}
