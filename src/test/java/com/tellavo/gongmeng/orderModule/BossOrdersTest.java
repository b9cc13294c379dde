/*
 * Exercises the boss's side of the order flow. Each test signs in as the boss, seeds orders on the
 * test backend, opens the Orders tab and walks one path: viewing details, picking a bidder,
 * paying, cancelling, accepting and rating, or contacting. Checks go two ways: texts, dialogs and
 * toasts on the screen, and the order map the fixtures read back from the backend, whose state
 * number moves as the app calls it. Payments complete only after TestControl.markPaid settles
 * them, so the payment tests call it between taps.
 */
package com.tellavo.gongmeng.orderModule;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossCanceledActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossNormalActivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;
import com.tellavo.gongmeng.orderModule.view.activity.PaymentSendCodeActivity;
import com.tellavo.gongmeng.orderModule.view.activity.SelectWorkerActivity;

import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;

import com.tellavo.gongmeng.common.dialog.ShowPhoneDialog;
import com.tellavo.gongmeng.marketModule.view.activity.ComplaintActivity;
import com.tellavo.gongmeng.orderModule.view.activity.BossCancelOrderActivity;
import com.tellavo.gongmeng.orderModule.view.activity.EvaluationOrderActivity;
import com.tellavo.gongmeng.orderModule.view.activity.SelectTeamActivity;
import com.tellavo.gongmeng.orderModule.view.activity.TeamInfoActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BossOrdersTest extends OrderTest {

    /** The boss's orders show by state; a row opens the detail screen of its kind. */
    @Test
    public void bossTracksOrdersAndOpensDetails() {
        users(true);
        // This order is created with the worker and state 4, which the detail screen shows as 待开工
        // with three days left until the start day.
        OrderFixtures.order(backend, boss, worker, 1, 4, 3, 4);
        // A null worker and state 8 give an order that shows on the 已取消 page. The reason written
        // straight into the stored map is the text its row is found by.
        String canceled = OrderFixtures.order(backend, boss, null, 1, 8, 3, 4);
        OrderFixtures.stored(backend, canceled).put("cancelReason", "计划有变");
        MainActivity main = tab(R.id.order_view);

        // row() polls until a visible list row holds the text, so this also waits for the order
        // list to load.
        View row = row(main, "发消息");
        assertTrue(texts(row).containsAll(Arrays.asList("发消息", "x2")));
        click(row.findViewById(R.id.content_layout));
        OrderDetailsBossNormalActivity detail = next(OrderDetailsBossNormalActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("待开工", "距离开工还剩：3天", "x2", "电话", "发送消息")));
        // For a 待开工 order only the cancel button sits at the bottom; any extra action there would
        // fail this exact list comparison.
        assertEquals(Arrays.asList("取消"), texts(detail.findViewById(R.id.bottom_btn_layout)));
        // Page 8 is the 已取消 tab of the order centre, and the canceled order is looked up only
        // after switching to it.
        page(main, 8);
        click(row(main, "计划有变").findViewById(R.id.content_layout));
        // The detail screen shows the order number as GM followed by the id.
        assertTrue(texts(next(OrderDetailsBossCanceledActivity.class)).contains("GM" + canceled));
    }

    /** The boss picks one of the workers who grabbed the order and goes on to pay for it, with the platform and tax fees. */
    @Test
    public void bossPicksBiddingWorker() {
        users(true);
        String orderId = OrderFixtures.order(backend, boss, null, 1, 1, 3, 4);
        // The worker grabs the order while it has no worker of its own, which makes it a bidder
        // the boss can pick.
        OrderFixtures.grab(backend, orderId, worker);
        MainActivity main = tab(R.id.order_view);

        click(row(main, "木工").findViewById(R.id.generate_tv));
        SelectWorkerActivity select = next(SelectWorkerActivity.class);
        // The worker's row is found by the name 用户0002 that the list shows for it.
        click(row(select, "用户0002").findViewById(R.id.select_item_layout));
        click(select.findViewById(R.id.submit_btn));

        OrderPaymentActivity payment = next(OrderPaymentActivity.class);
        // Submitting the pick already stores the worker and state 2 on the backend, before any
        // payment is made.
        assertEquals(worker, OrderFixtures.stored(backend, orderId).get("workerUserId"));
        assertEquals(2, OrderFixtures.stored(backend, orderId).get("state"));
        // The assertion message is the full text list of the screen, so a failed amount check
        // shows what was displayed instead.
        assertTrue(texts(payment).toString(), texts(payment).contains("666.00"));
    }

    /** A pending order paid by card with the SMS code: unpaid until the payment goes through, then 待确认. */
    @Test
    public void bossPaysByCardWithSmsCode() {
        users(true);
        // A bank card must exist before the payment screen loads, so that the card row can be
        // chosen.
        OrderFixtures.bankCard(backend);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 2, 3, 4);
        // The pay deadline is set 600000 ms, ten minutes, after the current time, so it lies ahead
        // while the test runs.
        OrderFixtures.stored(backend, orderId).put("payEndTime", System.currentTimeMillis() + 600000);
        MainActivity main = tab(R.id.order_view);
        click(row(main, "用户0002").findViewById(R.id.payment_tv));
        OrderPaymentActivity payment = next(OrderPaymentActivity.class);

        click(row(payment, "工商银行借记卡(2222)").findViewById(R.id.content_layout));
        click(payment.findViewById(R.id.payment_btn));
        PaymentSendCodeActivity code = next(PaymentSendCodeActivity.class);
        ((EditText) code.findViewById(R.id.code_et)).setText(OrderFixtures.payCode(backend, "13800000001"));
        click(code.findViewById(R.id.confirm_btn));
        // Confirming before the payment is settled only shows the 支付未完成 dialog and leaves the
        // order at state 2.
        dialog("支付未完成");
        assertEquals(2, OrderFixtures.stored(backend, orderId).get("state"));

        TestControl.markPaid(backend, (String) OrderFixtures.stored(backend, orderId).get("paymentId"));
        // Advances the main looper six seconds, so tasks the code screen posted with a delay up to
        // that long run before the second confirm.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        click(code.findViewById(R.id.confirm_btn));
        // The code screen finishes once the payment is confirmed; the toast and state 3 are
        // checked only after that.
        waitUntil(() -> code.isFinishing());
        assertTrue(ShadowToast.showedToast("支付成功!请等待工人确认"));
        assertEquals(3, OrderFixtures.stored(backend, orderId).get("state"));
    }

    /** The boss looks at a team that grabbed the order (members, reviews), picks it and pays; it waits for the rating. */
    @Test
    public void bossViewsAndPicksBiddingTeam() {
        users(true);
        String teamId = OrderFixtures.team(backend, worker);
        // A past order (days -5 to -4) is edited in place to attach the team, a work type, a score
        // and a comment. This gives the team a review to show on its info page.
        Map<String, Object> done = OrderFixtures.stored(backend, OrderFixtures.order(backend, boss, worker, 3, 7, -5, -4));
        done.put("teamId", teamId);
        done.put("workType", "瓦工");
        done.put("evaluatePoint", 5);
        done.put("evaluateComment", "干活利索");
        String orderId = OrderFixtures.order(backend, boss, null, 3, 1, 3, 4);
        // The team, not the worker, grabs this order, so the bidder list holds teams.
        OrderFixtures.grab(backend, orderId, teamId);
        MainActivity main = tab(R.id.order_view);

        TextView pickTeam = row(main, "木工").findViewById(R.id.generate_tv);
        // The order was created with 3 where the single-worker orders use 1, and its pick button
        // reads 选择班组.
        assertEquals("选择班组", pickTeam.getText().toString());
        click(pickTeam);
        SelectTeamActivity select = next(SelectTeamActivity.class);
        clickItem(select.findViewById(R.id.recycler_view), 0);
        TeamInfoActivity info = next(TeamInfoActivity.class);
        // row() serves only as wait-and-find here: the member 用户0002 must appear on the first page
        // and the review on page 1.
        row(info, "用户0002");
        page(info, 1);
        row(info, "干活利索");

        // The select screen is still in place under the info screen, so the test goes back to it
        // directly and picks the team by name.
        click(row(select, "李师傅班组").findViewById(R.id.select_item_layout));
        click(select.findViewById(R.id.submit_btn));
        next(OrderPaymentActivity.class);
        assertEquals(teamId, OrderFixtures.stored(backend, orderId).get("teamId"));
        assertEquals(2, OrderFixtures.stored(backend, orderId).get("state"));

        String paymentId = (String) OrderFixtures.stored(backend, orderId).get("paymentId");
        TestControl.markPaid(backend, paymentId);
        // check_pay is called as the boss directly on the backend, after which a freshly opened
        // Orders tab shows a 评价 row.
        CourseData.as(backend, boss, "pay/check_pay", "paymentId", paymentId);
        row(tab(R.id.order_view), "评价");
    }

    /** The boss cancels a paid order for another reason, with text and a photo: it waits for the audit. */
    @Test
    public void bossCancelsWithEvidence() throws Exception {
        users(true);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 4, 3, 4);
        MainActivity main = tab(R.id.order_view);
        click(row(main, "木工").findViewById(R.id.content_layout));
        // The cancel goes through the detail screen's cancel link rather than a row button.
        click(next(OrderDetailsBossNormalActivity.class).findViewById(R.id.cancel_tv));
        BossCancelOrderActivity cancel = next(BossCancelOrderActivity.class);

        click(cancel.findViewById(R.id.select_reason_layout));
        // Reason 3 in the reasons dialog is the other-reason entry, which this test fills with
        // text.
        reason(3);
        ((EditText) cancel.findViewById(R.id.intro_et)).setText("工地停工");
        // The photo goes through the shared pick step, which taps the add cell and answers the
        // picker with a small PNG written to the cache.
        pick(cancel, cancel.findViewById(R.id.recycler_view), R.id.image_root_layout, "site.png");
        click(cancel.findViewById(R.id.submit_btn));
        waitUntil(cancel::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功，请等待审核"));
        Map<String, Object> o = OrderFixtures.stored(backend, orderId);
        // The stored state is 9, where the worker's cancel in WorkerOrdersTest stores 8; this boss
        // cancel with evidence waits for audit.
        assertEquals(9, o.get("state"));
        assertEquals("工地停工", o.get("cancelReason"));
        // Uploaded files are stored under this path prefix with a generated name, so only the
        // prefix is checked.
        assertTrue(o.get("cancelCertificateFiles").toString().startsWith("order/cancel/android/imgs/"));
    }

    /** After the end day the boss accepts the work, then rates the worker with stars, text, a photo (viewed full screen) and a video. */
    @Test
    public void bossAcceptsWorkAndRatesWorker() throws Exception {
        users(true);
        // The order runs from day -2 to day -1, so its end day has passed and the row offers
        // acceptance.
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 5, -2, -1);
        MainActivity main = tab(R.id.order_view);
        click(row(main, "木工").findViewById(R.id.acceptance_tv));
        EvaluationOrderActivity rate = next(EvaluationOrderActivity.class);
        // Tapping acceptance already moves the order to 6 on the backend, before any rating is
        // entered.
        assertEquals(6, OrderFixtures.stored(backend, orderId).get("state"));

        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(3);
        ((EditText) rate.findViewById(R.id.evaluation_tv)).setText("手艺好");
        pick(rate, rate.findViewById(R.id.recycler_view), R.id.video_root_layout, "clip.mp4");
        pick(rate, rate.findViewById(R.id.recycler_view), R.id.image_root_layout, "wall.png");
        // Both media sit in one list, so the gallery opened from the first media thumbnail counts
        // two items, shown as 1/2.
        clickIn(rate.findViewById(R.id.recycler_view), R.id.media_iv);
        assertEquals("1/2", ((TextView) next(GalleryActivity.class).findViewById(R.id.title_tv)).getText().toString());
        click(rate.findViewById(R.id.submit_btn));
        waitUntil(() -> !OrderFixtures.reviews(backend, worker).isEmpty());
        Map<String, Object> review = OrderFixtures.reviews(backend, worker).get(0);
        assertEquals(4.0, review.get("point"));
        assertEquals("手艺好", review.get("comment"));
        assertTrue(review.get("imgsUrl").toString().startsWith("order/evaluate/android/imgs/"));
        assertTrue(review.get("videosUrl").toString().startsWith("order/evaluate/android/videos/"));
        // 评价的奖励记入积分，信用分仍是 100
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof IncreaseScoreDialog);
        assertEquals(Arrays.asList(1, 100), Arrays.asList(CourseData.data(backend, boss, "wallet/home", "point"),
                CourseData.data(backend, boss, "wallet/home", "creditPoint")));
    }

    /** The boss phones the leader of the team that took the order. */
    @Test
    public void bossPhonesTeamLeader() {
        users(true);
        String orderId = OrderFixtures.order(backend, boss, worker, 3, 6, -2, -1);
        // The stored order is given a team led by the worker, which gives the row its
        // contact-leader button.
        OrderFixtures.stored(backend, orderId).put("teamId", OrderFixtures.team(backend, worker));
        MainActivity main = tab(R.id.order_view);
        click(row(main, "木工").findViewById(R.id.contact_team_leader_tv));
        // The phone dialog lists the worker's number, because the worker leads the team.
        assertTrue(texts(showing(ShowPhoneDialog.class).getWindow().getDecorView()).contains("13800000002"));
    }

    /** The boss opens the absence report of a job at work. */
    @Test
    public void bossOpensAbsenceReport() {
        users(true);
        // Days -1 to 1 put today inside the work period.
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 5, -1, 1);
        MainActivity main = tab(R.id.order_view);
        // This click overload returns the Intent that started ComplaintActivity, so only its extra
        // is checked.
        Intent report = click(row(main, "木工").findViewById(R.id.completed_tv), ComplaintActivity.class);
        assertEquals(orderId, report.getStringExtra("orderId"));
    }
}
