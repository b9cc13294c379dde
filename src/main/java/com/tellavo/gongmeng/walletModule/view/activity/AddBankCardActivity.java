/*
 * First step of adding a bank card: shows the user's name, takes a card number, asks the server
 * for that card's details and hands them to AddBankCardActivity2. The number typed here travels
 * onward inside the returned card info object. A bus event of type 1029 closes this screen with
 * RESULT_OK; the same event type also finishes the second step.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.walletModule.model.BankCardBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.num_et)
    EditText mNumEt;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.next_btn)
    TextView mNextBtn;
    WalletApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData() {
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // Enterprise users see the legal name and others see their own name, passed through
        // Tools.textEncryption before display. The second step uses the same choice when it builds
        // the bind request.
        mNameTv.setText(Tools.textEncryption(user.isEnterprise()
                ? user.getRealName().getLegalName()
                : user.getRealName().getName()));
        mApi = RetrofitHelper.getClient().create(WalletApi.class);

        mNumEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked, so one character is enough to enable the button; any
                // further checking happens only through the server lookup.
                mNextBtn.setEnabled(mNumEt.getText().length() >= 1);
            }
        });

        // Other message types are ignored; on 1029 the caller receives RESULT_OK before this
        // screen closes.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1029) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.check_supported_tv, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.check_supported_tv:
                startActivity(mContext, SupportedBanksActivity.class);
                break;
            case R.id.next_btn:
                // The filter drops responses that ServiceErrorHandler.handlerCode rejects, so
                // onNextX runs only for an accepted lookup and the screen stays put otherwise.
                String cardNum = mNumEt.getText().toString();
                mApi.queryBankCardInfo(cardNum)
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BankCardBean>(AddBankCardActivity.this) {
                            @Override
                            protected void onNextX(BankCardBean bankCardBean) {
                                // The number that was queried is stored in the card info, because
                                // AddBankCardActivity2 takes cardNo for its bind request from
                                // getCardNum.
                                bankCardBean.getData().getCardBinInfo().setCardNum(cardNum);
                                Intent intent = new Intent(mContext, AddBankCardActivity2.class);
                                // The key bankCardInfo must match the one AddBankCardActivity2
                                // reads with getSerializableExtra.
                                intent.putExtra("bankCardInfo", bankCardBean.getData().getCardBinInfo());
                                startActivity(intent);
                            }
                        });
                break;
            default:
                break;
        }
    }
}
