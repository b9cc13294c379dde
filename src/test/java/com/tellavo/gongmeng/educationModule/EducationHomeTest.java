package com.tellavo.gongmeng.educationModule;

import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.educationModule.view.activity.CourseDetailActivity;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.tellavo.gongmeng.educationModule.Screens.row;
import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertTrue;

public class EducationHomeTest extends AppTest {

    /** E1, E6: the Courses tab recommends the stored courses; a free one joined shows in my courses. */
    @Test
    public void homeListsCoursesAndAFreeCourseIsJoined() {
        CourseData.add(backend, "钢筋绑扎", 0, "免费课程");
        signIn("13800000001", false, 2, 1);
        MainActivity main = tab(R.id.education_view);
        RecyclerView recommend = main.findViewById(R.id.recommend_recycler_view);
        click(row(recommend, 0));

        CourseDetailActivity detail = next(CourseDetailActivity.class);
        // The label arrives with the detail answer, so the join button is clicked only once the
        // label shows.
        waitUntil(() -> texts(detail).contains("加入我的课程"));
        click(detail, R.id.status_tv);
        waitUntil(() -> ShadowToast.showedToast("加入学习成功，可以开始学习课程了"));
        assertTrue(texts(detail).contains("已加入我的课程"));
    }
}
