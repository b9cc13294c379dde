/*
 * Loads an existing job posting into an edit form and sends the edited version back to the server.
 * On start it fetches the job's details and the selectable requirement parameters together, then
 * fills the form and the requirement dialog with the saved values. Edits arrive from dialogs and
 * from child screens returned through onActivityResult. getJsonParams turns the form state into
 * JSON; save sends it with status "0" and needs only a job name, while post sends status "1" after
 * checking every field. The shown address is kept in step with other screens through RxBus events
 * 1037 and 1038.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.app.Activity;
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
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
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
import com.tellavo.gongmeng.recruitmentModule.model.JobDetailsBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;

import io.reactivex.Observable;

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

/**
 * Form state lives partly in the bound views and partly in the fields below. getJsonParams reads
 * both, so a requirement shown in a TextView is sent using the matching position held by the
 * requirement dialog.
 */
public class EditJobsActivity extends BaseActivity {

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
    @BindView(R.id.description_tv)
    TextView mDescriptionTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.welfare_tv)
    TextView mWelfareTv;

    /**
     * Created once in initData and reused by the details request, save and post.
     */
    RecruitApi mApi;
    /**
     * mJobId comes from the "jobId" extra and is used for the details fetch, the delete call and
     * the "id" sent on save and post. mAddressId is the id of the address shown in mAddressTv; it
     * becomes an empty string when that address is deleted elsewhere.
     */
    String mJobId, mAddressId;
    OptionsDialog mSelectTypeDialog;
    /**
     * Index into mTypeList, or -1 when no recruit type is chosen. The server value is this index
     * plus one, so 实习 at index 2 is sent as "3".
     */
    int mSelectType = -1;
    /**
     * Built only inside the zip combiner in initData, so it stays null until both requests
     * succeed, and the click handlers check for that.
     */
    SelectRequirementDialog mSelectRequirementDialog;
    /**
     * Chosen job category. It is null until it is rebuilt from the details or returned by
     * SelectJobNameActivity, and post refuses to send while it is null.
     */
    JobTypeListBean.DataBean mJobNameBean;
    ArrayList<String> mTypeList;
    /**
     * These lists start empty so that getPos and the welfare loops work before the parameters
     * arrive. The combiner then replaces each one with the server list that has the matching
     * paramKey.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mYearsList = new ArrayList<>(), mEducationList = new ArrayList<>(),
            mMonthList = new ArrayList<>(), mDayList = new ArrayList<>(), mWelfareList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_jobs;
    }

    @Override
    protected void initData() {
        mJobId = getIntent().getStringExtra("jobId");
        // The order here fixes the index mapping to recruitType 1, 2 and 3 used in initData and
        // getJsonParams.
        mTypeList = new ArrayList<>(Arrays.asList("全职", "兼职", "实习"));
        // The callback receives the chosen index and stores it as mSelectType.
        mSelectTypeDialog = new OptionsDialog(mContext, "选择招聘类型", mTypeList, selectType -> {
            mSelectType = selectType;
            mRecruitTypeTv.setText(mTypeList.get(selectType));
        });

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        // zip calls the combiner only once both requests have emitted a response that handlerCode
        // accepts. If either response is filtered out, the combiner never runs and the form and
        // requirement dialog stay unset.
        Observable.zip(mApi.getJobDetails(MyApplication.getInstance().getUserId_2(), mJobId).compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode),
                mApi.getPositionParams().compose(RxUtils.commonSettingA(this, this, false)).filter(ServiceErrorHandler::handlerCode),
                (jobDetails, recruitParams) -> {
                    //获取筛选要求参数，mYearsList，mEducationList，mMonthList，mDayList，mWelfareList为分别可供筛选的参数数据
                    for (RecruitParamsBean.DataBean bean : recruitParams.getData()) {
                        // Keys that match none of these branches are ignored. Each list is
                        // replaced by the server's own list object, so setCheck on its beans later
                        // marks that same list.
                        if ("workExperience".equals(bean.getParamKey())) {    //工作经验
                            mYearsList = bean.getParamDetails();
                        } else if ("education".equals(bean.getParamKey())) {    //学历要求
                            mEducationList = bean.getParamDetails();
                        } else if ("monthlySalary".equals(bean.getParamKey())) {    //薪酬水平（月薪）
                            mMonthList = bean.getParamDetails();
                        } else if ("dailySalary".equals(bean.getParamKey())) {    //薪酬水平（天薪）
                            mDayList = bean.getParamDetails();
                        } else if ("welfare".equals(bean.getParamKey())) {    //福利
                            mWelfareList = bean.getParamDetails();
                        }
                    }
                    // Every field below is filled only when the saved value is present. Missing
                    // values leave the view blank and the matching position at -1.
                    JobDetailsBean.DataBean data = jobDetails.getData();

                    //获取原显示信息
                    if (data.getRecruitType() != 0) {   //招聘类型
                        // A recruitType of 0 means none was saved. Values 1 to 3 map back to
                        // indices 0 to 2, so 2 becomes index 1 (兼职).
                        mSelectType = data.getRecruitType() - 1;
                        mRecruitTypeTv.setText(mTypeList.get(mSelectType));
                        // Keeps the option highlighted in the type dialog in step with the text
                        // shown.
                        mSelectTypeDialog.setSelect(mSelectType);
                    }
                    if (!TextUtils.isEmpty(data.getPositionName())) { //职位名称
                        mJobsNameEt.setText(data.getPositionName());
                    }
                    if (!TextUtils.isEmpty(data.getPositionCategoryId())) {   //职位类型
                        // Shown as parent category, a dash, then the child category, the same
                        // format onActivityResult uses for code 1001.
                        mJobTypeTv.setText(data.getParentPositionCategory() + "-" + data.getPositionCategory());
                        // Rebuilding the bean from the details lets save and post send
                        // positionCategoryId without the user reopening the category picker.
                        mJobNameBean = new JobTypeListBean.DataBean(data.getParentPositionCategoryId(), data.getParentPositionCategory(),
                                data.getPositionCategoryId(), data.getPositionCategory());
                    }

                    //筛选要求
                    int yearsPos = -1, educationPos = -1, salaryType = -1, monthStartPos = -1, monthEndPos = -1, dayPos = -1;
                    if (!TextUtils.isEmpty(data.getWorkExperience())) {   //工作经验
                        // The saved text is shown as it is. The dialog's default position comes
                        // from matching workExperienceType against the parameter values, and is -1
                        // when nothing matches.
                        mYearsTv.setText(data.getWorkExperience());
                        yearsPos = getPos(mYearsList, data.getWorkExperienceType());
                    }
                    if (!TextUtils.isEmpty(data.getEducation())) {    //学历
                        mEducationTv.setText(data.getEducation());
                        educationPos = getPos(mEducationList, data.getEducationType());
                    }
                    if (!TextUtils.isEmpty(data.getSalary())) {   //薪资
                        mEmolumentTv.setText(data.getSalary());
                        // Only salaryType 1 is read as monthly; any other value is treated as
                        // daily. The dialog codes 10001 and 10002 are what getJsonParams later
                        // compares getEmolumentType against.
                        if (data.getSalaryType() != 1) {    //天薪
                            salaryType = 10002;
                            dayPos = getPos(mDayList, data.getDailySalary());
                        } else {    //月薪
                            salaryType = 10001;
                            // The lower and upper monthly bounds are looked up separately in
                            // mMonthList. The upper index reaches the dialog reduced by one.
                            monthStartPos = getPos(mMonthList, data.getMonthlySalaryDown());
                            monthEndPos = getPos(mMonthList, data.getMonthlySalaryUp());
                        }
                    }
                    //初始化筛选dialog，并设置默认值
                    mSelectRequirementDialog = new SelectRequirementDialog(mContext, mYearsList, mEducationList, mMonthList, mDayList,
                            yearsPos, educationPos, salaryType, monthStartPos, monthEndPos - 1, dayPos, true, () -> {
                        // On confirm, the dialog's formatted strings replace the three texts.
                        // getJsonParams does not parse these strings; it reads the positions from
                        // the dialog.
                        mYearsTv.setText(mSelectRequirementDialog.getYears());
                        mEducationTv.setText(mSelectRequirementDialog.getEducation());
                        mEmolumentTv.setText(mSelectRequirementDialog.getEmolument());
                    });

                    if (!TextUtils.isEmpty(data.getDescription())) {  //职位描述
                        mDescriptionTv.setText(data.getDescription());
                    }
                    if (!TextUtils.isEmpty(data.getDetailAddress())) {    //工作地址
                        // The address id is taken only when a detail address exists, and post
                        // blocks when mAddressTv is empty.
                        mAddressId = data.getAddressId();
                        // The city is left out when it equals the province. For example, province
                        // 上海市, city 上海市 and area 浦东新区 show as 上海市浦东新区 followed by the street.
                        mAddressTv.setText(data.getProvince() + (data.getCity().equals(data.getProvince()) ? "" : data.getCity())
                                + data.getArea() + data.getDetailAddress());
                    }
                    if (!TextUtils.isEmpty(data.getWelfare())) {  //福利
                        mWelfareTv.setText(data.getWelfare());
                        // welfareType is a comma-separated list of values compared as strings
                        // against each bean's value. For example, "3,5" checks the beans with
                        // values 3 and 5, so both the welfare screen and getJsonParams start from
                        // the saved selection.
                        String[] welfareTypes = data.getWelfareType().split(",");
                        for (int j = 0; j < welfareTypes.length; j++) { //将已勾选福利设为已勾选
                            for (RecruitParamsBean.DataBean.ParamDetailsBean bean : mWelfareList) {
                                if (welfareTypes[j].equals(bean.getValue() + "")) {
                                    bean.setCheck(true);
                                }
                            }
                        }
                    }

                    // The returned string is not used; the empty string only gives zip its result
                    // type.
                    return "";
                }).subscribe(new BaseObserver<String>(this) {
            @Override
            protected void onNextX(String s) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handling, any error in either request closes the screen.
                finish();
            }
        });

        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            //当前选择的地址信息更新后刷新显示
            if (eventMsg.getMsgType() == 1037) {
                // Refreshes the text only when the edited address is the one currently shown.
                AddressInfoBean.AddressBean bean = (AddressInfoBean.AddressBean) eventMsg.getObject();
                if (bean.getAddressId().equals(mAddressId)) {
                    mAddressId = bean.getAddressId();
                    mAddressTv.setText(bean.getProvince() + (bean.getCity().equals(bean.getProvince()) ? "" : bean.getCity()) + bean.getArea() +
                            bean.getDetailAddress());
                }
            }
            //地址列表删除地址
            if (eventMsg.getMsgType() == 1038) {
                // Event 1038 carries the deleted address id. Clearing both fields makes
                // getJsonParams omit addressId and makes post ask for an address.
                if (eventMsg.getMsg().equals(mAddressId)) {
                    mAddressId = "";
                    mAddressTv.setText("");
                }
            }
        });
    }

    /**
     * 获取当前选择项在列表中的位置
     */
    private int getPos(List<RecruitParamsBean.DataBean.ParamDetailsBean> list, int selectValue) {
        // Linear search that returns the index of the first bean whose value equals selectValue,
        // or -1 when nothing matches or the list is empty. For values [1, 2, 3] and selectValue 3,
        // it returns 2.
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() == selectValue) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @OnClick({R.id.back_iv, R.id.save_tv, R.id.select_job_name_layout, R.id.years_layout, R.id.education_layout, R.id.submit_tv, R.id.delete_tv,
            R.id.emolument_layout, R.id.description_layout, R.id.select_recruit_type_layout, R.id.select_welfare_layout, R.id.select_address_layout})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // The back icon goes through the same unsaved-changes prompt as the system back
                // key.
                showTipsDialog();
                break;
            case R.id.delete_tv:
                // onDelete runs only when the user confirms in the dialog.
                new ConfirmDialog(mContext, "删除", "确定删除职位吗？", 17, this::onDelete).show();
                break;
            case R.id.select_job_name_layout:
                // Each request code here matches a branch in onActivityResult; 1001 returns the
                // chosen category.
                startActivityForResult(new Intent(mContext, SelectJobNameActivity.class), 1001);
                break;
            case R.id.select_recruit_type_layout:   //选择招聘类型
                mSelectTypeDialog.show();
                break;
            case R.id.years_layout: //筛选：工作经验
                // Before the details load the dialog is null, so a tap here does nothing. The
                // argument differs per row: 0 for experience, 1 for education and 2 for salary.
                if (mSelectRequirementDialog != null) {
                    mSelectRequirementDialog.show(0);
                }
                break;
            case R.id.education_layout: //筛选：学历要求
                if (mSelectRequirementDialog != null) {
                    mSelectRequirementDialog.show(1);
                }
                break;
            case R.id.emolument_layout: //筛选：薪资标准
                if (mSelectRequirementDialog != null) {
                    mSelectRequirementDialog.show(2);
                }
                break;
            case R.id.description_layout:
                // Passes the current trimmed description, or an empty string, and the edited text
                // comes back under code 1043.
                startActivityForResult(new Intent(mContext, JobRequirementsActivity.class).putExtra("description",
                        TextUtils.isEmpty(mDescriptionTv.getText().toString().trim()) ? "" : mDescriptionTv.getText().toString().trim()), 1043);
                break;
            case R.id.select_welfare_layout:    //福利待遇
                // The welfare screen opens only once the parameters have given a non-empty list.
                // The list is passed with its check flags, and the edited list returns under code
                // 1042.
                if (!Tools.listIsEmpty(mWelfareList)) {
                    startActivityForResult(new Intent(mContext, SelectWelfareActivity.class).putExtra("welfareList",
                            (Serializable) mWelfareList), 1042);
                }
                break;
            case R.id.select_address_layout:
                // With no address chosen, the address list is fetched first. An empty result opens
                // the add screen (1011); otherwise the list screen opens (1012).
                if (TextUtils.isEmpty(mAddressId)) {
                    RetrofitHelper.getClient().create(MarketApi.class).getAddressList(MyApplication.getInstance().getUserId_2(), "2")
                            .compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<AddressListBean>(this) {
                                @Override
                                protected void onNextX(AddressListBean addressListBean) {
                                    if (Tools.listIsEmpty(addressListBean.getResult())) {
                                        startActivityForResult(new Intent(mContext, AddJobAddressActivity.class), 1011);
                                    } else {
                                        startActivityForResult(new Intent(mContext, JobAddressListActivity.class), 1012);
                                    }
                                }
                            });
                } else {
                    // With an address already chosen, the list screen opens directly.
                    startActivityForResult(new Intent(mContext, JobAddressListActivity.class), 1012);
                }
                break;
            case R.id.save_tv:
                save();
                break;
            case R.id.submit_tv:
                post();
                break;
        }
    }

    //删除职位
    private void onDelete() {
        // Sends operation "-1" for this job. On success, RESULT_OK tells the caller and the screen
        // closes.
        RetrofitHelper.getClient().create(RecruitApi.class).operationPosition(MyApplication.getInstance().getUserId_2(), mJobId, "-1")
                .compose(RxUtils.commonSettingA(this, this, true)).filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        new SucceedTipsDialog(mContext, "删除成功").show();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    //将界面信息封装为json类
    private JSONObject getJsonParams() {
        // Only filled fields get a key, so an empty form gives an empty object. save and
        // showTipsDialog rely on that to detect that nothing was entered.
        JSONObject object = new JSONObject();
        try {
            if (mSelectType != -1) {
                // Sent as the stored index plus one, written as a string.
                object.put("recruitType", (mSelectType + 1) + "");
            }
            if (!TextUtils.isEmpty(mJobsNameEt.getText().toString().trim())) {
                object.put("positionName", mJobsNameEt.getText().toString().trim());
            }
            if (mJobNameBean != null) {
                object.put("positionCategoryId", mJobNameBean.getPositionCategoryId());
            }
            // These texts are set only inside the combiner after the parameter lists are stored,
            // or by the dialog callback, so mSelectRequirementDialog has been created whenever
            // they are non-empty.
            if (!TextUtils.isEmpty(mYearsTv.getText())) {
                object.put("workExperienceType", mYearsList.get(mSelectRequirementDialog.getYearsPos()).getValue() + "");
            }
            if (!TextUtils.isEmpty(mEducationTv.getText())) {
                object.put("educationType", mEducationList.get(mSelectRequirementDialog.getEducationPos()).getValue() + "");
            }
            if (!TextUtils.isEmpty(mEmolumentTv.getText())) {
                // Monthly pay sends both bounds with salaryType "1", and daily pay sends one value
                // with "2". This matches how initData reads salaryType back.
                if (mSelectRequirementDialog.getEmolumentType() == 10001) { //月薪
                    object.put("monthlySalaryDown", mMonthList.get(mSelectRequirementDialog.getMonthStartPos()).getValue() + "");
                    object.put("monthlySalaryUp", mMonthList.get(mSelectRequirementDialog.getMonthEndPos()).getValue() + "");
                    object.put("salaryType", "1");
                } else {    //天薪
                    object.put("dailySalary", mDayList.get(mSelectRequirementDialog.getDayPos()).getValue() + "");
                    object.put("salaryType", "2");
                }
            }
            if (!TextUtils.isEmpty(mDescriptionTv.getText().toString().trim())) {
                object.put("description", mDescriptionTv.getText().toString().trim());
            }
            if (!TextUtils.isEmpty(mAddressTv.getText())) {
                // addressId depends on the shown text, so an address cleared by event 1038 is left
                // out.
                object.put("addressId", mAddressId);
            }
            // Builds a leading comma before each checked value and then drops the first one.
            // Checked values 3 and 5 give "3,5".
            StringBuffer welfare = new StringBuffer();
            for (RecruitParamsBean.DataBean.ParamDetailsBean bean : mWelfareList) {
                if (bean.isCheck()) {
                    welfare.append(",");
                    welfare.append(bean.getValue());
                }
            }
            if (!TextUtils.isEmpty(welfare.toString())) {
                object.put("welfareType", welfare.toString().substring(1));
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and the object is returned with whatever keys were
            // already put.
            e.printStackTrace();
        }
        return object;
    }

    //保存职位
    private void save() {
        JSONObject object = getJsonParams();
        try {
            // Emptiness is checked before userId, status and id are added, because those three are
            // always present and would hide an empty form.
            if (object.length() == 0) {
                showToast("还没有填写任何一项哦");
                return;
            }
            if (TextUtils.isEmpty(mJobsNameEt.getText().toString().trim())) {
                showToast("请输入职位名称");
                return;
            }
            object.put("userId", MyApplication.getInstance().getUserId_2());
            // Status "0" separates a save from post, which sends "1".
            object.put("status", "0");
            object.put("id", mJobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both save and post send the JSON as the raw request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        mApi.postJob(body).compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        new SucceedTipsDialog(mContext, "保存成功").show();
                        // Save posts event 1042, while post sends 1046 or 1041 instead.
                        RxBus.get().post(new EventMsg(1042, ""));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    //发布职位
    private void post() {
        // Checks run in form order, and the first missing field shows its toast and stops the
        // post.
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
        // The shared builder is reused, so posting sends the same keys as saving plus the three
        // fixed ones.
        JSONObject object = getJsonParams();
        try {
            object.put("userId", MyApplication.getInstance().getUserId_2());
            object.put("status", "1");
            object.put("id", mJobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

        mApi.postJob(body).compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        new SucceedTipsDialog(mContext, "发布成功").show();
                        // After the first successful post, the "isPostJob" flag is stored and
                        // event 1046 is posted. Later posts send event 1041 instead.
                        if (!SharedPreferencesManager.getInstance().read("isPostJob").equals("true")) {
                            SharedPreferencesManager.getInstance().save("isPostJob", "true");
                            RxBus.get().post(new EventMsg(1046, "true"));
                        } else {
                            RxBus.get().post(new EventMsg(1041, ""));
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    private void showTipsDialog() {
        // With nothing entered, the screen closes at once. Otherwise TipsSaveDialog offers finish
        // or save.
        if (getJsonParams().length() == 0) {
            finish();
        } else {
            new TipsSaveDialog(mContext, this::finish, this::save).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch runs only on RESULT_OK, so a cancelled child screen leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {  //选择工作类型
                // The returned category replaces mJobNameBean, which is then sent as
                // positionCategoryId.
                mJobNameBean = (JobTypeListBean.DataBean) data.getSerializableExtra("selectProfession");
                mJobTypeTv.setText(mJobNameBean.getParentName() + "-" + mJobNameBean.getName());
            } else if (requestCode == 1042) {   //福利
                // The returned list replaces mWelfareList, so its check flags are what
                // getJsonParams sends. The shown text joins the checked names with 、 and drops the
                // leading one.
                mWelfareList = (List<RecruitParamsBean.DataBean.ParamDetailsBean>) data.getSerializableExtra("welfareList");
                StringBuffer welfare = new StringBuffer();
                for (RecruitParamsBean.DataBean.ParamDetailsBean bean : mWelfareList) {
                    if (bean.isCheck()) {
                        welfare.append("、");
                        welfare.append(bean.getName());
                    }
                }
                mWelfareTv.setText(!TextUtils.isEmpty(welfare.toString()) ? welfare.toString().substring(1) : "");
            } else if (requestCode == 1043) {   //职位描述
                mDescriptionTv.setText(data.getStringExtra("description"));
            } else if (requestCode == 1011 || requestCode == 1012) { //新增/选择工作地址
                // The add screen and the list screen both return the address under
                // "workerAddress", so codes 1011 and 1012 share one branch.
                AddressInfoBean.AddressBean bean = (AddressInfoBean.AddressBean) data.getSerializableExtra("workerAddress");
                mAddressId = bean.getAddressId();
                mAddressTv.setText(bean.getProvince() + (bean.getCity().equals(bean.getProvince()) ? "" : bean.getCity()) + bean.getArea() +
                        bean.getDetailAddress());
            }
            mContentLayout.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key also goes through the save prompt instead of closing directly.
        showTipsDialog();
    }
}
