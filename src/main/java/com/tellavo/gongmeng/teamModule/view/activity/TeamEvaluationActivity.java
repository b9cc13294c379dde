/*
 * Shows a team's evaluations: a header with the positive ratio and counts per type, a type filter,
 * and a paged list whose images open in a gallery. All loading goes through getDataList, which
 * asks for page mCurPage of type mEvaluationType for mTeamId. Page 1 replaces the list and
 * refreshes the header, and later pages are appended. Changing the filter or refreshing resets to
 * page 1, load-more moves to the next page, and a failed later page moves the counter back. The
 * first-load flags let the first pull-to-refresh reuse the fetch started in initData instead of
 * sending a second one.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.view.adapter.TeamEvaluationAdapter;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.TeamEvaluationBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class TeamEvaluationActivity extends BaseRefreshActivity {

  @BindView(R.id.positive_ratio_tv)
  TextView mPositiveRatioTv;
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
  @BindView(R.id.evaluation_count_tv)
  TextView mEvaluationCountTv;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;

  TeamEvaluationAdapter mAdapter;
  private OrderCenterApi mApi;
  String mTeamId;// 评价页面使用teamId
  /**
   * Page number sent to the server, starting at 1; it is always set back to 1 before a list is
   * fetched from scratch.
   */
  private int mCurPage = 1;
  /**
   * 0 all, 1 positive, 2 medium, 3 negative, set by the radio group below; it starts at 0, so the
   * first fetch gets every type.
   */
  int mEvaluationType;
  private boolean mIsFirstLoad = true;// 只针对下拉刷新时对于第一次加载的处理
  private boolean mIsFirstLoadSucceed = false;// 第一次加载成功
  private boolean mIsLoadMoreEnd = false;

  @Override
  protected void initData() {
    mApi = RetrofitHelper.getClient().create(OrderCenterApi.class);
    mTeamId = getIntent().getStringExtra("teamId");
    // An image tap gives the item position and the image index; the item's media list goes to the
    // gallery along with the index it should open on.
    mAdapter = new TeamEvaluationAdapter(new ArrayList<>(), (itemPosition, imgPosition) -> {
      Intent intent = new Intent(mContext, GalleryActivity.class);
      TeamEvaluationBean.EvaluateListBean dataBean = mAdapter.getItem(itemPosition);
      intent.putExtra("mediaPathList", (Serializable) dataBean.getMediaList());
      intent.putExtra("showPosition", imgPosition);// 首先要显示的位置
      startActivity(intent);
    });
    mAdapter.setEnableLoadMore(true);
    mAdapter.setOnLoadMoreListener(() -> {
      // The page moves forward before the request, and onError moves it back, so a failed page 3
      // leaves mCurPage at 2 and the next load-more asks for page 3 again.
      mCurPage++;
      getDataList();
    }, mRecyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(mAdapter);
    mTypeRg.setOnCheckedChangeListener((radioGroup, i) -> {
      switch (i) {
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
          break;
      }
      // A new filter always starts again from page 1, so the result replaces both the list and the
      // header figures.
      mCurPage = 1;
      getDataList();
    });
    initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_evaluation_team);
    mRefreshLayout.autoRefresh(200, 150, 2F);
    // This is the real first request; the first onRefresh call is taken by the mIsFirstLoad branch
    // instead of fetching again.
    getDataList();
  }

  @OnClick({ R.id.back_iv })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_team_evaluation;
  }

  @Override
  public void onRefresh() {
    // On the first call no request is sent; the refresh header is finished only if the fetch from
    // initData has already completed.
    if (mIsFirstLoad) {
      mIsFirstLoad = false;
      if (mIsFirstLoadSucceed) {
        finishRefresh();
        if (mIsLoadMoreEnd) {
          loadMoreEnd();
        }
      }
    } else {
      // Later refreshes keep the current filter and reload from page 1.
      mCurPage = 1;
      getDataList();
    }
  }

  private void getDataList() {
    mApi.getTeamEvaluation(MyApplication.getInstance().getUserId_2(),
        mTeamId, mCurPage, mEvaluationType)
        .compose(RxUtils.commonSettingA(this, this, true))
        .filter(ServiceErrorHandler::handlerCode)
        .filter(dataBean -> ServiceErrorHandler.handlerEmptyList(dataBean.getEvaluateList()))
        .subscribe(new BaseObserver<TeamEvaluationBean>(this) {
          @Override
          protected void onNextX(TeamEvaluationBean dataBean) {
            mIsFirstLoadSucceed = true;

            // parse is called on the bean before its list reaches the adapter.
            dataBean.parse();
            if (mCurPage == 1) {
              updateInfo(dataBean);
              mAdapter.replaceData(dataBean.getEvaluateList());
              // After a replace the view jumps to the top, so switching the filter does not leave
              // the new list scrolled partway down.
              mRecyclerView.scrollToPosition(0);
            } else {
              mAdapter.addData(dataBean.getEvaluateList());
            }
            // A nextPage of 0 means no further page, and loadMoreEnd stops the adapter from asking
            // for more.
            if (dataBean.getNextPage() == 0) {
              mAdapter.loadMoreEnd();
              mIsLoadMoreEnd = true;
            }
          }

          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            mIsFirstLoadSucceed = true;
            // Only later pages are rolled back; a failed page 1 stays at 1, so the next refresh or
            // filter change asks for page 1 again.
            if (mCurPage != 1) {
              mCurPage--;
            }
          }
        });
  }

  private void updateInfo(TeamEvaluationBean dataBean) {
    // The ratio is multiplied by 100 and formatted with the pattern "0.00", so 0.9567 shows as
    // "95.67%".
    mPositiveRatioTv.setText(NumberUtils.numberFormat("0.00", dataBean.getGoodEvaluateRatio() * 100) + "%");
    mEvaluationCountTv.setText(dataBean.getTotalEvaluateTimes() + "");
    // Each filter button shows its label followed by the count for that type.
    mPositiveRb.setText("好评 " + dataBean.getGoodEvaluateTimes());
    mMediumRb.setText("中评 " + dataBean.getMiddleEvaluateTimes());
    mNegativeRb.setText("差评 " + dataBean.getBadEvaluateTimes());
  }

}
