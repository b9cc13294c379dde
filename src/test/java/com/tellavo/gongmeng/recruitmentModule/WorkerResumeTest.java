/*
 * Drives a worker's first resume through the five wizard screens with Robolectric, then reads the
 * saved resume back from the backend and checks the stored fields. Each screen is reached only
 * through the previous one's next button, so the steps must run in this order. Fields are filled
 * by typing, by picking list entries, by confirming dialogs with their defaults and by answering
 * picker screens with result intents. Step three is skipped. The job market has to open after the
 * submit, which shows that the save also routed the worker on.
 */
package com.tellavo.gongmeng.recruitmentModule;

import android.content.Intent;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CreateResume1Activity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CreateResume2Activity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CreateResume3Activity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CreateResume4Activity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CreateResume5Activity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.RecruitWorkerIndexActivity;
import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorkerResumeTest extends RecruitAppTest {

    /** W1: the five-step wizard saves the first resume, with its status and type apart, and opens the job market. */
    @Test
    public void firstResumeWizard() {
        // The worker is signed in with the same arguments the other worker sign-ins in these tests
        // use; only the returned user id is kept, for reading the resume later.
        String me = signIn("13800000001", false, 2, 1).getUserId();
        // With no resume saved yet, opening recruitment must land on step one of the wizard, or
        // next() will not find CreateResume1Activity.
        openRecruitment();
        CreateResume1Activity step1 = next(CreateResume1Activity.class);
        type(step1, R.id.name_et, "张三");
        click(step1, R.id.select_sex_layout);
        pick(1);
        click(step1, R.id.select_birthday_layout);
        // The birthday is whatever date the dialog starts on; only confirming it matters here.
        click(dialog(), R.id.okBtn);
        click(step1, R.id.select_work_date_layout);
        pick(5);
        click(step1, R.id.next_tv);

        CreateResume2Activity step2 = next(CreateResume2Activity.class);
        type(step2, R.id.school_name_et, "深圳大学");
        type(step2, R.id.majors_et, "土木工程");
        openList(step2, R.id.select_education_layout);
        pick(2);
        click(step2, R.id.select_duration_layout);
        // The start and end layouts are clicked and then submitted unchanged, so the study period
        // keeps the dialog's own default dates.
        click(dialog(), R.id.start_date_layout);
        click(dialog(), R.id.end_date_layout);
        click(dialog(), R.id.submit_tv);
        click(step2, R.id.select_type_layout);
        pick(0);
        click(step2, R.id.next_tv);

        click(next(CreateResume3Activity.class), R.id.skip_tv);
        CreateResume4Activity step4 = next(CreateResume4Activity.class);
        openList(step4, R.id.select_status_layout);
        pick(3);
        // The profession comes back as a result intent whose "selectProfession" extra is an
        // ArrayList holding one JobTypeListBean.DataBean. Its last field, 施工员, is the value later
        // checked as targetPositionCategory.
        answer(step4, R.id.select_profession_layout, new Intent().putExtra("selectProfession",
                new ArrayList<>(Collections.singletonList(new JobTypeListBean.DataBean("1", "建筑工程", "11", "施工员")))));
        answer(step4, R.id.select_position_layout, new Intent().putExtra("cityInfo", new InitialCityBean(440300, "深圳市", 440000, "广东省")));
        // The salary layout is clicked again on every poll until a dialog is showing, so the test
        // does not depend on how soon the screen is ready to open it.
        waitUntil(() -> step4.findViewById(R.id.select_emolument_layout).performClick() && dialogShowing());
        click(dialog(), R.id.submit_tv);
        click(step4, R.id.type_tv);
        pick(1);
        click(step4, R.id.next_tv);

        CreateResume5Activity step5 = next(CreateResume5Activity.class);
        type(step5, R.id.description_et, "吃苦耐劳");
        click(step5, R.id.submit_tv);
        next(RecruitWorkerIndexActivity.class);

        Map<String, Object> resume = (Map<String, Object>) call(me, "resume/detail", "userId", me).get("data");
        assertEquals("张三", resume.get("name"));
        // The type and the status are stored as separate fields. The type picked at index 1 is
        // stored as 2, and the status picked at index 3 is stored as 4.
        assertEquals(2, resume.get("recruitType"));
        assertEquals(4, resume.get("findingJobStatus"));
        assertEquals("本科", resume.get("education"));
        assertEquals("施工员", resume.get("targetPositionCategory"));
        assertEquals("吃苦耐劳", resume.get("selfEvaluation"));
        // The last wizard screen must have closed itself after a successful submit.
        assertTrue(step5.isFinishing());
    }
}
