/*
 * Drives the boss side of the market screens end to end under Robolectric, from the signed-in main
 * screen through the worker list, a worker's profile and a complaint about a running order. Each
 * test first seeds the test backend with workers, orders or evaluations through the helpers
 * inherited from MarketAppTest, then clicks through the screens and waits for the text they
 * render. Results go back from a finished screen by hand through shadowOf(...).receiveResult,
 * because the started screen is not resumed by itself. Final checks read backend state directly or
 * post to the backend with the boss's token.
 */
package com.tellavo.gongmeng.marketModule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.view.activity.MarketBossActivity;
import com.tellavo.gongmeng.marketModule.view.activity.SelectProfessionActivity;

import com.tellavo.gongmeng.marketModule.view.adapter.WorkerListAdapter;

import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.OrderFixtures;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.common.dialog.SelectComplaintDataDialog;
import com.tellavo.gongmeng.marketModule.view.activity.ComplaintActivity;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarketBossTest extends MarketAppTest {

    /** Jobs 1 and 10: the boss finds the certified workers, then filters them by a work type picked from the catalogue. */
    @Test
    public void findWorkersAndFilterByWorkType() throws Exception {
        // Two workers are seeded so that the first list holds two rows, and the later filter can
        // empty it.
        worker("13800000002", 300, 5);
        worker("13800000003", 200, 1);
        click(main("13800000001", 1), R.id.market_iv);
        // next picks up the activity that the click started, so it must come right after the click
        // that opens it.
        MarketBossActivity market = next(MarketBossActivity.class);
        RecyclerView list = market.findViewById(R.id.recycler_view);
        WorkerListAdapter adapter = (WorkerListAdapter) list.getAdapter();
        // The list loads asynchronously, so assertions wait on the adapter's data rather than
        // checking at once.
        waitUntil(() -> adapter.getData().size() == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("用户0002", "300", "5年工龄", "钢筋工")));

        click(market, R.id.profession_layout);
        SelectProfessionActivity select = next(SelectProfessionActivity.class);
        waitUntil(() -> texts(select).contains("木工"));
        clickRow(select.findViewById(R.id.profession_view), "木工", R.id.content_layout);
        // -1 is Activity.RESULT_OK. The select screen's own start intent and result intent are
        // handed to the market screen, which then reloads for the chosen work type.
        shadowOf(market).receiveResult(select.getIntent(), -1, shadowOf(select).getResultIntent());
        // Neither seeded worker has this work type, so the filtered list is expected to be empty
        // while the header shows the choice.
        waitUntil(() -> adapter.getData().isEmpty());
        assertTrue(texts(market).contains("木工"));
    }

    /** Jobs 2 and 3: the boss opens a worker's profile with skill, evaluation, and sex and age from the ID number; collects, then uncollects. */
    @Test
    public void workerProfileAndCollect() throws Exception {
        String workerId = worker("13800000002", 300, 5);
        // Sets a real name and ID number for the worker; the profile's expected sex and age are
        // taken from the birth date inside this number.
        CourseData.as(backend, workerId, "user/setAllinPayRealName", "name", "王五", "identityNo", "110101199003071235");
        MainActivity main = main("13800000001", 1);
        UserInfoBean boss = SharedPreferencesManager.getInstance().getUser();
        String orderId = OrderFixtures.order(backend, boss.getUserId(), workerId, 1, 6, -5, -3);
        // The stored order is given a work type id after creation, so the evaluation posted next
        // counts toward that skill on the profile.
        OrderFixtures.stored(backend, orderId).put("workTypeId", "101");
        post("business/order_user/evaluate_order", boss.getToken(), "orderId", orderId, "point", "5", "comment", "干活利索");
        click(main, R.id.market_iv);
        RecyclerView list = next(MarketBossActivity.class).findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        clickItem(list, 0);
        WorkerInfoActivity info = next(WorkerInfoActivity.class);
        waitUntil(() -> texts(info).containsAll(Arrays.asList("王五", "5年工龄", "300", "干活利索", "好评 1")));
        // Birth instant in milliseconds at local midnight, built from the same date that the ID
        // number carries.
        long born = java.time.LocalDate.of(1990, 3, 7).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond() * 1000;
        // The expected age is elapsed milliseconds divided by a 365-day year, truncated by integer
        // division. For example, 35.9 years of elapsed time gives "35".
        assertEquals(Arrays.asList("男", String.valueOf((System.currentTimeMillis() - born) / (365 * 86400000L))), Arrays.asList(
                ((TextView) info.findViewById(R.id.sex_tv)).getText().toString(), ((TextView) info.findViewById(R.id.age_tv)).getText().toString()));

        // The reference is taken before the clicks, and the waits below re-check this same set
        // object after each toggle.
        Set<?> collected = (Set<?>) userField("13800000001", "collected");
        click(info, R.id.collect_layout);
        // Both the stored set and the button text must change before the test goes on, so the
        // second click acts on the collected state.
        waitUntil(() -> collected.contains(workerId) && texts(info).contains("已收藏"));
        click(info, R.id.collect_layout);
        // After the second click the set must be empty again and the label must go back to plain
        // "收藏".
        waitUntil(() -> collected.isEmpty() && texts(info).contains("收藏"));
    }

    /** From the running order, the boss reports the worker absent on two days, with text and a photo. */
    @Test
    public void reportAbsence() throws Exception {
        String workerId = worker("13800000002", 300, 5);
        UserInfoBean boss = signIn("13800000001", false, 1, 1);
        String orderId = OrderFixtures.order(backend, boss.getUserId(), workerId, 1, 5, -3, 2);
        OrderFixtures.stored(backend, orderId).put("workerRealName", "用户0002");
        // A fresh main screen is built after signIn, so it starts with the stored boss and finds
        // the running order.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.order_view);
        // The order tab fills in later, so the test waits until the button that opens the
        // complaint exists before clicking it.
        waitUntil(() -> main.findViewById(R.id.completed_tv) != null);
        click(main, R.id.completed_tv);
        ComplaintActivity complaint = next(ComplaintActivity.class);
        click(complaint, R.id.select_date_layout);
        // Picks the first two offered days; the backend list later must report "days":2.
        pickDays(SelectComplaintDataDialog.class, 0, 1);
        ((EditText) complaint.findViewById(R.id.intro_et)).setText("两天未到岗");
        // Tapping the first slot of the image grid starts a picker screen; its intent is taken
        // back from the shadow below.
        click(all(complaint.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_root_layout));
        File photo = new File(complaint.getExternalCacheDir(), "absent.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small real PNG so the upload has an actual image file to send. The quality
            // argument has no effect for PNG.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker intent the complaint screen just started with RESULT_OK and the
        // photo's file URI, standing in for a gallery choice.
        shadowOf(complaint).receiveResult(shadowOf(complaint).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(complaint, R.id.submit_btn);
        // The screen finishing is the sign that the submit went through.
        waitUntil(complaint::isFinishing);
        String list = post("business/absent_complaint/list", boss.getToken());
        // The response body is the failure message, so a failed check shows what the backend
        // returned. The image path fragment confirms the photo was uploaded as well as the text.
        assertTrue(list, list.contains("\"days\":2") && list.contains("两天未到岗") && list.contains("order/complaint/android/imgs/"));
    }
}
