package com.tellavo.gongmeng.userModule;

import android.widget.EditText;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.view.activity.RealNameAuthenticationActivity;
import com.tellavo.gongmeng.userModule.view.activity.RealNameInfoActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignContractSendCodeActivity;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealNameTest extends UserTest {

    /** Job 9: name and ID, the SMS code, the signing page the stand-in serves, then the masked real-name info. */
    @Test
    public void workerCertifiesAndSignsContract() throws Exception {
        MainActivity main = openMy("13800000005", false, 2, 0);
        click(main, R.id.no_real_name_layout);
        RealNameAuthenticationActivity realName = next(RealNameAuthenticationActivity.class);
        ((EditText) realName.findViewById(R.id.name_et)).setText("张三丰");
        ((EditText) realName.findViewById(R.id.num_et)).setText("11010119900101123");
        assertFalse(realName.findViewById(R.id.confirm_btn).isEnabled());
        ((EditText) realName.findViewById(R.id.num_et)).setText("11010119900101123X");
        click(realName, R.id.confirm_btn);
        SignContractSendCodeActivity sendCode = next(SignContractSendCodeActivity.class);
        waitUntil(() -> TestControl.smsCode(backend, "13800000005", false) != null);
        ((EditText) sendCode.findViewById(R.id.code_et)).setText(TestControl.smsCode(backend, "13800000005", false));
        click(sendCode, R.id.confirm_btn);
        SignActivity sign = next(SignActivity.class);
        String signUrl = shadowOf((android.webkit.WebView) sign.findViewById(R.id.web_view)).getLastLoadedUrl();

        // the page's 签约 button: post its key, then call android.signSuccess() as its script does
        String page;
        try (InputStream in = new URL(signUrl).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(page.contains("签约方：张三丰"));
        Matcher action = Pattern.compile("open\\('POST','([^']*)'\\).*send\\('([^']*)'\\)").matcher(page);
        assertTrue(action.find());
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(signUrl), action.group(1)).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(action.group(2).getBytes("UTF-8"));
        }
        assertTrue(post.getResponseCode() == 200);
        sign.signSuccess();
        RealNameInfoActivity info = next(RealNameInfoActivity.class);
        assertTrue(texts(info).toString(), texts(info).contains("张*丰"));
        assertFalse(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo().isEmpty());
        assertFalse(main.findViewById(R.id.no_real_name_layout).isShown());
    }
}
