/*
 * Shows the user's own course evaluations in a paged, refreshable list, while a presenter does the
 * loading. Refresh and load-more requests go to MyCourseEvaluationPresenter. The presenter calls
 * back through initAdapterData to replace the rows and through notifyView to redraw them. A tap
 * inside a row opens either the course detail or, for an evaluation image, a gallery of that row's
 * media.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.educationModule.contract.MyCourseEvaluationContract;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseEvaluationBean;
import com.tellavo.gongmeng.educationModule.presenter.MyCourseEvaluationPresenter;
import com.tellavo.gongmeng.educationModule.view.adapter.MyCourseEvaluationAdapter;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程评价界面
 */
public class MyCourseEvaluationActivity extends BaseRefreshActivity implements MyCourseEvaluationContract.View {

    /**
     * Filled from refresh_layout and recycler_view by MyCourseEvaluationActivity_ViewBinding.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    MyCourseEvaluationAdapter mAdapter;
    MyCourseEvaluationContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_course_evaluation;
    }

    @Override
    protected void initData() {
        // The image callback reads mAdapter only when an image is tapped, after the assignment has
        // finished. It passes the row's whole media list plus the tapped index, so the gallery
        // opens at the tapped image.
        mAdapter = new MyCourseEvaluationAdapter(new ArrayList<>(), (itemPosition, imagePosition) -> {
            startGallery(mAdapter.getItem(itemPosition).getMediaList(), imagePosition);
        });
        mPresenter = new MyCourseEvaluationPresenter(this, this);

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.course_info_tv:
                    // The extras use the keys courseId and courseCover, and the detail screen must
                    // read the same keys.
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtra("courseId", mAdapter.getItem(position).getCourseId());
                    intent.putExtra("courseCover", mAdapter.getItem(position).getCover());
                    startActivity(intent);
                    break;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course);
        // Starts the refresh animation, then asks the presenter for the first page directly.
        mRefreshLayout.autoRefresh(200, 150, 2.0F);
        mPresenter.onFirstLoad();
    }

    /**
     * Bound to back_iv by the view binding; any other id falls through with no action.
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
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initAdapterData(List<MyCourseEvaluationBean.DataBean.RowsBean> rows) {
        mAdapter.setNewData(rows);
    }

    public void startGallery(List<EvaluationMediaBean> pathList, int showPosition) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        // The cast needs the list object to be Serializable at run time; a list type that is not
        // throws ClassCastException here.
        intent.putExtra("mediaPathList", (Serializable) pathList);
        intent.putExtra("showPosition", showPosition);
        startActivity(intent);
    }
}
