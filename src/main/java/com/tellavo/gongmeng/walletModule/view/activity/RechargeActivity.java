/*
 * Runs a wallet top-up screen where the user enters an amount and pays either through a WeChat
 * mini program or with a bound bank card. Cards load from WalletApi into mAllBankList, the first
 * three are shown through mCardAdapter, and a dialog swaps a hidden card into the top slot.
 * Submitting sends a recharge request: the card path hands off to PaymentSendCodeActivity and
 * finishes on its OK result, while the WeChat path stores the payment id and waits for an RxBus
 * event before calling checkPay. Every selection or amount change reruns checkBtnEnabled.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SelectMoreBankCardDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.view.activity.PaymentSendCodeActivity;
import com.tellavo.gongmeng.orderModule.view.adapter.BankCardPaymentAdapter;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;
import com.tellavo.gongmeng.walletModule.model.RechargeResultBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {

    EditText mAmountEt;
    CheckBox mWechatCb;
    RecyclerView mRecyclerView;
    TextView mSubmitTv;
    WalletApi mWalletApi;
    BankCardPaymentAdapter mCardAdapter;
    /**
     * Cards currently shown, passed to mCardAdapter in initData; submit and the card-selection
     * handlers read the chosen card from it by the adapter's selected position.
     */
    List<BankCardListBean.DataBean.BindCardListBean> mCurBankList;
    UserInfoApi mUserInfoApi;
    SelectMoreBankCardDialog mSelectMoreBankCardDialog;
    /**
     * Every bound card from the last getBankCard response, or an empty list when the response has
     * none; it stays null until the first response arrives.
     */
    List<BankCardListBean.DataBean.BindCardListBean> mAllBankList;
    /**
     * Re-entry guard: setText inside afterTextChanged fires afterTextChanged again, and this flag
     * makes that nested call skip reformatting.
     */
    boolean isSecondModify;
    IWXAPI mIWXAPI;
    /**
     * Set only from a WeChat recharge response and sent by checkPay to confirm that payment.
     */
    String mPaymentId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        mAmountEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isSecondModify) {
                    isSecondModify = false;
                } else if (s.length() > 0) {
                    isSecondModify = true;
                    mAmountEt.setText(NumberUtils.checkInput(s.toString()));
                    mAmountEt.setSelection(mAmountEt.getText().length());
                }
                checkBtnEnabled();
            }
        });
        mWalletApi = RetrofitHelper.getClient().create(WalletApi.class);
        mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        mCurBankList = new ArrayList<>();
        mCardAdapter = new BankCardPaymentAdapter(mCurBankList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mCardAdapter);
        // Picking a shown card unchecks WeChat, so at most one payment method is selected at a
        // time.
        mCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCardAdapter.setSelectPos(position);
            mWechatCb.setChecked(false);
            checkBtnEnabled();
        });
        // A card chosen in the dialog goes to the top and the last shown card is dropped, keeping
        // the shown list's length: A, B, C plus D becomes D, A, B, with D selected.
        mSelectMoreBankCardDialog = new SelectMoreBankCardDialog(mContext, bankCard -> {
            mCurBankList.add(0, bankCard);
            mCurBankList.remove(mCurBankList.size() - 1);
            mCardAdapter.setSelectPos(0);
            mWechatCb.setChecked(false);
            checkBtnEnabled();
        });
        getBankCard();
        // Message type 1029 reloads the cards and 1004 runs checkPay, which relies on mPaymentId
        // from an earlier WeChat recharge.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(event -> {
            if (event.getMsgType() == 1029) {
                getBankCard();
            } else if (event.getMsgType() == 1004) {
                checkPay();
            }
        });
        // The same instance is used on submit for isWXAppInstalled and for sending the mini
        // program request.
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void getBankCard() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        mWalletApi.queryBankCard(map).compose(RxUtils.commonSettingA(this, this, true))
                .filter(baseResponse -> ServiceErrorHandler.handlerCode(baseResponse))
                .subscribe(new BaseObserver<BankCardListBean>(this) {
                    @Override
                    protected void onNextX(BankCardListBean bank) {
                        mAllBankList = bank.getData().getBindCardList() == null ? new ArrayList<>() : bank.getData().getBindCardList();
                        // At most the first three cards are displayed; with five cards A to E, A,
                        // B and C show and D and E are reachable only through the select-other
                        // dialog.
                        if (mAllBankList.size() > 3) {
                            mCardAdapter.replaceData(mAllBankList.subList(0, 3));
                        } else {
                            mCardAdapter.replaceData(mAllBankList);
                        }
                        // Each reload clears the card selection, so after a refresh submit stays
                        // disabled until a card is picked or WeChat is checked.
                        mCardAdapter.setSelectPos(-1);
                        checkBtnEnabled();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        String message;
                        // Both timeout types become a ServiceException with code 65539 so they
                        // share the ServiceException branch and take its message.
                        if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
                            e = new ServiceException(65539, "连接服务器超时");
                        }
                        if (e instanceof ServiceException) {
                            ServiceException se = (ServiceException) e;
                            message = se.getMsg();
                            // Code 10008 calls forceQuit, and the error dialog below is still
                            // built and shown afterwards.
                            if (se.getCode() == 10008) {
                                forceQuit();
                            }
                        } else {
                            if (e instanceof UnknownHostException) {
                                message = "连接错误";
                            } else if (e instanceof ConnectException) {
                                message = "连接不到服务器";
                            } else if (e instanceof HttpException) {           //   HTTP错误
                                HttpException httpException = (HttpException) e;
                                message = "服务器错误（" + httpException.code() + "）";
                            } else if ((e instanceof MalformedJsonException) || (e instanceof JsonParseException) || (e instanceof NumberFormatException) || (e instanceof ClassCastException)) {
                                message = "返回数据解析错误";
                            } else {
                                message = "未知错误";
                            }
                        }
                        // Every failure ends in the same non-cancellable dialog whose confirm
                        // finishes the activity, so a failed card load closes the recharge screen.
                        TipsDialog dialog = new TipsDialog(mContext, "提示", message + "，请稍后重试");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.setOnConfirmListener(() -> finish());
                        dialog.show();
                    }
                });
    }

    private void checkBtnEnabled() {
        // -1 means no card is selected; the amount check looks only at text length, so the value
        // itself is not validated here.
        mSubmitTv.setEnabled(mAmountEt.getText().length() > 0 &&
                (mWechatCb.isChecked() || mCardAdapter.getSelectPos() != -1));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
                    jsonObject.put("amount", mAmountEt.getText().toString());
                    jsonObject.put("source", "1");
                    if (mWechatCb.isChecked()) {
                        // With WeChat checked, nothing is sent when the WeChat app is not
                        // installed.
                        if (!mIWXAPI.isWXAppInstalled()) {
                            showTips("本机没有安装微信哦！");
                            return;
                        }
                        jsonObject.put("payMethod", "WECHATPAY_MINIPROGRAM");
                    } else {
                        // The card path sends the number of the card at the adapter's selected
                        // position in mCurBankList.
                        jsonObject.put("bankCardNo", mCurBankList.get(mCardAdapter.getSelectPos()).getBankCardNo());
                        jsonObject.put("payMethod", "QUICKPAY_VSP");
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonObject.toString());
                    // Only responses that ServiceErrorHandler.handlerCode accepts reach onNextX.
                    mWalletApi.recharge(body).compose(RxUtils.commonSettingA(this, this, true))
                            .filter(baseResponse -> ServiceErrorHandler.handlerCode(baseResponse))
                            .subscribe(new BaseObserver<RechargeResultBean>(this) {
                                @Override
                                protected void onNextX(RechargeResultBean bean) {
                                    // The branch is chosen from the checkbox state when the
                                    // response arrives, not when the request was sent.
                                    if (mWechatCb.isChecked()) {
                                        mPaymentId = bean.getPaymentId();
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = "YOUR_MINI_PROGRAM_ID";
                                        // With userId 42 and paymentId P1 the path becomes
                                        // pages/index/index?userId=42&paymentId=P1; confirmation
                                        // happens later through checkPay, not here.
                                        req.path = MessageFormat.format("pages/index/index?userId={0}&paymentId={1}",
                                                MyApplication.getInstance().getUserId_2(), mPaymentId);
                                        req.miniprogramType = 0;
                                        mIWXAPI.sendReq(req);
                                    } else {
                                        Intent intent = new Intent(mContext, PaymentSendCodeActivity.class);
                                        intent.putExtra("orderCode", bean.getData().getBizOrderNo());
                                        // The bound phone is added only when a card is selected;
                                        // the next screen always gets the order number and a
                                        // success message.
                                        if (mCardAdapter.getSelectPos() != -1) {
                                            intent.putExtra("bindPhone", mCurBankList.get(mCardAdapter.getSelectPos())
                                                    .getPhone());
                                        }
                                        intent.putExtra("tips", "充值成功");
                                        // Request code 1016 is matched in onActivityResult, which
                                        // closes this screen once that activity returns RESULT_OK.
                                        startActivityForResult(intent, 1016);
                                    }
                                }
                            });
                } catch (JSONException e) {
                    // A JSONException from put is only logged, and no request is sent.
                    e.printStackTrace();
                }
                break;
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.wechat_layout:
                // Tapping the WeChat row checks it and clears any card selection, mirroring the
                // card click handler.
                mWechatCb.setChecked(true);
                mCardAdapter.setSelectPos(-1);
                checkBtnEnabled();
                break;
            case R.id.select_other_layout:
                mSelectMoreBankCardDialog.show(getOtherCard());
                break;
        }
    }

    /**
     * Returns bound cards not currently shown, matched by card number, for the select-other
     * dialog. With fewer than three cards everything is already shown and an empty list comes
     * back; for A to E with A, B, C shown the result is D, E.
     */
    private List<BankCardListBean.DataBean.BindCardListBean> getOtherCard() {
        List<BankCardListBean.DataBean.BindCardListBean> otherList = new ArrayList<>();
        if (mAllBankList.size() < 3) {
            return otherList;
        }
        for (BankCardListBean.DataBean.BindCardListBean bean : mAllBankList) {
            boolean result = false;
            for (BankCardListBean.DataBean.BindCardListBean bean2 : mCurBankList) {
                if (bean.getBankCardNo().equals(bean2.getBankCardNo())) {
                    result = true;
                    break;
                }
            }
            if (!result) {
                otherList.add(bean);
            }
        }
        return otherList;
    }

    /**
     * Confirms the payment identified by mPaymentId through OrderCenterApi, passing WXAPP; an
     * accepted response shows a success toast, returns RESULT_OK and closes the screen.
     */
    private void checkPay() {
        RetrofitHelper.getClient().create(OrderCenterApi.class)
                .checkPay(MyApplication.getInstance().getUserId_2(), mPaymentId, "WXAPP")
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(baseResponse -> ServiceErrorHandler.handlerCode(baseResponse))
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        showToast("充值成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1016 is forwarded to this screen's caller; other results
        // leave the screen open.
        if (resultCode == RESULT_OK && requestCode == 1016) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
