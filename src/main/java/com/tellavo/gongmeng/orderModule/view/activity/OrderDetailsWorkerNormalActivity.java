/*
 * Shows one order, passed in through the launching intent, to the user who took or bid on it, and
 * runs the actions the order's current state allows. initData reads the order bean, sets up the
 * views, the collapsing title and the cancel-reason dialog, then calls updateView once to fill
 * every field and choose which buttons appear. For states 2 and 3, updateView also starts a
 * one-second ticker that reruns updateCountDown until the activity is destroyed. Clicks call the
 * order, market or wallet APIs or open other screens. Every successful action, and every child
 * screen returning RESULT_OK for request codes 1016, 1007 or 1034, sets RESULT_OK and finishes, so
 * the calling screen receives the outcome.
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
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.tellavo.gongmeng.common.dialog.ExplainDialog;
import com.tellavo.gongmeng.common.dialog.ShowPhoneDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.marketModule.model.bean.PhoneBean;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter8;
import com.tellavo.gongmeng.messageModule.model.bean.MsgOrderInfo;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.CancelInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationTargetBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;
import com.tellavo.gongmeng.userModule.view.activity.SignInHomeActivity;
import com.tellavo.gongmeng.walletModule.model.CreditChargeBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.activity.CreditChargeActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderDetailsWorkerNormalActivity extends BaseActivity {


    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.no_welfare_tv)
    TextView mNoWelfareTv;
    @BindView(R.id.welfare_recycler_view)
    RecyclerView mWelfareRecyclerView;
    @BindView(R.id.commission_tv)
    TextView mCommissionTv;
    @BindView(R.id.order_type_tv)
    TextView mOrderTypeTv;
    @BindView(R.id.price_type_tv)
    TextView mPriceTypeTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.bid_type_tv2)
    TextView mBidTypeTv2;
    @BindView(R.id.bid_num_tv)
    TextView mBidNumTv;
    @BindView(R.id.bid_type_tv)
    TextView mBidTypeTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.bid_more_iv)
    ImageView mBidMoreIv;
    @BindView(R.id.intro_et)
    TextView mIntroEt;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.status_iv)
    ImageView mStatusIv;
    @BindView(R.id.status_info_tv)
    TextView mStatusInfoTv;
    @BindView(R.id.payment_status_tv)
    TextView mPaymentStatusTv;
    @BindView(R.id.pay_price_tv)
    TextView mPayPriceTv;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.create_tv)
    TextView mCreateTv;
    @BindView(R.id.pay_time_tv)
    TextView mPayTimeTv;
    @BindView(R.id.payment_type_tv)
    TextView mPaymentTypeTv;
    @BindView(R.id.title_root_layout)
    RelativeLayout mTitleRootLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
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
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;

    /**
     * Read once from the "orderBean" extra and never reloaded, so the screen shows the order as it
     * stood when opened. Most code uses it without a null check; only the hirer-info click tests
     * for null.
     */
    OrderDetailBean.OrderBean mOrderDetailBean;
    OrderCenterApi mOrderApi;
    LabelAdapter8 mLabelAdapter;
    /**
     * Holds the five bid-avatar views in display order, so index i of the grab list maps to the
     * i-th slot.
     */
    List<ImageView> mBidWorkerAvatarList;
    CancellationReasonsDialog mCancellationReasonDialog;

    /**
     * Scroll distance in pixels at which the centred title appears; computed in initData.
     */
    int mTitleOffsetY;


    /**
     * Order matters here: the bean and the views must be ready before updateView runs at the end,
     * since updateView reads both without checks.
     */
    @Override
    protected void initData() {
        mOrderDetailBean = (OrderDetailBean.OrderBean) getIntent().getSerializableExtra("orderBean");

        // The adapter starts empty with a linear layout; updateView swaps in a grid layout once
        // there are labels to show.
        mLabelAdapter = new LabelAdapter8(new ArrayList<>());
        mWelfareRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mWelfareRecyclerView.setAdapter(mLabelAdapter);

        mBidWorkerAvatarList = new ArrayList<>(Arrays.asList(mBidWorker1Iv, mBidWorker2Iv, mBidWorker3Iv, mBidWorker4Iv, mBidWorker5Iv));

        // Threshold is 168dp minus a 48dp bar minus the status bar height. For example, if dip2px
        // gives 504 and 144 and the status bar is 72px, the title appears once scrollY reaches
        // 288.
        mTitleOffsetY = DisplayUtil.dip2px(168) - DisplayUtil.dip2px(48) - DisplayUtil.getStatusHeight(mContext);
        // The status bar height is added to the title bar's height and then used as top padding,
        // so the bar's content sits below the status bar while its background extends under it.
        mTitleRootLayout.getLayoutParams().height += DisplayUtil.getStatusHeight(mContext);
        mTitleRootLayout.setPadding(0, DisplayUtil.getStatusHeight(mContext), 0, 0);
        // The title is shown only while scrollY is at least mTitleOffsetY; above that point it is
        // GONE.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mTitleTv.setVisibility(scrollY < mTitleOffsetY ? View.GONE : View.VISIBLE);
        });


        // The dialog gets two reason strings and calls cancelOrder with an int; cancelOrder adds
        // one before sending it, so the first reason goes out as "1".
        mCancellationReasonDialog = new CancellationReasonsDialog(mContext, new ArrayList<>(Arrays.asList("计划有变", "暂时无法接单")),
                this::cancelOrder);

        mOrderApi = RetrofitHelper.getClient().create(OrderCenterApi.class);
        updateView();
    }

    private void updateView() {
        // Everything below comes from the single bean; calling updateView again would not hide
        // views that an earlier call made visible.
        mStatusTv.setText(mOrderDetailBean.getStatusStr());
        // The icon is picked by orderState - 1, so the state must be 1 to 9 or the array index
        // throws. States 8 and 9 share the same icon.
        mStatusIv.setImageResource(new int[]{R.mipmap.ic_worker_order_state1, R.mipmap.ic_worker_order_state2, R.mipmap.ic_worker_order_state3,
                R.mipmap.ic_worker_order_state4, R.mipmap.ic_worker_order_state5, R.mipmap.ic_worker_order_state6,
                R.mipmap.ic_worker_order_state7, R.mipmap.ic_worker_order_state8, R.mipmap.ic_worker_order_state8}[mOrderDetailBean.getOrderState() - 1]);

        // Order type 1 gets the first label and its own background; every other type gets the
        // second.
        mOrderTypeTv.setText(mOrderDetailBean.getOrderType() == 1 ? "下单" : "抢单");
        mOrderTypeTv.setBackgroundResource(mOrderDetailBean.getOrderType() == 1 ? R.drawable.bg_order_type_worker4 : R.drawable.bg_order_type_worker);
        mPriceTypeTv.setText(mOrderDetailBean.getOrderType() == 3 ? "预    算" : "收    益");
        // Type 3 shows the budget; other types show the total worker price. Both go through
        // Tools.formatMoney2 with the arguments 20 and 10.
        mPriceTv.setText(Tools.formatMoney2(mOrderDetailBean.getOrderType() == 3 ? mOrderDetailBean.getBudget() : mOrderDetailBean.getTotalWorkerPrice(), 20, 10));
        mBidTypeTv.setText(mOrderDetailBean.getOrderType() == 3 ? "抢单班组" : "抢单工人");
        mBidTypeTv2.setText(mOrderDetailBean.getOrderType() == 3 ? "个班组已抢单" : "人已抢单");
        // The commission row is shown only for type 3.
        findViewById(R.id.commission_layout).setVisibility(mOrderDetailBean.getOrderType() == 3 ? View.VISIBLE : View.GONE);

        // When no work type is set, the project type is shown with a suffix in its place.
        mProfessionTv.setText(TextUtils.isEmpty(mOrderDetailBean.getWorkType()) ? mOrderDetailBean.getProjectType() + "-全部工种" : mOrderDetailBean.getWorkType());
        mCategoryTv.setText(mOrderDetailBean.getProjectType());
        // Start and end times are treated as seconds. Multiplying by 1000L makes the product long,
        // so a value like 2,000,000,000 becomes 2,000,000,000,000 ms instead of overflowing int.
        mDateTv.setText(DateUtils.parse("yyyy/MM/dd", mOrderDetailBean.getStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", mOrderDetailBean.getEndTime() * 1000L) + "(共" + mOrderDetailBean.getDays() + "天）");
        // The city is left out when it equals the province, so the same name is not printed twice.
        // getCity must not be null, because equals is called on it.
        mAddressTv.setText(mOrderDetailBean.getProvince() + (mOrderDetailBean.getCity().equals(mOrderDetailBean.getProvince()) ? "" : mOrderDetailBean.getCity()) + mOrderDetailBean.getArea() + mOrderDetailBean.getDetailAddress());

        mCommissionTv.setText(Tools.formatMoney2(mOrderDetailBean.getCommission(), 17, 10));

        // The label depends only on whether totalPayPrice is zero; the amount beside it comes from
        // the commission.
        mPaymentStatusTv.setText(mOrderDetailBean.getTotalPayPrice() == 0 ? "应付款：" : "实付款：");
        mPayPriceTv.setText(Tools.formatMoney2(mOrderDetailBean.getCommission(), 20, 10));
        if (mOrderDetailBean.getOrderType() == 3) {
            findViewById(R.id.price_layout).setVisibility(View.VISIBLE);
        }

        // With no icon path, a default image is chosen by hirer user type: type 1 gets one image,
        // all other types get the second.
        if (TextUtils.isEmpty(mOrderDetailBean.getHirerIcon())) {
            mAvatarIv.setImageResource(mOrderDetailBean.getHirerUserType() == 1 ? R.mipmap.ic_boss : R.mipmap.ic_company_default);
        } else {
            // The stored icon path is relative and is prefixed with the application's URL prefix.
            // The image is drawn with 8dp rounded corners, and only the transformed result is
            // cached on disk.
            Glide.with(mContext)
                    .load(MyApplication.getInstance().getUrlPrefix() + mOrderDetailBean.getHirerIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mAvatarIv);
        }
        mNameTv.setText(mOrderDetailBean.getHirerRealName());
        // The rating is rounded to whole stars: an average of 3.5 gives 4 and 3.49 gives 3.
        mRatingBar.setRating(Math.round(mOrderDetailBean.getAveragePoint()));

        // An empty or missing welfare list shows the placeholder text and hides the list.
        if (Tools.listIsEmpty(mOrderDetailBean.getWelfareList())) {
            mNoWelfareTv.setVisibility(View.VISIBLE);
            mWelfareRecyclerView.setVisibility(View.GONE);
        } else {
            mLabelAdapter.replaceData(mOrderDetailBean.getWelfareList());
            // The span count is a pixel width, so each label's span is its own pixel width and
            // labels wrap like a flow layout. For example, with SCREEN_W 1080 and dip2px(102)
            // returning 306 there are 774 spans, and labels 200 wide fit three to a row.
            GridLayoutManager manager = new GridLayoutManager(mContext, DisplayUtil.SCREEN_W - DisplayUtil.dip2px(102));
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The span lookup reads the bean's list by adapter position, so that list and
                    // the adapter data must stay in step.
                    return mLabelAdapter.getItemWidth(mOrderDetailBean.getWelfareList().get(position));
                }
            });
            mWelfareRecyclerView.setLayoutManager(manager);
        }

        mIntroEt.setText(mOrderDetailBean.getIntroduction());
        mOrderNumTv.setText(mOrderDetailBean.getOrderCode());
        mCreateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrderDetailBean.getCreateTime() * 1000L));
        // Pay time 0 means unpaid, and the payment section stays hidden.
        if (mOrderDetailBean.getPayTime() != 0) {
            findViewById(R.id.payment_layout).setVisibility(View.VISIBLE);
            mPayTimeTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrderDetailBean.getPayTime() * 1000L));
            mPaymentTypeTv.setText(mOrderDetailBean.getPayMethod());
        }

        switch (mOrderDetailBean.getOrderState()) {
            case 1:
                mStatusInfoTv.setText("您已参与抢单，等待雇主确认");
                // With no grabbers the whole bid row is hidden.
                if (mOrderDetailBean.getGrabWorkerNum() == 0) {
                    findViewById(R.id.bid_layout).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.bid_layout).setVisibility(View.VISIBLE);
                    // At most five avatars are drawn because there are five slots. For type 3 the
                    // team list is read, otherwise the worker list, and whichever one is used must
                    // hold at least min(count, 5) entries.
                    for (int i = 0, size = Math.min(mOrderDetailBean.getGrabWorkerNum(), 5); i < size; i++) {
                        String avatur = mOrderDetailBean.getOrderType() == 3 ? mOrderDetailBean.getGrabTeamInfo().get(i).getIcon() : mOrderDetailBean.getGrabWorkerInfo().get(i).getIcon();
                        if (TextUtils.isEmpty(avatur)) {
                            // An avatar without an icon gets a default image right away: a team
                            // image for type 3, a worker image otherwise.
                            mBidWorkerAvatarList.get(i).setImageResource(mOrderDetailBean.getOrderType() == 3 ? R.mipmap.ic_team_avatar : R.mipmap.ic_worker);
                            mBidWorkerAvatarList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            // The anonymous target below needs an effectively final copy of the
                            // loop index to know which slot to fill when the bitmap arrives.
                            int finalI = i;
                            // The load is tied to the application context instead of the activity,
                            // so Glide does not cancel it when this screen closes. The slot
                            // becomes visible only in the callback, once the 22dp bitmap has been
                            // passed through ImageUtil.createCircleImage.
                            Glide.with(MyApplication.getInstance())
                                    .asBitmap()
                                    .load(MyApplication.getInstance().getUrlPrefix() + avatur)
                                    .apply(RequestOptions.overrideOf(DisplayUtil.dip2px(22)))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            mBidWorkerAvatarList.get(finalI).setImageBitmap(ImageUtil.createCircleImage(resource, DisplayUtil.dip2px(1)));
                                            mBidWorkerAvatarList.get(finalI).setVisibility(View.VISIBLE);
                                        }
                                    });
                        }
                    }
                    // More than five grabbers shows the "more" icon. The count itself is always
                    // printed in full.
                    if (mOrderDetailBean.getGrabWorkerNum() > 5) {
                        mBidMoreIv.setVisibility(View.VISIBLE);
                    }
                    mBidNumTv.setText(mOrderDetailBean.getGrabWorkerNum() + "");
                }
                break;


            case 2:
            case 3:
                // Called once right away because Observable.interval first emits after one second;
                // without this call the text would stay blank for that second.
                updateCountDown();
                // bindUntilEvent(DESTROY) ends the ticker when the activity is destroyed. Each
                // tick only rewrites the status text, and errors are ignored.
                Observable.interval(1, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Observer<Long>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Long value) {
                                updateCountDown();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;

            case 4:
                // Whole days from the start of today, as given by DateUtils.setZeroTimeStamp,
                // until the start time. Integer division truncates, so a start 2.5 days away shows
                // 2.
                long betweenDays = (mOrderDetailBean.getStartTime() * 1000L - DateUtils.setZeroTimeStamp(Calendar.getInstance()).getTimeInMillis()) / 86400000L;
                mStatusInfoTv.setText("距离开工还剩：" + betweenDays + "天");
                break;

            case 5:
                // Days until the end, computed the same way. Truncation is toward zero, so an end
                // half a day ago gives 0 and still shows the "today" text; only a full day or more
                // past shows the period as over.
                long betweenDays2 = (mOrderDetailBean.getEndTime() * 1000L - DateUtils.setZeroTimeStamp(Calendar.getInstance()).getTimeInMillis()) / 86400000L;
                if (betweenDays2 == 0) {
                    mStatusInfoTv.setText("今天结束");
                } else if (betweenDays2 > 0) {
                    mStatusInfoTv.setText(betweenDays2 + " 天后结束");
                } else {
                    mStatusInfoTv.setText("工期已结束");
                }
                break;

            case 6:
                mStatusInfoTv.setText("工单已完成，给雇主一个评价吧");
                break;

            case 7:
                mStatusInfoTv.setText("工单已完成，感谢您的支持");
                break;
        }

        // Cancel is offered for states 1 to 4; onCancel then splits these between the reason
        // dialog and the server-checked path.
        if (mOrderDetailBean.getOrderState() < 5) {
            findViewById(R.id.cancel_tv).setVisibility(View.VISIBLE);
        }
        if (mOrderDetailBean.getOrderState() == 2) {
            findViewById(R.id.payment_tv).setVisibility(View.VISIBLE);
        }
        if (mOrderDetailBean.getOrderState() == 3) {
            findViewById(R.id.confirmed_tv).setVisibility(View.VISIBLE);
        }
        // Contact options appear in states 4 and 5 for every type, and in states 6 and 7 only for
        // type 3. Type 3 never gets the message button.
        if (mOrderDetailBean.getOrderState() == 4
                || mOrderDetailBean.getOrderState() == 5
                || (mOrderDetailBean.getOrderType() == 3 && (mOrderDetailBean.getOrderState() == 6 || mOrderDetailBean.getOrderState() == 7))) {
            findViewById(R.id.contact_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.send_msg_layout).setVisibility(mOrderDetailBean.getOrderType() == 3 ? View.GONE : View.VISIBLE);
        }
        if (mOrderDetailBean.getOrderState() == 5) {
            findViewById(R.id.sign_in_tv).setVisibility(View.VISIBLE);
            // In state 5 the finish button appears only while hasNoticed is 0.
            if (mOrderDetailBean.getHasNoticed() == 0) {
                findViewById(R.id.finish_work_tv).setVisibility(View.VISIBLE);
            }
        }

        if (mOrderDetailBean.getOrderState() == 6) {
            findViewById(R.id.evaluation_tv).setVisibility(View.VISIBLE);
        }

        // In state 7 no action is left, so the bottom bar is hidden and the scroll view's bottom
        // margin is set to 0 to take over that space.
        if (mOrderDetailBean.getOrderState() == 7) {
            findViewById(R.id.bottom_btn_layout).setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) ((NestedScrollView) findViewById(R.id.nested_scroll_view)).getLayoutParams()).bottomMargin = 0;
        }

    }

    /**
     * Only states 2 and 3 change the text; other states leave it as it is. Both deadlines are
     * compared with the current time in milliseconds, so they are treated as absolute timestamps,
     * not durations. For example, a deadline 90,000 ms ahead is passed to getHHMMSSTime as 90000.
     */
    private void updateCountDown() {
        switch (mOrderDetailBean.getOrderState()) {
            case 2:
                // Once the payment deadline has passed, the countdown is replaced by a timeout
                // message; it is never shown as negative.
                if (mOrderDetailBean.getRemainPayingTime() > Calendar.getInstance().getTimeInMillis()) {
                    mStatusInfoTv.setText("支付剩余时间：" + DateUtils.getHHMMSSTime(mOrderDetailBean.getRemainPayingTime() - Calendar.getInstance().getTimeInMillis()));
                } else {
                    mStatusInfoTv.setText("支付已超时");
                }
                break;

            case 3:
                // Here the test is reversed: a time exactly equal to the deadline still shows a
                // countdown of zero.
                if (Calendar.getInstance().getTimeInMillis() > mOrderDetailBean.getRemainConfirmTime()) {
                    mStatusInfoTv.setText("请确认出工，确认剩余时间：已超时");
                } else {
                    mStatusInfoTv.setText("请确认出工，确认剩余时间：" + DateUtils.getHHMMSSTime(mOrderDetailBean.getRemainConfirmTime() - Calendar.getInstance().getTimeInMillis()));
                }
                break;
        }
    }


    @OnClick({R.id.back_iv, R.id.cancel_tv, R.id.payment_tv, R.id.confirmed_tv, R.id.phone_layout, R.id.sign_in_tv, R.id.finish_work_tv,
            R.id.evaluation_tv, R.id.boss_info_layout, R.id.commission_tips_layout, R.id.send_msg_layout})
    public void onViewClicked(View view) {
        Intent intent;
        // Every click handled here was registered in the @OnClick list above; an id missing from
        // that list never reaches this switch.
        switch (view.getId()) {

            case R.id.boss_info_layout:
                if (mOrderDetailBean != null) {
                    intent = new Intent(mContext, BossDetailActivity.class);
                    intent.putExtra("bossId", mOrderDetailBean.getHirerUserId());
                    startActivity(intent);
                }
                break;

            // Shows a static two-line explanation of how the commission is held and returned.
            case R.id.commission_tips_layout:
                new ExplainDialog(mContext, "佣金说明",
                        new ArrayList<>(Arrays.asList("1. 抢单之前需要保证[我的余额]有足够的可用余额支付佣金哦~",
                                "2. 抢单时会预扣佣金，工单未成交则返回佣金到[我的余额]，工单成交则不返回。"))).show();
                break;

            case R.id.back_iv:
                finish();
                break;

            case R.id.cancel_tv:
                onCancel();
                break;

            case R.id.payment_tv:
                // Pays the commission. The deadline sent is the remaining paying time, payType is
                // 1033, and a RESULT_OK under request 1016 closes this screen in onActivityResult.
                intent = new Intent(mContext, OrderPaymentActivity.class);
                intent.putExtra("payInfo", new PaymentInfoBean(mOrderDetailBean.getPaymentId(), mOrderDetailBean.getCommission(), mOrderDetailBean.getRemainPayingTime()));
                intent.putExtra("payType", 1033);
                startActivityForResult(intent, 1016);
                break;

            case R.id.confirmed_tv:
                // Confirming either completes at once or returns a payment that is still due.
                mOrderApi.confirmOrder(MyApplication.getInstance().getUserId_2(), mOrderDetailBean.getOrderId())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<PaymentInfoBean>(this) {
                            @Override
                            protected void onNextX(PaymentInfoBean response) {
                                // An empty paymentId means confirmation finished with nothing to
                                // pay. Otherwise the returned payment gets the confirm deadline as
                                // its end time and opens the payment screen with payType 1032,
                                // under the same request code 1016.
                                if (TextUtils.isEmpty(response.getPaymentId())) {
                                    showToast("确认成功!请注意出工哦");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    response.setPayEndTime(mOrderDetailBean.getRemainConfirmTime());
                                    Intent intent = new Intent(mContext, OrderPaymentActivity.class);
                                    intent.putExtra("payInfo", response);
                                    intent.putExtra("payType", 1032);
                                    startActivityForResult(intent, 1016);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof ServiceException) {
                                    ServiceException exception = (ServiceException) e;
                                    // Service error 40016 is handled here instead of by the base
                                    // observer. Returning early skips super.onError, so the
                                    // progress dialog is dismissed by hand before showing a dialog
                                    // whose second button calls getRechargeInfo.
                                    if (exception.getCode() == 40016) {
                                        dismissProgressDialog();
                                        new ConfirmDialog(mContext, "提示", exception.getMsg(), Gravity.CENTER, "取消", "提升信用", () -> getRechargeInfo()).show();
                                        return;
                                    }
                                }
                                super.onError(e);
                            }
                        });
                break;

            case R.id.phone_layout:
                // Type 3 fetches a contact name and number and shows them in a dialog. Other types
                // fetch a number from the market API and open the dialer.
                if (mOrderDetailBean.getOrderType() == 3) {
                    mOrderApi.getBossPhone(MyApplication.getInstance().getUserId_2(), mOrderDetailBean.getOrderId())
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<TeamLeaderPhoneBean>(this) {
                                @Override
                                protected void onNextX(TeamLeaderPhoneBean response) {
                                    new ShowPhoneDialog(mContext, response.getContact(), response.getPhone()).show();
                                }
                            });
                } else {
                    RetrofitHelper.getClient().create(MarketApi.class)
                            .getBossPhone(MyApplication.getInstance().getUserId_2(), mOrderDetailBean.getOrderId())
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<PhoneBean>(this) {
                                @Override
                                protected void onNextX(PhoneBean response) {
                                    // ACTION_DIAL only fills in the dialer; it places no call and
                                    // needs no call permission.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + response.getNumberX()));
                                    startActivity(intent);
                                }
                            });
                }
                break;

            case R.id.send_msg_layout:
                intent = new Intent(mContext, IMPrivateActivity.class);
                intent.putExtra("msgTargetId", mOrderDetailBean.getHirerUserId());
                // The chat screen gets a compact copy of the order (id, state, work type, dates,
                // hirer name and icon) built from the bean.
                intent.putExtra("orderBean", new MsgOrderInfo.DataBean(mOrderDetailBean.getOrderId(), mOrderDetailBean.getOrderState(), mOrderDetailBean.getWorkType(),
                        mOrderDetailBean.getStartTime(), mOrderDetailBean.getEndTime(), mOrderDetailBean.getHirerRealName(), mOrderDetailBean.getHirerIcon()));
                startActivity(intent);
                break;

            case R.id.sign_in_tv:
                intent = new Intent(mContext, SignInHomeActivity.class);
                intent.putExtra("orderId", mOrderDetailBean.getOrderId());
                intent.putExtra("orderCode", mOrderDetailBean.getOrderCode());
                intent.putExtra("orderStartDay", mOrderDetailBean.getStartTime());
                startActivity(intent);
                break;

            case R.id.finish_work_tv:
                // The earliest allowed time is hour 17 on the end date. Only the hour is replaced,
                // so the minutes and seconds of the end timestamp are kept; an end at 00:00:00
                // becomes 17:00:00 that day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mOrderDetailBean.getEndTime() * 1000L);
                calendar.set(Calendar.HOUR_OF_DAY, 17);
                // Before that time a tip is shown and the method returns without calling the
                // server.
                if (Calendar.getInstance().getTimeInMillis() < calendar.getTimeInMillis()) {
                    showTips("请在结束日期下午5点之后进行确认，超时未确认系统将自动确认完工");
                    return;
                }

                mOrderApi.finishWork(MyApplication.getInstance().getUserId_2(), mOrderDetailBean.getOrderId())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse response) {
                                showToast("操作完成");
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                break;

            case R.id.evaluation_tv:
                intent = new Intent(mContext, EvaluationOrderActivity.class);
                // The evaluation target uses an empty fourth argument and type 1002. Request 1007
                // is one of the codes that onActivityResult treats as finished.
                intent.putExtra("evaluationTargetInfo", new EvaluationTargetBean(mOrderDetailBean.getOrderId(), mOrderDetailBean.getHirerRealName(), mOrderDetailBean.getHirerIcon(), "", 1002));
                startActivityForResult(intent, 1007);
                break;
        }
    }


    /**
     * States below 4 cancel with a reason picked locally. From state 4 on, the server is asked
     * first for the remaining cancel quota and for the cost.
     */
    public void onCancel() {
        if (mOrderDetailBean.getOrderState() < 4) {
            //选择取消原因
            mCancellationReasonDialog.show();
        } else {
            mOrderApi.getCancelOrderPriceInfo(MyApplication.getInstance().getUserId_2(), mOrderDetailBean.getOrderId())
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<CancelInfoBean>(this) {
                        @Override
                        protected void onNextX(CancelInfoBean response) {
                            // The monthly quota is checked before the daily one, so an exhausted
                            // month shows only the monthly message even when the daily count is
                            // also zero.
                            if (response.getData().getRemainCancelTimesByMonth() <= 0) {
                                new TipsDialog(mContext, "提示", "本月3次取消机会已用完，下月1号可自动重置取消机会", "我知道了").show();
                            } else if (response.getData().getRemainCancelTimesByDay() <= 0) {
                                new TipsDialog(mContext, "提示", MessageFormat.format("您今天已无取消机会，请明天再来，本月还有{0}次取消机会。", response.getData().getRemainCancelTimesByMonth()), "我知道了").show();
                            } else {
                                // With both quotas left, the dedicated cancel screen gets the
                                // order and the quota data; its RESULT_OK under request 1034
                                // closes this screen too.
                                Intent intent = new Intent(mContext, WorkerCancelOrderActivity.class);
                                intent.putExtra("orderBean", mOrderDetailBean);
                                intent.putExtra("cancelInfoBean", response.getData());
                                startActivityForResult(intent, 1034);
                            }
                        }
                    });
        }
    }


    /**
     * Sends the reason picked in the cancellation dialog. A new OrderCenterApi is created here
     * instead of reusing mOrderApi, and both are built from the same RetrofitHelper client.
     */
    public void cancelOrder(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("orderId", mOrderDetailBean.getOrderId());
        // The expression is evaluated left to right: type + 1 is integer addition and is then
        // turned into a string, so type 0 becomes "1", not "01".
        map.put("cancelReasonType", type + 1 + "");
        RetrofitHelper.getClient().create(OrderCenterApi.class).cancelOrder(map)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        showToast("取消订单成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }


    /**
     * Reached only from the 40016 dialog during confirmation. On success it opens the credit
     * top-up screen with the returned data; that screen's result is not watched here.
     */
    private void getRechargeInfo() {
        RetrofitHelper.getClient().create(WalletApi.class).addCreditPointInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CreditChargeBean>(this) {
                    @Override
                    protected void onNextX(CreditChargeBean response) {
                        startActivity(new Intent(mContext, CreditChargeActivity.class).putExtra("creditChargeBean", response.getData()));
                    }
                });
    }


    /**
     * RESULT_OK from payment (1016), evaluation (1007) or worker cancellation (1034) is passed up
     * to this screen's caller and this screen finishes; any other result leaves it open with its
     * old data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == 1016 || requestCode == 1007 || requestCode == 1034)) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    /**
     * The layout returned here must contain every id bound above and every id looked up with
     * findViewById in updateView.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details_worker_normal;
    }
}
