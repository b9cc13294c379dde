/*
 * Loads the user's course collection into an activity's list and lets the user cancel one entry.
 * The view's adapter is bound to a single list that this presenter clears and refills, and an
 * RxBus event asks the view to refresh. onRefresh skips its first call, as the selected-course
 * presenter does, while each later call fetches the whole collection again, since the request
 * takes no page argument.
 */
package com.tellavo.gongmeng.educationModule.presenter;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.educationModule.contract.CourseCollectContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseCollectListBean;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectPresenter implements CourseCollectContract.Presenter {
    private CourseCollectContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private EducationApi mApi;

    private boolean mIsFirstLoad = true;
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;
    /**
     * Shared with the adapter through initAdapterData; the positions passed to cancelCollect index
     * into this list.
     */
    private List<CourseCollectListBean.DataBean> mDataList = new ArrayList<>();

    public CourseCollectPresenter(CourseCollectContract.View view, RxAppCompatActivity rxAppCompatActivity) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(EducationApi.class);
        mView.initAdapterData(mDataList);
        // The event stream is bound to the activity's lifecycle. Only events of type 1023 call
        // mView.refresh(); all other event types are ignored.
        RxBus.get().toObservable(mRxAppCompatActivity, EventMsg.class).subscribe(msg -> {
            //刷新课程收藏
            if (msg.getMsgType() == 1023) {
                mView.refresh();
            }
        });
    }

    @Override
    public void onFirstLoad() {
        getListData();
    }

    @Override
    public void onRefresh() {
        // The first call sends no request. Once the first request has reported, it closes the
        // indicator and, when mIsLoadMoreEnd is set, also marks load-more as ended.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                mView.finishRefresh();
                if (mIsLoadMoreEnd) {
                    mView.loadMoreEnd();
                }
            }
        } else {
            getListData();
        }
    }

    @Override
    public void cancelCollect(int adapterPosition) {
        // adapterPosition must be a valid index into mDataList at call time, because the course id
        // is read before the request is sent. On a passing response code, the view removes that
        // row. Unlike the list loads, this call passes true to commonSettingA.
        mApi.removeCollectCourse(MyApplication.getInstance().getUserId_2(), mDataList.get(adapterPosition).getCourseId())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        mView.removeItem(adapterPosition);
                    }
                });
    }

    private void getListData() {
        // Fetches the full collection each time and replaces the list contents; a bad code or an
        // empty data list is dropped by the filters, so the previous entries stay.
        mApi.getCourseCollect(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData()))
                .subscribe(new BaseObserver<CourseCollectListBean>(mView) {
                    @Override
                    protected void onNextX(CourseCollectListBean dataBean) {
                        mIsFirstLoadSucceed = true;
                        mDataList.clear();
                        mDataList.addAll(dataBean.getData());
                        mView.notifyView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Marks the first request as reported even on failure, so that the first
                        // onRefresh can still finish the indicator.
                        mIsFirstLoadSucceed = true;
                    }
                });
    }
}
