/*
 * Hosts the bottom tab bar and swaps one fragment into content_layout for each tab. It uses the
 * boss set of fragments when the stored user's identity is 1 and the worker set for any other
 * identity. Fragments are created lazily and kept in fields, so returning to a tab reuses the same
 * instance. initData attaches the message fragment, simulates a Home tap, then routes a startInfo
 * JSON extra from a tapped message to the order tab, a team invitation dialog or another screen.
 * Back presses, the version prompt and the unread badge go through MainPresenter and the
 * MainContract.View callbacks.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.dialog.common.VersionUpdateDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.TabBarView;
import com.tellavo.gongmeng.educationModule.view.fragment.EducationFragment;
import com.tellavo.gongmeng.mainModule.contract.MainContract;
import com.tellavo.gongmeng.mainModule.presenter.MainPresenter;
import com.tellavo.gongmeng.mainModule.view.fragment.HomeBossFragment;
import com.tellavo.gongmeng.mainModule.view.fragment.HomeWorkerFragment;
import com.tellavo.gongmeng.marketModule.view.activity.MarketWorkerActivity;
import com.tellavo.gongmeng.messageModule.model.bean.SystemMsgListBean;
import com.tellavo.gongmeng.messageModule.view.fragment.MessageFragment;
import com.tellavo.gongmeng.orderModule.view.fragment.OrderCentreBossFragment;
import com.tellavo.gongmeng.orderModule.view.fragment.OrderCentreWorkerFragment;
import com.tellavo.gongmeng.teamModule.model.TeamApi;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedMsgBean;
import com.tellavo.gongmeng.teamModule.view.activity.MyTeamActivity;
import com.tellavo.gongmeng.teamModule.view.activity.TeamIntroActivity;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.model.bean.VersionBean;
import com.tellavo.gongmeng.userModule.view.fragment.BossMyFragment;
import com.tellavo.gongmeng.userModule.view.fragment.EnterpriseMyFragment;
import com.tellavo.gongmeng.userModule.view.fragment.WorkerMyFragment;
import com.tellavo.gongmeng.walletModule.view.activity.WalletActivity;
import com.google.gson.Gson;

/**
 * 功能描述: 主页面
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.home_view)
    TabBarView mHomeView;
    @BindView(R.id.order_view)
    TabBarView mOrderView;
    @BindView(R.id.message_view)
    TabBarView mMessageView;
    @BindView(R.id.education_view)
    TabBarView mEducationView;
    @BindView(R.id.my_view)
    TabBarView mMyView;
    @BindView(R.id.msg_tips_tv)
    TextView mMsgTipsTv;

    /**
     * The last tab selected; onViewClicked compares against it to ignore repeat taps.
     */
    private TabBarView mCurTabBar; // 当前的TabBar

    private MainContract.Presenter mPresenter;

    private HomeWorkerFragment mHomeWorkerFragment;
    private HomeBossFragment mHomeBossFragment;
    private OrderCentreBossFragment mOrderCentreBossFragment;
    private OrderCentreWorkerFragment mOrderCentreWorkerFragment;
    private BossMyFragment mBossMyFragment;
    private EnterpriseMyFragment mEnterpriseMyFragment;
    private WorkerMyFragment mWorkerMyFragment;
    private MessageFragment mMessageFragment;
    private EducationFragment mEducationFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        mPresenter = new MainPresenter(this, this);
        // The message fragment is attached before any tab is chosen, so it exists from startup;
        // the Home tap right after shows the role's home page.
        mMessageFragment = new MessageFragment();
        showFragment(R.id.content_layout, mMessageFragment);
        // performClick goes through the click binding into onViewClicked, so the home fragment is
        // chosen by role just as for a real tap.
        mHomeView.performClick();
        String startInfo = getIntent().getStringExtra("startInfo");
        if (!TextUtils.isEmpty(startInfo)) {
            handlerStartInfo(startInfo);
        }
    }

    @OnClick({R.id.home_view, R.id.order_view, R.id.message_view, R.id.education_view, R.id.my_view})
    public void onViewClicked(TabBarView view) {
        // A tap on the current tab does nothing, so changePage is not run again.
        if (mCurTabBar == view) {
            return;
        }
        // The tab is marked before the user check, so with no stored user the bar changes but the
        // content does not.
        setTabBarCheck(view);
        UserInfoBean userInfo = SharedPreferencesManager.getInstance().getUser();
        if (userInfo == null) {
            return;
        }
        if (userInfo.getIdentity() == 1) { // 老板页面
            switch (view.getId()) {
                case R.id.home_view:
                    if (mHomeBossFragment == null) {
                        mHomeBossFragment = new HomeBossFragment();
                    }
                    showFragment(R.id.content_layout, mHomeBossFragment);
                    mHomeBossFragment.changePage();
                    break;
                case R.id.order_view:
                    if (mOrderCentreBossFragment == null) {
                        mOrderCentreBossFragment = new OrderCentreBossFragment();
                    }
                    showFragment(R.id.content_layout, mOrderCentreBossFragment);
                    break;
                case R.id.message_view:
                    if (mMessageFragment == null) {
                        mMessageFragment = new MessageFragment();
                    }
                    showFragment(R.id.content_layout, mMessageFragment);
                    mMessageFragment.changePage();
                    break;
                case R.id.education_view:
                    if (mEducationFragment == null) {
                        mEducationFragment = new EducationFragment();
                    }
                    showFragment(R.id.content_layout, mEducationFragment);
                    break;
                case R.id.my_view:
                    // For bosses the My tab splits once more on isEnterprise; workers have a
                    // single My fragment.
                    if (userInfo.isEnterprise()) {
                        if (mEnterpriseMyFragment == null) {
                            mEnterpriseMyFragment = new EnterpriseMyFragment();
                        }
                        showFragment(R.id.content_layout, mEnterpriseMyFragment);
                    } else {
                        if (mBossMyFragment == null) {
                            mBossMyFragment = new BossMyFragment();
                        }
                        showFragment(R.id.content_layout, mBossMyFragment);
                    }
                    break;
            }
        } else { // 工人页面
            switch (view.getId()) {
                case R.id.home_view:
                    if (mHomeWorkerFragment == null) {
                        mHomeWorkerFragment = new HomeWorkerFragment();
                    }
                    showFragment(R.id.content_layout, mHomeWorkerFragment);
                    mHomeWorkerFragment.changePage();
                    break;
                case R.id.order_view:
                    if (mOrderCentreWorkerFragment == null) {
                        mOrderCentreWorkerFragment = new OrderCentreWorkerFragment();
                    }
                    showFragment(R.id.content_layout, mOrderCentreWorkerFragment);
                    break;
                case R.id.message_view:
                    if (mMessageFragment == null) {
                        mMessageFragment = new MessageFragment();
                    }
                    showFragment(R.id.content_layout, mMessageFragment);
                    mMessageFragment.changePage();
                    break;
                case R.id.education_view:
                    if (mEducationFragment == null) {
                        mEducationFragment = new EducationFragment();
                    }
                    showFragment(R.id.content_layout, mEducationFragment);
                    break;
                case R.id.my_view:
                    if (mWorkerMyFragment == null) {
                        mWorkerMyFragment = new WorkerMyFragment();
                    }
                    showFragment(R.id.content_layout, mWorkerMyFragment);
                    break;
            }
        }
    }

    /**
     * Unchecks all five tabs and then checks the chosen one, so exactly one stays checked.
     */
    private void setTabBarCheck(TabBarView view) {
        mCurTabBar = view;
        mHomeView.setCheck(false);
        mOrderView.setCheck(false);
        mMessageView.setCheck(false);
        mEducationView.setCheck(false);
        mMyView.setCheck(false);
        mCurTabBar.setCheck(true);
    }

    // 处理点击弹窗消息的跳转信息
    private void handlerStartInfo(String startInfo) {
        // startInfo holds the JSON form of a SystemMsgListBean.ResultBean.
        SystemMsgListBean.ResultBean data = new Gson().fromJson(startInfo, SystemMsgListBean.ResultBean.class);
        // A roleType of 0 is accepted for any identity; any other value must equal the user's
        // identity, or only a toast is shown, naming 雇主 for 1 and 工人 for anything else.
        if (data.getRoleType() != SharedPreferencesManager.getInstance().getUser().getIdentity()
                && data.getRoleType() != 0) {
            showToast("请切换成" + (data.getRoleType() == 1 ? "雇主" : "工人") + "角色查看消息");
            return;
        }
        // Dispatches on appUrl; a value with no case is ignored.
        switch (data.getAppUrl()) {
            case 51:
                startActivity(new Intent(mContext, MarketWorkerActivity.class)
                        .putExtra("orderId", data.getParamValues()));
                break;
            case 52:
            // Both codes open the order tab for the message's roleType, using paramValues as the
            // order id.
            case 53:
                String orderId = data.getParamValues();
                startOrder(data.getRoleType(), orderId);
                break;
            case 61:
                // 判断是否有未处理的邀请
                RetrofitHelper.getClient().create(TeamApi.class)
                        .getInvitedInfo(MyApplication.getInstance().getUserId_2(), data.getParamValues())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<InvitedMsgBean>(this) {
                            @Override
                            protected void onNextX(InvitedMsgBean response) {
                                // The reply decides between an accept/decline dialog and a
                                // read-only status dialog.
                                showTeamInvited(response, data.getParamValues());
                            }
                        });
                break;
            case 62:
                startActivity(new Intent(mContext, TeamIntroActivity.class)
                        .putExtra("teamId", data.getParamValues()));
                break;
            case 63:
                startActivity(new Intent(mContext, MyTeamActivity.class));
                break;
            case 40:
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1019) {
            String orderId = data.getStringExtra("orderId");
            // A missing role extra reads as 0, and startOrder then only switches to the order tab.
            startOrder(data.getIntExtra("roleType;", 0), orderId);
        }
    }

    /**
     * Switches to the order tab first, which through onViewClicked usually creates the right order
     * fragment, then asks it for page 0 with orderId. roleType 1 targets the boss fragment, 2 the
     * worker fragment, and any other value only switches tabs. The null checks cover cases where
     * no fragment was made, such as no stored user or a user whose identity is for the other role.
     */
    private void startOrder(int roleType, String orderId) {
        mOrderView.performClick();
        if (roleType == 1) {
            if (mOrderCentreBossFragment == null) {
                mOrderCentreBossFragment = new OrderCentreBossFragment();
            }
            mOrderCentreBossFragment.showPagePos(0, orderId);
        } else if (roleType == 2) {
            if (mOrderCentreWorkerFragment == null) {
                mOrderCentreWorkerFragment = new OrderCentreWorkerFragment();
            }
            mOrderCentreWorkerFragment.showPagePos(0, orderId);
        }
    }

    private void showTeamInvited(InvitedMsgBean bean, String pId) {
        // State 1, labelled 待确认 in the table below, gets a two-button dialog: confirm accepts and
        // cancel declines.
        if (bean.getState() == 1) {
            ConfirmDialog dialog = new ConfirmDialog(mContext, "班组邀请",
                    bean.getText(), Gravity.CENTER, "拒绝", "接受", () -> handlerInvited(pId, true));
            dialog.setOnCancelListener(() -> handlerInvited(pId, false));
            dialog.show();
        } else {
            // Indexed by state, so other states show their label read-only; for example, state 3
            // shows 已拒绝.
            String[] arr = {"", "待确认", "已加入", "已拒绝", "已过期"};
            TipsDialog dialog = new TipsDialog(mContext, "班组邀请", bean.getText(), arr[bean.getState()]);
            dialog.show();
        }
    }

    private void handlerInvited(String pId, boolean isAccept) {
        // Sends "1" to accept and "0" to decline; on success, joining shows a longer tip and
        // declining shows a toast.
        RetrofitHelper.getClient().create(TeamApi.class)
                .handleInvited(MyApplication.getInstance().getUserId_2(), pId, isAccept ? "1" : "0")
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        if (isAccept) {
                            showTips("恭喜您加入班组\n您可以跟着班组长一起接单啦！\n在【我的->我的班组】可查看班组信息");
                        } else {
                            showToast("拒绝成功");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish here; the presenter decides, and close() is the view hook that
        // finishes.
        mPresenter.onBackPressed();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showVersionDialog(VersionBean.ResultBean bean) {
        VersionUpdateDialog dialog = new VersionUpdateDialog(mContext, bean.getType(),
                bean.getPublicVersion(), bean.getContent(), bean.getAppUrl());
        // Neither an outside touch nor Back dismisses it, so the user has to use the dialog's own
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void changeMsgTips(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
        mMsgTipsTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
