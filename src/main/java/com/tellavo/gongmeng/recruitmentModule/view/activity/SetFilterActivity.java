/*
 * Edits a recruitment search filter held in a FilterCriteriaBean passed under "paramsList" and
 * returns the updated bean under the same key. initData splits the bean's filter groups into
 * per-field option lists, shows the current choices from each item's check flag, and builds three
 * dialogs seeded with those positions. Dialog callbacks only change the labels, while city and job
 * type come back through onActivityResult and go straight into the bean. Submit reads the dialogs'
 * positions, rewrites the check flags and the bean's value codes, and finishes; reset clears
 * everything but stays open.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.dialog.SelectRequirementDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.recruitmentModule.model.FilterCriteriaBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;
import com.tellavo.gongmeng.userModule.view.activity.SelectCityActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//设置筛选界面
public class SetFilterActivity extends BaseActivity {
    TextView mJobTypeTv;
    TextView mCityTv;
    TextView mYearsTv;
    TextView mEducationTv;
    TextView mEmolumentTv;
    TextView mCompanyScaleTv;
    TextView mCompanyTypeTv;

    FilterCriteriaBean mFilterCriteriaBean;

    /**
     * Start empty so a filter group missing from the bean leaves an empty list instead of null.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mYearsList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mEducationList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mMonthList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mDayList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mScalesList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mTypeList = new ArrayList<>();

    OptionsDialog mSelectScaleDialog, mSelectTypeDialog;
    SelectRequirementDialog mSelectRequirementDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_filter;
    }

    @Override
    protected void initData() {
        mFilterCriteriaBean = (FilterCriteriaBean) getIntent().getSerializableExtra("paramsList");
        // Groups are matched by paramKey; any other key is ignored, and a repeated key keeps the
        // last group.
        for (RecruitParamsBean.DataBean dataBean : mFilterCriteriaBean.getFilterList()) {
            if ("workExperience".equals(dataBean.getParamKey())) {//年限
                mYearsList = dataBean.getParamDetails();
            } else if ("education".equals(dataBean.getParamKey())) {//学历
                mEducationList = dataBean.getParamDetails();
            } else if ("monthlySalary".equals(dataBean.getParamKey())) {//月薪
                mMonthList = dataBean.getParamDetails();
            } else if ("dailySalary".equals(dataBean.getParamKey())) {//日薪
                mDayList = dataBean.getParamDetails();
            } else if ("companySize".equals(dataBean.getParamKey())) {//公司规模
                mScalesList = dataBean.getParamDetails();
            } else if ("companyNature".equals(dataBean.getParamKey())) {//公司性质
                mTypeList = dataBean.getParamDetails();
            }
        }
        // A null city leaves the label as laid out.
        if (mFilterCriteriaBean.getSelectCity() != null)
            mCityTv.setText(mFilterCriteriaBean.getSelectCity().getName());
        if (!Tools.listIsEmpty(mFilterCriteriaBean.getSelectProfessionList())) {
            // Each name is prefixed with a full-width comma and substring(1) drops the first one,
            // so names A and B become "，A，B" and then "A，B".
            StringBuffer stringBuffer = new StringBuffer();
            for (JobTypeListBean.DataBean selectBean : mFilterCriteriaBean.getSelectProfessionList()) {
                stringBuffer.append("，");
                stringBuffer.append(selectBean.getName());
            }
            mJobTypeTv.setText(TextUtils.isEmpty(stringBuffer.toString()) ? "" : stringBuffer.toString().substring(1));
        }

        // Salary type uses 10001 for monthly and 10002 for daily, as the branches below assign,
        // and -1 for none.
        int emolumentType = -1;
        int monthSelectStartPos = -1;
        int monthSelectEndPos = -1;
        // A checked daily item wins, so monthly flags are not read when any daily item is checked.
        int daySelectPos = getCheck(mDayList);
        if (daySelectPos != -1) {//日薪
            emolumentType = 10002;
            mEmolumentTv.setText(mDayList.get(daySelectPos).getName() + "/天");
        } else {//月薪
            emolumentType = 10001;
            // The first checked index is the start and each later checked index overwrites the
            // end, so checks at 2, 4 and 6 give start 2 and end 6.
            for (int i = 0; i < mMonthList.size(); i++) {
                if (mMonthList.get(i).isCheck()) {
                    if (monthSelectStartPos == -1) {
                        monthSelectStartPos = i;
                    } else {
                        monthSelectEndPos = i;
                    }
                }
            }
            if (monthSelectStartPos != -1 && monthSelectEndPos != -1) {
                mEmolumentTv.setText(mMonthList.get(monthSelectStartPos).getName() + "-" +
                        mMonthList.get(monthSelectEndPos).getName() + "/月");
            } else {
                // With one checked monthly item or none, the end stays -1, so no range is shown
                // and the type falls back to -1.
                emolumentType = -1;
            }
        }

        int yearsSelectPos = getCheck(mYearsList);
        int educationSelectPos = getCheck(mEducationList);
        mYearsTv.setText(yearsSelectPos == -1 ? "" : mYearsList.get(yearsSelectPos).getName());
        mEducationTv.setText(educationSelectPos == -1 ? "" : mEducationList.get(educationSelectPos).getName());
        // The callback copies the dialog's text into the three labels; the lists and the bean
        // change only on submit.
        mSelectRequirementDialog = new SelectRequirementDialog(mContext, mYearsList, mEducationList, mMonthList,
                mDayList, yearsSelectPos, educationSelectPos, emolumentType,
                monthSelectStartPos, monthSelectEndPos - 1, daySelectPos, false,
                () -> {
                    mYearsTv.setText(mSelectRequirementDialog.getYears());
                    mEducationTv.setText(mSelectRequirementDialog.getEducation());
                    mEmolumentTv.setText(mSelectRequirementDialog.getEmolument());
                });

        int selectPos = getCheck(mScalesList);
        mCompanyScaleTv.setText(selectPos == -1 ? "" : mScalesList.get(selectPos).getName());
        // getStringList keeps list order, so the dialog's position indexes the same item here and
        // on submit.
        mSelectScaleDialog = new OptionsDialog(mContext, "选择企业规模", getStringList(mScalesList),
                position -> mCompanyScaleTv.setText(mScalesList.get(position).getName()));
        // Passes -1 when nothing is checked, which is also what reset sets.
        mSelectScaleDialog.setSelect(selectPos);

        selectPos = getCheck(mTypeList);
        mCompanyTypeTv.setText(selectPos == -1 ? "" : mTypeList.get(selectPos).getName());
        mSelectTypeDialog = new OptionsDialog(mContext, "选择企业性质", getStringList(mTypeList),
                position -> mCompanyTypeTv.setText(mTypeList.get(position).getName()));
        mSelectTypeDialog.setSelect(selectPos);
    }

    /**
     * Names in list order, one per item; an empty list gives an empty list.
     */
    private List<String> getStringList(List<RecruitParamsBean.DataBean.ParamDetailsBean> paramDetailsBeans) {
        List<String> list = new ArrayList<>();
        for (RecruitParamsBean.DataBean.ParamDetailsBean paramDetailsBean : paramDetailsBeans) {
            list.add(paramDetailsBean.getName());
        }
        return list;
    }

    /**
     * Checks only index checkPos and clears every other item; -1, or any index outside the list,
     * clears all.
     */
    private void setCheck(List<RecruitParamsBean.DataBean.ParamDetailsBean> paramDetailsBeans, int checkPos) {
        for (int i = 0; i < paramDetailsBeans.size(); i++) {
            paramDetailsBeans.get(i).setCheck(checkPos == i);
        }
    }

    /**
     * Returns the first checked index or -1, ignoring later checks, which is why the monthly range
     * in initData is scanned by hand.
     */
    private int getCheck(List<RecruitParamsBean.DataBean.ParamDetailsBean> paramDetailsBeans) {
        for (int i = 0; i < paramDetailsBeans.size(); i++) {
            if (paramDetailsBeans.get(i).isCheck()) {
                return i;
            }
        }
        return -1;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_job_name_layout:
                // Request code 1001 is matched in onActivityResult, which stores the returned
                // "selectProfession" list.
                startActivityForResult(new Intent(mContext, SelectJobNameMultipleActivity.class)
                        .putExtra("professionList", (Serializable) mFilterCriteriaBean.getSelectProfessionList()), 1001);
                break;
            case R.id.select_city_layout:
                // Request code 1044 is matched in onActivityResult, which stores the returned
                // "cityInfo".
                startActivityForResult(new Intent(mContext, SelectCityActivity.class)
                        .putExtra("startType", 1003)
                        .putExtra("isAddAll", true)
                        .putExtra("title", "选择期望地点"), 1044);
                break;
            case R.id.years_layout:
                // The three requirement rows open the same dialog, passing 0, 1 or 2 for years,
                // education and salary.
                mSelectRequirementDialog.show(0);
                break;
            case R.id.education_layout:
                mSelectRequirementDialog.show(1);
                break;
            case R.id.emolument_layout:
                mSelectRequirementDialog.show(2);
                break;
            case R.id.company_type_layout:
                mSelectTypeDialog.show();
                break;
            case R.id.company_scale_layout:
                mSelectScaleDialog.show();
                break;
            case R.id.reset_tv:
                // Reset clears labels, bean fields, check flags and all three dialogs, but neither
                // sets a result nor finishes, so the caller sees the cleared filter only after
                // submit.
                mCityTv.setText("");
                mJobTypeTv.setText("");
                mYearsTv.setText("");
                mEducationTv.setText("");
                mEmolumentTv.setText("");
                mCompanyScaleTv.setText("");
                mCompanyTypeTv.setText("");
                mFilterCriteriaBean.setSelectCity(null);
                mFilterCriteriaBean.setSelectProfessionList(new ArrayList<>());
                mFilterCriteriaBean.setYearsValue(-1);
                mFilterCriteriaBean.setEducationValue(-1);
                mFilterCriteriaBean.setEmolumentType(-1);
                mFilterCriteriaBean.setMontStartValue(-1);
                mFilterCriteriaBean.setMonthEndValue(-1);
                mFilterCriteriaBean.setDayValue(-1);
                mFilterCriteriaBean.setScaleValue(-1);
                mFilterCriteriaBean.setTypeValue(-1);

                setCheck(mDayList, -1);
                setCheck(mMonthList, -1);
                setCheck(mEducationList, -1);
                setCheck(mYearsList, -1);
                setCheck(mScalesList, -1);
                setCheck(mTypeList, -1);
                mSelectScaleDialog.setSelect(-1);
                mSelectTypeDialog.setSelect(-1);
                mSelectRequirementDialog.reset();
                break;
            case R.id.submit_tv:
                // Submit takes positions from the dialogs, not from the labels. Each list's flags
                // are rewritten, and the bean gets the item's getValue code, or -1 when the
                // position is -1.
                setCheck(mYearsList, mSelectRequirementDialog.getYearsPos());
                mFilterCriteriaBean.setYearsValue(mSelectRequirementDialog.getYearsPos() == -1 ?
                        -1 : mYearsList.get(mSelectRequirementDialog.getYearsPos()).getValue());

                setCheck(mEducationList, mSelectRequirementDialog.getEducationPos());
                mFilterCriteriaBean.setEducationValue(mSelectRequirementDialog.getEducationPos() == -1 ?
                        -1 : mEducationList.get(mSelectRequirementDialog.getEducationPos()).getValue());

                // All salary state is cleared first so only the branch picked in the dialog leaves
                // values; a type other than 10001 or 10002 leaves the bean with type -1 and no
                // salary values.
                setCheck(mDayList, -1);
                setCheck(mMonthList, -1);
                mFilterCriteriaBean.setDayValue(-1);
                mFilterCriteriaBean.setMontStartValue(-1);
                mFilterCriteriaBean.setMonthEndValue(-1);
                mFilterCriteriaBean.setEmolumentType(-1);
                if (mSelectRequirementDialog.getEmolumentType() == 10001) {//选择月薪
                    // Checks both range ends and stores their values, so start 1 and end 3 checks
                    // indexes 1 and 3 only. The type is set on each pass, so an empty month list
                    // leaves it at -1.
                    for (int i = 0; i < mMonthList.size(); i++) {
                        mMonthList.get(i).setCheck(i == mSelectRequirementDialog.getMonthStartPos() ||
                                i == mSelectRequirementDialog.getMonthEndPos());

                        if (i == mSelectRequirementDialog.getMonthStartPos()) {
                            mFilterCriteriaBean.setMontStartValue(mMonthList.get(i).getValue());
                        }
                        if (i == mSelectRequirementDialog.getMonthEndPos()) {
                            mFilterCriteriaBean.setMonthEndValue(mMonthList.get(i).getValue());
                        }
                        mFilterCriteriaBean.setEmolumentType(10001);
                    }
                } else if (mSelectRequirementDialog.getEmolumentType() == 10002) {//选择日薪
                    setCheck(mDayList, mSelectRequirementDialog.getDayPos());
                    // A daily type with day position -1 still records type 10002, with a day value
                    // of -1.
                    mFilterCriteriaBean.setDayValue(mSelectRequirementDialog.getDayPos() == -1 ?
                            -1 : mDayList.get(mSelectRequirementDialog.getDayPos()).getValue());
                    mFilterCriteriaBean.setEmolumentType(10002);
                }
                // Company type and scale positions are applied the same way, with -1 for no
                // choice.
                setCheck(mTypeList, mSelectTypeDialog.getSelectPos());
                mFilterCriteriaBean.setTypeValue(mSelectTypeDialog.getSelectPos() == -1 ?
                        -1 : mTypeList.get(mSelectTypeDialog.getSelectPos()).getValue());
                setCheck(mScalesList, mSelectScaleDialog.getSelectPos());
                mFilterCriteriaBean.setScaleValue(mSelectScaleDialog.getSelectPos() == -1 ?
                        -1 : mScalesList.get(mSelectScaleDialog.getSelectPos()).getValue());

                // The same bean object read in initData is returned, carrying the city and job
                // types set earlier.
                setResult(RESULT_OK, new Intent().putExtra("paramsList", mFilterCriteriaBean));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals RESULT_OK, so a cancelled picker leaves the bean and labels unchanged.
        if (resultCode == -1) {
            if (requestCode == 1044) {
                mFilterCriteriaBean.setSelectCity((InitialCityBean) data.getSerializableExtra("cityInfo"));
                // The label uses getShowName here, while initData shows getName for the saved
                // city.
                mCityTv.setText(mFilterCriteriaBean.getSelectCity().getShowName());
            } else if (requestCode == 1001) {
                mFilterCriteriaBean.setSelectProfessionList((List<JobTypeListBean.DataBean>) data.getSerializableExtra("selectProfession"));
                // Same comma join as in initData, rebuilt from the newly returned list.
                StringBuffer stringBuffer = new StringBuffer();
                for (JobTypeListBean.DataBean selectBean : mFilterCriteriaBean.getSelectProfessionList()) {
                    stringBuffer.append("，");
                    stringBuffer.append(selectBean.getName());
                }
                mJobTypeTv.setText(TextUtils.isEmpty(stringBuffer.toString()) ? "" : stringBuffer.toString().substring(1));
            }
        }
    }
}
