/*
 * Follows a worker through real-name certification and contract signing. The steps are name and ID
 * entry, an SMS code read from the backend, the signing page, and the real-name info page. It also
 * checks that the My tab's no_real_name_layout hides once certification lands and stays hidden
 * after signing.
 */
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


import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RealNameTest extends UserTest {

    /** Name and ID, the SMS code, the signing page the stand-in serves, then the masked real-name info. */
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
        // The code is read from the backend only once it exists, then typed in as the user would.
        waitUntil(() -> TestControl.smsCode(backend, "13800000005", false) != null);
        ((EditText) sendCode.findViewById(R.id.code_et)).setText(TestControl.smsCode(backend, "13800000005", false));
        click(sendCode, R.id.confirm_btn);
        SignActivity sign = next(SignActivity.class);
        // the My tab's refresh after the real-name step lands before the user signs, as it would on a device
        waitUntil(() -> !main.findViewById(R.id.no_real_name_layout).isShown());
        signOnPage(sign, "张三丰");
        // signOnPage fills the signing page with the name. signSuccess is then called directly, in
        // place of the page's own success callback.
        sign.signSuccess();
        RealNameInfoActivity info = next(RealNameInfoActivity.class);
        // The shown name masks its middle character.
        assertTrue(texts(info).toString(), texts(info).contains("张*丰"));
        assertFalse(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo().isEmpty());
        assertFalse(main.findViewById(R.id.no_real_name_layout).isShown());
    }
}
