/*
 * Exercises the boss's address book and the posting of worker and team demands, plus a worker
 * browsing those demands in the market. Screens open one from another, and each child's result
 * goes back to its parent through back(), which waits for the child to finish and replays its
 * result. Addresses are posted straight to the backend through address(); the final checks read
 * the stored orders or addresses for the user. Form rules are checked along the way: a worker
 * count of 0 and a budget below the minimum disable submit, and an oversized budget is capped with
 * a toast.
 */
package com.tellavo.gongmeng.marketModule;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.SelectDistrictDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.marketModule.view.activity.AddAddressActivity;
import com.tellavo.gongmeng.marketModule.view.activity.AddTeamDemandActivity;
import com.tellavo.gongmeng.marketModule.view.activity.AddWorkerDemandActivity;
import com.tellavo.gongmeng.marketModule.view.activity.RecruitTeamActivity;
import com.tellavo.gongmeng.marketModule.view.activity.MarketWorkerActivity;
import com.tellavo.gongmeng.marketModule.view.activity.RecruitWorkerActivity;
import com.tellavo.gongmeng.marketModule.view.activity.SelectProfessionActivity;
import com.tellavo.gongmeng.marketModule.view.activity.SelectRecruitTypeActivity;
import com.tellavo.gongmeng.marketModule.view.activity.AddressListActivity;
import com.tellavo.gongmeng.marketModule.view.activity.EditAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MarketDemandTest extends MarketAppTest {

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity from, Activity to) {
        // Waiting for finish makes sure the child has set its result before it is read.
        waitUntil(from::isFinishing);
        // The child's own start intent is passed so Robolectric can match the request code that
        // the parent started it with.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Posts a work address as the signed-in boss. */
    private void address(String detail) throws Exception {
        // No "state" field is sent, unlike the address in MarketCartTest.orderAndPay.
        post("business/address/add", SharedPreferencesManager.getInstance().getUser().getToken(), "province", "北京市", "provinceCode", "11",
                "city", "北京市", "cityCode", "1101", "area", "东城区", "areaCode", "110101", "detailAddress", detail,
                "contact", "王先生", "contactPhone", "13800000009");
    }

    /** The boss adds an address, edits it into the default, and deletes the former default. */
    @Test
    public void manageAddresses() throws Exception {
        MainActivity main = main("13800000001", 1);
        address("长安街1号");
        click(main, R.id.my_view);
        click(main, R.id.address_layout);
        AddressListActivity list = next(AddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.address_recycler_view);
        waitUntil(() -> texts(all(rows)).contains("北京市东城区长安街1号"));

        click(list, R.id.add_btn);
        AddAddressActivity add = next(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.name_et)).setText("李女士");
        ((EditText) add.findViewById(R.id.phone_et)).setText("13800000008");
        ((EditText) add.findViewById(R.id.address_et)).setText("王府井大街2号");
        click(add, R.id.select_city_layout);
        // The region dialog is walked in three steps, province, city and district; for Beijing the
        // province and city share a name.
        for (String place : new String[]{"北京市", "北京市", "西城区"}) {
            choose(showing(SelectDistrictDialog.class), place, R.id.item_layout);
        }
        click(add, R.id.submit_btn);
        // The list only reloads once the add screen's result reaches it.
        back(add, list);
        waitUntil(() -> texts(all(rows)).contains("北京市西城区王府井大街2号"));

        clickRow(rows, "李女士", R.id.edit_layout);
        EditAddressActivity edit = next(EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.address_et)).setText("王府井大街3号");
        ((Switch) edit.findViewById(R.id.default_address_switch)).setChecked(true);
        click(edit, R.id.submit_btn);
        back(edit, list);
        waitUntil(() -> texts(all(rows)).indexOf("北京市西城区王府井大街3号") < texts(rows).indexOf("北京市东城区长安街1号"));

        clickRow(rows, "王先生", R.id.edit_layout);
        EditAddressActivity delete = next(EditAddressActivity.class);
        // The first address, contact "王先生", is deleted from its edit screen.
        click(delete, R.id.delete_tv);
        back(delete, list);
        waitUntil(() -> !texts(all(rows)).contains("王先生"));
        Map<?, ?> stored = (Map<?, ?>) userField("13800000001", "addresses");
        assertEquals(1, stored.size());
        // The one address left must carry the edited street and state 1, the default flag set by
        // the switch.
        assertEquals(Arrays.asList("王府井大街3号", 1), Arrays.asList(((Map<?, ?>) stored.values().iterator().next()).get("detailAddress"),
                ((Map<?, ?>) stored.values().iterator().next()).get("state")));
    }

    /** A quick double tap on a province in the region dialog goes on to that province's cities. */
    @Test
    public void doubleTapProvince() throws Exception {
        MainActivity main = main("13800000001", 1);
        click(main, R.id.my_view);
        click(main, R.id.address_layout);
        click(next(AddressListActivity.class), R.id.add_btn);
        AddAddressActivity add = next(AddAddressActivity.class);
        click(add, R.id.select_city_layout);
        SelectDistrictDialog dialog = showing(SelectDistrictDialog.class);
        // The first tap on the province, followed at once by the same tap again in the loop, forms
        // the double tap.
        clickRow(dialog.findViewById(R.id.recycler_view), "天津市", R.id.item_layout);
        // After the repeated province tap, the city and district picks must still land, so the
        // full region text reaches the form.
        for (String place : new String[]{"天津市", "天津市", "和平区"}) {
            choose(dialog, place, R.id.item_layout);
        }
        assertTrue(texts(add).contains("天津市和平区"));
    }

    /** The boss picks a work address, adds a row (type, price, dates, count > 0) and posts the demand. */
    @Test
    public void postWorkerDemand() throws Exception {
        MainActivity main = main("13800000001", 1);
        address("长安街1号");
        address("王府井大街2号");
        click(main, R.id.recruit_iv);
        click(next(SelectRecruitTypeActivity.class), R.id.worker_layout);
        RecruitWorkerActivity recruit = next(RecruitWorkerActivity.class);
        // The first posted address is shown as the work address before any choice is made.
        waitUntil(() -> texts(recruit).contains("北京市东城区长安街1号"));
        click(recruit, R.id.default_address_layout);
        AddressListActivity addresses = next(AddressListActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.address_recycler_view);
        waitUntil(() -> texts(all(rows)).contains("北京市东城区王府井大街2号"));
        clickRow(rows, "北京市东城区王府井大街2号", 0);
        // Returns the chosen second address, which the stored order's detailAddress must match at
        // the end.
        back(addresses, recruit);

        click(recruit, R.id.add_profession_layout);
        AddWorkerDemandActivity row = next(AddWorkerDemandActivity.class);
        click(row, R.id.select_profession_layout);
        SelectProfessionActivity select = next(SelectProfessionActivity.class);
        waitUntil(() -> texts(select).contains("钢筋工"));
        clickRow(select.findViewById(R.id.profession_view), "钢筋工", R.id.content_layout);
        back(select, row);
        ((EditText) row.findViewById(R.id.price_et)).setText("350");
        click(row, R.id.select_time_layout);
        // Offsets 0 and 1 are two days, which the stored order must hold as days 2.
        pickDays(0, 1);
        ((EditText) row.findViewById(R.id.num_et)).setText("0");
        // A count of 0 keeps submit disabled; 3 enables it.
        assertFalse(row.findViewById(R.id.submit_btn).isEnabled());
        ((EditText) row.findViewById(R.id.num_et)).setText("3");
        click(row, R.id.submit_btn);
        back(row, recruit);
        ((EditText) recruit.findViewById(R.id.intro_et)).setText("绑扎钢筋");
        click(recruit, R.id.submit_btn);
        waitUntil(recruit::isFinishing);
        Map<?, ?> order = (Map<?, ?>) ((Map<?, ?>) stored("orders")).values().iterator().next();
        // Expected values: state 1, order type 2, price 350, number 3, days 2, and the address
        // picked rather than the first one.
        assertEquals(Arrays.asList(1, 2, "钢筋工", 350, 3, 2, "王府井大街2号"), Arrays.asList(order.get("state"), order.get("orderType"),
                order.get("workType"), order.get("price"), order.get("number"), order.get("days"), order.get("detailAddress")));
    }

    /** A worker browses the market's open demands, workers' and teams'. */
    @Test
    public void browseMarketOrders() throws Exception {
        // This account posts the demands, so the market user signed in later sees orders it did
        // not make.
        signIn("13800000009", false, 1, 1);
        String token = SharedPreferencesManager.getInstance().getUser().getToken();
        address("长安街1号");
        // The id of the address just posted is taken from the stored map's keys, since the add
        // call's reply is not read.
        String addressId = (String) ((Map<?, ?>) userField("13800000009", "addresses")).keySet().iterator().next();
        // The orders field is a JSON array with one worker row, spanning the days from day(3) to
        // day(4).
        post("business/order_user/add_order", token, "addressId", addressId, "introduction", "绑扎钢筋", "orders",
                "[{\"projectTypeId\":\"1\",\"workTypeId\":\"101\",\"price\":350,\"number\":2,\"startTime\":" + day(3) + ",\"endTime\":" + day(4) + "}]");
        // An empty workTypeId on the team demand is expected to show as all work types of the
        // project in the market list.
        post("business/order_user/add_order/team", token, "addressId", addressId, "introduction", "装修", "projectTypeId", "2",
                "workTypeId", "", "budget", "300000", "startTime", day(3), "endTime", day(9));
        // The same boss phone signs in again, with 2 in place of the 1 used elsewhere, and opens
        // the market.
        MainActivity main = main("13800000001", 2);
        click(main, R.id.market_iv);
        MarketWorkerActivity market = next(MarketWorkerActivity.class);
        RecyclerView list = market.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(all(list)).containsAll(Arrays.asList("招工人", "钢筋工", "招班组", "装饰工程-全部工种")));
    }

    /** The boss adds a team demand (budget between 200,000 and 100,000,000) and posts it at the default address. */
    @Test
    public void postTeamDemand() throws Exception {
        MainActivity main = main("13800000001", 1);
        address("长安街1号");
        click(main, R.id.recruit_iv);
        click(next(SelectRecruitTypeActivity.class), R.id.team_layout);
        RecruitTeamActivity recruit = next(RecruitTeamActivity.class);
        waitUntil(() -> texts(recruit).contains("北京市东城区长安街1号"));
        click(recruit, R.id.add_demand_layout);
        AddTeamDemandActivity demand = next(AddTeamDemandActivity.class);
        click(demand, R.id.select_category_layout);
        SelectProfessionActivity select = next(SelectProfessionActivity.class);
        waitUntil(() -> texts(select).contains("木工"));
        clickRow(select.findViewById(R.id.profession_view), "木工", R.id.content_layout);
        back(select, demand);
        click(demand, R.id.select_time_layout);
        // Offsets 0 through 9 give ten days, which the stored order must hold as days 10.
        pickDays(0, 9);
        EditText budget = demand.findViewById(R.id.budget_et);
        budget.setText("100000");
        // 100000 is under the minimum of 200,000, so submit stays off.
        assertFalse(demand.findViewById(R.id.submit_btn).isEnabled());
        budget.setText("1000000000");
        // Too large an input is cut to 100,000,000 in the field and a toast explains the cap.
        assertEquals("100000000", budget.getText().toString());
        assertTrue(ShadowToast.showedToast("预算最高1亿元哦"));
        // A budget of 300,000 falls in range, and the stored order must carry it.
        budget.setText("300000");
        click(demand, R.id.submit_btn);
        back(demand, recruit);
        ((EditText) recruit.findViewById(R.id.intro_et)).setText("主体结构");
        click(recruit, R.id.submit_btn);
        waitUntil(recruit::isFinishing);
        Map<?, ?> order = (Map<?, ?>) ((Map<?, ?>) stored("orders")).values().iterator().next();
        // Team demands are stored as order type 3, with the chosen work type, the budget and the
        // ten-day span.
        assertEquals(Arrays.asList(3, "木工", 300000, 10), Arrays.asList(order.get("orderType"), order.get("workType"), order.get("budget"), order.get("days")));
    }
}
