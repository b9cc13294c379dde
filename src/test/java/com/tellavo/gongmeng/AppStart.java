/*
 * Runs the app the way a user opens it and prints what each screen shows. It starts the backend on
 * the port of the app's own base_url setting and launches LoadingActivity with the package's
 * launch intent. It then follows the activities the app starts, at most five more, and prints each
 * screen's visible texts and any dialog still showing.
 */
package com.tellavo.gongmeng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.tellavo.gongmeng.backend.Backend;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.mainModule.view.activity.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the manifest's launcher activity with the backend stand-in running and prints each
 * screen that shows (run with mvn test -Dtest=AppStart).
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // the start uses the app's own base URL setting
        backend = Backend.start(java.net.URI.create(RetrofitHelper.BASE_URL = RuntimeEnvironment.getApplication()
                .getString(R.string.base_url)).getPort());
        // The launcher intent the package manager gives for this package, so the first screen gets
        // the same intent as a real launch.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        print(screen);
        // Caps the walk at five screens after the first, so a loop of screens cannot run forever.
        for (int i = 0; i < 5; i++) {
            Intent[] next = new Intent[1];
            // Each screen gets 5 s to start the next one; this ends the wait before waitUntil's
            // own 10 s limit fails the test.
            long end = System.currentTimeMillis() + 5000;
            waitUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    || System.currentTimeMillis() > end);
            // Null means no activity started within 5 s, so the walk ends normally instead of
            // failing.
            if (next[0] == null) {
                break;
            }
            try {
                // Builds the started screen from the class named in the intent's component,
                // passing the intent along as its launch intent.
                screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                        .asSubclass(Activity.class), next[0]).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getName());
        System.out.println("    " + texts(screen));
        // Only the most recent dialog is checked, and it is printed only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("=== " + dialog.getClass().getName());
            System.out.println("    " + texts(dialog.getWindow().getDecorView()));
        }
    }
}
