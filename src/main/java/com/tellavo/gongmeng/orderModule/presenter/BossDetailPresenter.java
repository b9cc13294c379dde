/*
 * Loads a boss's paged evaluation list for a detail screen and keeps it in one list that the
 * view's adapter shares. The constructor binds the list to the view and fetches page 1 with a
 * loading indicator. onRefresh, loadMore and a type change all rely on getEvaluationList, with
 * mCurPage and mEvaluationType as shared request state. Each response either replaces the list
 * (page 1) or appends to it. A failed later page rolls the page counter back so it can be
 * requested again.
 */
package com.tellavo.gongmeng.orderModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.contract.BossDetailContract;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.BossDetailBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class BossDetailPresenter implements BossDetailContract.Presenter
{
    private BossDetailContract.View        mView;
    private RxAppCompatActivity            mRxAppCompatActivity;
    private OrderCenterApi                 mApi;
    private String                         mBossId;
    private int                            mCurPage = 1;
    private int                            mEvaluationType;
    /**
     * Handed to the view once in the constructor and never reassigned, so it is mutated in place
     * and the adapter sees the changes after notifyView.
     */
    private List<BossDetailBean.EvaluateListBean> mDataList = new ArrayList<>();
    
    public BossDetailPresenter(BossDetailContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent)
    {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(OrderCenterApi.class);
        // Read from the launching intent and sent unchanged as the boss id with every request.
        mBossId = intent.getStringExtra("bossId");
        
        mView.initAdapterData(mDataList);
        
        getEvaluationList(true);
    }
    
    @Override
    public void onRefresh()
    {
        // Resetting to page 1 makes the response handler clear the list and update the header
        // info.
        mCurPage = 1;
        getEvaluationList(false);
    }
    
    @Override
    public void selectType(int type)
    {
        // Only stores the filter; it is sent as a string with the next request, which this method
        // does not start itself.
        mEvaluationType = type;
        mView.refreshView();
    }
    
    @Override
    public void loadMore()
    {
        // Incremented before the request; onError decrements it again if this page fails, so a
        // failing page 3 leaves mCurPage at 2.
        mCurPage++;
        getEvaluationList(false);
    }
    
    private void getEvaluationList(boolean showLoading)
    {
        mApi.getBossEvaluation(MyApplication.getInstance()
                        .getUserId_2(), mBossId, mEvaluationType + "", mCurPage + "")
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, showLoading))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BossDetailBean>(mView)
                {
                    @Override
                    protected void onNextX(BossDetailBean bossDetailBean)
                    {
                        bossDetailBean.parse();
                        
                        //如果是第一页，先清除数据，然后重新插入
                        if(mCurPage == 1)
                        {
                            mDataList.clear();
                            mView.updateInfo(bossDetailBean);
                        }
                        
                        mDataList.addAll(bossDetailBean.getEvaluateList());
                        
                        mView.notifyView();
                        
                        // A nextPage of 0 in the response tells the view that no more pages
                        // remain.
                        if(bossDetailBean.getNextPage() == 0)
                        {
                            mView.loadMoreEnd();
                        }
    
                        if (mCurPage == 1)
                        {
                            mView.scrollTop();
                        }
                        
                        if(Tools.listIsEmpty(mDataList))
                        {
                            mView.showEmptyView();
                        }
                        
                    }
                    
                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        
                        // Page 1 is never decremented, so a failed first load or refresh stays at
                        // 1.
                        if(mCurPage != 1)
                        {
                            mCurPage--;
                        }

                    }
                });
    }
}
