package com.tellavo.gongmeng.marketModule;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.tellavo.gongmeng.AppTest;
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

    /** Clicks a view of the screen and runs the looper. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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
        Object user = ((Map<?, ?>) field(field(backend, "store"), "users")).get(id);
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
        return id;
    }

    /** What the stand-in stored (its package-private state). */
    protected Object stored(String name) throws Exception {
        return field(field(backend, "store"), name);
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
