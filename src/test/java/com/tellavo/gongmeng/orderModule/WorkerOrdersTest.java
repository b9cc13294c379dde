/*
 * Covers the worker's side of orders. Each test signs in as the worker, with the boss made on the
 * backend, seeds orders and acts on them from the Orders tab or from the home screen's recommended
 * order. Results are read back from the backend, such as order state, notices sent to the boss and
 * credit charged, alongside the toasts and dialogs the app shows. Some setup calls the order API
 * as the worker through CourseData.as, so earlier cancellations already count against its credit
 * before the screen opens.
 */
package com.tellavo.gongmeng.orderModule;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerNormalActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tellavo.gongmeng.orderModule.view.activity.BossDetailActivity;
import com.tellavo.gongmeng.orderModule.view.activity.MarketOrderDetailsWorkerActivity;
import com.tellavo.gongmeng.orderModule.view.activity.WorkerCancelOrderActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignInHomeActivity;
import com.tellavo.gongmeng.walletModule.view.activity.CreditChargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WorkerOrdersTest extends OrderTest {

    /** The worker's jobs show in the Orders tab; a row opens its detail. */
    @Test
    public void workerTracksJobs() {
        users(false);
        // State 4 with the start three days ahead gives a job that waits to start.
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 4, 3, 4);
        MainActivity main = tab(R.id.order_view);

        click(row(main, "木工").findViewById(R.id.content_layout));
        // Detail screens show the order number as GM plus the id.
        assertTrue(texts(next(OrderDetailsWorkerNormalActivity.class)).contains("GM" + orderId));
    }

    /** The worker confirms attendance of a paid job: 待确认 becomes 待开工 and the boss is told. */
    @Test
    public void workerConfirmsAttendance() {
        users(false);
        // Created at state 3, the job is 待确认 and its row offers the confirm button.
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 3, 3, 4);
        MainActivity main = tab(R.id.order_view);

        click(row(main, "木工").findViewById(R.id.confirmed_tv));
        waitUntil(() -> ShadowToast.showedToast("确认成功!请注意出工哦"));
        assertEquals(4, OrderFixtures.stored(backend, orderId).get("state"));
        // The confirmation also sends the boss a notice with this title.
        assertEquals("工人已确认出工", OrderFixtures.notices(backend, boss).get(0).get("title"));
    }

    /** After the end day the worker reports the work finished: the boss is told, the button goes. */
    @Test
    public void workerReportsWorkFinished() {
        users(false);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 5, -2, -1);
        MainActivity main = tab(R.id.order_view);
        click(row(main, "木工").findViewById(R.id.finish_work_tv));
        // The notice to the boss is polled for, because the request completes after the tap
        // returns.
        waitUntil(() -> !OrderFixtures.notices(backend, boss).isEmpty());
        assertEquals("工人已完工", OrderFixtures.notices(backend, boss).get(0).get("title"));
        // hasNoticed 1 records on the order that the finish report was sent.
        assertEquals(1, OrderFixtures.stored(backend, orderId).get("hasNoticed"));
    }

    /** The worker cancels a job that waits to start, for a listed reason, from its detail screen; after a first cancel it costs 20 credit. */
    @Test
    public void workerCancelsJob() {
        users(false);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 4, 3, 4);
        // A second job with a later start (days 5 to 6) is cancelled through the API first, so the
        // job cancelled on screen is not the worker's first cancel.
        String first = OrderFixtures.order(backend, boss, worker, 1, 4, 5, 6);
        // Renaming the other job's work type keeps the 木工 row lookup pointing at orderId.
        OrderFixtures.stored(backend, first).put("workType", "瓦工");
        CourseData.as(backend, worker, "order/cancelOrder", "orderId", first, "cancelReasonType", "1");
        MainActivity main = tab(R.id.order_view);
        click(row(main, "木工").findViewById(R.id.content_layout));
        click(next(OrderDetailsWorkerNormalActivity.class).findViewById(R.id.cancel_tv));
        WorkerCancelOrderActivity cancel = next(WorkerCancelOrderActivity.class);
        click(cancel.findViewById(R.id.select_reason_layout));
        // Reason 0 is the entry stored as 计划有变.
        reason(0);
        click(cancel.findViewById(R.id.submit_btn));
        waitUntil(cancel::isFinishing);
        assertTrue(ShadowToast.showedToast("取消工单成功"));
        assertEquals(8, OrderFixtures.stored(backend, orderId).get("state"));
        assertEquals("计划有变", OrderFixtures.stored(backend, orderId).get("cancelReason"));
        // 20 credit points are deducted because one cancel already stands on the worker's record.
        assertEquals(20, OrderFixtures.stored(backend, orderId).get("deductCreditPoint"));
    }

    /** The worker opens the site sign-in of a job at work. */
    @Test
    public void workerOpensSiteSignIn() {
        users(false);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 5, -1, 1);
        MainActivity main = tab(R.id.order_view);
        Intent signIn = click(row(main, "木工").findViewById(R.id.sign_in_tv), SignInHomeActivity.class);
        assertEquals(orderId, signIn.getStringExtra("orderId"));
        // The sign-in screen gets the order's stored startTime as orderStartDay. Comparing with
        // the stored value keeps the test free of how the day is encoded.
        assertEquals(OrderFixtures.stored(backend, orderId).get("startTime"), signIn.getIntExtra("orderStartDay", 0));
    }

    /** From a job's detail the worker views the employer and the reviews the employer got. */
    @Test
    public void workerViewsEmployer() {
        users(false);
        OrderFixtures.order(backend, boss, worker, 1, 7, -3, -2);
        // The review goes from worker to boss, so it lists among the reviews the employer
        // received.
        OrderFixtures.review(backend, worker, boss, 5, "雇主爽快");
        MainActivity main = tab(R.id.order_view);
        click(row(main, "木工").findViewById(R.id.content_layout));
        click(next(OrderDetailsWorkerNormalActivity.class).findViewById(R.id.boss_info_layout));
        BossDetailActivity employer = next(BossDetailActivity.class);
        row(employer, "雇主爽快");
        // 用户0001 is the name shown for the boss.
        assertTrue(texts(employer).contains("用户0001"));
    }

    /** From the home's recommended order, a worker whose second cancel left 80 credit is sent to top it up; with 100 the grab goes through. */
    @Test
    public void workerGrabsMarketOrder() {
        users(false);
        String orderId = OrderFixtures.order(backend, boss, null, 1, 1, 3, 4);
        // Two cancels through the API cost 0 and then 20, as in the cancel test, leaving 100 - 20
        // = 80 credit, which is checked below.
        for (int i = 0; i < 2; i++) {
            CourseData.as(backend, worker, "order/cancelOrder", "orderId",
                    OrderFixtures.order(backend, boss, worker, 1, 4, 5, 6), "cancelReasonType", "1");
        }
        assertEquals(80, CourseData.data(backend, worker, "wallet/home", "creditPoint"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen counts as ready once 招工人 shows; only then is the recommended order
        // tapped.
        waitUntil(() -> texts(main).contains("招工人"));
        click(main.findViewById(R.id.recommend_order_layout));
        MarketOrderDetailsWorkerActivity detail = next(MarketOrderDetailsWorkerActivity.class);
        waitUntil(() -> texts(detail).toString().contains("木工"));
        click(detail.findViewById(R.id.submit_btn));
        // With 80 credit the grab is refused with a 提升信用 dialog, and its OK button leads to the
        // credit top-up screen.
        click(dialogShowing("提升信用").findViewById(R.id.okBtn));
        next(CreditChargeActivity.class);

        // Credit is set to 100 on the backend, and the same detail screen is reused for the second
        // grab.
        OrderFixtures.credit(backend, worker, 100);
        click(detail.findViewById(R.id.submit_btn));
        dialogShowing("恭喜抢单成功，请等待雇主确认。");
        // The grab is checked through the stored grabWorkerInfo text, which includes the worker
        // id.
        assertTrue(OrderFixtures.stored(backend, orderId).get("grabWorkerInfo").toString().contains("workerUserId=" + worker));
    }

    /** Offline: the recommended order's detail cannot load; tapping grab then leaves the screen as it is. */
    @Test
    public void workerTapsGrabOfUnloadedOrder() {
        users(false);
        OrderFixtures.order(backend, boss, null, 1, 1, 3, 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(main).contains("招工人"));
        click(main.findViewById(R.id.recommend_order_layout));
        // The network is cut after the tap but before the detail screen is built, so its load
        // fails with 网络没有连接.
        Shadows.shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MarketOrderDetailsWorkerActivity detail = next(MarketOrderDetailsWorkerActivity.class);
        waitUntil(() -> ShadowToast.showedToast("网络没有连接"));
        click(detail.findViewById(R.id.submit_btn));
        // With no order loaded, the grab tap does nothing and the screen stays open.
        assertFalse(detail.isFinishing());
    }
}
