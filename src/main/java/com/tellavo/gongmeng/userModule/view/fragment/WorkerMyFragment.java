/*
 * Drives the worker's profile page: it shows the user record the presenter delivers, and turns
 * each tap on the page into a screen change, a dialog or a presenter call. All clicks arrive
 * through onViewClicked, which the view binding wires to every tappable view and which branches on
 * the view id. MyPresenter is built in initData and answers through the MyContract.View methods
 * showUserInfo, startQualification and showRealNameTips. Several branches read the cached user
 * from SharedPreferencesManager rather than the last model shown. The invitation button fetches a
 * link from the server and shares it to a WeChat chat.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.SelectWorkerStatusDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.teamModule.view.activity.MyTeamActivity;
import com.tellavo.gongmeng.userModule.contract.MyContract;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.presenter.MyPresenter;
import com.tellavo.gongmeng.userModule.view.activity.ComplaintListActivity;
import com.tellavo.gongmeng.userModule.view.activity.FeedBackActivity;
import com.tellavo.gongmeng.userModule.view.activity.MyEvaluationActivity;
import com.tellavo.gongmeng.userModule.view.activity.ProfessionListActivity;
import com.tellavo.gongmeng.userModule.view.activity.RealNameAuthenticationActivity;
import com.tellavo.gongmeng.userModule.view.activity.RealNameInfoActivity;
import com.tellavo.gongmeng.userModule.view.activity.SelectCityActivity;
import com.tellavo.gongmeng.userModule.view.activity.SelectRoleActivity;
import com.tellavo.gongmeng.userModule.view.activity.SettingActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignContractSendCodeActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignInHomeActivity;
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
 * 工人端 -- 我的
 */


public class WorkerMyFragment extends BaseFragment implements MyContract.View {

    /**
     * Assigned by WorkerMyFragment_ViewBinding when the layout is bound and set back to null by
     * its unbind, so these are usable only between those two calls.
     */
    ImageView mAvatarIv;
    TextView mNicknameTv;
    RelativeLayout mNoRealNameLayout;
    RelativeLayout mRealNameLayout;
    LinearLayout mCreditPointLayout;
    TextView mCreditPointTv;
    LinearLayout mUnverifiedLayout;
    TextView mRoleTv;
    TextView mWorkingStatsTv;
    TextView mCityTv;

    /**
     * Created in initData with this fragment passed twice; its results come back through the
     * MyContract.View callbacks below.
     */
    MyContract.Presenter mPresenter;
    /**
     * Created afresh and registered on every invitation tap, then read later inside the network
     * callback to check for WeChat and send the share.
     */
    IWXAPI mIWXAPI;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_worker;
    }

    @Override
    protected void initData() {
        // Every presenter call in this class assumes this has already run.
        mPresenter = new MyPresenter(this, this);
    }

    /**
     * Single click entry for every bound view; the binding passes the tapped view and the switch
     * picks the action by its id. Ids not listed match no case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Avatar and nickname share one case, so both open the user info screen.
            case R.id.avatar_iv:
            case R.id.nickname_tv:  // 个人信息
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.unverified_layout:
            case R.id.no_real_name_layout:  // 实名认证
                // Reads the cached user, not the model last shown. Status 3 sends the worker to
                // contract signing; any other value, such as 0 or 2, opens real-name
                // authentication again.
                if (SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus() == 3) {
                    //去签合同
                    startActivity(new Intent(mContext, SignContractSendCodeActivity.class));
                } else {
                    startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                }
                break;
            case R.id.real_name_layout:
                // 实名认证信息
                startActivity(new Intent(mContext, RealNameInfoActivity.class));
                break;
            case R.id.credit_point_layout:  // 我的信用分
                startActivity(new Intent(mContext, MyCreditPointActivity.class));
                break;
            case R.id.work_state_layout:    // 工作状态
                // The lambda runs as the dialog's callback; the label is rebuilt from the stored
                // work state after the dialog returns, and then the presenter's changeWorkerStatus
                // is called.
                new SelectWorkerStatusDialog(mContext, () -> {
                    mWorkingStatsTv.setText(SharedPreferencesManager.getInstance().getUser().getInfo().getWorkState() == 0 ? "忙碌中" : "有空");
                    mPresenter.changeWorkerStatus();
                }).show();
                break;
            case R.id.work_site_layout:     // 当前工作地点
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                // 1002 and the title are passed as extras to SelectCityActivity, asking it to pick
                // the current working city.
                intent.putExtra("startType", 1002);
                intent.putExtra("title", "选择当前工作城市");
                startActivity(intent);
                break;
            case R.id.my_team_layout:   // 我的班组
                startActivity(new Intent(mContext, MyTeamActivity.class));
                break;
            case R.id.explain_detail_layout:    // 申诉详情
                startActivity(new Intent(mContext, ComplaintListActivity.class));
                break;
            case R.id.clock_in_layout:
                // 签到
                startActivity(new Intent(mContext, SignInHomeActivity.class));
                break;
            case R.id.feedback_layout:  // 意见反馈
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.change_role_layout:   // 切换角色
                // Started from the host activity, so the 1006 result goes to the activity's
                // onActivityResult, not to this fragment's, which only handles 1015.
                getActivity().startActivityForResult(new Intent(mContext, SelectRoleActivity.class), 1006);
                break;
            case R.id.profession_authentication_iv: // 岗位认证
                // Hands the check to the presenter; this class only reacts through its View
                // callbacks.
                mPresenter.onQualification();
                break;
            case R.id.my_wallet_iv: // 我的钱包
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
            case R.id.invitation_iv:
                getInvitationUrl();
                break;
            case R.id.my_evaluation_iv:
                // 我的评价
                startActivity(new Intent(mContext, MyEvaluationActivity.class));
                break;
            case R.id.setting_iv:
                // Started from the fragment itself so that the 1015 result returns to
                // onActivityResult below.
                startActivityForResult(new Intent(mContext, SettingActivity.class), 1015);
                break;
        }
    }

    /**
     * 展示用户信息
     *
     * @param model
     */
    @Override
    public void showUserInfo(UserInfoBean model) {
        // The URL is the prefix joined directly to the icon path; a failed load shows ic_worker,
        // and DiskCacheStrategy.RESOURCE caches the cropped result rather than the source image.
        Glide.with(mContext)
                .load(model.getUrlPrefix() + model.getInfo().getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker))
                .into(mAvatarIv);
        mNicknameTv.setText(model.getInfo().getNickName());
        // Real-name status 1 hides the two prompt layouts and shows the verified one; any other
        // value, e.g. 0 or 3, shows both prompts and hides the verified layout.
        mNoRealNameLayout.setVisibility(model.getInfo().getRealNameStatus() == 1 ? View.GONE : View.VISIBLE);
        mUnverifiedLayout.setVisibility(model.getInfo().getRealNameStatus() == 1 ? View.GONE : View.VISIBLE);
        mRealNameLayout.setVisibility(model.getInfo().getRealNameStatus() == 1 ? View.VISIBLE : View.GONE);
        // The credit score row appears only when authState is 1, but its text is set either way.
        mCreditPointLayout.setVisibility(model.getInfo().getAuthState() == 1 ? View.VISIBLE : View.GONE);
        // The score is appended with no space, e.g. 95 gives 信用分95.
        mCreditPointTv.setText("信用分" + model.getCreditPoint());
        // Work state 0 reads 有空 and any other value reads 忙碌中.
        mWorkingStatsTv.setText(model.getInfo().getWorkState() == 0 ? "有空" : "忙碌中");
        // A null or empty city leaves the previous text in place; otherwise province and city are
        // joined without a separator.
        if (!TextUtils.isEmpty(model.getInfo().getCity())) {
            mCityTv.setText(model.getInfo().getProvince() + model.getInfo().getCity());
        }
    }

    //获取邀请链接
    private void getInvitationUrl() {
        // The API object is rebuilt and registered before the request, so it exists by the time
        // onNextX runs.
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");    //appid

        // The link is requested for the current user id; responses that fail
        // ServiceErrorHandler.handlerCode are filtered out and never reach onNextX.
        RetrofitHelper.getClient().create(WalletApi.class).getInvitationUrl(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<TextBean>(this) {
            @Override
            protected void onNextX(TextBean model) {
                // The WeChat check happens only after the link has arrived, so the request is made
                // even when WeChat is missing.
                if (!mIWXAPI.isWXAppInstalled()) {
                    //提醒用户没有安装微信
                    showTips("本机没有安装微信哦！");
                    return;
                }

                //初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();
                //填写网页的url
                webpage.webpageUrl = model.getData();
                //用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题，描述
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "邀请好友";
                msg.description = "邀请好友得奖励，赶紧加入我们吧";
                //缩略图使用应用图标
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // The launcher icon is decoded and turned into bytes by ImageUtil.bmpToByteArray
                // for the share thumbnail.
                msg.thumbData = ImageUtil.bmpToByteArray(thumb, true);

                //构建一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp suffix gives each transaction a distinct id between taps.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // WXSceneSession sends the page to a chat rather than to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                mIWXAPI.sendReq(req);
            }
        });

    }

    /**
     * Called through MyContract.View; it only opens the profession list.
     */
    @Override
    public void startQualification() {
        // 岗位认证
        startActivity(new Intent(mContext, ProfessionListActivity.class));
    }

    @Override
    public void showRealNameTips() {
        // Only the confirm action is handled here; it opens real-name authentication.
        TipsDialog tipsDialog = new TipsDialog(mContext, "提示", "请先进行实名认证！", "前往认证");
        tipsDialog.setOnConfirmListener(() -> startActivity(new Intent(mContext, RealNameAuthenticationActivity.class)));
        tipsDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; for request 1015 from the settings screen the host
        // activity is finished, closing the page, and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1015:
                    mContext.finish();
                    break;
            }
        }
    }
}
