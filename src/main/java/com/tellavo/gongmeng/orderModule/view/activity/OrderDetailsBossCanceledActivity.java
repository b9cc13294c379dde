/*
 * Shows a canceled order to the boss: the order bean arrives as a serializable Intent extra,
 * initData prepares the title bar, scroll listener and welfare list, then updateView fills the
 * page once. updateView picks a team card or a worker card by order type, and then by whether
 * someone is assigned. It then chooses an audit block and one of two cancel-info blocks from the
 * audit and refund fields. Two collapsible sections are measured after layout and collapsed to
 * zero height. Later taps on their toggles animate them open or shut, with the checkbox state as
 * the only record of whether each one is expanded.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.ExplainDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter8;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.userModule.view.adapter.MediaListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.OnClick;

//boss端——订单状态：已取消
public class OrderDetailsBossCanceledActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife from the layout ids; initData and updateView use them
     * directly, so binding must already have run when initData is called.
     */
    @BindView(R.id.title_root_layout) RelativeLayout mTitleRootLayout;
    @BindView(R.id.nested_scroll_view) NestedScrollView mNestedScrollView;
    @BindView(R.id.title_tv) TextView mTitleTv;
    @BindView(R.id.status_info_tv) TextView mStatusInfoTv;
    @BindView(R.id.team_avatar_iv) ImageView mTeamAvatarIv;
    @BindView(R.id.team_name_tv) TextView mTeamNameTv;
    @BindView(R.id.team_duration_tv) TextView mTeamDurationTv;
    @BindView(R.id.flag_tv) TextView mFlagTv;
    @BindView(R.id.team_profession_tv) TextView mTeamProfessionTv;
    @BindView(R.id.expand_tip_tv) TextView mExpandTipTv;
    /**
     * Checked means the refund cancel section is currently expanded; expandCancelMore reads that
     * state and flips it on every toggle.
     */
    @BindView(R.id.expand_cb) CheckBox mExpandCb;
    /**
     * Collapsible section whose height is driven only through setMoreLayoutHeight; a height of 0
     * hides it while it stays VISIBLE.
     */
    @BindView(R.id.cancel_more_layout) LinearLayout mCancelMoreLayout;
    @BindView(R.id.refund_price_tv) TextView mRefundPriceTv;
    @BindView(R.id.refund_schedule_tv) TextView mRefundScheduleTv;
    @BindView(R.id.compensation_tv) TextView mCompensationTv;
    @BindView(R.id.cancel_fee_tv) TextView mCancelFeeTv;
    @BindView(R.id.refund_type_tv) TextView mRefundTypeTv;
    @BindView(R.id.refund_time_tv) TextView mRefundTimeTv;
    @BindView(R.id.refund_code_tv) TextView mRefundCodeTv;
    @BindView(R.id.cancel_name_tv2) TextView mCancelNameTv2;
    @BindView(R.id.cancel_reason_tv2) TextView mCancelReasonTv2;
    @BindView(R.id.cancel_time_tv2) TextView mCancelTimeTv2;
    @BindView(R.id.cancel_img_view2) RecyclerView mCancelImgView2;
    @BindView(R.id.audit_state_tv) TextView mAuditStateTv;
    @BindView(R.id.audit_time_tv) TextView mAuditTimeTv;
    @BindView(R.id.audit_info_tv) TextView mAuditInfoTv;
    @BindView(R.id.cancel_name_tv) TextView mCancelNameTv;
    @BindView(R.id.cancel_reason_tv) TextView mCancelReasonTv;
    @BindView(R.id.cancel_time_tv) TextView mCancelTimeTv;
    @BindView(R.id.cancel_img_view) RecyclerView mCancelImgView;
    @BindView(R.id.worker_flag_tv) TextView mWorkerDemandFlagTv;
    @BindView(R.id.worker_profession_tv) TextView mWorkerDemandProfessionTv;
    @BindView(R.id.worker_price_tv) TextView mWorkerDemandPriceTv;
    @BindView(R.id.worker_duration_tv) TextView mWorkerDemandDurationTv;
    @BindView(R.id.worker_avatar_iv) ImageView mWorkerAvatarIv;
    @BindView(R.id.worker_name_tv) TextView mWorkerNameTv;
    @BindView(R.id.worker_duration_tv2) TextView mWorkerDurationTv;
    @BindView(R.id.worker_profession_tv2) TextView mWorkerProfessionTv;
    @BindView(R.id.worker_price_tv2) TextView mWorkerPriceTv;
    @BindView(R.id.worker_days_tv) TextView mWorkerDaysTv;
    @BindView(R.id.team_demand_profession_tv) TextView mTeamDemandProfessionTv;
    @BindView(R.id.team_demand_budget_tv) TextView mTeamDemandBudgetTv;
    @BindView(R.id.team_demand_duration_tv) TextView mTeamDemandDurationTv;
    @BindView(R.id.team_budget_tv) TextView mTeamBudgetTv;
    @BindView(R.id.price_type_tv) TextView mPriceTypeTv;
    @BindView(R.id.total_price_tv) TextView mTotalPriceTv;
    @BindView(R.id.message_price_tv) TextView mMessagePriceTv;
    @BindView(R.id.pay_price_tv) TextView mPayPriceTv;
    @BindView(R.id.payment_status_tv) TextView mPaymentStatusTv;
    @BindView(R.id.contact_name_tv) TextView mContactNameTv;
    @BindView(R.id.contact_phone_tv) TextView mContactPhoneTv;
    @BindView(R.id.address_tv) TextView mAddressTv;
    @BindView(R.id.no_welfare_tv) TextView mNoWelfareTv;
    @BindView(R.id.welfare_rv) RecyclerView mWelfareRecyclerView;
    @BindView(R.id.intro_et) TextView mIntroEt;
    @BindView(R.id.order_num_tv) TextView mOrderNumTv;
    @BindView(R.id.create_order_tv) TextView mCreateTv;
    @BindView(R.id.pay_time_tv) TextView mPayTimeTv;
    @BindView(R.id.payment_type_tv) TextView mPaymentTypeTv;
    @BindView(R.id.info_expand_tip_tv) TextView mInfoExpandTipTv;
    /**
     * Same role as mExpandCb, but for the order-info section: checked means expanded.
     */
    @BindView(R.id.info_expand_cb) CheckBox mInfoExpandCb;
    @BindView(R.id.info_more_layout) LinearLayout mInfoMoreLayout;

    /**
     * Scroll distance in pixels beyond which the title text appears. Header height minus title bar
     * height minus status bar height: at density 3 with a 72 px status bar that is 504 - 144 - 72
     * = 288.
     */
    int mTitleOffsetY;
    LabelAdapter8 mLabelAdapter;
    /**
     * Read once from the Intent in initData; updateView and the worker-profile click dereference
     * it, so the Intent must carry it.
     */
    OrderDetailBossBean.OrderArrayBean mOrder;
    /**
     * Full measured height of mCancelMoreLayout, captured in a post callback before the section is
     * collapsed. It stays 0 when the refund block is not shown, so toggling then animates 0 to 0.
     */
    int mCancelMoreH;
    /**
     * Full measured height of mInfoMoreLayout. It is left 0 for rejected team orders, whose info
     * toggle is hidden.
     */
    int mInfoMoreH;
    /**
     * Created in whichever cancel-info branch runs, and only when the order has media.
     */
    MediaListAdapter mMediaListAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details_boss_canceled;
    }

    @Override
    protected void initData() {
        // Must come first: every later step of initData and updateView reads mOrder.
        mOrder = (OrderDetailBossBean.OrderArrayBean) getIntent().getSerializableExtra("orderBean");

        // 168dp header, 48dp title bar and the status bar height give the point where the header
        // has scrolled under the bar.
        mTitleOffsetY = DisplayUtil.dip2px(168) - DisplayUtil.dip2px(48) - DisplayUtil.getStatusHeight(mContext);

        // Starts empty with a linear layout. updateView swaps in a width-based grid when the order
        // has welfare labels.
        mLabelAdapter = new LabelAdapter8(new ArrayList<>());
        mWelfareRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mWelfareRecyclerView.setAdapter(mLabelAdapter);

        // Grows the title bar by the status bar height and pads its top by the same amount, so its
        // content sits below the status bar with its original height.
        mTitleRootLayout.getLayoutParams().height += DisplayUtil.getStatusHeight(mContext);
        mTitleRootLayout.setPadding(0, DisplayUtil.getStatusHeight(mContext), 0, 0);

        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Example with an offset of 288: scrollY 200 hides the title and scrollY 300 shows it.
            mTitleTv.setVisibility(scrollY < mTitleOffsetY ? View.GONE : View.VISIBLE);
        });

        // Runs last because it needs mOrder, the adapter and the title layout set up above.
        updateView();
    }

    @OnClick({R.id.back_iv, R.id.cancel_fee_tips_layout, R.id.info_expand_layout, R.id.expand_layout, R.id.worker_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.cancel_fee_tips_layout:
                // Explains the cancel fee: at 3 or more days before the start date, 5% of the
                // order amount is deducted. Under 3 days, 10% is deducted and 5% goes to the
                // worker's account.
                new ExplainDialog(mContext, "取消费说明", new ArrayList<>(Arrays.asList(
                    "1. 开工日期接近取消日期大于或等于3天：扣除工单金额的5%；",
                    "2. 开工日期接近取消日期小于3天：扣除工单金额的10%，并且补偿5%至工人账户；"))).show();
                break;
            case R.id.expand_layout:
                // The checkbox holds the state before this tap; expandCancelMore treats true as
                // "collapse now" and flips it.
                boolean isExpand1 = mExpandCb.isChecked();
                expandCancelMore(isExpand1);
                break;
            case R.id.info_expand_layout:
                boolean isExpand2 = mInfoExpandCb.isChecked();
                expandInfoMore(isExpand2);
                break;
            case R.id.worker_layout:
                // The worker profile opens only when a worker is assigned; its id is passed under
                // "workerId".
                if (!TextUtils.isEmpty(mOrder.getWorkerUserId())) {
                    Intent intent = new Intent(mContext, WorkerInfoActivity.class);
                    intent.putExtra("workerId", mOrder.getWorkerUserId());
                    startActivity(intent);
                }
                break;
        }
    }

    public void updateView() {
        // Default status text; the rejected-team branch below overwrites it.
        mStatusInfoTv.setText(mOrder.getCancelReason());
        int orderType = mOrder.getOrderType();
        // Type 3 uses the team cards and every other type uses the worker cards. Each side shows a
        // demand card when nobody is assigned and an info card otherwise.
        if (orderType == 3) {
            if (TextUtils.isEmpty(mOrder.getTeamId())) {
                findViewById(R.id.team_demand_layout).setVisibility(View.VISIBLE);
                // Shows project type and work type, with "全部工种" (all trades) standing in when the
                // work type is empty.
                mTeamDemandProfessionTv.setText(mOrder.getProjectType() + "-" + (TextUtils.isEmpty(mOrder.getWorkType()) ? "全部工种" : mOrder.getWorkType()));
                mTeamDemandBudgetTv.setText(Tools.formatMoney2(mOrder.getBudget(), 13, 10));
                mTeamDemandDurationTv.setText(mOrder.getDuration() + "(共计" + mOrder.getDays() + "天)");
            } else {
                findViewById(R.id.team_info_layout).setVisibility(View.VISIBLE);
                // The avatar loads only for a non-empty icon path, which is prefixed with the
                // app's URL prefix, given 8dp rounded corners and cached as the transformed
                // resource.
                if (!TextUtils.isEmpty(mOrder.getIcon())) {
                    Glide.with(mContext)
                            .load(MyApplication.getInstance().getUrlPrefix() + mOrder.getIcon())
                            .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                            .into(mTeamAvatarIv);
                }
                mTeamNameTv.setText(mOrder.getTeamName());
                mTeamDurationTv.setText(mOrder.getDuration() + "(共计" + mOrder.getDays() + "天)");
                // Shows the work type, falling back to the project type when it is empty.
                mTeamProfessionTv.setText(!TextUtils.isEmpty(mOrder.getWorkType()) ? mOrder.getWorkType() : mOrder.getProjectType());
                mTeamBudgetTv.setText(Tools.formatMoney2(mOrder.getBudget(), 14, 10));
            }
        } else {
            if (TextUtils.isEmpty(mOrder.getWorkerUserId())) {
                findViewById(R.id.worker_demand_layout).setVisibility(View.VISIBLE);
                // Type 2 shows "招" and the other non-team types show "下", each with its own badge
                // background.
                mWorkerDemandFlagTv.setText(mOrder.getOrderType() == 2 ? "招" : "下");
                mWorkerDemandFlagTv.setBackgroundResource(mOrder.getOrderType() == 2 ? R.drawable.bg_order_type_worker2 : R.drawable.bg_order_type_worker3);
                mWorkerDemandProfessionTv.setText(mOrder.getWorkType() + "-" + mOrder.getProjectType());
                mWorkerDemandPriceTv.setText("¥" + mOrder.getPrice() + "/天");
                mWorkerDemandDurationTv.setText(mOrder.getDuration() + "(共计" + mOrder.getDays() + "天)");
            } else {
                findViewById(R.id.worker_info_layout).setVisibility(View.VISIBLE);
                mFlagTv.setText(mOrder.getOrderType() == 2 ? "招" : "下");
                mFlagTv.setBackgroundResource(mOrder.getOrderType() == 2 ? R.drawable.bg_order_type_worker2 : R.drawable.bg_order_type_worker3);
                // Unlike the team avatar, this load names an error image, so a failed worker
                // avatar falls back to a default picture.
                if (!TextUtils.isEmpty(mOrder.getIcon())) {
                    Glide.with(mContext)
                            .load(MyApplication.getInstance().getUrlPrefix() + mOrder.getIcon())
                            .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                            .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                            .into(mWorkerAvatarIv);
                }
                mWorkerNameTv.setText(mOrder.getWorkerRealName());
                mWorkerDurationTv.setText(mOrder.getDuration());
                mWorkerProfessionTv.setText(mOrder.getWorkType());
                // Concatenating with "" passes text. TextView.setText given an int would look up a
                // string resource instead.
                mWorkerPriceTv.setText(mOrder.getPrice() + "");
                mWorkerDaysTv.setText("x" + mOrder.getDays());
            }
        }

        // Team orders label the total as commission and show the commission; worker orders show
        // the total worker price. The separate commission row is hidden for team orders.
        mPriceTypeTv.setText(mOrder.getOrderType() == 3 ? "佣金" : "工单总价");
        mTotalPriceTv.setText("¥" + Tools.formatMoney(mOrder.getOrderType() == 3 ? mOrder.getCommission() : mOrder.getTotalWorkerPrice()));
        mMessagePriceTv.setText("¥" + Tools.formatMoney(mOrder.getCommission()));
        findViewById(R.id.message_price_layout).setVisibility(orderType == 3 ? View.GONE : View.VISIBLE);
        // A zero paid amount means nothing was paid yet. The field then shows the amount due
        // (commission for team orders, total price otherwise) under "应付款", and otherwise the paid
        // amount under "实付款".
        if (mOrder.getTotalPayPrice() == 0) {
            mPayPriceTv.setText(Tools.formatMoney2(mOrder.getOrderType() == 3 ? mOrder.getCommission() : mOrder.getTotalPrice(), 16, 10));
        } else {
            mPayPriceTv.setText(Tools.formatMoney2(mOrder.getTotalPayPrice(), 16, 10));
        }
        mPaymentStatusTv.setText(mOrder.getTotalPayPrice() == 0 ? "应付款：" : "实付款：");
        mContactNameTv.setText(mOrder.getContact());
        mContactPhoneTv.setText(mOrder.getContactPhone());
        // The city is skipped when it equals the province, so a region whose province and city
        // share a name is not printed twice.
        mAddressTv.setText(mOrder.getProvince() + (mOrder.getCity().equals(mOrder.getProvince()) ? "" : mOrder.getCity()) + mOrder.getArea() + mOrder.getDetailAddress());
        // With no welfare labels, a placeholder text replaces the list.
        if (Tools.listIsEmpty(mOrder.getWelfareList())) {
            mNoWelfareTv.setVisibility(View.VISIBLE);
            mWelfareRecyclerView.setVisibility(View.GONE);
        } else {
            mLabelAdapter.replaceData(mOrder.getWelfareList());
            // The span count equals the available width in pixels, and each label's span comes
            // from the adapter's getItemWidth, so labels pack by width. With a 1080 px screen at
            // density 3, 1080 - 291 = 789 spans; three 200-span labels fit in a row and a fourth
            // wraps.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, DisplayUtil.SCREEN_W - DisplayUtil.dip2px(97));
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mLabelAdapter.getItemWidth(mOrder.getWelfareList().get(position));
                }
            });
            mWelfareRecyclerView.setLayoutManager(gridLayoutManager);
        }
        mIntroEt.setText(mOrder.getIntroduction());
        mOrderNumTv.setText(mOrder.getOrderCode());
        // Timestamps are in seconds. The 1000L multiplier makes this long arithmetic, since a
        // value like 1,600,000,000 times 1000 overflows an int.
        mCreateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getCreateTime() * 1000L));

        // The payment time and method rows appear only when a pay time is recorded.
        if (mOrder.getPayTime() != 0) {
            findViewById(R.id.payment_layout).setVisibility(View.VISIBLE);
            mPayTimeTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getPayTime() * 1000L));
            mPaymentTypeTv.setText(mOrder.getPayMethod());
        }

        //已取消 订单
        if (mOrder.getOrderType() == 3 && mOrder.getAuditState() == 2) {//审核不通过
            findViewById(R.id.cancel_label_tv).setVisibility(View.GONE);
            findViewById(R.id.cancel_top_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.cancel_cut_off_view).setVisibility(View.GONE);

            findViewById(R.id.info_expand_layout).setVisibility(View.GONE);
            mStatusInfoTv.setText("客服审核驳回，请重新发布工单");
        } else {
            // post runs after layout, so the measured height is real. It must be recorded before
            // the height is set to 0, or expanding would restore 0.
            mInfoMoreLayout.post(() -> {
                mInfoMoreH = mInfoMoreLayout.getMeasuredHeight();
                setInfoMoreLayoutHeight(0);
            });

            // -1 shows the plain top layout, and 0, 1 and 2 show the audit block as pending,
            // approved or rejected. Any other value shows neither.
            if (mOrder.getCancelAuditState() == -1) {
                findViewById(R.id.cancel_top_layout).setVisibility(View.VISIBLE);
            } else if (mOrder.getCancelAuditState() == 0) {//审核中
                findViewById(R.id.audit_layout).setVisibility(View.VISIBLE);
                mAuditStateTv.setText("审核中");
                mAuditInfoTv.setText("取消工单申请已提交，等待客服审核");
            } else if (mOrder.getCancelAuditState() == 1) {//审核通过
                findViewById(R.id.audit_layout).setVisibility(View.VISIBLE);
                mAuditStateTv.setText("已取消");
                // The audit time is shown only when non-zero, in a slash format unlike the other
                // dates.
                mAuditTimeTv.setText(mOrder.getCancelAuditTime() != 0 ? DateUtils.parse("yyyy/MM/dd  HH:mm", mOrder.getCancelAuditTime() * 1000L) : "");
                mAuditInfoTv.setText("经平台核实情况属实，工单已取消");
            } else if (mOrder.getCancelAuditState() == 2) {//审核不通过
                findViewById(R.id.audit_layout).setVisibility(View.VISIBLE);
                mAuditStateTv.setText("已驳回");
                mAuditTimeTv.setText(mOrder.getCancelAuditTime() != 0 ? DateUtils.parse("yyyy/MM/dd  HH:mm", mOrder.getCancelAuditTime() * 1000L) : "");
                mAuditInfoTv.setText("处理说明：证据不足，扣除取消费返还");
            }

            // A zero refund amount selects the simple cancel block. Otherwise the refund block
            // shows amounts, refund details and the same cancel fields in its own views.
            if (mOrder.getRefundPrice() == 0) {
                findViewById(R.id.cancel_info_layout1).setVisibility(View.VISIBLE);
                mCancelNameTv.setText(mOrder.getCancelRealName());
                mCancelReasonTv.setText(mOrder.getCancelReason());
                mCancelTimeTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getCancelTime() * 1000L));
                if (!Tools.listIsEmpty(mOrder.getMediaList())) {
                    findViewById(R.id.media_layout).setVisibility(View.VISIBLE);
                    // Five columns share the screen width minus 130dp: 1080 - 390 = 690 px gives
                    // 138 px per item at density 3.
                    mMediaListAdapter = new MediaListAdapter(mOrder.getMediaList(), (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(130)) / 5, 0, DisplayUtil.dip2px(7));
                    // Tapping an item opens GalleryActivity with the whole media list and the
                    // tapped index, so the gallery can page from there.
                    mMediaListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(mContext, GalleryActivity.class);
                        intent.putExtra("mediaPathList", (Serializable) mOrder.getMediaList());
                        intent.putExtra("showPosition", position);
                        startActivity(intent);
                    });
                    mCancelImgView.setLayoutManager(new GridLayoutManager(mContext, 5));
                    mCancelImgView.setAdapter(mMediaListAdapter);
                }
            } else {
                findViewById(R.id.cancel_info_layout2).setVisibility(View.VISIBLE);
                mRefundPriceTv.setText(Tools.formatMoney2(mOrder.getRefundPrice(), 20, 10));
                mRefundScheduleTv.setText(mOrder.getRefundStatus());
                mCompensationTv.setText(Tools.formatMoney2(mOrder.getCompensation(), 14, 10));
                // The compensation and cancel-fee rows are hidden when their amounts are zero.
                findViewById(R.id.compensation_layout).setVisibility(mOrder.getCompensation() == 0 ? View.GONE : View.VISIBLE);
                mCancelFeeTv.setText(Tools.formatMoney2(mOrder.getFeePrice(), 14, 10));
                findViewById(R.id.cancel_fee_layout).setVisibility(mOrder.getFeePrice() == 0 ? View.GONE : View.VISIBLE);

                mRefundTypeTv.setText(mOrder.getRefundMethod());
                mRefundTimeTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getRefundTime() * 1000L));
                mRefundCodeTv.setText(mOrder.getRefundNo());

                mCancelNameTv2.setText(mOrder.getCancelRealName());
                mCancelReasonTv2.setText(mOrder.getCancelReason());
                mCancelTimeTv2.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getCancelTime() * 1000L));
                if (!Tools.listIsEmpty(mOrder.getMediaList())) {
                    findViewById(R.id.media_layout2).setVisibility(View.VISIBLE);
                    mMediaListAdapter = new MediaListAdapter(mOrder.getMediaList(), (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(130)) / 5, 0, DisplayUtil.dip2px(7));
                    mMediaListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(mContext, GalleryActivity.class);
                        intent.putExtra("mediaPathList", (Serializable) mOrder.getMediaList());
                        intent.putExtra("showPosition", position);
                        startActivity(intent);
                    });
                    mCancelImgView2.setLayoutManager(new GridLayoutManager(mContext, 5));
                    mCancelImgView2.setAdapter(mMediaListAdapter);
                }

                // Same measure-then-collapse step as the info section. It happens only here, so
                // mCancelMoreH is set only when the refund block is shown.
                mCancelMoreLayout.post(() -> {
                    mCancelMoreH = mCancelMoreLayout.getMeasuredHeight();
                    setMoreLayoutHeight(0);
                });
            }
        }
    }

    /**
     * 展开/收起 取消工单的详细信息
     */
    private void expandCancelMore(boolean isExpand) {
        // The label names the action for the next tap: collapsing shows "展示更多信息" (show more) and
        // expanding shows "收起" (collapse).
        mExpandTipTv.setText(isExpand ? "展示更多信息" : "收起");
        mExpandCb.setChecked(!isExpand);
        // Runs 0 to the stored height. Collapsing maps each value v to height - v, so with a
        // height of 400, v = 100 sets 300 and the end sets 0. Expanding uses v directly, growing
        // from 0 to 400.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, mCancelMoreH);
        valueAnimator.addUpdateListener(animation -> {
            if (isExpand) {
                int h = mCancelMoreH - (int) animation.getAnimatedValue();
                setMoreLayoutHeight(h);
            } else {
                setMoreLayoutHeight((int) animation.getAnimatedValue());
            }
        });

        // Runs 0.5 to 1. Collapsing sets alpha to 1 - v, fading 0.5 to 0 with acceleration;
        // expanding sets v, rising 0.5 to 1 with deceleration.
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0.5f, 1f);
        if (isExpand) {
            valueAnimator2.setInterpolator(new AccelerateInterpolator());
        } else {
            valueAnimator2.setInterpolator(new DecelerateInterpolator());
        }
        valueAnimator2.addUpdateListener(animation -> {
            float percent;
            if (isExpand) {
                percent = (float) animation.getAnimatedValue();
                mCancelMoreLayout.setAlpha(1 - percent);
            } else {
                percent = (float) animation.getAnimatedValue();
                mCancelMoreLayout.setAlpha(percent);
            }
        });

        // Height and fade run together over 250 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, valueAnimator2);
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    /**
     * Writing the params back through setLayoutParams requests a new layout; changing the height
     * field alone would not redraw.
     */
    private void setMoreLayoutHeight(int h) {
        ViewGroup.LayoutParams layoutParams = mCancelMoreLayout.getLayoutParams();
        layoutParams.height = h;
        mCancelMoreLayout.setLayoutParams(layoutParams);
    }

    /**
     * 展开/收起 工单的详细信息
     */
    private void expandInfoMore(boolean isExpand) {
        // Same steps as expandCancelMore, applied to the order-info section, its checkbox and
        // mInfoMoreH.
        mInfoExpandTipTv.setText(isExpand ? "展示更多信息" : "收起");
        mInfoExpandCb.setChecked(!isExpand);
        // With mInfoMoreH still 0 (before the post callback runs), both directions animate 0 to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, mInfoMoreH);
        valueAnimator.addUpdateListener(animation -> {
            if (isExpand) {
                int h = mInfoMoreH - (int) animation.getAnimatedValue();
                setInfoMoreLayoutHeight(h);
            } else {
                setInfoMoreLayoutHeight((int) animation.getAnimatedValue());
            }
        });

        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0.5f, 1f);
        if (isExpand) {
            valueAnimator2.setInterpolator(new AccelerateInterpolator());
        } else {
            valueAnimator2.setInterpolator(new DecelerateInterpolator());
        }
        valueAnimator2.addUpdateListener(animation -> {
            float percent;
            if (isExpand) {
                percent = (float) animation.getAnimatedValue();
                mInfoMoreLayout.setAlpha(1 - percent);
            } else {
                percent = (float) animation.getAnimatedValue();
                mInfoMoreLayout.setAlpha(percent);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, valueAnimator2);
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    /**
     * Same as setMoreLayoutHeight, for mInfoMoreLayout; called once with 0 after measuring and
     * then by every animation frame.
     */
    private void setInfoMoreLayoutHeight(int h) {
        ViewGroup.LayoutParams layoutParams = mInfoMoreLayout.getLayoutParams();
        layoutParams.height = h;
        mInfoMoreLayout.setLayoutParams(layoutParams);
    }
}
