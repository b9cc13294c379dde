/*
 * Tests the settings screen and the screens reached from it: update checking, cache size and
 * clearing, logout, account deletion by phone, the about page with its agreement pages, and
 * feedback. Most tests enter through openSetting. The update test also builds a fresh
 * SettingActivity directly, and the feedback test starts from the My tab.
 */
package com.tellavo.gongmeng.userModule;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.VersionUpdateDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.view.activity.AboutActivity;
import com.tellavo.gongmeng.userModule.view.activity.AppProtocolActivity;
import com.tellavo.gongmeng.userModule.view.activity.FeedBackActivity;
import com.tellavo.gongmeng.userModule.view.activity.LoginActivity;
import com.tellavo.gongmeng.userModule.view.activity.PrivacyProtocolActivity;
import com.tellavo.gongmeng.userModule.view.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends UserTest {

    /**
     * Signs in 13800000002 through openMy and returns the SettingActivity started by the setting
     * icon.
     */
    private SettingActivity openSetting() {
        MainActivity main = openMy("13800000002", false, 2, 1);
        click(main, R.id.setting_iv);
        return next(SettingActivity.class);
    }

    /** No newer version → 当前已是最新版本; a newer one → the tip and VersionUpdateDialog. */
    @Test
    public void checksForUpdate() {
        SettingActivity setting = openSetting();
        click(setting, R.id.version_layout);
        waitUntil(() -> ShadowToast.showedToast("当前已是最新版本"));

        // publishVersion makes the backend report a newer version. A fresh SettingActivity is then
        // built and waited on until its update tip shows.
        TestControl.publishVersion(backend, 2, 0);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitUntil(() -> again.findViewById(R.id.update_tips_view).isShown());
        click(again, R.id.version_layout);
        assertTrue(texts(showing(VersionUpdateDialog.class).getWindow().getDecorView()).contains("新版本 2"));
    }

    /** The cache size shows as it is (2.05MB, not 0MB), and clearing deletes it. */
    @Test
    public void clearsCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cached.jpg");
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            // 2149581 bytes divided by 1024 twice is just above 2.05 (1048576 × 2.05 = 2149580.8),
            // so the size must read 2.05MB.
            file.setLength(2149581);
        }
        SettingActivity setting = openSetting();
        assertTrue(texts(setting).contains("2.05MB"));
        // Clearing happens at once here, so the toast, the 0MB label and the deleted file are
        // checked without waiting.
        click(setting, R.id.clear_cache_layout);
        assertTrue(ShadowToast.showedToast("清理完成"));
        assertTrue(texts(setting).contains("0MB"));
        assertFalse(cached.exists());
    }

    /** Log out after confirming: the token is dropped and the log-in screen shows. */
    @Test
    public void logsOut() {
        SettingActivity setting = openSetting();
        click(setting, R.id.logout_tv);
        // okBtn confirms the logout dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        next(LoginActivity.class);
        // After logout the saved user itself reads back as null.
        assertNull(SharedPreferencesManager.getInstance().getUser());
    }

    /** Account deletion offers to dial the support number from systemConfig. */
    @Test
    public void accountDeletionDialsSupport() {
        SettingActivity setting = openSetting();
        click(setting, R.id.logout_account_layout);
        // The support number comes from the backend's systemConfig, so the dialog text is waited
        // for.
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请致电客服注销 4000000000"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        // Confirming starts an ACTION_DIAL intent with the same number rather than placing a call.
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
    }

    /** Jobs 25 and 26: about shows the contacts, copies the WeChat account, opens agreement and privacy pages. */
    @Test
    public void aboutAndAgreements() {
        SettingActivity setting = openSetting();
        click(setting, R.id.about_layout);
        AboutActivity about = next(AboutActivity.class);
        waitUntil(() -> texts(about).contains("4000000000"));
        click(about, R.id.wechat_layout);
        // The copied account is read back from the system clipboard.
        assertEquals("gongmeng", ((ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        click(about, R.id.phone_layout);
        assertEquals(Uri.parse("tel:4000000000"), shadowOf(about).getNextStartedActivity().getData());
        click(about, R.id.user_agreement_tv);
        WebView page = next(AppProtocolActivity.class).findViewById(R.id.web_view);
        assertEquals("file:///android_asset/appProtocol.htm", shadowOf(page).getLastLoadedUrl());
        // The privacy entry is clicked on the SettingActivity still open beneath AboutActivity.
        click(setting, R.id.privacy_policy_layout);
        page = next(PrivacyProtocolActivity.class).findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacyProtocol.htm", shadowOf(page).getLastLoadedUrl());
    }

    /** Feedback is sent and thanked for. */
    @Test
    public void sendsFeedback() {
        // Feedback is reached from the My tab rather than through openSetting.
        MainActivity main = openMy("13800000002", true, 1, 1);
        click(main, R.id.feedback_layout);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        ((android.widget.EditText) feedback.findViewById(R.id.feedback_et)).setText("希望增加夜班工种");
        click(feedback, R.id.submit_tv);
        // The thanks appear in a dialog, so the latest dialog's decor view is searched.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功，谢谢您的意见！"));
    }
}
