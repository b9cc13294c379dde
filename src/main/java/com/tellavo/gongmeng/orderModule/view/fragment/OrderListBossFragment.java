/*
 * Shows a paged, pull-to-refresh list of the boss's orders for one page type and routes each row
 * action either to the presenter or straight to another activity. initData reads the page type
 * from the arguments, builds the presenter and adapter, wires row-button clicks and load-more,
 * then starts the first refresh. The presenter answers through the View methods such as
 * updateList, addDate, showSubmitLayout and showPrice. Selection lives on the list beans
 * themselves, and the presenter works out the bottom submit bar and price totals from the adapter
 * data. Child activities are started for a result, and onActivityResult refreshes the list only
 * when one returns RESULT_OK under a listed request code.
 */
package com.tellavo.gongmeng.orderModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.common.dialog.ShowPhoneDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.marketModule.view.activity.ComplaintActivity;
import com.tellavo.gongmeng.messageModule.model.bean.MsgOrderInfo;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.orderModule.contract.OrderListBossContract;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;
import com.tellavo.gongmeng.orderModule.presenter.OrderListBossPresenter;
import com.tellavo.gongmeng.orderModule.view.activity.EvaluationOrderActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossCanceledActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossNormalActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;
import com.tellavo.gongmeng.orderModule.view.activity.SelectTeamActivity;
import com.tellavo.gongmeng.orderModule.view.activity.SelectWorkerActivity;
import com.tellavo.gongmeng.orderModule.view.activity.TeamOrderDetailsBossActivity;
import com.tellavo.gongmeng.orderModule.view.adapter.OrderListBossAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListBossFragment extends BaseRefreshFragment implements OrderListBossContract.View {
    /**
     * Page type values expected under the PAGE_TYPE argument key; this class reads none of them
     * directly and only forwards the chosen value to the adapter constructor.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_UNSETTLED = 1;
    public static final int TYPE_UNPAID = 2;
    public static final int TYPE_UNCONFIRMED = 3;
    public static final int TYPE_WAITING = 4;
    public static final int TYPE_WORKING = 5;
    public static final int TYPE_NO_EVALUATION = 6;
    public static final int TYPE_COMPLETED = 7;
    public static final int TYPE_CANCELED = 8;
    public static final String PAGE_TYPE = "pageType";

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.submit_layout) RelativeLayout mSubmitLayout;
    @BindView(R.id.check_all_cb) CheckBox mCheckAllCb;
    @BindView(R.id.total_price_tv) TextView mPriceTv;
    @BindView(R.id.order_quantity_tv) TextView mOrderQuantityTv;
    @BindView(R.id.order_price_tv) TextView mOrderPriceTv;
    @BindView(R.id.message_price_tv) TextView mMessagePriceTv;
    @BindView(R.id.shadow_view) View mShadowView;
    @BindView(R.id.price_detail_layout) LinearLayout mPriceDetailLayout;

    OrderListBossAdapter mAdapter;
    OrderListBossContract.Presenter mPresenter;

    /**
     * Stays -1 until initData reads the argument; Bundle.getInt gives 0, the TYPE_ALL value, when
     * the key is absent.
     */
    int mPageType = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_list_boss;
    }

    @Override
    protected void initData() {
        // The fragment must be created with an arguments bundle, or getArguments() is null and
        // this line and the next fail; the presenter gets the whole bundle rather than mPageType,
        // which is only read afterwards.
        mPresenter = new OrderListBossPresenter(this, this, getArguments());
        mPageType = getArguments().getInt(PAGE_TYPE);
        mAdapter = new OrderListBossAdapter(new ArrayList<>(), mPageType);
        mAdapter.setEnableLoadMore(true);
        // Reaching the end of the list asks the presenter for another page; appended pages arrive
        // through addDate.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        // One listener serves every row button, dispatching on the clicked child's view id;
        // position is the index of the tapped row in the adapter data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                //代下单
                case R.id.generate_tv:
                    mPresenter.generateOrder(mAdapter.getItem(position));
                    break;
                //跳转内容详情
                case R.id.content_layout:
                    mPresenter.getOrderDetail(mAdapter.getItem(position));
                    break;
                //选择
                case R.id.select_item_layout:
                    // The bean's selected flag is flipped before the presenter is called, so
                    // onSelectItem sees the new state; only that one row is redrawn.
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyItemChanged(position);
                    mPresenter.onSelectItem(mAdapter.getData(), position);
                    break;
                //付款
                case R.id.payment_tv:
                    OrderCenterBossBean.ListBean bean = mAdapter.getItem(position);
                    // Team orders (orderType 3) pass 1027 and all others 1026; startPayment puts
                    // that value in the payType extra, while the activity request code is always
                    // 1016.
                    startPayment(new PaymentInfoBean(bean.getPaymentId(),
                                                     bean.getTotalPrice(),
                                                     bean.getRemainPayingTime()),
                                 bean.getOrderType() == 3 ? 1027
                                                          : 1026);
                    break;
                //评价
                case R.id.evaluation_tv:
                    // Same row as getItem(position) would return; startEvaluation chooses team or
                    // worker details from the bean's orderType.
                    startEvaluation(mAdapter.getData().get(position));
                    break;
                //投诉
                case R.id.completed_tv:
                    // The complaint screen gets the order id plus the worker's name, icon, work
                    // type and start and end times as separate extras.
                    Intent intent = new Intent(mContext, ComplaintActivity.class);
                    intent.putExtra("orderId", mAdapter.getItem(position).getOrderId());
                    intent.putExtra("avatar", mAdapter.getItem(position).getIcon());
                    intent.putExtra("workerName", mAdapter.getItem(position).getWorkerRealName());
                    intent.putExtra("orderProfession", mAdapter.getItem(position).getWorkType());
                    intent.putExtra("orderStartDay", mAdapter.getItem(position).getStartTime());
                    intent.putExtra("orderEndDay", mAdapter.getItem(position).getEndTime());
                    startActivity(intent);
                    break;
                //发消息
                case R.id.send_msg_tv:
                    Intent intentChat = new Intent(mContext, IMPrivateActivity.class);
                    OrderCenterBossBean.ListBean bean4Msg = mAdapter.getItem(position);
                    intentChat.putExtra("msgTargetId", bean4Msg.getWorkerUserId());
                    // The chat target is the worker's user id, and a snapshot of the order fields
                    // is packed into MsgOrderInfo.DataBean for the chat screen.
                    intentChat.putExtra("orderBean", new MsgOrderInfo.DataBean(
                            bean4Msg.getOrderId(), bean4Msg.getWorkType(),
                            bean4Msg.getStartTime(), bean4Msg.getEndTime(),
                            bean4Msg.getState(), bean4Msg.getWorkerRealName(),
                            bean4Msg.getIcon()));
                    startActivity(intentChat);
                    break;
                //接单
                case R.id.acceptance_tv:
                    mPresenter.acceptance(mAdapter.getItem(position));
                    break;
                //联系班组长
                case R.id.contact_team_leader_tv:
                    mPresenter.onCall(mAdapter.getItem(position));
                    break;
                default:
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The cast requires the RecyclerView's item animator to be a SimpleItemAnimator; with
        // change animations off, notifyItemChanged after a selection toggle redraws the row in
        // place instead of cross-fading it.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator)mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // Hands the refresh layout, adapter and empty-state layout to the base class, which drives
        // onRefresh.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_order);
        // Schedules the first load after a 200 ms delay rather than loading at once.
        mRefreshLayout.autoRefresh(200, 150, 2.0f);
        // Runs immediately, so it reaches the presenter before the delayed refresh above fires.
        mPresenter.onChangePage();
    }

    @OnClick({R.id.check_detail_layout, R.id.payment_tv, R.id.check_all_layout,
            R.id.close_iv, R.id.shadow_view})
    public void onViewClicked(View view) {
        // Handles the bottom submit bar and the price-detail sheet; the shadow view behind the
        // sheet is bound here too.
        switch (view.getId()) {
            //点击提交按钮跳转支付页
            case R.id.payment_tv:
                // Gets the whole adapter list; picking out the selected rows is left to the
                // presenter.
                mPresenter.batchPayment(mAdapter.getData());
                break;
            //查看明细
            case R.id.check_detail_layout:
                // Toggles the sheet: visible means hide it, anything else means show it.
                showPriceDetailLayout(!(mPriceDetailLayout.getVisibility() == View.VISIBLE));
                break;
            //全选
            case R.id.check_all_layout:
                // The box is flipped first so the presenter receives the new checked value for all
                // rows.
                mCheckAllCb.setChecked(!mCheckAllCb.isChecked());
                mPresenter.onCheckAll(mAdapter.getData(), mCheckAllCb.isChecked());
                break;
            case R.id.close_iv:
            case R.id.shadow_view:
                showPriceDetailLayout(false);
                break;
            default:
                break;
        }
    }

    /**
     * 显示明细布局
     */
    private void showPriceDetailLayout(boolean isShow) {
        // Made visible even when hiding so the slide-out has something to draw; onAnimationEnd
        // hides it again. Showing slides from one own-height below (Y offset 1.0) up to 0, and
        // hiding runs 0 to 1.0, both over 300 ms.
        mPriceDetailLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                       Animation.RELATIVE_TO_SELF, isShow ? 1.0f : 0.0f,
                                       Animation.RELATIVE_TO_SELF, isShow ? 0.0f : 1.0f);
        animation.setDuration(300L);
        animation.setInterpolator(new DecelerateInterpolator(1.7f));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The shadow appears at the start in both directions and is only removed when a
                // hide animation ends.
                mShadowView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isShow) {
                    mShadowView.setVisibility(View.GONE);
                    mPriceDetailLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mPriceDetailLayout.startAnimation(animation);
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void updateList(List<OrderCenterBossBean.ListBean> list) {
        // Guards against a presenter callback arriving after unbind has nulled the view fields.
        if(mRecyclerView == null){
            return;
        }
        // New data carries no selection, so the check-all box, the submit bar and the list's
        // bottom margin are all reset together.
        mAdapter.replaceData(list);
        mCheckAllCb.setChecked(false);
        mSubmitLayout.setVisibility(View.GONE);
        //针对弹出bottomLayout将最后一笔刷新出来
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams)mRecyclerView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void addDate(List<OrderCenterBossBean.ListBean> list) {
        // Appends a page without touching the check-all box, submit bar or margin, so selections
        // on earlier rows remain.
        mAdapter.addData(list);
    }

    @Override
    public void showSubmitLayout(int visible, boolean isCheckAll) {
        // The presenter decides both the visibility and whether every row is selected.
        mCheckAllCb.setChecked(isCheckAll);
        mSubmitLayout.setVisibility(visible);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams)mRecyclerView.getLayoutParams();
        // 56 dp of bottom margin while the bar is shown keeps the last row from sitting under it;
        // any other visibility value, GONE or INVISIBLE, gives 0.
        layoutParams.bottomMargin = DisplayUtil.dip2px(visible == View.VISIBLE ? 56 : 0);
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Order price and message fee are formatted with Tools.formatMoney2 using 14 and 10, the total
     * with 18 and 10; the order count is shown as plain text.
     */
    @Override
    public void showPrice(double orderPrice, double messagePrice, double price, int
            orderQuantity) {
        //订单价格
        mOrderPriceTv.setText(Tools.formatMoney2(orderPrice, 14, 10));
        //信息费
        mMessagePriceTv.setText(Tools.formatMoney2(messagePrice, 14, 10));
        //总金额
        mPriceTv.setText(Tools.formatMoney2(price, 18, 10));
        //选择订单数量
        mOrderQuantityTv.setText(orderQuantity + "");
    }

    @Override
    public void startPayment(PaymentInfoBean payInfoBean, int requestCode) {
        // requestCode is not the activity request code here; it goes into the payType extra, and
        // the result always returns under 1016, which onActivityResult treats as a payment return.
        Intent intent = new Intent(mContext, OrderPaymentActivity.class);
        intent.putExtra("payInfo", payInfoBean);
        intent.putExtra("payType", requestCode);
        startActivityForResult(intent, 1016);
    }

    @Override
    public void startEvaluation(OrderCenterBossBean.ListBean bean) {
        //团队订单被评价方信息
        if (bean.getOrderType() == 3) {
            // Team orders are rated as a team: team name, team icon and projectType joined with
            // the work type by "-", using 全部工种 when the work type is empty, e.g. an empty work
            // type gives projectType followed by -全部工种.
            Intent intent = new Intent(mContext, EvaluationOrderActivity.class);
            EvaluationTargetBean targetInfo =
                    new EvaluationTargetBean(bean.getOrderId(), bean.getTeamName(),
                                             bean.getTeamIcon(),
                                             bean.getProjectType() + "-" +
                                             (TextUtils.isEmpty(bean.getWorkType()) ? "全部工种"
                                                                                    : bean
                                                     .getWorkType()), 1001);
            // Always true inside this branch, since it only runs for orderType 3.
            targetInfo.setTeamOrder(bean.getOrderType() == 3);
            intent.putExtra("evaluationTargetInfo", targetInfo);
            startActivityForResult(intent, 1007);
            //非团队订单被评价方信息
        }
        else {
            // Non-team orders are rated against the worker's real name and icon, with the work
            // type joined as it is; both branches pass 1001 and use request code 1007.
            Intent intent = new Intent(mContext, EvaluationOrderActivity.class);
            intent.putExtra("evaluationTargetInfo",
                            new EvaluationTargetBean(bean.getOrderId(),
                                                     bean.getWorkerRealName(),
                                                     bean.getIcon(),
                                                     bean.getProjectType() + "-" + bean.getWorkType(), 1001));
            startActivityForResult(intent, 1007);
        }
    }

    @Override
    public void notifyPosition(List<Integer> updatePositionList) {
        // Redraws each row index reported by the presenter, for example after check-all changes
        // many selections at once.
        for (Integer updatePosition : updatePositionList) {
            mAdapter.notifyItemChanged(updatePosition);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled child screens leave the list and selection as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // These are the codes used by startOrderDetails (1008), startEvaluation (1007),
        // startPayment (1016), startSelectWorker (1025) and startSelectTeam (1022).
        if (requestCode == 1008
                || requestCode == 1007
                || requestCode == 1016
                || requestCode == 1025
                || requestCode == 1022) {
            // Refreshes at once, with no delay.
            mRefreshLayout.autoRefresh(0, 150, 2.0f);
            //回调刷新，并重置全选
            if (requestCode == 1016) {
                // Payment also clears the selection UI immediately, the same reset updateList
                // performs, instead of leaving it until the refreshed data arrives.
                mCheckAllCb.setChecked(false);
                mSubmitLayout.setVisibility(View.GONE);

                //针对弹出bottomLayout将最后一笔刷新出来
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams)mRecyclerView.getLayoutParams();
                layoutParams.bottomMargin = 0;
                mRecyclerView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 更新数据
     */
    public void refreshData() {
        // mRefreshLayout is null before the views are bound and after unbind, so outside calls
        // made then are ignored.
        if (mRefreshLayout != null) {
            // Page state is changed before the refresh starts, so the reload uses it.
            mPresenter.onChangePage();
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void startCall(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void startSelectTeam(String orderId, List<TeamWorkerListBean.DataBean.RowsBean> list) {
        Intent intent = new Intent(mContext, SelectTeamActivity.class);
        intent.putExtra("orderId", orderId);
        // The cast requires the list to be a Serializable implementation such as ArrayList, or it
        // throws ClassCastException; a result from this screen comes back under 1022.
        intent.putExtra("teamList", (Serializable)list);
        startActivityForResult(intent, 1022);
    }

    @Override
    public void showTeamLeaderPhone(TeamLeaderPhoneBean teamLeaderPhone) {
        // The dialog shows the team leader's name and phone as returned by the presenter.
        new ShowPhoneDialog(mContext, teamLeaderPhone.getName(), teamLeaderPhone.getPhone()).show();
    }

    @Override
    public void startSelectWorker(String orderId, List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean>
                                              list) {
        Intent intent = new Intent(mContext, SelectWorkerActivity.class);
        intent.putExtra("orderId", orderId);
        // Same Serializable requirement as the team list; the result returns under 1025, which
        // triggers a refresh.
        intent.putExtra("workerList", (Serializable)list);
        startActivityForResult(intent, 1025);
    }

    @Override
    public void startOrderDetails(OrderDetailBossBean.OrderArrayBean orderArrayBean) {
        // States up to 7 open the team screen for orderType 3 or the normal screen otherwise;
        // larger states open the canceled screen, e.g. state 8 of any type goes to
        // OrderDetailsBossCanceledActivity.
        Intent intent;
        //进入团队或普通订单详情
        if (orderArrayBean.getOrderState() <= 7) {
            intent = new Intent(mContext,
                                orderArrayBean.getOrderType() == 3 ?
                                        TeamOrderDetailsBossActivity.class :
                                        OrderDetailsBossNormalActivity.class);
        }
        //订单详情取消页面
        else {
            intent = new Intent(mContext, OrderDetailsBossCanceledActivity.class);
        }
        intent.putExtra("orderBean", orderArrayBean);
        // Every details screen returns under 1008, so an OK result refreshes the list.
        startActivityForResult(intent, 1008);
    }

    @Override
    public void scrollBottom(int position) {
        // Posted so the scroll runs after pending layout, once the new rows exist; offset 0 puts
        // the target row at the top edge of the list.
        mRecyclerView.post(() -> ((LinearLayoutManager)mRecyclerView.getLayoutManager())
                .scrollToPositionWithOffset(position, 0));
    }
}
