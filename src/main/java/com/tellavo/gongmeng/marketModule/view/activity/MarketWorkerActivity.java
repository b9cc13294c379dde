/*
 * Shows a paged list of market orders for the current user, filtered by region, profession, order
 * type and sort order, and opens an order's details when a row is tapped. initData builds the
 * adapter, header, popups and refresh layout, then both starts a refresh and calls onFirstLoad;
 * onRefresh lets that first refresh pass without a second request. Each filter change stores its
 * value in a field and triggers a refresh. getOrderList reads those fields plus mCurPage into the
 * request map. Load-more raises mCurPage, and a failed load rolls it back.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SelectDistrictPopupView;
import com.tellavo.gongmeng.common.dialog.common.SingleChoicePopupView;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.marketModule.model.bean.MarketOrderWorkerBean;
import com.tellavo.gongmeng.marketModule.view.adapter.OrderAdapter;
import com.tellavo.gongmeng.orderModule.view.activity.MarketOrderDetailsWorkerActivity;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketWorkerActivity extends BaseRefreshActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.city_state_cb)
    CheckBox mCityStateCb;
    @BindView(R.id.sort_state_cb)
    CheckBox mSortStateCb;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.city_layout)
    LinearLayout mCityLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.not_data_layout)
    LinearLayout mNoDataLayout;

    MarketApi mMarketApi;
    OrderAdapter mAdapter;
    Paint mPaint;
    /**
     * The width a filter label may reach before setTvStyle gives it layout weight 1. It is
     * computed once in initData.
     */
    float mLabelViewW;

    SelectDistrictPopupView mSelectDistrictPopupView;
    SingleChoicePopupView mSortPopupView;
    /**
     * The order of these labels matters: the chosen index becomes mSortPosition, and getOrderList
     * turns that index into request parameters.
     */
    ArrayList<String> mSortList;

    /**
     * The chosen region levels from the district popup: index 0 is the province, 1 the city and 2
     * the area. Only the levels that are present are sent.
     */
    List<CityJsonBean> mCityList = new ArrayList<>();
    /**
     * A null value means no profession filter. onActivityResult stores null when the picked entry
     * has an empty project type id.
     */
    ProfessionListBean.ListBean.WorkerTypeListBean mProfessionBean;
    /**
     * The order type from the header radio group. A null or empty value sends no orderType
     * parameter.
     */
    String mOrderType;
    /**
     * The index into mSortList. It starts at 0, the default sort, which sends no sort parameter.
     */
    int mSortPosition;

    /**
     * True from onFirstLoad until the first onRefresh. It tells onRefresh that page 1 is already
     * being fetched.
     */
    boolean mIsFirstLoad;
    /**
     * Set by any response or error, so the first onRefresh knows whether the fetch has already
     * finished.
     */
    boolean mIsFirstLoadSucceed = false;
    /**
     * Records that the last page was reached, so the first onRefresh can apply loadMoreEnd again
     * after ending the refresh.
     */
    boolean mIsLoadMoreEnd = false;
    /**
     * The page number sent to the server, starting at 1.
     */
    int mCurPage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_market_worker;
    }

    @Override
    protected void initData() {
        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);
        mAdapter = new OrderAdapter(new ArrayList<>());
        // Opens the details screen with the order id of the tapped row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, MarketOrderDetailsWorkerActivity.class);
            intent.putExtra("orderId", mAdapter.getItem(position).getOrderId());
            startActivity(intent);
        });
        mAdapter.setEnableLoadMore(true);
        // Advances the page before fetching. onError undoes the increment, so the next load-more
        // asks for the same page again.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getOrderList();
        }, mRecyclerView);

        // The header holds the order type radio group and sits above the order rows.
        View header = LayoutInflater.from(mContext).inflate(R.layout.view_market_worker_header, null);
        mAdapter.addHeaderView(header);
        ((RadioGroup) header.findViewById(R.id.type_rg)).setOnCheckedChangeListener((group, checkedId) -> {
            // Maps each radio button to an orderType value, where "" means all types. Any change
            // reloads from page 1.
            switch (checkedId) {
                case R.id.all_type_rb:
                    mOrderType = "";
                    break;
                case R.id.worker_type_rb:
                    mOrderType = "2";
                    break;
                case R.id.team_type_rb:
                    mOrderType = "3";
                    break;
            }
            mRefreshLayout.autoRefresh(0, 150, 2);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Confirming a region replaces mCityList with the popup's selection and always reloads,
        // even when the same region is picked again.
        mSelectDistrictPopupView = new SelectDistrictPopupView(mContext, () -> {
            mCityStateCb.setChecked(false);
            mCityTv.setText(mSelectDistrictPopupView.getSelectName());
            setTvStyle(mCityTv, TvState.SELECTED);
            mCityList.clear();
            mCityList.addAll(mSelectDistrictPopupView.getSelectCity());
            mRefreshLayout.autoRefresh(0, 150, 2);
        });
        // Closing the popup without confirming resets the arrow. It styles the label as selected
        // or default depending on whether the popup still holds a selection.
        mSelectDistrictPopupView.setOnDismissListener(() -> {
            mSelectDistrictPopupView.onDismiss();
            mCityStateCb.setChecked(false);
            setTvStyle(mCityTv, mSelectDistrictPopupView.isSelected() ? TvState.SELECTED : TvState.DEFAULT);
        });

        mSortList = new ArrayList<>(Arrays.asList(
                "默认排序",
                "开工日期升序",
                "开工日期降序",
                "收益升序",
                "收益降序"
        ));
        // The callback gets the chosen index and reloads only when that index differs from
        // mSortPosition. For example, picking 3 while 3 is current just updates the label.
        mSortPopupView = new SingleChoicePopupView(mContext, mSortList, array -> {
            mSortTv.setText(mSortList.get(array));
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, (array == 0 ? TvState.DEFAULT : TvState.SELECTED));
            if (mSortPosition != array) {
                mSortPosition = array;
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });
        // Preselects index 0 to match the starting mSortPosition of 0.
        mSortPopupView.setSelect(0);
        mSortPopupView.setOnDismissListener(() -> {
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, (mSortPopupView.getSelectPos() == 0 ? TvState.DEFAULT : TvState.SELECTED));
        });

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_market_worker);
        // This only starts the refresh animation, because onFirstLoad fetches page 1 directly.
        // mIsFirstLoad makes the onRefresh that follows skip a duplicate request.
        mRefreshLayout.autoRefresh(0, 150, 2);

        onFirstLoad();

        // The threshold is a third of (screen width minus 6dp), less 15dp. On a 1080px screen at
        // 3x density that is (1080 - 18) / 3 - 45 = 309px.
        mLabelViewW = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(6f)) / 3 - DisplayUtil.dip2px(15f);
        mPaint= new Paint();
        mPaint.setTextSize(DisplayUtil.sp2px(13));
        mPaint.setFakeBoldText(true);
        // An orderId extra opens that order's details at once, on top of this list.
        String orderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(mContext, MarketOrderDetailsWorkerActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    // 设置 TextView 的字体样式与权重
    private void setTvStyle(TextView textView, int state) {
        switch (state) {
            case TvState.DEFAULT:
                textView.setTextColor(0xff66615e);
                textView.getPaint().setFakeBoldText(false);
                break;
            case TvState.ACTIVE:
                textView.setTextColor(0xffff5e09);
                textView.getPaint().setFakeBoldText(false);
                break;
            case TvState.SELECTED:
                textView.setTextColor(0xff33302f);
                textView.getPaint().setFakeBoldText(true);
                break;
        }
        // The width is measured with mPaint, which is fixed at 13sp bold, so every state gets the
        // same result. Text wider than mLabelViewW gets weight 1 and shares the leftover row
        // width; shorter text gets 0 and keeps its natural width.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPaint.measureText(textView.getText().toString()) > mLabelViewW ? 1 : 0));
    }

    @OnClick({R.id.back_iv, R.id.city_layout, R.id.profession_layout, R.id.sort_layout})
    public void onViewClicked(View view) {
        // The city and sort cases set their label to ACTIVE and tick the arrow checkbox. Their
        // popups' dismiss listeners undo both.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.city_layout:
                setTvStyle(mCityTv, TvState.ACTIVE);
                mCityStateCb.setChecked(true);
                mSelectDistrictPopupView.showAsDropDown(mCityLayout);
                break;
            case R.id.profession_layout:
                Intent intent = new Intent(mContext, SelectProfessionActivity.class);
                intent.putExtra("isAddAllCategory", true);
                // onActivityResult looks for request code 1001 to read the chosen profession.
                startActivityForResult(intent, 1001);
                break;
            case R.id.sort_layout:
                setTvStyle(mSortTv, TvState.ACTIVE);
                mSortStateCb.setChecked(true);
                // The sort popup is also anchored to mCityLayout, so both popups drop down from
                // the same filter row.
                mSortPopupView.showAsDropDown(mCityLayout);
                break;
        }
    }

    /**
     * Marks the fetch as the first load and requests page 1 directly, without waiting for the
     * refresh animation.
     */
    public void onFirstLoad() {
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;
        mCurPage = 1;
        getOrderList();
    }

    @Override
    protected void onRefresh() {
        // On the first call the request from onFirstLoad is already running or done. If it has
        // finished, the refresh ends here and any reached end of the list is applied again. If
        // not, this call does nothing. Later calls reload from page 1.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) {
                    loadMoreEnd();
                }
            }
        } else {
            mCurPage = 1;
            getOrderList();
        }
    }

    /**
     * Builds the request from the current user, page and every active filter. Filters that are
     * unset are left out of the map.
     */
    public void getOrderList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.getInstance().getUserId_2());
        params.put("page", "" + mCurPage);

        // Sends one code per region level present. For example, with two entries only provinceCode
        // and cityCode are set.
        if (!Tools.listIsEmpty(mCityList)) {
            if (mCityList.size() >= 1)
                params.put("provinceCode", "" + mCityList.get(0).getCode());
            if (mCityList.size() >= 2)
                params.put("cityCode", "" + mCityList.get(1).getCode());
            if (mCityList.size() >= 3)
                params.put("areaCode", "" + mCityList.get(2).getCode());
        }
        if (mProfessionBean != null) {
            params.put("projectTypeId", mProfessionBean.getProjectTypeId());
            params.put("workTypeId", mProfessionBean.getWorkerTypeId());
        }
        // Positions 1 and 2 send timeState 0 and 1, and positions 3 and 4 send incomeState 0 and
        // 1. For example, position 4 ("收益降序") sends incomeState "1".
        if (mSortPosition > 0) {
            if (mSortPosition <= 2) {
                params.put("timeState", "" + (mSortPosition - 1));
            } else {
                params.put("incomeState", "" + (mSortPosition - 3));
            }
        }

        if (!TextUtils.isEmpty(mOrderType)) {
            params.put("orderType", mOrderType);
        }

        // The response must pass handlerCode and the empty-list check on its order array before it
        // reaches onNextX.
        mMarketApi.getOrderList(params)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getOrderArray()))
                .subscribe(new BaseObserver<MarketOrderWorkerBean>(this) {
                    @Override
                    protected void onNextX(MarketOrderWorkerBean bean) {
                        mIsFirstLoadSucceed = true;
                        // parser runs before getOrderList() so that the order array is read after
                        // processing.
                        bean.parser();
                        // Page 1 replaces the list, scrolls to the top and hides the no-data view.
                        // Later pages are appended.
                        if (mCurPage == 1) {
                            mAdapter.replaceData(bean.getOrderArray());
                            mRecyclerView.scrollToPosition(0);
                            mNoDataLayout.setVisibility(View.GONE);
                        } else {
                            mAdapter.addData(bean.getOrderArray());
                        }
                        // A nextPage of 0 means the server has no more pages, so load-more stops.
                        if (bean.getNextPage() == 0) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsFirstLoadSucceed = true;
                        boolean isFirstPage = mCurPage == 1;
                        // Undoes the load-more increment, so the failed page is requested again
                        // next time.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                        // 65538: 服务端返回空列表
                        if (e instanceof ServiceException && ((ServiceException) e).getCode() == 65538) {
                            // For page 1 the refresh is ended, the list is emptied in place and
                            // the no-data view is shown. For other pages only load-more is marked
                            // as failed.
                            dismissProgressDialog();
                            if (isFirstPage) {
                                mRefreshLayout.finishRefresh(0, false);
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                mNoDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        } else {
                            // Any other error goes to BaseObserver's own handling.
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * The label states used by setTvStyle. ACTIVE lasts only while a popup is open.
     */
    private interface TvState {
        int DEFAULT = 0; // 默认样式
        int ACTIVE = 1; // 弹窗展开中
        int SELECTED = 2; // 选中
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // A result that is not OK is ignored, and data is read only after this check.
                if (RESULT_OK != resultCode) {
                    return;
                }
                ProfessionListBean.ListBean.WorkerTypeListBean workerTypeListBean = (ProfessionListBean.ListBean.WorkerTypeListBean) data.getSerializableExtra("selectProfession");
                mProfessionBean = workerTypeListBean;
                // An empty project type id marks the all-professions entry. It clears the filter
                // and resets the label to its default text and style.
                if (TextUtils.isEmpty(workerTypeListBean.getProjectTypeId())) {
                    mProfessionTv.setText("全部工种");
                    setTvStyle(mProfessionTv, TvState.DEFAULT);
                    mProfessionBean = null;
                } else {
                    mProfessionTv.setText(mProfessionBean.getWorkerType());
                    setTvStyle(mProfessionTv, TvState.SELECTED);
                }
                // Reloads from page 1 after every accepted choice.
                mRefreshLayout.autoRefresh(0, 150, 2);
                break;
        }
    }
}
