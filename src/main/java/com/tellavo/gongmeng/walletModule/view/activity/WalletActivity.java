/*
 * Wallet home screen that shows the balance, withdrawable amount, deposit, bound card count,
 * points and credit points from the walletHome request. initData first checks the stored user's
 * real-name status. Any status other than 1 shows a non-cancelable dialog that leads to enterprise
 * or personal verification instead of loading data. RxBus events 1029, 1033 and 1036 reload the
 * data, and event 1003 also dismisses that dialog first. A RESULT_OK return from recharge reloads
 * too. Withdraw is allowed only after data has loaded and the withdrawable balance is not zero.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.view.activity.EnterpriseCertificationInfoActivity;
import com.tellavo.gongmeng.userModule.view.activity.RealNameAuthenticationActivity;
import com.tellavo.gongmeng.userModule.view.activity.SignContractSendCodeActivity;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.model.WalletHomeBean;

public class WalletActivity extends BaseActivity {

    TextView mBalanceTv;
    TextView mUsableTv;
    TextView mDepositTv;
    TextView mCreditPointTv;
    TextView mCardNumTv;
    TextView mPointTv;

    /**
     * Stays null until the first successful load; onWithdraw relies on that.
     */
    WalletHomeBean.DataBean mWalletBean;

    ConfirmDialog mTipsDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {
        // Only identity 2 turns on the credit point entry; for any other identity its visibility
        // is left as the layout sets it.
        if(SharedPreferencesManager.getInstance().getUser().getIdentity() == 2){
            // 身份为2时显示信用分入口
            findViewById(R.id.credit_point_layout).setVisibility(View.VISIBLE);
        }
        if(SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus()!=1){
            // 实名认证是否通过
            mTipsDialog = new ConfirmDialog(mContext, "提示",
                    SharedPreferencesManager.getInstance().getUser().isEnterprise() ? "请先进行企业认证！" : "请先进行实名认证！",
                    Gravity.CENTER, () -> {
                // The confirm action sends enterprise users to enterprise certification. Other
                // users go to contract signing when the status is 3, and to real-name
                // authentication for any other status.
                if(SharedPreferencesManager.getInstance().getUser().isEnterprise()){
                    startActivity(new Intent(mContext,EnterpriseCertificationInfoActivity.class));
                }else {
                    if(SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus()==3){
                        startActivity(new Intent(mContext, SignContractSendCodeActivity.class));
                    }else{
                        startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                    }
                }
                // The dialog is shown again right after launching the verification screen. On
                // return it still blocks the wallet, until event 1003 dismisses it.
                mTipsDialog.show();
            });
            mTipsDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by back or an outside tap; its cancel callback
            // finishes the activity instead.
            mTipsDialog.setCancelable(false);
            mTipsDialog.setOnCancelListener(() -> finish());
            mTipsDialog.show();
        }else{
            getHomeData();
        }

        RxBus.get().toObservable(this, EventMsg.class)
                .subscribe(eventMsg -> {
                    // 1029, 1033 and 1036 only reload the data. 1003 also closes the verification
                    // dialog if it is showing.
                    if(eventMsg.getMsgType() == 1029 || eventMsg.getMsgType() == 1033
                    || eventMsg.getMsgType() == 1036){
                        // 刷新余额页面
                        getHomeData();
                    }else if(eventMsg.getMsgType()==1003){
                        // 关闭认证提示并刷新
                        if(mTipsDialog!=null&&mTipsDialog.isShowing()){
                            mTipsDialog.dismiss();
                        }
                        getHomeData();
                    }
                });
    }

    // 获取钱包首页的数据
    private void getHomeData(){
        // Requests the wallet home for the user id from MyApplication. The filter passes on only
        // responses that ServiceErrorHandler.handlerCode accepts, so onNextX never sees a response
        // that fails that check.
        RetrofitHelper.getClient().create(WalletApi.class)
                .walletHome(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this,this,true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<WalletHomeBean>(this) {
                    @Override
                    protected void onNextX(WalletHomeBean bean) {
                        // Cached so that onWithdraw can check the withdrawable balance without a
                        // new request.
                        mWalletBean = bean.getData();
                        // The balance is formatted with the arguments 28 and 14; the withdrawable
                        // and deposit amounts use 20 and 12.
                        mBalanceTv.setText(Tools.formatMoney2(bean.getData().getBalance(),28,14));
                        mUsableTv.setText(Tools.formatMoney2(bean.getData().getWithdrawableBalance(),20,12));
                        mDepositTv.setText(Tools.formatMoney2(bean.getData().getDeposit(),20,12));
                        mCardNumTv.setText("已绑定"+bean.getData().getBankcardNumber()+"张");
                        mPointTv.setText(bean.getData().getPoint()+"");
                        mCreditPointTv.setText(bean.getData().getCreditPoint()+"");
                        // For identity 2 users, a server credit point that differs from the stored
                        // user's value posts event 1035 so other listeners can react. The stored
                        // value is not changed here.
                        if(SharedPreferencesManager.getInstance().getUser().getIdentity()==2 && SharedPreferencesManager.getInstance().getUser().getCreditPoint() != bean.getData().getCreditPoint()){
                            RxBus.get().post(new EventMsg(1035,""));
                        }
                    }
                });
    }

    /**
     * Every clickable view bound in WalletActivity_ViewBinding arrives here and is told apart by
     * its id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.bank_card_layout:
                startActivity(mContext,MyBankCardActivity.class);
                break;
            case R.id.point_layout:
                // 我的积分
                startActivity(mContext,MyPointActivity.class);
                break;
            case R.id.credit_point_layout:
                // 我的信用分
                startActivity(new Intent(mContext,MyCreditPointActivity.class));
                break;
            case R.id.detail_tv:
                startActivity(mContext,BalanceRecordActivity.class);
                break;
            case R.id.withdraw_tv:
                // 点击提现
                onWithdraw();
                break;
            case R.id.pay_tv:
                // 点击充值
                startActivityForResult(new Intent(mContext,RechargeActivity.class),1039);
                break;
        }
    }

    // 点击提现
    private void onWithdraw(){
        // Taps before the first successful load are ignored, since there is no balance to check
        // yet.
        if(mWalletBean == null){
            return;
        }
        // Only an exact zero blocks withdrawing; any other value opens WithdrawActivity.
        if(mWalletBean.getWithdrawableBalance() == 0){
            showToast("没有可提现的余额");
        }else{
            startActivity(mContext,WithdrawActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Request codes 1031 and 1039 reload only when the result is RESULT_OK; canceled
            // results keep the data already shown.
            if(requestCode == 1031 || requestCode == 1039){
                getHomeData();
            }
        }
    }
}
