package com.tellavo.gongmeng.recruitmentModule;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.dialog.SelectRequirementDialog;
import com.library.wheel.widget.WheelView;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobDetailsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.MyCollectJobActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.MyPostActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.RecruitCompanyInfoActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.RecruitWorkerIndexActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.SetFilterActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.WorkerJobMarketSearchActivity;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WorkerJobsTest extends RecruitAppTest {

    private String mCompany;
    private String mMe;

    /** A company with a full-time job, and a worker with a resume, who opens the job market. */
    private RecruitWorkerIndexActivity openMarket() {
        mCompany = signIn("13900000001", true, 1, 1).getUserId();
        postJob(mCompany, "施工员A");
        mMe = signIn("13800000001", false, 2, 1).getUserId();
        saveResume(mMe, "张三");
        openRecruitment();
        return next(RecruitWorkerIndexActivity.class);
    }

    /** Waits for the internship tab's first load to end empty (no full-time job shows there), then picks full time. */
    private static void fullTime(android.app.Activity screen) {
        waitUntil(() -> texts(screen).contains("暂无职位") && !texts(screen).contains("施工员A"));
        idle();
        click(screen, R.id.full_time_rb);
    }

    private List<?> candidates(int status) {
        Map<?, ?> data = (Map<?, ?>) call(mCompany, "candidate/myCandidateList", "page", "1", "status", "" + status).get("data");
        return (List<?>) ((Map<?, ?>) data.get("candidates")).get("rows");
    }

    /** W2: the market lists published jobs of the chosen type: the 实习/兼职 tab a part-time job at a day's pay, the full-time tab the other. */
    @Test
    public void marketListsJobsOfTheTab() {
        mCompany = signIn("13900000001", true, 1, 1).getUserId();
        call(mCompany, "position/save", "id", postJob(mCompany, "电工C"), "recruitType", "2", "salaryType", "2", "dailySalary", "3");
        postJob(mCompany, "施工员A");
        saveResume(signIn("13800000001", false, 2, 1).getUserId(), "张三");
        openRecruitment();
        RecruitWorkerIndexActivity market = next(RecruitWorkerIndexActivity.class);
        waitUntil(() -> texts(market).containsAll(java.util.Arrays.asList("电工C", "300元/天")));
        assertFalse(texts(market).contains("施工员A"));
        idle();
        click(market, R.id.full_time_rb);
        waitUntil(() -> texts(market).contains("施工员A") && !texts(market).contains("电工C"));
        assertTrue(texts(market).containsAll(java.util.Arrays.asList("5k-8k", "深圳市·南山区")));
    }

    /** W4: a job's details; collect, copy its address, apply: the company sees a new candidate. */
    @Test
    public void viewCollectCopyAndApply() {
        RecruitWorkerIndexActivity market = openMarket();
        fullTime(market);
        waitUntil(() -> texts(market).contains("施工员A"));
        clickText(market, "施工员A");
        JobDetailsActivity details = next(JobDetailsActivity.class);
        waitUntil(() -> texts(details).contains("施工员A"));
        click(details, R.id.collect_layout);
        waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        click(details, R.id.copy_layout);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().contains("科技园1号"));
        click(details, R.id.post_tv);
        waitUntil(() -> ShadowToast.showedToast("投递成功"));
        assertEquals("已投递简历", ((TextView) details.findViewById(R.id.post_tv)).getText().toString());
        assertEquals(1, candidates(0).size());
    }

    /** W5: from a job, the company's profile and its open jobs. */
    @Test
    public void companyProfileAndJobs() {
        openMarket();
        String second = postJob(mCompany, "安全员B");
        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent().putExtra("jobId", second)).setup().get();
        waitUntil(() -> texts(details).contains("安全员B"));
        click(details, R.id.company_layout);
        RecruitCompanyInfoActivity company = next(RecruitCompanyInfoActivity.class);
        waitUntil(() -> texts(company).contains("施工员A"));
        assertTrue(texts(company).contains("用户0001"));
    }

    /** W6: the start-work date chosen on "my" page is stored and shown. */
    @Test
    public void startWorkDate() {
        RecruitWorkerIndexActivity market = openMarket();
        click(market, R.id.my_view);
        openList(market, R.id.select_date_layout);
        pick(1);
        waitUntil(() -> "一周内".equals(((TextView) market.findViewById(R.id.date_tv)).getText().toString()));
        assertEquals("2", ((Map<?, ?>) call(mMe, "candidate/index").get("data")).get("startWorkingTimeType"));
    }

    /** W7: an application the company moved to "待沟通" shows among my applications to contact. */
    @Test
    public void trackApplications() {
        RecruitWorkerIndexActivity market = openMarket();
        String job = postJob(mCompany, "安全员B");
        call(mMe, "position/apply", "positionId", job);
        call(mCompany, "candidate/operationResume", "candidateId", (String) ((Map<?, ?>) candidates(0).get(0)).get("candidateId"), "status", "1");
        click(market, R.id.my_view);
        waitUntil(() -> ((TextView) market.findViewById(R.id.contact_tv)).getText().toString().contains("1"));
        click(market, R.id.contact_layout);
        MyPostActivity posts = next(MyPostActivity.class);
        waitUntil(() -> texts(posts).contains("安全员B"));
        assertTrue(texts(posts).contains("待沟通"));
    }

    /** W8: collected jobs, ticked all and applied at once. */
    @Test
    public void collectedJobsBatchApply() {
        RecruitWorkerIndexActivity market = openMarket();
        call(mMe, "position/collect", "positionId", postJob(mCompany, "安全员B"), "state", "1");
        click(market, R.id.my_view);
        click(market, R.id.collect_layout);
        MyCollectJobActivity collect = next(MyCollectJobActivity.class);
        waitUntil(() -> texts(collect).contains("安全员B"));
        click(collect, R.id.check_all_layout);
        click(collect, R.id.post_tv);
        waitUntil(() -> ShadowToast.showedToast("投递成功"));
        assertEquals(1, candidates(0).size());
        assertFalse(texts(collect).contains("施工员A"));
    }

    /** W3: a keyword search from the market lists the matching jobs of the tab and keeps the keyword in the history. */
    @Test
    public void searchJobs() {
        RecruitWorkerIndexActivity market = openMarket();
        postJob(mCompany, "安全员B");
        click(market, R.id.search_iv);
        WorkerJobMarketSearchActivity search = next(WorkerJobMarketSearchActivity.class);
        type(search, R.id.search_et, "施工");
        ((TextView) search.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        fullTime(search);
        waitUntil(() -> texts(search).contains("施工员A"));
        assertFalse(texts(search).contains("安全员B"));
        assertTrue(SharedPreferencesManager.getInstance().read("workerSearchHistory").contains("施工"));
    }

    /** The market's filter: a monthly pay range that was picked is cleared again by its reset. */
    @Test
    public void resetClearsThePayRange() {
        RecruitWorkerIndexActivity market = openMarket();
        click(market, R.id.filtrate_layout);
        SetFilterActivity filter = next(SetFilterActivity.class);
        click(filter, R.id.emolument_layout);
        SelectRequirementDialog dialog = showing(SelectRequirementDialog.class);
        ((WheelView) dialog.findViewById(R.id.month_end_wheel)).setCurrentItem(2);
        click(dialog.findViewById(R.id.submit_tv));
        click(filter, R.id.reset_tv);
        assertEquals("", dialog.getEmolument());
    }
}
