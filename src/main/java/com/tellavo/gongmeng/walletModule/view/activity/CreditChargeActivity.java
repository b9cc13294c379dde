/*
 * Lets the user pay a credit recharge amount, passed in through the intent, with one of three
 * methods: a WeChat mini program, the account balance, or a bound bank card. initData fills in the
 * amounts and wires up the card list and the more-cards dialog. It then loads cards and balance
 * through getBankCard. Each click handler clears the other two methods and calls checkBtnEnabled.
 * Card and balance payments continue in PaymentSendCodeActivity and report back through
 * onActivityResult; the WeChat route stores mPaymentId and waits for bus event 1004 to run
 * checkPay. Both success paths post event 1036, set RESULT_OK and finish.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SelectMoreBankCardDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.model.OrderCenterApi;
import com.tellavo.gongmeng.orderModule.view.activity.PaymentSendCodeActivity;
import com.tellavo.gongmeng.orderModule.view.adapter.BankCardPaymentAdapter;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;
import com.tellavo.gongmeng.walletModule.model.CreditChargeBean;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditChargeActivity extends BaseActivity {

    TextView mAmountTv;
    TextView mHaveTv;
    TextView mLackTv;
    TextView mSubmitTv;
    CheckBox mWechatCb;
    TextView mBalanceTv;
    CheckBox mBalanceCb;
    RecyclerView mRecyclerView;

    /**
     * Recharge details from the "creditChargeBean" extra. getRechargeMoney is the amount shown,
     * the amount sent on submit, and the value compared with the balance.
     */
    CreditChargeBean.DataBean mRechageBean;
    WalletApi mWalletApi;
    BankCardPaymentAdapter mCardAdapter;
    /**
     * Every bound card from the last successful query; a null list from the server is stored as
     * empty.
     */
    List<BankCardListBean.DataBean.BindCardListBean> mAllBankList;
    /**
     * The list handed to the card adapter; submit and getOtherCard look up the chosen card here by
     * the adapter's select position.
     */
    List<BankCardListBean.DataBean.BindCardListBean> mCurBankList;
    SelectMoreBankCardDialog mSelectMoreBankCardDialog;
    /**
     * True when the recharge money exceeds the available balance; it disables the balance checkbox
     * and makes balance_layout clicks do nothing.
     */
    boolean mBalanceDisabled = false;
    IWXAPI mIWXAPI;
    /**
     * Payment id from the last WeChat recharge response; checkPay sends it when event 1004
     * arrives.
     */
    String mPaymentId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_credit_charge;
    }

    @Override
    protected void initData() {
        mWalletApi = RetrofitHelper.getClient().create(WalletApi.class);
        // The extra is read right away, so it must be present before any field below can be
        // filled.
        mRechageBean = (CreditChargeBean.DataBean) getIntent().getSerializableExtra("creditChargeBean");
        mAmountTv.setText(Tools.formatMoney2(mRechageBean.getRechargeMoney(), 28, 14));
        mHaveTv.setText(mRechageBean.getRemainPoint()+"");
        mLackTv.setText(mRechageBean.getRechargePoint()+"");
        mCurBankList = new ArrayList<>();
        mCardAdapter = new BankCardPaymentAdapter(mCurBankList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mCardAdapter);
        // Tapping a card selects it and unchecks WeChat and balance, so only one method is chosen.
        mCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCardAdapter.setSelectPos(position);
            mWechatCb.setChecked(false);
            mBalanceCb.setChecked(false);
            checkBtnEnabled();
        });
        // The picked card goes to the top of the shown list and the last shown card drops out
        mSelectMoreBankCardDialog = new SelectMoreBankCardDialog(mContext, bean -> {
            mCurBankList.add(0, bean);
            // Removing the last item keeps the shown count the same: with A, B, C shown and D
            // picked, the list becomes D, A, B.
            mCurBankList.remove(mCurBankList.size() - 1);
            // The picked card now sits at index 0, so the selection moves there.
            mCardAdapter.setSelectPos(0);
            mWechatCb.setChecked(false);
            mBalanceCb.setChecked(false);
            checkBtnEnabled();
        });
        // First load of cards and balance.
        getBankCard();

        // The subscription is tied to this activity. Event 1029 reloads cards and balance; event
        // 1004 runs checkPay, which needs mPaymentId from an earlier WeChat submit.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if(eventMsg.getMsgType() == 1029) {
                getBankCard();
            } else if(eventMsg.getMsgType() == 1004) {
                checkPay();
            }
        });
        //微信支付
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Registers the same app id with the SDK that the later isWXAppInstalled and sendReq calls
        // use.
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Queries the user's bound cards and balance. On success it refreshes the balance label,
     * whether balance can be used, and the shown cards, and clears any card choice. On failure it
     * shows a blocking dialog whose confirm button closes the screen.
     */
    private void getBankCard() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        mWalletApi
                .queryBankCard(map)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BankCardListBean>(this) {

                    @Override
                    protected void onNextX(BankCardListBean dataBean) {
                        mBalanceTv.setText("(可用¥" + Tools.formatMoney(dataBean.getData().getBalance()) + ")");
                        // Example: a recharge of 100.00 against a balance of 80.00 gives true, so
                        // balance is disabled; equal amounts leave it enabled.
                        mBalanceDisabled = mRechageBean.getRechargeMoney() > dataBean.getData().getBalance();
                        mBalanceCb.setEnabled(!mBalanceDisabled);
                        mAllBankList = dataBean.getData().getBindCardList() == null ? new ArrayList<>() : dataBean.getData().getBindCardList();
                        // Only the first three cards are shown; with five bound cards, indices 0
                        // to 2 appear and the other two are reachable through the select-other
                        // dialog.
                        if (mAllBankList.size() > 3) {
                            mCardAdapter.replaceData(mAllBankList.subList(0, 3));
                        } else {
                            mCardAdapter.replaceData(mAllBankList);
                        }
                        // Reset to -1 (no card) because the shown list was just replaced and an
                        // old position could point at a different card.
                        mCardAdapter.setSelectPos(-1);
                        checkBtnEnabled();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
                            e = new ServiceException(65539, "连接服务器超时");
                        }
                        String msg;
                        if (e instanceof ServiceException) {
                            ServiceException serviceException = (ServiceException) e;
                            msg = serviceException.getMsg();
                            if (serviceException.getCode() == 10008) {
                                forceQuit();
                            }
                        } else if (e instanceof UnknownHostException) {
                            msg = "连接错误";
                        } else if (e instanceof ConnectException) {
                            msg = "连接不到服务器";
                        } else if (e instanceof HttpException) {
                            msg = "服务器错误（" + ((HttpException) e).code() + "）";
                        } else if (e instanceof MalformedJsonException || e instanceof JsonParseException || e instanceof NumberFormatException || e instanceof ClassCastException) {
                            msg = "返回数据解析错误";
                        } else {
                            msg = "未知错误";
                        }

                        // The dialog cannot be cancelled by back or an outside tap; confirming
                        // finishes the activity, because the payment choices depend on this load.
                        TipsDialog dialog = new TipsDialog(mContext, "提示", msg + "，请稍后重试");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.setOnConfirmListener(() -> finish());
                        dialog.show();
                    }
                });
    }

    private void checkBtnEnabled() {
        // Submit is enabled when either checkbox is checked or a card is selected; -1 from the
        // adapter means no card.
        mSubmitTv.setEnabled(mWechatCb.isChecked() || mBalanceCb.isChecked() || mCardAdapter.getSelectPos() != -1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.wechat_layout:
                mWechatCb.setChecked(true);
                mBalanceCb.setChecked(false);
                mCardAdapter.setSelectPos(-1);
                checkBtnEnabled();
                break;
            case R.id.balance_layout:
                // With too little balance the click is ignored, so the current choice stays
                // unchanged.
                if (mBalanceDisabled) {
                    return;
                }
                mBalanceCb.setChecked(true);
                mWechatCb.setChecked(false);
                mCardAdapter.setSelectPos(-1);
                checkBtnEnabled();
                break;
            case R.id.select_other_layout:
                // The dialog receives only bound cards that are not already shown.
                mSelectMoreBankCardDialog.show(getOtherCard());
                break;
            case R.id.submit_tv:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
                    jsonObject.put("amount", mRechageBean.getRechargeMoney());
                    jsonObject.put("source", "1");
                    // The branches are checked in the same order the click handlers maintain, and
                    // those handlers leave only one choice active, so exactly one payMethod is
                    // written.
                    if(mWechatCb.isChecked()) {
                        // This check runs before any request, so no recharge is created when
                        // WeChat is not installed.
                        if(!mIWXAPI.isWXAppInstalled()) {
                            showTips("本机没有安装微信哦！");
                            return;
                        }
                        jsonObject.put("payMethod", "WECHATPAY_MINIPROGRAM");
                    } else if(mBalanceCb.isChecked()) {
                        jsonObject.put("payMethod", "BALANCE");
                    } else if(mCardAdapter.getSelectPos() != -1) {
                        jsonObject.put("payMethod", "QUICKPAY_VSP");
                        // A card payment also sends the chosen card's number, read from
                        // mCurBankList at the adapter's select position.
                        jsonObject.put("bankCardNo", mCurBankList.get(mCardAdapter.getSelectPos()).getBankCardNo());
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    mWalletApi
                            .creditRecharge(requestBody)
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<RechargeResultBean>(this) {
                                @Override
                                protected void onNextX(RechargeResultBean bean) {
                                    // The checkbox is read again when the response arrives, so the
                                    // route follows the selection at that moment.
                                    if(mWechatCb.isChecked()) {
                                        // Saved so checkPay can confirm this payment later.
                                        mPaymentId = bean.getPaymentId();
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = "YOUR_MINI_PROGRAM_ID";

                                        // Example: userId "U1" and paymentId "P9" give
                                        // "pages/index/index?userId=U1&paymentId=P9".
                                        String path = MessageFormat.format("pages/index/index?userId={0}&paymentId={1}", MyApplication.getInstance().getUserId_2(), mPaymentId);
                                        req.path = path;
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                        mIWXAPI.sendReq(req);
                                    } else {
                                        // Balance and card payments continue in
                                        // PaymentSendCodeActivity; onActivityResult matches
                                        // request code 1016 to finish this screen.
                                        Intent intent = new Intent(mContext, PaymentSendCodeActivity.class);
                                        intent.putExtra("orderCode", bean.getData().getBizOrderNo());
                                        // bindPhone is added only for a card payment; balance
                                        // payments leave it out.
                                        if(mCardAdapter.getSelectPos() != -1) {
                                            intent.putExtra("bindPhone", mCurBankList.get(mCardAdapter.getSelectPos()).getPhone());
                                        }
                                        intent.putExtra("tips", "充值成功");
                                        startActivityForResult(intent, 1016);
                                    }
                                }
                            });

                } catch (JSONException e) {
                    // On a JSONException the stack trace is printed and no request is sent.
                    e.printStackTrace();
                }

                break;
        }
    }

    // Cards that are bound but not among the ones currently shown
    private List<BankCardListBean.DataBean.BindCardListBean> getOtherCard() {
        List<BankCardListBean.DataBean.BindCardListBean> list = new ArrayList<>();
        // With fewer than three bound cards the result is empty.
        if (mAllBankList.size() < 3) {
            return list;
        }

        for(BankCardListBean.DataBean.BindCardListBean allBean:mAllBankList) {
            boolean used = false;
            for(BankCardListBean.DataBean.BindCardListBean curBean:mCurBankList) {
                // Cards are matched by getBankCardNo and the result keeps mAllBankList order: all
                // cards A to E with A, B, C shown give D, E.
                if(allBean.getBankCardNo().equals(curBean.getBankCardNo())) {
                    used = true;
                    break;
                }
            }
            if(!used) {
                list.add(allBean);
            }
        }

        return list;
    }

    /**
     * Confirms the WeChat payment for mPaymentId on channel "WXAPP". On success it shows a toast,
     * posts event 1036, returns RESULT_OK and finishes.
     */
    private void checkPay() {
        RetrofitHelper.getClient()
                .create(OrderCenterApi.class)
                .checkPay(MyApplication.getInstance().getUserId_2(), mPaymentId, "WXAPP")
                .compose(RxUtils.commonSettingA(this, this,true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse bean) {
                        showToast("充值成功");
                        RxBus.get().post(new EventMsg(1036, ""));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1016 counts as success, and it ends the screen the same way
        // checkPay does.
        if(resultCode == RESULT_OK && requestCode == 1016) {
            RxBus.get().post(new EventMsg(1036, ""));
            setResult(RESULT_OK);
            finish();
        }
    }
}
