package com.tellavo.gongmeng.mainModule;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.HomeSearchProfessionActivity;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.mainModule.view.activity.NewsInfoActivity;
import com.tellavo.gongmeng.mainModule.view.activity.NewsListActivity;
import com.tellavo.gongmeng.mainModule.view.activity.SearchWorkerActivity;
import com.tellavo.gongmeng.marketModule.view.activity.MarketBossActivity;
import com.tellavo.gongmeng.orderModule.view.activity.TeamInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeBossTest extends AppTest {

    private MainActivity openHome(int realNameStatus) {
        signIn("13800000001", false, 1, realNameStatus);
        TestControl.newUser(backend, "13800000002", false, 2, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(main).contains("用户0002"));
        return main;
    }

    /** 老板首页：推荐工人；找工人进人才市场；个人老板不能进企业招聘 */
    @Test
    public void bossHomeShowsWorkersAndGatesRecruitment() {
        MainActivity main = openHome(1);
        click(main.findViewById(R.id.market_iv), MarketBossActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.recruitment_iv).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请使用企业账户登录后使用"));
    }

    @Test
    public void uncertifiedBossCannotSearch() {
        MainActivity main = openHome(0);
        main.findViewById(R.id.search_layout).performClick();
        assertEquals("请先提交实名认证", ShadowToast.getTextOfLatestToast());
    }

    /** 按工种搜索，找班组，点开班组 */
    @Test
    public void searchTradeAndFindTeams() {
        MainActivity main = openHome(1);
        TestControl.put(backend, "teams", "name", "李师傅班组", "workType", "瓦工", "projectType", "装修");
        TestControl.put(backend, "teams", "name", "张师傅班组", "workType", "电工", "projectType", "水电");
        SharedPreferencesManager.getInstance().save("allProfession", "[{\"workerType\":\"瓦工\",\"projectType\":\"装修\"}]");
        HomeSearchProfessionActivity search = Robolectric.buildActivity(HomeSearchProfessionActivity.class,
                click(main.findViewById(R.id.search_layout), HomeSearchProfessionActivity.class)).setup().get();
        EditText input = search.findViewById(R.id.search_et);
        input.setText("瓦工");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchWorkerActivity result = next(SearchWorkerActivity.class);
        assertEquals("瓦工", result.getIntent().getStringExtra("searchText"));
        waitUntil(() -> result.findViewById(R.id.team_rb).isEnabled());
        result.findViewById(R.id.team_rb).performClick();
        waitUntil(() -> texts(result).contains("李师傅班组"));
        assertTrue(!texts(result).contains("张师傅班组"));
        RecyclerView teams = result.findViewById(R.id.recycler_view);
        int row = 0;
        while (!texts(teams.getChildAt(row)).contains("李师傅班组")) {
            row++;
        }
        click(teams.getChildAt(row), TeamInfoActivity.class);
    }

    /** 新闻列表与文章页：打开文章记一次阅读 */
    @Test
    public void readNews() {
        MainActivity main = openHome(1);
        String id = TestControl.put(backend, "news", "新规发布");
        click(main.findViewById(R.id.news_label_layout), NewsListActivity.class);
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        waitUntil(() -> texts(list).contains("0浏览"));
        NewsInfoActivity page = Robolectric.buildActivity(NewsInfoActivity.class,
                click(list.findViewById(R.id.content_layout), NewsInfoActivity.class)).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("news/" + id + ".html?newsId=" + id + "&userId=" + MyApplication.getInstance().getUserId_2()));
        NewsListActivity again = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        waitUntil(() -> texts(again).contains("1浏览"));
    }
}
