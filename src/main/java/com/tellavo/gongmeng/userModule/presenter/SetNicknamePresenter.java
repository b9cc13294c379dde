/*
 * Checks a nickname as the user types and again on submit, then sends it to the server as a form
 * post through UploadFileUtil. editNickname only gives feedback. onSubmit repeats the checks and
 * shows a progress dialog. On a success code it writes the new nickname into the user cached by
 * SharedPreferencesManager, tells the view and posts EventMsg 1001 on RxBus.
 */
package com.tellavo.gongmeng.userModule.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.UploadFileUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.contract.SetNicknameContract;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class SetNicknamePresenter implements SetNicknameContract.Presenter {
    private SetNicknameContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;

    public SetNicknamePresenter(SetNicknameContract.View view, RxAppCompatActivity rxAppCompatActivity){
        mView=view;
        mRxAppCompatActivity=rxAppCompatActivity;
    }

    @Override
    public void editNickname(String nickname) {
        // Hides the clear button for empty text; the toast below only warns and never blocks
        // typing.
        mView.setClearVisibility(TextUtils.isEmpty(nickname)?View.INVISIBLE:View.VISIBLE);
        //只能输入中英文、数字、下划线和连字符，最多12个字符
        if (!nickname.matches("[\\w\\u4e00-\\u9fa5-_]{0,12}")) {
            mView.showToast("昵称只支持中英文、数字,“_”、“-”",Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onSubmit(String nickname) {
        // Length counts chars, so "abc" is rejected while "abcd" goes on to the pattern check.
        if (nickname.length() < 4) {
            mView.showToast("最少4个字符");
            return;
        }
        // The whole string must match: at most 12 characters, each a word character (letter,
        // digit, underscore), a hyphen or a CJK ideograph in U+4E00 to U+9FA5.
        if (!nickname.matches("[\\w\\u4e00-\\u9fa5-]{0,12}")) {
            mView.showToast("昵称只支持中英文、数字,“_”、“-”",Toast.LENGTH_LONG);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nickname);
        map.put("userId", MyApplication.getInstance().getUserId_2());

        UploadFileUtil uploadFileUtil = UploadFileUtil.getInstance();
        // The listener is registered before uploadFile starts so the result is not missed;
        // runOnUiThread keeps every view call on the UI thread whatever thread the callback
        // arrives on.
        uploadFileUtil.setOnUploadProcessListener((uploadDone, response) -> mRxAppCompatActivity.runOnUiThread(() -> {
            mView.dismissProgressDialog();
            // An uploadDone other than 1, or an empty body, falls to the else branch, which toasts
            // the raw response text.
            if (uploadDone == 1 && !TextUtils.isEmpty(response)) {
                BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                if (baseResponse.getResultCode() == 10000) {
                    UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
                    userInfoBean.getInfo().setNickName(nickname);
                    SharedPreferencesManager.getInstance().saveUser(userInfoBean);
                    mView.modifySuccessfully(baseResponse.getChangePoint());
                    RxBus.get().post(new EventMsg(1001, ""));
                } else {
                    mView.showToast(baseResponse.getResultInfo());
                }
            } else {
                mView.showToast(response);
            }
        }));

        mView.showProgressDialog();
        uploadFileUtil.uploadFile(RetrofitHelper.BASE_URL + "business/user/update_information", map);
    }
}
