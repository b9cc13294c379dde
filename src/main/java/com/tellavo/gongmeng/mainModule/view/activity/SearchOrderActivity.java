/*
 * Searches market orders by a chosen profession or by free text and shows them as a paged list
 * under a pull-to-refresh layout. Each filter change restarts loading through the refresh layout's
 * autoRefresh: switching the worker/team tab, picking a sort, or returning from
 * HomeSearchProfessionActivity. onRefresh resets to page 1, and load-more moves to the next page.
 * getOrders builds each request from the fields these paths share, then replaces or extends the
 * list. The tabs stay disabled while a request runs, and an indicator slides between them.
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
import android.view.View;
import android.widget.CheckBox;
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
import com.tellavo.gongmeng.common.dialog.common.SingleChoicePopupView;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.MarketOrderWorkerBean;
import com.tellavo.gongmeng.marketModule.view.adapter.OrderAdapter;
import com.tellavo.gongmeng.orderModule.view.activity.MarketOrderDetailsWorkerActivity;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表搜索
 */
public class SearchOrderActivity extends BaseRefreshActivity {
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.sort_state_cb)
    CheckBox mSortStateCb;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.worker_rb)
    RadioButton mWorkerRb;
    @BindView(R.id.team_rb)
    RadioButton mTeamRb;
    @BindView(R.id.indicator_layout)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.shadow_view)
    ShadowView mShadowView;

    OrderAdapter mAdapter;
    SingleChoicePopupView mSortPopupView;
    ArrayList<String> mSortList;
    /**
     * Set when the search is a picked profession; when it is null, the free text in
     * mInputSearchText drives the search.
     */
    ProfessionListBean.ListBean.WorkerTypeListBean mProfessionBean;
    MarketApi mMarketApi;

    /**
     * Page of the last request, starting at 1; load-more increments it and a failed load-more
     * rolls it back.
     */
    int mCurPage;
    /**
     * Sent as orderType: "2" for the worker tab, "3" for the team tab.
     */
    String mOrderType;
    String mProvinceCode;
    String mInputSearchText;
    /**
     * Index into mSortList; 0 is the default order and sends no sort parameter.
     */
    int mSortPosition;
    /**
     * Width of one tab in pixels, which is how far the indicator moves per tab. mLastIndicatorPos
     * is the tab the indicator rests on, and mInitScroll is the offset that centres it under the
     * first tab.
     */
    int mIndicatorWidth;
    int mLastIndicatorPos = 0;
    ValueAnimator mIndicatorAnimator;
    int mInitScroll;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Either extra may be absent; when a profession is present it takes priority for both the
        // label and the request.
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
        // Measures the label text at 14sp, then adds 32dp and 2 pixels to get one tab's width.
        mIndicatorWidth = (int) (paint.measureText("招工人") + DisplayUtil.dip2px(32)) + 2;
        // Half a tab width less 7dp. scrollTo with a negative x shifts the layout's content right
        // by that amount, placing the indicator under the first tab.
        mInitScroll = mIndicatorWidth / 2 - DisplayUtil.dip2px(7);
        mIndicatorLayout.scrollTo(-mInitScroll, 0);

        mAdapter = new OrderAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent detailIntent = new Intent(mContext, MarketOrderDetailsWorkerActivity.class);
            detailIntent.putExtra("orderId", mAdapter.getItem(position).getOrderId());
            startActivity(detailIntent);
        });

        mAdapter.setEnableLoadMore(true);
        // Advances the page before loading; onError steps it back if the request fails.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getOrders();
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mOrderType = "2";
        // A tab switch changes the order type, slides the indicator, and reloads from page 1.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.worker_rb:
                    mOrderType = "2";
                    scrollIndicator(0);
                    break;
                case R.id.team_rb:
                    mOrderType = "3";
                    scrollIndicator(1);
                    break;
            }
            mRefreshLayout.autoRefresh(0, 150, 2);
        });

        mSortList = new ArrayList<>(Arrays.asList("默认排序", "开工日期升序",
                "开工日期降序", "收益升序", "收益降序"));

        // On a pick, the label shows the choice and turns bold only for a non-default sort. It
        // reloads only when the position actually changed, so picking the current sort again sends
        // no request.
        mSortPopupView = new SingleChoicePopupView(mContext, mSortList, position -> {
            mSortTv.setText(mSortList.get(position));
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, position == 0 ? 0 : 2);
            if (mSortPosition != position) {
                mSortPosition = position;
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });
        mSortPopupView.setSelect(0);
        // Closing the popup without a pick also unchecks the arrow and restores the label style
        // from the current selection, undoing the style applied when it opened.
        mSortPopupView.setOnDismissListener(() -> {
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, mSortPopupView.getSelectPos() != 0 ? 2 : 0);
        });

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_market_worker);
        mRefreshLayout.autoRefresh(0, 150, 2);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The shadow shows only while the list can still scroll up, that is, when it is
                // not at its top.
                mShadowView.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Code 0 is the idle style, 1 the style while the sort popup is open, and 2 the bold style for
     * an active non-default sort; any other code changes nothing.
     */
    private void setTvStyle(TextView textView, int code) {
        switch (code) {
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

    @Override
    protected void onRefresh() {
        mCurPage = 1;
        getOrders();
    }

    /**
     * Serves both refresh and load-more; mCurPage decides whether the results replace the list or
     * extend it.
     */
    private void getOrders() {
        // Disables the tabs so the order type cannot change during a request; onNextX and onError
        // re-enable them.
        setLabelEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", mCurPage + "");
        // The province code is read from shared preferences once and then cached in the field; if
        // it is still empty, the request has no province filter.
        if (TextUtils.isEmpty(mProvinceCode)) {
            mProvinceCode = SharedPreferencesManager.getInstance().read("provinceCode");
        }
        if (!TextUtils.isEmpty(mProvinceCode)) {
            map.put("provinceCode", mProvinceCode);
        }
        if (mProfessionBean != null) {
            map.put("projectTypeId", mProfessionBean.getProjectTypeId());
            map.put("workTypeId", mProfessionBean.getWorkerTypeId());
        } else {
            // In this branch the label holds mInputSearchText, so that text is what gets sent.
            if (!TextUtils.isEmpty(mSearchTv.getText().toString())) {
                map.put("workType", mSearchTv.getText().toString());
            }
        }
        // Maps the sort index to one parameter: positions 1 and 2 send timeState 0 and 1,
        // positions 3 and 4 send incomeState 0 and 1, and position 0 sends neither.
        if (mSortPosition > 0) {
            if (mSortPosition <= 2) {
                map.put("timeState", (mSortPosition - 1) + "");
            } else {
                map.put("incomeState", (mSortPosition - 3) + "");
            }
        }
        if (!TextUtils.isEmpty(mOrderType)) {
            map.put("orderType", mOrderType);
        }
        mMarketApi.getOrderList(map)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getOrderArray()))
                .subscribe(new BaseObserver<MarketOrderWorkerBean>(this) {
                    @Override
                    protected void onNextX(MarketOrderWorkerBean bean) {
                        bean.parser();
                        // Page 1 replaces the list and jumps back to the top; later pages append
                        // to it.
                        if (mCurPage == 1) {
                            mAdapter.replaceData(bean.getOrderArray());
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            mAdapter.addData(bean.getOrderArray());
                        }
                        // A nextPage of 0 marks the last page and ends load-more.
                        if (bean.getNextPage() == 0) {
                            loadMoreEnd();
                        }
                        setLabelEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps the page back so the next attempt requests the
                        // same page; page 1 is left as it is.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                        setLabelEnabled(true);
                    }
                });
    }

    private void setLabelEnabled(boolean b) {
        if (b){
            // Re-enabling waits 150 ms, the same duration as the indicator animation.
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
     * Slides the indicator from mLastIndicatorPos to curPos over 150 ms. With tab width w and
     * offset s, going from 0 to 1 animates 0..w added to s, so x moves from -s to -(s+w). Going
     * back starts at s+w and subtracts, ending at -s. mLastIndicatorPos updates only when the
     * animation ends; a running slide is ended first.
     */
    private void scrollIndicator(int curPos) {
        if (mIndicatorAnimator != null) {
            mIndicatorAnimator.end();
        }
        if (mLastIndicatorPos == curPos) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, Math.abs(mLastIndicatorPos - curPos) * mIndicatorWidth);
        valueAnimator.setDuration(150);
        int scrollX = mLastIndicatorPos * mIndicatorWidth + mInitScroll;
        valueAnimator.addUpdateListener(animation -> {
            if (curPos > mLastIndicatorPos) {
                mIndicatorLayout.scrollTo(-(scrollX + (int) animation.getAnimatedValue()), 0);
            } else {
                mIndicatorLayout.scrollTo(-(scrollX - (int) animation.getAnimatedValue()), 0);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLastIndicatorPos = curPos;
            }
        });
        mIndicatorAnimator = valueAnimator;
        valueAnimator.start();
    }

    @OnClick({R.id.back_iv, R.id.search_layout, R.id.clear_iv, R.id.sort_layout, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_layout:
            case R.id.search_tv:
                // The search bar and its text both reopen the search screen with the current text
                // for editing; request code 1001 sends the answer to onActivityResult.
                Intent searchIntent = new Intent(mContext, HomeSearchProfessionActivity.class);
                searchIntent.putExtra("searchText", mInputSearchText);
                searchIntent.putExtra("isEdit", true);
                startActivityForResult(searchIntent, 1001);
                break;
            case R.id.clear_iv:
                // Clearing opens the same search screen with empty text instead of clearing the
                // label in place.
                Intent searchIntent2 = new Intent(mContext, HomeSearchProfessionActivity.class);
                searchIntent2.putExtra("searchText", "");
                searchIntent2.putExtra("isEdit", true);
                startActivityForResult(searchIntent2, 1001);
                break;
            case R.id.sort_layout:
                // Applies the open style and checks the arrow; the popup's dismiss listener
                // reverses both.
                setTvStyle(mSortTv, 1);
                mSortStateCb.setChecked(true);
                mSortPopupView.showAsDropDown(mRadioGroup);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer from the search screen is used; the returned profession, or the
        // text when there is none, replaces the current search and triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 1001) {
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
