/*
 * Shows the user's collected workers in a swipeable, paged list that has a bulk-delete edit mode.
 * initData wires CollectAdapter, MyCollectPresenter and the refresh layout together. The presenter
 * owns loading, paging and deletion, and it calls back through initAdapterData, notifyView,
 * updateTitle, deleteCompleted, batchDeleteCompleted and resetScroll. Each row bean holds its own
 * selection, and the check-all box is kept in step with those flags in both directions.
 * onViewClicked handles taps on the header and the bottom bar and switches between browsing and
 * edit mode.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.userModule.contract.MyCollectContract;
import com.tellavo.gongmeng.userModule.model.bean.CollectListBean;
import com.tellavo.gongmeng.userModule.presenter.MyCollectPresenter;
import com.tellavo.gongmeng.userModule.view.adapter.CollectAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseRefreshActivity implements MyCollectContract.View {

    TextView mTitle;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    CheckBox mCheckAllCb;
    TextView mEditTv;
    TextView mCompletedTv;
    RelativeLayout mDeleteLayout;

    CollectAdapter mAdapter;
    private MyCollectContract.Presenter mPresenter;

    @Override
    protected void initData() {

        mAdapter = new CollectAdapter(new ArrayList<>());

        mPresenter = new MyCollectPresenter(this, this);

        mAdapter.setEnableLoadMore(true);
        // When the list reaches its end, the adapter asks the presenter for the next page through
        // loadMore.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.select_item_layout:

                    // Flips the tapped row's own selected flag and redraws only that row.
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyItemChanged(position);

                    // Check-all stays ticked only when every row is selected. With three rows of
                    // which two are selected, selecting the third makes allSelected true and ticks
                    // the box, and deselecting any row clears it again.
                    boolean allSelected = true;
                    for (CollectListBean.DataBean.RowsBean project : mAdapter.getData())
                        if (!project.isSelected()) allSelected = false;

                    mCheckAllCb.setChecked(allSelected);

                    break;
                case R.id.content_layout:

                    // Tapping the row body opens the worker's profile, passing the row's userId as
                    // workerId.
                    Intent intent = new Intent(mContext, WorkerInfoActivity.class);
                    intent.putExtra("workerId", mAdapter.getItem(position).getUserId());
                    startActivity(intent);

                    break;
            }
        });

        // Swipe-left menu with a single "cancel collect" action per item
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // A position with no data row gets no swipe menu.
            if (mAdapter.getItem(position) == null) return;

            // The button is 72 dp converted to pixels wide, and its height of -1 makes it match
            // the row height.
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.selector_item_delete_bg)
                    .setText("取消收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(DisplayUtil.dip2px(mContext, 72))
                    .setHeight(-1);

            rightMenu.addMenuItem(deleteItem);
        });

        mRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // Closes the open menu first, then hands the adapter position to the presenter to
            // cancel that collect entry.
            menuBridge.closeMenu();
            mPresenter.cancelCollect(position);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_shopping);

        // Starts the refresh header animation at once while onFirstLoad fetches the first data.
        mRefreshLayout.autoRefresh(0, 150, 2);

        mPresenter.onFirstLoad();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.edit_tv:
                // edit_tv and completed_tv replace each other in the header. Leaving edit mode
                // also clears every selection, so the next edit starts with nothing ticked.
                mAdapter.setEdit(true);
                showDeleteLayout(true);
                break;
            case R.id.completed_tv:
                mAdapter.setEdit(false);
                showDeleteLayout(false);
                checkAll(false);
                break;
            case R.id.check_all_layout:
                // The whole row acts as the checkbox: the new state is the opposite of the box's
                // current state.
                checkAll(!mCheckAllCb.isChecked());
                break;
            case R.id.delete_tv:
                // Batch deletion runs in the presenter, and batchDeleteCompleted is its completion
                // callback.
                mPresenter.batchDelete();
                break;
        }
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void initAdapterData(List<CollectListBean.DataBean.RowsBean> list) {
        // Replaces the adapter's whole data set rather than appending to it; notifyView only
        // redraws the rows already held.
        mAdapter.setNewData(list);
    }

    @Override
    public void notifyView() {
        mAdapter.notifyDataSetChanged();
    }

    private void showDeleteLayout(boolean isEdit) {
        mEditTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mCompletedTv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mDeleteLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // In edit mode a 56 dp bottom margin keeps the last rows from sitting under the delete
        // bar; a margin of 0 restores the full height.
        params.bottomMargin = DisplayUtil.dip2px(isEdit ? 56 : 0);
        mRecyclerView.setLayoutParams(params);
    }

    /**
     * Sets the box and every row's flag, then redraws all rows, because any of them may have
     * changed.
     */
    private void checkAll(boolean check) {
        mCheckAllCb.setChecked(check);

        for (CollectListBean.DataBean.RowsBean project : mAdapter.getData())
            project.setSelected(check);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void updateTitle(String text) {
        mTitle.setText(text);
    }

    @Override
    public void deleteCompleted() {
        // performClick goes through the completed_tv listener, so edit mode is left and all
        // selections are cleared just as if the user had tapped it.
        mCompletedTv.performClick();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void batchDeleteCompleted() {
        // Reloads the list from the start, then leaves edit mode the same way.
        mRefreshLayout.autoRefresh(0, 150, 2f);
        mCompletedTv.performClick();
    }

    @Override
    public void resetScroll() {
        mRecyclerView.scrollToPosition(0);
    }
}
