/*
 * Shows one employer-side order, received through the intent, and offers the actions its current
 * state allows. initData reads the order and sets up the scroll-linked title, the welfare list,
 * the bid avatar views and the cancel-reason dialog, then calls updateView. updateView fills the
 * sections and reveals buttons according to the order state. Clicks either open another screen
 * with order data or call OrderCenterApi through RetrofitHelper, acting only on responses that
 * pass ServiceErrorHandler.handlerCode. A successful confirm or cancel call, or an OK result from
 * a screen started for a result, makes this activity return RESULT_OK and close.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.CancellationReasonsDialog;
import com.tellavo.gongmeng.common.dialog.PriceExplainDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.PhoneBean;
import com.tellavo.gongmeng.marketModule.view.activity.ComplaintActivity;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter8;
import com.tellavo.gongmeng.messageModule.model.bean.MsgOrderInfo;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.CancelInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 普通订单(老板)
 */
public class OrderDetailsBossNormalActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_root_layout)
    RelativeLayout mTitleRootLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.status_iv)
    ImageView mStatusIv;
    @BindView(R.id.status_info_tv)
    TextView mStatusInfoTv;
    @BindView(R.id.bid_worker1_iv)
    ImageView mBidWorker1Iv;
    @BindView(R.id.bid_worker2_iv)
    ImageView mBidWorker2Iv;
    @BindView(R.id.bid_worker3_iv)
    ImageView mBidWorker3Iv;
    @BindView(R.id.bid_worker4_iv)
    ImageView mBidWorker4Iv;
    @BindView(R.id.bid_worker5_iv)
    ImageView mBidWorker5Iv;
    @BindView(R.id.bid_more_iv)
    ImageView mBidMoreIv;
    @BindView(R.id.bid_worker_layout)
    LinearLayout mBidWorkerLayout;
    @BindView(R.id.flag_tv)
    TextView mFlagTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.duration_tv)
    TextView mDurationTv;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.days_tv)
    TextView mDaysTv;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.bid_name_tv)
    TextView mBidNameTv;
    @BindView(R.id.bid_num_tv)
    TextView mBidNumTv;
    @BindView(R.id.bid_num2_tv)
    TextView mBidNum2Tv;
    @BindView(R.id.message_price_tv)
    TextView mMessagePriceTv;
    @BindView(R.id.pay_price_tv)
    TextView mPayPriceTv;
    @BindView(R.id.payment_status_tv)
    TextView mPaymentStatusTv;
    @BindView(R.id.demand_flag_tv)
    TextView mDemandFlagTv;
    @BindView(R.id.demand_profession_tv)
    TextView mDemandProfessionTv;
    @BindView(R.id.demand_price_tv)
    TextView mDemandPriceTv;
    @BindView(R.id.demand_duration_tv)
    TextView mDemandDurationTv;
    @BindView(R.id.contact_name_tv)
    TextView mContactNameTv;
    @BindView(R.id.contact_phone_tv)
    TextView mContactPhoneTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.no_welfare_tv)
    TextView mNoWelfareTv;
    @BindView(R.id.welfare_recycle_view)
    RecyclerView mWelfareRecyclerView;
    @BindView(R.id.intro_et)
    TextView mIntroEt;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.create_tv)
    TextView mCreateTv;
    @BindView(R.id.pay_time_tv)
    TextView mPayTimeTv;
    @BindView(R.id.payment_type_tv)
    TextView mPaymentTypeTv;

    /**
     * Built once in initData with two fixed reasons, and wired to cancelOrder. It is only shown
     * for orders in states below 4.
     */
    CancellationReasonsDialog mCancellationReasonDialog;
    LabelAdapter8 mLabelAdapter;
    /**
     * The order being shown, read from the "orderBean" extra in initData. Every method here
     * dereferences it, so the extra must be present before the view is used.
     */
    OrderDetailBossBean.OrderArrayBean mOrder;
    /**
     * The five bid-avatar ImageViews in display order, so the index of a bidding worker maps
     * straight to a view slot.
     */
    List<ImageView> mBidWorkerAvatarList;

    /**
     * Scroll distance in pixels past which the title text is shown; computed once in initData.
     */
    int mTitleOffsetY;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details_boss_normal;
    }

    /**
     * Setup must finish before updateView runs, because updateView uses the adapter, the avatar
     * list and mOrder.
     */
    @Override
    protected void initData() {
        mOrder = (OrderDetailBossBean.OrderArrayBean) getIntent().getSerializableExtra("orderBean");

        // The header height (64dp + 104dp) minus the 48dp title bar minus the status bar height.
        // For example, at density 3 with a 72px status bar this gives 504 - 144 - 72 = 288 px.
        mTitleOffsetY = DisplayUtil.dip2px(64 + 104) - DisplayUtil.dip2px(48) - DisplayUtil.getStatusHeight(mContext);

        // Starts empty with a vertical linear layout; updateView swaps in a grid manager when the
        // order has welfare labels.
        mLabelAdapter = new LabelAdapter8(new ArrayList<>());
        mWelfareRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mWelfareRecyclerView.setAdapter(mLabelAdapter);

        // The bar grows by the status-bar height and is padded at the top by the same amount, so
        // its content keeps its original height below the status bar.
        mTitleRootLayout.getLayoutParams().height += DisplayUtil.getStatusHeight(mContext);
        mTitleRootLayout.setPadding(0, DisplayUtil.getStatusHeight(mContext), 0, 0);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Hides the title while the header is still in view. It appears once scrollY
                // reaches mTitleOffsetY, e.g. 288 px in the example above.
                mTitleTv.setVisibility(scrollY < mTitleOffsetY ? View.GONE : View.VISIBLE);
            }
        });

        mBidWorkerAvatarList = new ArrayList<>(Arrays.asList(mBidWorker1Iv, mBidWorker2Iv, mBidWorker3Iv,
                mBidWorker4Iv, mBidWorker5Iv));

        // The dialog's callback is cancelOrder; the int it passes selects the reason code sent to
        // the server.
        mCancellationReasonDialog = new CancellationReasonsDialog(mContext, new ArrayList<>(
                Arrays.asList("计划有变", "暂时不需要用工")), this::cancelOrder);

        updateView();
    }

    /**
     * Each case reads from mOrder. The request codes passed to startActivityForResult are the ones
     * onActivityResult checks before closing this screen.
     */
    @OnClick({R.id.back_iv, R.id.evaluation_tv, R.id.cancel_tv, R.id.completed_tv, R.id.payment_tv,
            R.id.generate_tv, R.id.acceptance_tv, R.id.worker_layout, R.id.price_tips_layout,
            R.id.send_msg_layout, R.id.phone_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.evaluation_tv:
                // The subtitle joins project type and work type with four spaces. The final 1001
                // is handed to the evaluation screen as is.
                EvaluationTargetBean targetBean = new EvaluationTargetBean(mOrder.getOrderId(),
                        mOrder.getWorkerRealName(), mOrder.getIcon(), mOrder.getProjectType() + "    "
                        + mOrder.getWorkType(), 1001);
                Intent intent = new Intent(mContext, EvaluationOrderActivity.class);
                intent.putExtra("evaluationTargetInfo", targetBean);
                // An OK result from the evaluation screen closes this screen via onActivityResult.
                startActivityForResult(intent, 1007);
                break;
            case R.id.cancel_tv:
                onCancel();
                break;
            case R.id.completed_tv:
                // The completed_tv button opens the complaint screen with the worker and order
                // period; it is only made visible in state 5.
                Intent i1 = new Intent(mContext, ComplaintActivity.class);
                i1.putExtra("orderId", mOrder.getOrderId());
                i1.putExtra("avatar", mOrder.getIcon());
                i1.putExtra("workerName", mOrder.getWorkerRealName());
                i1.putExtra("orderProfession", mOrder.getWorkType());
                i1.putExtra("orderStartDay", mOrder.getStartTime());
                i1.putExtra("orderEndDay", mOrder.getEndTime());
                startActivity(i1);
                break;
            case R.id.payment_tv:
                Intent i2 = new Intent(mContext, OrderPaymentActivity.class);
                // The remaining paying time is passed as is; updateCountDown compares it with the
                // current epoch milliseconds, so it is treated as an absolute deadline.
                i2.putExtra("payInfo", new PaymentInfoBean(mOrder.getPaymentId(), mOrder.getTotalPrice(),
                        mOrder.getRemainPayingTime()));
                i2.putExtra("payType", 1026);
                startActivityForResult(i2, 1016);
                break;
            case R.id.generate_tv:
                Intent i3 = new Intent(mContext, SelectWorkerActivity.class);
                i3.putExtra("orderId", mOrder.getOrderId());
                // The list is cast to Serializable so it can travel as an extra; the runtime list
                // type must actually implement it.
                i3.putExtra("workerList", (Serializable) mOrder.getGrabWorkerInfo());
                startActivityForResult(i3, 1025);
                break;
            case R.id.acceptance_tv:
                // The employer may only confirm completion from 17:00 on the order's end day. The
                // end timestamp is in seconds, hence the multiplication by 1000.
                Calendar now = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                endTime.setTimeInMillis(mOrder.getEndTime() * 1000L);
                // Only the hour is replaced; minutes and seconds stay as they were in the stored
                // end time.
                endTime.set(Calendar.HOUR_OF_DAY, 17);
                // Before that moment a tip is shown and no request is sent.
                if (now.getTimeInMillis() < endTime.getTimeInMillis()) {
                    showTips("请在结束日期下午5点之后进行确认，超时未确认系统将自动确认完工");
                    return;
                }
                RetrofitHelper.getClient().create(OrderCenterApi.class)
                        .bossConfirmOrder(MyApplication.getInstance().getUserId_2(), mOrder.getOrderId())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse baseResponse) {
                                // Confirmation succeeded, so the caller is told to refresh and
                                // this screen closes.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                break;
            case R.id.worker_layout:
                // With no assigned worker there is no profile to open, so the click does nothing.
                if (!TextUtils.isEmpty(mOrder.getWorkerUserId())) {
                    startActivity(new Intent(mContext, WorkerInfoActivity.class)
                            .putExtra("workerId", mOrder.getWorkerUserId()));
                }
                break;
            case R.id.price_tips_layout:
                // Shows the platform and tax commission values from the order in an explanation
                // dialog.
                new PriceExplainDialog(mContext, mOrder.getPlatformCommission(), mOrder.getTaxCommission()).show();
                break;
            case R.id.send_msg_layout:
                Intent i4 = new Intent(mContext, IMPrivateActivity.class);
                i4.putExtra("msgTargetId", mOrder.getWorkerUserId());
                // Passes a summary of the order to the chat screen so it can be shown with the
                // conversation.
                i4.putExtra("orderBean", new MsgOrderInfo.DataBean(mOrder.getOrderId(), mOrder.getWorkType(),
                        mOrder.getStartTime(), mOrder.getEndTime(), mOrder.getOrderState(),
                        mOrder.getWorkerRealName(), mOrder.getIcon()));
                startActivity(i4);
                break;
            case R.id.phone_layout:
                // The worker's number is fetched from the server on each tap rather than stored
                // with the order.
                RetrofitHelper.getClient().create(OrderCenterApi.class)
                        .getWorkerPhone(MyApplication.getInstance().getUserId_2(), mOrder.getOrderId())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<PhoneBean>(this) {
                            @Override
                            protected void onNextX(PhoneBean phoneBean) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                Intent i = new Intent(Intent.ACTION_DIAL);
                                i.setData(Uri.parse("tel:" + phoneBean.getNumberX()));
                                startActivity(i);
                            }
                        });
                break;
        }
    }

    /**
     * Fills the page from mOrder. It only ever makes optional views visible, except in state 7, so
     * any view not touched keeps the visibility set in the layout.
     */
    public void updateView() {
        mStatusTv.setText(mOrder.getStatusStr());
        // The order state is used as a 1-based index into eight icons. It must be between 1 and 8,
        // or the array access throws.
        mStatusIv.setImageResource(new int[]{R.mipmap.ic_type_unsettled, R.mipmap.ic_unpaid,
                R.mipmap.ic_unconfirmed, R.mipmap.ic_waiting, R.mipmap.ic_working,
                R.mipmap.ic_no_evaluation, R.mipmap.ic_completed, R.mipmap.ic_order_cancel2}[mOrder.getOrderState() - 1]);

        // An order with no assigned worker shows the demand summary; an assigned one shows the
        // worker card instead.
        if (TextUtils.isEmpty(mOrder.getWorkerUserId())) {
            findViewById(R.id.demand_layout).setVisibility(View.VISIBLE);
            mDemandFlagTv.setText(mOrder.getOrderType() == 2 ? "招":"下");
            mDemandFlagTv.setBackgroundResource(mOrder.getOrderType() == 2 ? R.drawable.bg_order_type_worker2
                    : R.drawable.bg_order_type_worker3);
            mDemandProfessionTv.setText(mOrder.getWorkType() + "-" + mOrder.getProjectType());
            mDemandPriceTv.setText("¥" + mOrder.getPrice() + "/天");
            mDemandDurationTv.setText(mOrder.getDuration() + "(共计" + mOrder.getDays() + "天)");
        } else {
            findViewById(R.id.worker_info_layout).setVisibility(View.VISIBLE);
            mFlagTv.setText(mOrder.getOrderType() == 2 ? "招":"下");
            mFlagTv.setBackgroundResource(mOrder.getOrderType() == 2 ? R.drawable.bg_order_type_worker2
                    : R.drawable.bg_order_type_worker3);
            // The avatar is loaded only when an icon path exists. It is prefixed with the app URL
            // prefix, given rounded corners of 8dp, and its transformed result is disk-cached.
            if (!TextUtils.isEmpty(mOrder.getIcon())) {
                Glide.with(mContext)
                        .load(MyApplication.getInstance().getUrlPrefix() + mOrder.getIcon())
                        .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .into(mAvatarIv);
            }
            mNameTv.setText(mOrder.getWorkerRealName());
            mDurationTv.setText(mOrder.getDuration());
            mProfessionTv.setText(mOrder.getWorkType());
            mPriceTv.setText(mOrder.getPrice()+"");
            mDaysTv.setText("x" + mOrder.getDays());
        }
        // Total worker price and commission are formatted with Tools.formatMoney and prefixed with
        // the yuan sign.
        mTotalPriceTv.setText("¥" + Tools.formatMoney(mOrder.getTotalWorkerPrice()));
        mMessagePriceTv.setText("¥" + Tools.formatMoney(mOrder.getCommission()));
        // A zero actual-pay amount means nothing has been paid yet. The total price is then shown
        // with the "payable" label; otherwise the paid amount is shown with the "paid" label.
        mPayPriceTv.setText(Tools.formatMoney2((mOrder.getTotalPayPrice() == 0 ? mOrder.getTotalPrice()
                : mOrder.getTotalPayPrice()), 16, 10));
        mPaymentStatusTv.setText((mOrder.getTotalPayPrice() == 0 ? "应付款：" : "实付款：" ));

        mContactNameTv.setText(mOrder.getContact());
        mContactPhoneTv.setText(mOrder.getContactPhone());
        // When the city equals the province, the name is shown only once before the area and
        // detail address.
        mAddressTv.setText(mOrder.getProvince()
                + (mOrder.getCity().equals(mOrder.getProvince()) ? "" : mOrder.getCity())
                + mOrder.getArea()
                + mOrder.getDetailAddress());

        // With no labels, a placeholder text replaces the list.
        if (Tools.listIsEmpty(mOrder.getWelfareList())) {
            mNoWelfareTv.setVisibility(View.VISIBLE);
            mWelfareRecyclerView.setVisibility(View.GONE);
        } else {
            mLabelAdapter.replaceData(mOrder.getWelfareList());
            // The span count equals the usable width in pixels (screen width minus 97dp), and each
            // label's span is its own width from the adapter. Labels therefore wrap by their real
            // pixel width; e.g. with 900 px available, labels of 300 and 400 px share a row and a
            // further 300 px label moves to the next row.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, DisplayUtil.SCREEN_W - DisplayUtil.dip2px(97));
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mLabelAdapter.getItemWidth(mOrder.getWelfareList().get(position));
                }
            });
            mWelfareRecyclerView.setLayoutManager(layoutManager);
        }
        mIntroEt.setText(mOrder.getIntroduction());
        mOrderNumTv.setText(mOrder.getOrderCode());
        // Creation and payment times are stored in seconds and converted to milliseconds for
        // formatting.
        mCreateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getCreateTime() * 1000));
        // A pay time of zero means unpaid, so the payment section stays at its layout default.
        if (mOrder.getPayTime() != 0) {
            findViewById(R.id.payment_layout).setVisibility(View.VISIBLE);
            mPayTimeTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrder.getPayTime() * 1000));
            mPaymentTypeTv.setText(mOrder.getPayMethod());
        }


        // Sets the status line for states 1 to 7. Other states leave it as the layout sets it.
        switch (mOrder.getOrderState()) {
            case 1:
                // State 1 with bids lists up to five bidder avatars, names the first bidder, and
                // shows the button that opens SelectWorkerActivity.
                if (mOrder.getGrabWorkerNum() == 0) {
                    mStatusInfoTv.setText("暂无工人抢单，请耐心等待");
                } else {
                    mStatusInfoTv.setText("已有"+mOrder.getGrabWorkerNum()+"个工人抢单，点击确认订单选择工人吧");
                    mBidWorkerLayout.setVisibility(View.VISIBLE);
                    // At most five avatar slots exist. For example, 8 bidders fill all five slots,
                    // and the "more" icon is shown below. The bid list must hold at least this
                    // many entries.
                    int bidWorkerNum = mOrder.getGrabWorkerNum() > 5 ? 5 : mOrder.getGrabWorkerNum();
                    for (int i = 0; i < bidWorkerNum; i++) {
                        // Bidders without an icon get a default image immediately.
                        if (TextUtils.isEmpty(mOrder.getGrabWorkerInfo().get(i).getIcon())) {
                            mBidWorkerAvatarList.get(i).setImageResource(R.mipmap.ic_worker);
                            mBidWorkerAvatarList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            // The index is copied to a final local so the async callback fills the
                            // slot it was started for, whatever order the loads finish in.
                            final int finalI = i;
                            // Loads with the application context at 22dp, then crops the bitmap to
                            // a circle with a 1dp parameter before placing it.
                            Glide.with(MyApplication.getInstance())
                                    .asBitmap()
                                    .load(MyApplication.getInstance().getUrlPrefix() + mOrder.getGrabWorkerInfo().get(i).getIcon())
                                    .apply(RequestOptions.overrideOf(DisplayUtil.dip2px(22)))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            showBidWorkerAvatarImage(ImageUtil.createCircleImage(resource,
                                                    DisplayUtil.dip2px(1)), finalI);
                                        }
                            });
                        }
                    }

                    if (mOrder.getGrabWorkerNum() > 5) {
                        mBidMoreIv.setVisibility(View.VISIBLE);
                    }
                    // One bidder gives "name has bid"; several give "name and others" plus the
                    // count and its suffix view.
                    if (mOrder.getGrabWorkerNum() == 1) {
                        mBidNameTv.setText(mOrder.getGrabWorkerInfo().get(0).getName() + "已抢单");
                    } else {
                        mBidNameTv.setText(mOrder.getGrabWorkerInfo().get(0).getName() + "等");
                        mBidNumTv.setText(mOrder.getGrabWorkerNum()+"");
                        mBidNumTv.setVisibility(View.VISIBLE);
                        mBidNum2Tv.setVisibility(View.VISIBLE);
                    }

                    findViewById(R.id.generate_tv).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 3:
                // Called once right away so the text is correct before the first tick arrives a
                // second later.
                updateCountDown();
                // Refreshes the countdown every second. The subscription is bound to the DESTROY
                // event, so it stops when the activity is destroyed.
                Observable.interval(1, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {}

                            @Override
                            public void onNext(Long aLong) {
                                updateCountDown();
                            }

                            @Override
                            public void onError(Throwable e) {}

                            @Override
                            public void onComplete() {}
                        });
                break;
            case 4:
                // Whole days from the value DateUtils.setZeroTimeStamp gives for today to the
                // start time, by truncating long division. For example, a difference of
                // 172,800,000 ms gives 2.
                long days = (mOrder.getStartTime() * 1000L -
                        DateUtils.setZeroTimeStamp(Calendar.getInstance()).getTimeInMillis()) / (1000 * 60 * 60 * 24);
                mStatusInfoTv.setText("距离开工还剩：" + days + "天");
                break;
            case 5:
                // Same calculation against the end time. Truncation toward zero turns any
                // difference between minus one and plus one day into 0, which shows "ends today";
                // a full day or more past gives "period over".
                long days1 = (mOrder.getEndTime() * 1000L -
                        DateUtils.setZeroTimeStamp(Calendar.getInstance()).getTimeInMillis()) / (1000 * 60 * 60 * 24);
                if (days1 == 0) {
                    mStatusInfoTv.setText("今天结束");
                } else if (days1 > 0) {
                    mStatusInfoTv.setText("距离完工还剩：" + days1 + "天");
                } else {
                    mStatusInfoTv.setText("工期已结束");
                }
                break;
            case 6:
                mStatusInfoTv.setText("工单已完成，请给工人一个评价吧");
                break;
            case 7:
                mStatusInfoTv.setText("工单已完成，感谢您的支持");
                break;
        }

        // Cancel is offered for states below 5 and payment only in state 2. Complaint and
        // acceptance are offered in state 5, evaluation in state 6, and contact details in states
        // 4 and 5.
        if (mOrder.getOrderState() < 5) {
            findViewById(R.id.cancel_tv).setVisibility(View.VISIBLE);
        }
        if (mOrder.getOrderState() == 2) {
            findViewById(R.id.payment_tv).setVisibility(View.VISIBLE);
        }
        if (mOrder.getOrderState() == 5) {
            findViewById(R.id.completed_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.acceptance_tv).setVisibility(View.VISIBLE);
        }
        if (mOrder.getOrderState() == 6) {
            findViewById(R.id.evaluation_tv).setVisibility(View.VISIBLE);
        }
        if (mOrder.getOrderState() == 4 || mOrder.getOrderState() == 5) {
            findViewById(R.id.contact_layout).setVisibility(View.VISIBLE);
        }
        // A finished order has no actions, so the bottom bar is hidden and the scroll view's
        // bottom margin is set to zero to use that space.
        if (mOrder.getOrderState() == 7) {
            findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((NestedScrollView) findViewById(R.id.nested_scroll_view)).getLayoutParams();
            layoutParams.bottomMargin = 0;
        }
    }

    /**
     * Runs once from updateView and then on each interval tick. It changes the text only in states
     * 2 and 3.
     */
    private void updateCountDown() {
        switch (mOrder.getOrderState()) {
            case 2:
                // The deadline is in epoch milliseconds. While it is still ahead, the remaining
                // span is shown through DateUtils.getHHMMSSTime; once passed, a timeout text is
                // shown.
                if (mOrder.getRemainPayingTime() > Calendar.getInstance().getTimeInMillis()) {
                    mStatusInfoTv.setText("支付剩余时间：" +DateUtils.getHHMMSSTime(mOrder.getRemainPayingTime()
                            - Calendar.getInstance().getTimeInMillis()));
                } else {
                    mStatusInfoTv.setText("支付已超时");
                }
                break;
            case 3:
                // Same rule for the worker-confirmation deadline in state 3.
                if (mOrder.getRemainConfirmTime() > Calendar.getInstance().getTimeInMillis()) {
                    mStatusInfoTv.setText("等待工人确认，剩余时间：" + DateUtils.getHHMMSSTime(mOrder.getRemainConfirmTime()
                            - Calendar.getInstance().getTimeInMillis()));
                } else {
                    mStatusInfoTv.setText("等待工人确认，剩余时间：已超时");
                }
                break;
        }
    }

    /**
     * Called from the Glide callback with the slot index the load was started for.
     */
    private void showBidWorkerAvatarImage(Bitmap bitmap, int index) {
        mBidWorkerAvatarList.get(index).setImageBitmap(bitmap);
        mBidWorkerAvatarList.get(index).setVisibility(View.VISIBLE);
    }

    /**
     * States below 4 use the local reason dialog. Later states first ask the server how many
     * cancellations are left.
     */
    private void onCancel() {
        if (mOrder.getOrderState() < 4) {
            mCancellationReasonDialog.show();
        } else {
            RetrofitHelper.getClient().create(OrderCenterApi.class)
                    .getCancelOrderPriceInfo(MyApplication.getInstance().getUserId_2(), mOrder.getOrderId())
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<CancelInfoBean>(this) {
                        @Override
                        protected void onNextX(CancelInfoBean cancelInfoBean) {
                            // The monthly limit is checked before the daily one, so when both are
                            // used up the monthly message wins.
                            if (cancelInfoBean.getData().getRemainCancelTimesByMonth() <= 0) {
                                new TipsDialog(mContext, "提示", "本月取消次数已达上限", "我知道了").show();
                            } else if (cancelInfoBean.getData().getRemainCancelTimesByDay() <= 0) {
                                new TipsDialog(mContext, "提示", MessageFormat.format(
                                        "您今日取消次数已达上限，请明日再来操作，本月还有{0}次取消机会。",
                                        cancelInfoBean.getData().getRemainCancelTimesByMonth()), "我知道了").show();
                            } else {
                                // Cancellation is still allowed, so the dedicated cancel screen
                                // gets the order and the fetched limits. Its OK result closes this
                                // screen.
                                Intent intent = new Intent(mContext, BossCancelOrderActivity.class);
                                intent.putExtra("orderBean", mOrder);
                                intent.putExtra("orderId", mOrder.getOrderId());
                                intent.putExtra("cancelInfoBean", cancelInfoBean.getData());
                                startActivityForResult(intent, 1034);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the cancel request chosen from the reason dialog. On success it shows a toast, returns
     * RESULT_OK and closes.
     */
    public void cancelOrder(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("orderId", mOrder.getOrderId());
        // A type of 0 maps to reason code "1"; any other value maps to "3".
        map.put("cancelReasonType", type == 0 ? "1" : "3");
        RetrofitHelper.getClient().create(OrderCenterApi.class)
                .cancelOrder(map)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast("取消订单成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Any of the four request codes coming back OK means the order changed, so the result is
     * passed up and this screen closes. Other codes and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == 1016 || requestCode == 1007 || requestCode == 1034
                || requestCode == 1025)) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
