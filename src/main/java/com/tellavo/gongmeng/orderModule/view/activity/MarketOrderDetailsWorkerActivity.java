/*
 * Shows one market order to the worker side and lets the user grab it, using the order id passed
 * in the intent extra "orderId". initData sets up the welfare list and the five avatar slots, then
 * requests the order detail. The response is parsed and stored in mOrderDetailBean, and updateView
 * renders it. The click handlers read that same field, so until the load finishes every action
 * except back does nothing. Grabbing takes one of two paths by order type: one opens a payment
 * screen whose OK result closes this screen with OK; the other posts a bus event and shows a
 * dialog, and a credit error there offers to open the credit charge screen.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.ExplainDialog;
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
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter8;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.walletModule.model.CreditChargeBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.activity.CreditChargeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MarketOrderDetailsWorkerActivity extends BaseActivity {
    @BindView(R.id.order_type_tv)
    TextView mOrderTypeTv;
    @BindView(R.id.price_type_tv)
    TextView mPriceTypeTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.bid_type_tv)
    TextView mBidTypeTv;
    @BindView(R.id.order_status_tv)
    TextView mOrderStatusTv;
    @BindView(R.id.order_number_tv)
    TextView mOrderNumTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.deposit_tv)
    TextView mDepositTv;
    @BindView(R.id.deposit_type_tv)
    TextView mDepositTypeTv;
    @BindView(R.id.bid_type_tv2)
    TextView mBidTypeTv2;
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
    @BindView(R.id.bid_num_tv)
    TextView mBidNumTv;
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
    @BindView(R.id.intro_et)
    TextView mIntroEt;
    @BindView(R.id.create_tv)
    TextView mCreateTv;
    /**
     * Read once from the intent and sent unchanged to the detail and both grab endpoints; it is
     * null if the extra was not supplied.
     */
    String mOrderId;
    MarketApi mMarketApi;
    /**
     * Null until the detail response arrives; the click handlers and orderReceiving check it
     * before use.
     */
    OrderDetailBean.OrderBean mOrderDetailBean;
    /**
     * Slot i shows grabber i, so the list order must match the order of the grabber info lists.
     */
    List<ImageView> mBidWorkerAvatarList;
    LabelAdapter8 mLabelAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_market_order_details_worker;
    }

    @Override
    protected void initData() {
        // The id is read before any request is built, because the detail call below needs it.
        mOrderId = getIntent().getStringExtra("orderId");

        // The adapter is created empty so the list has an adapter before data exists; updateView
        // later fills it with replaceData.
        mLabelAdapter = new LabelAdapter8(new ArrayList<>());
        mWelfareRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mWelfareRecyclerView.setAdapter(mLabelAdapter);

        mBidWorkerAvatarList = new ArrayList<>(Arrays.asList(mBidWorker1Iv, mBidWorker2Iv, mBidWorker3Iv, mBidWorker4Iv, mBidWorker5Iv));

        mMarketApi = RetrofitHelper.getClient().create(MarketApi.class);
        // ServiceErrorHandler::handlerCode filters the stream, so onNextX runs only for responses
        // it accepts.
        mMarketApi.getOrderDetail(MyApplication.getInstance().getUserId_2(), mOrderId)
                .compose(RxUtils.<OrderDetailBean>commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<OrderDetailBean>(this) {
                    @Override
                    protected void onNextX(OrderDetailBean data) {
                        // parser() runs before getOrder(), so the stored order bean is read only
                        // after parsing.
                        data.parser();
                        MarketOrderDetailsWorkerActivity.this.mOrderDetailBean = data.getOrder();
                        updateView();
                    }
                });
    }

    private void updateView() {
        // Every orderType == 3 test in this method picks the first branch: team labels, the budget
        // instead of the total worker price, a visible commission row, team avatars and team
        // default icons.
        mOrderTypeTv.setText(mOrderDetailBean.getOrderType() == 3 ? "招班组" : "招工人");
        mOrderTypeTv.setBackgroundResource(mOrderDetailBean.getOrderType() == 3 ? R.drawable.bg_order_type_team : R.drawable.bg_order_type_worker);

        mPriceTypeTv.setText(mOrderDetailBean.getOrderType() == 3 ? "预    算" : "收    益");

        mPriceTv.setText(Tools.formatMoney2(mOrderDetailBean.getOrderType() == 3 ? mOrderDetailBean.getBudget() : mOrderDetailBean.getTotalWorkerPrice(), 20, 10));

        mBidTypeTv.setText(mOrderDetailBean.getOrderType() == 3 ? "抢单班组" : "抢单工人");
        mBidTypeTv2.setText(mOrderDetailBean.getOrderType() == 3 ? "个班组已抢单" : "人已抢单");
        mOrderStatusTv.setText(mOrderDetailBean.getOrderType() == 3 ? "暂无班组抢单，赶紧出手吧~" : "暂无工人抢单，赶紧出手吧~");

        // An empty work type falls back to the project type with a fixed suffix, so the field
        // never shows blank just because no work type is set.
        mProfessionTv.setText(TextUtils.isEmpty(mOrderDetailBean.getWorkType()) ? mOrderDetailBean.getProjectType() + "-全部工种" : mOrderDetailBean.getWorkType());
        mCategoryTv.setText(mOrderDetailBean.getProjectType());

        // The times are in seconds and are scaled by 1000L, which promotes the product to long;
        // for example 1700000000 * 1000 would overflow an int.
        mDateTv.setText(DateUtils.parse("yyyy/MM/dd", mOrderDetailBean.getStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", mOrderDetailBean.getEndTime() * 1000L) + "(共" + mOrderDetailBean.getDays() + "天）");

        // The city is left out when it equals the province, so a name is not repeated twice in a
        // row in the address.
        mAddressTv.setText("" + mOrderDetailBean.getProvince() + (mOrderDetailBean.getCity().equals(mOrderDetailBean.getProvince()) ? "" : mOrderDetailBean.getCity()) + mOrderDetailBean.getArea() + mOrderDetailBean.getDetailAddress());

        mDepositTv.setText(Tools.formatMoney2(mOrderDetailBean.getCommission(), 17, 10));

        // The commission row is hidden for other order types, which also makes the deposit_layout
        // click target disappear.
        findViewById(R.id.commission_layout).setVisibility(mOrderDetailBean.getOrderType() == 3 ? View.VISIBLE : View.GONE);

        // A count of zero shows only the empty-state text; otherwise the grabber block is shown
        // instead.
        if (mOrderDetailBean.getGrabWorkerNum() == 0) {
            mOrderStatusTv.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.order_bid_layout).setVisibility(View.VISIBLE);

            // At most five avatars are drawn. For example, a count of 8 fills slots 0 to 4, shows
            // the more icon and displays "8". Each info list must hold at least this many entries.
            int size = Math.min(mOrderDetailBean.getGrabWorkerNum(), 5);
            for (int i = 0; i < size; i++) {
                String imgUrl = null;
                if (mOrderDetailBean != null && mOrderDetailBean.getOrderType() == 3) {
                    imgUrl = mOrderDetailBean.getGrabTeamInfo().get(i).getIcon();
                } else {
                    imgUrl = mOrderDetailBean.getGrabWorkerInfo().get(i).getIcon();
                }
                // An empty icon path shows the matching default image at once; otherwise the slot
                // changes only when the bitmap arrives, so a failed load leaves the slot as it
                // was.
                if (TextUtils.isEmpty(imgUrl)) {
                    mBidWorkerAvatarList.get(i).setImageResource(mOrderDetailBean.getOrderType() == 3 ? R.mipmap.ic_team_avatar : R.mipmap.ic_worker);
                    mBidWorkerAvatarList.get(i).setVisibility(View.VISIBLE);
                } else {
                    // The loop index is copied into a final local because the anonymous target
                    // reads it later, after the loop has moved on.
                    final int finalI = i;
                    // The request is bound to the application context rather than this activity,
                    // so the callback is not tied to this screen's lifecycle. The image is sized
                    // to 22dp and cropped to a circle with a 1dp value.
                    Glide.with(MyApplication.getInstance())
                            .asBitmap()
                            .load(MyApplication.getInstance().getUrlPrefix() + imgUrl)
                            .apply(RequestOptions.overrideOf(DisplayUtil.dip2px(22)))
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    mBidWorkerAvatarList.get(finalI).setImageBitmap(ImageUtil.createCircleImage(resource, DisplayUtil.dip2px(1)));
                                    mBidWorkerAvatarList.get(finalI).setVisibility(View.VISIBLE);
                                }
                            });
                }
            }

            if (mOrderDetailBean.getGrabWorkerNum() > 5) {
                mBidMoreIv.setVisibility(View.VISIBLE);
            }

            mBidNumTv.setText("" + mOrderDetailBean.getGrabWorkerNum());
        }

        // The hirer avatar gets 8dp rounded corners and caches the transformed resource on disk.
        // It uses the same fallback image both while loading and on error.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + mOrderDetailBean.getHirerIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_boss))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_boss))
                .into(mAvatarIv);
        mNameTv.setText(mOrderDetailBean.getHirerRealName());
        // The average is rounded to a whole number of stars: 3.5 gives 4, and 4.4 gives 4.
        mRatingBar.setRating(Math.round(mOrderDetailBean.getAveragePoint()));

        // With no welfare entries, the placeholder text replaces the list.
        if (Tools.listIsEmpty(mOrderDetailBean.getWelfareList())) {
            mNoWelfareTv.setVisibility(View.VISIBLE);
            mWelfareRecyclerView.setVisibility(View.GONE);
        } else {
            mLabelAdapter.replaceData(mOrderDetailBean.getWelfareList());
            // The span count is the usable width in pixels, so one span equals one pixel column.
            // The lookup gives each label its width in spans, and labels wrap when a row is full.
            // For example, with 774 spans, labels of 200, 300 and 250 share a row (750), and the
            // next one starts a new row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, DisplayUtil.SCREEN_W - DisplayUtil.dip2px(102), RecyclerView.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mLabelAdapter.getItemWidth(mOrderDetailBean.getWelfareList().get(position));
                }
            });
            mWelfareRecyclerView.setLayoutManager(gridLayoutManager);
        }

        mIntroEt.setText(mOrderDetailBean.getIntroduction());
        mOrderNumTv.setText(mOrderDetailBean.getOrderCode());
        // The creation time is also in seconds and gets the same 1000L scaling as the dates above.
        mCreateTv.setText(DateUtils.parse("yyyy-MM-dd HH:mm", mOrderDetailBean.getCreateTime() * 1000L));
    }

    @OnClick({R.id.back_iv, R.id.boss_info_layout, R.id.deposit_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.boss_info_layout:
                // The boss screen opens only once the order has loaded, because it needs the hirer
                // user id.
                if (mOrderDetailBean != null) {
                    Intent intent = new Intent(mContext, BossDetailActivity.class);
                    intent.putExtra("bossId", mOrderDetailBean.getHirerUserId());
                    startActivity(intent);
                }
                break;
            case R.id.deposit_layout:
                // The explanation dialog appears only for order type 3, the same case in which the
                // commission row is visible.
                if (mOrderDetailBean != null && mOrderDetailBean.getOrderType() == 3) {
                    new ExplainDialog(mContext,
                            "佣金说明",
                            new ArrayList<>(Arrays.asList("1. 抢单之前需要保证[我的余额]有足够的可用余额支付佣金哦~", "2. 抢单时会预扣佣金，工单未成交则返回佣金到[我的余额]，工单成交则不返回。"))).show();
                }
                break;
            case R.id.submit_btn:
                orderReceiving();
                break;
        }
    }

    public void orderReceiving() {
        // Returns silently if tapped before the detail has loaded.
        if (mOrderDetailBean == null) {
            return;
        }
        // Type 3 grabs through the team endpoint, which returns payment info; every other type
        // uses the plain endpoint, which returns only a status response.
        if (mOrderDetailBean.getOrderType() == 3) {
            mMarketApi.teamOrderReceiving(MyApplication.getInstance().getUserId_2(), mOrderId)
                    .compose(RxUtils.<PaymentInfoBean>commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<PaymentInfoBean>(this) {
                        @Override
                        protected void onNextX(PaymentInfoBean data) {
                            // payment must be completed within 30 minutes
                            data.setPayEndTime(Calendar.getInstance().getTimeInMillis() + 30 * 60 * 1000L);
                            Intent intent = new Intent(mContext, OrderPaymentActivity.class);
                            intent.putExtra("payInfo", data);
                            intent.putExtra("payType", 1033);
                            // The result of the payment screen comes back through onActivityResult
                            // with this same request code.
                            MarketOrderDetailsWorkerActivity.this.startActivityForResult(intent, 1016);
                        }
                    });
        } else {
            mMarketApi.orderReceiving(MyApplication.getInstance().getUserId_2(), mOrderId)
                    .compose(RxUtils.<BaseResponse>commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<BaseResponse>(this) {
                        @Override
                        protected void onNextX(BaseResponse data) {
                            // The event carries the order id so that subscribers elsewhere can
                            // react to this grab.
                            RxBus.get().post(new EventMsg(1007, mOrderId));

                            TipsDialog dialog = new TipsDialog(mContext, "抢单成功", "恭喜抢单成功，请等待雇主确认。");
                            // The dialog cannot be cancelled by tapping outside it or by going
                            // back, so its confirm button is the only way out, and that closes
                            // this screen.
                            dialog.setOnConfirmListener(() -> MarketOrderDetailsWorkerActivity.this.finish());
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 40016: credit too low, offer to raise it
                            if (e instanceof ServiceException && ((ServiceException) e).getCode() == 40016) {
                                // This branch skips super.onError, so it dismisses the progress
                                // dialog itself before showing the prompt.
                                dismissProgressDialog();
                                // The dialog shows the server's message, and its confirm action
                                // starts the credit info request.
                                ConfirmDialog mConfirmDialog = new ConfirmDialog(mContext, "提示", ((ServiceException) e).getMsg(), Gravity.CENTER, "取消", "提升信用", () -> getRechargeInfo());
                                mConfirmDialog.show();
                            } else {
                                super.onError(e);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the credit charge info first, so the charge screen opens already holding
     * data.getData().
     */
    private void getRechargeInfo() {
        RetrofitHelper.getClient()
                .create(WalletApi.class)
                .addCreditPointInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.<CreditChargeBean>commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CreditChargeBean>(this) {
                    @Override
                    protected void onNextX(CreditChargeBean data) {
                        startActivity(new Intent(mContext, CreditChargeActivity.class)
                                .putExtra("creditChargeBean", data.getData()));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the payment request closes this screen and passes OK up to the
        // caller; any other result keeps the details visible.
        super.onActivityResult(requestCode, resultCode, data);
        // 1016: returning from the payment screen
        if (resultCode == RESULT_OK && requestCode == 1016) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
