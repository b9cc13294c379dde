/*
 * Robolectric tests of the clock-in screen, SignInHomeActivity. The first test starts the screen
 * straight from an order's intent extras and expects the location-failure prompt. The second test
 * adds a check-in record directly into the test backend's per-user list. It then opens the screen
 * from the "My" tab and checks that the month's record list shows the new record, and that going
 * back a month hides it.
 */
package com.tellavo.gongmeng.userModule;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.R;
import com.google.common.collect.ImmutableMap;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;
import com.tellavo.gongmeng.userModule.view.activity.SignInHomeActivity;
import com.tellavo.gongmeng.userModule.view.adapter.SignInRecordAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignInTest extends UserTest {

    /** Clocking in for an order waits for a location fix; none comes here, so the screen offers to retry. */
    @Test
    public void clockInWithoutLocationOffersRetry() {
        // Identity 2 with real-name status 1 is a certified worker; the real name is set on the
        // returned bean before the activity is built.
        signIn("13800000009", false, 2, 1).getRealName().setName("李四");
        // The screen is opened for order "1" with code GM0001 and start day 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInHomeActivity.class)
                .putExtra("orderId", "1").putExtra("orderCode", "GM0001").putExtra("orderStartDay", 0);
        // setup() runs create, start and resume, so the screen has already asked for a location
        // when get() returns.
        SignInHomeActivity home = Robolectric.buildActivity(SignInHomeActivity.class, intent).setup().get();
        // Polls until the long failure message appears, then checks that the short label is shown
        // as well.
        waitUntil(() -> texts(home).contains("获取定位失败，请刷新定位"));
        assertTrue(texts(home).contains("定位失败"));
    }

    /** The month's statistics list today's clock-in (kept by the order module's check_in); last month has none. */
    @Test
    public void signInStatistics() throws Exception {
        MainActivity main = openMy("13800000010", false, 2, 1);
        // The live list held by the backend, reached through reflection, so adding to it changes
        // what check_ins_month and check_ins_day return without a request.
        List<Map<String, Object>> checkIns = stored(SharedPreferencesManager.getInstance().getUser().getUserId(), "checkIns");
        // createTime is read as epoch seconds, so milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // Casting one value to Object makes ImmutableMap.of build a Map<String, Object>, which the
        // list requires.
        checkIns.add(ImmutableMap.of("createTime", (Object) now, "address", "北京市朝阳区建国路1号", "orderCode", "GM0002"));
        click(main, R.id.clock_in_layout);
        SignInHomeActivity home = next(SignInHomeActivity.class);
        waitUntil(() -> texts(home).contains("GM0002"));
        RecyclerView records = home.findViewById(R.id.record_list_view);
        // The seeded record is the first and only row, so position 0 must carry its address.
        assertEquals("北京市朝阳区建国路1号", ((SignInRecordBean.ResultBean) ((SignInRecordAdapter) records.getAdapter()).getItem(0)).getAddress());
        // The header shows the current month, formatted as yyyy年MM月.
        assertTrue(texts(home).contains(new SimpleDateFormat("yyyy年MM月").format(new Date())));
        click(home, R.id.last_month_iv);
        // The record was made now, so the previous month has no days and GM0002 must leave the
        // screen.
        waitUntil(() -> !texts(home).contains("GM0002"));
    }
}
