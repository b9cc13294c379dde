/*
 * Binds one row of a boss-side order list, using a multi-type adapter whose layout depends on the
 * view type each bean reports. convert first fills the fields common to a whole family: types
 * below 10 are dispatch orders, and types 21 and up are team orders. It then hides the selection
 * control on pending-payment rows for page type 0 and runs a per-type switch for the
 * status-specific text and click targets. Last, it tags the row with its item and loads up to five
 * bidder avatars asynchronously, and that tag lets late image callbacks notice a recycled row.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterBossBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registers one layout per order-status view type and binds each row's text, visibility, child
 * click targets and avatars from an OrderCenterBossBean.ListBean.
 */
public class OrderListBossAdapter extends BaseMultiItemQuickAdapter<OrderCenterBossBean.ListBean, BaseViewHolder> {
    /**
     * Page type chosen by the creator, and it is only read once: a value of 0 hides the selection
     * layout on pending-payment rows.
     */
    private int mPageType;

    /**
     * Each view type maps to its own layout, so every type handled in convert must be registered
     * here. Type 7 is registered but has no case in the switch, so it gets only the common family
     * binding.
     */
    public OrderListBossAdapter(List<OrderCenterBossBean.ListBean> data, int pageType) {
        super(data);
        addItemType(1, R.layout.adapter_order_center_boss_1);
        addItemType(2, R.layout.adapter_order_center_boss_2);
        //派遣单等待确认
        addItemType(3, R.layout.adapter_order_center_boss_3);
        //人力派遣单，待雇员开工
        addItemType(4, R.layout.adapter_order_center_boss_4);
        //人力派遣中，订单进行中
        addItemType(5, R.layout.adapter_order_center_boss_5);
        //人力派遣已完成
        addItemType(6, R.layout.adapter_order_center_boss_6);
        //全部取消
        addItemType(7, R.layout.adapter_order_center_boss_7);
        addItemType(8, R.layout.adapter_order_center_boss_8);
        //部分取消
        addItemType(9, R.layout.adapter_order_center_boss_9);

        addItemType(21, R.layout.adapter_order_center_boss_21);
        addItemType(22, R.layout.adapter_order_center_boss_22);
        addItemType(26, R.layout.adapter_order_center_boss_26);
        addItemType(27, R.layout.adapter_order_center_boss_27);
        addItemType(28, R.layout.adapter_order_center_boss_28);

        mPageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCenterBossBean.ListBean item) {
        // Every row reports clicks on its content area as a child click, alongside the
        // status-specific buttons registered in the switch below.
        helper.addOnClickListener(R.id.content_layout);
        // The threshold 10 splits the two families: the registered types are 1 to 9 for dispatch
        // orders and 21 to 28 for team orders.
        if (helper.getItemViewType() < 10) {
            //派遣订单
            helper.setText(R.id.order_type_tv, item.getOrderType() == 2 ? "招" : "下");
            // Order type 2 selects one label and background, and any other order type gets the
            // other pair.
            helper.setBackgroundRes(R.id.order_type_tv, item.getOrderType() == 2 ? R.drawable.bg_order_type_worker2 : R.drawable.bg_order_type_worker3);
            helper.setText(R.id.profession_tv, item.getWorkType());
            helper.setText(R.id.category_tv, item.getProjectType());
            // Worker name, avatar, price and schedule are bound only once a worker user id is
            // present on the order.
            if (!TextUtils.isEmpty(item.getWorkerUserId())) {
                ImageView avatarIv = helper.getView(R.id.avatar_iv);
                // The image URL is the application's prefix joined with the relative icon path.
                // The image gets 4dp rounded corners, the RESOURCE strategy caches the transformed
                // result, and the default worker avatar covers both loading and failure.
                Glide.with(MyApplication.getInstance())
                        .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(4))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                        .into(avatarIv);
                helper.setText(R.id.name_tv, item.getWorkerRealName());
                helper.setText(R.id.price_tv, "" + item.getPrice());
                helper.setText(R.id.duration_tv, item.getDuration());
                // Start and end times arrive in seconds and are multiplied by the long literal
                // 1000L, so the millisecond product is computed as a long before DateUtils.getDays
                // counts the days.
                helper.setText(R.id.days_tv, "x" + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L));
            }
        } else {
            //班组订单
            helper.setText(R.id.profession_tv, TextUtils.isEmpty(item.getWorkType()) ? item.getProjectType() + "-全部工种" : item.getWorkType());
            helper.setText(R.id.category_tv, item.getProjectType());
            helper.setVisible(R.id.category_tv, !TextUtils.isEmpty(item.getWorkType()));
            // Team name, avatar, budget and duration are shown only from state 2 onward.
            if (item.getState() >= 2) {
                ImageView avatarIv = helper.getView(R.id.avatar_iv);
                Glide.with(MyApplication.getInstance())
                        .load(MyApplication.getInstance().getUrlPrefix() + item.getTeamIcon())
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(4))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .apply(RequestOptions.errorOf(R.mipmap.ic_team_avatar))
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_team_avatar))
                        .into(avatarIv);
                helper.setText(R.id.team_name_tv, item.getTeamName());
                helper.setText(R.id.budget_tv, "" + item.getBudget());
                helper.setText(R.id.duration_tv, item.getDuration());
            }
        }
        // On page type 0, pending-payment rows (types 2 and 22) hide their selection layout,
        // although case 2/22 below still registers its click listener.
        if (mPageType == 0 && (helper.getItemViewType() == 2 || helper.getItemViewType() == 22)) {
            helper.setVisible(R.id.select_item_layout, false);
        }
        switch (helper.getItemViewType()) {
            case 1:
                //派遣单未匹配到工人
                helper.addOnClickListener(R.id.generate_tv);
                helper.setText(R.id.demand_price_tv, "" + item.getPrice());
                helper.setText(R.id.demand_duration_tv, item.getDuration() + "(共" + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L) + "天）");
                helper.setVisible(R.id.generate_tv, item.getGrabWorkerNum() > 0);
                helper.setVisible(R.id.no_worker_tv, item.getGrabWorkerNum() == 0);
                helper.setVisible(R.id.order_bid_layout, item.getGrabWorkerNum() > 0);
                break;
            case 2:
            case 22:
                //待支付订单
                helper.addOnClickListener(R.id.select_item_layout);
                helper.addOnClickListener(R.id.payment_tv);
                // The remaining paying time is compared as an absolute epoch-millisecond deadline.
                // For example, a deadline 90000 ms after now passes 90000 to getHHMMSSTime, and a
                // deadline at or before now shows the timeout text instead.
                if (item.getRemainPayingTime() > Calendar.getInstance().getTimeInMillis()) {
                    helper.setText(R.id.time_remaining_tv, DateUtils.getHHMMSSTime(item.getRemainPayingTime() - Calendar.getInstance().getTimeInMillis()));
                } else {
                    helper.setText(R.id.time_remaining_tv, "支付已超时");
                }
                // The checkbox state is restored from the bean on every bind, so a recycled view
                // never keeps another row's tick.
                CheckBox checkBox = (CheckBox) helper.getView(R.id.select_item_cb);
                checkBox.setChecked(item.isSelected());
                break;
            case 3:
                //派遣单等待确认
                if (item.getRemainConfirmTime() > Calendar.getInstance().getTimeInMillis()) {
                    helper.setText(R.id.time_remaining_tv, DateUtils.getHHMMSSTime(item.getRemainConfirmTime() - Calendar.getInstance().getTimeInMillis()));
                } else {
                    helper.setText(R.id.time_remaining_tv, "已超时");
                }
                break;
            case 4:
                //派遣单已匹配到工人，待雇员开工
                helper.addOnClickListener(R.id.send_msg_tv);
                // Days until start are measured from the timestamp setZeroTimeStamp returns for
                // the current Calendar, and integer division truncates. For example, a start 36
                // hours after that base gives 1, and a start already in the past gives 0 or a
                // negative count.
                long workingDays = (item.getStartTime() * 1000L - DateUtils.setZeroTimeStamp(Calendar.getInstance()).getTimeInMillis()) / (24 * 60 * 60 * 1000);
                helper.setText(R.id.time_remaining_tv, workingDays + "天");
                break;
            case 5:
                //人力派遣中，订单进行中
                helper.addOnClickListener(R.id.send_msg_tv);
                helper.addOnClickListener(R.id.completed_tv);
                helper.addOnClickListener(R.id.acceptance_tv);
                // Truncation toward zero decides the branch. An end 30 hours after the base gives
                // 1 ("ends in 1 day"), and an end 10 hours before the base gives -10/24 = 0 ("ends
                // today"). Only an end at least 24 hours before the base gives a negative value
                // and the ended text.
                long awaitDays = (item.getEndTime() * 1000L - DateUtils.setZeroTimeStamp(Calendar.getInstance()).getTimeInMillis()) / (24 * 60 * 60 * 1000);
                if (awaitDays == 0) {
                    helper.setText(R.id.time_remaining_tv, "今天结束");
                } else if (awaitDays > 0) {
                    helper.setText(R.id.time_remaining_tv, awaitDays + "天后结束");
                } else {
                    helper.setText(R.id.time_remaining_tv, "工期已结束");
                }
                break;
            case 6:
                //人力派遣已完成
                helper.addOnClickListener(R.id.evaluation_tv);
                break;
            case 8:
            case 9:
                //派遣单取消
                helper.setVisible(R.id.demand_layout, TextUtils.isEmpty(item.getWorkerUserId()));
                helper.setVisible(R.id.worker_layout, !TextUtils.isEmpty(item.getWorkerUserId()));
                if (TextUtils.isEmpty(item.getWorkerUserId())) {
                    helper.setText(R.id.demand_price_tv, "" + item.getPrice());
                    helper.setText(R.id.demand_duration_tv, item.getDuration() + "(共" + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L) + "天）");
                }
                helper.setText(R.id.cancel_reason_tv, item.getCancelReason());
                break;
            case 21:
                //班组单待审核或等待抢单
                helper.addOnClickListener(R.id.generate_tv);
                helper.setText(R.id.demand_budget_tv, "" + item.getBudget());
                helper.setText(R.id.demand_duration_tv, item.getDuration() + "(共" + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L) + "天）");
                // The bid hint appears only when nobody has bid. Audit state 0 selects the
                // under-review message, and any other audit state selects the waiting-for-bids
                // message.
                helper.setVisible(R.id.bid_info_tv, item.getGrabWorkerNum() == 0);
                helper.setText(R.id.bid_info_tv, item.getAuditState() == 0 ? "工单信息已提交审核，请耐心等待1~2个工作日" : "暂时还没有班组抢单，请耐心等待");
                helper.setVisible(R.id.order_bid_layout, item.getGrabWorkerNum() > 0);
                helper.setVisible(R.id.generate_tv, item.getGrabWorkerNum() > 0);
                break;
            case 26:
                helper.addOnClickListener(R.id.evaluation_tv);
                helper.addOnClickListener(R.id.contact_team_leader_tv);
                break;
            case 27:
                //取消订单
                helper.addOnClickListener(R.id.contact_team_leader_tv);
                break;
            case 28:
                //班组取消关闭订单（班组未接单就取消）
                helper.setVisible(R.id.demand_layout, TextUtils.isEmpty(item.getTeamId()));
                helper.setVisible(R.id.worker_layout, !TextUtils.isEmpty(item.getTeamId()));
                if (TextUtils.isEmpty(item.getTeamId())) {
                    helper.setText(R.id.demand_budget_tv, "" + item.getBudget());
                    helper.setText(R.id.demand_duration_tv, item.getDuration() + "(共" + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L) + "天）");
                }
                // Audit state 2 replaces the stored cancel reason with a fixed
                // rejected-by-customer-service message.
                helper.setText(R.id.cancel_reason_tv, item.getAuditState() == 2 ? "客服审核驳回，请重新发布工单" : item.getCancelReason());
                break;
            default:
                break;
        }
        // The item is stored on the row view under the bid_worker1_iv id as its key. The image
        // callback below compares against it to learn whether the row has since been rebound to
        // another item.
        helper.itemView.setTag(R.id.bid_worker1_iv, item);
        //并且有人抢单，显示抢单头像，至少1个，至多五个
        if (item.getState() == 1 && item.getGrabWorkerNum() > 0) {
            //抢单工人个数,至少一个
            int index = item.getGrabWorkerNum() <= 5 ? item.getGrabWorkerNum() : 5;

            // These views belong to the holder being bound, so the list is rebuilt on every bind
            // rather than kept in a field.
            List<ImageView> mBidWorkerAvatarList = new ArrayList<>();
            mBidWorkerAvatarList.add((ImageView) helper.getView(R.id.bid_worker1_iv));
            mBidWorkerAvatarList.add((ImageView) helper.getView(R.id.bid_worker2_iv));
            mBidWorkerAvatarList.add((ImageView) helper.getView(R.id.bid_worker3_iv));
            mBidWorkerAvatarList.add((ImageView) helper.getView(R.id.bid_worker4_iv));
            mBidWorkerAvatarList.add((ImageView) helper.getView(R.id.bid_worker5_iv));

            for (int i = 0; i < index; i++) {
                String icon;
                // Order type 3 reads icons from the team bid list and all other types from the
                // worker bid list. The chosen list must hold at least index entries, or get(i)
                // throws.
                if (item.getOrderType() == 3) {
                    icon = item.getGrabTeamInfo().get(i).getIcon();
                } else {
                    icon = item.getGrabWorkerInfo().get(i).getIcon();
                }
                // An empty icon path sets the local default image immediately, with no network
                // load.
                if (TextUtils.isEmpty(icon)) {
                    mBidWorkerAvatarList.get(i).setImageResource(R.mipmap.ic_worker);
                    mBidWorkerAvatarList.get(i).setVisibility(View.VISIBLE);
                } else {
                    // The loop index is copied into a final local so the anonymous target can read
                    // the slot it belongs to.
                    final int finalI = i;
                    // The icon is loaded as a raw Bitmap at an override size of 22dp, so the
                    // circular crop can be applied by hand when it arrives.
                    Glide.with(MyApplication.getInstance())
                            .asBitmap()
                            .load(MyApplication.getInstance().getUrlPrefix() + icon)
                            .apply(RequestOptions.overrideOf(DisplayUtil.dip2px(22)))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // If the row now shows a different item, the late bitmap is
                                    // dropped, so it cannot appear on a recycled row.
                                    if (helper.itemView.getTag(R.id.bid_worker1_iv) != item) {
                                        return;
                                    }
                                    // ImageUtil.createCircleImage receives the bitmap and 1dp
                                    // converted to pixels, and the slot becomes visible only once
                                    // its image is set.
                                    mBidWorkerAvatarList.get(finalI).setImageBitmap(ImageUtil.createCircleImage(resource, DisplayUtil.dip2px(1)));
                                    mBidWorkerAvatarList.get(finalI).setVisibility(View.VISIBLE);
                                }
                            });
                }
            }
            // The slots from index up to the fifth are hidden. For example, 3 bidders hide slots 4
            // and 5.
            for (int i = index; i < mBidWorkerAvatarList.size(); i++) {
                mBidWorkerAvatarList.get(i).setVisibility(View.GONE);
            }
            helper.setVisible(R.id.bid_more_iv, item.getGrabWorkerNum() > 5);
            helper.setText(R.id.bid_num_tv, "" + item.getGrabWorkerNum());
        }
    }
}
