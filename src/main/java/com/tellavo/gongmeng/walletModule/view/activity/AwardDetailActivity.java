/*
 * Shows the user's reward totals and two tabbed record lists, and lets the withdrawable reward be
 * moved to the wallet. Totals come first from the awardInfo extra and again from recommendIndex
 * after a withdrawal, both shown through showMoney. The award and withdrawal lists are fetched
 * together. Once both arrive, showInfo hands the awards to the first fragment and works out, per
 * tab, whether the content is tall enough that the app bar header should collapse while scrolling.
 * Those answers are kept in mOneIsScroll and mTwoIsScroll and applied by setScrollMode when a page
 * is selected.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.SucceedTipsDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.walletModule.model.AwardDetailBean;
import com.tellavo.gongmeng.walletModule.model.RecommendIndexBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.model.WithdrawRecordBean;
import com.tellavo.gongmeng.walletModule.view.fragment.AwardRecordFragment;
import com.tellavo.gongmeng.walletModule.view.fragment.WithdrawRecordFragment;

import io.reactivex.Observable;

import java.util.List;

public class AwardDetailActivity extends BaseActivity {

    @BindView(R.id.root_layout)
    CoordinatorLayout mRootLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.all_money_tv)
    TextView mAllMoneyTv;
    @BindView(R.id.wait_money_tv)
    TextView mWaitMoneyTv;
    @BindView(R.id.withdraw_money_tv)
    TextView mWithdrawMoneyTv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    WalletApi mWalletApi;
    List<AwardDetailBean.DataBean> mAwardList;
    List<WithdrawRecordBean.DataBean.RowsBean> mWithdrawList;
    AwardRecordFragment mAwardRecordFragment;
    WithdrawRecordFragment mWithdrawRecordFragment;
    /**
     * Held so the withdraw click can refuse when it is exactly zero; every showMoney call updates
     * it.
     */
    double mWithdrawableIncome;
    /**
     * Whether the header should collapse on the award tab and on the withdrawal tab; each stays
     * false when its list is empty.
     */
    boolean mOneIsScroll = false;
    boolean mTwoIsScroll = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_award_detail;
    }

    @Override
    protected void initData() {
        RecommendIndexBean.DataBean awardInfo = (RecommendIndexBean.DataBean) getIntent().getSerializableExtra("awardInfo");
        showMoney(awardInfo);

        mAwardRecordFragment = new AwardRecordFragment();
        mWithdrawRecordFragment = new WithdrawRecordFragment();
        // Index 0 is the award record page and 1 the withdrawal page; the tab texts and
        // onPageSelected rely on this order.
        Fragment[] mFragments = {mAwardRecordFragment, mWithdrawRecordFragment};
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Fragment getItem(int i) {
                return mFragments[i];
            }
        };
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText("奖励记录");
        mTabLayout.getTabAt(1).setText("提现记录");

        mWalletApi = RetrofitHelper.getClient().create(WalletApi.class);
        // zip emits only when both requests emit. If the filter drops either response, showInfo
        // never runs and neither list is stored.
        Observable.zip(mWalletApi.awardList(MyApplication.getInstance().getUserId_2())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode),
                mWalletApi.withdrawList(MyApplication.getInstance().getUserId_2(), "1")
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode),
                (awardDetailBean, billListBean) -> {
                    // setDefault is applied before the list is taken. The combiner returns an
                    // empty string only as a signal that both lists are ready.
                    awardDetailBean.setDefault();
                    mAwardList = awardDetailBean.getData();
                    // The withdrawal rows are used here only to size the second tab.
                    mWithdrawList = billListBean.getData().getRows();
                    return "";
                }).subscribe(new BaseObserver<String>(this) {
            @Override
            protected void onNextX(String s) {
                showInfo();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reapplies the stored decision for the page now shown, since both pages share one
                // app bar.
                setScrollMode(i == 0 ? mOneIsScroll : mTwoIsScroll);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void showMoney(RecommendIndexBean.DataBean dataBean) {
        mAllMoneyTv.setText(Tools.formatMoney2(Double.valueOf(dataBean.getCumulativeIncome()), 28, 12));
        mWaitMoneyTv.setText(Tools.formatMoney2(Double.valueOf(dataBean.getUnsettledIncome()), 28, 12));
        mWithdrawableIncome = dataBean.getWithdrawableIncome();
        mWithdrawMoneyTv.setText(Tools.formatMoney2(mWithdrawableIncome, 20, 10));
    }

    private void showInfo() {
        // Space left below the app bar, taken from the measured heights at the moment the lists
        // arrive.
        int lastViewHeight = mRootLayout.getMeasuredHeight() - mAppBarLayout.getMeasuredHeight();

        if (!Tools.listIsEmpty(mAwardList)) {
            // The first award group starts expanded and marked as changed before the list goes to
            // the fragment.
            mAwardList.get(0).setExpand(true);
            mAwardList.get(0).setChange(true);
            mAwardRecordFragment.setData(mAwardList);

            AwardDetailBean.DataBean data = null;
            // Finds the award group with the most detail rows; on a tie the earlier one is kept
            // because the comparison is strict.
            for (AwardDetailBean.DataBean dataBean : mAwardList) {
                if (data == null) {
                    data = dataBean;
                } else {
                    if (data.getUserAwardDetails().size() < dataBean.getUserAwardDetails().size()) {
                        data = dataBean;
                    }
                }
            }
            // Estimated height is 64dp per detail row plus 28dp. With 5 rows that is 348dp; a
            // space of 380dp gives a limit of 340dp after the 40dp allowance, so scrolling is
            // switched on.
            int height = data.getUserAwardDetails().size() * DisplayUtil.dip2px(64) + DisplayUtil.dip2px(28);
            mOneIsScroll = height > lastViewHeight - DisplayUtil.dip2px(40);
            setScrollMode(mOneIsScroll);
        }

        if (!Tools.listIsEmpty(mWithdrawList)) {
            int height = mWithdrawList.size() * DisplayUtil.dip2px(64) + DisplayUtil.dip2px(28);
            // Uses the same estimate per withdrawal row but without the 40dp allowance. The result
            // is not applied here and takes effect only when the second page is selected.
            mTwoIsScroll = height > lastViewHeight;
        }
    }

    private void setScrollMode(boolean scroll) {
        // The first child of the app bar is the header whose scroll flags are switched.
        View second = mAppBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) second.getLayoutParams();
        if (scroll) {
            // Scroll plus exit-until-collapsed lets the header scroll away with the content down
            // to its collapsed height, while flags of 0 keep it fixed. Setting the params again
            // makes the change take effect.
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            layoutParams.setScrollFlags(0);
        }
        second.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.back_iv, R.id.withdraw_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.withdraw_tv:
                // Exact comparison with zero, so any nonzero amount goes on to the confirmation.
                if (mWithdrawableIncome == 0) {
                    showToast("没有可提现的金额");
                    return;
                }
                // The withdrawal request is sent only from the dialog's confirm callback.
                new ConfirmDialog(mContext, "提示", "确定提现到钱包？", 17, () ->
                        mWalletApi.withdrawAward(MyApplication.getInstance().getUserId_2())
                                .compose(RxUtils.commonSettingA(this, this, true))
                                .filter(ServiceErrorHandler::handlerCode)
                                .subscribe(new BaseObserver<BaseResponse>(this) {
                                    @Override
                                    protected void onNextX(BaseResponse baseResponse) {
                                        new SucceedTipsDialog(mContext, "已提现到钱包").show();
                                        // Refreshes the totals so that mWithdrawableIncome
                                        // reflects the withdrawal; the record lists are not
                                        // reloaded.
                                        getMoneyDate();
                                    }
                                })).show();
                break;
            default:
                break;
        }
    }

    void getMoneyDate() {
        // Fetches the same totals as the awardInfo extra and shows them through showMoney. A
        // response rejected by handlerCode leaves the old values in place.
        mWalletApi.recommendIndex(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecommendIndexBean>(this) {
                    @Override
                    protected void onNextX(RecommendIndexBean recommendIndexBean) {
                        showMoney(recommendIndexBean.getData());
                    }
                });
    }
}
