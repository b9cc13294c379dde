/*
 * Robolectric tests of the boss's home page and where it leads: the worker lists, the
 * certification gate on search, search by trade for workers and teams, news reading, and booking a
 * worker. openHome signs in a boss with the given realNameStatus, adds worker 13800000002, builds
 * the main screen and waits for that worker's nickname. Other tests add workers through
 * worker(phone, price, years) and orders or teams through OrderFixtures and TestControl.put. A
 * click only records the started intent, so several screens are built again with Robolectric from
 * the returned intent.
 */
package com.tellavo.gongmeng.mainModule;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SelectWorkDaysDialog;
import com.tellavo.gongmeng.common.dialog.SelectWorkerDialog;
import com.tellavo.gongmeng.educationModule.Screens;
import com.tellavo.gongmeng.mainModule.view.activity.HomeSearchProfessionActivity;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.mainModule.view.activity.NewsInfoActivity;
import com.tellavo.gongmeng.mainModule.view.activity.NewsListActivity;
import com.tellavo.gongmeng.mainModule.view.activity.SearchWorkerActivity;
import com.tellavo.gongmeng.marketModule.MarketAppTest;
import com.tellavo.gongmeng.marketModule.model.bean.DateBean;
import com.tellavo.gongmeng.marketModule.view.activity.MarketBossActivity;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.marketModule.view.adapter.SelectDaysAdapter;
import com.tellavo.gongmeng.orderModule.view.activity.TeamInfoActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeBossTest extends MarketAppTest {

    private MainActivity openHome(int realNameStatus) {
        signIn("13800000001", false, 1, realNameStatus);
        // newUser names a user 用户 followed by the phone's last four digits. So 13800000002 shows
        // as 用户0002, which the wait below looks for.
        TestControl.newUser(backend, "13800000002", false, 2, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(main).contains("用户0002"));
        return main;
    }

    /** 老板首页：推荐工人与星级工人（价格、工龄、成交单数、工种、好评率）；找工人进人才市场；个人老板不能进企业招聘 */
    @Test
    public void bossHomeShowsWorkersAndGatesRecruitment() throws Exception {
        UserInfoBean boss = signIn("13800000001", false, 1, 1);
        String worker = worker("13800000002", 300, 5);
        // One order between this boss and worker, reviewed with point 2 and the comment 迟到, gives
        // the 1单 and 0%好评率 checked below. The 300 and 5 passed to worker appear as the price 300
        // and 5年工龄.
        post("business/order_user/evaluate_order", boss.getToken(), "orderId", OrderFixtures.order(backend, boss.getUserId(), worker, 1, 6, -5, -3),
                "point", "2", "comment", "迟到");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(main).containsAll(Arrays.asList("用户0002", "300", "5年工龄", "1单", "钢筋工", "0%好评率")));
        click(main.findViewById(R.id.market_iv), MarketBossActivity.class);
        // The main looper is idled after the market click and before the recruitment entry is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.recruitment_iv).performClick();
        // The boss signed in with company false, so the recruitment entry shows a dialog asking
        // for an enterprise account.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请使用企业账户登录后使用"));
    }

    @Test
    public void uncertifiedBossCannotSearch() {
        // realNameStatus 0 is not certified, so tapping search shows the 请先提交实名认证 toast.
        MainActivity main = openHome(0);
        main.findViewById(R.id.search_layout).performClick();
        assertTrue(ShadowToast.showedToast("请先提交实名认证"));
    }

    /** 按工种搜索：找工人并点开，再找班组并点开 */
    @Test
    public void searchTradeAndFindWorkersAndTeams() throws Exception {
        MainActivity main = openHome(1);
        String worker = worker("13800000003", 300, 5);
        // Two teams are added. The 钢筋工 team has two member ids and must show 2人, and the 电工 team
        // must not show for a 钢筋工 search.
        TestControl.put(backend, "teams", "name", "李师傅班组", "workType", "钢筋工", "projectType", "土建工程",
                "memberUserIds", Arrays.asList(worker, "1"));
        TestControl.put(backend, "teams", "name", "张师傅班组", "workType", "电工", "projectType", "水电", "memberUserIds", Arrays.asList(worker));
        // The search screen is built from the intent that the search_layout click returned.
        HomeSearchProfessionActivity search = Robolectric.buildActivity(HomeSearchProfessionActivity.class,
                click(main.findViewById(R.id.search_layout), HomeSearchProfessionActivity.class)).setup().get();
        EditText input = search.findViewById(R.id.search_et);
        input.setText("钢筋工");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchWorkerActivity result = next(SearchWorkerActivity.class);
        RecyclerView list = result.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(result).contains("用户0003"));
        clickItem(list, 1);
        // Tapping the worker's row must start WorkerInfoActivity with this worker's id as
        // workerId.
        assertEquals(worker, started(WorkerInfoActivity.class).getStringExtra("workerId"));
        // The team option is clicked only after it becomes enabled.
        waitUntil(() -> result.findViewById(R.id.team_rb).isEnabled());
        result.findViewById(R.id.team_rb).performClick();
        waitUntil(() -> texts(result).containsAll(Arrays.asList("李师傅班组", "2人")));
        assertTrue(!texts(result).contains("张师傅班组"));
        // The team's row is looked up among the laid-out children by its name, not assumed to be
        // at a fixed position.
        int row = 0;
        while (!texts(list.getChildAt(row)).contains("李师傅班组")) {
            row++;
        }
        click(list.getChildAt(row), TeamInfoActivity.class);
    }

    /** 新闻列表与文章页：打开文章记一次阅读 */
    @Test
    public void readNews() {
        MainActivity main = openHome(1);
        // For news, put returns the article's id, which the page address check below uses.
        String id = TestControl.put(backend, "news", "新规发布");
        click(main.findViewById(R.id.news_label_layout), NewsListActivity.class);
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        waitUntil(() -> texts(list).contains("0浏览"));
        NewsInfoActivity page = Robolectric.buildActivity(NewsInfoActivity.class,
                click(list.findViewById(R.id.content_layout), NewsInfoActivity.class)).setup().get();
        // The article page must load news/<id>.html with the article id and the signed-in user id
        // as query parameters. A list built again afterwards must count the read as 1浏览.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("news/" + id + ".html?newsId=" + id + "&userId=" + MyApplication.getInstance().getUserId_2()));
        NewsListActivity again = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        waitUntil(() -> texts(again).contains("1浏览"));
    }

    /** 预约工人：所选工期被别的工单占了（30010）时日期清空，重选后纳入麾下 */
    @Test
    public void bookWorkerAfterDateConflict() throws Exception {
        openHome(1);
        String worker = worker("13800000003", 300, 5);
        WorkerInfoActivity info = Robolectric.buildActivity(WorkerInfoActivity.class, new Intent().putExtra("workerId", worker)).setup().get();
        waitUntil(() -> texts(info).contains("用户0003"));
        click(info, R.id.recruit_tv);
        SelectWorkerDialog dialog = showing(SelectWorkerDialog.class);
        pickDays(dialog);
        // The worker's conflicting order is created only after the days were picked. The booking
        // then hits the date conflict, and the dialog clears its date.
        OrderFixtures.order(backend, "1", worker, 1, 4, 3, 3);
        click(dialog.findViewById(R.id.submit_btn));
        waitUntil(() -> ((TextView) dialog.findViewById(R.id.date_tv)).getText().length() == 0);
        // With the date cleared, submitting is refused with 请选择工期！, and the days are then picked
        // again.
        click(dialog.findViewById(R.id.submit_btn));
        dialogShowing("请选择工期！");
        pickDays(dialog);
        click(dialog.findViewById(R.id.submit_btn));
        waitUntil(() -> ShadowToast.showedToast("添加成功"));
    }

    /** 打开工期选择（工人的忙碌日期不可选），点前两个可选日期并确定 */
    private static void pickDays(SelectWorkerDialog dialog) {
        click(dialog.findViewById(R.id.date_tv));
        SelectWorkDaysDialog days = showing(SelectWorkDaysDialog.class);
        RecyclerView calendar = days.findViewById(R.id.recycler_view);
        List<DateBean> dates = ((SelectDaysAdapter) calendar.getAdapter()).getData();
        // Calendar positions are walked in order, and only items of type 1003 are clicked until
        // two have been clicked. If fewer than two such items exist, dates.get runs past the end
        // and throws.
        for (int i = 0, picked = 0; picked < 2; i++) {
            if (dates.get(i).getItemType() == 1003) {
                click(Screens.row(calendar, i).findViewById(R.id.content_layout));
                picked++;
            }
        }
        click(days.findViewById(R.id.submit_btn));
    }
}
