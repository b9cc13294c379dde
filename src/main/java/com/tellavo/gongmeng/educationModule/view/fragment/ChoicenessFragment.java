/*
 * Lists featured courses in a pull-to-refresh list and offers entries to the free-course and
 * skill-assessment module pages. initData builds the adapter and presenter, wires the list and
 * refresh layout, starts the refresh animation and asks the presenter for the first load. The
 * presenter then calls back through initAdapterData and notifyView. A tapped course opens the
 * detail screen with its id and cover.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.educationModule.contract.ChoicenessContract;
import com.tellavo.gongmeng.educationModule.model.bean.CourseItemBean;
import com.tellavo.gongmeng.educationModule.presenter.ChoicenessPresenter;
import com.tellavo.gongmeng.educationModule.view.activity.CourseDetailActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseModuleActivity;
import com.tellavo.gongmeng.educationModule.view.adapter.RecommendCourseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe 课程模块精选
 */
public class ChoicenessFragment extends BaseRefreshFragment implements ChoicenessContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    RecommendCourseAdapter mAdapter;
    ChoicenessContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_choiceness;
    }

    @Override
    protected void initData() {
        mAdapter = new RecommendCourseAdapter(new ArrayList<>());
        mPresenter = new ChoicenessPresenter(this, this);
        // The course is read at the position reported by the click when the tap happens, so it
        // always reflects the adapter's current data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId",mAdapter.getItem(position).getCourseId());
            intent.putExtra("courseCover",mAdapter.getItem(position).getCover());
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Registers the list and adapter with the base refresh handling, and gives the layout to
        // show when there is no data.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course);
        // Waits 400 ms, then animates the header open over 150 ms at drag rate 2.
        mRefreshLayout.autoRefresh(400,150,2);
        mPresenter.onFirstLoad();
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void notifyView() {
        // The header is added only when none exists, so repeated notifications do not stack more
        // 16dp headers.
        if (mAdapter.getHeaderLayoutCount() == 0)
            mAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_16dp_white_header, null));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initAdapterData(List<CourseItemBean> list) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setNewData(list);
    }

    /**
     * Both entries open the same module screen. Only the moduleName extra tells them apart.
     */
    @OnClick({R.id.free_layout, R.id.assess_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.free_layout:
                Intent intent = new Intent(mContext, CourseModuleActivity.class);
                intent.putExtra("moduleName","免费课程");
                startActivity(intent);
                break;
            case R.id.assess_layout:
                intent = new Intent(mContext, CourseModuleActivity.class);
                intent.putExtra("moduleName","技能考核");
                startActivity(intent);
                break;
        }
    }
}
