/*
 * Checks that a boss can remove collected workers in edit mode. Three workers are put straight
 * into the backend's collected set for the signed-in boss. The collect list is then opened from
 * the My tab, rows 1 and 2 are ticked and deleted, and the header count must fall from 3 to 1.
 */
package com.tellavo.gongmeng.userModule;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.view.activity.MyCollectActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.Set;

import static org.junit.Assert.assertEquals;

public class CollectTest extends UserTest {

    /** The boss's collected workers; in edit mode two are picked and removed, one stays. */
    @Test
    public void removesCollectedWorkersInEditMode() throws Exception {
        MainActivity main = openMy("13800000001", false, 1, 1);
        // The set is fetched once and both written and read later. This relies on it being the
        // backend's own set, which the screen loads from and deletes from.
        Set<String> collected = stored(SharedPreferencesManager.getInstance().getUser().getUserId(), "collected");
        String kept = TestControl.newUser(backend, "13800000002", false, 2, 1)[0];
        collected.add(kept);
        collected.add(TestControl.newUser(backend, "13800000003", false, 2, 1)[0]);
        collected.add(TestControl.newUser(backend, "13800000004", false, 2, 1)[0]);

        click(main, R.id.my_collect_iv);
        MyCollectActivity list = next(MyCollectActivity.class);
        waitUntil(() -> texts(list).contains("我的收藏(3)"));
        click(list, R.id.edit_tv);
        clickRow(list, R.id.recycler_view, 1, R.id.select_item_layout);
        clickRow(list, R.id.recycler_view, 2, R.id.select_item_layout);
        click(list, R.id.delete_tv);
        waitUntil(() -> texts(list).contains("我的收藏(1)"));
        // The assertion expects rows 1 and 2 to be the two workers added after the kept one.
        assertEquals(Collections.singleton(kept), collected);
    }
}
