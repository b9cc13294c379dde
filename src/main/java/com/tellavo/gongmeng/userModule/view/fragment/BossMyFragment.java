/*
 * Builds the employer's "my" page: profile header, verification prompt, credit score and a set of
 * links to other screens. showUserInfo renders a UserInfoBean passed in through
 * BossMyContract.View for the BossMyPresenter created in initData. The real-name status chooses
 * between the verified and unverified layouts and sets the prompt text. onViewClicked routes each
 * tapped id to a screen, except the invitation entry, which fetches a link from the wallet API and
 * shares it to a WeChat chat. A RESULT_OK from the settings screen closes the host activity.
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
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.marketModule.view.activity.AddressListActivity;
import com.tellavo.gongmeng.marketModule.view.activity.ShoppingTrolleyActivity;
import com.tellavo.gongmeng.userModule.contract.BossMyContract;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.presenter.BossMyPresenter;
import com.tellavo.gongmeng.userModule.view.activity.ComplaintListActivity;
import com.tellavo.gongmeng.userModule.view.activity.FeedBackActivity;
import com.tellavo.gongmeng.userModule.view.activity.MyCollectActivity;
import com.tellavo.gongmeng.userModule.view.activity.MyEvaluationActivity;
import com.tellavo.gongmeng.userModule.view.activity.RealNameAuthenticationActivity;
import com.tellavo.gongmeng.userModule.view.activity.RealNameInfoActivity;
import com.tellavo.gongmeng.userModule.view.activity.SelectRoleActivity;
import com.tellavo.gongmeng.userModule.view.activity.SettingActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignContractSendCodeActivity;
import com.tellavo.gongmeng.userModule.view.activity.UserInfoActivity;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.activity.MyCreditPointActivity;
import com.tellavo.gongmeng.walletModule.view.activity.WalletActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 雇主（个人）端 -- 我的
 */
public class BossMyFragment extends BaseFragment implements BossMyContract.View {

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.real_name_status_tv)
    TextView mRealNameStatusTv;
    @BindView(R.id.no_real_name_layout)
    RelativeLayout mNoRealNameLayout;
    @BindView(R.id.real_name_layout)
    RelativeLayout mRealNameLayout;
    @BindView(R.id.unverified_layout)
    LinearLayout mUnverifiedLayout;
    @BindView(R.id.credit_point_tv)
    TextView mCreditPointTv;

    BossMyContract.Presenter mPresenter;
    /**
     * Created anew on each invitation tap and read inside the network callback.
     */
    IWXAPI mIWXAPI;

    public BossMyFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_boss_my;
    }

    @Override
    protected void initData() {
        // Built on each initData call, with this fragment passed as both constructor arguments.
        mPresenter = new BossMyPresenter(this, this);
    }

    @OnClick({R.id.avatar_iv, R.id.nickname_tv, R.id.no_real_name_layout, R.id.unverified_layout, R.id.real_name_layout,
            R.id.credit_point_layout, R.id.setting_iv, R.id.my_selected_iv, R.id.my_wallet_iv, R.id.my_collect_iv,
            R.id.my_evaluation_iv, R.id.complaint_layout, R.id.address_layout, R.id.invitation_layout,
            R.id.feedback_layout, R.id.change_role_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Avatar and nickname share one case by falling through, so both open the profile
            // screen.
            case R.id.avatar_iv:
            case R.id.nickname_tv:  // 个人信息
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.no_real_name_layout:
            case R.id.unverified_layout:    // 实名认证
                // Status 3 goes to contract signing; any other status, including 0, goes to the
                // verification form. The status is read from the user stored in
                // SharedPreferencesManager at tap time, not from the data last passed to
                // showUserInfo.
                if (SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus() == 3) {
                    startActivity(new Intent(mContext, SignContractSendCodeActivity.class));
                } else {
                    startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                }
                break;
            case R.id.real_name_layout:
                startActivity(new Intent(mContext, RealNameInfoActivity.class));
                break;
            case R.id.credit_point_layout:  // 我的信用分
                startActivity(new Intent(mContext, MyCreditPointActivity.class));
                break;
            case R.id.setting_iv:
                // The result comes back under 1015 and is handled in onActivityResult below.
                startActivityForResult(new Intent(mContext, SettingActivity.class), 1015);
                break;
            case R.id.my_selected_iv:   // 已选工人
                startActivity(new Intent(mContext, ShoppingTrolleyActivity.class));
                break;
            case R.id.my_wallet_iv:
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
            case R.id.my_collect_iv:    // 收藏的工人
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
                getInvitationUrl();
                break;
            case R.id.feedback_layout:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.change_role_layout:   // 切换角色
                // Started from the host activity rather than the fragment, so the 1006 result goes
                // to the activity's onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(new Intent(mContext, SelectRoleActivity.class), 1006);
                break;
        }
    }

    /**
     * 显示用户信息
     */
    @Override
    public void showUserInfo(UserInfoBean data) {
        // Loads prefix plus icon path with a circle crop. The boss image serves as placeholder
        // while loading and as the error image, so a missing or broken icon still shows something.
        Glide.with(mContext).load(data.getUrlPrefix() + data.getInfo().getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_boss))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_boss))
                .into(mAvatarIv);
        mNicknameTv.setText(data.getInfo().getNickName());
        // Status 1 shows the verified layout and hides both unverified views; any other value does
        // the reverse.
        int status = data.getInfo().getRealNameStatus();
        mNoRealNameLayout.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        mUnverifiedLayout.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        mRealNameLayout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        // For example, status 3 shows the signing prompt, status 0 or 5 shows the verify prompt,
        // and status 1 leaves the text as it was.
        if (status == 3) {
            mRealNameStatusTv.setText("您已通过实名认证，点击前往签署协议");
        } else if (status != 1) {
            mRealNameStatusTv.setText("您尚未实名认证，点击前往实名认证");
        }
        // A credit point of 80, for example, shows "信用分80".
        mCreditPointTv.setText("信用分" + data.getCreditPoint());
    }

    //获取邀请链接，分享到微信
    private void getInvitationUrl() {
        // The API object is created and registered before the request so the callback can check
        // for the app and send.
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        // The request uses the user id from MyApplication. Responses whose code
        // ServiceErrorHandler.handlerCode rejects are filtered out before onNextX runs.
        RetrofitHelper.getClient().create(WalletApi.class)
                .getInvitationUrl(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TextBean>(this) {
                    @Override
                    protected void onNextX(TextBean data) {
                        // The installation check runs only after the link arrives, so the network
                        // call happens even when the app is missing.
                        if (!mIWXAPI.isWXAppInstalled()) {
                            showTips("本机没有安装微信哦！");
                            return;
                        }
                        WXWebpageObject webpage = new WXWebpageObject();
                        // The text from TextBean.data becomes the shared page address.
                        webpage.webpageUrl = data.getData();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "邀请好友";
                        msg.description = "邀请好友得奖励，赶紧加入我们吧";
                        // The launcher icon, decoded from resources, is converted to bytes for the
                        // card's thumbnail.
                        msg.thumbData = ImageUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Appending the current time in milliseconds makes the transaction string
                        // unique for each send.
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        // WXSceneSession sends to a chat rather than to the timeline or favorites.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        mIWXAPI.sendReq(req);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 设置页退出登录后关闭主页
        if (resultCode == Activity.RESULT_OK && requestCode == 1015) {
            // Only RESULT_OK under 1015 finishes the host activity; other results, including the
            // 1006 role switch, are not handled here.
            getActivity().finish();
        }
    }
}
