/*
 * Shows the user's collected jobs as a paged, swipe-to-delete list in which jobs not yet applied
 * to can be ticked one by one or all at once, then submitted together. initData wires up the
 * adapter, the swipe menu and the refresh layout. It then fetches page 1 directly while also
 * starting the refresh animation, and onRefresh ignores that first trigger so page 1 is not
 * fetched twice. getListData, delete and post all change the shared adapter rows, then call
 * statisticsSelected and statisticsCount to keep the selected label, the total label and the
 * check-all box in step. Deletions and submissions set RESULT_OK so the caller can tell that the
 * data changed.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SucceedTipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.recruitmentModule.model.CollectJobBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.CollectJobAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

/**
 * @description: 我收藏的职位
 */
public class MyCollectJobActivity extends BaseRefreshActivity {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.operation_layout)
    RelativeLayout mOperationLayout;
    @BindView(R.id.check_all_cb)
    CheckBox mCheckAllCb;
    @BindView(R.id.selected_tv)
    TextView mSelectedTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;

    private RecruitApi mApi;
    CollectJobAdapter mAdapter;
    /**
     * Page number sent to getMyCollectJob. It is raised before each load more, reset to 1 on a
     * manual refresh, and stepped back when a later page fails so the same page is asked for
     * again.
     */
    private int mCurPage = 1;
    /**
     * True until the first onRefresh. That call comes from the autoRefresh in initData and must
     * not start a second fetch of page 1.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Set once any list request ends, by success or by error, so the first onRefresh knows it can
     * close the refresh header at once.
     */
    private boolean mIsFirstLoadSucceed = false;
    /**
     * Remembers that the last page was reached, so the first onRefresh can apply loadMoreEnd again
     * after finishing the refresh.
     */
    private boolean mIsLoadMoreEnd = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collect_job;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);

        mAdapter = new CollectJobAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // Load more moves to the next page before fetching; getListData's onError undoes the
        // increment if that request fails.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getListData();
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.content_layout:
                    Intent intent = new Intent(mContext, JobDetailsActivity.class);
                    intent.putExtra("jobId", mAdapter.getItem(position).getPositionId());
                    // Request code 1047 is matched in onActivityResult, where a RESULT_OK from the
                    // details page triggers a refresh.
                    startActivityForResult(intent, 1047);
                    break;
                case R.id.check_layout:
                    // Toggling only flips this row's flag and redraws this row; the counters are
                    // then recomputed from all rows.
                    CollectJobBean.DataBean.RowsBean item = mAdapter.getItem(position);
                    item.setCheck(!item.isCheck());
                    mAdapter.notifyItemChanged(position);
                    statisticsSelected();
                    break;
                default:
                    break;
            }
        });

        // Every row gets one 72dp delete button on the right, unless the adapter returns no item
        // for the viewType passed in.
        mRecyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            if (mAdapter.getItem(viewType) == null) {
                return;
            }
            SwipeMenuItem rightItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.selector_item_delete_bg)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(DisplayUtil.dip2px(mContext, 72))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(rightItem);
        });
        // The menu is closed before the request is sent; the same adapter position is used again
        // when the server confirms and the row is removed.
        mRecyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            delete(adapterPosition);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_common);
        // Starts the refresh header after a 200 ms delay. The onRefresh this causes is the first
        // one and only closes the header, because getListData below already requests page 1.
        mRefreshLayout.autoRefresh(200, 150, 2);

        getListData();
    }

    /**
     * Counts the ticked rows among those not yet applied to and shows that number. The check-all
     * box is on only when every such row is ticked and there is at least one. Example: A applied,
     * B ticked, C unticked gives 1 and an unticked box; ticking C gives 2 and a ticked box. With
     * no unapplied rows checkCount stays 0, so the box is cleared even though allCheck is still
     * true.
     */
    private void statisticsSelected() {
        boolean allCheck = true;
        int checkCount = 0;
        for (CollectJobBean.DataBean.RowsBean datum : mAdapter.getData()) {
            //如果已经申请过了,跳过
            if (datum.isApply()) {
                continue;
            }
            if (datum.isCheck()) {
                checkCount++;
            } else {
                allCheck = false;
            }
        }
        mSelectedTv.setText(checkCount + "");
        if (allCheck && checkCount != 0) {
            mCheckAllCb.setChecked(true);
        } else {
            mCheckAllCb.setChecked(false);
        }
    }

    /**
     * Returns the number of rows not yet applied to, and as a side effect writes it as "/n" into
     * the total label. Check-all refuses to act when the result is zero.
     */
    private int statisticsCount() {
        int count = 0;
        for (CollectJobBean.DataBean.RowsBean datum : mAdapter.getData()) {
            if (!datum.isApply()) {
                count++;
            }
        }
        mCountTv.setText("/" + count);
        return count;
    }

    @OnClick({R.id.back_iv, R.id.check_all_layout, R.id.post_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.check_all_layout:
                if (statisticsCount() == 0) {
                    showToast("没有可投递的职位");
                    return;
                }
                // The box is flipped by hand because the click lands on the surrounding layout.
                // Every unapplied row then copies the new state, while applied rows keep theirs.
                mCheckAllCb.setChecked(!mCheckAllCb.isChecked());
                for (CollectJobBean.DataBean.RowsBean datum : mAdapter.getData()) {
                    if (datum.isApply()) {
                        continue;
                    }
                    datum.setCheck(mCheckAllCb.isChecked());
                }
                mAdapter.notifyDataSetChanged();
                // When all rows are ticked, the selected count equals the selectable total, so
                // statisticsCount both fills the total label and gives that number; otherwise the
                // label shows 0.
                mSelectedTv.setText(mCheckAllCb.isChecked() ? "" + statisticsCount() : 0 + "");
                break;
            case R.id.post_tv:
                post();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            // If page 1 has already arrived, only the header is closed and the end-of-list state
            // is applied again; otherwise the pending request is left to finish.
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) {
                    loadMoreEnd();
                }
            }
        } else {
            // A manual pull starts again from page 1, which getListData uses to replace the list
            // rather than append to it.
            mCurPage = 1;
            getListData();
        }
    }

    private void getListData() {
        mApi.getMyCollectJob(MyApplication.getInstance().getUserId_2(), mCurPage)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(collectJobListBean -> {
                    if (mCurPage == 1 && Tools.listIsEmpty(collectJobListBean.getData().getRows())) {
                        mOperationLayout.setVisibility(View.GONE);
                    }
                    return ServiceErrorHandler.handlerEmptyList(collectJobListBean.getData().getRows());
                })
                .subscribe(new BaseObserver<CollectJobBean>(this) {
                    @Override
                    protected void onNextX(CollectJobBean data) {
                        mIsFirstLoadSucceed = true;
                        // Page 1 replaces all rows, so the selection state and its label are reset
                        // and the list is scrolled to the top. Later pages are appended and keep
                        // the existing ticks.
                        if (mCurPage == 1) {
                            mOperationLayout.setVisibility(View.VISIBLE);
                            mCheckAllCb.setChecked(false);
                            mSelectedTv.setText("0");
                            mAdapter.replaceData(data.getData().getRows());
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            mAdapter.addData(data.getData().getRows());
                        }
                        statisticsCount();
                        // Reaching the last page, for example current 3 with pageCount 3, stops
                        // further load more and is remembered for the first onRefresh.
                        if (data.getData().getCurrent() >= data.getData().getPageCount()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;
                        // Only a failed later page is undone: if page 3 fails, mCurPage goes back
                        // to 2 so the next load more asks for page 3 again.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }

    /**
     * Calls collectJob for the row's position id with "0" as the third argument. On success it
     * removes the row at the same adapter position and recounts both labels. When nothing is left,
     * it shows the empty view and hides the action bar.
     */
    public void delete(final int adapterPosition) {
        mApi.collectJob(MyApplication.getInstance().getUserId_2(), mAdapter.getItem(adapterPosition).getPositionId(), "0")
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        mAdapter.remove(adapterPosition);
                        statisticsSelected();
                        statisticsCount();
                        if (mAdapter.getItemCount() == 0) {
                            showEmptyView();
                            mOperationLayout.setVisibility(View.GONE);
                        }
                        //记录数据变化
                        setResult(RESULT_OK);
                    }
                });
    }

    private void post() {
        // Collects the ticked, unapplied position ids, each preceded by a comma. For ids 12 and 30
        // the buffer becomes ",12,30", and substring(1) sends "12,30". An empty buffer means
        // nothing was ticked, so a dialog asks for a selection instead.
        StringBuffer sb = new StringBuffer();
        for (CollectJobBean.DataBean.RowsBean datum : mAdapter.getData()) {
            if (datum.isApply()) {
                continue;
            }
            if (datum.isCheck()) {
                sb.append(",");
                sb.append(datum.getPositionId());
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            new SucceedTipsDialog(mContext, "请先勾选职位").show();
            return;
        }
        RetrofitHelper.getClient()
                .create(RecruitApi.class)
                .postResume(MyApplication.getInstance().getUserId_2(), sb.toString().substring(1))
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse data) {
                        showToast("投递成功");
                        // Each ticked row is marked as applied and unticked, so it drops out of
                        // both counters and is skipped by check-all and by later submissions.
                        for (CollectJobBean.DataBean.RowsBean datum : mAdapter.getData()) {
                            if (datum.isCheck()) {
                                datum.setApply(true);
                                datum.setCheck(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        statisticsSelected();
                        statisticsCount();
                        //记录数据变化
                        setResult(RESULT_OK);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the details page opened with 1047 refreshes the list, this time
        // with no delay.
        if (resultCode == RESULT_OK && requestCode == 1047) {
            mRefreshLayout.autoRefresh(0, 150, 2);
        }
    }
}
