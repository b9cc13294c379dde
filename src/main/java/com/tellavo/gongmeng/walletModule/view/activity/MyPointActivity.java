/*
 * Shows the user's point balance and a paged, month-grouped list of point records, filtered by the
 * selected tab (sent as the state parameter) and by an optional month chosen in a dialog. initData
 * loads the balance once, starts the refresh animation, and sends page 1 through onFirstLoad;
 * onRefresh then skips its own request for that first pull. getList builds the query from the
 * current page, type and month, and drops any reply whose request parameters no longer match the
 * current ones. parseBean flattens the month-keyed JSON into header rows plus records, and a
 * scroll listener keeps a pinned month header in step with the list.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SelectMonthDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.walletModule.model.MyPointBean;
import com.tellavo.gongmeng.walletModule.model.PointRecordBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.adapter.PointRecordAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPointActivity extends BaseRefreshActivity {
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.point_tv)
    TextView mPointTv;

    @BindView(R.id.today_point_layout)
    LinearLayout mTodayPointLayout;
    @BindView(R.id.today_point_tv)
    TextView mTodayPointTv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.select_month_layout)
    LinearLayout mSelectMonthLayout;
    @BindView(R.id.month_tv)
    TextView mMonthTv;

    PointRecordAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    WalletApi mApi;
    SelectMonthDialog mSelectMonthDialog;

    /**
     * mIsFirstLoad marks the request started by onFirstLoad, so the refresh that runs alongside it
     * does not send a duplicate; mIsFirstLoadSucceed is set once that request either returns data
     * or fails.
     */
    boolean mIsFirstLoad;
    boolean mIsFirstLoadSucceed = false;
    /**
     * Set when a page reports that it is the last, and applied again by the first-load branch of
     * onRefresh.
     */
    boolean mIsLoadMoreEnd = false;

    /**
     * Page number sent to the server, starting at 1; load-more increments it before calling
     * getList, and onError rolls it back.
     */
    int mCurPage;
    /**
     * Empty means no month filter; otherwise it holds the text from the yyyy/MM pattern, sent as
     * the time parameter.
     */
    String mSelectTime;
    /**
     * Position of the selected tab; position 0 sends no state parameter.
     */
    int mSelectType;
    int mMonthItemH = DisplayUtil.dip2px(56);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_point;
    }

    @Override
    protected void initData() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleLayout.getLayoutParams();
        // Pushes the title down by the status bar height that DisplayUtil.getStatusHeight returns.
        layoutParams.topMargin = DisplayUtil.getStatusHeight(mContext);
        mTitleLayout.setLayoutParams(layoutParams);

        mApi = RetrofitHelper.getClient().create(WalletApi.class);

        mAdapter = new PointRecordAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // Load-more asks for the next page; a failure in getList moves mCurPage back, so the same
        // page is requested again.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getList();
        }, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no rows there is no pinned header to track.
                if (Tools.listIsEmpty(mAdapter.getData())) {
                    return;
                }
                // Push the pinned month header up when the next month's header reaches it
                int firstPos = mLayoutManager.findFirstVisibleItemPosition();
                // When the row after the first visible one has item type 1001 and its top is
                // within mMonthItemH of the list top, the pinned layout scrolls up by the overlap;
                // for example, with mMonthItemH at 168 px and that row's top at 100, it scrolls by
                // 68 px and shows the first visible row's month.
                if (mAdapter.getItem(firstPos + 1).getItemType() == 1001) {
                    int firstTop = mRecyclerView.findViewHolderForAdapterPosition(firstPos + 1).itemView.getTop();
                    if (firstTop < mMonthItemH) {
                        mSelectMonthLayout.scrollTo(0, mMonthItemH - firstTop);
                        mMonthTv.setText(mAdapter.getItem(firstPos).getMonth());
                    }
                } else {
                    // Otherwise the pinned layout is reset once and its month text refreshed, and
                    // the getScrollY check keeps this from repeating on every scroll event.
                    if (mSelectMonthLayout.getScrollY() != 0) {
                        mSelectMonthLayout.scrollTo(0, 0);
                        mMonthTv.setText(mAdapter.getItem(firstPos).getMonth());
                    }
                }
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs clears the month filter and hides the pinned header until
                // parseBean receives page 1 for the new tab.
                mSelectType = tab.getPosition();
                mSelectTime = "";
                mMonthTv.setText("");
                mSelectMonthLayout.setVisibility(View.GONE);
                // Once the first refresh has passed, mIsFirstLoad is false, so the onRefresh this
                // triggers reloads page 1.
                mRefreshLayout.autoRefresh(0, 150, 2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A chosen month is shown with the year-month display pattern, stored with the yyyy/MM
        // pattern for the request, and then the list reloads from page 1.
        mSelectMonthDialog = new SelectMonthDialog(mContext, time -> {
            mMonthTv.setText(DateUtils.parse("yyyy年MM月", time));
            mSelectTime = DateUtils.parse("yyyy/MM", time);
            mRefreshLayout.autoRefresh(0, 150, 2);
        });

        mApi.getMyPointHome(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<MyPointBean>(this) {
                    @Override
                    protected void onNextX(MyPointBean response) {
                        // Concatenating with an empty string passes text; an int on its own would
                        // pick the resource-id overload of setText.
                        mPointTv.setText("" + response.getData().getRemainPoint());
                        // The row for today's gain appears only when the value is positive.
                        mTodayPointLayout.setVisibility(response.getData().getTodayPoint() > 0 ? View.VISIBLE : View.GONE);
                        mTodayPointTv.setText("+" + response.getData().getTodayPoint());
                    }
                });

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_common);
        // Starts the refresh animation; the onRefresh it causes sees mIsFirstLoad and sends
        // nothing, because onFirstLoad below has already sent page 1.
        mRefreshLayout.autoRefresh(0, 150, 2);

        onFirstLoad();
    }

    @OnClick({R.id.back_iv, R.id.select_month_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_month_layout:
                mSelectMonthDialog.show();
                break;
        }
    }

    /**
     * Resets paging to page 1 and sends the request directly, flagging it so the pending auto
     * refresh does not repeat it.
     */
    public void onFirstLoad() {
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;
        mCurPage = 1;
        getList();
    }

    @Override
    protected void onRefresh() {
        // On the first pull after onFirstLoad, if that request has already finished, this closes
        // the refresh and applies a reached end of list again; no second request is sent either
        // way.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) {
                    loadMoreEnd();
                }
            }
        } else {
            // Later pulls restart from page 1.
            mCurPage = 1;
            getList();
        }
    }

    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", "" + mCurPage);
        if (!TextUtils.isEmpty(mSelectTime)) {
            map.put("time", mSelectTime);
        }
        if (mSelectType != 0) {
            map.put("state", "" + mSelectType);
        }
        // These copies of the request's parameters are compared in onNextX and onError to spot a
        // reply that arrives after the tab, month or page has changed.
        final int page = mCurPage;
        final int selectType = mSelectType;
        final String selectTime = mSelectTime;
        mApi.getPointDetail(map)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(response -> {
                    if (response.getData().getRows() == null || response.getData().getRows().isJsonNull() || response.getData().getRows().keySet().isEmpty()) {
                        throw new ServiceException(65538, "返回数据为空");
                    }
                    return true;
                })
                .subscribe(new BaseObserver<PointRecordBean>(this) {
                    @Override
                    protected void onNextX(PointRecordBean response) {
                        // A stale reply, such as page 1 of tab 0 arriving after the user switched
                        // to tab 1, is ignored.
                        if (page != mCurPage || selectType != mSelectType || !TextUtils.equals(selectTime, mSelectTime)) return;
                        mIsFirstLoadSucceed = true;
                        parseBean(response.getData().getRows());
                        // The last page is reached when current is at or past pageCount, for
                        // example current 3 of 3; load-more is switched off and the flag is kept
                        // for onRefresh.
                        if (response.getData().getCurrent() >= response.getData().getPageCount()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mIsFirstLoadSucceed = true;
                        // Only a failed page after the first that is still the current request
                        // rolls the page back, so a failed page 3 sets mCurPage to 2 and the next
                        // load-more retries page 3; page 1 is never decremented.
                        if (page != 1 && page == mCurPage && selectType == mSelectType && TextUtils.equals(selectTime, mSelectTime)) {
                            mCurPage--;
                        }
                    }
                });
    }

    private void parseBean(JsonObject jsonObject) {
        // Page 1 replaces everything, so the old rows are cleared first, which also gives every
        // month on page 1 a header below.
        if (mCurPage == 1) {
            mAdapter.getData().clear();
        }
        List<PointRecordBean.DataBean.RecordBean> list = new ArrayList<>();
        Gson gson = new Gson();
        for (String key : jsonObject.keySet()) {
            // Add a month header only if that month is not already shown
            boolean isHas = false;
            // Only rows already in the adapter are checked, so a month that carries over from the
            // previous page gets no second header.
            for (PointRecordBean.DataBean.RecordBean bean : mAdapter.getData()) {
                if (key.equals(bean.getMonth())) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                list.add(new PointRecordBean.DataBean.RecordBean(key));
            }
            List<PointRecordBean.DataBean.RecordBean> data = gson.fromJson(jsonObject.getAsJsonArray(key), new TypeToken<List<PointRecordBean.DataBean.RecordBean>>() {
            }.getType());
            list.addAll(data);
        }
        // On page 1 the list is not empty, because the filter in getList guarantees at least one
        // key and each key adds a header, so get(0) is the first header.
        if (mCurPage == 1) {
            mAdapter.replaceData(list);
            mMonthTv.setText(list.get(0).getMonth());
            mSelectMonthLayout.setVisibility(View.VISIBLE);
            // Scrolling to the top makes the pinned header text set just above match the first
            // visible row.
            mRecyclerView.scrollToPosition(0);
        } else {
            mAdapter.addData(list);
        }
    }
}
