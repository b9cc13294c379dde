/*
 * Loads the user's withdraw records one page at a time, starting with page 1 in initData and
 * asking for the next page whenever the adapter's load-more fires. mCurPage is shared state
 * between the two: it is bumped before each load-more request, and onError steps it back if a
 * later page fails. Page 1 replaces the adapter's rows and later pages append to them. When the
 * first page comes back as an empty-list error, the fragment shows an empty-state layout in place
 * of the usual error handling.
 */
package com.tellavo.gongmeng.walletModule.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.model.WithdrawRecordBean;
import com.tellavo.gongmeng.walletModule.view.adapter.WithdrawRecordAdapter;

import java.util.ArrayList;

import butterknife.BindView;

public class WithdrawRecordFragment extends BaseFragment {
    @BindView(R.id.withdraw_recycler_view)
    RecyclerView mRecyclerView;

    WithdrawRecordAdapter mAdapter;

    WalletApi mWalletApi;

    /**
     * Page numbers start at 1, and a value of 1 is how the callbacks tell a first load apart from
     * a load-more.
     */
    int mCurPage=1;

    @Override
    protected int getContentViewId() {
        return R.layout.view_withdraw_list;
    }

    @Override
    protected void initData() {
        mWalletApi= RetrofitHelper.getClient().create(WalletApi.class);
        mAdapter=new WithdrawRecordAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // Passing mRecyclerView ties load-more to this list's scrolling, so it must already be
        // bound when initData runs.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getList();
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        getList();
    }

    private void getList(){
        // The page is sent as a string, for example "2" after the first load-more.
        mWalletApi.withdrawList(MyApplication.getInstance().getUserId_2(),"" + mCurPage)
                .compose(RxUtils.commonSettingF(this,this,true))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(withdrawRecordBean -> ServiceErrorHandler.handlerEmptyList(withdrawRecordBean.getData().getRows()))
                .subscribe(new BaseObserver<WithdrawRecordBean>(this) {
                    @Override
                    protected void onNextX(WithdrawRecordBean data) {
                        mAdapter.loadMoreComplete();
                        if (mCurPage==1) {
                            mAdapter.replaceData(data.getData().getRows());
                        }else {
                            mAdapter.addData(data.getData().getRows());
                        }

                        // For example, current 3 and pageCount 3 marks the list as fully loaded,
                        // so no further load-more is requested.
                        if (data.getData().getCurrent()>=data.getData().getPageCount()){
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is captured before the rollback, since stepping back from page 2
                        // would leave mCurPage at 1 and the failure would be treated as a
                        // first-page case.
                        boolean firstPage = mCurPage==1;
                        if (!firstPage) {
                            mCurPage--;
                            mAdapter.loadMoreFail();
                        }
                        // 65538: the server reported an empty list
                        if (firstPage&&e instanceof ServiceException&&((ServiceException) e).getCode()== 65538){
                            // The progress dialog is closed here by hand, because this branch
                            // skips super.onError.
                            WithdrawRecordFragment.this.dismissProgressDialog();
                            // Rows are cleared so that the empty layout set next is what the list
                            // shows.
                            mAdapter.getData().clear();
                            mAdapter.setEmptyView(R.layout.view_no_withdraw_record);
                        }else {
                            super.onError(e);
                        }
                    }
                });
    }
}
