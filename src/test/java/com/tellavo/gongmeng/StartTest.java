/*
 * Robolectric tests of the app's start: launching, agreeing to terms, logging in by SMS code,
 * picking a role and a city, and the main screen's tabs. Each test builds a screen, taps views,
 * then uses AppTest's waiting helpers until the backend holds a code, a toast shows or the next
 * activity starts. The tests then check the user saved in SharedPreferencesManager and which
 * fragment each tab shows.
 */
package com.tellavo.gongmeng;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.educationModule.view.fragment.EducationFragment;
import com.tellavo.gongmeng.mainModule.view.activity.LoadingActivity;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.mainModule.view.fragment.HomeBossFragment;
import com.tellavo.gongmeng.mainModule.view.fragment.HomeWorkerFragment;
import com.tellavo.gongmeng.messageModule.view.fragment.MessageFragment;
import com.tellavo.gongmeng.orderModule.view.fragment.OrderCentreBossFragment;
import com.tellavo.gongmeng.orderModule.view.fragment.OrderCentreWorkerFragment;
import com.tellavo.gongmeng.userModule.view.activity.LoginActivity;
import com.tellavo.gongmeng.userModule.view.activity.SelectCityActivity;
import com.tellavo.gongmeng.userModule.view.activity.SelectRoleActivity;
import com.tellavo.gongmeng.userModule.view.fragment.BossMyFragment;
import com.tellavo.gongmeng.userModule.view.fragment.EnterpriseMyFragment;
import com.tellavo.gongmeng.userModule.view.fragment.WorkerMyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start: launch, agreement, log-in by SMS code, role and city, and the main screen's tabs.
 */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsAgreementThenLogin() {
        // No saved user and no isFirstOpen flag, so the launch should lead to LoginActivity with
        // the agreement dialog over it.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        // The latest dialog is the agreement; tapping agree must store "true" under isFirstOpen
        // and tick the accept box.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv));
        assertEquals("true", prefs().read("isFirstOpen"));
        assertTrue(((CheckBox) login.findViewById(R.id.accept_cb)).isChecked());
    }

    @Test
    public void disagreeingClosesTheApp() {
        // Built without the isFirstOpen flag, so the agreement dialog shows; refusing it finishes
        // the screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.disagree_tv));
        assertTrue(login.isFinishing());
    }

    @Test
    public void personLogsInBySmsCodeAndBecomesAWorkerInACity() {
        LoginActivity login = loginScreen("13800000001", false);
        click(login.findViewById(R.id.send_code_tv));
        // The code is sent from another thread, so the looper runs until the backend has stored a
        // code for this phone.
        waitUntil(() -> TestControl.smsCode(backend, "13800000001", false) != null);
        ((EditText) login.findViewById(R.id.password_et)).setText(TestControl.smsCode(backend, "13800000001", false));
        click(login.findViewById(R.id.login_btn));

        // Choosing the worker role must lead to city selection, then to MainActivity.
        click(next(SelectRoleActivity.class).findViewById(R.id.worker_layout));
        SelectCityActivity city = next(SelectCityActivity.class);
        // Taps adapter position 1, the second row, after clickItem lays the list out 1080 px wide.
        clickItem(city.findViewById(R.id.city_recycler_view), 1);
        next(MainActivity.class);
        // Identity 2 is the worker role that signIn also uses.
        assertEquals(2, prefs().getUser().getIdentity());
        assertFalse(prefs().getUser().getToken().isEmpty());
    }

    @Test
    public void loginRefusesAnEmptyPhoneAndAWrongCode() {
        LoginActivity login = loginScreen("", false);
        // With an empty phone the send-code button stays disabled.
        assertFalse(login.findViewById(R.id.send_code_tv).isEnabled());

        ((EditText) login.findViewById(R.id.user_name_et)).setText("13800000002");
        click(login.findViewById(R.id.send_code_tv));
        waitUntil(() -> TestControl.smsCode(backend, "13800000002", false) != null);
        ((EditText) login.findViewById(R.id.password_et)).setText("000000".equals(TestControl.smsCode(backend, "13800000002", false)) ? "111111" : "000000");
        click(login.findViewById(R.id.login_btn));
        // The wrong code must only toast; the login screen stays open.
        waitUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void enterpriseLogsInAsBossWithTheEnterpriseMyTab() {
        // loginScreen taps change_login_layout first, which switches to the enterprise login.
        LoginActivity login = loginScreen("13800000003", true);
        click(login.findViewById(R.id.send_code_tv));
        waitUntil(() -> TestControl.smsCode(backend, "13800000003", true) != null);
        ((EditText) login.findViewById(R.id.password_et)).setText(TestControl.smsCode(backend, "13800000003", true));
        click(login.findViewById(R.id.login_btn));

        // next() fails unless MainActivity is the next started screen, apart from the permission
        // library's own screens, so an enterprise login skips the role and city screens.
        MainActivity main = next(MainActivity.class);
        assertTrue(prefs().getUser().isEnterprise());
        assertEquals(EnterpriseMyFragment.class, tab(main, R.id.my_view).getClass());
    }

    @Test
    public void savedUserIsRefreshedAndOpensMain() {
        // The saved nickname comes from signIn: "13800000004".substring(7) gives "0004", so it is
        // "用户0004".
        signIn("13800000004", false, 2, 0);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        next(MainActivity.class);
        assertEquals("用户0004", prefs().getUser().getInfo().getNickName());
    }

    @Test
    public void tabsOpenEachRolesScreensAndBackTwiceLeaves() {
        // A certified boss (identity 1, realNameStatus 1) is signed in, so the boss's fragments
        // are expected on the home, order and my tabs.
        signIn("13800000005", false, 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTabs(main, HomeBossFragment.class, OrderCentreBossFragment.class, BossMyFragment.class);
        main.onBackPressed();
        main.onBackPressed();
        // Checked only after the second back press.
        assertTrue(main.isFinishing());

        // The worker is saved over the boss, so a fresh MainActivity must show the worker's
        // fragments.
        signIn("13800000006", false, 2, 1);
        assertTabs(Robolectric.buildActivity(MainActivity.class).setup().get(),
                HomeWorkerFragment.class, OrderCentreWorkerFragment.class, WorkerMyFragment.class);
    }

    private void assertTabs(MainActivity main, Class<?> home, Class<?> orders, Class<?> my) {
        // The two lists pair up by index; the message and education tabs show the same fragments
        // for both roles.
        List<Integer> tabs = Arrays.asList(R.id.home_view, R.id.order_view, R.id.message_view, R.id.education_view, R.id.my_view);
        List<Class<?>> screens = Arrays.asList(home, orders, MessageFragment.class, EducationFragment.class, my);
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(screens.get(i), tab(main, tabs.get(i)).getClass());
        }
    }

    /** Taps a tab and returns the fragment that shows. */
    private static Fragment tab(MainActivity main, int tabId) {
        // click runs the main looper, so the tab's fragment switch finishes before the fragments
        // are read.
        click(main.findViewById(tabId));
        // Returns the first visible fragment in the manager's list order.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        throw new AssertionError("no fragment shows");
    }

    /**
     * AppTest clears this singleton before each test, so each test starts with empty preferences.
     */
    private static SharedPreferencesManager prefs() {
        return SharedPreferencesManager.getInstance();
    }

    private LoginActivity loginScreen(String phone, boolean company) {
        // Stores the flag that tapping agree stores, so the login screen opens as after agreeing.
        prefs().save("isFirstOpen", "true");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (company) {
            click(login.findViewById(R.id.change_login_layout));
        }
        ((EditText) login.findViewById(R.id.user_name_et)).setText(phone);
        ((CheckBox) login.findViewById(R.id.accept_cb)).setChecked(true);
        return login;
    }
}
