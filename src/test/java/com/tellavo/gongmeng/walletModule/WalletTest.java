package com.tellavo.gongmeng.walletModule;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.orderModule.view.activity.PaymentSendCodeActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.view.activity.SignActivity;
import com.tellavo.gongmeng.walletModule.view.activity.AddBankCardActivity;
import com.tellavo.gongmeng.walletModule.view.activity.AddBankCardActivity2;
import com.tellavo.gongmeng.walletModule.view.activity.BankCardInfoActivity;
import com.tellavo.gongmeng.walletModule.view.activity.BindCardSendCodeActivity;
import com.tellavo.gongmeng.walletModule.view.activity.MyBankCardActivity;
import com.tellavo.gongmeng.walletModule.view.activity.RechargeActivity;
import com.tellavo.gongmeng.walletModule.view.activity.WalletActivity;
import com.tellavo.gongmeng.walletModule.view.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.tellavo.gongmeng.educationModule.Screens.row;
import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

    static final String CARD = "6222020000000001";
    String mUserId;

    /** A certified worker with a balance, 50 credit points and cards, in the wallet (open once the overview came). */
    WalletActivity wallet(double balance, String... cards) {
        mUserId = signIn("13800000001", false, 2, 1).getUserId();
        CourseData.setWallet(backend, mUserId, balance, 50, cards);
        click(tab(R.id.my_view), R.id.my_wallet_iv);
        WalletActivity wallet = next(WalletActivity.class);
        waitUntil(() -> texts(wallet).contains("已绑定" + cards.length + "张"));
        return wallet;
    }

    /** W1: a certified user's wallet shows points and cards from the stand-in. */
    @Test
    public void walletShowsTheOverview() {
        CourseData.setPoint(backend, signIn("13800000001", false, 2, 1).getUserId(), 1200);
        click(tab(R.id.my_view), R.id.my_wallet_iv);
        WalletActivity wallet = next(WalletActivity.class);
        waitUntil(() -> texts(wallet).contains("1200"));
        assertTrue(texts(wallet).contains("已绑定0张"));
    }

    /** W1: an uncertified user is asked to certify first. */
    @Test
    public void uncertifiedUserIsAskedToCertify() {
        signIn("13800000002", false, 1, 0);
        click(tab(R.id.my_view), R.id.my_wallet_iv);
        next(WalletActivity.class);
        dialogShowing("请先进行实名认证！");
    }

    /** W2: a recharge by card waits for the bank's SMS and stays unpaid; once paid, it is in the balance. */
    @Test
    public void rechargeStaysUnpaidUntilPaid() {
        click(wallet(0, CARD), R.id.pay_tv);
        RechargeActivity recharge = next(RechargeActivity.class);
        ((EditText) recharge.findViewById(R.id.amount_et)).setText("200");
        RecyclerView cards = recharge.findViewById(R.id.recycler_view);
        waitUntil(() -> cards.getAdapter().getItemCount() == 1);
        click(row(cards, 0).findViewById(R.id.content_layout));
        Intent sms = click(recharge.findViewById(R.id.submit_tv), PaymentSendCodeActivity.class);
        assertEquals(0.0, CourseData.data(backend, mUserId, "wallet/home", "balance"));
        TestControl.markPaid(backend, sms.getStringExtra("orderCode").substring(2));
        assertEquals(200.0, CourseData.data(backend, mUserId, "wallet/home", "balance"));
    }

    /** W3: a user without an e-contract is sent to sign it before withdrawing. */
    @Test
    public void withdrawAsksToSignTheContract() {
        click(wallet(500, CARD), R.id.withdraw_tv);
        next(WithdrawActivity.class);
        click(dialogShowing("还没有签约电子会员协议，请先前往签约。").findViewById(R.id.okBtn), SignActivity.class);
    }

    /** W3: a signed user withdraws between 100 and the balance to a card; the balance drops. */
    @Test
    public void withdrawToCard() {
        WalletActivity wallet = wallet(500, CARD);
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        user.getInfo().setContractNo("HT1");
        SharedPreferencesManager.getInstance().saveUser(user);
        click(wallet, R.id.withdraw_tv);
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        waitUntil(() -> texts(withdraw).toString().contains("余额￥500"));
        EditText amount = withdraw.findViewById(R.id.amount_et);
        amount.setText("50");
        assertTrue(texts(withdraw).contains("最低100元起"));
        amount.setText("600");
        assertTrue(texts(withdraw).contains("超出可提现余额"));
        amount.setText("200");
        click(withdraw, R.id.accept_layout);
        click(withdraw.findViewById(R.id.confirm_btn), PaymentSendCodeActivity.class);
        assertEquals(300.0, CourseData.data(backend, mUserId, "wallet/home", "balance"));
    }

    /** W4: a card is bound with its number, ID number, phone and the SMS code, and then listed. */
    @Test
    public void bindBankCard() {
        click(wallet(0), R.id.bank_card_layout);
        MyBankCardActivity cards = next(MyBankCardActivity.class);
        click(cards, R.id.add_layout);
        AddBankCardActivity add = next(AddBankCardActivity.class);
        ((EditText) add.findViewById(R.id.num_et)).setText(CARD);
        click(add, R.id.next_btn);
        AddBankCardActivity2 add2 = next(AddBankCardActivity2.class);
        ((EditText) add2.findViewById(R.id.id_num_et)).setText("11010119900101123X");
        ((EditText) add2.findViewById(R.id.phone_et)).setText("13800000001");
        ((CheckBox) add2.findViewById(R.id.accept_cb)).setChecked(true);
        click(add2, R.id.next_btn);
        BindCardSendCodeActivity code = next(BindCardSendCodeActivity.class);
        ((EditText) code.findViewById(R.id.code_et)).setText(CourseData.cardCode(backend, "13800000001"));
        click(code, R.id.confirm_btn);
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /** W5: a card's details, then unbinding it empties the list. */
    @Test
    public void unbindBankCard() {
        click(wallet(0, CARD), R.id.bank_card_layout);
        MyBankCardActivity cards = next(MyBankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        clickItem(list, 0);
        BankCardInfoActivity info = next(BankCardInfoActivity.class);
        assertTrue(texts(info).contains("0001"));
        click(info, R.id.setting_layout);
        click(dialogShowing("解除绑定").findViewById(R.id.option_tv));
        waitUntil(() -> info.isFinishing());
        org.robolectric.Shadows.shadowOf(cards).receiveResult(new Intent(cards, BankCardInfoActivity.class), android.app.Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(texts(cards).contains("中国工商银行"));
    }
}
