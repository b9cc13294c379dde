package com.tellavo.gongmeng.mainModule;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.orderModule.view.activity.MarketOrderDetailsWorkerActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignInHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeWorkerTest extends AppTest {

    private MainActivity mMain;

    /** 工人首页：发布的轮播图、公告、新闻、课程，进行中的工单，星级工人，推荐工单，每日登录积分 */
    private String openHome() {
        String me = signIn("13800000001", false, 2, 1).getUserId();
        TestControl.dailyPointsDue(backend, me);
        TestControl.newUser(backend, "13800000002", false, 2, 1);
        TestControl.put(backend, "notice", "明日停工检修");
        TestControl.put(backend, "banners", "img", "b1.png");
        TestControl.put(backend, "news", "新规发布");
        TestControl.put(backend, "courses", "courseId", "c1", "courseName", "砌墙入门", "cover", "c1.png");
        long now = System.currentTimeMillis() / 1000;
        TestControl.put(backend, "orders", "state", 5, "workerUserId", me, "orderCode", "A1", "contact", "王老板",
                "hirerUserId", "77", "startTime", now, "endTime", now + 86400, "province", "广东省", "city", "深圳市");
        TestControl.put(backend, "orders", "state", 1, "orderType", 2, "workType", "瓦工", "projectType", "装修",
                "income", 300, "startTime", now, "endTime", now);
        TestControl.put(backend, "orders", "state", 1, "orderType", 3, "workType", "电工", "projectType", "水电",
                "income", 500, "startTime", now, "endTime", now);
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(mMain).contains("明日停工检修"));
        return me;
    }

    @Test
    public void workerHomeShowsDashboard() {
        openHome();
        assertTrue(texts(mMain).containsAll(Arrays.asList("王老板", "瓦工", "招工人", "新规发布", "砌墙入门", "用户0002")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IncreaseScoreDialog);
    }

    /** 换一换：下一个推荐工单，点开是它的详情 */
    @Test
    public void nextRecommendedOrder() {
        openHome();
        mMain.findViewById(R.id.change_order_tv).performClick();
        waitUntil(() -> texts(mMain).contains("电工"));
        assertTrue(texts(mMain).contains("招班组"));
        click(mMain.findViewById(R.id.recommend_order_layout), MarketOrderDetailsWorkerActivity.class);
    }

    /** 进行中的工单：签到与联系老板 */
    @Test
    public void ongoingOrderSignInAndContact() {
        openHome();
        assertEquals("A1", click(mMain.findViewById(R.id.sign_in_tv), SignInHomeActivity.class).getStringExtra("orderCode"));
        assertEquals("77", click(mMain.findViewById(R.id.contact_boss_tv), IMPrivateActivity.class).getStringExtra("msgTargetId"));
    }
}
