/*
 * Drives the company side of recruitment through Robolectric screens and checks the results
 * through the recruitment endpoints. Each test first calls openIndex, which signs in a worker,
 * saves a resume, signs in a company, fills in its profile and posts one job, and then opens the
 * recruitment index. The ids it sets are read later by the candidate and jobs helpers. UI steps go
 * through the inherited click, wait and dialog helpers, and checks read data back from the
 * endpoints or from the screens' texts.
 */
package com.tellavo.gongmeng.recruitmentModule;

import android.app.Activity;
import android.content.Intent;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.RecruitControl;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CandidateResumeDetailsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CompanyJobMarketSearchActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.RecruitCompanyIndexActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.ResumeDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyRecruitTest extends RecruitAppTest {

    /**
     * openIndex sets these ids, and the helpers below read them, so every test must call openIndex
     * first.
     */
    private String mCompany;
    private String mWorker;
    private String mJob;

    /** A worker with a resume, a company with a profile and a job; the boss opens recruitment. */
    private RecruitCompanyIndexActivity openIndex(boolean applied) {
        mWorker = signIn("13800000001", false, 2, 1).getUserId();
        saveResume(mWorker, "张三");
        mCompany = signIn("13900000001", true, 1, 1).getUserId();
        call(mCompany, "company/update", "companySizeType", "2", "companyNatureType", "1", "companyIndustry", "建筑");
        mJob = postJob(mCompany, "施工员A");
        // The worker applies to the job only when applied is true. That makes the worker a
        // status-0 candidate, which candidateToContact and buyCandidatePhone read.
        if (applied) {
            call(mWorker, "position/apply", "positionId", mJob);
        }
        openRecruitment();
        return next(RecruitCompanyIndexActivity.class);
    }

    /**
     * Returns the first row of the company's first candidate page for this status, or null when
     * the page is empty. The rows are nested under data, then candidates.
     */
    private Map<?, ?> candidate(int status) {
        Map<?, ?> data = (Map<?, ?>) call(mCompany, "candidate/myCandidateList", "page", "1", "status", "" + status).get("data");
        List<?> rows = (List<?>) ((Map<?, ?>) data.get("candidates")).get("rows");
        return rows.isEmpty() ? null : (Map<?, ?>) rows.get(0);
    }

    /**
     * Returns the first published job with this status, or null when there is none. Unlike in
     * candidate, data is the list itself.
     */
    private Map<?, ?> jobs(int status) {
        List<?> jobs = (List<?>) call(mCompany, "position/listUserPublishedPositions", "status", "" + status).get("data");
        return jobs.isEmpty() ? null : (Map<?, ?>) jobs.get(0);
    }

    /** A new applicant shows among new resumes; the boss moves it to "待沟通". */
    @Test
    public void candidateToContact() {
        RecruitCompanyIndexActivity index = openIndex(true);
        // The index loads its lists asynchronously, so the test polls for the applicant's name
        // before tapping it.
        waitUntil(() -> texts(index).contains("张三"));
        clickText(index, "张三");
        CandidateResumeDetailsActivity details = next(CandidateResumeDetailsActivity.class);
        waitUntil(() -> texts(details).contains("张三"));
        click(details, R.id.screening_tv);
        // After screening, the test polls the endpoint until the row appears under status 1.
        // Status 0 must then be empty, so the candidate moved rather than being copied.
        waitUntil(() -> candidate(1) != null);
        assertEquals(null, candidate(0));
    }

    /** The phone costs a payment that answers unpaid; once a test marks it paid the number shows to call. */
    @Test
    public void buyCandidatePhone() {
        openIndex(true);
        String candidateId = (String) candidate(0).get("candidateId");
        // The candidate is set to status 1 through the endpoint, which skips the screening UI. The
        // details screen is then built directly from the candidate id.
        call(mCompany, "candidate/operationResume", "candidateId", candidateId, "status", "1");
        CandidateResumeDetailsActivity details = org.robolectric.Robolectric.buildActivity(CandidateResumeDetailsActivity.class,
                new Intent().putExtra("candidateId", candidateId)).setup().get();
        waitUntil(() -> texts(details).contains("获取联系方式"));
        click(details, R.id.get_phone_tv);
        waitUntil(() -> dialogShowing() && texts(dialog()).contains("获取号码需付费10元"));
        // The buy button starts the payment screen. started() takes its intent without running
        // that screen.
        clickText(dialog(), "去购买");
        Intent pay = started();
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // Before the payment is marked paid, the phone endpoint answers with resultCode 14010.
        assertEquals(14010, call(mCompany, "candidate/getPhoneInfo", "candidateUserId", mWorker).get("resultCode"));

        // The payment id comes from the payInfo extra that the details screen put in the payment
        // intent. The test marks it paid, then returns RESULT_OK to the details screen, so the
        // second tap shows the worker's number.
        TestControl.markPaid(backend, ((com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean) pay.getSerializableExtra("payInfo")).getPaymentId());
        shadowOf(details).receiveResult(pay, Activity.RESULT_OK, new Intent());
        click(details, R.id.get_phone_tv);
        waitUntil(() -> dialogShowing() && texts(dialog()).contains("拨打：" + RecruitControl.phone(backend, mWorker)));
    }

    /** My jobs in recruitment: tick all and refresh them. */
    @Test
    public void manageMyJobs() {
        RecruitCompanyIndexActivity index = openIndex(false);
        click(index, R.id.jobs_view);
        waitUntil(() -> texts(index).contains("施工员A"));
        // The check-all row selects the listed jobs before refreshing, and the refresh asks for
        // confirmation in a dialog.
        click(index, R.id.check_all_layout);
        click(index, R.id.refresh_layout);
        click(dialog(), R.id.okBtn);
        // Success is read from the endpoint. The job must still be published, because jobs(1)
        // returns null otherwise.
        waitUntil(() -> (boolean) jobs(1).get("dailyRefreshStatus"));
    }

    /** The talent pool lists a resume; the boss downloads it against a job, and it joins the candidates. */
    @Test
    public void talentPoolDownload() {
        RecruitCompanyIndexActivity index = openIndex(false);
        click(index, R.id.looking_view);
        waitUntil(() -> texts(index).contains("张三"));
        clickText(index, "张三");
        ResumeDetailsActivity resume = next(ResumeDetailsActivity.class);
        waitUntil(() -> texts(resume).contains("张三"));
        // The download list may still be loading, so openList retaps until the dialog's list
        // exists. pick(0) chooses the first job, which is the only one posted.
        openList(resume, R.id.download_tv);
        pick(0);
        click(dialog(), R.id.submit_tv);
        waitUntil(() -> candidate(0) != null);
        // The downloaded resume joins the status-0 candidates, and its source field must be 1.
        assertEquals(1, candidate(0).get("source"));
    }

    /** The talent pool search by keyword lists the matching resume only. */
    @Test
    public void searchTalentPool() {
        RecruitCompanyIndexActivity index = openIndex(false);
        // A second worker and resume are created on the backend after the index has opened. The
        // first element of the returned array is used as that worker's id.
        saveResume(TestControl.newUser(backend, "13800000002", false, 2, 1)[0], "李四");
        click(index, R.id.looking_view);
        click(index, R.id.search_iv);
        CompanyJobMarketSearchActivity search = next(CompanyJobMarketSearchActivity.class);
        type(search, R.id.search_et, "张三");
        ((android.widget.TextView) search.findViewById(R.id.search_et)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(search).contains("张三"));
        // The second resume must be absent from the results, which shows the keyword filters the
        // pool.
        assertTrue(!texts(search).contains("李四"));
    }
}
