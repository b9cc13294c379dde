/*
 * Runs the withdrawal screen: it loads the balance and bound bank cards, checks the typed amount
 * against a 100 minimum and the balance, and posts a JSON withdraw request. The returned order
 * number is then passed to a code-entry screen. initData wires the card dialog, the amount watcher
 * and the event listener, then calls getBankCard, which fills mAmount, mAllBankList and
 * mCurSelectCard and may prompt to add a card or sign the member contract. Failures from the
 * loading calls go to handlerError, which shows a dialog and finishes the screen. onActivityResult
 * closes this screen when a child screen reports back.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.SelectWithdrawCardDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.BankTools;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.orderModule.view.activity.PaymentSendCodeActivity;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.tellavo.gongmeng.userModule.view.activity.CheckSignActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignActivity;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.model.WithdrawResultBean;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field views are bound by WithdrawActivity_ViewBinding, so they are usable from initData onward.
 */
public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.bank_name_tv)
    TextView mBankNameTv;
    @BindView(R.id.amount_et)
    EditText mAmountEt;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.error_tips_tv)
    TextView mErrorTipsTv;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    @BindView(R.id.accept_cb)
    CheckBox mAcceptCb;

    UserInfoApi mUserInfoApi;
    WalletApi mWalletApi;

    SelectWithdrawCardDialog mSelectWithdrawCardDialog;
    /**
     * Holds the "no bank card" prompt so a later reload can dismiss it before deciding whether to
     * show it again.
     */
    ConfirmDialog mTipsDialog;

    /**
     * The same list object is handed to the card dialog; when a reload replaces it, setData must
     * be called so the dialog's positions still index this list.
     */
    List<BankCardListBean.DataBean.BindCardListBean> mAllBankList;
    /**
     * Card whose number the confirm button sends; a reload keeps it unless a newly bound card is
     * found or none was chosen yet.
     */
    BankCardListBean.DataBean.BindCardListBean mCurSelectCard;

    /**
     * Balance from the last getBankCard; it is the upper limit for the amount and the value the
     * "all" button fills in.
     */
    double mAmount;

    /**
     * Set just before the watcher rewrites the field, so the nested afterTextChanged caused by
     * that setText skips reformatting and clears the flag instead of rewriting again.
     */
    boolean isSecondModify;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
        mAllBankList = new ArrayList<>();
        // The dialog reports a position, which is read from mAllBankList; this holds only while
        // the dialog shows that same list.
        mSelectWithdrawCardDialog = new SelectWithdrawCardDialog(mContext, mAllBankList, position -> {
            mCurSelectCard = mAllBankList.get(position);
            showSelectCard(position);
        });

        mAmountEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // First pass formats the input through NumberUtils.checkInput and moves the cursor
                // to the end; the second, self-triggered pass just resets the flag.
                if (isSecondModify) {
                    isSecondModify = false;
                } else if (s.length() > 0) {
                    isSecondModify = true;
                    mAmountEt.setText(NumberUtils.checkInput(s.toString()));
                    mAmountEt.setSelection(mAmountEt.getText().length());
                }
                // The hint shows only while the field is empty.
                mHintTv.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                // Example with a balance of 200: "50" shows the minimum message, "250" shows the
                // over-balance message, "150" hides the message.
                if (mAmountEt.getText().length() > 0) {
                    if (Double.valueOf(mAmountEt.getText().toString()) < 100) {
                        mErrorTipsTv.setText("最低100元起");
                        mErrorTipsTv.setVisibility(View.VISIBLE);
                    } else if (Double.valueOf(mAmountEt.getText().toString()) > mAmount) {
                        mErrorTipsTv.setText("超出可提现余额");
                        mErrorTipsTv.setVisibility(View.VISIBLE);
                    } else {
                        mErrorTipsTv.setVisibility(View.GONE);
                    }
                }
                // Button state is recomputed after every edit so it tracks the same limits as the
                // messages.
                checkBtnEnabled();
            }
        });

        // The subscription is tied to this activity; message type 1029 reloads the cards and
        // balance.
        RxBus.get().toObservable(this, EventMsg.class)
                .subscribe(msg -> {
                    if (msg.getMsgType() == 1029) {
                        getBankCard();
                    }
                });

        mWalletApi = RetrofitHelper.getClient().create(WalletApi.class);
        mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        // First load; the balance and card list are empty until this returns.
        getBankCard();
    }

    /**
     * Loads balance and bound cards, updates the selection, and prompts for a card or contract
     * when one is missing.
     */
    private void getBankCard() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", MyApplication.getInstance().getUserId_2());

        // Responses rejected by ServiceErrorHandler.handlerCode are filtered out, so onNextX sees
        // only accepted ones.
        mWalletApi.queryBankCard(paramMap)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BankCardListBean>(this) {
                    @Override
                    protected void onNextX(BankCardListBean bean) {
                        mAmount = bean.getData().getBalance();
                        mBalanceTv.setText("余额￥" + Tools.formatMoney(mAmount));
                        // Closing the earlier prompt keeps repeated reloads from stacking dialogs.
                        if (mTipsDialog != null && mTipsDialog.isShowing())
                            mTipsDialog.dismiss();
                        // With no cards the prompt cannot be dismissed by touch or back;
                        // confirming opens the add-card screen with request 1020, and a non-OK
                        // result there finishes this screen.
                        if (Tools.listIsEmpty(bean.getData().getBindCardList())) {
                            mTipsDialog = new ConfirmDialog(mContext, "提示", "还没有绑定银行卡哦，请先绑定银行卡。", Gravity.CENTER, () -> {
                                startActivityForResult(new Intent(mContext, AddBankCardActivity.class), 1020);
                            });
                            mTipsDialog.setCanceledOnTouchOutside(false);
                            mTipsDialog.setCancelable(false);
                            mTipsDialog.setOnCancelListener(() -> {
                                finish();
                            });
                            mTipsDialog.show();
                        } else {
                            List<BankCardListBean.DataBean.BindCardListBean> list = bean.getData().getBindCardList();
                            // When a list was already loaded and the count changed, the first card
                            // whose number is absent from the old list becomes selected. Example:
                            // old [A, B], new [A, B, C] selects C at index 2. Only when such a
                            // card is found are the list and dialog replaced.
                            if (!Tools.listIsEmpty(mAllBankList) && mAllBankList.size() != list.size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    boolean isMatched = false;
                                    for (BankCardListBean.DataBean.BindCardListBean bindCardListBean : mAllBankList) {
                                        if (list.get(i).getBankCardNo().equals(bindCardListBean.getBankCardNo())) {
                                            isMatched = true;
                                            break;
                                        }
                                    }
                                    if (!isMatched) { // 新绑定的银行卡设为当前选中
                                        mAllBankList = bean.getData().getBindCardList();
                                        mCurSelectCard = list.get(i);
                                        showSelectCard(i);
                                        mSelectWithdrawCardDialog.setData(mAllBankList);
                                        mSelectWithdrawCardDialog.setSelected(i);
                                        break;
                                    }
                                }
                            } else {
                                // On the first load, or when the count is unchanged, the list is
                                // replaced; index 0 is picked only if nothing was selected yet.
                                mAllBankList = bean.getData().getBindCardList();
                                mSelectWithdrawCardDialog.setData(mAllBankList);
                                if (mCurSelectCard == null) {
                                    mCurSelectCard = mAllBankList.get(0);
                                    showSelectCard(0);
                                }
                            }
                            // The contract number comes from the user stored in
                            // SharedPreferencesManager; if it is empty, confirming starts signing
                            // and cancelling closes the screen.
                            if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())) {
                                ConfirmDialog signDialog = new ConfirmDialog(mContext, "提示", "还没有签约电子会员协议，请先前往签约。", Gravity.CENTER, () -> {
                                    getSignUrl();
                                });
                                signDialog.setOnCancelListener(() -> {
                                    finish();
                                });
                                signDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handlerError(e);
                    }
                });
    }

    /**
     * Fetches the signing URL and opens SignActivity with request 1028; a non-OK result there
     * finishes this screen.
     */
    private void getSignUrl() {
        RetrofitHelper.getClient().create(UserInfoApi.class)
                .allinPaySignContract(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TextBean>(this) {
                    @Override
                    protected void onNextX(TextBean bean) {
                        Intent intent = new Intent(mContext, SignActivity.class);
                        intent.putExtra("signUrl", bean.getData());
                        startActivityForResult(intent, 1028);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handlerError(e);
                    }
                });
    }

    /**
     * 根据输入金额和协议勾选状态设置确认按钮是否可以点击
     */
    private void checkBtnEnabled() {
        // Same limits as the watcher plus the agreement box. Example: 150 with a balance of 200
        // and the box ticked enables the button; 99.99 does not.
        mConfirmBtn.setEnabled(mAmountEt.getText().length() > 0
                && Double.valueOf(mAmountEt.getText().toString()) >= 100
                && Double.valueOf(mAmountEt.getText().toString()) <= mAmount
                && mAcceptCb.isChecked());
    }

    /**
     * 显示所选择银行卡的信息
     */
    private void showSelectCard(int index) {
        // Nothing is shown until cards are loaded.
        if (Tools.listIsEmpty(mAllBankList))
            return;
        BankCardListBean.DataBean.BindCardListBean bindCardListBean = mAllBankList.get(index);
        mLogoIv.setImageResource(BankTools.getLogo(bindCardListBean.getBankName()));
        // Shows the bank name and the last four digits of the card number, e.g. "Name (1234)".
        mBankNameTv.setText(bindCardListBean.getBankName() + " (" + bindCardListBean.getBankCardNo().substring(bindCardListBean.getBankCardNo().length() - 4) + ")");
    }

    @OnClick({R.id.back_iv, R.id.protocol_tv, R.id.select_bank_layout, R.id.all_tv, R.id.accept_layout, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_bank_layout:
                mSelectWithdrawCardDialog.show();
                break;
            case R.id.all_tv:
                // "0.##" keeps at most two decimals and drops trailing zeros: 1000.0 gives "1000",
                // 1234.5 gives "1234.5". The setText runs the watcher, which validates it.
                mAmountEt.setText(new DecimalFormat("0.##").format(mAmount));
                break;
            case R.id.accept_layout:
                // The row toggles the box by hand, so the button must be rechecked here.
                mAcceptCb.setChecked(!mAcceptCb.isChecked());
                checkBtnEnabled();
                break;
            case R.id.protocol_tv:
                // Looks up the signed contract and opens the viewer only when a URL comes back.
                mUserInfoApi.allinPaySignContractQuery(MyApplication.getInstance().getUserId_2())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<TextBean>(this) {
                            @Override
                            protected void onNextX(TextBean bean) {
                                if (!TextUtils.isEmpty(bean.getData())) {
                                    Intent intent = new Intent(mContext, CheckSignActivity.class);
                                    intent.putExtra("signUrl", bean.getData());
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            case R.id.confirm_btn:
                // The amount is sent as the field's text, not as mAmount, with a fixed source of
                // "1"; put can throw the checked JSONException, which is only logged.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
                    jsonObject.put("amount", mAmountEt.getText().toString());
                    jsonObject.put("bankCardNo", mCurSelectCard.getBankCardNo());
                    jsonObject.put("source", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON is sent as a UTF-8 request body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mWalletApi.withdraw(body)
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<WithdrawResultBean>(this) {
                            @Override
                            protected void onNextX(WithdrawResultBean bean) {
                                // The code screen gets the order number and its tip and button
                                // text; request 1038 returning OK finishes this screen with OK.
                                Intent intent = new Intent(mContext, PaymentSendCodeActivity.class);
                                intent.putExtra("orderCode", bean.getData().getBizOrderNo());
                                intent.putExtra("tips", "提现申请已提交，请等待银行处理");
                                intent.putExtra("btnText", "提交");
                                startActivityForResult(intent, 1038);
                            }
                        });
                break;
        }
    }

    /**
     * Turns a failure into a message and shows a dialog whose confirm closes the screen. Timeouts
     * become ServiceException 65539 first so they share the service-message path; ServiceException
     * code 10008 also calls forceQuit.
     */
    private void handlerError(Throwable e) {
        e.printStackTrace();
        dismissProgressDialog();
        String content;
        if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {
            e = new ServiceException(65539, "连接服务器超时");
        }
        if (e instanceof ServiceException) {
            ServiceException exception = (ServiceException) e;
            content = exception.getMsg();
            if (exception.getCode() == 10008) {
                forceQuit();
            }
        } else if (e instanceof UnknownHostException) {
            content = "连接错误";
        } else if (e instanceof ConnectException) {
            content = "连接不到服务器";
        } else if (e instanceof HttpException) {
            // Includes the HTTP status, e.g. 500 gives "服务器错误（500）".
            content = "服务器错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof MalformedJsonException
                || e instanceof JsonParseException
                || e instanceof NumberFormatException
                || e instanceof ClassCastException) {
            content = "返回数据解析错误";
        } else {
            content = "未知错误";
        }
        // The dialog cannot be cancelled, so confirming, which finishes the activity, is the only
        // way out.
        TipsDialog dialog = new TipsDialog(mContext, "提示", content + "，请稍后重试");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnConfirmListener(() -> {
            finish();
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK from the code screen (1038) passes OK to the caller; a non-OK result from the
        // add-card (1020) or signing (1028) screen closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1038) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            if (requestCode == 1020
                    || requestCode == 1028)
                finish();
        }
    }
}
