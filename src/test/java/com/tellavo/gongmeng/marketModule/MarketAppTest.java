package com.tellavo.gongmeng.marketModule;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.HashMap;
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

    /** Clicks the child view (or, with id 0, the item) of the list row that shows the text. */
    protected static void clickRow(android.support.v7.widget.RecyclerView list, String text, int childId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                click(childId == 0 ? row : row.findViewById(childId));
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** A certified worker in Beijing with one skill (work type 101 钢筋工 of project type 1 土建工程) at the day price. */
    protected String worker(String phone, int price, int workAge) throws Exception {
        String id = TestControl.newUser(backend, phone, false, 2, 1)[0];
        certify(id, price, workAge);
        return id;
    }

    protected void certify(String id, int price, int workAge) throws Exception {
        Object user = ((Map<?, ?>) stored("users")).get(id);
        Map<String, Object> skill = new HashMap<>();
        skill.put("workTypeId", "101");
        skill.put("workType", "钢筋工");
        skill.put("projectTypeId", "1");
        skill.put("projectType", "土建工程");
        skill.put("price", price);
        skill.put("level", 1);
        skill.put("levelStr", "初级");
        ((List<Object>) field(user, "skills")).add(skill);
        for (String[] kv : new String[][]{{"province", "北京市"}, {"provinceCode", "11"}, {"city", "北京市"}, {"cityCode", "1101"}}) {
            setField(user, kv[0], kv[1]);
        }
        setField(user, "workAge", workAge);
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

    private static void setField(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
