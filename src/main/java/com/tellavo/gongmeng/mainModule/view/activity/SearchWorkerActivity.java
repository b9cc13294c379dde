/*
 * Shows search results as either workers or teams, chosen by a two-button radio group, in one
 * RecyclerView with pull-to-refresh and paged load-more. Search criteria come from the launching
 * intent or from HomeSearchProfessionActivity's result, and a selected profession takes precedence
 * over free text. Each refresh resets mCurPage to 1 and calls getWorkers or getTeams according to
 * mSearchType; load-more increments the page, and a failed later page decrements it again. Both
 * adapters share the RecyclerView and the page counter, and a first-page result sets its own
 * adapter on the view. Tabs are disabled during each request, and an animated indicator slides
 * beneath the checked tab.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerListBean;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.marketModule.view.adapter.TeamListAdapter;
import com.tellavo.gongmeng.marketModule.view.adapter.WorkerListAdapter;
import com.tellavo.gongmeng.orderModule.view.activity.TeamInfoActivity;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchWorkerActivity extends BaseRefreshActivity {
  /**
   * Tab index the indicator rests under (0 workers, 1 teams); it changes only when an indicator
   * animation ends.
   */
  int mLastIndicatorPos = 0;
  ValueAnimator mIndicatorAnimator;
  /**
   * Width in px of one tab slot, computed in initData; the indicator moves this far per tab.
   */
  int mIndicatorWidth;
  /**
   * Scroll offset in px that places the indicator under the first tab.
   */
  int mInitScroll;
  /**
   * One-based page number shared by both lists; onRefresh resets it and load-more advances it.
   */
  int mCurPage;

  private static final int TYPE_WORKER = 1001;
  private static final int TYPE_TEAM = 1002;

  String mInputSearchText;
  /**
   * Loaded lazily from preferences in getWorkers and reused afterwards; only the worker search
   * sends it.
   */
  String mProvinceCode;
  int mSearchType = TYPE_WORKER;
  /**
   * When non-null, its workerTypeId is sent instead of the search text.
   */
  ProfessionListBean.ListBean.WorkerTypeListBean mProfessionBean;

  MarketApi mMarketApi;
  WorkerListAdapter mWorkerAdapter;
  TeamListAdapter mTeamListAdapter;

  @BindView(R.id.search_tv)
  TextView mSearchTv;
  @BindView(R.id.radio_group)
  RadioGroup mRadioGroup;
  @BindView(R.id.worker_rb)
  RadioButton mWorkerRb;
  @BindView(R.id.team_rb)
  RadioButton mTeamRb;
  @BindView(R.id.label_shadow_view)
  ShadowView mShadowView;
  @BindView(R.id.indicator_layout)
  LinearLayout mIndicatorLayout;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_search_worker;
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    mProfessionBean = (ProfessionListBean.ListBean.WorkerTypeListBean) intent.getSerializableExtra("selectProfession");
    mInputSearchText = intent.getStringExtra("searchText");
    if (mProfessionBean != null) {
      mSearchTv.setText(mProfessionBean.getProjectType() + " - " + mProfessionBean.getWorkerType());
    } else {
      mSearchTv.setText(mInputSearchText);
    }
    mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);

    Paint paint = new Paint();
    paint.setTextSize(DisplayUtil.sp2px(14));
    // Slot width is the label text measured at 14sp, plus 32dp, plus 2px. For example, text
    // measuring 126px with 32dp = 96px gives 126 + 96 + 2 = 224.
    mIndicatorWidth = (int) (paint.measureText("找工人") + DisplayUtil.dip2px(32)) + 2;
    // Half the slot minus 7dp; with width 224 and 7dp = 21px this is 112 - 21 = 91. scrollTo(-91)
    // shifts the layout's content 91px to the right.
    mInitScroll = mIndicatorWidth / 2 - (int) DisplayUtil.dip2px(7);
    mIndicatorLayout.scrollTo(-mInitScroll, 0);

    mWorkerAdapter = new WorkerListAdapter(new ArrayList<>());
    mWorkerAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent i = new Intent(mContext, WorkerInfoActivity.class);
      i.putExtra("workerId", mWorkerAdapter.getItem(position).getUserId());
      startActivity(i);
    });
    mWorkerAdapter.setEnableLoadMore(true);
    // The page is incremented before fetching; the onError handlers decrement it on failure so a
    // retry requests the same page.
    mWorkerAdapter.setOnLoadMoreListener(() -> {
      mCurPage++;
      getWorkers();
    }, mRecyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(mWorkerAdapter);

    mTeamListAdapter = new TeamListAdapter(new ArrayList<>());
    mTeamListAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent i = new Intent(mContext, TeamInfoActivity.class);
      i.putExtra("teamInfo", mTeamListAdapter.getItem(position));
      startActivity(i);
    });
    mTeamListAdapter.setEnableLoadMore(true);
    mTeamListAdapter.setOnLoadMoreListener(() -> {
      mCurPage++;
      getTeams();
    }, mRecyclerView);

    // mSearchType is set before autoRefresh so the resulting onRefresh fetches the newly chosen
    // list.
    mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.worker_rb:
          mSearchType = TYPE_WORKER;
          scrollIndicator(0);
          break;
        case R.id.team_rb:
          mSearchType = TYPE_TEAM;
          scrollIndicator(1);
          break;
      }
      mRefreshLayout.autoRefresh(0, 150, 2);
    });
    initRefreshView(mRefreshLayout);
    // This first auto refresh triggers the initial worker load, because mSearchType starts as
    // TYPE_WORKER.
    mRefreshLayout.autoRefresh(0, 150, 2);

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The shadow appears only while the list is scrolled away from its top, when
        // canScrollVertically(-1) is true.
        mShadowView.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
      }
    });
  }

  @Override
  protected void onRefresh() {
    mCurPage = 1;
    if (mSearchType == TYPE_WORKER) {
      getWorkers();
    } else if (mSearchType == TYPE_TEAM) {
      getTeams();
    }
  }

  private void getWorkers() {
    // Tabs stay disabled while the request runs, so the search type cannot change before its
    // result arrives.
    setLabelEnabled(false);
    Map<String, String> param = new HashMap<>();
    param.put("userId", MyApplication.getInstance().getUserId_2());
    param.put("page", mCurPage + "");
    // Preferences are read only while no province code is cached; team searches never send it.
    if (TextUtils.isEmpty(mProvinceCode)) {
      mProvinceCode = SharedPreferencesManager.getInstance()
              .read("provinceCode");
    }
    if (!TextUtils.isEmpty(mProvinceCode)) {
      param.put("provinceCode", mProvinceCode);
    }
    // 如果有选择职业，就按职业id来搜
    if (mProfessionBean != null) {
      param.put("workerTypeId", mProfessionBean.getWorkerTypeId());
    } else if (!TextUtils.isEmpty(mSearchTv.getText().toString())) {
      param.put("workType", mSearchTv.getText().toString());
    }
    // The filters drop responses rejected by handlerCode or handlerEmptyList, so onNextX runs only
    // for those both accept.
    mMarketApi.getWorkerList(param)
            .compose(RxUtils.commonSettingA(this, this, false))
            .filter(ServiceErrorHandler::handlerCode)
            .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getWorkers()))
            .subscribe(new BaseObserver<WorkerListBean>(this) {
              @Override
              protected void onNextX(WorkerListBean bean) {
                mWorkerAdapter.loadMoreComplete();
                bean.parser();
                // Page 1 replaces the data, and the gray header is added only if the adapter has
                // none yet, so refreshes don't stack headers.
                if (mCurPage == 1) {
                  if (mWorkerAdapter.getHeaderLayoutCount() == 0) {
                    mWorkerAdapter.addHeaderView(LayoutInflater.from(mContext)
                            .inflate(R.layout.view_header_gary, null));
                  }
                  mWorkerAdapter.replaceData(bean.getWorkers());
                } else {
                  mWorkerAdapter.addData(bean.getWorkers());
                }
                // Paging stops once loaded rows reach the total. For example, with total 25 and 10
                // rows per page, the sizes go 10, 20, 25, and the end is reached after page 3.
                if (mWorkerAdapter.getData().size() >= bean.getTotal()) {
                  mWorkerAdapter.loadMoreEnd();
                }
                // Setting the adapter again makes the worker list active if the team adapter was
                // showing, then jumps to the top.
                if (mCurPage == 1) {
                  mRecyclerView.setAdapter(mWorkerAdapter);
                  mRecyclerView.scrollToPosition(0);
                }
                setLabelEnabled(true);
              }

              @Override
              public void onError(Throwable e) {
                if (mWorkerAdapter.isLoading()) {
                  mWorkerAdapter.loadMoreFail();
                }
                // firstPage is captured before the decrement, because after a failed page 2
                // mCurPage would read 1.
                boolean firstPage = mCurPage == 1;
                if (mCurPage != 1) {
                  mCurPage--;
                }
                // Code 65538 is handled here without calling super. On page 1 it stops the refresh
                // and shows an empty search view; on later pages nothing else happens. Other
                // errors go to the base observer.
                if (e instanceof ServiceException && ((ServiceException) e).getCode() == 65538) {
                  if (firstPage) {
                    mRefreshLayout.finishRefresh();
                    mWorkerAdapter.getData().clear();
                    mWorkerAdapter.notifyDataSetChanged();
                    mWorkerAdapter.setEmptyView(R.layout.view_no_data_search, mRecyclerView);
                    mRecyclerView.setAdapter(mWorkerAdapter);
                  }
                } else {
                  super.onError(e);
                }
                setLabelEnabled(true);
              }
            });
  }

  /**
   * Enabling is posted 150 ms later, matching the indicator animation length; disabling takes
   * effect at once.
   */
  private void setLabelEnabled(boolean enabled) {
    if (enabled) {
      mRadioGroup.postDelayed(() -> {
        mWorkerRb.setEnabled(true);
        mTeamRb.setEnabled(true);
      }, 150);
    } else {
      mWorkerRb.setEnabled(false);
      mTeamRb.setEnabled(false);
    }
  }

  /**
   * Mirrors getWorkers without the province filter. It detects the last page from the server's
   * page count rather than from the row total.
   */
  private void getTeams() {
    setLabelEnabled(false);
    Map<String, String> param = new HashMap<>();
    param.put("userId", MyApplication.getInstance().getUserId_2());
    param.put("page", mCurPage + "");
    if (mProfessionBean != null) {
      param.put("workerTypeId", mProfessionBean.getWorkerTypeId());
    } else if (!TextUtils.isEmpty(mSearchTv.getText().toString())) {
      param.put("workType", mSearchTv.getText().toString());
    }
    mMarketApi.getTeamList(param)
            .compose(RxUtils.commonSettingA(this, this, false))
            .filter(ServiceErrorHandler::handlerCode)
            .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData().getRows()))
            .subscribe(new BaseObserver<TeamWorkerListBean>(this) {
              @Override
              protected void onNextX(TeamWorkerListBean bean) {
                mTeamListAdapter.loadMoreComplete();
                if (mCurPage == 1) {
                  if (mTeamListAdapter.getHeaderLayoutCount() == 0) {
                    mTeamListAdapter.addHeaderView(LayoutInflater.from(mContext)
                            .inflate(R.layout.view_header_gary, null));
                  }
                  mRecyclerView.scrollToPosition(0);
                  mTeamListAdapter.replaceData(bean.getData().getRows());
                } else {
                  mTeamListAdapter.addData(bean.getData().getRows());
                }
                // End-of-list uses equality with pageCount; for example, with pageCount 3,
                // loadMoreEnd runs after page 3 loads.
                if (mCurPage == bean.getData().getPageCount()) {
                  mTeamListAdapter.loadMoreEnd();
                }
                if (mCurPage == 1) {
                  mRecyclerView.setAdapter(mTeamListAdapter);
                }
                setLabelEnabled(true);
              }

              @Override
              public void onError(Throwable e) {
                // Unlike the worker path, the base observer handles every error first, including
                // code 65538.
                super.onError(e);
                if (mTeamListAdapter.isLoading()) {
                  mTeamListAdapter.loadMoreFail();
                }
                // A failed later page only rolls the page back; the empty view is shown only for
                // code 65538 on page 1.
                if (mCurPage != 1) {
                  mCurPage--;
                } else if (e instanceof ServiceException && ((ServiceException) e).getCode() == 65538) {
                  mTeamListAdapter.getData().clear();
                  mTeamListAdapter.notifyDataSetChanged();
                  mTeamListAdapter.setEmptyView(R.layout.view_no_data_search, mRecyclerView);
                  mRecyclerView.setAdapter(mTeamListAdapter);
                }
                setLabelEnabled(true);
              }
            });
  }

  private void scrollIndicator(final int curPos) {
    if (mIndicatorAnimator != null) {
      // Ending a running animation jumps it to its final value and fires its end listener, which
      // settles mLastIndicatorPos before the new move is computed.
      mIndicatorAnimator.end();
    }
    if (mLastIndicatorPos == curPos) {
      return;
    }
    // Animates the distance |last - cur| × width. From tab 0 to tab 1 with width 224 and
    // mInitScroll 91, it animates 0..224, so the scroll goes from -91 to -315.
    ValueAnimator va = ValueAnimator.ofInt(0, Math.abs(mLastIndicatorPos - curPos) * mIndicatorWidth);
    va.setDuration(150);
    final int currentScroll = mLastIndicatorPos * mIndicatorWidth + mInitScroll;
    va.addUpdateListener(animation -> {
      // Moving to a higher index adds the animated value to the scroll offset; moving lower
      // subtracts it.
      if (curPos > mLastIndicatorPos) {
        mIndicatorLayout.scrollTo(-(currentScroll + (int) animation.getAnimatedValue()), 0);
      } else {
        mIndicatorLayout.scrollTo(-(currentScroll - (int) animation.getAnimatedValue()), 0);
      }
    });
    va.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The update listener above compares against this start position, so it must change only
        // after the animation finishes.
        mLastIndicatorPos = curPos;
      }
    });
    mIndicatorAnimator = va;
    va.start();
  }

  @OnClick({R.id.search_layout, R.id.back_iv, R.id.search_tv, R.id.clear_iv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.search_layout:
      case R.id.search_tv:
        Intent intent = new Intent(mContext, HomeSearchProfessionActivity.class);
        intent.putExtra("searchText", mInputSearchText);
        intent.putExtra("isEdit", true);
        startActivityForResult(intent, 1001);
        break;
      case R.id.clear_iv:
        intent = new Intent(mContext, HomeSearchProfessionActivity.class);
        intent.putExtra("searchText", "");
        intent.putExtra("isEdit", true);
        startActivityForResult(intent, 1001);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == 1001) {
        mProfessionBean = (ProfessionListBean.ListBean.WorkerTypeListBean) data.getSerializableExtra("selectProfession");
        mInputSearchText = data.getStringExtra("searchText");
        if (mProfessionBean != null) {
          mSearchTv.setText(mProfessionBean.getProjectType() + " - " + mProfessionBean.getWorkerType());
        } else {
          mSearchTv.setText(mInputSearchText);
        }
        mRefreshLayout.autoRefresh(0, 150, 2);
      }
    }
  }
}
