/*
 * Lists the courses of one module, named by the intent extra "moduleName", in a paged list that
 * opens CourseDetailActivity on tap. A refresh sets mCurPage to 1 and reloads. Scrolling to the
 * end raises mCurPage and requests the next page. Both paths go through getListData, whose result
 * replaces the list for page 1 and is appended for later pages. The page counter is state shared
 * by the two paths and is rolled back when a request for a later page fails.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseListDateBean;
import com.tellavo.gongmeng.educationModule.view.adapter.RecommendCourseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 课程模块列表（免费课程、技能考核等）
 */
public class CourseModuleActivity extends BaseRefreshActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    EducationApi mApi;
    RecommendCourseAdapter mAdapter;
    /**
     * 模块名称
     */
    String mModuleName;
    /**
     * 1-based number of the page requested or last loaded; refresh resets it, and load-more raises
     * it before the call is made.
     */
    int mCurPage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_module;
    }

    @Override
    protected void initData() {
        mModuleName = getIntent().getStringExtra("moduleName");
        mTitleTv.setText(mModuleName);
        mApi = RetrofitHelper.getClient().create(EducationApi.class);
        mAdapter = new RecommendCourseAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // The counter is raised before the request so the query carries the new page; onError
        // lowers it again if the load fails.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getListData();
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId", mAdapter.getItem(i).getCourseId());
            intent.putExtra("courseCover", mAdapter.getItem(i).getCover());
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course);
        // Starts a refresh shortly after setup, so the first page is fetched the same way a
        // pull-down would fetch it.
        mRefreshLayout.autoRefresh(200, 150, 2f);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onRefresh() {
        mCurPage = 1;
        getListData();
    }

    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", mCurPage + "");
        map.put("moduleName", mModuleName);
        // Responses rejected by either ServiceErrorHandler filter never reach onNextX, so the list
        // keeps its current contents for them.
        mApi.getTypeCourse2(map)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData().getRows()))
                .subscribe(new BaseObserver<CourseListDateBean>(this) {
                    @Override
                    protected void onNextX(CourseListDateBean bean) {
                        if (mCurPage == 1) {
                            // The spacer header is added only while none exists, so repeated
                            // refreshes do not stack extra headers.
                            if (mAdapter.getHeaderLayoutCount() == 0) {
                                mAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_16dp_white_header, null));
                            }
                            mAdapter.replaceData(bean.getData().getRows());
                        } else {
                            mAdapter.addData(bean.getData().getRows());
                        }
                        // When the returned current page reaches the page count, for example
                        // current 3 with pageCount 3, load-more is ended so no page 4 is
                        // requested.
                        if (bean.getData().getCurrent() >= bean.getData().getPageCount()) {
                            loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the increment made by load-more. For example, a failed
                        // request for page 3 leaves mCurPage at 2, so the next load-more asks for
                        // page 3 again; page 1 is left as it is.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }
}
