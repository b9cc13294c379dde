/*
 * Tests what MainActivity does at start-up and the screens it opens from outside. These cover deep
 * links through WebStartActivity, the update dialog and VersionUpdateService, push-id reporting
 * and chat tokens, notifications, order notices from the message tab, and team invitations. Each
 * test signs in and seeds the backend through TestControl, CourseData or OrderFixtures. It then
 * builds activities with Robolectric and waits on dialogs, toasts, started intents or backend
 * state. MarketAppTest supplies helpers such as findText and userField.
 */
package com.tellavo.gongmeng.mainModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.VersionUpdateDialog;
import com.tellavo.gongmeng.common.service.VersionUpdateService;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.mainModule.view.activity.WebStartActivity;
import com.tellavo.gongmeng.marketModule.MarketAppTest;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.messageModule.view.activity.SystemMsgListActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerNormalActivity;
import com.tellavo.gongmeng.teamModule.view.activity.TeamIntroActivity;
import com.tellavo.gongmeng.userModule.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends MarketAppTest {

    /** 从链接打开：已登录的用户刷新资料后进主页面，未登录的去登录 */
    @Test
    public void linkOpensMainOrLogin() {
        // Without a signed-in user the link leads to LoginActivity; after signIn the same link
        // reaches MainActivity and WebStartActivity finishes.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gongmeng://open"));
        Robolectric.buildActivity(WebStartActivity.class, link).setup();
        next(LoginActivity.class);
        signIn("13800000001", false, 2, 1);
        WebStartActivity web = Robolectric.buildActivity(WebStartActivity.class, link).setup().get();
        next(MainActivity.class);
        assertTrue(web.isFinishing());
    }

    /**
     * Polls the shown dialogs until a VersionUpdateDialog is among them. The one-element array
     * lets the lambda hand the found dialog out, since a lambda can only capture effectively final
     * locals.
     */
    private static Dialog updateDialog() {
        Dialog[] dialog = new Dialog[1];
        waitUntil(() -> (dialog[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionUpdateDialog)
                .findFirst().orElse(null)) != null);
        return dialog[0];
    }

    /** 有新版本：弹出更新框，更新时下载服务写下安装包 */
    @Test
    public void updateDownloadsTheApk() {
        signIn("13800000001", false, 2, 1);
        // The second argument 0 gives an optional update; cancelPostponesOptionalUpdateForTheDay
        // publishes with 1 and expects no cancel button.
        TestControl.publishVersion(backend, 2, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = updateDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("版本号：V1.0.2"));
        dialog.findViewById(R.id.update_btn).performClick();
        Intent start;
        // Other services may be started first, so the queue is read until the intent carrying
        // appDownloadUrl comes up.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!start.hasExtra("appDownloadUrl"));
        // Robolectric does not run started services, so the service is built and started by hand
        // with the captured intent.
        Robolectric.buildService(VersionUpdateService.class, start).create().startCommand(0, 1);
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "gongyou.apk");
        // The download counts as finished when the file reaches 64 × 1024 = 65536 bytes, the
        // length this test waits for.
        waitUntil(() -> apk.length() == 64 * 1024);
    }

    /** 系统重启下载服务时不带 intent：服务自行停止，不崩溃 */
    @Test
    public void restartedUpdateServiceWithoutIntentStops() {
        VersionUpdateService service = Robolectric.buildService(VersionUpdateService.class).create().get();
        // Called directly with a null intent; the service must stop itself rather than read extras
        // from it.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** 可选更新点"取消"后当天不再提示；强制更新没有取消，照样提示 */
    @Test
    public void cancelPostponesOptionalUpdateForTheDay() {
        // Initialising the push SDK gives a registration id, whose report to the backend later
        // marks the end of MainActivity's start-up requests.
        JPushInterface.init(RuntimeEnvironment.getApplication());
        signIn("13800000001", false, 2, 1);
        TestControl.publishVersion(backend, 2, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        updateDialog().findViewById(R.id.cancel_btn).performClick();
        // Clears the record of shown dialogs so the first dialog does not count against the second
        // launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the push id ensures the second screen has finished its start-up calls before
        // asserting that no update dialog appeared.
        waitUntil(() -> TestControl.pushId(backend, MyApplication.getInstance().getUserId_2()).length() > 0);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof VersionUpdateDialog));
        TestControl.publishVersion(backend, 3, 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.GONE, updateDialog().findViewById(R.id.cancel_layout).getVisibility());
    }

    /** 上报推送 ID，实名用户取得聊天 token 并连上 */
    @Test
    public void reportsPushIdAndConnectsChat() {
        JPushInterface.init(RuntimeEnvironment.getApplication());
        String me = signIn("13800000001", false, 2, 1).getUserId();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The backend hands out "rong-" plus the user id as the chat token, which the app saves
        // under "rongImToken" plus that id.
        waitUntil(() -> ("rong-" + me).equals(SharedPreferencesManager.getInstance().read("rongImToken" + me)));
        waitUntil(() -> JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()).equals(TestControl.pushId(backend, me)));
    }

    /** 未实名的用户不取聊天 token */
    @Test
    public void uncertifiedUserGetsNoChatToken() {
        JPushInterface.init(RuntimeEnvironment.getApplication());
        // The last argument 0 makes the user uncertified; the push-id report again serves as the
        // point after which the token would have been saved.
        String me = signIn("13800000001", false, 2, 0).getUserId();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> TestControl.pushId(backend, me).length() > 0);
        assertEquals("", SharedPreferencesManager.getInstance().read("rongImToken" + me));
    }

    /** 点开推送通知：主页面按消息打开班组介绍 */
    @Test
    public void notificationOpensItsScreen() {
        signIn("13800000001", false, 2, 1);
        // The notification's extras carry appUrl 62 and paramValues "9"; MainActivity must open
        // TeamIntroActivity with teamId "9".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"appUrl\":62,\"paramValues\":\"9\",\"roleType\":2}"));
        next(MainActivity.class);
        assertEquals("9", HomeWorkerTest.started(TeamIntroActivity.class).getStringExtra("teamId"));
    }

    /** 页签图标的资源：选中与未选中的不同 */
    private static int icon(Activity main, int tab) {
        // Returns the resource id the tab image's drawable was created from, so selected and
        // unselected icons can be compared by id.
        return shadowOf(((ImageView) main.findViewById(tab).findViewById(R.id.tab_bar_img)).getDrawable()).getCreatedFromResId();
    }

    /** 工单消息列表点开的工单：主页面转到工单页，打开它的详情 */
    @Test
    public void orderNoticeOpensTheOrder() {
        String me = signIn("13800000001", false, 2, 1).getUserId();
        String order = OrderFixtures.order(backend, TestControl.newUser(backend, "13800000002", false, 1, 1)[0], me, 1, 4, 1, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.message_view));
        // After the message tab is clicked its icon must differ from the home tab's, showing that
        // the selection moved.
        assertNotEquals(icon(main, R.id.home_view), icon(main, R.id.message_view));
        Intent list = click(main.findViewById(R.id.order_msg_iv), SystemMsgListActivity.class);
        // Runs pending main-thread work before the result is delivered to MainActivity.
        shadowOf(getMainLooper()).idle();
        // Delivers a result to MainActivity as if SystemMsgListActivity had returned the order's
        // id.
        shadowOf(main).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("orderId", order).putExtra("roleType;", 2));
        assertEquals(order, ((OrderDetailBean.OrderBean) started(OrderDetailsWorkerNormalActivity.class)
                .getSerializableExtra("orderBean")).getOrderId());
    }

    /** 班组邀请：拒绝后再点开，只提示已拒绝 */
    @Test
    public void rejectTeamInvitation() throws Exception {
        String me = signIn("13800000001", false, 2, 1).getUserId();
        String leader = TestControl.newUser(backend, "13800000002", false, 2, 1)[0];
        // The member list is wrapped in an ArrayList so the stored list can be changed later;
        // singletonList on its own cannot be.
        String team = TestControl.put(backend, "teams", "name", "钢筋一班", "monitorUserId", leader,
                "memberUserIds", new ArrayList<>(Collections.singletonList(leader)));
        // The leader sends the invite, and its key is then read from the invited user's stored
        // teamInvites map to fill paramValues with appUrl 61.
        CourseData.as(backend, leader, "team/invite/send_msg", "teamId", team, "workerUserId", me);
        Intent notice = new Intent().putExtra("startInfo", "{\"appUrl\":61,\"roleType\":2,\"paramValues\":\""
                + ((Map<?, ?>) userField("13800000001", "teamInvites")).keySet().iterator().next() + "\"}");
        Robolectric.buildActivity(MainActivity.class, notice).setup();
        // Taps 拒绝 in the invite dialog; the toast confirms the backend accepted the rejection.
        click(findText(dialogShowing("用户0002邀请您加入班组【钢筋一班】").getWindow().getDecorView(), "拒绝"));
        waitUntil(() -> ShadowToast.showedToast("拒绝成功"));
        // Launching with the same notice again must show only the 已拒绝 message.
        Robolectric.buildActivity(MainActivity.class, notice).setup();
        dialogShowing("已拒绝");
    }
}
