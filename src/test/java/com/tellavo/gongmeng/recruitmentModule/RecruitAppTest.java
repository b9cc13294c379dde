package com.tellavo.gongmeng.recruitmentModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.RecruitControl;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the recruitment tests: the entry from the home page, clicks, typing, dialogs and stored data. */
public abstract class RecruitAppTest extends AppTest {

    /** Opens the app's home and taps the recruitment entry. */
    protected void openRecruitment() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main, R.id.recruitment_iv);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view that shows this text (or its nearest clickable parent). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no text " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest dialog that shows, but for the progress dialog of a request. */
    protected static View dialog() {
        Dialog[] dialog = new Dialog[1];
        waitUntil(() -> (dialog[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && !(d instanceof com.tellavo.gongmeng.common.dialog.common.ProgressDialog)).reduce((a, b) -> b).orElse(null)) != null);
        return dialog[0].getWindow().getDecorView();
    }

    protected static boolean dialogShowing() {
        idle();
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps a view that opens a screen for a result, and hands that screen's answer back. */
    protected static void answer(Activity activity, int id, Intent data) {
        click(activity, id);
        shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, data);
        idle();
    }

    /** Waits for the app to start a screen, and takes its intent without showing it. */
    protected static Intent started() {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Taps a view until its list dialog shows (its options may still be loading). */
    protected static void openList(Activity activity, int id) {
        waitUntil(() -> activity.findViewById(id).performClick() && dialogShowing() && dialog().findViewById(R.id.recycler_view) != null);
    }

    /** Picks a row of the latest list dialog. */
    protected static void pick(int position) {
        RecyclerView list = dialog().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content_layout).performClick();
        idle();
    }

    /** Calls a recruitment endpoint of the stand-in as this user. */
    protected Map<String, Object> call(String userId, String path, String... keyValues) {
        return RecruitControl.call(backend, userId, path, keyValues);
    }

    /** A company's published job (recruitType 1 full time, category 11 施工员). Returns its id. */
    protected String postJob(String companyId, String name) {
        String address = RecruitControl.addJobAddress(backend, companyId, "广东省", "深圳市", "南山区", "科技园1号");
        call(companyId, "position/save", "userId", companyId, "status", "1", "recruitType", "1", "positionName", name,
                "positionCategoryId", "11", "workExperienceType", "2", "educationType", "2", "salaryType", "1",
                "monthlySalaryDown", "2", "monthlySalaryUp", "3", "description", "负责现场施工", "addressId", address, "welfareType", "1,2");
        Map<String, Object> list = call(companyId, "position/listUserPublishedPositions", "status", "1");
        java.util.List<?> jobs = (java.util.List<?>) list.get("data");
        return (String) ((Map<?, ?>) jobs.get(jobs.size() - 1)).get("positionId");
    }

    /** A worker's resume, as the first-resume wizard saves it. */
    protected void saveResume(String userId, String name) {
        call(userId, "resume/save", "userId", userId, "name", name, "gender", "1", "birthDay", "631152000", "workYear", "2015",
                "graduatedSchool", "深圳大学", "educationType", "3", "major", "土木工程", "studyStartTime", "1262304000",
                "studyEndTime", "1388534400", "educationNature", "1", "recruitType", "1", "findingJobStatus", "1",
                "targetPositionCategoryId", "11", "targetCity", "深圳市", "targetCityCode", "440300");
    }

    /** Whether a screen's field is set (its options have loaded: tapping before that fails in the app). */
    protected static boolean loaded(Object screen, String field) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the tip (a toast with its own view) that shows this text. */
    protected static void tipped(String text) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() != null && texts(toast.getView()).contains(text)));
    }
}
