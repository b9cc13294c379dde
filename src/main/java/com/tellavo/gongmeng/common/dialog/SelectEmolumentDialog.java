/*
 * Lets the user choose a start and an end entry from mMonthList on two wheels, where end wheel
 * index i stands for list item i+1 so the end always comes after the start. While the user drags
 * one wheel past the other, the changing listeners push the other wheel along, keeping start ≤
 * end. Turning the wheels only updates mCurMonthStartPos/mCurMonthEndPos; submit commits them to
 * mMonthStartPos/mMonthEndPos and calls the listener. Closing without submit puts the wheels back
 * on the committed values once a selection exists.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.marketModule.view.adapter.RequirementAdapter;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.library.wheel.widget.OnWheelScrollListener;
import com.library.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectEmolumentDialog extends BaseDialog implements View.OnClickListener {
    WheelView mMonthStartWheel;
    WheelView mMonthEndWheel;
    int mMonthStartPos = 0;
    int mMonthEndPos = 0;
    int mCurMonthStartPos = 0;
    int mCurMonthEndPos = 0;
    boolean mMonthStartScroll = false;
    boolean mMonthEndScroll = false;
    /**
     * Set by setSelected or submit; only then does dismissing roll the wheels back to the
     * committed positions.
     */
    boolean mIsSelected = false;
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mMonthList;
    BaseDialog.OnConfirmListener mOnConfirmListener;

    public SelectEmolumentDialog(Context context, List<RecruitParamsBean.DataBean.ParamDetailsBean> monthList, BaseDialog.OnConfirmListener onConfirmListener) {
        super(context);
        mMonthList = monthList;
        this.mOnConfirmListener = onConfirmListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_emolument);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
    }

    public void setSelected(int start, int end) {
        mMonthStartPos = start;
        // end is an mMonthList index, and end wheel index i shows item i+1, so list item 4 becomes
        // wheel index 3.
        mMonthEndPos = end - 1;
        mCurMonthStartPos = mMonthStartPos;
        mCurMonthEndPos = mMonthEndPos;
        mIsSelected = true;
    }

    @Override
    public void initView() {
        mMonthStartWheel = (WheelView) findViewById(R.id.month_start_wheel);
        mMonthEndWheel = (WheelView) findViewById(R.id.month_end_wheel);
        findViewById(R.id.submit_tv).setOnClickListener(this);
        List<String> monthStartList = new ArrayList<>();
        List<String> monthEndList = new ArrayList<>();
        for (int i = 0; i < mMonthList.size(); i++) {
            if (i != mMonthList.size() - 1) monthStartList.add(mMonthList.get(i).getName());
            if (i != 0) monthEndList.add(mMonthList.get(i).getName());
        }
        // With 5 items the loop gives start [0,1,2,3] and end [1,2,3,4]; this removal leaves start
        // [0,1,2]. mMonthList needs at least two items so the start list isn't empty here.
        monthStartList.remove(monthStartList.size() - 1);
        RequirementAdapter monthStartAdapter = new RequirementAdapter(mContext, monthStartList);
        mMonthStartWheel.setColorLine(Color.parseColor("#FAF9F8"));
        mMonthStartWheel.setShadowColor(0, 0, 0);
        mMonthStartWheel.setViewAdapter(monthStartAdapter);
        mMonthStartWheel.addChangingListener((wheelView, oldValue, newValue) -> {
            mCurMonthStartPos = newValue;
            // Reacts only while the user is scrolling this wheel, so setCurrentItem calls from
            // code don't start a chain. Moving the end wheel to the same index makes the end the
            // list item just after the start.
            if (mMonthStartScroll && newValue > mCurMonthEndPos) {
                mMonthEndWheel.setCurrentItem(newValue);
            }
        });
        mMonthStartWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                mMonthStartScroll = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                mMonthStartScroll = false;
            }
        });
        RequirementAdapter monthEndAdapter = new RequirementAdapter(mContext, monthEndList);
        mMonthEndWheel.setColorLine(Color.parseColor("#FAF9F8"));
        mMonthEndWheel.setShadowColor(0, 0, 0);
        mMonthEndWheel.setViewAdapter(monthEndAdapter);
        mMonthEndWheel.addChangingListener((wheelView, oldValue, newValue) -> {
            mCurMonthEndPos = newValue;
            // Mirror of the start wheel's rule: an end dragged below the start pulls the start
            // down to the same index.
            if (mMonthEndScroll && newValue < mCurMonthStartPos) {
                mMonthStartWheel.setCurrentItem(newValue);
            }
        });
        mMonthEndWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                mMonthEndScroll = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                mMonthEndScroll = false;
            }
        });
        mMonthEndWheel.setCurrentItem(mMonthEndPos);
        mMonthStartWheel.setCurrentItem(mMonthStartPos);
        // Undoes wheel moves that were never submitted, so the next opening shows the committed
        // choice.
        setOnDismissListener(dialog -> {
            if (mIsSelected) {
                if (mMonthStartWheel.getCurrentItem() != mMonthStartPos || mMonthEndWheel.getCurrentItem() != mMonthEndPos) {
                    mMonthStartWheel.setCurrentItem(mMonthStartPos);
                    mMonthEndWheel.setCurrentItem(mMonthEndPos);
                    mCurMonthStartPos = mMonthStartPos;
                    mCurMonthEndPos = mMonthEndPos;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_tv:
                // Commits the pending wheel indices before the listener runs, so getMonthStart and
                // getMonthEnd already return the new choice.
                mMonthStartPos = mCurMonthStartPos;
                mMonthEndPos = mCurMonthEndPos;
                mIsSelected = true;
                mOnConfirmListener.onConfirm();
                dismiss();
                break;
        }
    }

    public RecruitParamsBean.DataBean.ParamDetailsBean getMonthStart() {
        return mMonthList.get(mMonthStartPos);
    }

    public RecruitParamsBean.DataBean.ParamDetailsBean getMonthEnd() {
        // Adds 1 because end wheel index i refers to mMonthList item i+1.
        return mMonthList.get(mMonthEndPos + 1);
    }
}
