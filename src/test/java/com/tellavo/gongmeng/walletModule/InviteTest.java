/*
 * Robolectric tests of the invitation screens, reached from the home screen. invitations() builds
 * the shared scene that each test starts from. In it, a boss (identity 1) signs in, a certified
 * worker is created in the test backend and recorded as that boss's invitee, and an order in state
 * 6 lasting 3 days is stored for the worker. The helper then opens MainActivity, waits for the
 * invitee to appear and taps through to RecommendIndexActivity. Each test then goes on to the QR
 * dialog, the award withdrawal or the invitee list.
 */
package com.tellavo.gongmeng.walletModule;

import android.support.design.widget.TabLayout;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.common.dialog.ShowQrCodeDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.walletModule.view.activity.AwardDetailActivity;
import com.tellavo.gongmeng.walletModule.view.activity.MyInviteActivity;
import com.tellavo.gongmeng.walletModule.view.activity.RecommendIndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.tellavo.gongmeng.educationModule.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InviteTest extends AppTest {

    /**
     * Set by invitations(); withdrawRewardsToWallet later uses it to read the boss's wallet
     * balance from the backend.
     */
    String mUserId;

    /** A boss who invited a certified worker that finished a 3-day order, on the invitation screen from home. */
    RecommendIndexActivity invitations() {
        mUserId = signIn("13800000001", false, 1, 1).getUserId();
        // The invitee is created directly in the backend rather than signed in, and the first
        // element of the returned array is used as its id.
        String invitee = TestControl.newUser(backend, "13800000002", false, 2, 1)[0];
        CourseData.invite(backend, mUserId, invitee);
        // Stores an order row whose worker is the invitee, with state 6 and 3 days; the 3 days
        // drive the award checked in withdrawRewardsToWallet.
        TestControl.put(backend, "orders", "workerUserId", invitee, "state", 6, "days", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen must list the invitee before the recommend icon is tapped, so the data
        // has loaded.
        waitUntil(() -> texts(main).contains("用户0002"));
        click(main, R.id.recommend_iv);
        RecommendIndexActivity invite = next(RecommendIndexActivity.class);
        // The invitation code shown is "YQ" followed by the boss's user id.
        waitUntil(() -> shown(invite).contains("复制我的邀请码：YQ" + mUserId));
        return invite;
    }

    /** W10: the invitation code, the invitee and its state; the invitation link as a QR code. */
    @Test
    public void inviteFriendsShowsInviteesAndQrCode() {
        RecommendIndexActivity invite = invitations();
        // The invitee's name and the reward rate of 10 yuan per person per day must both be on
        // screen.
        assertTrue(shown(invite).containsAll(java.util.Arrays.asList("用户0002", "每天每人10元")));
        click(invite, R.id.qr_share);
        // Passes only if a ShowQrCodeDialog is the dialog on show.
        showing(ShowQrCodeDialog.class);
    }

    /** W11: the award of the invitee's 3 days is withdrawn to the wallet. */
    @Test
    public void withdrawRewardsToWallet() {
        click(invitations(), R.id.check_all_layout);
        AwardDetailActivity award = next(AwardDetailActivity.class);
        waitUntil(() -> shown(award).contains("用户0002"));
        click(award, R.id.withdraw_tv);
        // Confirms the withdrawal in the dialog that asks whether to withdraw to the wallet.
        click(dialogShowing("确定提现到钱包？").findViewById(R.id.okBtn));
        // The latest toast, or its view, can be null until the withdrawal answer comes, so both
        // are checked before its texts are read.
        waitUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null && texts(ShadowToast.getLatestToast().getView()).contains("已提现到钱包"));
        // The award is 3 days × 10 yuan = 30.0, and it now sits in the wallet balance.
        assertEquals(30.0, CourseData.data(backend, mUserId, "wallet/home", "balance"));
    }

    /** W12: my invitees, the certified ones counted on their tab. */
    @Test
    public void myInvitees() {
        click(invitations(), R.id.my_invite_layout);
        MyInviteActivity mine = next(MyInviteActivity.class);
        TabLayout tabs = mine.findViewById(R.id.tab_layout);
        // The first tab's title counts the certified invitees, here the single worker;
        // String.valueOf turns a null title into "null" instead of failing.
        waitUntil(() -> "已实名(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertTrue(shown(mine).contains("用户0002"));
    }
}
