/*
 * Drives the Messages tab against the test backend. Each test seeds users and records with the
 * fixtures, then opens the main screen on that tab and taps into the system message list. It
 * checks both what the screen shows and what the backend stored afterwards.
 */
package com.tellavo.gongmeng.messageModule;

import android.app.Activity;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.messageModule.view.activity.SystemMsgListActivity;
import com.tellavo.gongmeng.orderModule.OrderTest;

import com.tellavo.gongmeng.backend.TestControl;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends OrderTest {

    /** The Messages tab counts the unread order notices; reading one marks it read and hands its order back. */
    @Test
    public void readsOrderNoticeFromMessagesTab() {
        users(true);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 1, 3, 4);
        OrderFixtures.grab(backend, orderId, worker);
        OrderFixtures.notice(backend, boss, "有工人抢单", orderId);
        MainActivity main = tab(R.id.message_view);
        // The unread badge is polled rather than read once, because it fills in after the counts
        // load; "1" matches the single notice seeded above.
        waitUntil(() -> "1".equals(((TextView) main.findViewById(R.id.order_tips_tv)).getText().toString()));

        click(main.findViewById(R.id.order_msg_iv));
        SystemMsgListActivity list = next(SystemMsgListActivity.class);
        click(row(list, "有工人抢单").findViewById(R.id.content_layout));
        // Tapping a notice row ends the list screen instead of opening another one, so the test
        // waits for it to finish before reading its result.
        waitUntil(list::isFinishing);
        assertEquals("工单消息", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(orderId, shadowOf(list).getResultIntent().getStringExtra("orderId"));
        assertEquals(1, OrderFixtures.notices(backend, boss).get(0).get("hasRead"));
    }

    /** The worker refuses a team invitation from its notice among the system messages. */
    @Test
    public void refusesTeamInvitationFromNotice() {
        users(false);
        // The team leader is a third user made directly on the backend. Only the worker is signed
        // in, and the team and invitation are built around it.
        String leader = TestControl.newUser(backend, "13800000003", false, 2, 1)[0];
        String inviteId = OrderFixtures.invite(backend, OrderFixtures.team(backend, leader), worker);
        MainActivity main = tab(R.id.message_view);
        click(main.findViewById(R.id.system_msg_iv));
        SystemMsgListActivity list = next(SystemMsgListActivity.class);
        click(row(list, "班组邀请").findViewById(R.id.content_layout));
        // The invitation dialog is found by its 拒绝 text, and its cancel button is the refuse
        // action.
        click(dialogShowing("拒绝").findViewById(R.id.cancelBtn));
        waitUntil(() -> ShadowToast.showedToast("拒绝成功"));
        assertEquals(3, OrderFixtures.invitation(backend, worker, inviteId).get("state"));
    }
}
