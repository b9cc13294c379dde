/*
 * Covers the boss's cart: reserving a worker's days from the profile, refusing busy days, editing
 * and clearing cart rows, and turning the cart into an unpaid order. Workers and orders are seeded
 * through inherited helpers and OrderFixtures, and reservations are posted straight to the backend
 * with the signed-in boss's token. The cart is then opened from the "my" tab, and its rendered
 * text is awaited. The day-count tests check how many calendar days a span shows as "xN",
 * including a span across a daylight-saving gap.
 */
package com.tellavo.gongmeng.marketModule;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.SelectWorkerDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.marketModule.view.activity.OrderConfirmationActivity;
import com.tellavo.gongmeng.marketModule.view.activity.ShoppingTrolleyActivity;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.zone.ZoneOffsetTransition;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MarketCartTest extends MarketAppTest {

    /** The boss picks a worker's work days and takes the worker into the cart. */
    @Test
    public void reserveWorkerIntoCart() throws Exception {
        worker("13800000002", 300, 5);
        WorkerInfoActivity info = profile(main("13800000001", 1));
        waitUntil(() -> texts(info).contains("300"));
        click(info, R.id.recruit_tv);
        // showing returns the dialog now on screen, so it must follow the click that opens it.
        SelectWorkerDialog dialog = showing(SelectWorkerDialog.class);
        click(dialog.findViewById(R.id.date_tv));
        // Picking offsets 0 through 2 is inclusive, so three days are chosen, which the total
        // field must show as "3".
        pickDays(0, 2);
        assertEquals("3", ((TextView) dialog.findViewById(R.id.total_days_tv)).getText().toString());
        click(dialog.findViewById(R.id.submit_btn));
        // The toast is the only sign here that the reservation was stored before the cart is
        // opened.
        waitUntil(() -> ShadowToast.showedToast("添加成功"));
        click(info, R.id.shopping_cart_layout);
        ShoppingTrolleyActivity cart = next(ShoppingTrolleyActivity.class);
        waitUntil(() -> texts(cart).containsAll(Arrays.asList("我的麾下(1)", "用户0002", "钢筋工", "x3")));
    }

    /** The worker's busy days are not open; a span over them is refused at once. */
    @Test
    public void busyDaysCannotBePicked() throws Exception {
        // Seeds an existing order for the worker so that some of the offered days are busy. The
        // dialog below must refuse a span that covers them.
        OrderFixtures.order(backend, "0", worker("13800000002", 300, 5), 1, 4, 4, 4);
        WorkerInfoActivity info = profile(main("13800000001", 1));
        waitUntil(() -> texts(info).contains("300"));
        click(info, R.id.recruit_tv);
        click(showing(SelectWorkerDialog.class).findViewById(R.id.date_tv));
        pickDays(0, 2);
        // The refusal comes as a dialog right after the pick, before any submit.
        dialogShowing("选择的工期含有不可选日期。");
    }

    /** The boss's cart with a worker for days 5-6 and, when asked, a second worker whom another order has taken on those days. */
    private ShoppingTrolleyActivity cart(boolean withInvalid) throws Exception {
        // The worker helper returns the worker's id, which the reservations and the conflicting
        // order are keyed by.
        String first = worker("13800000002", 300, 5), second = worker("13800000003", 200, 1);
        MainActivity main = main("13800000001", 1);
        String token = SharedPreferencesManager.getInstance().getUser().getToken();
        // Both workers are reserved for the same two days only when withInvalid is set. Otherwise
        // only the first is, and the cart has one row.
        for (String worker : withInvalid ? new String[]{first, second} : new String[]{first}) {
            post("business/worker/reserve_worker", token, "workerUserId", worker, "workTypeId", "101", "startTime", day(5), "endTime", day(6));
        }
        // The blocking order for the second worker is made after the reservations, so that worker
        // is already in the cart. manageCart expects that row to be marked as no longer able to
        // work those days.
        OrderFixtures.order(backend, "0", second, 1, 4, 5, 6);
        click(main, R.id.my_view);
        click(main, R.id.my_selected_iv);
        ShoppingTrolleyActivity cart = next(ShoppingTrolleyActivity.class);
        // Waits for the first worker's row, which is present in both variants, before the cart is
        // handed back.
        waitUntil(() -> texts(cart).contains("用户0002"));
        return cart;
    }

    /** Check a worker (totals), clear the invalid one, change the dates, delete. */
    @Test
    public void manageCart() throws Exception {
        ShoppingTrolleyActivity cart = cart(true);
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // all(list) is used so rows off screen are counted too, such as the invalid second row.
        assertTrue(texts(all(list)).containsAll(Arrays.asList("用户0003", "工人已无法在此工期上工")) && texts(cart).contains("我的麾下(2)"));
        clickRow(list, "用户0002", R.id.select_item_layout);
        // Checking one row makes the settle button count 1, and its span of days 5 to 6 shows as
        // two days, "x2".
        assertTrue(texts(cart).containsAll(Arrays.asList("结算(1)", "x2")));
        // Position 1 is the invalid row, the second entry; its clear button removes it and the
        // header count drops from 2 to 1.
        click(all(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clear_tv));
        waitUntil(() -> !texts(all(list)).contains("用户0003") && texts(cart).contains("我的麾下(1)"));

        clickRow(list, "用户0002", R.id.profession_layout);
        SelectWorkerDialog dialog = showing(SelectWorkerDialog.class);
        click(dialog.findViewById(R.id.date_tv));
        // The new span of offsets 0 to 2 is three days, so the row must change from "x2" to "x3".
        pickDays(0, 2);
        click(dialog.findViewById(R.id.submit_btn));
        waitUntil(() -> texts(cart).contains("x3"));

        click(cart, R.id.edit_tv);
        click(cart, R.id.delete_tv);
        // After delete in edit mode, the header is expected to show without a count.
        waitUntil(() -> texts(cart).contains("我的麾下"));
    }

    /** New dates for a worker booked for his second work type keep that work type and its price. */
    @Test
    public void changeDatesKeepsTheWorkType() throws Exception {
        String worker = worker("13800000002", 300, 5);
        // Adds a second work type to the worker; get(1) below takes it because the worker helper
        // already gave him one skill at index 0.
        CourseData.as(backend, worker, "workType/add", "workerTypeId", "102", "workAge", "5");
        Map<?, ?> added = (Map<?, ?>) ((List<?>) CourseData.as(backend, worker, "workType/list").get("data")).get(1);
        CourseData.as(backend, worker, "workType/addAuthentication", "workerSkillId", (String) added.get("workerSkillId"), "level", "1",
                "imgsUrl", "cert.png", "province", "北京市", "provinceCode", "11", "city", "北京市", "cityCode", "1101");
        // Approves the new work type at price 200, so it differs from the first type's 300 and a
        // wrong type or price after the edit would show.
        TestControl.approveWorkType(backend, worker, "木工", 200);
        MainActivity main = main("13800000001", 1);
        String token = SharedPreferencesManager.getInstance().getUser().getToken();
        // The reservation is for work type 102, the second one, not the 101 used elsewhere.
        post("business/worker/reserve_worker", token, "workerUserId", worker, "workTypeId", "102", "startTime", day(5), "endTime", day(6));
        click(main, R.id.my_view);
        click(main, R.id.my_selected_iv);
        ShoppingTrolleyActivity cart = next(ShoppingTrolleyActivity.class);
        waitUntil(() -> texts(cart).contains("用户0002"));
        clickRow(cart.findViewById(R.id.recycler_view), "用户0002", R.id.profession_layout);
        SelectWorkerDialog dialog = showing(SelectWorkerDialog.class);
        click(dialog.findViewById(R.id.date_tv));
        pickDays(0, 2);
        click(dialog.findViewById(R.id.submit_btn));
        waitUntil(() -> texts(cart).contains("x3"));
        String reserves = post("business/worker/get_user_reserve", token);
        // The stored reservation must still carry type 102 and price 200 after the dates change.
        assertTrue(reserves, reserves.contains("\"workTypeId\":\"102\"") && reserves.contains("\"price\":200"));
    }

    /** In a zone with a spring clock change, three days over the change count as three. */
    @Test
    public void cartCountsDaysOverClockChange() throws Exception {
        // The default zone is saved here and restored in finally, so the New York zone does not
        // leak into later tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ZoneOffsetTransition change = ZoneId.systemDefault().getRules().nextTransition(Instant.now());
            // The next transition may be an autumn overlap; in that case the one after it is the
            // spring gap, where local clocks skip an hour.
            if (!change.isGap()) change = ZoneId.systemDefault().getRules().nextTransition(change.getInstant());
            // The local date on which the gap falls becomes the first booked day.
            LocalDate first = change.getDateTimeBefore().toLocalDate();
            String worker = worker("13800000002", 300, 5);
            MainActivity main = main("13800000001", 1);
            // Start and end are local midnights two days apart, with the gap between them, so the
            // span is 47 hours. Dividing 169200 seconds by 86400 gives 1, yet the cart must still
            // show three days.
            post("business/worker/reserve_worker", SharedPreferencesManager.getInstance().getUser().getToken(), "workerUserId", worker,
                    "workTypeId", "101", "startTime", String.valueOf(first.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                    "endTime", String.valueOf(first.plusDays(2).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            click(main, R.id.my_view);
            click(main, R.id.my_selected_iv);
            ShoppingTrolleyActivity cart = next(ShoppingTrolleyActivity.class);
            waitUntil(() -> texts(cart).contains("x3"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The boss orders the checked worker at the default address and is sent to pay; the order waits unpaid. */
    @Test
    public void orderAndPay() throws Exception {
        ShoppingTrolleyActivity cart = cart(false);
        // state "1" is sent with this address so that it is the one the confirmation screen picks,
        // which the wait on the contact name checks.
        post("business/address/add", SharedPreferencesManager.getInstance().getUser().getToken(), "province", "北京市", "provinceCode", "11",
                "city", "北京市", "cityCode", "1101", "area", "东城区", "areaCode", "110101", "detailAddress", "长安街1号",
                "contact", "王先生", "contactPhone", "13800000009", "state", "1");
        // Checks every row. cart(false) holds only the first worker, so one worker is ordered.
        click(cart, R.id.check_all_cb);
        click(cart, R.id.submit_tv);
        OrderConfirmationActivity confirm = next(OrderConfirmationActivity.class);
        waitUntil(() -> texts(confirm).contains("王先生"));
        ((EditText) confirm.findViewById(R.id.intro_et)).setText("绑扎钢筋");
        click(confirm, R.id.submit_tv);
        // Reaching the payment screen is the success point; the order itself is then read from
        // backend storage.
        next(OrderPaymentActivity.class);
        // Orders are matched on the entered introduction, because storage also holds the fixture
        // order made for the second worker in cart().
        Map<?, ?> order = (Map<?, ?>) ((Map<?, ?>) stored("orders")).values().stream()
                .filter(o -> "绑扎钢筋".equals(((Map<?, ?>) o).get("introduction"))).findFirst().get();
        // The total is 300 per day times two days, 600.0. The address is the one added above.
        assertEquals(Arrays.asList(2, 600.0, "长安街1号"), Arrays.asList(order.get("state"), order.get("totalWorkerPrice"), order.get("detailAddress")));
    }
}
