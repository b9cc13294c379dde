/*
 * Runs the checkout screen for one payment. It reads the payment and a pay type from the launching
 * intent, loads the user's balance and bound bank cards, and lets the user pick one method:
 * WeChat, balance or a bank card. A one-second countdown to the pay deadline runs until onDestroy,
 * and when it ends a dialog closes the screen. WeChat payment opens a mini program and is
 * confirmed later, when an RxBus event arrives. Balance and card payment post a collect request
 * and hand off to PaymentSendCodeActivity, whose RESULT_OK is passed back before this activity
 * finishes.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SelectMoreBankCardDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentResultBean;
import com.tellavo.gongmeng.orderModule.view.adapter.BankCardPaymentAdapter;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */
@SuppressLint("CheckResult")
public class OrderPaymentActivity extends BaseActivity {

    @BindView(R.id.amount_tv)
    TextView mAmountTv;
    @BindView(R.id.wechat_cb)
    CheckBox mWechatCb;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.balance_cb)
    CheckBox mBalanceCb;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Message for a successful payment. It is chosen from the pay type in initData and stays null
     * for a type outside the four handled cases.
     */
    String mSucceedTips;
    /**
     * Payment being paid, read once from the intent. Its total price, payment id and pay deadline
     * drive the amount, the countdown, the requests and the back-press warning.
     */
    PaymentInfoBean mPaymentInfoBean;
    BankCardPaymentAdapter mPaymentAdapter;
    List<BankCardListBean.DataBean.BindCardListBean> mCurBankList; // 当前显示的银行卡，最多三个
    /**
     * Every bound card from the last successful getBankCard. The more-cards dialog is filled from
     * the ones not currently shown.
     */
    List<BankCardListBean.DataBean.BindCardListBean> mAllBankList;
    boolean mBalanceDisabled = false; // 余额不足，禁用
    /**
     * Subscription of the deadline countdown, kept so onDestroy can stop it before it touches
     * views of a destroyed activity.
     */
    Disposable mCountDownDisposable;
    IWXAPI mIWXAPI;
    /**
     * Built once in initData and reused for every tap on the more-cards row.
     */
    SelectMoreBankCardDialog mSelectMoreBankCardDialog;
    long payTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initData() {
        mPaymentInfoBean = (PaymentInfoBean) getIntent().getSerializableExtra("payInfo");
        // Without the extra the pay type falls back to 1027. Only the four listed types set a tip.
        int payType = getIntent().getIntExtra("payType", 1027);
        switch (payType) {
            case 1026:
                mSucceedTips = "支付成功!请等待工人确认";
                break;
            case 1027:
                mSucceedTips = "付款成功";
                break;
            case 1032:
                mSucceedTips = "支付成功!请注意出工哦";
                break;
            case 1033:
                mSucceedTips = "恭喜抢单成功，请等待雇主确认。";
                break;
        }

        mAmountTv.setText(Tools.formatMoney2(mPaymentInfoBean.getTotalPrice(), 28, 14));

        // The countdown starts only when a deadline is set (non-zero) and still ahead of the
        // device clock.
        if (mPaymentInfoBean.getPayEndTime() != 0 && mPaymentInfoBean.getPayEndTime() > Calendar.getInstance().getTimeInMillis()) {
            mTimeTv.setVisibility(View.VISIBLE);
            // Counts whole remaining seconds, with the first tick at once and then one per second.
            // For example, 125.7 s left gives 125 ticks, then onComplete. Less than one second
            // left gives a count of zero, so the range completes at once and the cancel dialog
            // shows.
            Observable.intervalRange(0, (mPaymentInfoBean.getPayEndTime() - Calendar.getInstance().getTimeInMillis()) / 1000, 0L, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCountDownDisposable = d;
                        }

                        @Override
                        public void onNext(Long value) {
                            // The remaining time is recomputed from the clock on each tick rather
                            // than from the tick value, so late ticks still show real time.
                            mTimeTv.setText("支付剩余时间：" + DateUtils.getHHMMSSTime(mPaymentInfoBean.getPayEndTime() - Calendar.getInstance().getTimeInMillis()));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The dialog cannot be dismissed by touch or back, so its confirm
                            // button, which finishes the activity, is the only way out.
                            TipsDialog tipsDialog = new TipsDialog(mContext, "提示", "订单因超时未支付被取消！");
                            tipsDialog.setCanceledOnTouchOutside(false);
                            tipsDialog.setCancelable(false);
                            tipsDialog.setOnConfirmListener(() -> finish());
                            tipsDialog.show();
                        }
                    });
        }


        // This list is handed to the adapter, and payment code reads the selected card from it by
        // the adapter's selected position.
        mCurBankList = new ArrayList<>();
        mPaymentAdapter = new BankCardPaymentAdapter(mCurBankList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mPaymentAdapter);
        // Picking a card clears both check boxes, so exactly one method stays selected.
        mPaymentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPaymentAdapter.setSelectPos(position);
            mWechatCb.setChecked(false);
            mBalanceCb.setChecked(false);
        });

        // A card chosen in the dialog goes to the front and the last shown card is dropped, so the
        // count stays three. For example, shown A,B,C and chosen D gives D,A,B with D selected.
        mSelectMoreBankCardDialog = new SelectMoreBankCardDialog(mContext, bankCardListBean -> {
            mCurBankList.add(0, bankCardListBean);
            mCurBankList.remove(mCurBankList.size() - 1);
            mPaymentAdapter.setSelectPos(0);
            mWechatCb.setChecked(false);
            mBalanceCb.setChecked(false);
        });


        getBankCard();

        // Event 1029 reloads the cards and balance. Event 1004 triggers the WeChat payment check.
        RxBus.get().toObservable(this, EventMsg.class)
                .subscribe(eventMsg -> {
                    if (eventMsg.getMsgType() == 1029) {
                        getBankCard();
                    } else if (eventMsg.getMsgType() == 1004) {
                        checkPay();
                    }
                });

        // The WeChat API must be registered with the same app id before the mini-program request
        // in onViewClicked.
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID");
        mIWXAPI.registerApp("WECHAT_APP_ID");
    }

    /**
     * Fetches the user's balance and bound cards, then refreshes the balance line, the balance
     * check box and the card list. It runs once from initData and again on each 1029 event. Only
     * responses that ServiceErrorHandler.handlerCode passes reach onNextX.
     */
    private void getBankCard() {
        WalletApi walletApi = RetrofitHelper.getClient().create(WalletApi.class);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("userId", MyApplication.getInstance().getUserId_2());
        walletApi.queryBankCard(parameter)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BankCardListBean>(OrderPaymentActivity.this) {
                    @Override
                    protected void onNextX(BankCardListBean bankCardListBean) {
                        mBalanceTv.setText("(可用¥" + Tools.formatMoney(bankCardListBean.getData().getBalance()) + ")");
                        // Balance is blocked only when the price is strictly greater. A price of
                        // 100 with a balance of 100 still allows it, and 100.01 does not.
                        mBalanceDisabled = mPaymentInfoBean.getTotalPrice() > bankCardListBean.getData().getBalance();
                        mBalanceCb.setEnabled(!mBalanceDisabled);
                        // A null card list becomes empty, so later size checks and loops do not
                        // need their own null guards.
                        mAllBankList = bankCardListBean.getData().getBindCardList() == null ? new ArrayList<>() : bankCardListBean.getData().getBindCardList();
                        // At most the first three cards go into the visible list; the rest stay
                        // reachable through the more-cards dialog.
                        if (mAllBankList.size() > 3) {
                            mPaymentAdapter.replaceData(mAllBankList.subList(0, 3));
                        } else {
                            mPaymentAdapter.replaceData(mAllBankList);
                        }
                        // The card data may have changed, so any earlier card selection is
                        // cleared.
                        mPaymentAdapter.setSelectPos(-1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        String tips;
                        // Both timeout types are turned into one ServiceException so they share
                        // the message path below.
                        if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
                            e = new ServiceException(65539, "连接服务器超时");
                        }
                        if (e instanceof ServiceException) {
                            ServiceException ex = (ServiceException) e;
                            tips = ex.getMsg();
                            // Code 10008 calls forceQuit in addition to the dialog below.
                            if (ex.getCode() == 10008) {
                                forceQuit();
                            }
                        } else if (e instanceof UnknownHostException) {
                            tips = "连接错误";
                        } else if (e instanceof ConnectException) {
                            tips = "连接不到服务器";
                        } else if (e instanceof HttpException) {
                            // For example, an HTTP 502 shows "服务器错误（502），请稍后重试".
                            tips = "服务器错误（" + ((HttpException) e).code() + "）";
                        } else if (e instanceof MalformedJsonException ||
                                e instanceof JsonParseException ||
                                e instanceof NumberFormatException ||
                                e instanceof ClassCastException) {
                            tips = "返回数据解析错误";
                        } else {
                            tips = "未知错误";
                        }

                        // Without the card data the screen cannot offer payment, so confirming the
                        // dialog closes it.
                        TipsDialog tipsDialog = new TipsDialog(mContext, "提示", tips + "，请稍后重试");
                        tipsDialog.setCanceledOnTouchOutside(false);
                        tipsDialog.setCancelable(false);
                        tipsDialog.setOnConfirmListener(() -> finish());
                        tipsDialog.show();
                    }
                });
    }


    /**
     * Handles the five clickable views. The WeChat, balance and card choices are kept mutually
     * exclusive, and the payment button sends whichever one is selected.
     */
    @OnClick({R.id.back_iv, R.id.wechat_layout, R.id.balance_layout, R.id.select_other_layout, R.id.payment_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.wechat_layout:
                mWechatCb.setChecked(true);
                mBalanceCb.setChecked(false);
                mPaymentAdapter.setSelectPos(-1);
                break;
            case R.id.balance_layout:
                // A disabled balance ignores the tap, leaving the current selection untouched.
                if (mBalanceDisabled) {
                    return;
                }
                mBalanceCb.setChecked(true);
                mWechatCb.setChecked(false);
                mPaymentAdapter.setSelectPos(-1);
                break;
            case R.id.select_other_layout:
                mSelectMoreBankCardDialog.show(getOtherCard());
                break;
            case R.id.payment_btn:
                // A selection is required before paying: WeChat, balance, or a card at a
                // non-negative position.
                if (!mWechatCb.isChecked() && !mBalanceCb.isChecked() && mPaymentAdapter.getSelectPos() == -1) {
                    showToast("请先选择支付方式！");
                    return;
                }
                // WeChat payment leaves the app for the mini program and returns at once. The
                // result is checked later, when the 1004 event calls checkPay.
                if (mWechatCb.isChecked()) {
                    if (!mIWXAPI.isWXAppInstalled()) {
                        showTips("本机没有安装微信哦！");
                        return;
                    }
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "MINI_PROGRAM_ID";
                    // The mini program gets the user id and payment id in its query so it can pay
                    // this payment.
                    req.path = MessageFormat.format("pages/index/index?userId={0}&paymentId={1}", MyApplication.getInstance().getUserId_2(), mPaymentInfoBean.getPaymentId());
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    mIWXAPI.sendReq(req);
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
                    String payMethod = "";
                    // Balance is checked first. Only the card branch adds bankCardNo, and
                    // payMethod stays empty if neither applies.
                    if (mBalanceCb.isChecked()) {
                        payMethod = "BALANCE";
                    } else if (mPaymentAdapter.getSelectPos() != -1) {
                        payMethod = "QUICKPAY_VSP";
                        jsonObject.put("bankCardNo", mCurBankList.get(mPaymentAdapter.getSelectPos()).getBankCardNo());
                    }
                    jsonObject.put("payMethod", payMethod);
                    jsonObject.put("paymentId", mPaymentInfoBean.getPaymentId());
                    jsonObject.put("source", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                OrderCenterApi orderCenterApi = RetrofitHelper.getClient().create(OrderCenterApi.class);
                // The server accepts the collect request, and a code is then confirmed in
                // PaymentSendCodeActivity.
                orderCenterApi.agentCollect(requestBody)
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<PaymentResultBean>(OrderPaymentActivity.this) {
                            @Override
                            protected void onNextX(PaymentResultBean bean) {
                                Intent intent = new Intent(mContext, PaymentSendCodeActivity.class);
                                intent.putExtra("orderCode", bean.getData().getBizOrderNo());
                                // The bound phone is passed only for card payment. Balance payment
                                // leaves the position at -1.
                                if (mPaymentAdapter.getSelectPos() != -1) {
                                    intent.putExtra("bindPhone", mCurBankList.get(mPaymentAdapter.getSelectPos()).getPhone());
                                }
                                intent.putExtra("tips", mSucceedTips);
                                // Request code 1016 is the one onActivityResult waits for.
                                startActivityForResult(intent, 1016);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Returns the bound cards whose card numbers are not in the visible list. For example, cards A
     * to E with A,B,C shown gives D,E. With fewer than three cards, all are already shown, so the
     * list is empty.
     */
    private List<BankCardListBean.DataBean.BindCardListBean> getOtherCard() {
        List<BankCardListBean.DataBean.BindCardListBean> otherList = new ArrayList<>();
        if (mAllBankList.size() < 3) {
            return otherList;
        }
        for (BankCardListBean.DataBean.BindCardListBean bean : mAllBankList) {
            boolean isMatch = false;
            for (BankCardListBean.DataBean.BindCardListBean bean1 : mCurBankList) {
                if (bean.getBankCardNo().equals(bean1.getBankCardNo())) {
                    isMatch = true;
                    break;
                }
            }
            if (!isMatch) {
                otherList.add(bean);
            }
        }

        return otherList;
    }

    /**
     * 确认微信支付结果
     */
    private void checkPay() {
        // Asks the server whether the WeChat payment for this payment id went through. On a
        // passing response it shows the success tip and ends with RESULT_OK.
        RetrofitHelper.getClient().create(OrderCenterApi.class)
                .checkPay(MyApplication.getInstance().getUserId_2(), mPaymentInfoBean.getPaymentId(), "WXAPP")
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(OrderPaymentActivity.this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        showToast(mSucceedTips);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Success from the code-confirmation screen is passed on to this activity's caller, and this
     * screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1016) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Without a deadline the back press proceeds normally. Otherwise the user is told roughly how
     * long the unpaid order has left and must confirm before leaving.
     */
    @Override
    public void onBackPressed() {
        if (mPaymentInfoBean.getPayEndTime() == 0) {
            super.onBackPressed();
            return;
        }
        String tipsTime;
        // The value here is in seconds. For example, 5400 s gives "1小时", 1800 s gives "30分钟", and
        // 40 s or a passed deadline gives "1分钟".
        long diffMill = (mPaymentInfoBean.getPayEndTime() - Calendar.getInstance().getTimeInMillis()) / 1000;
        long diffHour = diffMill / 60 / 60;
        if (diffHour <= 0) {
            long diffMin = diffMill / 60;
            if (diffMin <= 0) {
                tipsTime = "1分钟";
            } else {
                tipsTime = diffMin + "分钟";
            }
        } else {
            tipsTime = diffHour + "小时";
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext,
                "确定离开收银台？",
                MessageFormat.format("您的订单将在{0}后被取消。", tipsTime),
                Gravity.CENTER,
                "继续支付",
                "确认离开",
                () -> finish()
        );
        confirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps later ticks and the timeout dialog from running after the
        // activity is gone.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
    }
}
