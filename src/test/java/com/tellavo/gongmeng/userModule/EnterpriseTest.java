/*
 * Walks an enterprise account through certification, then through phone binding and signing. The
 * first test fills the three steps of EnterpriseAuthenticationActivity (licence, legal person and
 * business account), each in a fragment found by step(). It feeds photos, dialog choices and a
 * bank result into the screens, and ends on the review status with realNameStatus 4 stored. The
 * second test sets the company data and approves it directly in the backend. It then binds the
 * phone with the SMS code the backend recorded, signs, and checks the success screen.
 */
package com.tellavo.gongmeng.userModule;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.backend.CourseData;
import com.tellavo.gongmeng.backend.TestControl;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.SelectValidityEndDialog;
import com.tellavo.gongmeng.common.dialog.SelectValidityStartDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.dialog.common.SelectCityDialog;
import com.tellavo.gongmeng.mainModule.view.activity.MainActivity;
import com.tellavo.gongmeng.userModule.view.activity.AllBankActivity;
import com.tellavo.gongmeng.userModule.view.activity.EnterpriseAuthenticationActivity;
import com.tellavo.gongmeng.userModule.view.activity.EnterpriseBindPhoneActivity;
import com.tellavo.gongmeng.userModule.view.activity.EnterpriseCertificationInfoActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignActivity;
import com.tellavo.gongmeng.userModule.view.fragment.BusinessAccountFragment;
import com.tellavo.gongmeng.userModule.view.fragment.LegalPersonInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnterpriseTest extends UserTest {

    /** The shown view of the step's fragment. */
    private static View step(EnterpriseAuthenticationActivity auth, Class<? extends Fragment> type) {
        // The first attached fragment of the given type supplies the view. If none is attached,
        // the test fails with an AssertionError naming the type.
        for (Fragment fragment : auth.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Sets text on a field inside any root view, such as a fragment's layout, rather than inside
     * an activity.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Licence photo, then the legal person's ID photos (the stand-in reads nothing, so the user fills the
     * fields and picks the ID's dates), then bank, city, branch and account; the certification goes to review.
     */
    @Test
    public void certifiesEnterprise() throws Exception {
        MainActivity main = openMy("13800000061", true, 1, 0);
        click(main, R.id.no_real_name_layout);
        // The info screen opens first and starts the authentication screen, so it is only taken to
        // get past it.
        next(EnterpriseCertificationInfoActivity.class);
        EnterpriseAuthenticationActivity auth = next(EnterpriseAuthenticationActivity.class);
        pickPhoto(auth, auth.findViewById(R.id.select_img_layout));
        // The fields are typed only after the recognition toast, so the recognition reply has
        // arrived before the values are set.
        waitUntil(() -> ShadowToast.showedToast("识别成功"));
        View licence = auth.findViewById(R.id.enterprise_info_layout);
        type(licence, R.id.company_name_et, "鼎盛建筑有限公司");
        type(licence, R.id.num_tv, "91110105MA00000000");
        type(licence, R.id.address_tv, "北京市朝阳区建国路1号");
        click(licence.findViewById(R.id.next_btn));

        View legal = step(auth, LegalPersonInfoFragment.class);
        pickPhoto(auth, legal.findViewById(R.id.identity_card_front_layout));
        pickPhoto(auth, legal.findViewById(R.id.identity_card_reverse_layout));
        // The name field is enabled only after both ID photos are handled; typing earlier would go
        // into a disabled field.
        waitUntil(() -> legal.findViewById(R.id.name_tv).isEnabled());
        type(legal, R.id.name_tv, "赵六");
        type(legal, R.id.num_tv, "11010119800101123X");
        click(legal.findViewById(R.id.time_limit_layout));
        // The validity dialogs appear in order, start first and then end, and each is confirmed
        // with its default date.
        click(showing(SelectValidityStartDialog.class).findViewById(R.id.okBtn));
        click(showing(SelectValidityEndDialog.class).findViewById(R.id.okBtn));
        click(legal.findViewById(R.id.next_btn));

        View account = step(auth, BusinessAccountFragment.class);
        assertTrue(texts(account).contains("鼎盛建筑有限公司"));
        click(account.findViewById(R.id.select_bank_layout));
        AllBankActivity banks = next(AllBankActivity.class);
        clickItem((RecyclerView) banks.findViewById(R.id.bank_recycler_view), 1);
        // The bank list's result is delivered to the authentication screen by hand with
        // receiveResult, using the bank screen's start intent and its result intent.
        shadowOf(auth).receiveResult(banks.getIntent(), Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        click(account.findViewById(R.id.select_city_layout));
        SelectCityDialog city = showing(SelectCityDialog.class);
        pick(city, 3, R.id.item_layout);
        // The province is picked at index 3 and then the city at index 0; the assertion below
        // expects these to be 山西省太原市.
        pick(city, 0, R.id.item_layout);
        click(account.findViewById(R.id.select_branch_layout));
        pick(showing(OptionsDialog.class), 0, R.id.content_layout);
        type(account, R.id.bank_card_num_et, "6222020200000000000");
        // Bank index 1 must be 工商银行, and the first branch offered must be 工商银行太原市分行.
        assertTrue(texts(account).containsAll(java.util.Arrays.asList("工商银行", "山西省太原市", "工商银行太原市分行")));
        click(account.findViewById(R.id.next_btn));

        EnterpriseCertificationInfoActivity info = next(EnterpriseCertificationInfoActivity.class);
        assertTrue(info.findViewById(R.id.under_review_layout).isShown());
        assertTrue(texts(info).contains("企业认证审核中，请耐心等待"));
        assertFalse(texts(info).contains("重试") || texts(info).contains("协议"));
        String userId = SharedPreferencesManager.getInstance().getUser().getUserId();
        // Submitting for review stores realNameStatus 4; after binding, the second test waits for
        // 1.
        assertEquals(4, (int) stored(userId, "realNameStatus"));
        assertEquals("鼎盛建筑有限公司", stored(userId, "companyName"));
    }

    /** Once the certification is approved, the enterprise binds its phone with an SMS code and signs. */
    @Test
    public void bindsPhoneAndSigns() throws Exception {
        com.tellavo.gongmeng.userModule.model.bean.UserInfoBean user = signIn("13800000062", true, 1, 0);
        // The phone is set on the saved user so that the bind screen sends the code to the same
        // number the SMS lookup uses.
        user.getInfo().setPhone("13800000062");
        SharedPreferencesManager.getInstance().saveUser(user);
        CourseData.as(backend, user.getUserId(), "user/setCompanyInfo", "companyName", "鼎盛建筑有限公司", "uniCredit",
                "91110105MA00000000", "legalName", "赵六", "legalIds", "11010119800101123X", "identityEndDate", "2040-01-01",
                "accountNo", "6222020200000000000", "unionBank", "102100000000");
        // Approval happens directly in the backend, so the My tab must show the bind prompt
        // without any review step.
        TestControl.approveEnterprise(backend, user.getUserId());
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.my_view);
        waitUntil(() -> texts(main).contains("您的企业认证审核通过，点击前往绑定手机号"));
        click(main, R.id.no_real_name_layout);
        next(EnterpriseCertificationInfoActivity.class);
        EnterpriseBindPhoneActivity bind = next(EnterpriseBindPhoneActivity.class);
        // The code exists only after the bind screen has requested it, so the lookup is polled
        // before the code is typed.
        waitUntil(() -> TestControl.smsCode(backend, "13800000062", true) != null);
        type(bind.getWindow().getDecorView(), R.id.code_et, TestControl.smsCode(backend, "13800000062", true));
        click(bind, R.id.confirm_btn);
        SignActivity sign = next(SignActivity.class);
        // the 我的 tab refreshes the user after the bind; let it land before signing, as a user's pace does
        waitUntil(() -> SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus() == 1);
        signOnPage(sign, "鼎盛建筑有限公司");
        // signSuccess is called directly once the page has been signed, which must then open the
        // info screen.
        sign.signSuccess();
        EnterpriseCertificationInfoActivity info = next(EnterpriseCertificationInfoActivity.class);
        assertTrue(info.findViewById(R.id.auth_succeed_layout).isShown());
        assertTrue(info.findViewById(R.id.check_protocol_tv).isShown());
        // After signing, the screen must offer neither a retry nor the signed layout.
        assertFalse(texts(info).contains("重试") || info.findViewById(R.id.signed_layout).isShown());
    }
}
