package com.tellavo.gongmeng.userModule;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import org.robolectric.Robolectric;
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
