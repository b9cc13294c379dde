/*
 * Shows the real-name details of the cached user and lets them sign or view the real-name
 * agreement, or go on to add a bank card. initData fills the screen from the user held by
 * SharedPreferencesManager. The contract number stored there decides which of two agreement views
 * is visible. Tapping the agreement row asks the server for a URL, either to sign or to view an
 * existing contract, and opens it in another screen. A signing screen that returns RESULT_OK makes
 * this screen check the stored contract number again.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.walletModule.view.activity.AddBankCardActivity;

public class RealNameInfoActivity extends BaseActivity {

    /**
     * Views filled in by RealNameInfoActivity_ViewBinding; they are null before binding and after
     * unbind.
     */
    ImageView mBgIv;
    ImageView mBackIv;
    TextView mRealNameTv;
    TextView mNumTv;
    TextView mCheckProtocolTv;

    /**
     * Created in initData, so taps on the agreement row depend on initData having run first.
     */
    UserInfoApi mUserInfoApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_real_name_info;
    }

    @Override
    protected void initData() {
        // Loads the background with corners rounded by 8 dp converted to pixels, using the
        // application context rather than this activity.
        Glide.with(MyApplication.getInstance()).load(R.mipmap.bg_real_name)
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(
                        DisplayUtil.dip2px(8.0F))))
                .into(mBgIv);

        UserInfoBean.RealNameBean realName = SharedPreferencesManager.getInstance().getUser().getRealName();
        // With no real-name record the two text views keep whatever text the layout gives them.
        if (realName != null) {
            // Name and ID number both pass through Tools.textEncryption before they are shown.
            mRealNameTv.setText(Tools.textEncryption(realName.getName()));
            mNumTv.setText(Tools.textEncryption(realName.getIdCode()));
        }

        mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
        // 是否已签约 没有合同编号就是没有签约
        if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())){
            findViewById(R.id.signed_layout).setVisibility(View.VISIBLE);
        }else{
            mCheckProtocolTv.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv: // 返回
                finish();
                break;
            case R.id.protocol_layout: // 实名制协议
                // The same stored contract number picks the request: unsigned users get a signing
                // URL, users who have a contract number get a URL for viewing it.
                if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())) {
                    // Responses that ServiceErrorHandler.handlerCode rejects are filtered out, so
                    // onNextX runs only for accepted ones.
                    mUserInfoApi.allinPaySignContract(MyApplication.getInstance().getUserId_2())
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<TextBean>(this) {
                                @Override
                                protected void onNextX(TextBean response) {
                                    Intent intent = new Intent(mContext, SignActivity.class);
                                    intent.putExtra("signUrl", response.getData());
                                    // Request code 1028 must match the check in onActivityResult,
                                    // which is the only place this screen updates after signing.
                                    startActivityForResult(intent, 1028);
                                }
                            });
                } else {
                    // 查询签约地址
                    mUserInfoApi.allinPaySignContractQuery(MyApplication.getInstance().getUserId_2())
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<TextBean>(this) {
                                @Override
                                protected void onNextX(TextBean response) {
                                    Intent intent = new Intent(mContext, CheckSignActivity.class);
                                    intent.putExtra("signUrl", response.getData());
                                    // Started without expecting a result, since viewing the
                                    // contract does not change the signing state shown here.
                                    startActivity(intent);
                                }
                            });
                }


                break;
            case R.id.bind_bank_card_layout: // 绑定银行卡
                startActivity(mContext, AddBankCardActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 1028 is handled; cancelled or other results leave
        // both views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1028) {
                // 是否已签约 没有合同编号就是没有签约
                if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())){
                    findViewById(R.id.signed_layout).setVisibility(View.GONE);
                    mCheckProtocolTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
