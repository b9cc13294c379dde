package com.tellavo.gongmeng.educationModule;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.educationModule.view.activity.CourseCollectActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseOrderActivity;
import com.tellavo.gongmeng.educationModule.view.activity.MyCourseEvaluationActivity;
import com.tellavo.gongmeng.educationModule.view.adapter.CourseOrderListAdapter;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.tellavo.gongmeng.educationModule.Screens.row;
import static com.tellavo.gongmeng.educationModule.Screens.shown;
import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCoursesTest extends AppTest {

    String mUserId, mCourseId;

    /** A worker who has joined a free course (on another device), on the Courses tab. */
    MainActivity courses(String... path) {
        mCourseId = CourseData.add(backend, "钢筋绑扎", 0, "");
        mUserId = signIn("13800000001", false, 2, 1).getUserId();
        CourseData.as(backend, mUserId, "course/course_study_add", "courseId", mCourseId);
        if (path.length > 0) {
            CourseData.as(backend, mUserId, path[0], "courseId", mCourseId, "score", "2", "content", "一般");
        }
        MainActivity main = tab(R.id.education_view);
        waitUntil(() -> shown(main).contains("钢筋绑扎"));
        return main;
    }

    /** E14: a favourite is listed. */
    @Test
    public void favouritesAreListed() {
        MainActivity main = courses("course/course_collect");
        click(main, R.id.course_collect_iv);
        Activity list = next(CourseCollectActivity.class);
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        assertTrue(texts(row(list.findViewById(R.id.recycler_view), 0)).contains("钢筋绑扎"));
    }

    /** E15: my reviews. */
    @Test
    public void myReviewsAreListed() {
        MainActivity main = courses("course/course_comment");
        click(main, R.id.course_evaluation_iv);
        Activity list = next(MyCourseEvaluationActivity.class);
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        assertTrue(texts(row(list.findViewById(R.id.recycler_view), 0)).contains("一般"));
    }

    /** E16: an unpaid course order is listed; paying opens the payment. */
    @Test
    public void unpaidCourseOrderIsListedAndOpensPayment() {
        String paid = CourseData.add(backend, "模板支设", 30, "");
        MainActivity main = courses();
        CourseData.as(backend, mUserId, "course/createCourseOrder", "courseId", paid);
        click(main, R.id.course_order_iv);
        CourseOrderActivity orders = next(CourseOrderActivity.class);
        // the rows as loaded, clicks handed to the adapter's listener (see the report on laid-out lists)
        CourseOrderListAdapter adapter = (CourseOrderListAdapter) ((RecyclerView) orders.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("待支付", adapter.getItem(0).getStateStr());
        View button = new View(orders);
        button.setId(R.id.payment_tv);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, 0);
        waitUntil(() -> {
            Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return pay != null && OrderPaymentActivity.class.getName().equals(pay.getComponent().getClassName());
        });
    }
}
