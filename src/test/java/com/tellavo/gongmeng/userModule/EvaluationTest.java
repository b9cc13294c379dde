/*
 * Checks the My Evaluation screen from a boss's side. One evaluation each way is written straight
 * into the backend's stored evaluations lists, so nothing passes through the app's own submit
 * flow. The test then opens the screen and reads both ViewPager pages back, looking for the
 * comment text, both users' names and the order code.
 */
package com.tellavo.gongmeng.userModule;

import android.support.v4.view.ViewPager;

import com.google.common.collect.ImmutableMap;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.view.activity.MyEvaluationActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

public class EvaluationTest extends UserTest {

    /** The evaluations the user gave and those received, each with the other party and the order. */
    @Test
    public void evaluationsGivenAndReceived() throws Exception {
        MainActivity main = openMy("13800000041", false, 1, 1);
        String boss = SharedPreferencesManager.getInstance().getUser().getUserId();
        // newUser's first array element is used as the worker's id. The boss is the user openMy
        // signed in, read from the saved user just above.
        String worker = TestControl.newUser(backend, "13800000042", false, 2, 1)[0];
        // Seconds since the epoch, not milliseconds. Both records share this createTime.
        long now = System.currentTimeMillis() / 1000;
        // A record stored under the worker with fromUserId set to the boss is an evaluation the
        // boss gave; the one below is the reverse.
        this.<List<Map<String, Object>>>stored(worker, "evaluations").add(ImmutableMap.of("fromUserId", boss, "comment", "干活利索",
                "point", 5, "createTime", now, "orderCode", "GM0041"));
        this.<List<Map<String, Object>>>stored(boss, "evaluations").add(ImmutableMap.of("fromUserId", worker, "comment", "工钱结得快",
                "point", 4, "createTime", now, "orderCode", "GM0041"));
        click(main, R.id.my_evaluation_iv);
        MyEvaluationActivity evaluations = next(MyEvaluationActivity.class);
        ViewPager pager = evaluations.findViewById(R.id.view_pager);
        // Page 0 is expected to hold what the signed-in boss gave, so the boss's comment appears
        // there. waitUntil covers the asynchronous load.
        waitUntil(() -> texts(pager.getChildAt(0)).contains("干活利索"));
        assertTrue(texts(pager.getChildAt(0)).containsAll(Arrays.asList("用户0041", "用户0042", "工单号：GM0041")));
        pager.setCurrentItem(1);
        // The child count is checked first so getChildAt(1) is never read before the second page
        // exists.
        waitUntil(() -> pager.getChildCount() > 1 && texts(pager.getChildAt(1)).contains("工钱结得快"));
        assertTrue(texts(pager.getChildAt(1)).contains("用户0042"));
    }
}
