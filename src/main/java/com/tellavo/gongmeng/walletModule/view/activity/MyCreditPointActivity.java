/*
 * Shows the user's credit point balance and status, plus a paged list of credit point records
 * filtered by a tab. initData wires the list, tabs and refresh layout, then starts two independent
 * requests: getHomeData fills the balance header, and onFirstLoad fetches page 1 of the records.
 * Records are fetched through getList, which reads the shared mCurPage and mSelectType fields.
 * onRefresh and the adapter's load-more listener change these fields before calling getList. The
 * recharge flow opens CreditChargeActivity with request code 1039 and reloads the header when it
 * returns RESULT_OK.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.ExplainDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.AboutBean;
import com.tellavo.gongmeng.walletModule.model.CreditChargeBean;
import com.tellavo.gongmeng.walletModule.model.CreditPointRecordBean;
import com.tellavo.gongmeng.walletModule.model.MyCreditPointBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.adapter.CreditPointRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MyCreditPointActivity extends BaseRefreshActivity {
    RelativeLayout mTitleLayout;
    TextView mPointTv;
    RelativeLayout mTopLayout;
    TextView mStatusTv;
    TextView mRechargeTv;
    TextView mContactTv;
    View mHaveView;
    ImageView mProgressIv;
    TabLayout mTabLayout;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Position of the selected tab; 0 sends no "state" filter in getList, any other position is
     * sent as the state value.
     */
    int mSelectType;
    CreditPointRecordAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Set by onFirstLoad so that the next onRefresh skips its own fetch, because page 1 is already
     * being requested.
     */
    boolean mIsFirstLoad;
    /**
     * Set true once a page-1 request has either delivered data or failed, so onRefresh knows
     * whether it can finish the refresh at once.
     */
    boolean mIsFirstLoadSucceed = false;
    boolean mIsLoadMoreEnd = false;
    /**
     * 1-based page number sent to the server; load-more raises it and a failed request lowers it
     * again.
     */
    int mCurPage;
    WalletApi mApi;

    @Override
    protected void initData() {
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleLayout.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.getStatusHeight(mContext);
        mTitleLayout.setLayoutParams(layoutParams);
        mApi = RetrofitHelper.getClient().create(WalletApi.class);
        mAdapter = new CreditPointRecordAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // Raises the page before fetching; if that request fails, getList's onError lowers it
        // back, so the next load-more asks for the same page again.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getList();
        }, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mSelectType = tab.getPosition();
                // Any tab change starts a refresh, which reaches onRefresh and reloads page 1 with
                // the new state filter.
                mRefreshLayout.autoRefresh(0, 150, 2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The header request and the list request run independently; neither waits for the other.
        getHomeData();
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_record2);
        // autoRefresh comes before onFirstLoad, and onFirstLoad sets the flag that makes the
        // resulting onRefresh skip a duplicate page-1 request.
        mRefreshLayout.autoRefresh(0, 150, 2);
        onFirstLoad();
    }

    private void getHomeData() {
        mApi.getMyCreditPointHome(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<MyCreditPointBean>(this) {
                    @Override
                    protected void onNextX(MyCreditPointBean responseBody) {
                        // Posts an EventMsg with code 1035 only when the stored user's credit
                        // point differs from the fetched remaining point.
                        if (SharedPreferencesManager.getInstance().getUser().getCreditPoint() != responseBody.getData().getRemainPoint()) {
                            RxBus.get().post(new EventMsg(1035, ""));
                        }
                        mPointTv.setText("" + responseBody.getData().getRemainPoint());
                        // A state of -1 shows the frozen background, the contact button and the
                        // gray marker; a state of 0 shows the recharge button instead.
                        mTopLayout.setBackgroundResource(responseBody.getData().getState() == -1 ? R.mipmap.bg_credit_freeze : R.mipmap.bg_credit_nor);
                        mContactTv.setVisibility(responseBody.getData().getState() == -1 ? View.VISIBLE : View.GONE);
                        mRechargeTv.setVisibility(responseBody.getData().getState() == 0 ? View.VISIBLE : View.GONE);
                        // Indexes by state + 1, so state -1, 0 and 1 pick the first, second and
                        // third message; any other state would fall outside the array.
                        mStatusTv.setText(new String[]{"账户已冻结，请联系客服解冻", "请提升信用分后接单", "您的信用分极好，请继续保持哦"}[responseBody.getData().getState() + 1]);
                        // The bar spans the screen width minus 48dp and is scaled by points out of
                        // 100. For example, with a 1080px screen and dip2px(48) = 144, 50 points
                        // gives (1080 - 144) * 50 / 100 = 468px.
                        int haveWidth = (int) ((float) (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(48)) * responseBody.getData().getRemainPoint() / 100f);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHaveView.getLayoutParams();
                        layoutParams.width = haveWidth;
                        mHaveView.setLayoutParams(layoutParams);
                        layoutParams = (RelativeLayout.LayoutParams) mProgressIv.getLayoutParams();
                        // Places the marker icon at the right end of the filled bar.
                        layoutParams.leftMargin = haveWidth;
                        mProgressIv.setLayoutParams(layoutParams);
                        mProgressIv.setImageResource(responseBody.getData().getState() == -1 ? R.mipmap.ic_credit_progress_gray : R.mipmap.ic_credit_progress);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.recharge_tv:
                getRechargeInfo();
                break;
            case R.id.contact_tv:
                // Fetches the contact number each time the button is tapped, then offers to open
                // the dialer with it.
                RetrofitHelper.getClient().create(UserInfoApi.class).getAbout()
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<AboutBean>(this) {
                            @Override
                            protected void onNextX(AboutBean responseBody) {
                                new ConfirmDialog(mContext, "联系客服", "请致电客服解冻 " + responseBody.getData().getContactNumber(), Gravity.CENTER, "取消", "呼叫", () -> {
                                    // ACTION_DIAL only fills in the number in the dialer; the user
                                    // still has to place the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + responseBody.getData().getContactNumber());
                                    intent.setData(data);
                                    MyCreditPointActivity.this.startActivity(intent);
                                }).show();
                            }
                        });
                break;
            case R.id.tips_iv:
                new ExplainDialog(mContext, "信用分说明",
                        new ArrayList<>(Arrays.asList(
                                "1. 初始信用分为100分。",
                                "2. 信用分为100分时可免押金抢单/接单。",
                                "3. 待开工期间每取消一次工单扣除20信用分(首次取消免责)，进行中工单被缺勤投诉的将按缺勤天数*10进行扣除(首次被投诉免责)。",
                                "4. 当信用分不足100分，可点击提升信用充值补足信用分，方可继续抢单/接单，1积分等于10元，押金可在无任何进行中工单时进行退款。",
                                "5. 信用分为0将冻结账户，请联系客服解冻账户。"))
                ).show();
                break;
        }
    }

    /**
     * Resets to page 1 and marks the first load as pending, so the refresh started in initData
     * does not issue a second request.
     */
    public void onFirstLoad() {
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;
        mCurPage = 1;
        getList();
    }

    /**
     * On the first call after onFirstLoad, this only clears the flag and finishes the refresh if
     * page 1 has already come back. Every later call reloads page 1.
     */
    @Override
    protected void onRefresh() {
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                // Restores the "no more data" footer if the first load already reached the last
                // page.
                if (mIsLoadMoreEnd) loadMoreEnd();
            }
        } else {
            mCurPage = 1;
            getList();
        }
    }

    /**
     * Builds the query from the user id, current page and optional state filter, then either
     * replaces or appends the adapter data.
     */
    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", mCurPage + "");
        if (mSelectType != 0) map.put("state", mSelectType + "");
        final int page = mCurPage;
        final int selectType = mSelectType;
        mApi.getCreditPointDetail(map)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(responseBody -> ServiceErrorHandler.handlerEmptyList(responseBody.getData().getRows()))
                .subscribe(new BaseObserver<CreditPointRecordBean>(this) {
                    @Override
                    protected void onNextX(CreditPointRecordBean responseBody) {
                        if (page != mCurPage || selectType != mSelectType) return;
                        mIsFirstLoadSucceed = true;
                        // Page 1 replaces the list and scrolls to the top; later pages are
                        // appended.
                        if (page == 1) {
                            mAdapter.replaceData(responseBody.getData().getRows());
                            mRecyclerView.scrollToPosition(0);
                        } else mAdapter.addData(responseBody.getData().getRows());
                        // For example, current 3 with pageCount 3 ends loading more; current 2
                        // with pageCount 3 leaves it enabled.
                        if (responseBody.getData().getCurrent() >= responseBody.getData().getPageCount()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;
                        // Undoes the load-more increment so the failed page is requested again;
                        // page 1 is never lowered.
                        if (page != 1 && page == mCurPage && selectType == mSelectType) mCurPage--;
                    }
                });
    }

    private void getRechargeInfo() {
        mApi.addCreditPointInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CreditChargeBean>(this) {
                    @Override
                    protected void onNextX(CreditChargeBean responseBody) {
                        // Request code 1039 is matched in onActivityResult to reload the header
                        // after a recharge.
                        startActivityForResult(new Intent(mContext, CreditChargeActivity.class).putExtra("creditChargeBean", responseBody.getData()), 1039);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the recharge screen reloads the balance header; the record
        // list is not refreshed here.
        if (resultCode == RESULT_OK && requestCode == 1039) {
            getHomeData();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_credit_point;
    }

}
