/*
 * Robolectric tests of the screens a worker reaches from the Courses tab about their own learning:
 * my courses, study history, favourites, reviews and course orders. courses is the shared start.
 * It stores a free course, signs in, and makes the join plus an optional favourite or review
 * through direct CourseData.as calls as that user, so the screens under test only read them. It
 * then opens the tab and waits for the course. mUserId and mCourseId keep the ids for later direct
 * calls, and mOrderList keeps the order screen's list for the cancel test.
 */
package com.tellavo.gongmeng.educationModule;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.educationModule.view.activity.CourseCollectActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseOrderActivity;
import com.tellavo.gongmeng.educationModule.view.activity.MyCourseEvaluationActivity;
import com.tellavo.gongmeng.educationModule.view.activity.MyCourseHistoryActivity;
import com.tellavo.gongmeng.educationModule.view.activity.MyCourseListActivity;
import com.tellavo.gongmeng.educationModule.view.adapter.CourseOrderListAdapter;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.tellavo.gongmeng.educationModule.Screens.row;
import static com.tellavo.gongmeng.educationModule.Screens.shown;
import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCoursesTest extends AppTest {

    String mUserId, mCourseId;
    RecyclerView mOrderList;

    /** A worker who has joined a free course (on another device), on the Courses tab. */
    MainActivity courses(String... path) {
        mCourseId = CourseData.add(backend, "钢筋绑扎", 0, "");
        mUserId = signIn("13800000001", false, 2, 1).getUserId();
        // The join goes straight to course_study_add as this user, with no screen involved.
        CourseData.as(backend, mUserId, "course/course_study_add", "courseId", mCourseId);
        if (path.length > 0) {
            // The optional path is one more endpoint, course_collect or course_comment in the
            // tests below. It is called with the course and the review fields score 2 and content
            // 一般, and the reviews test looks for that content.
            CourseData.as(backend, mUserId, path[0], "courseId", mCourseId, "score", "2", "content", "一般");
        }
        MainActivity main = tab(R.id.education_view);
        waitUntil(() -> shown(main).contains("钢筋绑扎"));
        return main;
    }

    /** The list of a screen, once its first rows came. */
    static RecyclerView loaded(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The wait is for more than one item because row 0 of these lists is not the course. In
        // the history it is the day heading, and in my courses the course is read at row 1.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    /** E12: a joined course is in my courses. */
    @Test
    public void joinedCourseIsInMyCourses() {
        click(courses(), R.id.my_course_layout);
        assertTrue(texts(row(loaded(next(MyCourseListActivity.class)), 1)).contains("钢筋绑扎"));
    }

    /** E13: the study history lists today's course; deleting it leaves the history empty, its day heading gone too. */
    @Test
    public void studyHistoryDeletes() {
        click(courses(), R.id.history_layout);
        RecyclerView list = loaded(next(MyCourseHistoryActivity.class));
        // Row 0 is the 今天 heading for today's study, and row 1 is the course under it, whose
        // delete_tv is tapped.
        assertTrue(texts(row(list, 0)).contains("今天"));
        click(row(list, 1).findViewById(R.id.delete_tv));
        // The count comes from the SwipeRecyclerView's original adapter, not from the wrapper that
        // getAdapter returns. It must fall below the two items of heading and course.
        waitUntil(() -> ((SwipeRecyclerView) list).getOriginAdapter().getItemCount() < 2);
        Map<?, ?> rows = (Map<?, ?>) ((Map<?, ?>) CourseData.as(backend, mUserId, "course/course_latest_list", "page", "1").get("data")).get("rows");
        assertTrue(rows.isEmpty());
    }

    /** E14: a favourite is listed. */
    @Test
    public void favouritesAreListed() {
        MainActivity main = courses("course/course_collect");
        click(main, R.id.course_collect_iv);
        Activity list = next(CourseCollectActivity.class);
        // Unlike loaded, any item is enough here, because the test reads the course from row 0.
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

    /** E16: the unpaid course order as listed, with a row button tapped (see the report on laid-out lists). */
    CourseOrderListAdapter tapOrder(int buttonId) {
        // A second course priced 30 is the one ordered. Its id goes to createCourseOrder, so the
        // order stays 待支付.
        String paid = CourseData.add(backend, "模板支设", 30, "");
        MainActivity main = courses();
        CourseData.as(backend, mUserId, "course/createCourseOrder", "courseId", paid);
        click(main, R.id.course_order_iv);
        CourseOrderActivity orders = next(CourseOrderActivity.class);
        mOrderList = orders.findViewById(R.id.recycler_view);
        CourseOrderListAdapter adapter = (CourseOrderListAdapter) mOrderList.getAdapter();
        // The adapter's data is read instead of laid-out rows, and it must hold exactly this one
        // order.
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("待支付", adapter.getItem(0).getStateStr());
        // A bare View carrying the button's id stands in for the tapped child. The adapter's
        // item-child listener is called with it at position 0, and the id decides whether it pays
        // or cancels.
        View button = new View(orders);
        button.setId(buttonId);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, 0);
        return adapter;
    }

    /** E16: an unpaid course order is listed; paying opens the payment. */
    @Test
    public void unpaidCourseOrderIsListedAndOpensPayment() {
        tapOrder(R.id.payment_tv);
        waitUntil(() -> {
            // Started activities are taken one per poll until the payment screen is among them,
            // since other activities may have been started first.
            Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return pay != null && OrderPaymentActivity.class.getName().equals(pay.getComponent().getClassName());
        });
    }

    /** E16: cancelling an unpaid order, once confirmed, turns it 已取消: its row offers no more 取消 or 支付. */
    @Test
    public void unpaidCourseOrderCancels() {
        CourseOrderListAdapter adapter = tapOrder(R.id.cancel_tv);
        // Before confirming, the unpaid row offers both 取消 and 支付.
        assertTrue(texts(row(mOrderList, 0)).containsAll(Arrays.asList("取消", "支付")));
        // dialogShowing finds the confirmation by its text, and okBtn confirms the cancel.
        click(dialogShowing("确认取消订单吗？").findViewById(R.id.okBtn));
        waitUntil(() -> adapter.getItem(0) != null && "已取消".equals(adapter.getItem(0).getStateStr()));
        List<String> shown = texts(row(mOrderList, 0));
        assertTrue(shown.contains("已取消"));
        // contains compares whole strings. So 已取消 does not count as 取消, and the check passes only
        // if the cancel and pay buttons themselves are gone.
        assertFalse(shown.contains("取消") || shown.contains("支付"));
    }
}
