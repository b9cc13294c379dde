package com.tellavo.gongmeng.walletModule;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.walletModule.view.activity.WalletActivity;

import org.junit.Test;

import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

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
}
