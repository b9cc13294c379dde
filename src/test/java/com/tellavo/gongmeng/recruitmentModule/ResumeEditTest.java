/*
 * Edits a worker's resume through its hub screen and the editors the hub opens, then checks the
 * hub's texts and the resume detail endpoint. openHub signs the worker in and saves a resume
 * unless worker already did, then opens the hub from the worker index. open clears earlier started
 * intents, lets a tap start an editor and builds that editor from the captured intent. closed
 * waits for the editor to finish with its toast and passes the editor's result code back to the
 * hub. open and closed share mHub and mOpened, so for each editor, open must come before closed.
 */
package com.tellavo.gongmeng.recruitmentModule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.recruitmentModule.view.activity.AddCertificateActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.AddEducationExperienceActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.AddProjectExperienceActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.AddSkillActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.AddWorkExperienceActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.EditResumeActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.EditSelfEvaluationActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.EditUserInfoActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobIntentionActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.PreviewResumeActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.RecruitWorkerIndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResumeEditTest extends RecruitAppTest {

    /**
     * worker sets this. openHub skips signing in when it is already set, which lets a test seed
     * rows before the hub opens.
     */
    private String mMe;
    /**
     * mHub is the hub that closed reports to. mOpened is the intent of the editor opened last,
     * which closed returns as the request that finished.
     */
    private EditResumeActivity mHub;
    private Intent mOpened;

    /** A worker with a resume opens "my" page and its resume hub. */
    private EditResumeActivity openHub() {
        if (mMe == null) {
            worker();
        }
        openRecruitment();
        RecruitWorkerIndexActivity index = next(RecruitWorkerIndexActivity.class);
        click(index, R.id.my_view);
        click(index, R.id.edit_layout);
        mHub = next(EditResumeActivity.class);
        // The school name comes from saveResume, so its appearance shows the resume has loaded on
        // the hub.
        waitUntil(() -> texts(mHub).contains("深圳大学"));
        return mHub;
    }

    private void worker() {
        mMe = signIn("13800000001", false, 2, 1).getUserId();
        saveResume(mMe, "张三");
    }

    /** Opens the editor that a tap on the hub starts. */
    private <T extends Activity> T open(Class<T> screen, Runnable tap) {
        // Clearing earlier started intents keeps an older intent from being taken for this tap's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap.run();
        mOpened = started(screen);
        // The editor is built from the hub's own intent, so it opens in the mode the hub asked
        // for. editAndDeleteRows relies on this for its edit title.
        return Robolectric.buildActivity(screen, mOpened).setup().get();
    }

    /** Waits for the editor to close with this toast, and hands its result to the hub, which reloads. */
    private void closed(Activity editor, String toast) {
        // Waiting for the toast as well as finishing tells a save from a delete, since each shows
        // its own text.
        waitUntil(() -> editor.isFinishing() && ShadowToast.showedToast(toast));
        // Only the result code goes back, with no data, so any new text on the hub must come from
        // the hub itself.
        shadowOf(mHub).receiveResult(mOpened, shadowOf(editor).getResultCode(), null);
    }

    /**
     * Reads the stored resume, so the checks see what the backend saved rather than what a screen
     * shows.
     */
    private Map<?, ?> resume() {
        return (Map<?, ?>) call(mMe, "resume/detail", "userId", mMe).get("data");
    }

    /** W9: the hub shows the resume's sections; the preview shows it as a company reads it. */
    @Test
    public void viewAndPreview() {
        openHub();
        // The hub must show the name plus labels derived from the fields that saveResume stored.
        assertTrue(texts(mHub).containsAll(java.util.Arrays.asList("张三", "施工员", "离职-随时到岗")));
        click(mHub, R.id.preview_tv);
        PreviewResumeActivity preview = next(PreviewResumeActivity.class);
        assertTrue(texts(preview).containsAll(java.util.Arrays.asList("张三", "深圳大学")));
    }

    /** W10: name and a cropped picture from the gallery become the resume's name and uploaded avatar. */
    @Test
    public void personalInfoAndAvatar() throws Exception {
        openHub();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        EditUserInfoActivity info = open(EditUserInfoActivity.class, () -> click(mHub, R.id.edit_user_info_layout));
        type(info, R.id.name_et, "李四");
        click(info, R.id.avatar_iv);
        click(dialog(), R.id.choiceImgBtn);
        File picture = new File(MyApplication.getInstance().getExternalCacheDir(), "avatar.jpg");
        // Two results are fed in order: first the gallery pick with a file URI, then the crop
        // result with no data. The file is written between them, so the picture exists when the
        // crop result is handled.
        shadowOf(info).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(started(), Activity.RESULT_OK, null);
        click(info, R.id.submit_btn);
        closed(info, "保存成功");
        waitUntil(() -> texts(mHub).contains("李四"));
        // The stored icon must start with the upload path, which shows the picture went to the
        // server.
        assertTrue(String.valueOf(resume().get("icon")).startsWith("recruit/avatar/android/imgs/"));
    }

    /** W11, W12: the wanted status and the self-evaluation are saved and shown on the hub. */
    @Test
    public void intentionAndSelfEvaluation() {
        openHub();
        JobIntentionActivity intention = open(JobIntentionActivity.class, () -> click(mHub, R.id.edit_intention_layout));
        // loaded reads the screen's private field by reflection. Waiting on it keeps the tap from
        // coming before the status options exist.
        waitUntil(() -> loaded(intention, "mSelectStatusDialog"));
        openList(intention, R.id.select_status_layout);
        // Row 2 is the option the later checks expect: the hub shows its label, and
        // findingJobStatus is stored as 3.
        pick(2);
        // The salary row may need several taps before its dialog opens, so it is retried until a
        // dialog shows, then that dialog is submitted as it stands.
        waitUntil(() -> intention.findViewById(R.id.select_emolument_layout).performClick() && dialogShowing());
        click(dialog(), R.id.submit_tv);
        click(intention, R.id.submit_tv);
        closed(intention, "保存成功");
        waitUntil(() -> texts(mHub).contains("在职-考虑机会"));

        EditSelfEvaluationActivity evaluation = open(EditSelfEvaluationActivity.class, () -> click(mHub, R.id.self_evaluation_layout));
        type(evaluation, R.id.description_et, "踏实肯干");
        click(evaluation, R.id.submit_tv);
        closed(evaluation, "保存成功");
        waitUntil(() -> texts(mHub).contains("踏实肯干"));
        assertEquals(3, resume().get("findingJobStatus"));
    }

    /** W11: a status edit keeps the saved negotiable salary that matches no salary option. */
    @Test
    public void intentionKeepsSavedSalary() {
        openHub();
        JobIntentionActivity intention = open(JobIntentionActivity.class, () -> click(mHub, R.id.edit_intention_layout));
        // The salary dialog is never opened here, yet it must have loaded, because the check
        // expects the stored targetSalary to come back unchanged.
        waitUntil(() -> loaded(intention, "mSelectStatusDialog") && loaded(intention, "mSelectEmolumentDialog"));
        openList(intention, R.id.select_status_layout);
        pick(2);
        click(intention, R.id.submit_tv);
        closed(intention, "保存成功");
        assertEquals("面议", resume().get("targetSalary"));
    }

    /** W13, W14, W16: a work experience, a project and a skill added from the hub show in its lists. */
    @Test
    public void addExperiencesAndSkill() {
        openHub();
        AddWorkExperienceActivity work = open(AddWorkExperienceActivity.class, () -> click(mHub, R.id.work_experience_layout));
        type(work, R.id.company_name_et, "中建三局");
        type(work, R.id.jobs_name_et, "施工员");
        duration(work);
        // answer taps the description row and returns the description extra as that screen's
        // result.
        answer(work, R.id.work_description_layout, new Intent().putExtra("description", "现场管理"));
        // A single tap opens the work type list, unlike openList, and row 0 is picked.
        click(work, R.id.select_work_type_layout);
        pick(0);
        click(work, R.id.submit_tv);
        closed(work, "保存成功");
        waitUntil(() -> texts(mHub).contains("中建三局"));

        AddProjectExperienceActivity project = open(AddProjectExperienceActivity.class, () -> click(mHub, R.id.project_experience_layout));
        type(project, R.id.project_name_et, "科技园大楼");
        duration(project);
        answer(project, R.id.project_description_layout, new Intent().putExtra("description", "三十层写字楼"));
        click(project, R.id.submit_tv);
        closed(project, "保存成功");
        waitUntil(() -> texts(mHub).contains("科技园大楼"));

        AddSkillActivity skill = open(AddSkillActivity.class, () -> click(mHub, R.id.skill_layout));
        type(skill, R.id.skill_name_et, "识图");
        openList(skill, R.id.select_mastery_layout);
        // Row 3 of the mastery list becomes the skill degree that the final check expects.
        pick(3);
        click(skill, R.id.submit_tv);
        closed(skill, "保存成功");
        waitUntil(() -> texts(mHub).contains("识图"));
        // The skill is read as the first stored skill, because saveResume adds none.
        assertEquals("精通", ((Map<?, ?>) ((List<?>) resume().get("skills")).get(0)).get("skillDegree"));
    }

    /** W15, W14, W17: an education edited, a project and a certificate deleted from their rows on the hub. */
    @Test
    public void editAndDeleteRows() {
        // worker runs before openHub so that rows can be seeded through the endpoints. openHub
        // then finds mMe set and does not sign in again.
        worker();
        // The project and the certificate are saved directly, so each section has a row 0 to open.
        call(mMe, "resume/projectExperience/save", "projectName", "旧项目", "projectStartTime", "1262304000");
        call(mMe, "resume/certificate/save", "certificateName", "安全员证", "certificateTime", "1262304000");
        openHub();
        AddEducationExperienceActivity study = open(AddEducationExperienceActivity.class,
                () -> clickItem(mHub.findViewById(R.id.education_recycler_view), 0));
        type(study, R.id.school_name_et, "同济大学");
        click(study, R.id.submit_tv);
        closed(study, "保存成功");
        waitUntil(() -> texts(mHub).contains("同济大学"));

        AddProjectExperienceActivity project = open(AddProjectExperienceActivity.class,
                () -> clickItem(mHub.findViewById(R.id.project_experience_recycler_view), 0));
        // Opening the editor from a row puts it in edit mode, which its title shows.
        assertEquals("编辑项目经历", ((android.widget.TextView) project.findViewById(R.id.title_tv)).getText().toString());
        click(project, R.id.delete_tv_layout);
        // Deleting asks for confirmation, and the editor finishes only after the dialog's ok
        // button is tapped.
        click(dialog(), R.id.okBtn);
        closed(project, "删除成功");

        AddCertificateActivity certificate = open(AddCertificateActivity.class,
                () -> clickItem(mHub.findViewById(R.id.certificate_recycler_view), 0));
        click(certificate, R.id.delete_tv_layout);
        click(dialog(), R.id.okBtn);
        closed(certificate, "删除成功");
        // The hub reloads after each result, so both deleted rows must be gone from its texts.
        waitUntil(() -> !texts(mHub).contains("安全员证"));
        assertFalse(texts(mHub).contains("旧项目"));
        // The stored certificates must now print as an empty list.
        assertEquals("[]", String.valueOf(resume().get("certificates")));
    }

    /** Picks a period in the duration dialog. */
    private static void duration(Activity editor) {
        // Each later tap goes to the latest dialog, so the order matters: the period dialog opens
        // first, then its start and end rows are tapped, then it is submitted.
        click(editor, R.id.select_duration_layout);
        click(dialog(), R.id.start_date_layout);
        click(dialog(), R.id.end_date_layout);
        click(dialog(), R.id.submit_tv);
    }
}
