/*
 * Shows the user's saved courses in a refreshable list, where each row can be opened or removed
 * from the saved list. A presenter does the loading and removal, and calls back into this view
 * through notifyView, initAdapterData, removeItem and refresh. A row can be removed in two ways:
 * by a swipe menu, or by an in-row delete overlay opened with a long press. The adapter tracks
 * which row shows that overlay, so refreshing and scrolling both clear it, and removal updates it
 * before the row goes away.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.educationModule.contract.CourseCollectContract;
import com.tellavo.gongmeng.educationModule.model.bean.CourseCollectListBean;
import com.tellavo.gongmeng.educationModule.presenter.CourseCollectPresenter;
import com.tellavo.gongmeng.educationModule.view.adapter.CourseCollectAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectActivity extends BaseRefreshActivity implements CourseCollectContract.View {

    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    CourseCollectContract.Presenter mPresenter;
    CourseCollectAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_collect;
    }

    @Override
    protected void initData() {
        mAdapter = new CourseCollectAdapter(new ArrayList<>());
        mPresenter = new CourseCollectPresenter(this, this);

        // All three actions use the adapter position. The presenter is handed only that position
        // and must resolve it to a course itself.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.content_layout:
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    // The detail page gets the course id plus the cover, so it can show the image
                    // before its own data arrives.
                    intent.putExtra("courseId",mAdapter.getItem(position).getCourseId());
                    intent.putExtra("courseCover",mAdapter.getItem(position).getCover());
                    startActivity(intent);
                    break;
                case R.id.delete_tv:
                    mPresenter.cancelCollect(position);
                    break;
                case R.id.shadow_view:
                    mAdapter.hideDeleteLayout();
                    break;
            }
        });

        // The menu is built only for positions that have a data item, so rows without data get no
        // delete swipe.
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            if (mAdapter.getItem(position) != null) {
                SwipeMenuItem menuItem = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.selector_item_delete_bg)
                        .setText("删除")
                        .setTextColor(0xffffffff)
                        .setWidth(DisplayUtil.dip2px(mContext, 72))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(menuItem);
            }
        });

        // The menu is closed first so that it does not stay open over a row that is about to be
        // removed.
        mRecyclerView.setOnItemMenuClickListener((bridge, position) -> {
            bridge.closeMenu();
            mPresenter.cancelCollect(position);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Returning true uses up the long press, so a normal click is not also fired for the same
        // touch.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            mAdapter.setShowDelPosition(position);
            return true;
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A value of -1 means no overlay is showing. Any scroll closes an open overlay,
                // because the rows under it move.
                if (mAdapter.getShowDelPosition() != -1) {
                    mAdapter.hideDeleteLayout();
                }
            }
        });

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course);
        // The refresh animation is started before the presenter's first load, so the user sees
        // loading feedback right away.
        mRefreshLayout.autoRefresh(200, 150, 2);
        mPresenter.onFirstLoad();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onRefresh() {
        // The overlay position is cleared before reloading, because after new data arrives the
        // same index may hold a different course.
        mAdapter.hideDeleteLayout();
        mPresenter.onRefresh();
    }

    @Override
    public void notifyView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initAdapterData(List<CourseCollectListBean.DataBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void removeItem(int position) {
        // The overlay state is updated with the position while the row still exists, before remove
        // shifts every later row down by one.
        mAdapter.deleteShowItem(position);
        mAdapter.remove(position);
        // Once the last saved course is removed, the empty-state layout given to initRefreshView
        // takes the list's place.
        if (mAdapter.getItemCount() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void refresh() {
        mRefreshLayout.autoRefresh();
    }

}
