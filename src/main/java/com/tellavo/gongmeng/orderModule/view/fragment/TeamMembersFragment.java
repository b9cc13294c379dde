/*
 * Shows a team's members in a five-column grid with paged loading. The page number is shared by
 * the load-more listener and getDataList: load-more raises it before the request and a failure
 * lowers it again. When page 1 loads, the list is cleared and the team info from the response is
 * posted on RxBus as event 1031 for other subscribers.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.TeamMembersBean;
import com.tellavo.gongmeng.orderModule.view.adapter.TeamMemberAdapter;

import java.util.ArrayList;

public class TeamMembersFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    TeamMemberAdapter mAdapter;

    /**
     * Next page to request; starts at 1, raised by load-more and rolled back when a request fails.
     */
    private int mCurPage = 1;
    private String mTeamId;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_team_members;
    }

    @Override
    protected void initData() {
        mAdapter = new TeamMemberAdapter(new ArrayList<>());
        // Requests are sent with the "teamId" argument, so the fragment must be created with it.
        mTeamId = getArguments().getString("teamId");

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getDataList();
        }, mRecyclerView);

        // Five members per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecyclerView.setAdapter(mAdapter);

        getDataList();
    }

    private void getDataList() {
        // A fresh API client is made for each request; responses pass on only if
        // ServiceErrorHandler.handlerCode accepts them.
        RetrofitHelper.getClient().create(OrderCenterApi.class)
                .getTeamMembers(MyApplication.getInstance().getUserId_2(), mTeamId  , mCurPage)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TeamMembersBean>(this) {
                    @Override
                    protected void onNextX(TeamMembersBean bean) {
                        // The first page resets the grid and shares the team info once, so later
                        // pages don't repost it.
                        if (mCurPage == 1) {
                            mAdapter.getData().clear();
                            RxBus.get().post(new EventMsg(1031, bean.getTeamInfo()));
                        }
                        mAdapter.addData(bean.getMembersInfo());
                        // A nextPage of 0 ends load-more; anything else lets the next page be
                        // requested.
                        if (bean.getNextPage() == 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Here the footer is marked failed before the page is rolled back; for
                        // example, a failed page 2 drops back to 1 so the next load-more asks for
                        // 2 again.
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreFail();
                        }
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }

}
