/*
 * Exercises the worker's home tab of MainActivity against the test backend. openHome signs in a
 * worker and seeds a second user, a notice, a banner, news, a course and three orders. It then
 * builds MainActivity and waits for the notice, so tests that call it start from a loaded
 * dashboard. Tests click views, follow started activities with AppTest helpers such as click, next
 * and started, and assert on intent extras or on shown texts. mMain, mOther and mTeamOrder are
 * only filled in by openHome, except that changeWithNoOrderLeftHidesTheCard sets mMain itself.
 */
package com.tellavo.gongmeng.mainModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.orderModule.view.activity.MarketOrderDetailsWorkerActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignInHomeActivity;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.EditText;

import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.common.view.banner.BannerView2;
import com.tellavo.gongmeng.educationModule.Screens;
import com.tellavo.gongmeng.educationModule.view.activity.CourseHomeActivity;
import com.tellavo.gongmeng.educationModule.view.activity.SelectCourseTypeActivity;
import com.tellavo.gongmeng.mainModule.model.bean.HomeDataBean;
import com.tellavo.gongmeng.mainModule.view.activity.HomeSearchProfessionActivity;
import com.tellavo.gongmeng.mainModule.view.activity.SearchOrderActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerNormalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeWorkerTest extends AppTest {

    /**
     * Main screen of the current test, read by the tests after openHome or a direct build has set
     * it.
     */
    private MainActivity mMain;
    /**
     * Id of the second user, who is the hirer of the ongoing order A1, so
     * ongoingOrderSignInAndContact expects it as the chat target.
     */
    private String mOther;
    /**
     * Id that TestControl.put returned for the team order, compared with the orderId extra once
     * "change" has moved to that order.
     */
    private String mTeamOrder;

    /** 工人首页：发布的轮播图、公告、新闻、课程，进行中的工单，星级工人，推荐工单，每日登录积分 */
    private String openHome() {
        // Identity 2 with last argument 1 is a certified worker, as in MarketAppTest.main.
        // dailyPointsDue makes the daily login points pending, which workerHomeShowsDashboard
        // checks through IncreaseScoreDialog and a point balance of 1.
        String me = signIn("13800000001", false, 2, 1).getUserId();
        TestControl.dailyPointsDue(backend, me);
        // newUser returns {userId, token}; only the id is kept.
        mOther = TestControl.newUser(backend, "13800000002", false, 2, 1)[0];
        TestControl.put(backend, "notice", "明日停工检修");
        TestControl.put(backend, "banners", "img", "b1.png");
        TestControl.put(backend, "news", "新规发布");
        TestControl.put(backend, "courses", "courseId", "c1", "courseName", "砌墙入门", "cover", "c1.png");
        // The backend's times are in epoch seconds, hence the division by 1000.
        long now = System.currentTimeMillis() / 1000;
        // State 5 with this worker as workerUserId makes it the underway order; endTime is 86400
        // s, one day, after the start.
        TestControl.put(backend, "orders", "state", 5, "workerUserId", me, "orderCode", "A1", "contact", "王老板",
                "hirerUserId", mOther, "startTime", now, "endTime", now + 86400, "province", "广东省", "city", "深圳市");
        // Open (state 1) order of type 2 at 150 for 2 days; the dashboard shows its total as 150 ×
        // 2 = "300.00" with the label 招工人.
        TestControl.put(backend, "orders", "state", 1, "orderType", 2, "workType", "瓦工", "projectType", "装修",
                "price", 150, "days", 2, "startTime", now, "endTime", now);
        // Open order of type 3 with budget 500000, which nextRecommendedOrder expects as
        // "500000.00" under 招班组 after one "change".
        mTeamOrder = TestControl.put(backend, "orders", "state", 1, "orderType", 3, "workType", "电工", "projectType", "水电",
                "budget", 500000, "startTime", now, "endTime", now);
        // setup() runs create, start and resume. The home data arrives later, so the notice text
        // serves as the signal that the dashboard is filled.
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(mMain).contains("明日停工检修"));
        return me;
    }

    @Test
    public void workerHomeShowsDashboard() {
        String me = openHome();
        // The second seeded user is expected to appear under the name 用户0002.
        assertTrue(texts(mMain).containsAll(Arrays.asList("王老板", "瓦工", "招工人", "300.00", "新规发布", "砌墙入门", "用户0002")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IncreaseScoreDialog);
        // 每日登录积分记入积分；信用分仍是初始的 100 分
        assertEquals(Arrays.asList(1, 100), Arrays.asList(CourseData.data(backend, me, "wallet/home", "point"),
                CourseData.data(backend, me, "wallet/home", "creditPoint")));
    }

    /** 换一换：下一个推荐工单，点开是它的详情 */
    @Test
    public void nextRecommendedOrder() {
        openHome();
        // The first recommended card shows the 瓦工 order, so the wait for 电工 shows the card has
        // moved on to the team order.
        mMain.findViewById(R.id.change_order_tv).performClick();
        waitUntil(() -> texts(mMain).contains("电工"));
        assertTrue(texts(mMain).containsAll(Arrays.asList("招班组", "500000.00")));
        // click returns the started intent, whose orderId must be the team order's id.
        assertEquals(mTeamOrder, click(mMain.findViewById(R.id.recommend_order_layout), MarketOrderDetailsWorkerActivity.class).getStringExtra("orderId"));
    }

    /** 换一换时已没有待成交的工单：推荐卡片收起 */
    @Test
    public void changeWithNoOrderLeftHidesTheCard() {
        // openHome is skipped, so the order put below is the only open order known to the backend.
        signIn("13800000001", false, 2, 1);
        long now = System.currentTimeMillis() / 1000;
        String order = TestControl.put(backend, "orders", "state", 1, "orderType", 2, "workType", "瓦工", "projectType", "装修",
                "price", 150, "days", 2, "startTime", now, "endTime", now);
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(mMain).contains("瓦工"));
        // Setting the stored order's state to 2 means no state-1 order is left once the screen is
        // showing it. The next "change" therefore finds nothing and the card's layout must turn
        // GONE.
        OrderFixtures.stored(backend, order).put("state", 2);
        click(mMain.findViewById(R.id.change_order_tv));
        waitUntil(() -> mMain.findViewById(R.id.recommend_layout).getVisibility() == View.GONE);
    }

    /** 进行中的工单：详情、签到与联系老板 */
    @Test
    public void ongoingOrderSignInAndContact() {
        openHome();
        // Each of the three views opens its own screen: details, sign-in carrying A1's orderCode,
        // and private chat with the hirer.
        click(mMain.findViewById(R.id.underway_order_layout), OrderDetailsWorkerNormalActivity.class);
        assertEquals("A1", click(mMain.findViewById(R.id.sign_in_tv), SignInHomeActivity.class).getStringExtra("orderCode"));
        assertEquals(mOther, click(mMain.findViewById(R.id.contact_boss_tv), IMPrivateActivity.class).getStringExtra("msgTargetId"));
    }

    /** 工人找工单：按工种搜索，按收益降序，切到招班组，点开工单 */
    @Test
    public void findOrdersBySortAndType() {
        openHome();
        long now = System.currentTimeMillis() / 1000;
        // Two 钢筋工 worker orders of one day each, shown as "300.00" and "500.00", give the sort a
        // visible order to check.
        for (int price : new int[]{300, 500}) {
            TestControl.put(backend, "orders", "state", 1, "orderType", 2, "workType", "钢筋工", "price", price, "days", 1,
                    "startTime", now, "endTime", now);
        }
        // A team order for the same work type, which only appears after switching to the team tab.
        TestControl.put(backend, "orders", "state", 1, "orderType", 3, "workType", "钢筋工", "budget", 400000, "startTime", now, "endTime", now);
        // click returns the intent that MainActivity started; building the search activity from it
        // reproduces the real launch.
        HomeSearchProfessionActivity search = Robolectric.buildActivity(HomeSearchProfessionActivity.class,
                click(mMain.findViewById(R.id.search_layout), HomeSearchProfessionActivity.class)).setup().get();
        EditText input = search.findViewById(R.id.search_et);
        input.setText("钢筋工");
        // Sends the keyboard's search action, which makes the search screen start
        // SearchOrderActivity.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchOrderActivity orders = next(SearchOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(list).contains("500.00"));
        click(orders, R.id.sort_layout);
        // The sort options live in a popup window, so its list is taken from the latest popup
        // rather than from the activity.
        RecyclerView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // Row 4 of the sort list is the option that must put 500.00 above 300.00.
        click(Screens.row(sorts, 4).findViewById(R.id.content_layout));
        // indexOf returns -1 for a missing row, so the >= 0 check keeps an absent 500.00 from
        // passing the < comparison.
        waitUntil(() -> rows(list).indexOf("500.00") >= 0 && rows(list).indexOf("500.00") < rows(list).indexOf("300.00"));
        click(orders, R.id.team_rb);
        // After the switch, the team order must show and the worker order priced 300.00 must be
        // gone.
        waitUntil(() -> rows(list).contains("400000.00") && !rows(list).contains("300.00"));
        clickItem(list, 0);
        started(MarketOrderDetailsWorkerActivity.class);
    }

    /** 视频课堂：先选感兴趣的行业，选过后直接进课程首页 */
    @Test
    public void videoCoursesAskForInterestsFirst() {
        openHome();
        // Adds a course type so the interest list has a row to pick.
        CourseData.add(backend, "钢筋绑扎", 0, "免费课程");
        SelectCourseTypeActivity select = Robolectric.buildActivity(SelectCourseTypeActivity.class,
                click(mMain.findViewById(R.id.video_class_iv), SelectCourseTypeActivity.class)).setup().get();
        click(Screens.row(select.findViewById(R.id.recycler_view), 0).findViewById(R.id.item_layout));
        click(select, R.id.submit_btn);
        started(CourseHomeActivity.class);
        // With an interest already chosen, the same button now goes straight to
        // CourseHomeActivity.
        click(mMain.findViewById(R.id.video_class_iv), CourseHomeActivity.class);
    }

    /** 第二种轮播图：每张图一个圆点，第一张选中 */
    @Test
    public void secondBannerShowsOneDotPerImage() {
        // BannerView2 is built on a bare Activity, so this test needs no sign-in or backend data.
        BannerView2 banner = new BannerView2(Robolectric.buildActivity(Activity.class).setup().get());
        HomeDataBean.BannerArrayBean image = new HomeDataBean.BannerArrayBean();
        image.setImg("b1.png");
        // The same bean is passed twice; only the count of two images matters for the dots.
        banner.setImageUrls(Arrays.asList(image, image));
        RadioGroup dots = banner.findViewById(R.id.stand_in_layout);
        assertEquals(2, dots.getChildCount());
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());
    }

    /** 排好的列表显示的文字 */
    private static java.util.List<String> rows(RecyclerView list) {
        // The width is fixed at 1080 and the height may grow to 5000, so the list binds rows up to
        // that height. texts then reads them in screen order, which the indexOf comparisons rely
        // on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }
}
