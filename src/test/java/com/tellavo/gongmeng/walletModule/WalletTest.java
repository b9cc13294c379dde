package com.tellavo.gongmeng.walletModule;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.SelectMoreBankCardDialog;
import com.tellavo.gongmeng.orderModule.view.activity.PaymentSendCodeActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.view.activity.SignActivity;
import com.tellavo.gongmeng.walletModule.view.activity.AddBankCardActivity;
import com.tellavo.gongmeng.walletModule.view.activity.AddBankCardActivity2;
import com.tellavo.gongmeng.walletModule.view.activity.BalanceRecordActivity;
import com.tellavo.gongmeng.walletModule.view.activity.BankCardInfoActivity;
import com.tellavo.gongmeng.walletModule.view.activity.BindCardSendCodeActivity;
import com.tellavo.gongmeng.walletModule.view.activity.CreditChargeActivity;
import com.tellavo.gongmeng.walletModule.view.activity.MyBankCardActivity;
import com.tellavo.gongmeng.walletModule.view.activity.MyCreditPointActivity;
import com.tellavo.gongmeng.walletModule.view.activity.MyPointActivity;
import com.tellavo.gongmeng.walletModule.view.activity.RechargeActivity;
import com.tellavo.gongmeng.walletModule.view.activity.WalletActivity;
import com.tellavo.gongmeng.walletModule.view.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static com.tellavo.gongmeng.educationModule.Screens.row;
import static com.tellavo.gongmeng.educationModule.Screens.shown;
import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** W3: a signed user withdraws between 100 and the balance to a card; the balance drops once the SMS code confirms it. */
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
        click(withdraw.findViewById(R.id.confirm_btn));
        PaymentSendCodeActivity code = next(PaymentSendCodeActivity.class);
        assertEquals(500.0, CourseData.data(backend, mUserId, "wallet/home", "balance"));
        ((EditText) code.findViewById(R.id.code_et)).setText(OrderFixtures.payCode(backend, "13800000001"));
        click(code.findViewById(R.id.confirm_btn));
        waitUntil(code::isFinishing);
        assertEquals("提现申请已提交，请等待银行处理", ShadowToast.getTextOfLatestToast());
        assertEquals(300.0, CourseData.data(backend, mUserId, "wallet/home", "balance"));
    }

    /** W3: offline the overview never comes, and a tap on withdraw leaves the wallet as it is. */
    @Test
    public void withdrawWhileOffline() {
        signIn("13800000001", false, 2, 1);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet, R.id.withdraw_tv);
        assertNull(shadowOf(wallet).getNextStartedActivity());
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
        assertTrue(texts(info).containsAll(Arrays.asList("0001", "工商银行", "单笔限额：¥50000")));
        click(info, R.id.setting_layout);
        click(dialogShowing("解除绑定").findViewById(R.id.option_tv));
        waitUntil(() -> info.isFinishing());
        org.robolectric.Shadows.shadowOf(cards).receiveResult(new Intent(cards, BankCardInfoActivity.class), android.app.Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(texts(cards).contains("工商银行"));
    }

    /** W6: the balance statement lists this month's income and withdrawal under the month. */
    @Test
    public void balanceStatementByMonth() {
        WalletActivity wallet = wallet(500, CARD);
        String bizOrderNo = (String) ((java.util.Map<?, ?>) CourseData.as(backend, mUserId, "pay/withdraw", "amount", "200", "bankCardNo", CARD).get("data")).get("bizOrderNo");
        CourseData.as(backend, mUserId, "pay/payByBackSMS", "bizOrderNo", bizOrderNo, "verificationCode", OrderFixtures.payCode(backend, "13800000001"));
        click(wallet, R.id.detail_tv);
        BalanceRecordActivity records = next(BalanceRecordActivity.class);
        waitUntil(() -> shown(records).contains("-200.00"));
        assertTrue(shown(records).containsAll(Arrays.asList("提现", "收入", "+500.00",
                new SimpleDateFormat("yyyy年MM月").format(new Date()))));
    }

    /** W7: my points and today's gain with its record. */
    @Test
    public void pointsAndRecords() {
        WalletActivity wallet = wallet(0);
        CourseData.setPoint(backend, mUserId, 1200);
        click(wallet, R.id.point_layout);
        MyPointActivity points = next(MyPointActivity.class);
        waitUntil(() -> shown(points).containsAll(Arrays.asList("1200", "+1200")));
        assertTrue(records(points, 1).contains("获得工分"));
    }

    /** The credit score screen of a worker with 50 points (and cards). */
    MyCreditPointActivity credit(double balance, String... cards) {
        click(wallet(balance, cards), R.id.credit_point_layout);
        MyCreditPointActivity credit = next(MyCreditPointActivity.class);
        waitUntil(() -> shown(credit).contains("请提升信用分后接单"));
        return credit;
    }

    /**
     * The records of a tab (a state), loaded alone: on opening, the header's answer may end the list's refresh after
     * the list came, and the list then asks for the page past the end, whose empty answer clears it.
     */
    static java.util.List<String> records(android.app.Activity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        return shown(screen);
    }

    /** W8: the credit score, its state and records. */
    @Test
    public void creditScoreAndRecords() {
        assertTrue(records(credit(0), 1).containsAll(Arrays.asList("50", "信用分增加", "+50")));
    }

    /** W9: with WeChat ticked, a card then picked from the other cards is what pays the credit top-up. */
    @Test
    public void creditTopUpByCardPickedAfterWeChat() {
        click(credit(0, CARD, "6222020000000002", "6222020000000003", "6222020000000004"), R.id.recharge_tv);
        CreditChargeActivity charge = next(CreditChargeActivity.class);
        waitUntil(() -> texts(charge).toString().contains("可用¥0"));
        click(charge, R.id.wechat_layout);
        click(charge, R.id.select_other_layout);
        click(row(showing(SelectMoreBankCardDialog.class).findViewById(R.id.recycler_view), 0).findViewById(R.id.content_layout));
        Intent sms = click(charge.findViewById(R.id.submit_tv), PaymentSendCodeActivity.class);
        assertEquals("13800000001", sms.getStringExtra("bindPhone"));
    }

    /** W9: topping up the missing credit from the balance stays unpaid until paid; then the score is full and the deposit held. */
    @Test
    public void creditTopUpFromBalance() {
        click(credit(600), R.id.recharge_tv);
        CreditChargeActivity charge = next(CreditChargeActivity.class);
        waitUntil(() -> texts(charge).toString().contains("可用¥600"));
        assertFalse(charge.findViewById(R.id.submit_tv).isEnabled());
        click(charge, R.id.balance_layout);
        Intent sms = click(charge.findViewById(R.id.submit_tv), PaymentSendCodeActivity.class);
        assertEquals(50, CourseData.data(backend, mUserId, "wallet/creditPointIndex", "remainPoint"));
        TestControl.markPaid(backend, sms.getStringExtra("orderCode").substring(2));
        assertEquals(100, CourseData.data(backend, mUserId, "wallet/creditPointIndex", "remainPoint"));
        assertEquals(Arrays.asList(100.0, 500.0), Arrays.asList(CourseData.data(backend, mUserId, "wallet/home", "balance"),
                CourseData.data(backend, mUserId, "wallet/home", "deposit")));
    }
}
