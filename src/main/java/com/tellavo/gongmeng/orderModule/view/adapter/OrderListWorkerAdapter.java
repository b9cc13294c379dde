/*
 * Binds each order entry to one list row: a type badge, a price, the date range with its day
 * count, and a state-specific hint with its action buttons. BaseQuickAdapter calls convert for
 * every row it shows, passing a recycled view holder and the ResultBean at that position. The
 * order type chooses between the budget and the earnings figure, and between the team layout and
 * the individual layout of labels. The state chooses the hint text, any countdown and which
 * buttons appear. Taps on the row and on each button are registered as child clicks, so the
 * hosting screen handles them through the adapter's child click listener.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterWorkerBean;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class OrderListWorkerAdapter extends BaseQuickAdapter<OrderCenterWorkerBean.ResultBean, BaseViewHolder> {

    public OrderListWorkerAdapter(List<OrderCenterWorkerBean.ResultBean> dataList) {
        super(R.layout.adapter_order_center_worker, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCenterWorkerBean.ResultBean item) {
        // Registered as a child click, so a tap on the row body reaches the same child click
        // listener as the action buttons registered at the end of convert.
        helper.addOnClickListener(R.id.content_layout);

        helper.setText(R.id.order_status_tv, item.getStatusStr());
        // Type 3 rows show getBudget under the budget label; every other type shows
        // getTotalWorkerPrice under the earnings label.
        helper.setText(R.id.price_type_tv, item.getOrderType() == 3 ? "预算：" : "收益：");
        // The pattern keeps at most two decimals and drops trailing zeros: 120.0 prints as 120,
        // 120.5 as 120.5 and 3.456 as 3.46.
        helper.setText(R.id.price_tv, new DecimalFormat("0.##")
                .format(item.getOrderType() == 3 ? item.getBudget() : item.getTotalWorkerPrice()));
        // Start and end times are multiplied by 1000L, turning seconds into milliseconds in long
        // arithmetic. The text reads start~end, followed by the day count that DateUtils.getDays
        // computes from the same two millisecond values.
        helper.setText(R.id.duration_tv, DateUtils.parse("yyyy/MM/dd", item.getStartTime() * 1000L)
                + "~"
                + DateUtils.parse("yyyy/MM/dd", item.getEndTime() * 1000L)
                + "(共"
                + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L)
                + "天）"
        );

        // Type 3 shows the team badge. The category label appears only when a work type is set;
        // without one, the profession label falls back to the project type plus an all-trades
        // suffix, so the project type still shows once.
        if (item.getOrderType() == 3) {
            helper.setText(R.id.order_type_tv, "班");
            helper.setBackgroundRes(R.id.order_type_tv, R.drawable.bg_order_type_team2);
            helper.setVisible(R.id.category_tv, !TextUtils.isEmpty(item.getWorkType()));
            helper.setText(R.id.category_tv, item.getProjectType());
            helper.setText(R.id.profession_tv, TextUtils.isEmpty(item.getWorkType())
                    ? item.getProjectType() + "-全部工种"
                    : item.getWorkType());
        } else {
            // Type 1 gets one badge text and background, and every other non-team type gets the
            // second. Category is shown unconditionally here because a recycled holder may have
            // hidden it in the type 3 branch.
            helper.setText(R.id.order_type_tv, item.getOrderType() == 1 ? "下" : "抢");
            helper.setBackgroundRes(R.id.order_type_tv, item.getOrderType() == 1
                    ? R.drawable.bg_order_type_worker3 : R.drawable.bg_order_type_worker2);
            helper.setText(R.id.profession_tv, item.getWorkType());
            helper.setVisible(R.id.category_tv, true);
            helper.setText(R.id.category_tv, item.getProjectType());
        }

        // All action views start hidden because holders are recycled. Without this, a row could
        // keep buttons from the state of whatever order it showed before; each case below then
        // shows only its own views.
        helper.setVisible(R.id.time_remaining_tv, false);
        helper.setVisible(R.id.confirmed_tv, false);
        helper.setVisible(R.id.send_msg_tv, false);
        helper.setVisible(R.id.finish_work_tv, false);
        helper.setVisible(R.id.sign_in_tv, false);
        helper.setVisible(R.id.evaluation_tv, false);
        helper.setVisible(R.id.payment_tv, false);
        // States 1 to 9 set their own hint text. States 2 to 5 also fill time_remaining_tv with a
        // countdown or a day count.
        switch (item.getState()) {
            case 1:
                helper.setText(R.id.status_tips_tv, "您已参与抢单，等待雇主确认");
                break;
            case 2:
                helper.setText(R.id.status_tips_tv, "剩余支付时间：");
                helper.setVisible(R.id.time_remaining_tv, true);
                // getRemainPayingTime is compared against the current epoch milliseconds, so it
                // acts as a deadline rather than a duration. Once it has passed, the timeout text
                // replaces the HH:MM:SS countdown.
                if (Calendar.getInstance().getTimeInMillis() > item.getRemainPayingTime()) {
                    helper.setText(R.id.time_remaining_tv, "已超时");
                } else {
                    helper.setText(R.id.time_remaining_tv, DateUtils.getHHMMSSTime(item.getRemainPayingTime() - Calendar.getInstance().getTimeInMillis()));
                }
                helper.setVisible(R.id.payment_tv, true);
                break;
            case 3:
                helper.setText(R.id.status_tips_tv, "请确认出工，确认剩余时间：");
                helper.setVisible(R.id.time_remaining_tv, true);
                // This is the same deadline check as state 2, using the confirmation deadline. The
                // confirm button is shown whether or not the deadline has passed.
                if (Calendar.getInstance().getTimeInMillis() > item.getRemainConfirmTime()) {
                    helper.setText(R.id.time_remaining_tv, "已超时");
                } else {
                    helper.setText(R.id.time_remaining_tv, DateUtils.getHHMMSSTime(item.getRemainConfirmTime() - Calendar.getInstance().getTimeInMillis()));
                }
                helper.setVisible(R.id.confirmed_tv, true);
                break;
            case 4:
                helper.setText(R.id.status_tips_tv, "距离开工还剩：");
                helper.setVisible(R.id.time_remaining_tv, true);
                // Days to start are counted from the timestamp setZeroTimeStamp returns for now,
                // and long division truncates. A start 36 hours after that stamp gives 129600000 /
                // 86400000 = 1 day.
                long day4 = (item.getStartTime() * 1000L
                        - DateUtils.setZeroTimeStamp(Calendar.getInstance()).getTimeInMillis())
                        / (24 * 60 * 60 * 1000);
                helper.setText(R.id.time_remaining_tv, day4 + "天");
                helper.setVisible(R.id.send_msg_tv, true);
                break;
            case 5:
                helper.setText(R.id.status_tips_tv, "距离完工还剩：");
                helper.setVisible(R.id.time_remaining_tv, true);
                long day = (item.getEndTime() * 1000L
                        - DateUtils.setZeroTimeStamp(Calendar.getInstance()).getTimeInMillis())
                        / (24 * 60 * 60 * 1000);
                // The count toward the end time works the same way: 0 reads as ending today, a
                // positive count as N days ahead, and a negative one as finished. An end 48 hours
                // after the stamp gives 2.
                if (day == 0) {
                    helper.setText(R.id.time_remaining_tv, "今天结束");
                } else if (day > 0) {
                    helper.setText(R.id.time_remaining_tv, day + " 天后结束");
                } else {
                    helper.setText(R.id.time_remaining_tv, "工期已结束");
                }
                // The finish reminder button appears only while getHasNoticed is 0.
                if (item.getHasNoticed() == 0) {
                    helper.setVisible(R.id.finish_work_tv, true);
                }
                helper.setVisible(R.id.send_msg_tv, true);
                helper.setVisible(R.id.sign_in_tv, true);
                break;
            case 6:
                helper.setText(R.id.status_tips_tv, "工单已完成，给雇主一个评价吧");
                helper.setVisible(R.id.evaluation_tv, true);
                // After completion, the message button stays visible only for type 3 orders.
                helper.setVisible(R.id.send_msg_tv, item.getOrderType() == 3);
                break;
            case 7:
                helper.setText(R.id.status_tips_tv, "工单已完成，感谢您的支持");
                helper.setVisible(R.id.send_msg_tv, item.getOrderType() == 3);
                break;
            case 8:
            // States 8 and 9 both show getCancelReason as the hint, with no action buttons.
            case 9:
                helper.setText(R.id.status_tips_tv, item.getCancelReason());
                break;
            default:

                break;
        }

        // 马上付款
        helper.addOnClickListener(R.id.payment_tv);
        // 出工确认
        helper.addOnClickListener(R.id.confirmed_tv);
        // 提醒发消息
        helper.addOnClickListener(R.id.send_msg_tv);
        // 提醒完工按钮
        helper.addOnClickListener(R.id.finish_work_tv);
        // 工作打卡
        helper.addOnClickListener(R.id.sign_in_tv);
        // 去评价
        helper.addOnClickListener(R.id.evaluation_tv);
    }

}
