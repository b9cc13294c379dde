/*
 * Drives the worker's work-type screens against the test backend. The professions helper signs the
 * worker in and, through CourseData calls made as that user, can seed one 木工 entry in a chosen
 * review state before the list screen opens. Each test then walks one flow (adding, applying,
 * reapplying, viewing or deleting). It checks the entry the backend stores under workTypes,
 * including the certificate file it serves back. Tests call professions first because it sets
 * mUserId, which every later read of the stored list needs.
 */
package com.tellavo.gongmeng.userModule;

import android.app.Activity;
import android.widget.EditText;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectDistrictDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.marketModule.view.activity.SelectProfessionActivity;
import com.tellavo.gongmeng.userModule.view.activity.AddProfessionActivity;
import com.tellavo.gongmeng.userModule.view.activity.AgainProfessionAuthenticationActivity;
import com.tellavo.gongmeng.userModule.view.activity.MyProfessionInfoActivity;
import com.tellavo.gongmeng.userModule.view.activity.ProfessionAuthenticationActivity;
import com.tellavo.gongmeng.userModule.view.activity.ProfessionListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfessionTest extends UserTest {

    /**
     * Id of the user signed in by professions. It is only valid after that call.
     */
    private String mUserId;

    /**
     * A certified worker's work-type list, opened from the "My" tab; with 木工 added (state -2), applied for (1) or
     * refused by an operator (-1) if a state is given.
     */
    private ProfessionListActivity professions(String phone, int... state) throws Exception {
        MainActivity main = openMy(phone, false, 2, 1);
        mUserId = SharedPreferencesManager.getInstance().getUser().getUserId();
        // Any given state first adds the 木工 entry with workerTypeId 102 and 3 years; state -2
        // stops here, leaving it never applied for.
        if (state.length > 0) {
            CourseData.as(backend, mUserId, "workType/add", "workerTypeId", "102", "workAge", "3");
        }
        // For states 1 and -1, the new entry's workerSkillId is read back from the stored list. A
        // certification request is then sent with level 4, region 广东省广州市天河区 and the photo path
        // workerskill/a.jpg, which the reapply tests later expect to survive.
        if (state.length > 0 && state[0] != -2) {
            String skillId = (String) this.<List<Map<String, Object>>>stored(mUserId, "workTypes").get(0).get("workerSkillId");
            CourseData.as(backend, mUserId, "workType/addAuthentication", "workerSkillId", skillId, "level", "4", "province", "广东省",
                    "provinceCode", "44", "city", "广州市", "cityCode", "4401", "area", "天河区", "areaCode", "440106",
                    "description", "木工活", "imgsUrl", "workerskill/a.jpg");
        }
        // Only -1 goes on to have the application refused by the operator.
        if (state.length > 0 && state[0] == -1) {
            TestControl.refuseWorkType(backend, mUserId, "木工");
        }
        // The list is opened only after seeding, so its first load already includes the entry.
        click(main, R.id.profession_authentication_iv);
        ProfessionListActivity list = next(ProfessionListActivity.class);
        // With no state nothing is seeded, so there is nothing to wait for. Otherwise the presence
        // of 木工 shows the list has finished loading.
        waitUntil(() -> state.length == 0 || texts(list).contains("木工"));
        return list;
    }

    /** A work type picked from the catalogue, with years, is added and listed as not certified. */
    @Test
    public void addsWorkType() throws Exception {
        // No state, so the list opens without a seeded entry.
        ProfessionListActivity list = professions("13800000021");
        click(list, R.id.add_btn);
        AddProfessionActivity add = next(AddProfessionActivity.class);
        click(add, R.id.select_profession_layout);
        SelectProfessionActivity select = next(SelectProfessionActivity.class);
        waitUntil(() -> texts(select).contains("木工"));
        // Row 1 of the catalogue is expected to be 木工 under 土建工程, as the final assertion checks.
        clickRow(select, R.id.profession_view, 1, R.id.content_layout);
        // Robolectric does not pass results between activities by itself, so the picker's result
        // intent is delivered to AddProfessionActivity by hand.
        shadowOf(add).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        ((EditText) add.findViewById(R.id.working_years_et)).setText("5");
        click(add, R.id.submit_btn);
        waitUntil(add::isFinishing);
        // The add screen's result code is handed to the list the same way, which lets it reload
        // with the new entry.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        waitUntil(() -> texts(list).contains("木工"));
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("土建工程", "5年", "未认证")));
    }

    /** Applying for a work type's certification: region, level, description, a certificate photo kept by the stand-in. */
    @Test
    public void appliesForCertification() throws Exception {
        // State -2: the entry exists but has never been applied for.
        ProfessionListActivity list = professions("13800000022", -2);
        // The user's city is set on the backend before the district dialog is opened.
        CourseData.as(backend, mUserId, "user/change_city", "province", "广东省", "provinceCode", "44", "city", "广州市", "cityCode", "4401");
        clickRow(list, R.id.recycler_view, 0, R.id.add_certificate_tv);
        ProfessionAuthenticationActivity apply = next(ProfessionAuthenticationActivity.class);
        click(apply, R.id.select_city_layout);
        SelectDistrictDialog district = showing(SelectDistrictDialog.class);
        // Row 0 is picked three times, once each for province, city and district. The assertion
        // shows this lands on 广东省广州市荔湾区, whose code 440103 is checked at the end.
        for (int i = 0; i < 3; i++) {
            pick(district, 0, R.id.item_layout);
        }
        assertTrue(texts(apply).contains("广东省广州市荔湾区"));
        click(apply, R.id.select_profession_layout);
        // Option 2 of the level dialog is expected to be stored as level 2.
        pick(showing(OptionsDialog.class), 2, R.id.content_layout);
        ((EditText) apply.findViewById(R.id.intro_et)).setText("十年木工经验");
        File photo = pickPhoto(apply, apply.findViewById(R.id.certificate_img1_layout));
        click(apply, R.id.submit_btn);
        waitUntil(apply::isFinishing);
        assertTrue(ShadowToast.showedToast("申请成功，请等待审核！"));
        Map<String, Object> skill = this.<List<Map<String, Object>>>stored(mUserId, "workTypes").get(0);
        assertEquals(2, skill.get("level"));
        assertEquals(1, skill.get("state"));
        assertEquals("440103", skill.get("areaCode"));
        // The certification path stored by the backend, appended to backend.urlPrefix, must serve
        // exactly the bytes of the picked photo.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served(backend.urlPrefix + skill.get("certification")));
    }

    /** A refused certification is applied for again; the level that is not changed goes out as it was. */
    @Test
    public void reappliesKeepingLevel() throws Exception {
        // State -1: applied for at level 4, then refused, so the row shows 未通过 and offers try_tv.
        ProfessionListActivity list = professions("13800000023", -1);
        assertTrue(texts(list).contains("未通过"));
        clickRow(list, R.id.recycler_view, 0, R.id.try_tv);
        AgainProfessionAuthenticationActivity again = next(AgainProfessionAuthenticationActivity.class);
        // The reapply screen comes prefilled from the refused application's region.
        assertTrue(texts(again).contains("广东省广州市天河区"));
        ((EditText) again.findViewById(R.id.intro_et)).setText("木工活，会做模板");
        click(again, R.id.submit_btn);
        waitUntil(again::isFinishing);
        Map<String, Object> skill = this.<List<Map<String, Object>>>stored(mUserId, "workTypes").get(0);
        // Only the description is edited. So level 4 and the original certificate path must go out
        // unchanged, while state returns to 1.
        assertEquals(4, skill.get("level"));
        assertEquals(1, skill.get("state"));
        assertEquals("木工活，会做模板", skill.get("description"));
        assertEquals("workerskill/a.jpg", skill.get("certification"));
    }

    /** On applying again, a new photo picked over the old certificate is uploaded and sent in its place. */
    @Test
    public void reappliesWithReplacedCertificate() throws Exception {
        ProfessionListActivity list = professions("13800000025", -1);
        clickRow(list, R.id.recycler_view, 0, R.id.try_tv);
        AgainProfessionAuthenticationActivity again = next(AgainProfessionAuthenticationActivity.class);
        // The photo picked over certificate_img1_layout replaces the seeded workerskill/a.jpg.
        File photo = pickPhoto(again, again.findViewById(R.id.certificate_img1_layout));
        click(again, R.id.submit_btn);
        waitUntil(again::isFinishing);
        Map<String, Object> skill = this.<List<Map<String, Object>>>stored(mUserId, "workTypes").get(0);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), served(backend.urlPrefix + skill.get("certification")));
    }

    /** A work type under review shows its details; another is deleted after confirming. */
    @Test
    public void viewsAndDeletesWorkType() throws Exception {
        // State 1 leaves the seeded entry under review, so its details page shows 待审核 with the
        // seeded region and description.
        ProfessionListActivity list = professions("13800000024", 1);
        clickRow(list, R.id.recycler_view, 0, R.id.content_layout);
        MyProfessionInfoActivity info = next(MyProfessionInfoActivity.class);
        waitUntil(() -> texts(info).contains("待审核"));
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("木工", "小工", "广东省广州市天河区", "木工活")));
        // The long press comes before delete_tv is clicked. Idling the main looper runs what the
        // long press posts, so the click lands on the updated row.
        list.findViewById(R.id.content_layout).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickRow(list, R.id.recycler_view, 0, R.id.delete_tv);
        click(dialogShowing("确定删除此工种？").findViewById(R.id.okBtn));
        waitUntil(() -> !texts(list).contains("木工"));
        assertTrue(this.<List<?>>stored(mUserId, "workTypes").isEmpty());
        assertTrue(ShadowToast.showedToast("删除成功"));
        // Removing the only entry leaves the list screen open rather than closing it.
        assertFalse(list.isFinishing());
    }
}
