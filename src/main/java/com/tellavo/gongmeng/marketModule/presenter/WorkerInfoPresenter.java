/*
 * Loads one worker's profile and schedule for the detail screen, answers profession selection from
 * the loaded skills, and toggles whether the user has collected the worker. The constructor
 * measures the default profession row height, then fetches the info and schedule together. When
 * both arrive, it builds the profession name list and the distinct category list and passes
 * everything to updateView. onSelectProfession reads mWorkerInfoBean and mCategoryList, so it
 * depends on that load having completed.
 */
package com.tellavo.gongmeng.marketModule.presenter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.contract.WorkerInfoContract;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerTimeBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WorkerInfoPresenter implements WorkerInfoContract.Presenter {

    private WorkerInfoContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private MarketApi mMarketApi;
    private String mWorkerId;
    private WorkerInfoBean mWorkerInfoBean;
    private WorkerTimeBean mWorkerTimeBean;
    /**
     * Distinct project types in first-seen order; an index into this list is the category number
     * passed to updateSelect.
     */
    private List<String> mCategoryList;
    /**
     * One name per skill, with duplicates kept, in the same order as getSkills().
     */
    private ArrayList<String> mProfessionList;

    public WorkerInfoPresenter(WorkerInfoContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);
        mWorkerId = intent.getStringExtra("workerId");

        // The default height is the text height at 14sp (|top| + |bottom| of the font metrics)
        // plus 18dp. Example: top -15, bottom 4 and 18dp = 54px give 73px.
        Paint mPaint = new Paint();
        mPaint.setTextSize(DisplayUtil.sp2px(MyApplication.getInstance(), 14));
        Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
        mView.setProfessionDefHeight(Math.abs(fm.top) + Math.abs(fm.bottom) + DisplayUtil.dip2px(MyApplication.getInstance(), 18));

        // zip runs the combiner only after both requests emit, so the beans are stored before
        // onNextX reads them.
        Observable.zip(mMarketApi.getWorkerInfo(
                MyApplication.getInstance().getUserId_2(),
                mWorkerId)
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(t -> {
                    // Any result code other than 10000 is turned into a ServiceException, which
                    // reaches onError instead of being silently filtered out.
                    if (t.getResultCode() != 10000) {
                        throw new ServiceException(t.getResultCode(), t.getResultInfo());
                    }
                    return true;
                }),
                mMarketApi.getWorkerTime(mWorkerId)
                        .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                        .filter(ServiceErrorHandler::handlerCode),
                (workerInfoBean, workerTimeBean) ->{
                    mWorkerInfoBean = workerInfoBean;
                    mWorkerInfoBean.parse();
                    mWorkerInfoBean.setWorkerUserId(mWorkerId);
                    mWorkerTimeBean = workerTimeBean;
                    return "";
                })
                .subscribe(new BaseObserver<String>(mView) {
            @Override
            protected void onNextX(String s) {
                mCategoryList = new ArrayList<>();
                mProfessionList = new ArrayList<>();
                // With no skills, both lists stay empty but are still passed to updateView.
                if (!Tools.listIsEmpty(mWorkerInfoBean.getSkills())) {
                    for (WorkerInfoBean.SkillsBean skillsBean : mWorkerInfoBean.getSkills()) {
                        mProfessionList.add(skillsBean.getWorkType());
                        // Example: skills with project types P, Q and P give categories [P, Q],
                        // while professions keep all three names.
                        if (mCategoryList.indexOf(skillsBean.getProjectType()) == -1) {
                            mCategoryList.add(skillsBean.getProjectType());
                        }
                    }
                }
                mView.updateView(mWorkerInfoBean, mWorkerTimeBean, mCategoryList, mProfessionList);
            }
        });
    }

    @Override
    public void onSelectProfession(int position) {
        WorkerInfoBean.SkillsBean skillsBean = mWorkerInfoBean.getSkills().get(position);
        String gradePrice = skillsBean.getPrice()+"";
        String category = skillsBean.getProjectType();
        // Stays 0 if the skill's project type is not found in mCategoryList.
        int selectCategory = 0;
        for(int i = 0; i < mCategoryList.size(); i++){
            if (mCategoryList.get(i).equals(category)){
                selectCategory = i;
                break;
            }
        }
        // The grade shown is the level string and the second-level string joined by a hyphen.
        String grade = skillsBean.getLevelStr()+"-"+skillsBean.getSecondLevelStr();
        // The certified flag is true whenever the certification string is not empty.
        mView.updateSelect(position, gradePrice, grade, !TextUtils.isEmpty(skillsBean.getCertification()), selectCategory, skillsBean);
    }

    @Override
    public void onCollect(boolean isCollect) {
        // isCollect is the current state: true sends "-1" to remove the collection, false sends
        // "1" to add it.
        mMarketApi.collectWorker(
                MyApplication.getInstance().getUserId_2(),
                mWorkerId,
                isCollect ? "-1" : "1")
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        mView.showToast(isCollect ? "取消收藏成功" : "收藏成功");
                        mView.changeCollect();
                        // After the server confirms, an event of type 1011 is posted on the bus.
                        RxBus.get().post(new EventMsg(1011, ""));
                    }
                });
    }
}
