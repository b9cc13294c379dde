package com.tellavo.gongmeng.orderModule;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tellavo.gongmeng.common.dialog.CancellationReasonsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Shared steps of the order and message tests: a boss and a worker, the main screen's tabs, list rows by their text.
 */
public abstract class OrderTest extends AppTest {

    protected String boss;
    protected String worker;

    /** Signs in as the boss (identity 1) or the worker (2); the other one exists on the stand-in. */
    protected void users(boolean asBoss) {
        if (asBoss) {
            boss = signIn("13800000001", false, 1, 1).getUserId();
            worker = TestControl.newUser(backend, "13800000002", false, 2, 1)[0];
        } else {
            boss = TestControl.newUser(backend, "13800000001", false, 1, 1)[0];
            worker = signIn("13800000002", false, 2, 1).getUserId();
        }
    }

    /** The app's main screen with one of its tabs clicked (R.id.order_view, R.id.message_view). */
    protected static MainActivity tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tabId));
        return main;
    }

    /** Selects a page of the order centre (0 全部 .. 8 已取消). */
    protected static void page(Activity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
    }

    /** Waits for a dialog that shows the text, and gives its window. */
    protected static View dialog(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits for a shown list row that holds the text. */
    protected static View row(Activity activity, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Taps the view of that id in the first list row that has it, the list laid out as on a screen. */
    protected static void clickIn(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        View tap = null;
        for (int i = 0; tap == null; i++) {
            tap = list.getChildAt(i).findViewById(id);
        }
        click(tap);
    }

    /** Taps the add button (id) of a media list and answers the picker it opens with a new file of that name. */
    protected static void pick(Activity activity, RecyclerView list, int id, String fileName) throws IOException {
        clickIn(list, id);
        File file = new File(activity.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    /** Picks a cancel reason in the reasons dialog that shows. */
    protected static void reason(int position) {
        CancellationReasonsDialog reasons = showing(CancellationReasonsDialog.class);
        clickItem(reasons.findViewById(R.id.recycler_view), position);
        click(reasons.findViewById(R.id.submit_btn));
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = view instanceof RecyclerView ? (texts(child).contains(text) ? child : null) : find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
