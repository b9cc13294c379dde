package com.tellavo.gongmeng.userModule;

import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.dialog.SelectWorkerStatusDialog;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;
import com.tellavo.gongmeng.userModule.view.activity.SelectCityActivity;
import com.tellavo.gongmeng.userModule.view.adapter.InitialCityAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyTabTest extends UserTest {

    /** The worker's summary, then availability flips to 忙碌中 and is stored. */
    @Test
    public void workerSummaryAndAvailability() {
        MainActivity main = openMy("13800000001", false, 2, 0);
        assertTrue(texts(main).toString(), texts(main).contains("用户0001"));
        assertTrue(texts(main).contains("有空"));
        click(main, R.id.work_state_layout);
        click(showing(SelectWorkerStatusDialog.class).findViewById(R.id.status_tv));
        waitUntil(() -> SharedPreferencesManager.getInstance().getUser().getInfo().getWorkState() == 1);
        assertTrue(texts(main).contains("忙碌中"));
    }

    /** The worker picks a new work city; the stand-in stores it and the tab shows it. */
    @Test
    public void workerChangesCity() {
        MainActivity main = openMy("13800000001", false, 2, 0);
        click(main, R.id.work_site_layout);
        SelectCityActivity city = next(SelectCityActivity.class);
        RecyclerView list = city.findViewById(R.id.city_recycler_view);
        InitialCityBean picked = ((InitialCityAdapter) list.getAdapter()).getItem(1);
        clickRow(city, R.id.city_recycler_view, 1, 0);
        waitUntil(() -> texts(main).contains(picked.getParentName() + picked.getName()));
        assertTrue(city.isFinishing());
    }

    /** The enterprise's summary reloads from the stand-in and shows its certification state. */
    @Test
    public void enterpriseSummary() {
        MainActivity enterprise = openMy("13800000006", true, 1, 0);
        waitUntil(() -> texts(enterprise).contains("您的企业尚未认证，点击前往企业认证"));
    }

    /** The boss's summary shows its name and no real-name prompt once certified. */
    @Test
    public void bossSummary() {
        MainActivity boss = openMy("13800000007", false, 1, 1);
        waitUntil(() -> texts(boss).contains("用户0007"));
        assertFalse(boss.findViewById(R.id.no_real_name_layout).isShown());
    }

    /** The invitation link is fetched; with WeChat absent the screen says so. */
    @Test
    public void inviteWithoutWeChat() {
        MainActivity main = openMy("13800000008", false, 2, 1);
        click(main, R.id.invitation_iv);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本机没有安装微信哦！"));
    }
}
