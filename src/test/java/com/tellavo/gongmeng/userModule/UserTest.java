package com.tellavo.gongmeng.userModule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Helpers of the userModule tests: the "My" tab of a signed-in user, clicks and list rows.
 */
public abstract class UserTest extends AppTest {

    /** Signs in, starts MainActivity and opens its "My" tab. */
    protected MainActivity openMy(String phone, boolean company, int identity, int realNameStatus) {
        signIn(phone, company, identity, realNameStatus);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.my_view);
        return main;
    }

    /** Signs in with the permissions that the screens ask for granted. */
    @Override
    protected UserInfoBean signIn(String phone, boolean company, int identity, int realNameStatus) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return super.signIn(phone, company, identity, realNameStatus);
    }

    /** Clicks a list row (or the view with childId in it). */
    protected static void clickRow(Activity activity, int recyclerId, int position, int childId) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        click(childId == 0 ? row : row.findViewById(childId));
    }

    /** Taps the row's child view in a dialog's list (recycler_view), then lets the dialog's delayed pick run. */
    protected static void pick(android.app.Dialog dialog, int position, int childId) {
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Taps the view, then picks a new picture from the gallery in SelectPhotoDialog; returns the picked file. */
    protected static File pickPhoto(Activity activity, View view) throws Exception {
        click(view);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.choiceImgBtn));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        File photo = new File(activity.getExternalCacheDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    /** A file the stand-in serves under the user's urlPrefix. */
    protected static byte[] served(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return com.google.common.io.ByteStreams.toByteArray(in);
        }
    }

    /** On the signing page that the stand-in serves: checks the party, then taps 签约 (posts its key, as the page's script does). */
    protected static void signOnPage(com.tellavo.gongmeng.userModule.view.activity.SignActivity sign, String party) throws Exception {
        String signUrl = shadowOf((android.webkit.WebView) sign.findViewById(R.id.web_view)).getLastLoadedUrl();
        String page = new String(served(signUrl), "UTF-8");
        org.junit.Assert.assertTrue(page.contains("签约方：" + party));
        java.util.regex.Matcher action = java.util.regex.Pattern.compile("open\\('POST','([^']*)'\\).*send\\('([^']*)'\\)").matcher(page);
        org.junit.Assert.assertTrue(action.find());
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(new java.net.URL(signUrl), action.group(1)).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = post.getOutputStream()) {
            out.write(action.group(2).getBytes("UTF-8"));
        }
        org.junit.Assert.assertEquals(200, post.getResponseCode());
    }

    /** A list or set that the stand-in keeps on a user (Store.User), which other modules' endpoints fill. */
    @SuppressWarnings("unchecked")
    protected <T> T stored(String userId, String name) throws Exception {
        Object store = field(backend, "store");
        return (T) field(((java.util.Map<?, ?>) field(store, "users")).get(userId), name);
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
