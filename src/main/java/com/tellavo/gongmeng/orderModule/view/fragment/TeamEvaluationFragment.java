/*
 * Shows a team's ratings as a summary header plus a paged, filterable list of individual
 * evaluations. The page number and the rating filter are fields shared by the load-more listener,
 * the filter radio group and the request in getDataList, which reads both on every call. Page 1
 * rebuilds the header and clears the list; later pages append. A failed request rolls the page
 * number back, so the next load-more asks for the same page again. Tapping an image in a row opens
 * a gallery at that image.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.view.adapter.TeamEvaluationAdapter;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.TeamEvaluationBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamEvaluationFragment extends BaseFragment {

    @BindView(R.id.positive_ratio_tv)
    TextView mPositiveRatioTv;
    @BindView(R.id.evaluation_count_tv)
    TextView mEvaluationCountTv;
    @BindView(R.id.type_rg)
    RadioGroup mTypeRg;
    @BindView(R.id.all_rb)
    RadioButton mAllRb;
    @BindView(R.id.positive_cb)
    RadioButton mPositiveRb;
    @BindView(R.id.medium_rb)
    RadioButton mMediumRb;
    @BindView(R.id.negative_rb)
    RadioButton mNegativeRb;
    @BindView(R.id.evaluation_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    private TeamEvaluationAdapter mAdapter;
    /**
     * Page to request next; load-more raises it, a filter change resets it to 1, and a failed
     * request lowers it again.
     */
    int mCurPage = 1;
    /**
     * Filter sent with each request: 0 all, 1 positive, 2 medium, 3 negative, set by the radio
     * group.
     */
    int mEvaluationType;
    String mTeamId;

    OrderCenterApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_team_evaluation;
    }

    @Override
    protected void initData() {
        // getArguments() must carry a "teamId" string, or requests are sent without a team.
        mTeamId = getArguments().getString("teamId");
        mApi = RetrofitHelper.getClient().create(OrderCenterApi.class);


        mAdapter = new TeamEvaluationAdapter(new ArrayList<>(), (position, imagePosition) -> {
            Intent intent = new Intent(mContext, GalleryActivity.class);
            // The row's media list is sent whole, and showPosition picks which image the gallery
            // opens on.
            intent.putExtra("mediaPathList", (Serializable) mAdapter.getItem(position).getMediaList());
            intent.putExtra("showPosition", imagePosition);
            startActivity(intent);
        });

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getDataList();
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.all_rb:
                    mEvaluationType = 0;
                    break;
                case R.id.positive_cb:
                    mEvaluationType = 1;
                    break;
                case R.id.medium_rb:
                    mEvaluationType = 2;
                    break;
                case R.id.negative_rb:
                    mEvaluationType = 3;
            }
            // A new filter always starts again from page 1, so the old rows are dropped when the
            // first page arrives.
            mCurPage = 1;
            getDataList();
        });

        getDataList();
    }

    private void getDataList() {
        // Uses the current user id, team id, page and filter; a response is passed on only if
        // ServiceErrorHandler.handlerCode accepts it.
        mApi.getTeamEvaluation(MyApplication.getInstance().getUserId_2(), mTeamId, mCurPage, mEvaluationType)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TeamEvaluationBean>(this) {
                    @Override
                    protected void onNextX(TeamEvaluationBean bean) {
                        // Parses the response before any of its lists or counts are read.
                        bean.parse();
                        // Only the first page refreshes the header counts and clears the old rows.
                        if (mCurPage == 1) {
                            mAdapter.getData().clear();
                            updateInfo(bean);
                        }
                        // An empty first page shows the no-evaluation view, while an empty later
                        // page adds nothing.
                        if (mCurPage == 1 && Tools.listIsEmpty(bean.getEvaluateList())) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mAdapter.setEmptyView(R.layout.view_no_data_evaluation_worker, mRecyclerView);
                        } else if (!Tools.listIsEmpty(bean.getEvaluateList())) {
                            mAdapter.addData(bean.getEvaluateList());

                        }
                        // A nextPage of 0 means no more pages, so load-more is switched off;
                        // otherwise the footer is reset for the next page.
                        if (bean.getNextPage() == 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // For example, if page 3 fails the counter drops back to 2, so the next
                        // load-more asks for page 3 again; page 1 is never lowered.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                        // Only a load-more that is still running shows the failed footer; a
                        // first-page failure leaves the footer as it is.
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreFail();
                        }

                    }
                });
    }

    private void updateInfo(TeamEvaluationBean bean) {
        // The ratio is multiplied by 100 before formatting, so 0.875 becomes 87.5 and is formatted
        // with pattern "0.00" before the % sign is added.
        mPositiveRatioTv.setText(NumberUtils.numberFormat("0.00", bean.getGoodEvaluateRatio() * 100) + "%");
        mEvaluationCountTv.setText(bean.getTotalEvaluateTimes() + "");
        mPositiveRb.setText("好评 " + bean.getGoodEvaluateTimes());
        mMediumRb.setText("中评 " + bean.getMiddleEvaluateTimes());
        mNegativeRb.setText("差评 " + bean.getBadEvaluateTimes());
    }

}
