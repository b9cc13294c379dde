/*
 * Shows the enterprise user's personal-center screen. initData creates an EnterpriseMyPresenter
 * bound to this fragment, and showUserInfo, the View callback of EnterpriseMyContract, fills in
 * the avatar, nickname and certification banners from a UserInfoBean. Taps on the fourteen views
 * listed in @OnClick reach onViewClicked. Most of them start another activity, but the invitation
 * row first fetches an invitation link and then shares it to a WeChat chat. The settings screen is
 * started for a result, and onActivityResult finishes mContext when settings returns RESULT_OK
 * under that request code.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.marketModule.view.activity.AddressListActivity;
import com.tellavo.gongmeng.marketModule.view.activity.ShoppingTrolleyActivity;
import com.tellavo.gongmeng.userModule.contract.EnterpriseMyContract;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.presenter.EnterpriseMyPresenter;
import com.tellavo.gongmeng.userModule.view.activity.ComplaintListActivity;
import com.tellavo.gongmeng.userModule.view.activity.EnterpriseActivity;
import com.tellavo.gongmeng.userModule.view.activity.EnterpriseCertificationInfoActivity;
import com.tellavo.gongmeng.userModule.view.activity.FeedBackActivity;
import com.tellavo.gongmeng.userModule.view.activity.MyCollectActivity;
import com.tellavo.gongmeng.userModule.view.activity.MyEvaluationActivity;
import com.tellavo.gongmeng.userModule.view.activity.SettingActivity;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.activity.WalletActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class EnterpriseMyFragment extends BaseFragment implements EnterpriseMyContract.View {

    /**
     * ButterKnife fills these six fields from the inflated layout and sets them back to null in
     * unbind, so they must not be used after the view is unbound.
     */
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.nickname_tv)
    TextView mNameTv;
    @BindView(R.id.real_name_status_tv)
    TextView mRealNameStatusTv;
    @BindView(R.id.no_real_name_layout)
    RelativeLayout mNoRealNameLayout;
    @BindView(R.id.real_name_layout)
    RelativeLayout mRealNameLayout;
    @BindView(R.id.unverified_layout)
    LinearLayout mUnverifiedLayout;

    /**
     * Assigned in initData with this fragment passed as both arguments.
     */
    EnterpriseMyContract.Presenter mPresenter;
    /**
     * Created again on every invitation tap and read later inside the share callback, so the
     * callback uses the instance made by the most recent tap.
     */
    IWXAPI mIWXAPI;

    public EnterpriseMyFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_enterprise_my;
    }

    @Override
    protected void initData() {
        mPresenter = new EnterpriseMyPresenter(this, this);
    }
        
    /**
     * Avatar and nickname open the same enterprise screen. The three certification views also
     * share one target whatever the status, so the status only decides which of them is visible.
     */
    @OnClick({R.id.avatar_iv, R.id.setting_iv, R.id.nickname_tv, R.id.no_real_name_layout, R.id.my_selected_iv,
            R.id.my_wallet_iv, R.id.my_collect_iv, R.id.my_evaluation_iv, R.id.feedback_layout, R.id.unverified_layout,
            R.id.complaint_layout, R.id.address_layout, R.id.real_name_layout, R.id.invitation_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_iv:
            case R.id.nickname_tv:
                startActivity(new Intent(mContext, EnterpriseActivity.class));
                break;
            case R.id.no_real_name_layout:
            case R.id.real_name_layout:
            case R.id.unverified_layout:
                startActivity(new Intent(mContext, EnterpriseCertificationInfoActivity.class));
                break;
            case R.id.setting_iv:
                // This request code must match the check in onActivityResult; if only one side
                // changes, an OK result from settings no longer finishes mContext.
                startActivityForResult(new Intent(mContext, SettingActivity.class), 1015);
                break;
            case R.id.my_selected_iv:
                startActivity(new Intent(mContext, ShoppingTrolleyActivity.class));
                break;
            case R.id.my_wallet_iv:
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
            case R.id.my_collect_iv:
                startActivity(new Intent(mContext, MyCollectActivity.class));
                break;
            case R.id.my_evaluation_iv:
                startActivity(new Intent(mContext, MyEvaluationActivity.class));
                break;
            case R.id.complaint_layout:
                startActivity(new Intent(mContext, ComplaintListActivity.class));
                break;
            case R.id.address_layout:
                startActivity(new Intent(mContext, AddressListActivity.class).putExtra("isMyCenter", true));
                break;
            case R.id.invitation_layout:
                // This is the only case that goes to the network first; the share happens only
                // after the link arrives.
                getInvitationUrl();
                break;
            case R.id.feedback_layout:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
        }
    }

    /**
     * 显示用户信息
     * @param data
     */
    @Override
    public void showUserInfo(UserInfoBean data) {
        // The URL is the response prefix joined directly to the icon path, so the prefix must end
        // with any separator it needs. The company default image shows while loading and on
        // failure, and the circle crop makes the avatar round.
        Glide.with(mContext).load(data.getUrlPrefix() + data.getInfo().getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_company_default))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_company_default))
                .into(mAvatarIv);
        mNameTv.setText(data.getInfo().getNickName());
        // Status 1 shows only real_name_layout; any other value hides it and shows both
        // no_real_name_layout and unverified_layout. For example, status 5 leaves the two
        // unverified layouts visible and real_name_layout gone.
        mNoRealNameLayout.setVisibility(data.getInfo().getRealNameStatus() == 1 ? View.GONE : View.VISIBLE);
        mUnverifiedLayout.setVisibility(data.getInfo().getRealNameStatus() == 1 ? View.GONE: View.VISIBLE);
        mRealNameLayout.setVisibility(data.getInfo().getRealNameStatus() == 1 ? View.VISIBLE: View.GONE);

        // Status 5 gets the rejected text (tap to re-certify), status 6 gets the approved text
        // (tap to bind a phone number), and any other value except 1 gets the not-yet-certified
        // text. For status 1 the text is not touched.
        if (data.getInfo().getRealNameStatus() == 5) {
            mRealNameStatusTv.setText("您的企业认证审核未通过，点击前往重新认证");
        } else if (data.getInfo().getRealNameStatus() == 6) {
            mRealNameStatusTv.setText("您的企业认证审核通过，点击前往绑定手机号");
        } else if (data.getInfo().getRealNameStatus() != 1) {
            mRealNameStatusTv.setText("您的企业尚未认证，点击前往企业认证");
        }
    }

    /**
     * Registers the app with WeChat, then asks WalletApi for the invitation URL of the current
     * user id. The filter drops any response that ServiceErrorHandler.handlerCode rejects, so
     * onNextX only receives accepted results.
     */
    private void getInvitationUrl() {
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        // 将应用的appId注册到微信
        mIWXAPI.registerApp("YOUR_WX_APP_ID");

        RetrofitHelper.getClient().create(WalletApi.class)
                .getInvitationUrl(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TextBean>(this) {
                    @Override
                    protected void onNextX(TextBean data) {
                        // The install check runs only after the request has returned, so the
                        // network call is made even when sharing is impossible; in that case the
                        // user just sees a tip.
                        if (!mIWXAPI.isWXAppInstalled()) {
                            showTips("本机没有安装微信哦！");
                            return;
                        }
                        //初始化一个WXWebpageObject对象，填写分享的网页地址
                        WXWebpageObject textObj = new WXWebpageObject();
                        // The data string of the returned TextBean becomes the shared page link.
                        textObj.webpageUrl = data.getData();

                        //用WXWebpageObject对象初始化一个WXMediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage(textObj);
                        msg.title = "邀请好友";
                        msg.description = "邀请好友得奖励，赶紧加入我们吧";
                        // The thumbnail is the launcher icon, decoded and turned into bytes by
                        // ImageUtil.
                        msg.thumbData = ImageUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), true);

                        //构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();  //transaction字段用于唯一标识一个请求
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // WXSceneSession  WXSceneTimeline 或  WXSceneFavorite
                        //调用api接口发送数据到微信
                        mIWXAPI.sendReq(req);
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the settings request finishes mContext; a cancelled settings
        // screen or any other request code leaves it open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1015) {
            mContext.finish();
        }
    }
}
