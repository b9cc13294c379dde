package com.tellavo.gongmeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.backend.Backend;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against a fresh backend stand-in; helpers to follow it from screen to screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // the app keeps these across Robolectric's fresh Application of each test
        resetStatic(SharedPreferencesManager.class, "instance");
        resetStatic(RetrofitHelper.class, "sClient");
        resetStatic(RetrofitHelper.class, "sNoTokenClient");
        // each run on a free port, so that test runs side by side don't meet; the app's base URL setting follows
        backend = Backend.start(0);
        RetrofitHelper.BASE_URL = "http://localhost:" + backend.port + "/";
    }

    @After
    public void stopBackend() throws Exception {
        // requests still on their way end here, not in the next test
        long end = System.currentTimeMillis() + 3000;
        while (inFlight() > 0 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    private static int inFlight() throws Exception {
        int calls = 0;
        for (String name : new String[]{"sClient", "sNoTokenClient"}) {
            Field field = RetrofitHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            Retrofit client = (Retrofit) field.get(null);
            calls += client == null ? 0 : ((OkHttpClient) client.callFactory()).dispatcher().runningCallsCount();
        }
        return calls;
    }

    /**
     * Saves a signed-in user as the app does after logging in (identity 1 boss, 2 worker; realNameStatus 1 certified).
     */
    protected UserInfoBean signIn(String phone, boolean company, int identity, int realNameStatus) {
        String[] idAndToken = TestControl.newUser(backend, phone, company, identity, realNameStatus);
        UserInfoBean user = new UserInfoBean();
        user.setUserId(idAndToken[0]);
        user.setToken(idAndToken[1]);
        user.setUrlPrefix(backend.urlPrefix);
        user.setIdentity(identity);
        user.setEnterprise(company);
        UserInfoBean.InfoBean info = new UserInfoBean.InfoBean();
        info.setRealNameStatus(realNameStatus);
        info.setNickName("用户" + phone.substring(7));
        user.setInfo(info);
        user.setRealName(new UserInfoBean.RealNameBean());
        SharedPreferencesManager.getInstance().saveUser(user);
        SharedPreferencesManager.getInstance().save("isFirstOpen", "true");
        return user;
    }

    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the app to start an activity and shows it. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] intent = new Intent[1];
        // the permission library's own screens pass by
        waitUntil(() -> (intent[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !intent[0].getComponent().getClassName().startsWith("com.yanzhenjie"));
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Taps a view and runs the looper (ButterKnife ignores a second tap within one looper turn). */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点击后等到应用打开该页面 */
    public static Intent click(View view, Class<?> screen) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        return started(screen);
    }

    /** 等到应用打开该页面（跳过定位权限页），返回其 Intent */
    public static Intent started(Class<?> screen) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(screen.getName()));
        return started[0];
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Waits for a shown dialog with this text (others, such as the daily points, may show meanwhile). */
    public static android.app.Dialog dialogShowing(String text) {
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)).findFirst().orElse(null)) != null);
        return (android.app.Dialog) found[0];
    }

    /** Waits for a dialog of this class to show (others, such as the daily points, may show meanwhile). */
    public static <T extends android.app.Dialog> T showing(Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null)) != null);
        return type.cast(found[0]);
    }

    /** Taps the list row at a position, as a finger on the laid-out list does. */
    public static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The texts that show on a screen, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
