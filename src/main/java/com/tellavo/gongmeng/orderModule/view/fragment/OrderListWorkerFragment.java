/*
 * Shows the worker's order list for one page type and turns taps on each row's buttons into
 * payment, evaluation, sign-in, finish-work, messaging, confirm or detail actions. The presenter
 * is built from the fragment's arguments and owns paging and requests, and it calls back through
 * the View methods here to replace or append rows, redraw single rows, start payment, dial a
 * number or open order details. Screens opened for a result report back in onActivityResult, and a
 * RESULT_OK from evaluation, payment or details triggers a fresh pull-to-refresh so the list
 * reflects the change.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.common.dialog.ShowPhoneDialog;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.messageModule.model.bean.MsgOrderInfo;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.orderModule.contract.OrderListWorkerContract;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterWorkerBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;
import com.tellavo.gongmeng.orderModule.presenter.OrderListWorkerPresenter;
import com.tellavo.gongmeng.orderModule.view.activity.EvaluationOrderActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerCanceledActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerNormalActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;
import com.tellavo.gongmeng.orderModule.view.adapter.OrderListWorkerAdapter;
import com.tellavo.gongmeng.userModule.view.activity.SignInHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListWorkerFragment extends BaseRefreshFragment implements OrderListWorkerContract.View {

    /**
     * Argument key for the page type; the whole arguments bundle is handed to the presenter in
     * initData.
     */
    public static final String PAGE_TYPE = "pageType";

    /**
     * Page-type values; there is no 2, so the set runs 0, 1, then 3 to 8.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_UNSETTLED = 1;         // 待接单
    public static final int TYPE_UNCONFIRMED = 3;       // 待确认
    public static final int TYPE_WAITING = 4;           // 待开工
    public static final int TYPE_WORKING = 5;           // 工作中
    public static final int TYPE_NO_EVALUATION = 6;     // 未评价
    public static final int TYPE_COMPLETED = 7;         // 已结束
    public static final int TYPE_CANCELED = 8;          // 撤单

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    OrderListWorkerContract.Presenter mPresenter;
    OrderListWorkerAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initData() {
        // The presenter must exist before the load-more listener and click handlers below run,
        // since all of them call into it.
        mPresenter = new OrderListWorkerPresenter(this, this, getArguments());

        mAdapter = new OrderListWorkerAdapter(new ArrayList<>());

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        // One listener serves every clickable child in a row, told apart by view id; position
        // indexes the adapter's current data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.payment_tv:
                    // 支付
                    OrderCenterWorkerBean.ResultBean resultBean = mAdapter.getItem(position);
                    PaymentInfoBean payInfo = new PaymentInfoBean(resultBean.getPaymentId(), resultBean.getCommission()
                            , resultBean.getRemainPayingTime());
                    // The 1033 travels as the payType extra, while startPayment itself always uses
                    // request code 1016 for the result.
                    startPayment(payInfo, 1033);
                    break;
                case R.id.evaluation_tv:
                    // 评价
                    Intent intent = new Intent(mContext, EvaluationOrderActivity.class);
                    OrderCenterWorkerBean.ResultBean item = mAdapter.getData().get(position);
                    EvaluationTargetBean targetInfo = new EvaluationTargetBean(item.getOrderId(), item.getHirerRealName(),
                            item.getHirerIcon(), "",1002);
                    intent.putExtra("evaluationTargetInfo", targetInfo);
                    startActivityForResult(intent, 1007);
                    break;
                case R.id.content_layout:
                    // The presenter fetches the order's details; the View callback
                    // startOrderDetails is what opens a detail screen.
                    mPresenter.getOrderDetails(mAdapter.getData().get(position));
                    break;
                case R.id.sign_in_tv:
                    Intent startIntent = new Intent(mContext, SignInHomeActivity.class);
                    startIntent.putExtra("orderId", mAdapter.getData().get(position).getOrderId());
                    startIntent.putExtra("orderCode", mAdapter.getData().get(position).getOrderCode());
                    startIntent.putExtra("orderStartDay", mAdapter.getData().get(position).getStartTime());
                    startActivity(startIntent);
                    break;
                case R.id.finish_work_tv:
                    // 完工
                    mPresenter.onFinishWork(mAdapter.getItem(position));
                    break;
                case R.id.send_msg_tv:
                    // Order type 3 asks the presenter for the team leader's contact instead of
                    // opening a chat; the return ends the click handling for that tap.
                    if (mAdapter.getItem(position).getOrderType() == 3) {
                        // 获取领队联系方式
                        mPresenter.contactBoss(mAdapter.getItem(position));
                        return;
                    }
                    // Any other order type opens a private chat with the hirer, carrying a summary
                    // of the order so the chat screen can show it.
                    Intent msgIntent = new Intent(mContext, IMPrivateActivity.class);
                    OrderCenterWorkerBean.ResultBean resultBean1 = mAdapter.getItem(position);
                    msgIntent.putExtra("msgTargetId", resultBean1.getHirerUserId());
                    msgIntent.putExtra("orderBean",
                            new MsgOrderInfo.DataBean(resultBean1.getOrderId(), resultBean1.getState(),
                                    resultBean1.getWorkType(), resultBean1.getStartTime(),
                                    resultBean1.getEndTime(), resultBean1.getHirerRealName(),
                                    resultBean1.getHirerIcon()));
                    startActivity(msgIntent);
                    break;
                case R.id.confirmed_tv:
                    // 确认
                    mPresenter.confirmOrder(mAdapter.getData().get(position));
                    break;
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The base class hooks the refresh layout to this adapter and supplies the empty-list
        // layout.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_order);

        // Starts the first refresh shortly after setup, so the list fills without the user
        // pulling.
        mRefreshLayout.autoRefresh(250, 150, 2);

        // Called after the refresh has been started, so the presenter is told about the current
        // page right away.
        mPresenter.onChangePage();
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void updateList(List<OrderCenterWorkerBean.ResultBean> list) {
        mAdapter.replaceData(list);
    }

    @Override
    public void addDate(List<OrderCenterWorkerBean.ResultBean> list) {
        mAdapter.addData(list);
    }

    @Override
    public void startPayment(PaymentInfoBean payInfo, int requestCode) {
        Intent intent = new Intent(mContext, OrderPaymentActivity.class);
        intent.putExtra("payInfo", payInfo);
        intent.putExtra("payType", requestCode);
        startActivityForResult(intent, 1016);
    }

    @Override
    public void refresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void notifyPosition(List<Integer> positionList) {
        for (Integer integer : positionList) {
            mAdapter.notifyItemChanged(integer);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1007 is evaluation, 1016 payment and 1017 order details, all launched from this
        // fragment.
        if (requestCode== 1007 || requestCode == 1016 ||
                requestCode == 1017) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * For callers outside the fragment; the null check skips the reload until the views are bound,
     * because mRefreshLayout is null before then and after unbinding.
     */
    public void refreshData() {
        if (mRefreshLayout != null) {
            mPresenter.onChangePage();
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void startCall(String phone) {
        // 呼出电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        //开启系统拨号器
        startActivity(intent);
    }

    @Override
    public void showBossPhone(TeamLeaderPhoneBean bean) {
        new ShowPhoneDialog(mContext, bean.getContact(), bean.getPhone()).show();
    }

    @Override
    public void startOrderDetails(OrderDetailBean.OrderBean bean) {
        Intent intent;
        // States up to 7 open the normal detail screen and higher ones the cancelled screen; for
        // example state 5 goes to the normal screen and 8 to the cancelled one.
        if (bean.getOrderState() <= 7) {
            intent = new Intent(mContext, OrderDetailsWorkerNormalActivity.class);

        } else {
            intent = new Intent(mContext, OrderDetailsWorkerCanceledActivity.class);
        }
        intent.putExtra("orderBean", bean);
        startActivityForResult(intent, 1017);
    }

}
