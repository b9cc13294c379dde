/*
 * Collects the first page of a new resume (name, gender, birth date and the year work began) and
 * passes it to the next step. initData reads a ResumeBean.DataBean from the "resumeBean" extra to
 * prefill fields. It also builds three picker dialogs whose callbacks write both the on-screen
 * text and the matching field. onViewClicked opens those dialogs, or, on next_tv, checks that
 * every text is filled, copies the values into a fresh CreateResumeBean.DataBean and starts
 * CreateResume2Activity with it under the same extra key. The view fields are filled in by
 * CreateResume1Activity_ViewBinding.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectBirthdayDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.CreateResumeBean;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CreateResume1Activity extends BaseActivity {
    EditText mNameEt;
    FocusLineView mNameLineView;
    TextView mSexTv;
    TextView mBirthdayTv;
    TextView mWorkDateTv;

    SelectBirthdayDialog mSelectBirthdayDialog;
    OptionsDialog mSelectSexDialog;
    OptionsDialog mSelectWorkDateDialog;

    /**
     * Index picked in the sex dialog, 0 for 女 and 1 for 男, copied as-is into the resume gender.
     */
    int mSelectSex;
    int mSelectDate;
    /**
     * Birth date in milliseconds, where 0 means none chosen yet; it is sent on as whole seconds.
     */
    long mBirthday;
    List<String> mDateList;

    /**
     * Lets only the first opening of the birthday dialog start at the prefilled date.
     */
    boolean mIsFirstSelectDate = true;

    CreateResumeBean.DataBean mResumeBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_resume1;
    }

    @Override
    protected void initData() {
        ResumeBean.DataBean dataBean = (ResumeBean.DataBean) getIntent().getSerializableExtra("resumeBean");
        mResumeBean = new CreateResumeBean.DataBean();

        // The option index doubles as the gender value, so the list order 女, 男 must match the
        // codes kept in mSelectSex.
        mSelectSexDialog = new OptionsDialog(mContext, "选择性别", new ArrayList<>(Arrays.asList("女", "男")), select -> {
            mSelectSex = select;
            mSexTv.setText(select == 0 ? "女" : "男");
        });

        // Gender and birthday are prefilled only when the incoming birthday is non-zero. A stored
        // birthday is in seconds, so 1000 seconds becomes 1,000,000 ms here.
        if (dataBean.getBirthDay() != 0) {
            mSelectSex = dataBean.getGender();
            mSexTv.setText(mSelectSex == 0 ? "女" : "男");
            mSelectSexDialog.setSelect(mSelectSex);
            mBirthdayTv.setText(dataBean.getBirthDayString());
            mBirthday = dataBean.getBirthDay() * 1000L;
        }

        if (!TextUtils.isEmpty(dataBean.getName())) {
            mNameEt.setText(dataBean.getName());
        }

        mSelectBirthdayDialog = new SelectBirthdayDialog(mContext, select -> {
            mBirthdayTv.setText(DateUtils.parse("yyyy年MM月dd日", select));
            mBirthday = select;
        });

        // Years run from the current year Y down to 1951 because the loop stops before 1950, so
        // index 0 is Y and the list holds Y minus 1950 entries.
        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        mDateList = new ArrayList<>();
        for (int i = currYear; i > 1950; i--) {
            mDateList.add(i + "年");
        }

        mSelectWorkDateDialog = new OptionsDialog(mContext, "选择参加工作年份", mDateList, select -> {
            mWorkDateTv.setText(mDateList.get(select));
            mSelectDate = select;
        });

        // Keeps the underline view in step with the name field's focus.
        mNameEt.setOnFocusChangeListener((view, has) -> {
            mNameLineView.setFocus(has);
        });

        // Any EventMsg of type 1039 received on the bus closes this screen.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1039) {
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_sex_layout:
                // Dropping focus from the name field before a picker opens also clears its
                // underline through the focus listener.
                mNameEt.clearFocus();
                mSelectSexDialog.show();
                break;
            case R.id.select_birthday_layout:
                mNameEt.clearFocus();
                // With a prefilled birthday, the first opening starts at that date. Later
                // openings, or any opening with no birthday, use the dialog's default.
                if (!mIsFirstSelectDate || mBirthday == 0) {
                    mSelectBirthdayDialog.show();
                } else {
                    mIsFirstSelectDate = false;
                    mSelectBirthdayDialog.show(mBirthday);
                }
                break;
            case R.id.select_work_date_layout:
                mNameEt.clearFocus();
                mSelectWorkDateDialog.show();
                break;
            case R.id.next_tv:
                // Checks run in screen order and stop at the first empty field with a toast, so
                // nothing is sent until all four are set.
                if (TextUtils.isEmpty(mNameEt.getText().toString().trim())) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mSexTv.getText())) {
                    showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(mBirthdayTv.getText())) {
                    showToast("请选择出生日期");
                    return;
                }
                if (TextUtils.isEmpty(mWorkDateTv.getText())) {
                    showToast("请选择参加工作年份");
                    return;
                }

                mResumeBean.setName(mNameEt.getText().toString().trim());
                mResumeBean.setGender(mSelectSex);
                // Milliseconds are cut to whole seconds and narrowed to int, the unit that the
                // prefill path multiplies back by 1000.
                mResumeBean.setBirthDay((int) (mBirthday / 1000));
                // The picked text has the form "<year>年", so its first four characters are the
                // year; every listed year has four digits.
                mResumeBean.setWorkYear(Integer.parseInt(mWorkDateTv.getText().toString().substring(0, 4)));

                startActivity(new Intent(mContext, CreateResume2Activity.class)
                        .putExtra("resumeBean", mResumeBean));
                break;
        }
    }
}
