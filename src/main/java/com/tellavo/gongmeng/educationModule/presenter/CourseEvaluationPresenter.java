/*
 * Pages through a course's evaluations into a list shared with the view's adapter, optionally
 * narrowed by an evaluation type. First load, refresh and type selection restart at page 1, while
 * load-more advances the page, and a failed page rolls the counter back. The first refresh after
 * the initial load does not refetch; it only settles the refresh and load-more state left by the
 * initial load.
 */
package com.tellavo.gongmeng.educationModule.presenter;

import android.os.Bundle;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.educationModule.contract.CourseEvaluationContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseEvaluationBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseEvaluationPresenter implements CourseEvaluationContract.Presenter {

    private CourseEvaluationContract.View mView;
    private RxFragment mRxFragment;
    private EducationApi mApi;

    private String mCourseId;
    private int mCurPage = 1;
    /**
     * True until the first onRefresh call, which the initial load absorbs instead of refetching.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Set when a request ends, by success or by error, so the absorbed refresh can stop the
     * spinner.
     */
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;
    /**
     * Sent as the type parameter; it stays empty until selectType sets it.
     */
    private String mEvaluationType = "";

    private List<CourseEvaluationBean.DataBean.CourseCommentVoBean.RowsBean> mDataList = new ArrayList<>();

    public CourseEvaluationPresenter(CourseEvaluationContract.View view, RxFragment rxFragment, Bundle bundle) {
        this.mView = view;
        this.mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(EducationApi.class);

        mCourseId = bundle.getString("courseId");
        // The view's adapter keeps this same list, so the presenter changes it in place and calls
        // notifyView rather than replacing it.
        mView.initAdapterData(mDataList);
    }

    @Override
    public void onFirstLoad() {
        mCurPage = 1;
        getListData(false);
    }

    @Override
    public void loadMore() {
        mCurPage++;
        getListData(false);
    }

    @Override
    public void onRefresh() {
        // If the initial load has not finished yet, this call only clears mIsFirstLoad and does
        // nothing else.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                mView.finishRefresh();
                if (mIsLoadMoreEnd) {
                    mView.loadMoreEnd();
                }
            }
        } else {
            mCurPage = 1;
            getListData(false);
        }
    }

    private void getListData(boolean loadToast) {
        mApi.getCourseEvaluation(MyApplication.getInstance().getUserId_2(), mCourseId, mCurPage, mEvaluationType)
                .compose(RxUtils.commonSettingF(mView, mRxFragment, loadToast))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(data -> {
                    mView.updateView(data.getData());
                    return ServiceErrorHandler.handlerEmptyList(data.getData().getCourseCommentVo().getRows());
                })
                .subscribe(new BaseObserver<CourseEvaluationBean>(mView) {
                    @Override
                    protected void onNextX(CourseEvaluationBean data) {
                        mIsFirstLoadSucceed = true;
                        data.parse();
                        // Page 1 replaces the list; later pages append to it.
                        if (mCurPage == 1) {
                            mDataList.clear();
                            mView.updateView(data.getData());
                        }
                        mDataList.addAll(data.getData().getCourseCommentVo().getRows());
                        mView.notifyView();

                        // Reaching the page count ends load-more, e.g. current 3 of 3.
                        if (data.getData().getCourseCommentVo().getCurrent() >= data.getData().getCourseCommentVo().getPageCount()) {
                            mView.loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;
                        // Rolls back a failed load-more, e.g. a failing page 4 leaves mCurPage at
                        // 3, so the next loadMore asks for page 4 again.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }

    /**
     * The only path that passes true as the loading argument; it reloads page 1 with the new type.
     */
    @Override
    public void selectType(String mEvaluationType) {
        this.mEvaluationType = mEvaluationType;
        mCurPage = 1;
        getListData(true);
    }
}
