package com.tellavo.gongmeng.educationModule;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.educationModule.view.activity.CourseHomeActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseModuleActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseSearchActivity;
import com.tellavo.gongmeng.educationModule.view.activity.SelectCourseTypeActivity;

import com.tellavo.gongmeng.educationModule.model.bean.CourseItemBean;
import com.tellavo.gongmeng.educationModule.view.adapter.RecommendCourseAdapter;
import com.tellavo.gongmeng.educationModule.view.fragment.TypeCourseFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import static com.tellavo.gongmeng.educationModule.Screens.row;
import static com.tellavo.gongmeng.educationModule.Screens.shown;
import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseBrowseTest extends AppTest {

    /** E2: a first visit picks trades; the course home opens with them and shows its guide. */
    CourseHomeActivity chooseInterests() {
        // Two courses are stored: a free one tagged 免费课程 at price 0, and one at 30 with no tag.
        // The trade-tab, free-module and search tests below expect to find these two.
        CourseData.add(backend, "钢筋绑扎", 0, "免费课程");
        CourseData.add(backend, "模板支设", 30, "");
        signIn("13800000001", false, 1, 1);
        click(tab(R.id.education_view).findViewById(R.id.course_iv));
        SelectCourseTypeActivity select = next(SelectCourseTypeActivity.class);
        // Submit starts disabled. Clicking row 0's item_layout picks a trade, and only then does
        // the submit click open the course home.
        assertFalse(select.findViewById(R.id.submit_btn).isEnabled());
        click(row(select.findViewById(R.id.recycler_view), 0).findViewById(R.id.item_layout));
        click(select, R.id.submit_btn);
        return next(CourseHomeActivity.class);
    }

    @Test
    public void firstVisitChoosesInterestsAndShowsTheGuide() {
        CourseHomeActivity home = chooseInterests();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The picked trade shows as tab 1, 土建工程, and the dialog checked next is the first-visit
        // guide.
        assertTrue(tabs.getTabAt(1).getText().toString().equals("土建工程"));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** E3: a trade's tab lists its courses; the free module lists the free ones. */
    @Test
    public void aTradeTabAndTheFreeModuleListCourses() {
        CourseHomeActivity home = chooseInterests();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // shown lays out the whole window before reading its texts, because list rows carry no
        // text until they are laid out.
        waitUntil(() -> shown(home).contains("模板支设") && shown(home).contains("钢筋绑扎"));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(0).select();
        click(home, R.id.free_layout);
        CourseModuleActivity free = next(CourseModuleActivity.class);
        // rows as loaded (a layout pass would ask for page 2, whose empty answer empties the list: see the report)
        RecyclerView list = free.findViewById(R.id.recycler_view);
        // The count must exceed 1 although the data checked below holds a single course, so the
        // adapter counts at least one item besides the course rows.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("[钢筋绑扎]", ((RecommendCourseAdapter) list.getAdapter()).getData().stream()
                .map(CourseItemBean::getCourseName).collect(Collectors.toList()).toString());
    }

    /** E3: after a trade filter with no courses, all trades again page on past the first page. */
    @Test
    public void aRefreshAfterAnEmptyFilterPagesAgain() {
        // These nine courses plus the two from chooseInterests make the 11 that the loop expects
        // whenever all trades are listed.
        for (int i = 0; i < 9; i++) {
            CourseData.add(backend, "课程" + i, 0, "");
        }
        CourseHomeActivity home = chooseInterests();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The trade tab's content is a TypeCourseFragment, and its view holds both the course list
        // and the profession filter.
        View page = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TypeCourseFragment)
                .findFirst().get().getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // This list object is fetched once and polled in every wait below, so each check reads the
        // count left by the latest filter.
        List<?> courses = ((RecommendCourseAdapter) list.getAdapter()).getData();
        // trade -1 clicks no filter and checks the first all-trades load. The values 2 and 0 are
        // rows of the trade popup.
        for (int trade : new int[]{-1, 2, 0}) {//全部工种两页，木工（无课程），再选全部工种
            if (trade >= 0) {
                click(page.findViewById(R.id.profession_layout));
                // The trade filter opens as a PopupWindow, which is reached through the
                // application's shadow and not through the activity.
                waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
                RecyclerView trades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
                click(row(trades, trade).findViewById(R.id.content_layout));
            }
            // After row 2, the trade with no courses, the list must drop to 0. Before that and
            // after re-picking row 0 it must hold all 11, so paging still works after an empty
            // result.
            waitUntil(() -> row(list, 0) != null && courses.size() == (trade == 2 ? 0 : 11));
        }
    }

    /** E4: search by name. */
    @Test
    public void searchFindsCoursesByName() {
        CourseHomeActivity home = chooseInterests();
        click(home, R.id.search_layout);
        CourseSearchActivity search = next(CourseSearchActivity.class);
        EditText input = search.findViewById(R.id.input_et);
        input.setText("模板");
        // The search is started by the keyboard's search action on the field, and the results must
        // include 模板支设 but not 钢筋绑扎.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(list).contains("模板支设"));
        assertTrue(!texts(list).contains("钢筋绑扎"));
    }
}
