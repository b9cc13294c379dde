/*
 * Shows the user's courses in a pull-to-refresh list that loads more rows when scrolled to its
 * end, and opens a course's detail page on tap. initData builds the adapter and presenter, wires
 * the gestures to the presenter, then asks it for the first load. The presenter answers through
 * initAdapterData with the rows and notifyView to redraw.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.educationModule.contract.MyCourseListContract;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseBean;
import com.tellavo.gongmeng.educationModule.presenter.MyCourseListPresenter;
import com.tellavo.gongmeng.educationModule.view.adapter.MyCourseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程列表
 *
 */
public class MyCourseListActivity extends BaseRefreshActivity implements MyCourseListContract.View {
    // mark - params
    MyCourseListContract.Presenter mPresenter;
    MyCourseAdapter mAdapter;
    // mark - widget
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_courese_list;
    }

    @Override
    protected void initData() {
        // The adapter starts with an empty list, so nothing is drawn until the presenter supplies
        // rows.
        mAdapter = new MyCourseAdapter(new ArrayList<>());
        mPresenter = new MyCourseListPresenter(this, this);

        mAdapter.setEnableLoadMore(true);
        // Passing mRecyclerView ties load-more to this list's scrolling; it must already be bound,
        // which holds because binding happens before initData.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);

        // 点击跳转
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The detail page is given the tapped course's id and cover image through the intent
            // extras.
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId", mAdapter.getItem(i).getCourseId());
            intent.putExtra("courseCover", mAdapter.getItem(i).getCover());
            startActivity(intent);
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The base class wires pull-to-refresh to onRefresh and uses view_no_data_course as the
        // adapter's empty view when there are no rows.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course);

        // 自动刷新
        mRefreshLayout.autoRefresh(200, 150, 2.0f);

        // Starts the presenter's first load directly, alongside the automatic refresh above.
        mPresenter.onFirstLoad();
    }

    /**
     * Only back_iv is routed here by the binding, so any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void notifyView() {
        // Checking the header count keeps repeated notifyView calls from stacking a new spacer
        // header each time.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_16dp_white_header, null);
            mAdapter.addHeaderView(headerView);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initAdapterData(List<MyCourseBean.DataBean.RowsBean> rowsBeans) {
        // setNewData replaces the adapter's rows instead of appending to them.
        mAdapter.setNewData(rowsBeans);
    }

}
