/*
 * Loads the user's applications page by page and can narrow them by status, taken from the
 * "pageType" argument. A refresh sets mCurPage to 1, and load-more adds one before calling
 * getList, which sends the page and the optional status. A first page replaces the rows and
 * scrolls to the top, while later pages are appended. Load-more stops once the server's current
 * page reaches its page count, and a failed later page rolls mCurPage back so that it can be
 * requested again.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.recruitmentModule.model.MyPostListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobDetailsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.MyPostAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 招聘管理 - 投递
 */
public class PostListFragment extends BaseRefreshFragment {

    /**
     * TYPE_ALL sends no status filter; any other pageType is sent as the status value.
     */
    public static final int TYPE_ALL = 0; // 全部
    public static final int TYPE_CONTACT = 1;
    public static final int TYPE_PASS = 2;
    @BindView(R.id.root_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    MyPostAdapter mAdapter;
    /**
     * 1-based page counter shared by onRefresh, the load-more listener and the error rollback.
     */
    int mCurPage;
    int mPageType;
    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected void initData() {
        // A missing "pageType" key falls back to 0, which is TYPE_ALL.
        mPageType = getArguments().getInt("pageType", 0);
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mAdapter = new MyPostAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request, and onError undoes it if the request fails.
            mCurPage = mCurPage + 1;
            getList();
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child click on a row opens that row's job details.
            Intent intent = new Intent(mContext, JobDetailsActivity.class);
            intent.putExtra("jobId", mAdapter.getItem(position).getPositionId());
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_common);

        // Nothing here calls onRefresh directly, so this automatic refresh is what first loads
        // page 1.
        mRefreshLayout.autoRefresh(0, 150, 2f);
    }

    @Override
    protected void onRefresh() {
        mCurPage = 1;
        getList();
    }

    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", "" + mCurPage);
        // For example, pageType 2 sends status "2", while TYPE_ALL leaves the key out.
        if (mPageType != TYPE_ALL) {
            map.put("status", "" + mPageType);
        }
        mApi.getMyPostList(map)
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(myPostListBean -> ServiceErrorHandler.handlerEmptyList(myPostListBean.getData().getRows()))
                .subscribe(new BaseObserver<MyPostListBean>(this) {
                    @Override
                    protected void onNextX(MyPostListBean myPostListBean) {
                        // Page 1 replaces the old rows and scrolls to the top, so a refresh does
                        // not keep the old scroll position.
                        if (mCurPage == 1) {
                            mAdapter.replaceData(myPostListBean.getData().getRows());
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            mAdapter.addData(myPostListBean.getData().getRows());
                        }
                        // With current 3 and pageCount 3, load-more is ended, so no fourth page is
                        // requested.
                        if(myPostListBean.getData().getCurrent() >= myPostListBean.getData().getPageCount()) {
                            loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If page 3 fails, mCurPage goes back to 2, so the next load-more asks for
                        // 3 again; page 1 stays as it is.
                        if(mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }
}
