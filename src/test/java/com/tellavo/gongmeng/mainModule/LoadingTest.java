/*
 * Checks that LoadingActivity, given a saved user whose token the backend rejects, starts
 * LoginActivity and clears the saved user.
 */
package com.tellavo.gongmeng.mainModule;

import com.tellavo.gongmeng.AppTest;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.LoadingActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNull;

public class LoadingTest extends AppTest {

    /** A saved user whose token the server no longer knows: 10008 passes BaseObserver to forceQuit, back to log-in. */
    @Test
    public void savedUserWithExpiredTokenIsSentToLogin() {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("1");
        user.setToken("expired");
        // The user is saved before the activity is built, so it is already present when setup
        // runs.
        SharedPreferencesManager.getInstance().saveUser(user);

        Robolectric.buildActivity(LoadingActivity.class).setup();

        // next waits for LoginActivity; assertNull then shows that forceQuit removed the saved
        // user.
        next(LoginActivity.class);
        assertNull(SharedPreferencesManager.getInstance().getUser());
    }
}
