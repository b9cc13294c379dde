package com.tellavo.gongmeng.orderModule;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerNormalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorkerOrdersTest extends OrderTest {

    /** J13: the worker's jobs show in the Orders tab; a row opens its detail. */
    @Test
    public void workerTracksJobs() {
        users(false);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 4, 3, 4);
        MainActivity main = tab(R.id.order_view);

        click(row(main, "木工").findViewById(R.id.content_layout));
        assertTrue(texts(next(OrderDetailsWorkerNormalActivity.class)).contains("GM" + orderId));
    }

    /** J14: the worker confirms attendance of a paid job: 待确认 becomes 待开工 and the boss is told. */
    @Test
    public void workerConfirmsAttendance() {
        users(false);
        String orderId = OrderFixtures.order(backend, boss, worker, 1, 3, 3, 4);
        MainActivity main = tab(R.id.order_view);

        click(row(main, "木工").findViewById(R.id.confirmed_tv));
        waitUntil(() -> "确认成功!请注意出工哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, OrderFixtures.stored(backend, orderId).get("state"));
        assertEquals("工人已确认出工", OrderFixtures.notices(backend, boss).get(0).get("title"));
    }
}
