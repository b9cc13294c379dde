package com.tellavo.gongmeng.marketModule;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;


import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the market and team tests: the main screen of a signed-in user, clicks, and workers with certified work types.
 */
public abstract class MarketAppTest extends AppTest {

    /** Signs in (identity 1 boss, 2 worker, certified) and shows the main screen on its home tab. */
    protected MainActivity main(String phone, int identity) {
        signIn(phone, false, identity, 1);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Saves a user made by TestControl.newUser ({userId, token}) as the signed-in user, as the app does after logging in. */
    protected static void use(String[] idAndToken, int identity) {
        UserInfoBean user = new UserInfoBean();
        user.setUserId(idAndToken[0]);
        user.setToken(idAndToken[1]);
        user.setIdentity(identity);
        UserInfoBean.InfoBean info = new UserInfoBean.InfoBean();
        info.setRealNameStatus(1);
        user.setInfo(info);
        user.setRealName(new UserInfoBean.RealNameBean());
        SharedPreferencesManager.getInstance().saveUser(user);
    }

    /** The visible view showing exactly this text. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row itself, or the view inside that a list wrapper (a swipe menu) hands the row's taps to. */
    private static View clickable(View view, String text) {
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (texts(((ViewGroup) view).getChildAt(i)).contains(text)) {
                return clickable(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return view;
    }

    /** Lays the list out tall enough to hold all its rows; returns it. */
    protected static android.support.v7.widget.RecyclerView all(android.support.v7.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /** Clicks the child view (or, with id 0, the item) of the list row that shows the text. */
    protected static void clickRow(android.support.v7.widget.RecyclerView list, String text, int childId) {
        all(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                click(childId == 0 ? clickable(row, text) : row.findViewById(childId));
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Picks a photo in the shown SelectPhotoDialog and crops it, as the system screens would (permissions granted). */
    protected static void pickPhoto(Activity screen) throws Exception {
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.choiceImgBtn));
        android.content.Intent pick = Shadows.shadowOf(screen).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(
                android.net.Uri.fromFile(new java.io.File(screen.getExternalCacheDir(), "picked.png"))));
        android.content.Intent crop = Shadows.shadowOf(screen).getNextStartedActivity();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(((android.net.Uri) crop.getParcelableExtra("output")).getPath())) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** Taps the row with this text in a shown list dialog (OptionsDialog and the like). */
    protected static void choose(android.app.Dialog dialog, String text) {
        choose(dialog, text, R.id.content_layout);
    }

    protected static void choose(android.app.Dialog dialog, String text, int childId) {
        clickRow(dialog.findViewById(R.id.recycler_view), text, childId);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Opens the market from the boss's home and the first worker's profile. */
    protected static com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity profile(MainActivity main) {
        click(main, R.id.market_iv);
        android.support.v7.widget.RecyclerView list = next(com.tellavo.gongmeng.marketModule.view.activity.MarketBossActivity.class)
                .findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        clickItem(list, 0);
        return next(com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity.class);
    }

    /** Taps the from-th and to-th open days of the shown work-days dialog and confirms. */
    protected static void pickDays(int from, int to) {
        pickDays(com.tellavo.gongmeng.common.dialog.SelectWorkDaysDialog.class, from, to);
    }

    protected static void pickDays(Class<? extends android.app.Dialog> type, int from, int to) {
        android.app.Dialog days = showing(type);
        android.support.v7.widget.RecyclerView list = days.findViewById(R.id.recycler_view);
        List<Integer> open = new java.util.ArrayList<>();
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((com.chad.library.adapter.base.entity.MultiItemEntity) data.get(i)).getItemType() == 1003) {
                open.add(i);
            }
        }
        for (int position : new int[]{open.get(from), open.get(to)}) {
            click(all(list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content_layout));
        }
        click(days.findViewById(R.id.submit_btn));
    }

    /** The start of the day n days from today, in seconds, as the app sends dates. */
    protected static String day(int n) {
        return String.valueOf(java.time.LocalDate.now().plusDays(n).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
    }

    /** A certified worker in Beijing with one skill (work type 101 钢筋工 of project type 1 土建工程) at the day price. */
    protected String worker(String phone, int price, int workAge) throws Exception {
        String id = TestControl.newUser(backend, phone, false, 2, 1)[0];
        certify(id, price, workAge);
        return id;
    }

    /** The worker works in Beijing, adds 钢筋工 and applies for its certification, which an operator approves at the day price. */
    protected void certify(String id, int price, int workAge) throws Exception {
        CourseData.as(backend, id, "user/change_city", "province", "北京市", "provinceCode", "11", "city", "北京市", "cityCode", "1101");
        CourseData.as(backend, id, "workType/add", "workerTypeId", "101", "workAge", String.valueOf(workAge));
        Map<?, ?> added = (Map<?, ?>) ((List<?>) CourseData.as(backend, id, "workType/list").get("data")).get(0);
        CourseData.as(backend, id, "workType/addAuthentication", "workerSkillId", (String) added.get("workerSkillId"), "level", "1",
                "imgsUrl", "cert.png", "province", "北京市", "provinceCode", "11", "city", "北京市", "cityCode", "1101");
        TestControl.approveWorkType(backend, id, "钢筋工", price);
    }

    /** Posts a form to the stand-in as the app does, as the user with the token; returns the answer. */
    protected String post(String path, String token, String... keyValues) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                "http://localhost:" + backend.port + "/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("token", token);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
        return new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** What the stand-in stored (its package-private state). */
    protected Object stored(String name) throws Exception {
        return field(field(backend, "store"), name);
    }

    /** A stored user's field, by the user's phone. */
    protected Object userField(String phone, String name) throws Exception {
        for (Object user : ((Map<?, ?>) stored("users")).values()) {
            if (phone.equals(field(user, "phone"))) {
                return field(user, name);
            }
        }
        return null;
    }

    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
