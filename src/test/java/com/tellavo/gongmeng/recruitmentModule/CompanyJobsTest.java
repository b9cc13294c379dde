/*
 * Runs the company side of recruitment against the test backend. A company signs in, gets a
 * recruit profile through company/update, and then posts, drafts, edits, moves online or offline,
 * and deletes jobs through the recruiter screens. Screens started by a tap are built by hand from
 * the captured Intent. That Intent is kept in mOpened, so results from child screens can be fed
 * back with receiveResult. Outcomes are checked with position/listUserPublishedPositions, whose
 * status the tests use as 0 for drafts, 1 for online jobs and 2 for offline jobs.
 */
package com.tellavo.gongmeng.recruitmentModule;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.RecruitControl;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.view.activity.AddJobAddressActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CompleteCompanyInfoActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.EditJobAddressActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.EditJobsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobAddressListActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobDetailsCompanyActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.PostJobsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.RecruitCompanyIndexActivity;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.OffLineListFragment;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.UnderwayListFragment;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.UnpublishedListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyJobsTest extends RecruitAppTest {

    /**
     * Set by company() and checked by openIndex(), so a test that already called company() is not
     * signed in again.
     */
    private String mCompany;
    /**
     * The Intent of the screen open() last built; receiveResult is given it as the request the
     * parent made.
     */
    private Intent mOpened;

    /** A company with a recruit profile opens recruitment. */
    private RecruitCompanyIndexActivity openIndex() {
        if (mCompany == null) {
            company();
        }
        openRecruitment();
        // A company with a profile lands on the recruiter home here; companyProfile shows that one
        // without a profile gets CompleteCompanyInfoActivity first.
        return next(RecruitCompanyIndexActivity.class);
    }

    private void company() {
        mCompany = signIn("13900000001", true, 1, 1).getUserId();
        // These size, nature and industry fields give the company the recruit profile that lets
        // openRecruitment reach the recruiter home.
        call(mCompany, "company/update", "companySizeType", "2", "companyNatureType", "1", "companyIndustry", "建筑");
    }

    private List<?> jobs(int status) {
        // The status is sent as a string, and the job list comes back under data.
        return (List<?>) call(mCompany, "position/listUserPublishedPositions", "status", "" + status).get("data");
    }

    /** Opens a screen that a tap starts, shown. */
    private <T extends Activity> T open(Class<T> screen, Runnable tap) {
        tap.run();
        // started(screen) captures the Intent the tap fired. Building the activity from it gives
        // the screen the same extras it gets in the app.
        return Robolectric.buildActivity(screen, mOpened = started(screen)).setup().get();
    }

    /** Taps a child view of a list row. */
    private static void tapRow(View list, int position, int id) {
        ((RecyclerView) list).measure(0, 0);
        // The list is measured and laid out at a fixed size so the RecyclerView binds its holders;
        // without layout, findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 4000);
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Lets the work the click posted run before the caller goes on.
        idle();
    }

    /** The view of a job list page of the "jobs" tab. */
    private static View page(RecruitCompanyIndexActivity index, Class<? extends Fragment> type) {
        for (Fragment tab : index.getSupportFragmentManager().getFragments()) {
            // Only added tab fragments are searched, because getChildFragmentManager throws on a
            // fragment that is not attached.
            for (Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                if (type.isInstance(page)) {
                    return page.getView();
                }
            }
        }
        // Reaching this means the jobs tab has not created a page of that type yet.
        throw new AssertionError("no page " + type);
    }

    private static void fillRequirements(Activity screen) {
        // The requirement dialog opens, one entry is tapped each for years, education and pay, and
        // submit closes it. postJobWithNewAddress expects the salary 3k-5k from these choices.
        click(screen, R.id.years_layout);
        click(dialog(), R.id.years_layout);
        click(dialog(), R.id.education_layout);
        click(dialog(), R.id.emolument_layout);
        click(dialog(), R.id.submit_tv);
    }

    /** A job filled in and posted with a first job address added on the way shows among jobs in recruitment. */
    @Test
    public void postJobWithNewAddress() {
        RecruitCompanyIndexActivity index = openIndex();
        PostJobsActivity post = open(PostJobsActivity.class, () -> click(index, R.id.post_layout));
        click(post, R.id.select_recruit_type_layout);
        // Chooses the first recruit type in the dialog that just opened.
        pick(0);
        type(post, R.id.jobs_name_et, "施工员A");
        // answer() taps the row and returns this Intent as the result of the screen it started, so
        // the job-name picker itself is never driven.
        answer(post, R.id.select_job_name_layout, new Intent().putExtra("selectProfession",
                new JobTypeListBean.DataBean("1", "建筑工程", "11", "施工员")));
        // The post screen creates its requirement dialog after loading; filling requirements
        // before mSelectRequirementDialog is set would find no dialog.
        waitUntil(() -> loaded(post, "mSelectRequirementDialog"));
        fillRequirements(post);
        answer(post, R.id.description_layout, new Intent().putExtra("description", "负责现场施工"));

        AddJobAddressActivity add = open(AddJobAddressActivity.class, () -> click(post, R.id.select_address_layout));
        click(add, R.id.select_city_layout);
        // Three taps on row 0 of the same dialog list pick province, city and district in turn.
        for (int i = 0; i < 3; i++) {
            tapRow(dialog().findViewById(R.id.recycler_view), 0, R.id.item_layout);
        }
        type(add, R.id.address_et, "科技园1号楼");
        click(add, R.id.submit_btn);
        waitUntil(add::isFinishing);
        // The address screen's result is handed back to the post screen by hand, with the Intent
        // the post screen opened it with.
        shadowOf(post).receiveResult(mOpened, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        click(post, R.id.submit_tv);
        tipped("发布成功");

        click(index, R.id.jobs_view);
        waitUntil(() -> texts(index).contains("施工员A"));
        Map<?, ?> job = (Map<?, ?>) jobs(1).get(0);
        // The posted job's salary comes from the requirement choices made in fillRequirements.
        assertEquals("3k-5k", job.get("salary"));
    }

    /** A draft saved with only its name is completed and published from the unpublished list. */
    @Test
    public void draftThenPublish() {
        company();
        // The address is made on the backend first, so the address list reached from the edit
        // screen already holds it.
        RecruitControl.addJobAddress(backend, mCompany, "广东省", "深圳市", "南山区", "科技园1号");
        RecruitCompanyIndexActivity index = openIndex();
        PostJobsActivity post = open(PostJobsActivity.class, () -> click(index, R.id.post_layout));
        type(post, R.id.jobs_name_et, "安全员B");
        click(post, R.id.save_tv);
        tipped("保存成功");
        // A draft saved with only a name counts under status 0.
        assertEquals(1, jobs(0).size());

        click(index, R.id.jobs_view);
        View drafts = page(index, UnpublishedListFragment.class);
        waitUntil(() -> texts(drafts).contains("安全员B"));
        // Tapping a draft row opens the edit screen rather than a details screen.
        EditJobsActivity edit = open(EditJobsActivity.class, () -> tapRow(drafts.findViewById(R.id.recycler_view), 0, R.id.content_layout));
        waitUntil(() -> loaded(edit, "mSelectRequirementDialog"));
        click(edit, R.id.select_recruit_type_layout);
        pick(1);
        answer(edit, R.id.select_job_name_layout, new Intent().putExtra("selectProfession",
                new JobTypeListBean.DataBean("1", "建筑工程", "12", "安全员")));
        fillRequirements(edit);
        answer(edit, R.id.description_layout, new Intent().putExtra("description", "巡查现场"));
        JobAddressListActivity addresses = open(JobAddressListActivity.class, () -> click(edit, R.id.select_address_layout));
        waitUntil(() -> texts(addresses).contains("科技园1号"));
        clickText(addresses, "科技园1号");
        shadowOf(edit).receiveResult(mOpened, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        click(edit, R.id.submit_tv);
        tipped("发布成功");
        // Publishing moves the draft out of status 0, and its detail then carries the address
        // picked from the list.
        assertEquals(0, jobs(0).size());
        assertEquals("科技园1号", ((Map<?, ?>) call(mCompany, "position/detail", "positionId",
                (String) ((Map<?, ?>) jobs(1).get(0)).get("positionId")).get("data")).get("detailAddress"));
    }

    /** A job address edited, then deleted, from the address list of the post screen. */
    @Test
    public void editAndDeleteJobAddress() {
        company();
        RecruitControl.addJobAddress(backend, mCompany, "广东省", "深圳市", "南山区", "科技园1号");
        RecruitCompanyIndexActivity index = openIndex();
        PostJobsActivity post = open(PostJobsActivity.class, () -> click(index, R.id.post_layout));
        JobAddressListActivity list = open(JobAddressListActivity.class, () -> click(post, R.id.select_address_layout));
        waitUntil(() -> texts(list).contains("科技园1号"));
        EditJobAddressActivity edit = open(EditJobAddressActivity.class, () -> tapRow(list.findViewById(R.id.address_recycler_view), 1, R.id.edit_layout));
        type(edit, R.id.address_et, "科技园2号楼");
        click(edit, R.id.submit_btn);
        waitUntil(edit::isFinishing);
        // Delivering RESULT_OK to the list is what makes it show the edited address; no data goes
        // with it.
        shadowOf(list).receiveResult(mOpened, Activity.RESULT_OK, null);
        waitUntil(() -> texts(list).contains("科技园2号楼"));

        EditJobAddressActivity again = open(EditJobAddressActivity.class, () -> tapRow(list.findViewById(R.id.address_recycler_view), 1, R.id.edit_layout));
        click(again, R.id.delete_tv);
        waitUntil(again::isFinishing);
        // Deleting from the edit screen removes the only address stored for the company.
        assertEquals(0, RecruitControl.addressCount(backend, mCompany));
    }

    /** Jobs taken offline in a batch, put back online from the offline list, and a draft deleted. */
    @Test
    public void offlineOnlineDelete() {
        company();
        // postJob publishes through the API, so the job is online before the screen opens, while
        // the draft is saved with status 0.
        postJob(mCompany, "施工员A");
        call(mCompany, "position/save", "status", "0", "positionName", "草稿C");
        RecruitCompanyIndexActivity index = openIndex();
        click(index, R.id.jobs_view);
        waitUntil(() -> texts(index).contains("施工员A"));
        View underway = page(index, UnderwayListFragment.class);
        // Check-all followed by off-line acts on every row of the underway page, and the confirm
        // dialog must be accepted.
        click(underway, R.id.check_all_layout);
        click(underway, R.id.off_line_layout);
        click(dialog(), R.id.okBtn);
        tipped("已下线");

        View offline = page(index, OffLineListFragment.class);
        ((android.support.v4.view.ViewPager) offline.getParent()).setCurrentItem(2);
        waitUntil(() -> texts(offline).contains("施工员A"));
        click(offline, R.id.check_all_layout);
        click(offline, R.id.on_line_layout);
        click(dialog(), R.id.okBtn);
        tipped("已上线");
        // Back online, the job is again the only one under status 1.
        assertEquals(1, jobs(1).size());

        View drafts = page(index, UnpublishedListFragment.class);
        ((android.support.v4.view.ViewPager) drafts.getParent()).setCurrentItem(1);
        waitUntil(() -> texts(drafts).contains("草稿C"));
        click(drafts, R.id.check_all_layout);
        click(drafts, R.id.delete_layout);
        click(dialog(), R.id.okBtn);
        tipped("删除成功");
        assertTrue(jobs(0).isEmpty());
    }

    /** An offline job opened from the offline list and deleted there. */
    @Test
    public void deleteOfflineJob() {
        company();
        // postJob returns the position id, which operationPosition at once sets to status 2, so
        // the job is offline before the screen opens.
        call(mCompany, "position/operationPosition", "positionIds", postJob(mCompany, "施工员A"), "status", "2");
        RecruitCompanyIndexActivity index = openIndex();
        click(index, R.id.jobs_view);
        View offline = page(index, OffLineListFragment.class);
        waitUntil(() -> texts(offline).contains("施工员A"));
        EditJobsActivity edit = open(EditJobsActivity.class, () -> tapRow(offline.findViewById(R.id.recycler_view), 0, R.id.content_layout));
        waitUntil(() -> texts(edit).contains("负责现场施工"));
        click(edit, R.id.delete_tv);
        click(dialog(), R.id.okBtn);
        tipped("删除成功");
        // Deleting from the edit screen leaves no job under status 2.
        assertTrue(jobs(2).isEmpty());
    }

    /** The company's own job, taken offline from its details. */
    @Test
    public void ownJobOffline() {
        company();
        postJob(mCompany, "施工员A");
        RecruitCompanyIndexActivity index = openIndex();
        click(index, R.id.jobs_view);
        waitUntil(() -> texts(index).contains("施工员A"));
        JobDetailsCompanyActivity details = open(JobDetailsCompanyActivity.class,
                () -> tapRow(page(index, UnderwayListFragment.class).findViewById(R.id.recycler_view), 0, R.id.content_layout));
        waitUntil(() -> texts(details).contains("负责现场施工"));
        click(details, R.id.off_line_layout);
        click(dialog(), R.id.okBtn);
        tipped("下线成功");
        // Taking the job offline from details moves it to status 2.
        assertEquals(1, jobs(2).size());
    }

    /** A company without a recruit profile fills it in on the way to recruitment; it is stored and the recruiter home opens. */
    @Test
    public void companyProfile() {
        // Unlike company(), the profile call is skipped, so recruitment asks for the profile
        // first.
        mCompany = signIn("13900000001", true, 1, 1).getUserId();
        openRecruitment();
        CompleteCompanyInfoActivity info = next(CompleteCompanyInfoActivity.class);
        // Waits until the screen has built its scale dialog; tapping scale_layout before that
        // would show nothing.
        waitUntil(() -> loaded(info, "mSelectScaleDialog"));
        click(info, R.id.scale_layout);
        // The second size choice, which the stored company reports as 20-99人.
        pick(1);
        click(info, R.id.type_layout);
        pick(0);
        type(info, R.id.industry_et, "建筑");
        click(info, R.id.city_layout);
        // Province, city and district are picked as in the job address form, by three taps on row
        // 0.
        for (int i = 0; i < 3; i++) {
            tapRow(dialog().findViewById(R.id.recycler_view), 0, R.id.item_layout);
        }
        type(info, R.id.address_et, "科技园1号楼");
        type(info, R.id.description_et, "专注建筑施工");
        click(info, R.id.submit_tv);
        next(RecruitCompanyIndexActivity.class);
        Map<?, ?> company = (Map<?, ?>) call(mCompany, "company/getMyCompanyInfo").get("data");
        assertEquals("20-99人", company.get("companySize"));
        assertEquals("专注建筑施工", company.get("companyDescription"));
    }
}
