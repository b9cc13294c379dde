package com.tellavo.gongmeng.educationModule;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.VideoView;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.educationModule.view.activity.BuyCourseActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseDetailActivity;
import com.tellavo.gongmeng.educationModule.view.activity.EvaluationCourseActivity;
import com.tellavo.gongmeng.educationModule.view.activity.MyCourseHistoryActivity;
import com.tellavo.gongmeng.educationModule.view.fragment.ChapterListFragment;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tellavo.gongmeng.educationModule.Screens.row;
import static com.tellavo.gongmeng.educationModule.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseDetailTest extends AppTest {

    String mCourseId;

    /** Signs in, opens the Courses tab and the first recommended course. */
    CourseDetailActivity openCourse(double price) {
        // CourseData.add returns the new course's id. The video-address and share-link checks
        // compare against it.
        mCourseId = CourseData.add(backend, "钢筋绑扎", price, "");
        signIn("13800000001", false, 2, 1);
        click(row(tab(R.id.education_view).findViewById(R.id.recommend_recycler_view), 0));
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        // The chapter count appears only once the detail answer has arrived, so waiting for it
        // gates every later click.
        waitUntil(() -> texts(detail).contains("共2个章节"));
        return detail;
    }

    CourseDetailActivity joined() {
        CourseDetailActivity detail = openCourse(0);
        // The course is free at price 0, so pressing status_tv joins at once. A priced course
        // opens BuyCourseActivity instead, as the buying test shows.
        click(detail, R.id.status_tv);
        waitUntil(() -> texts(detail).contains("已加入我的课程"));
        return detail;
    }

    /** Plays the course's first chapter a moment (past the data-network prompt). */
    static void play(CourseDetailActivity detail) throws InterruptedException {
        click(detail, R.id.center_play_iv);
        click(detail, R.id.continue_play_tv);
        // The short sleep lets real time pass while the video plays, before the caller leaves or
        // switches chapters.
        Thread.sleep(20);
    }

    /** E5: the video plays the chapter's address from the stand-in; leaving sends the study record (history shows it). */
    @Test
    public void playingSendsTheStudyRecord() throws Exception {
        CourseDetailActivity detail = joined();
        VideoView video = detail.findViewById(R.id.video_view);
        assertEquals(backend.urlPrefix + "video/" + mCourseId + "-1.mp4", shadowOf(video).getVideoURIString());
        play(detail);
        // Leaving with back sends the study record. Idling the main looper runs the work the back
        // press posted before the history is read.
        detail.onBackPressed();
        shadowOf(detail.getMainLooper()).idle();
        Activity main = Robolectric.buildActivity(com.tellavo.gongmeng.educationModule.view.activity.MyCourseHistoryActivity.class).setup().get();
        waitUntil(() -> texts(main).toString().contains("钢筋绑扎第1节"));
    }

    /** E5: choosing another chapter sends the study record of the chapter that was playing. */
    @Test
    public void choosingAChapterRecordsThePlayingOne() throws Exception {
        CourseDetailActivity detail = joined();
        play(detail);
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        click(row(detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChapterListFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_view), 1));
        Activity history = Robolectric.buildActivity(MyCourseHistoryActivity.class).setup().get();
        // The test first waits for any 钢筋绑扎第 entry and then requires 第1节. This shows that the
        // record sent is for the chapter that was playing, not the one just chosen.
        waitUntil(() -> texts(history).toString().contains("钢筋绑扎第"));
        assertTrue(texts(history).contains("钢筋绑扎第1节"));
    }

    /** E7: a paid course: order, review of the price, payment stays unpaid until paid; then the course is mine. */
    @Test
    public void buyingACourseOpensPaymentAndAPaidOrderJoinsIt() {
        CourseData.setPoint(backend, signIn("13800000002", false, 2, 1).getUserId(), 0);
        CourseDetailActivity detail = openCourse(99);
        click(detail, R.id.status_tv);
        BuyCourseActivity buy = next(BuyCourseActivity.class);
        waitUntil(() -> texts(buy).contains("¥99.00"));
        // This click form returns the intent that started OrderPaymentActivity. Its payInfo extra
        // is the payment the new order created.
        Intent pay = click(buy.findViewById(R.id.payment_tv), OrderPaymentActivity.class);
        PaymentInfoBean info = (PaymentInfoBean) pay.getSerializableExtra("payInfo");
        // The total must equal the course price of 99 exactly, with a delta of 0.
        assertEquals(99, info.getTotalPrice(), 0);

        TestControl.markPaid(backend, info.getPaymentId());
        detail.finish();
        CourseDetailActivity again = Robolectric.buildActivity(CourseDetailActivity.class, detail.getIntent()).setup().get();
        waitUntil(() -> texts(again).contains("已加入我的课程"));
    }

    /** E8: favourite and un-favourite. */
    @Test
    public void favouriteIsToggled() {
        CourseDetailActivity detail = openCourse(0);
        // The same collect_layout toggles the favourite: the first tap adds it and the second
        // removes it, and each tap is confirmed by its own toast.
        click(detail, R.id.collect_layout);
        waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        click(detail, R.id.collect_layout);
        waitUntil(() -> ShadowToast.showedToast("取消收藏成功"));
    }

    /** E9: share: the link is copied; WeChat absent is said. */
    @Test
    public void shareCopiesTheLinkOrSaysWechatIsMissing() {
        CourseDetailActivity detail = openCourse(0);
        click(detail, R.id.share_iv);
        // The share dialog's url_iv copies the course link, so the clipboard must then hold
        // courseId= followed by this course's id.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.url_iv));
        waitUntil(() -> ShadowToast.showedToast("复制成功"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().contains("courseId=" + mCourseId));
        click(detail, R.id.share_iv);
        // Choosing WeChat opens a newer dialog, read as the latest one, whose text says WeChat is
        // not installed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wechat_iv));
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本机没有安装微信哦！"));
    }

    /** E11, E10: a studied course is reviewed; the reviews tab counts it and filters by grade. */
    @Test
    public void aStudiedCourseIsReviewedAndTheReviewListed() throws Exception {
        CourseDetailActivity detail = joined();
        play(detail);
        click(detail, R.id.add_evaluation_iv);
        EvaluationCourseActivity review = next(EvaluationCourseActivity.class);
        ((RatingBar) review.findViewById(R.id.rating_bar)).setRating(3);
        ((EditText) review.findViewById(R.id.evaluation_tv)).setText("讲得清楚");
        click(review, R.id.submit_btn);
        // The review screen finishes itself after the submit answer comes back.
        waitUntil(review::isFinishing);
        // Robolectric does not deliver results between activities by itself. So the detail screen
        // is handed RESULT_OK for the activity it started for a result, and it reloads its
        // reviews.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitUntil(() -> texts(detail).contains("讲得清楚") && texts(detail).contains("好评 1"));
        click(detail, R.id.medium_rb);
        waitUntil(() -> !texts(detail).contains("讲得清楚"));
    }
}
