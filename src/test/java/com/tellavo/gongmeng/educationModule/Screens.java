package com.tellavo.gongmeng.educationModule;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the education and wallet tests share: open a tab of the main screen, click, reach a list row.
 */
public class Screens {

    /** The main screen with a tab (R.id.education_view, R.id.my_view) open. */
    public static MainActivity tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.click(main.findViewById(tabId));
        // the worker home asks for location: left unanswered
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** Clicks and runs the looper, so that ButterKnife takes the next click. */
    /** The texts of a screen after a layout pass (lists show their rows only once laid out). */
    public static java.util.List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppTest.texts(root);
    }

    /** The row of a list at an adapter position (waits for it). */
    public static View row(RecyclerView list, int position) {
        View[] row = new View[1];
        AppTest.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (row[0] = holder == null ? null : holder.itemView) != null;
        });
        return row[0];
    }
}
