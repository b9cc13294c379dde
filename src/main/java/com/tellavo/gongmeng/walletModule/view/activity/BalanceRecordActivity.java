/*
 * Shows the user's balance records page by page, grouped under month headers, with a floating
 * month bar, a month picker and a type filter. getList sends userId, page and the optional time
 * and state filters to the wallet API. parseBean then turns the month-keyed JSON object into one
 * header item per new month, followed by that month's records. Page 1 replaces the adapter data
 * and later pages append to it. Load-more, refresh and both dialogs share mCurPage, mSelectTime
 * and mSelectType, setting or resetting them before a request. The first request comes from
 * onFirstLoad, and mIsFirstLoad makes the next onRefresh finish the refresh instead of requesting
 * again.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.FiltrateBalanceRecordDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectMonthDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.walletModule.model.BalanceRecordBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.adapter.BalanceRecordAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceRecordActivity extends BaseRefreshActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.filtrate_tv)
    TextView mFiltrateTv;
    @BindView(R.id.filtrate_state_cb)
    CheckBox mFiltrateCb;
    @BindView(R.id.select_month_layout)
    LinearLayout mSelectMonthLayout;
    @BindView(R.id.month_tv)
    TextView mMonthTv;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;

    WalletApi mApi;
    BalanceRecordAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    SelectMonthDialog mSelectMonthDialog;
    FiltrateBalanceRecordDialog mFiltrateDialog;

    /**
     * One-based page number sent as "page". Load-more raises it before requesting, and onError
     * lowers it again for pages above 1, so a failed page is asked for again next time.
     */
    int mCurPage = 1;
    /**
     * When null or empty, no "time" parameter is sent; a change of the type filter clears it.
     */
    String mSelectTime;//筛选的时间，格式：yyyy/MM
    /**
     * Sent as "state" only when nonzero.
     */
    int mSelectType;//筛选类型，0为全部

    int mMonthItemH = DisplayUtil.dip2px(56);//日期分组的item的高度，滚动悬浮加载月份的时候，有一点儿偏移，需要根据分组item的高度对月份高度进行校正，使得偏移更准确
    /**
     * Set by onFirstLoad and consumed by the next onRefresh call.
     */
    boolean mIsFirstLoad;
    /**
     * Also set on error, so in practice it marks that the first request has finished.
     */
    boolean mIsFirstLoadSucceed = false;//首次刷新是否请求成功
    boolean mIsLoadMoreEnd = false;//是否已经到达最底部

    @Override
    protected int getContentViewId() {
        return R.layout.activity_balance_record;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(WalletApi.class);

        mAdapter = new BalanceRecordAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        //加载更多监听
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getList();
        }, mRecyclerView);

        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no items there is no month to float.
                if (Tools.listIsEmpty(mAdapter.getData())) return;

                //悬浮日期处理
                int i = mLayoutManager.findFirstVisibleItemPosition();
                // When the item after the first visible one has type 1001 and its top is inside
                // the bar height, the bar is pushed up by the overlap. For example, with
                // mMonthItemH at 168px and that item's top at 100px, the bar scrolls to 68px and
                // shows the first visible item's month. Otherwise the bar is reset to 0 only if it
                // was shifted, so most scroll events change nothing.
                if (mAdapter.getItem(i + 1).getItemType() == 1001) {
                    if (mRecyclerView.findViewHolderForAdapterPosition(i + 1).itemView.getTop() < mMonthItemH) {
                        mSelectMonthLayout.scrollTo(0, mMonthItemH - mRecyclerView.findViewHolderForAdapterPosition(i + 1).itemView.getTop());
                        mMonthTv.setText(mAdapter.getItem(i).getMonth());
                    }
                } else {
                    if (mSelectMonthLayout.getScrollY() != 0) {
                        mSelectMonthLayout.scrollTo(0, 0);
                        mMonthTv.setText(mAdapter.getItem(i).getMonth());
                    }
                }
            }
        });

        // The picked date is shown in one format and stored as yyyy/MM for the request, then a
        // refresh reloads from page 1 with that month filter.
        mSelectMonthDialog = new SelectMonthDialog(mContext, date -> {
            mMonthTv.setText(DateUtils.parse("yyyy年MM月", date));
            mSelectTime = DateUtils.parse("yyyy/MM", date);
            mRefreshLayout.autoRefresh(0, 150, 2);
        });

        mFiltrateDialog = new FiltrateBalanceRecordDialog(mContext, (text, type) -> {
            mFiltrateTv.setText(text);
            mFiltrateCb.setChecked(false);
            // Type 0 (all) gets the plain style, and any other type gets the bold style that marks
            // an active filter.
            setTvStyle(mFiltrateTv, type == 0 ? 0 : 2);
            // Picking the same type again only restores the style and checkbox. A new type clears
            // the month filter, hides the floating bar and reloads.
            if (mSelectType != type) {
                mSelectType = type;
                mSelectTime = "";
                mMonthTv.setText("");
                mSelectMonthLayout.setVisibility(View.GONE);
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_common);
        //自动刷新加载数据
        mRefreshLayout.autoRefresh(0, 150, 2);
        onFirstLoad();
    }

    @OnClick({R.id.back_iv, R.id.filtrate_layout, R.id.select_month_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.filtrate_layout:
                // Highlight style and checked box while the dropdown is open; the dialog callback
                // resets both.
                setTvStyle(mFiltrateTv, 1);
                mFiltrateCb.setChecked(true);
                mFiltrateDialog.showAsDropDown(mTitleLayout);
                break;
            case R.id.select_month_layout:
                mSelectMonthDialog.show();
                break;
        }
    }

    public void onFirstLoad() {
        mIsFirstLoad = true;
        // Reset so that onRefresh waits for this request's outcome instead of a stale one.
        mIsFirstLoadSucceed = false;
        mCurPage = 1;
        getList();
    }

    @Override
    protected void onRefresh() {
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            // If the first request has not finished yet, the refresh is not closed here.
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) loadMoreEnd();
            }
        } else {
            // Any later pull or auto refresh reloads from page 1 with the current filters.
            mCurPage = 1;
            getList();
        }
    }

    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", mCurPage + "");
        if (!TextUtils.isEmpty(mSelectTime))
            map.put("time", mSelectTime);
        if (mSelectType != 0)
            map.put("state", mSelectType + "");

        // Responses rejected by ServiceErrorHandler.handlerCode are dropped before the empty-data
        // check.
        mApi.getBalanceDetail(map)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> {//处理空数据
                    // rows is a JSON object keyed by month. A null value, JSON null or an object
                    // with no keys throws ServiceException 65538. The exception reaches onError,
                    // which rolls back the page.
                    if (bean.getData().getRows() == null || bean.getData().getRows().isJsonNull()
                            || bean.getData().getRows().keySet().isEmpty()) {
                        throw new ServiceException(65538, "返回数据为空");
                    }
                    return true;
                })
                .subscribe(new BaseObserver<BalanceRecordBean>(this) {
                    @Override
                    protected void onNextX(BalanceRecordBean bean) {
                        mIsFirstLoadSucceed = true;
                        parseBean(bean.getData().getRows());
                        // Reaching the last page stops load-more; for example, current 3 with
                        // pageCount 3 ends it.
                        if (bean.getData().getCurrent() >= bean.getData().getPageCount()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;
                        // Page 1 is never decremented, so the page number stays at least 1.
                        if (mCurPage != 1) mCurPage--;
                    }
                });
    }

    //解析bean
    private void parseBean(JsonObject rows) {
        // On page 1 the old items are cleared first, so the duplicate-month check below sees only
        // items from this response.
        if (mCurPage == 1) mAdapter.getData().clear();
        List<BalanceRecordBean.DataBean.RecordBean> fullList = new ArrayList<>();
        List<BalanceRecordBean.DataBean.RecordBean> recordList;
        boolean has;
        Gson gson = new Gson();
        // A header item built from the month key is added only when no adapter item already has
        // that month. A month continued from an earlier page therefore gets its records appended
        // without a second header.
        for (String key : rows.keySet()) {
            has = false;
            for (BalanceRecordBean.DataBean.RecordBean source : mAdapter.getData()) {
                if (key.equals(source.getMonth())) {
                    has = true;
                    break;
                }
            }
            if (!has)
                fullList.add(new BalanceRecordBean.DataBean.RecordBean(key));
            // Each month key maps to a JSON array that Gson turns into record items.
            recordList = gson.fromJson(rows.getAsJsonArray(key), new TypeToken<List<BalanceRecordBean.DataBean.RecordBean>>() {
            }.getType());
            fullList.addAll(recordList);
        }
        // On page 1 the adapter was cleared, so the first key always got a header. fullList.get(0)
        // is therefore that header, and its month starts the floating bar.
        if (mCurPage == 1) {
            mAdapter.replaceData(fullList);
            mMonthTv.setText(fullList.get(0).getMonth());
            mSelectMonthLayout.setVisibility(View.VISIBLE);
            mRecyclerView.scrollToPosition(0);
        } else {
            mAdapter.addData(fullList);
        }
    }


    /**
     * Style 0 is plain grey, 1 is orange while the filter is open, and 2 is bold dark for an
     * active filter; any other value leaves the text unchanged.
     */
    private void setTvStyle(TextView textView, int type) {
        switch (type) {
            case 0:
                textView.setTextColor(0xff66615e);
                textView.getPaint().setFakeBoldText(false);
                break;
            case 1:
                textView.setTextColor(0xffff5e09);
                textView.getPaint().setFakeBoldText(false);
                break;
            case 2:
                textView.setTextColor(0xff33302f);
                textView.getPaint().setFakeBoldText(true);
                break;
        }


    }
}
