package com.tellavo.gongmeng.orderModule;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossCanceledActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsBossNormalActivity;

import org.junit.Test;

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
        System.out.println("TEXTS " + texts(next(OrderDetailsBossNormalActivity.class)));
        page(main, 8);
        click(row(main, "计划有变").findViewById(R.id.content_layout));
        System.out.println("TEXTS " + texts(next(OrderDetailsBossCanceledActivity.class)));
    }
}
