/*
 * Shows the enterprise certification state of the user cached in SharedPreferencesManager.
 * initData reads realNameStatus once. Statuses 0 and 6 hand off to another activity and close this
 * one, while 4 and 5 each reveal one layout. Any other value fills the succeeded layout with the
 * company name, the phone number and either a sign prompt or a view-protocol link. Tapping the
 * protocol layout asks the server for a signing URL or for the signed contract, then opens
 * SignActivity for result 1028 or CheckSignActivity. The result handler swaps the prompt for the
 * link once a contract number is stored.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class EnterpriseCertificationInfoActivity extends BaseActivity {

  /**
   * Assigned only in the final branch of initData; the protocol click handler calls methods on it.
   */
  UserInfoApi mUserInfoApi;
  @BindView(R.id.under_review_layout)
  LinearLayout mUnderReviewLayout;
  @BindView(R.id.not_pass_layout)
  LinearLayout mNotPassLayout;
  @BindView(R.id.auth_succeed_layout)
  LinearLayout mAuthSucceedLayout;
  @BindView(R.id.bg_iv)
  ImageView mBgIv;
  @BindView(R.id.enterprise_name_tv)
  TextView mNameTv;
  @BindView(R.id.signed_layout)
  LinearLayout mSignedLayout;
  @BindView(R.id.phone_tv)
  TextView mPhoneTv;
  @BindView(R.id.check_protocol_tv)
  TextView mCheckProtocolTv;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_enterprise_authentication_info;
  }

  @Override
  protected void initData() {
    // Read from the cached user, not fetched from the server here.
    int realNameStatus = SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus();
    // For example, status 6 starts EnterpriseBindPhoneActivity and finishes this screen, and a
    // status of 3 falls through to the final else branch.
    if (realNameStatus == 0) {
      startActivity(mContext, EnterpriseAuthenticationActivity.class);
      finish();
    } else if (realNameStatus == 6) {
      startActivity(mContext, EnterpriseBindPhoneActivity.class);
      finish();
    } else if (realNameStatus == 4) {
      mUnderReviewLayout.setVisibility(View.VISIBLE);
    } else if (realNameStatus == 5) {
      mNotPassLayout.setVisibility(View.VISIBLE);
    } else {
      mAuthSucceedLayout.setVisibility(View.VISIBLE);
      // Loads the background with corners of 8dp, converted to pixels by DisplayUtil.
      Glide.with(MyApplication.getInstance()).load(R.mipmap.bg_enterprise_info)
          .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
          .into(mBgIv);
      UserInfoBean.RealNameBean realName = SharedPreferencesManager.getInstance().getUser().getRealName();
      // The company name is set only when a real-name record exists; otherwise the layout's own
      // text stays.
      if (realName != null) {
        mNameTv.setText(realName.getCompanyName());
      }
      // An empty or null contract number shows the signing prompt; a non-empty one shows the link
      // to view the signed protocol instead.
      if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())) {
        mSignedLayout.setVisibility(View.VISIBLE);
      } else {
        mCheckProtocolTv.setVisibility(View.VISIBLE);
      }
      // The stored phone number goes through Tools.phoneEncryption before it is displayed.
      mPhoneTv.setText(Tools.phoneEncryption(SharedPreferencesManager.getInstance().getUser().getInfo().getPhone()));
      mUserInfoApi = RetrofitHelper.getClient().create(UserInfoApi.class);
    }
  }

  @OnClick({R.id.back_iv, R.id.try_tv, R.id.protocol_layout})
  public void onViewClicked(View v) {
    // The binder sends all three clicks here, and the view id picks the action.
    switch (v.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.try_tv:
        // Restarts authentication and closes this screen, so returning from it does not land here.
        startActivity(mContext, EnterpriseAuthenticationActivity.class);
        finish();
        break;

      case R.id.protocol_layout:
        // Uses the same contract-number test as initData to choose between signing and viewing.
        if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())) {
          // Responses for which ServiceErrorHandler.handlerCode returns false are filtered out, so
          // onNextX sees only accepted ones.
          mUserInfoApi.allinPaySignContract(MyApplication.getInstance().getUserId_2())
              .compose(RxUtils.commonSettingA(this, this, true))
              .filter(ServiceErrorHandler::handlerCode)
              .subscribe(new BaseObserver<TextBean>(this) {
                @Override
                protected void onNextX(TextBean bean) {
                  Intent intent = new Intent(mContext, SignActivity.class);
                  // bean.getData() holds the URL passed to the next screen under the "signUrl"
                  // extra.
                  intent.putExtra("signUrl", bean.getData());
                  // Request code 1028 must match the case in onActivityResult, or the prompt is
                  // never swapped after signing.
                  startActivityForResult(intent, 1028);
                }
              });
        } else {
          mUserInfoApi.allinPaySignContractQuery(MyApplication.getInstance().getUserId_2())
              .compose(RxUtils.commonSettingA(this, this, true))
              .filter(ServiceErrorHandler::handlerCode)
              .subscribe(new BaseObserver<TextBean>(this) {
                @Override
                protected void onNextX(TextBean bean) {
                  // The signed contract is only viewed, so no result is requested.
                  Intent intent = new Intent(mContext, CheckSignActivity.class);
                  intent.putExtra("signUrl", bean.getData());
                  startActivity(intent);
                }
              });
        }
        break;

      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful returns are handled; a cancelled signing leaves the prompt visible.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1028:
          // Re-reads the stored contract number. If it is still empty, both layouts keep their
          // current visibility.
          if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUser().getInfo().getContractNo())) {
            mSignedLayout.setVisibility(View.GONE);
            mCheckProtocolTv.setVisibility(View.VISIBLE);
          }
          break;

        default:
          break;
      }
    }
  }
}
