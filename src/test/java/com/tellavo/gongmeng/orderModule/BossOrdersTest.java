package com.tellavo.gongmeng.orderModule;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossCanceledActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossNormalActivity;

import android.widget.EditText;

import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;
import com.tellavo.gongmeng.orderModule.view.activity.PaymentSendCodeActivity;
import com.tellavo.gongmeng.orderModule.view.activity.SelectWorkerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BossOrdersTest extends OrderTest {

    /** J1: the boss's orders show by state; a row opens the detail screen of its kind. */
    @Test
    public void bossTracksOrdersAndOpensDetails() {
        users(true);
        OrderFixtures.order(backend, boss, worker, 1, 4, 3, 4);
        String canceled = OrderFixtures.order(backend, boss, null, 1, 8, 3, 4);
        OrderFixtures.stored(backend, canceled).put("cancelReason", "计划有变");
        MainActivity main = tab(R.id.order_view);

        click(row(main, "发消息").findViewById(R.id.content_layout));
        assertTrue(texts(next(OrderDetailsBossNormalActivity.class)).containsAll(Arrays.asList("待开工", "距离开工还剩：3天", "x2")));
        page(main, 8);
        click(row(main, "计划有变").findViewById(R.id.content_layout));
        assertTrue(texts(next(OrderDetailsBossCanceledActivity.class)).contains("GM" + canceled));
    }

    /** J2: the boss picks one of the workers who grabbed the order and goes on to pay for it. */
    @Test
    public void bossPicksBiddingWorker() {
        users(true);
        String orderId = OrderFixtures.order(backend, boss, null, 1, 1, 3, 4);
        OrderFixtures.grab(backend, orderId, worker);
        MainActivity main = tab(R.id.order_view);

        click(row(main, "木工").findViewById(R.id.generate_tv));
        SelectWorkerActivity select = next(SelectWorkerActivity.class);
        click(row(select, "用户0002").findViewById(R.id.select_item_layout));
        click(select.findViewById(R.id.submit_btn));

        OrderPaymentActivity payment = next(OrderPaymentActivity.class);
        assertEquals(worker, OrderFixtures.stored(backend, orderId).get("workerUserId"));
        assertEquals(2, OrderFixtures.stored(backend, orderId).get("state"));
        assertTrue(texts(payment).toString(), texts(payment).contains("630.00"));
    }

    /** J5: a pending order paid by card with the SMS code: unpaid until the payment goes through, then 待确认. */
    @Test
    public void bossPaysByCardWithSmsCode() {
        users(true);
        OrderFixtures.bankCard(backend);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 2, 3, 4);
        OrderFixtures.stored(backend, orderId).put("payEndTime", System.currentTimeMillis() + 600000);
        MainActivity main = tab(R.id.order_view);
        click(row(main, "用户0002").findViewById(R.id.payment_tv));
        OrderPaymentActivity payment = next(OrderPaymentActivity.class);

        click(row(payment, "工商银行借记卡(2222)").findViewById(R.id.content_layout));
        click(payment.findViewById(R.id.payment_btn));
        PaymentSendCodeActivity code = next(PaymentSendCodeActivity.class);
        ((EditText) code.findViewById(R.id.code_et)).setText(OrderFixtures.payCode(backend, "13800000001"));
        click(code.findViewById(R.id.confirm_btn));
        dialog("支付未完成");
        assertEquals(2, OrderFixtures.stored(backend, orderId).get("state"));

        TestControl.markPaid(backend, (String) OrderFixtures.stored(backend, orderId).get("paymentId"));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        click(code.findViewById(R.id.confirm_btn));
        waitUntil(() -> code.isFinishing());
        assertEquals("支付成功!请等待工人确认", ShadowToast.getTextOfLatestToast());
        assertEquals(3, OrderFixtures.stored(backend, orderId).get("state"));
    }
}
