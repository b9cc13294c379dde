/*
 * Shows one bound bank card taken from the "bankCardInfo" intent extra and lets the user unbind
 * it. initData fills in the bank logo, name, debit or credit label, a masked number ending in the
 * last four digits, the bank's limits and a gradient background colored by bank. The setting click
 * opens a SingleChoiceDialog whose callback sends the unbind request with the user id and full
 * card number. On success the screen posts EventMsg 1033 on RxBus, sets RESULT_OK and finishes.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SingleChoiceDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.BankTools;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;

public class BankCardInfoActivity extends BaseActivity {
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.logo_iv)
    ImageView mLogoIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.before_tv)
    TextView mBeforeTv;
    @BindView(R.id.num_tv)
    TextView mNumTv;
    @BindView(R.id.single_tv)
    TextView mSingleTv;
    @BindView(R.id.day_tv)
    TextView mDayTv;

    BankCardListBean.DataBean.BindCardListBean mCardBean;
    /**
     * Masks shown before the last four digits, chosen by card number length. They hold 12, 13 and
     * 15 dots, which is the length minus four; a 19-digit card shows 15 dots and then 4 digits.
     */
    String sixteen = "● ● ● ●         ● ● ● ●        ● ● ● ●        ";
    String seventeen = "● ● ● ● ●         ● ● ● ●        ● ● ● ●        ";
    String nineteen = "● ● ● ●         ● ● ● ●        ● ● ● ●        ● ● ●        ";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    protected void initData() {
        // The extra is required: without it the next line throws NullPointerException.
        mCardBean = (BankCardListBean.DataBean.BindCardListBean) getIntent().getSerializableExtra("bankCardInfo");
        mLogoIv.setImageResource(BankTools.getLogo(mCardBean.getBankName()));
        mNameTv.setText(mCardBean.getBankName());
        // Card type 1 is shown as debit, and every other value as credit.
        mTypeTv.setText(mCardBean.getCardType() == 1 ? "借记卡" : "信用卡");

        // Any length other than 19 or 17 gets the 16-digit mask.
        if (mCardBean.getBankCardNo().length() == 19) {
            mBeforeTv.setText(nineteen);
        } else if (mCardBean.getBankCardNo().length() == 17) {
            mBeforeTv.setText(seventeen);
        } else {
            mBeforeTv.setText(sixteen);
        }
        // Shows the last four characters; a number shorter than four characters would throw here.
        mNumTv.setText(mCardBean.getBankCardNo().substring(mCardBean.getBankCardNo().length() - 4));

        // Index 0 holds the single-payment limit and index 1 the daily limit.
        int[] quota = BankTools.getQuota(mCardBean.getBankName());
        mSingleTv.setText("单笔限额：¥" + quota[0]);
        mDayTv.setText("每日限额：¥" + quota[1]);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, BankTools.getBankColor(mCardBean.getBankName()));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded by 8dp.
        gradientDrawable.setCornerRadii(new float[]{DisplayUtil.dip2px(8), DisplayUtil.dip2px(8), DisplayUtil.dip2px(8), DisplayUtil.dip2px(8), 0, 0, 0, 0});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mContentLayout.setBackground(gradientDrawable);
    }

    @OnClick({R.id.back_iv, R.id.setting_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.setting_layout:
                // The card number and user id are read when the callback runs, and the request is
                // sent from this screen.
                new SingleChoiceDialog(mContext, "解除绑定", () -> {
                    RetrofitHelper.getClient().create(WalletApi.class)
                            .unbindBankCard(MyApplication.getInstance().getUserId_2(), mCardBean.getBankCardNo())
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<BaseResponse>(this) {
                                @Override
                                protected void onNextX(BaseResponse response) {
                                    showToast("解除绑定成功");
                                    // Subscribers elsewhere learn of the unbind through this
                                    // event, and RESULT_OK tells the caller that started this
                                    // screen for a result.
                                    RxBus.get().post(new EventMsg(1033, ""));
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                }).show();
                break;
        }
    }
}
