/*
 * Lists the user's course viewing history in pages, grouped under time headings, and deletes
 * entries one at a time or in bulk. getListData fetches a page and appends each non-null group
 * (今天, 昨天, 更早) after its heading row. mCurPage and the three load flags are shared between
 * getListData, the load-more listener and onRefresh. Course rows have item type 0 and heading rows
 * item type 1001, and selection, swipe menus and batch delete touch only type 0 rows. A single
 * delete edits the adapter in place, while a batch delete reloads from page 1.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseHistoryBean;
import com.tellavo.gongmeng.educationModule.view.adapter.MyCourseHistoryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCourseHistoryActivity extends BaseRefreshActivity {

    SmartRefreshLayout mRefreshLayout;
    SwipeRecyclerView mRecyclerView;

    TextView mEditTv;
    TextView mCompletedTv;
    RelativeLayout mDeleteLayout;
    CheckBox mCheckAllCb;

    MyCourseHistoryAdapter mAdapter;

    private EducationApi mApi;
    /**
     * The 1-based page requested next. Load-more raises it before the request, and a failed
     * load-more lowers it back.
     */
    private int mCurPage = 1;
    /**
     * True until the first onRefresh call, which does not fetch because initData already requests
     * page 1 itself.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Set once the first request answers, whether it succeeds or fails, so the first onRefresh
     * knows it can stop the animation.
     */
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;

    /**
     * Rows picked for the batch delete in flight. batchDelete fills it, and the rows are removed
     * from the adapter once the server confirms.
     */
    List<MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean> mRemoveList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_courese_history;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(EducationApi.class);

        mAdapter = new MyCourseHistoryAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // Advances the page before fetching. onError undoes the step, so a failed page is
        // requested again on the next load-more.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getListData();
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.check_layout:
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyItemChanged(position);
                    // Recomputes check-all from scratch after every toggle, ignoring heading rows:
                    // it ends checked only if every type 0 row is selected.
                    boolean isCheckAll = true;
                    for (MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean additionalPropBean : mAdapter.getData()) {
                        if (additionalPropBean.getItemType() == 0 && !additionalPropBean.isSelected()) {
                            isCheckAll = false;
                        }
                    }
                    mCheckAllCb.setChecked(isCheckAll);
                    break;
                case R.id.shadow_view:
                    mAdapter.hideDeleteLayout();
                    break;
                case R.id.content_layout:
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtra("courseId", mAdapter.getItem(position).getCourseId());
                    intent.putExtra("courseCover", mAdapter.getItem(position).getCover());
                    startActivity(intent);
                    break;
                case R.id.delete_tv:
                    deleteHistory(position);
                    break;
            }
        });

        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Only type 0 rows get a swipe delete menu, so heading rows cannot be swiped; the null
            // check covers positions that have no data item.
            if (mAdapter.getItem(position) != null && mAdapter.getItem(position).getItemType() == 0) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.selector_item_delete_bg)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(DisplayUtil.dip2px(mContext, 72))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        mRecyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            deleteHistory(adapterPosition);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            mAdapter.setShowDelPosition(position);
            return true;
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll, however small, hides an open long-press overlay; -1 means no overlay
                // is shown.
                if (mAdapter.getShowDelPosition() != -1) {
                    mAdapter.hideDeleteLayout();
                }
            }
        });

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course);
        // If this refresh reaches onRefresh, mIsFirstLoad stops it from fetching a second time,
        // and page 1 comes from the direct getListData call.
        mRefreshLayout.autoRefresh(200, 150, 2.0F);
        getListData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.edit_tv:
                mAdapter.setEdit(true);
                showDeleteLayout(true);
                break;
            case R.id.completed_tv:
                mAdapter.setEdit(false);
                showDeleteLayout(false);
                // Leaving edit mode also clears every selection, so the next edit starts empty.
                checkAll(false);
                break;
            case R.id.check_all_layout:
                checkAll(!mCheckAllCb.isChecked());
                break;
            case R.id.delete_tv:
                batchDelete();
                break;
        }
    }

    /**
     * Sets the check-all box and the selection of each type 0 row, leaving heading rows as they
     * are; notifyDataSetChanged then redraws every row at once.
     */
    private void checkAll(boolean isChecked) {
        mCheckAllCb.setChecked(isChecked);
        for (MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean additionalPropBean : mAdapter.getData()) {
            if (additionalPropBean.getItemType() == 0) {
                additionalPropBean.setSelected(isChecked);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showDeleteLayout(boolean isShow) {
        mEditTv.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mCompletedTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mDeleteLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Adds a 56dp bottom margin while the delete bar is shown so the list ends above it, and 0
        // restores the full height.
        layoutParams.bottomMargin = DisplayUtil.dip2px(isShow ? 56 : 0);
        mRecyclerView.setLayoutParams(layoutParams);
    }

    public void loadMore() {
        mCurPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        mAdapter.hideDeleteLayout();
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            // If the first request has already answered, the animation is stopped here, and a last
            // page already reached is reported to the adapter again.
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) {
                    loadMoreEnd();
                }
            }
        } else {
            // Later refreshes restart from page 1, and onNextX clears the old rows when that page
            // arrives.
            mCurPage = 1;
            getListData();
        }
    }

    private void getListData() {
        final int requestPage = mCurPage;
        mApi.getMyCourseHistory(MyApplication.getInstance().getUserId_2(), mCurPage)
                .compose(RxUtils.commonSettingA(MyCourseHistoryActivity.this, MyCourseHistoryActivity.this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(myCourseHistoryBean -> {
                    // A missing rows object, or all three groups null, becomes a ServiceException,
                    // so an empty page goes down the onError path instead of onNextX.
                    if (myCourseHistoryBean.getData().getRows() == null || (myCourseHistoryBean.getData().getRows().get今天() == null
                            && myCourseHistoryBean.getData().getRows().get昨天() == null
                            && myCourseHistoryBean.getData().getRows().get更早() == null)) {
                        throw new ServiceException(65538, "返回数据为空");
                    }
                    return true;
                })
                .subscribe(new BaseObserver<MyCourseHistoryBean>(MyCourseHistoryActivity.this) {
                    @Override
                    protected void onNextX(MyCourseHistoryBean myCourseHistoryBean) {
                        mIsFirstLoadSucceed = true;
                        // A page answered after a refresh restarted the list no longer belongs to it.
                        if (requestPage != mCurPage) {
                            return;
                        }

                        // Page 1 replaces the list: the old rows are dropped and the view jumps to
                        // the top.
                        if (mCurPage == 1) {
                            mAdapter.getData().clear();
                            mRecyclerView.scrollToPosition(0);
                        }
                        // Groups are appended in a fixed order, each behind its heading. A page
                        // that continues a group already shown gets no second heading.
                        if (myCourseHistoryBean.getData().getRows().get今天() != null) {
                            addTimeText("今天");
                            mAdapter.addData(myCourseHistoryBean.getData().getRows().get今天());
                        }
                        if (myCourseHistoryBean.getData().getRows().get昨天() != null) {
                            addTimeText("昨天");
                            mAdapter.addData(myCourseHistoryBean.getData().getRows().get昨天());
                        }
                        if (myCourseHistoryBean.getData().getRows().get更早() != null) {
                            addTimeText("更早");
                            mAdapter.addData(myCourseHistoryBean.getData().getRows().get更早());
                        }

                        // Example: with pageCount 3, arriving at page 3 marks load-more as
                        // finished, and mIsLoadMoreEnd keeps that state for the first onRefresh.
                        if (mCurPage >= myCourseHistoryBean.getData().getPageCount()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error also counts as the first load having answered, so the refresh
                        // animation is not left running.
                        mIsFirstLoadSucceed = true;
                        // Example: a load-more to page 3 that fails sets mCurPage back to 2, so
                        // the next load-more asks for page 3 again. Page 1 is never lowered.
                        if (mCurPage != 1 && requestPage == mCurPage) {
                            mCurPage--;
                        }
                    }
                });
    }

    /**
     * 判断是否有日期 没有的话加上
     */
    private void addTimeText(String text) {
        // Looks for a type 1001 row with the same text. Example: page 1 showed 今天 and 更早, and page
        // 2 returns only 更早 rows; no heading is added, and those rows continue the existing group.
        boolean isAdd = false;
        for (MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean additionalPropBean : mAdapter.getData()) {
            if (additionalPropBean.getItemType() == 1001 && additionalPropBean.getTimeText().equals(text)) {
                isAdd = true;
            }
        }
        if (!isAdd) {
            mAdapter.addData(new MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean(text));
        }
    }

    public void deleteHistory(int adapterPosition) {
        // adapterPosition is captured when the request starts and used again in the callback, so
        // the rows must not shift while the request is in flight.
        mApi.deleteHistory(MyApplication.getInstance().getUserId_2(), mAdapter.getItem(adapterPosition).getCourseId())
                .compose(RxUtils.commonSettingA(MyCourseHistoryActivity.this, MyCourseHistoryActivity.this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(MyCourseHistoryActivity.this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // 删除当前显示数据
                        mAdapter.deleteShowItem(adapterPosition);
                        // 删除数据
                        mAdapter.remove(adapterPosition);
                        // 判断是否要删除时间
                        if ((mAdapter.getItem(adapterPosition - 1).getItemType() == 1001) &&
                                (adapterPosition == mAdapter.getItemCount() - 1 ||
                                        (adapterPosition != mAdapter.getItemCount() - 1 && mAdapter.getItem(adapterPosition).getItemType() == 1001))) {
                            // Removing the heading moves later rows up by one, so adapterPosition
                            // is not used again after this.
                            mAdapter.remove(adapterPosition - 1);
                        }

                        // 判空
                        if (mAdapter.getItemCount() == 0) {
                            showEmptyView();
                        }
                    }
                });
    }

    private void batchDelete() {
        // Builds a comma-separated id list by putting a comma before every id. Example: selected
        // ids 12 and 34 give ",12,34", and substring(1) below sends "12,34".
        StringBuffer ids = new StringBuffer();
        mRemoveList.clear();
        for (MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean additionalPropBean : mAdapter.getData()) {
            if (additionalPropBean.getItemType() == 0 && additionalPropBean.isSelected()) {
                ids.append(",");
                ids.append(additionalPropBean.getCourseId());
                mRemoveList.add(additionalPropBean);
            }
        }
        // Returning when nothing is selected also keeps substring(1) from running on an empty
        // buffer.
        if (Tools.listIsEmpty(mRemoveList)) {
            showToast("还没有选择记录哦！");
            return;
        }

        mApi.deleteHistory(MyApplication.getInstance().getUserId_2(), ids.toString().substring(1))
                .compose(RxUtils.commonSettingA(MyCourseHistoryActivity.this, MyCourseHistoryActivity.this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(MyCourseHistoryActivity.this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        // Drops the confirmed rows locally, and heading rows stay until the
                        // reload.
                        mAdapter.getData().removeAll(mRemoveList);
                        mCompletedTv.performClick();
                        // When this refresh reaches onRefresh after the first one, mCurPage goes
                        // back to 1 and the whole list, headings included, is rebuilt from the
                        // server.
                        mRefreshLayout.autoRefresh(0, 150, 2.0F);
                    }
                });
    }
}
