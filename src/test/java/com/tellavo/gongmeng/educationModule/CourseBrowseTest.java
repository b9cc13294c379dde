package com.tellavo.gongmeng.educationModule;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

import static com.tellavo.gongmeng.educationModule.Screens.row;
import static com.tellavo.gongmeng.educationModule.Screens.shown;
import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CourseBrowseTest extends AppTest {

    /** E2: a first visit picks trades; the course home opens with them and shows its guide. */
    CourseHomeActivity chooseInterests() {
        CourseData.add(backend, "钢筋绑扎", 0, "免费课程");
        CourseData.add(backend, "模板支设", 30, "");
        signIn("13800000001", false, 1, 1);
        click(tab(R.id.education_view).findViewById(R.id.course_iv));
        SelectCourseTypeActivity select = next(SelectCourseTypeActivity.class);
        assertFalse(select.findViewById(R.id.submit_btn).isEnabled());
        click(row(select.findViewById(R.id.recycler_view), 0).findViewById(R.id.item_layout));
        click(select, R.id.submit_btn);
        return next(CourseHomeActivity.class);
    }

    @Test
    public void firstVisitChoosesInterestsAndShowsTheGuide() {
        CourseHomeActivity home = chooseInterests();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertTrue(tabs.getTabAt(1).getText().toString().equals("土建工程"));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** E3: a trade's tab lists its courses; the free module lists the free ones. */
    @Test
    public void aTradeTabAndTheFreeModuleListCourses() {
        CourseHomeActivity home = chooseInterests();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitUntil(() -> shown(home).contains("模板支设") && shown(home).contains("钢筋绑扎"));
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(0).select();
        click(home, R.id.free_layout);
        CourseModuleActivity free = next(CourseModuleActivity.class);
        // rows as loaded (a layout pass would ask for page 2, whose empty answer empties the list: see the report)
        RecyclerView list = free.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("[钢筋绑扎]", ((RecommendCourseAdapter) list.getAdapter()).getData().stream()
                .map(CourseItemBean::getCourseName).collect(Collectors.toList()).toString());
    }

    /** E4: search by name. */
    @Test
    public void searchFindsCoursesByName() {
        CourseHomeActivity home = chooseInterests();
        click(home, R.id.search_layout);
        CourseSearchActivity search = next(CourseSearchActivity.class);
        EditText input = search.findViewById(R.id.input_et);
        input.setText("模板");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(list).contains("模板支设"));
        assertTrue(!texts(list).contains("钢筋绑扎"));
    }
}
