/*
 * Exercises three profile changes. The avatar goes through a pick-then-crop intent chain, the
 * nickname through a length check and a score reward, and the phone number through two SMS codes.
 * Robolectric does not run the intents these screens start. So the tests capture them with
 * getNextStartedActivity and feed results back or build the next activity by hand. Each test then
 * checks both the user saved in SharedPreferencesManager and what the backend stores or serves.
 */
package com.tellavo.gongmeng.userModule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.view.activity.ChangePhoneActivity;
import com.tellavo.gongmeng.userModule.view.activity.LoginActivity;
import com.tellavo.gongmeng.userModule.view.activity.SetNewPhoneActivity;
import com.tellavo.gongmeng.userModule.view.activity.SetNicknameActivity;
import com.tellavo.gongmeng.userModule.view.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends UserTest {

    /** A picked and cropped photo is uploaded and becomes the avatar the stand-in serves back. */
    @Test
    public void changesAvatar() throws Exception {
        MainActivity main = openMy("13800000003", false, 2, 0);
        click(main, R.id.avatar_iv);
        UserInfoActivity info = next(UserInfoActivity.class);
        click(info, R.id.avatar_layout);
        // The latest dialog is the photo-source chooser; choiceImgBtn takes the gallery path,
        // which starts the ACTION_PICK intent checked below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choiceImgBtn));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(info.getExternalCacheDir(), "picked.png");
        // The picked file's URI is returned as though the gallery had chosen it, which leads the
        // screen to start cropping.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names its output file in the output extra. With no crop app running, the
        // test writes the cropped image there itself.
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // A 20 by 20 PNG gives real image bytes to upload and compare.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // The icon is set on the saved user only once the upload finishes, so waiting for it
        // orders the checks below.
        waitUntil(() -> SharedPreferencesManager.getInstance().getUser().getInfo().getIcon() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof IncreaseScoreDialog);
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // The served avatar is read byte by byte from the URL prefix plus icon path and must match
        // the cropped file exactly.
        try (InputStream in = new URL(user.getUrlPrefix() + user.getInfo().getIcon()).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), served.toByteArray());
        }
    }

    /** A nickname of 4-12 letters, digits, "_" or "-" is saved; a shorter one is refused on the screen. */
    @Test
    public void changesNickname() {
        MainActivity main = openMy("13800000003", false, 2, 0);
        click(main, R.id.nickname_tv);
        UserInfoActivity info = next(UserInfoActivity.class);
        click(info, R.id.nickname_layout);
        Intent request = shadowOf(info).getNextStartedActivity();
        // The nickname screen is built from the captured request intent, so it gets the same
        // extras the app would pass.
        SetNicknameActivity nickname = Robolectric.buildActivity(SetNicknameActivity.class, request).setup().get();
        EditText field = nickname.findViewById(R.id.nickname_et);
        // Three characters trip the 4-character minimum and the screen stays open.
        field.setText("abc");
        click(nickname, R.id.submit_tv);
        assertTrue(ShadowToast.showedToast("最少4个字符"));
        field.setText("老王-木工_01");
        click(nickname, R.id.submit_tv);
        waitUntil(nickname::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(texts(main).contains("老王-木工_01"));
        assertTrue(texts(info).contains("老王-木工_01"));
        // Returning the nickname result to UserInfoActivity by hand is what brings up the reward
        // dialog checked next.
        shadowOf(info).receiveResult(request, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertTrue(ShadowDialog.getLatestDialog() instanceof IncreaseScoreDialog);
        // 首次完善资料的奖励记入积分，信用分仍是 100
        String me = SharedPreferencesManager.getInstance().getUser().getUserId();
        // wallet/home is read twice through CourseData.data, once for point and once for
        // creditPoint.
        assertEquals(Arrays.asList(2, 100), Arrays.asList(CourseData.data(backend, me, "wallet/home", "point"),
                CourseData.data(backend, me, "wallet/home", "creditPoint")));
    }

    /**
     * Nothing in the app starts ChangePhoneActivity, so it runs as its own screen: a code to the old phone,
     * then the new phone and its code; the user must log in again.
     */
    @Test
    public void changesPhone() {
        // The screen is built directly, so only a signed-in user is needed. The phone is written
        // onto the saved user because ChangePhoneActivity displays it, as the next assertion
        // shows.
        UserInfoBean user = signIn("13800000004", false, 2, 1);
        user.getInfo().setPhone("13800000004");
        SharedPreferencesManager.getInstance().saveUser(user);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertTrue(texts(change).contains("13800000004"));
        click(change, R.id.send_code_tv);
        // Waiting until the backend holds a code keeps the test from reading it before the send
        // request completes.
        waitUntil(() -> TestControl.smsCode(backend, "13800000004", false) != null);
        ((EditText) change.findViewById(R.id.code_et)).setText(TestControl.smsCode(backend, "13800000004", false));
        click(change, R.id.change_btn);
        SetNewPhoneActivity newPhone = next(SetNewPhoneActivity.class);
        ((EditText) newPhone.findViewById(R.id.user_name_et)).setText("13900000004");
        click(newPhone, R.id.send_code_tv);
        waitUntil(() -> TestControl.smsCode(backend, "13900000004", false) != null);
        ((EditText) newPhone.findViewById(R.id.password_et)).setText(TestControl.smsCode(backend, "13900000004", false));
        click(newPhone, R.id.change_btn);
        // A successful change ends on LoginActivity.
        next(LoginActivity.class);
        assertTrue(ShadowToast.showedToast("更换手机号成功，请使用新手机号重新登录。"));
    }
}
