/*
 * Tests absence complaints from both sides. complain() creates an order in the backend and files a
 * complaint on it through the app's own Retrofit API as the signed-in user, then returns the id of
 * the first complaint in the list. detail() reads a complaint back through the same API, and
 * open() walks from the My tab through the complaint list to the first complaint's detail screen.
 * One test has the boss revoke the complaint. The other has the worker reject it with a reason and
 * a photo, then checks the stored state and feedback.
 */
package com.tellavo.gongmeng.userModule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.common.collect.ImmutableMap;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintDetailBean;
import com.tellavo.gongmeng.userModule.view.activity.ComplaintInfoBossActivity;
import com.tellavo.gongmeng.userModule.view.activity.ComplaintInfoWorkerActivity;
import com.tellavo.gongmeng.userModule.view.activity.ComplaintListActivity;
import com.tellavo.gongmeng.userModule.view.activity.HandlerComplaintActivity;

import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComplaintTest extends UserTest {

    /** The boss (signed in) complains that the worker missed two days of an order; returns the complaint's id. */
    private String complain(String workerId) {
        // day is a Unix time in seconds five days before now; for example, a current time of
        // 1,000,000 s gives 568,000. The order spans four days from day, and the complaint covers
        // day+86400 to day+172800, which lies inside the order.
        long day = System.currentTimeMillis() / 1000 - 5 * 86400;
        String orderId = TestControl.put(backend, "orders", "workerUserId", workerId, "orderCode", "GM0051", "icon", "",
                "workerRealName", "王五", "workType", "木工", "startTime", day, "endTime", day + 4 * 86400, "price", 300);
        // blockingFirst waits for the response, so the complaint exists before the list is read.
        RetrofitHelper.getClient().create(UserInfoApi.class).addComplaint(ImmutableMap.of("orderId", orderId,
                "startTime", "" + (day + 86400), "endTime", "" + (day + 2 * 86400), "comment", "两天没来")).blockingFirst();
        // Row 0 is taken as the new complaint, since each test files only one.
        return RetrofitHelper.getClient().create(UserInfoApi.class).getComplaintList("", "1").blockingFirst()
                .getData().getRows().get(0).getAbsentComplaintId();
    }

    private ComplaintDetailBean.DataBean detail(String id) {
        return RetrofitHelper.getClient().create(UserInfoApi.class).getComplaintInfo("", id).blockingFirst().getData();
    }

    /** Opens the complaint list from the "My" tab and the first complaint's detail. */
    private <T extends Activity> T open(MainActivity main, int layoutId, Class<T> detailType) {
        click(main, layoutId);
        ComplaintListActivity list = next(ComplaintListActivity.class);
        // GM0051 is the order code complain() gives the order, so its appearance means the list
        // has loaded.
        waitUntil(() -> texts(list).contains("GM0051"));
        clickItem((RecyclerView) list.findViewById(R.id.recycler_view), 0);
        T detail = next(detailType);
        waitUntil(() -> texts(detail).contains("两天没来"));
        return detail;
    }

    /** The boss follows the complaint waiting for the worker and revokes it. */
    @Test
    public void bossRevokesComplaint() {
        MainActivity main = openMy("13800000051", false, 1, 1);
        String id = complain(TestControl.newUser(backend, "13800000052", false, 2, 1)[0]);
        ComplaintInfoBossActivity info = open(main, R.id.complaint_layout, ComplaintInfoBossActivity.class);
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("待工人确认", "王五", "2")));
        click(info, R.id.revocation_tv);
        click(dialogShowing("确定撤销投诉？").findViewById(R.id.okBtn));
        waitUntil(info::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        // Revoking leaves the complaint in state 3; the rejection in the other test leads to state
        // 2.
        assertEquals(3, detail(id).getState());
    }

    /** The worker rejects a complaint with a reason and a photo; the boss's complaint goes to customer service. */
    @Test
    public void workerRejectsComplaint() throws Exception {
        UserInfoBean worker = signIn("13800000054", false, 2, 1);
        // The boss signs in last, because complain() files the complaint as the signed-in user.
        signIn("13800000053", false, 1, 1);
        String id = complain(worker.getUserId());
        // Saving the worker afterwards switches the app back to the worker before MainActivity is
        // built.
        SharedPreferencesManager.getInstance().saveUser(worker);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.my_view);
        ComplaintInfoWorkerActivity info = open(main, R.id.explain_detail_layout, ComplaintInfoWorkerActivity.class);
        click(info, R.id.handler_tv);
        HandlerComplaintActivity handler = next(HandlerComplaintActivity.class);
        click(handler, R.id.reject_layout);
        click(handler, R.id.submit_btn);
        // Submitting a rejection without a reason must show this prompt; the reason is filled in
        // only afterwards.
        dialogShowing("请填写原因");
        ((EditText) handler.findViewById(R.id.intro_et)).setText("那两天下雨停工");
        // Clicking the first image slot starts a picker. A real 8x8 PNG is then written to the
        // cache directory and returned as the picker's result URI, so the upload has an actual
        // file to send.
        clickRow(handler, R.id.recycler_view, 0, R.id.image_root_layout);
        File photo = new File(handler.getExternalCacheDir(), "rain.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent the picker was started with is passed back, so the result matches the pending
        // request.
        shadowOf(handler).receiveResult(shadowOf(handler).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(handler, R.id.submit_btn);
        click(dialogShowing("平台客服将介入处理").findViewById(R.id.okBtn));
        waitUntil(handler::isFinishing);
        ComplaintDetailBean.DataBean data = detail(id);
        assertEquals(2, data.getState());
        assertEquals("那两天下雨停工", data.getFeedbackComment());
        assertEquals(2, data.getFeedbackResult());
        // The uploaded image is fetched from the backend's URL prefix; a non-empty body shows it
        // was stored.
        assertTrue(served(backend.urlPrefix + data.getFeedbackImgs()).length > 0);
        // The handler's result is handed to the detail screen by hand, after which it must show
        // the rejection.
        shadowOf(info).receiveResult(handler.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> texts(info).contains("拒绝"));
    }
}
