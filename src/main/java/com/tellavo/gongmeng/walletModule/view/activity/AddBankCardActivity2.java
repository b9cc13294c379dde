/*
 * Second step of adding a bank card: shows the bank logo and card type from the card info passed
 * in, pre-fills the ID number and phone from the stored user, and sends the bind application. The
 * next button's state is recomputed from three inputs by checkBtnEnabled. On success the same card
 * info object, now also carrying ID number, phone and the server's tranceNum, is forwarded to
 * BindCardSendCodeActivity. A bus event of type 1029 finishes this screen without setting a
 * result.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.BankTools;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.ValidationUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.bean.BindCardBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.walletModule.model.BankCardBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardActivity2 extends BaseActivity {

    @BindView(R.id.bank_logo_iv)
    ImageView mBankLogoIv;
    @BindView(R.id.bank_type_tv)
    TextView mBankTypeTv;
    @BindView(R.id.id_num_et)
    EditText mIdNumEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.accept_cb)
    CheckBox mAcceptCb;
    @BindView(R.id.next_btn)
    TextView mNextBtn;
    /**
     * Arrives from the intent, is written to after a successful bind application and is then
     * passed on, so it accumulates data across the steps.
     */
    BankCardBean.DataBean.CardBinInfoBean mCardBinInfoBean;
    WalletApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bank_card2;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(WalletApi.class);
        // Read under the same bankCardInfo key the first step writes; both the logo lookup and the
        // label below use its bank name.
        mCardBinInfoBean = (BankCardBean.DataBean.CardBinInfoBean) getIntent().getSerializableExtra("bankCardInfo");

        mBankLogoIv.setImageResource(BankTools.getLogo(mCardBinInfoBean.getBankName()));
        mBankTypeTv.setText(mCardBinInfoBean.getBankName() + "  " + mCardBinInfoBean.getCardTypeLabel());

        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // Enterprise users get the legal ID value and others their own ID code, matching how the
        // name is chosen for the request.
        mIdNumEt.setText(user.isEnterprise()
                ? user.getRealName().getLegalIds()
                : user.getRealName().getIdCode());
        mPhoneEt.setText(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone());
        mPhoneEt.requestFocus();
        // Focus goes to the phone field with the cursor placed after the pre-filled text, ready
        // for editing.
        mPhoneEt.setSelection(mPhoneEt.getText().toString().length());

        // The pre-filled values are set before these listeners exist and checkBtnEnabled is not
        // called in initData. The button therefore keeps its layout state until the first edit or
        // checkbox change.
        mIdNumEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnEnabled();
            }
        });
        mPhoneEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnEnabled();
            }
        });
        mAcceptCb.setOnCheckedChangeListener((buttonView, isChecked) -> checkBtnEnabled());

        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1029) {
                finish();
            }
        });
    }

    private void checkBtnEnabled() {
        // Enabled only when the ID text has exactly 18 characters, the phone passes
        // ValidationUtils.verifyMobile and the agreement box is checked. For example, 17 or 19
        // characters keep it disabled whatever the other two hold; only the ID's length is checked
        // here.
        mNextBtn.setEnabled(mIdNumEt.getText().length() == 18 && ValidationUtils.verifyMobile(mPhoneEt.getText().toString()) && mAcceptCb.isChecked());
    }

    @OnClick({R.id.back_iv, R.id.next_btn, R.id.protocol_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_btn:
                JSONObject object = new JSONObject();
                try {
                    // The card number comes from the card info set by the first step; the ID
                    // number and phone are read from the fields as they are at click time.
                    object.put("userId", MyApplication.getInstance().getUserId_2());
                    object.put("cardNo", mCardBinInfoBean.getCardNum());
                    object.put("identityNo", mIdNumEt.getText().toString());
                    UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
                    object.put("name", user.isEnterprise() ? user.getRealName().getLegalName() : user.getRealName().getName());
                    object.put("phone", mPhoneEt.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON object is sent as the raw request body with a UTF-8 JSON media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
                mApi.applyBindBankCard(body).compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BindCardBean>(this) {
                            @Override
                            protected void onNextX(BindCardBean bindCardBean) {
                                // Values are re-read from the fields when the response arrives,
                                // and tranceNum from the response is carried along to the next
                                // screen.
                                mCardBinInfoBean.setIdentityNo(mIdNumEt.getText().toString());
                                mCardBinInfoBean.setPhone(mPhoneEt.getText().toString());
                                mCardBinInfoBean.setTranceNum(bindCardBean.getData().getTranceNum());
                                Intent intent = new Intent(mContext, BindCardSendCodeActivity.class);
                                intent.putExtra("bankCardInfo", mCardBinInfoBean);
                                startActivity(intent);
                            }
                        });
                break;
            case R.id.protocol_tv:
                startActivity(mContext, QuickPaymentProtocolActivity.class);
                break;
            default:
                break;
        }
    }
}
