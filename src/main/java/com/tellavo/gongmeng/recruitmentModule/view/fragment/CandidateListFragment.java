/*
 * Shows a company user's candidates for one status tab as a paged list, with optional filters for
 * resume source and position. A pull or auto refresh sets the page to 1 through onRefresh, and
 * load-more moves to the next page. Both then call getList, which sends the tab, page and filters
 * to the server, rebroadcasts the response data and fills the adapter. Filter setters, postRefresh
 * and some RxBus events either reload at once or only set mIsChangeRefresh. changePage later turns
 * that flag into one reload when the tab is shown.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.MyCandidateBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CandidateResumeDetailsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.MyCandidateAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 企业用户 - 候选人列表
 */
public class CandidateListFragment extends BaseRefreshFragment {
    /**
     * 新简历
     */
    public static final int TYPE_NEW_RESUME = 0;
    /**
     * 已沟通
     */
    public static final int TYPE_CONTACT = 1;
    /**
     * 已归档
     */
    public static final int TYPE_ARCHIVE = 2;

    @BindView(R.id.root_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    MyCandidateAdapter mAdapter;

    RecruitApi mApi;
    //从0开始 0新简历 1已沟通 2已归档
    int mPageType;
    //切换标记
    boolean mIsChangeRefresh;
    //筛选信息：简历来源，0为全部
    int mSourceType;
    //筛选信息：岗位id
    String mSelectPositionId;

    /**
     * One-based page number sent as "page". onRefresh sets it to 1, load-more adds 1, and a failed
     * later page takes the 1 back.
     */
    int mCurPage;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_candidate_list;
    }

    @Override
    protected void initData() {
        // The tab comes from the "pageType" argument, defaulting to the new-resume tab. It is also
        // sent as the "status" query value and given to the adapter.
        mPageType = getArguments().getInt("pageType", TYPE_NEW_RESUME);

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mAdapter = new MyCandidateAdapter(new ArrayList<>(), mPageType);
        // Only a child-view click opens the details screen. Request code 1062 is the one
        // onActivityResult checks, so returning RESULT_OK from details reloads this list.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(mContext, CandidateResumeDetailsActivity.class);
            intent.putExtra("candidateId", mAdapter.getItem(i).getCandidateId());
            startActivityForResult(intent, 1062);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // The page is advanced before the request. If that request fails, onError moves it back,
        // so the next load-more asks for the same page again.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage = mCurPage + 1;
            getList();
        }, mRecyclerView);
        // Only the stored string "true" picks the common empty view; any other value shows the
        // no-posted-job empty view.
        boolean isPostJob = SharedPreferencesManager.getInstance().read("isPostJob").equals("true");
        initRefreshView(mRefreshLayout, mAdapter, isPostJob ? R.layout.view_no_data_common : R.layout.view_no_data_no_post_job);

        // Starts the first load through the refresh layout. SmartRefreshLayout's arguments are the
        // delay (0 ms), animation duration (150 ms) and drag rate (2); every later full reload
        // uses the same call.
        mRefreshLayout.autoRefresh(0, 150, 2);

        RxBus.get().toObservable(this, EventMsg.class)
                .subscribe(eventMsg -> {
                    // Event 1046 swaps the empty view by the same "true" rule as above. Events
                    // 1048 and 1049 only mark the archive or contact tab stale, and the reload
                    // waits for changePage.
                    if (eventMsg.getMsgType() == 1046) {
                        boolean show = eventMsg.getMsg().equals("true");
                        initRefreshView(mRefreshLayout, mAdapter, show ? R.layout.view_no_data_common : R.layout.view_no_data_no_post_job);
                    } else if (eventMsg.getMsgType() == 1048 &&
                            mPageType == TYPE_ARCHIVE) {
                        mIsChangeRefresh = true;
                    } else if (eventMsg.getMsgType() == 1049 &&
                            mPageType == TYPE_CONTACT) {
                        mIsChangeRefresh = true;
                    }
                });
    }

    @Override
    protected void onRefresh() {
        mCurPage = 1;
        getList();
    }

    /**
     * Builds the query from the current state. source is sent only when nonzero and positionId
     * only when non-empty, so the server gets no filter for those. Example: the contact tab on
     * page 2 with no filters sends companyUserId, page=2 and status=1.
     */
    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("companyUserId", MyApplication.getInstance().getUserId_2());
        map.put("page", mCurPage + "");
        map.put("status", mPageType + "");
        if (mSourceType != 0) {
            map.put("source", mSourceType + "");
        }
        if (!TextUtils.isEmpty(mSelectPositionId)) {
            map.put("positionId", mSelectPositionId);
        }
        // Responses rejected by handlerCode stop here. Event 1043 is posted with the data before
        // the empty-list check, so listeners get the data even when there are no rows, and
        // handlerEmptyList then decides whether onNextX runs.
        mApi.getMyCandidateList(map)
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(myCandidateBean -> {
                    //广播传出去
                    RxBus.get().post(new EventMsg(1043, myCandidateBean.getData()));
                    return ServiceErrorHandler.handlerEmptyList(myCandidateBean.getData().getCandidates().getRows());
                }).subscribe(new BaseObserver<MyCandidateBean>(this) {
            @Override
            protected void onNextX(MyCandidateBean myCandidateBean) {
                // The first page replaces the list and scrolls back to the top; later pages are
                // appended.
                if (mCurPage == 1) {
                    mAdapter.replaceData(myCandidateBean.getData().getCandidates().getRows());
                    mRecyclerView.scrollToPosition(0);
                } else {
                    mAdapter.addData(myCandidateBean.getData().getCandidates().getRows());
                }
                // Load-more stops once the current page reaches the page count, for example
                // current 3 of pageCount 3.
                if (myCandidateBean.getData().getCandidates().getCurrent() >= myCandidateBean.getData().getCandidates().getPageCount()) {
                    loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On page 1 nothing is rolled back, because the counter is already at its lowest
                // value.
                if (mCurPage != 1) {
                    mCurPage--;
                }
            }
        });
    }

    /**
     * 筛选：简历来源 type 0全部，其余值转换为接口的来源编号
     */
    public void setSource(int type, boolean isNow) {
        // Maps the filter choice to the server's source number: 0 stays 0, meaning no filter; 1
        // becomes 2; any other nonzero value becomes 1. For example, type 2 is sent as source 1.
        mSourceType = type;
        if (mSourceType != 0) {
            mSourceType = type == 1 ? 2 : 1;
        }
        // With isNow the list reloads at once; otherwise the new filter is only applied when
        // changePage next runs.
        if (isNow) {
            mRefreshLayout.autoRefresh(0, 150, 2);
        } else {
            mIsChangeRefresh = true;
        }
    }

    /**
     * 筛选：职位id
     */
    public void setPositionId(String positionId, boolean isNow) {
        // A null or empty id clears the position filter, because getList leaves out empty ids.
        mSelectPositionId = positionId;
        if (isNow) {
            mRefreshLayout.autoRefresh(0, 150, 2);
        } else {
            mIsChangeRefresh = true;
        }
    }

    /**
     * 切换到本页时，按标记刷新
     */
    public void changePage() {
        // The flag is cleared after starting the reload, so switching to this tab again does not
        // reload until something marks it stale again.
        if (mIsChangeRefresh) {
            mRefreshLayout.autoRefresh(0, 150, 2);
            mIsChangeRefresh = false;
        }
    }

    /**
     * Same immediate-or-deferred rule as the filter setters, but with no filter change.
     */
    public void postRefresh(boolean isNow) {
        if (isNow) {
            mRefreshLayout.autoRefresh(0, 150, 2);
        } else {
            mIsChangeRefresh = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 1062 reloads; other results and request codes are ignored
        // here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1062) {//候选人详情
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        }
    }
}
