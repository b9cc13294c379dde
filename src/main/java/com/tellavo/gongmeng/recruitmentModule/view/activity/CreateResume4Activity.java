/*
 * The fourth step of the resume flow, collecting job-search preferences: status, wanted positions,
 * wanted place, salary range and kind of work. Status and salary options come from two server
 * requests started in initData, and their results build the matching dialogs. Positions and place
 * come back from other screens through onActivityResult under request codes 1001 and 1044. The
 * next button checks that every label is filled, copies the held selections into the resume
 * received under "resumeBean" and passes it on to CreateResume5Activity; skip passes it on
 * unchanged. An error in either request closes the page.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.dialog.SelectEmolumentDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.CreateResumeBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;
import com.tellavo.gongmeng.userModule.view.activity.SelectCityActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateResume4Activity extends BaseActivity {

    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.emolument_tv)
    TextView mEmolumentTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;

    /**
     * Index into mStatusList of the chosen status. It stays 0 until the dialog reports a choice,
     * but next reads it only once the status label has text.
     */
    int mSelectStatusPos;
    /**
     * Filled from onActivityResult and handed back to the selection screen on each visit; it is
     * null before the first return.
     */
    List<JobTypeListBean.DataBean> mSelectProfessionList;
    InitialCityBean mSelectCity;
    /**
     * Option lists from the server. Each entry carries a display name and a value, and only the
     * value is written into the resume.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mEmolumentList, mStatusList;

    SelectEmolumentDialog mSelectEmolumentDialog;
    CreateResumeBean.DataBean mResumeBean;

    OptionsDialog mSelectStatusDialog, mSelectTypeDialog;
    ArrayList<String> mTypeList;

    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_resume4;
    }

    @Override
    protected void initData() {
        mResumeBean = (CreateResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");

        // Order matters: the recruit type is stored as the index plus one, so 全职 gives 1, 兼职 gives
        // 2 and 实习 gives 3.
        mTypeList = new ArrayList<>(Arrays.asList("全职", "兼职", "实习"));
        mSelectTypeDialog = new OptionsDialog(mContext, "选择求职性质", mTypeList, position -> {
            mResumeBean.setRecruitType(position + 1);
            mTypeTv.setText(mTypeList.get(position));
        });
        mTypeTv.setOnClickListener(v -> mSelectTypeDialog.show());

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);

        // Responses for which handlerCode returns false are dropped by the filter and never reach
        // onNextX.
        mApi.getResumeParams()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean recruitParamsBean) {
                        List<String> statusList = new ArrayList<>();
                        // Keeps the group keyed findingJobStatus. If none matches, mStatusList
                        // stays null and the dialog gets no options.
                        for (RecruitParamsBean.DataBean dataBean: recruitParamsBean.getData()) {
                            if ("findingJobStatus".equals(dataBean.getParamKey())) {
                                mStatusList = dataBean.getParamDetails();

                                for (RecruitParamsBean.DataBean.ParamDetailsBean status: mStatusList) {
                                    statusList.add(status.getName());
                                }
                            }
                        }

                        // The dialog is created only here, which is why the status click checks
                        // for null. The position it reports indexes mStatusList directly.
                        mSelectStatusDialog = new OptionsDialog(mContext, "选择求职状态", statusList, pos -> {
                            mSelectStatusPos = pos;
                            mStatusTv.setText(mStatusList.get(pos).getName());
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without the status dialog the status label can never be filled and next
                        // can never pass, so an error closes the page after the base observer has
                        // handled it.
                        finish();
                    }
                });

        mApi.getPositionParams()
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean recruitParamsBean) {
                        // Keeps the monthlySalary group; if more than one group matches, the last
                        // one wins.
                        for (RecruitParamsBean.DataBean dataBean: recruitParamsBean.getData()) {
                            if ("monthlySalary".equals(dataBean.getParamKey())) {
                                mEmolumentList = dataBean.getParamDetails();
                            }
                        }

                        // The callback reads both ends back from the dialog, so names 3000 and
                        // 5000 give the label "3000-5000/月".
                        mSelectEmolumentDialog = new SelectEmolumentDialog(mContext, mEmolumentList, () ->
                                mEmolumentTv.setText(mSelectEmolumentDialog.getMonthStart().getName() + "-" + mSelectEmolumentDialog.getMonthEnd().getName() + "/月"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    @OnClick({R.id.back_iv, R.id.next_tv, R.id.select_position_layout, R.id.select_profession_layout,
            R.id.select_emolument_layout, R.id.select_status_layout, R.id.skip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_tv:
                // Each label is set only by its own picker, so a non-empty label means the
                // matching field used below is populated. The checks stop at the first empty
                // label.
                if (TextUtils.isEmpty(mStatusTv.getText())) {
                    showToast("请选择求职状态");
                    return;
                }

                if (TextUtils.isEmpty(mProfessionTv.getText())) {
                    showToast("请选择期望职位");
                    return;
                }

                if (TextUtils.isEmpty(mPositionTv.getText())) {
                    showToast("请选择期望地点");
                    return;
                }

                if (TextUtils.isEmpty(mEmolumentTv.getText())) {
                    showToast("请选择期望薪资");
                    return;
                }

                if (TextUtils.isEmpty(mTypeTv.getText())) {
                    showToast("请选择求职性质");
                    return;
                }

                // The resume stores the server option's value, not its shown name.
                mResumeBean.setFindingJobStatus(mStatusList.get(mSelectStatusPos).getValue());

                StringBuffer professionIds = new StringBuffer();

                // Each id is prefixed with a comma and the first comma is cut off below, so ids 3
                // and 7 give ",3,7" and then "3,7". The list is not empty here, because an empty
                // return leaves the label blank and fails the check above.
                for (JobTypeListBean.DataBean dataBean: mSelectProfessionList) {
                    professionIds.append(",");
                    professionIds.append(dataBean.getPositionCategoryId());
                }

                mResumeBean.setTargetPositionCategoryId(professionIds.toString().substring(1));
                // Codes are turned into strings; the province fields come from the chosen city's
                // parent code and name.
                mResumeBean.setTargetProvinceCode(mSelectCity.getParentCode() + "");
                mResumeBean.setTargetProvince(mSelectCity.getParentName());
                mResumeBean.setTargetCityCode(mSelectCity.getCode() + "");
                mResumeBean.setTargetCity(mSelectCity.getName());

                // The upper bound comes from the dialog's end choice and the lower bound from its
                // start choice.
                mResumeBean.setTargetSalaryUp(mSelectEmolumentDialog.getMonthEnd().getValue());
                mResumeBean.setTargetSalaryDown(mSelectEmolumentDialog.getMonthStart().getValue());

                startActivity(new Intent(mContext, CreateResume5Activity.class)
                        .putExtra("resumeBean", mResumeBean));
                break;
            case R.id.select_status_layout:
                // The dialog only exists once the status options have loaded
                if (mSelectStatusDialog != null) {
                    mSelectStatusDialog.show();
                }
                break;
            case R.id.select_profession_layout:
                // The current selection, which may be null, goes along; the result returns under
                // request code 1001.
                startActivityForResult(new Intent(mContext, SelectJobNameMultipleActivity.class)
                        .putExtra("professionList", (Serializable) mSelectProfessionList), 1001);
                break;
            case R.id.select_position_layout:
                Intent toSelectCity = new Intent(mContext, SelectCityActivity.class);
                // These extras set up the shared city picker. Its result comes back under request
                // code 1044 with a cityInfo extra.
                toSelectCity.putExtra("startType", 1003);
                toSelectCity.putExtra("isAddAll", true);
                toSelectCity.putExtra("title", "选择期望地点");
                startActivityForResult(toSelectCity, 1044);
                break;
            case R.id.select_emolument_layout:
                // Null until the salary options have loaded.
                if (mSelectEmolumentDialog != null) {
                    mSelectEmolumentDialog.show();
                }
                break;
            case R.id.skip_tv:
                startActivity(new Intent(mContext, CreateResume5Activity.class)
                        .putExtra("resumeBean", mResumeBean));
                break;
        }

        // Reached after every click except a next click that fails a check. Each visit adds a
        // subscription that closes the page when an event of type 1039 arrives.
        RxBus.get().toObservable(this, EventMsg.class)
                .subscribe(eventMsg -> {
                    if (eventMsg.getMsgType() == 1039) {
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the previous selection and label unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1044) {
                mSelectCity = (InitialCityBean) data.getSerializableExtra("cityInfo");
                mPositionTv.setText(mSelectCity.getShowName());
            } else if (requestCode == 1001) {
                mSelectProfessionList = (List<JobTypeListBean.DataBean>) data.getSerializableExtra("selectProfession");

                StringBuffer professionNames = new StringBuffer();

                for (JobTypeListBean.DataBean dataBean: mSelectProfessionList) {
                    // Names are joined with a full-width comma using the same prefix-and-cut
                    // approach. An empty list yields an empty label, so the next check fails.
                    professionNames.append("，");
                    professionNames.append(dataBean.getName());
                }

                mProfessionTv.setText(TextUtils.isEmpty(professionNames.toString()) ? "" : professionNames.toString().substring(1));
            }
        }
    }
}
