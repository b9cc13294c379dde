/*
 * Hosts two tabs, check-in and statistics, that swap fragments in one content container. initData
 * reads an order id, order code and start day from the Intent. With no order id, only the
 * statistics fragment is shown and tab taps are ignored. Otherwise it selects the check-in tab by
 * simulating a click, which goes through onViewClicked. Each fragment is created on first use and
 * reused afterwards. mCurTabBar remembers the selected tab so tapping it again does nothing.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.view.TabBarView;
import com.tellavo.gongmeng.userModule.view.fragment.SignInFragment;
import com.tellavo.gongmeng.userModule.view.fragment.SignInRecordFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 打卡签到及统计
 *
 */
public class SignInHomeActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.sign_in_view)
    TabBarView mSignInView;
    @BindView(R.id.record_view)
    TabBarView mRecordView;

    /**
     * Null until a tab is selected through onViewClicked; it stays null in statistics-only mode
     * because clicks return early there.
     */
    TabBarView mCurTabBar;
    SignInFragment mSignInFragment;
    SignInRecordFragment mSignInRecordFragment;
    String mOrderId;
    String mOrderNum;
    boolean mIsMyStart = false;
    int mOrderStart;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_in_home;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mOrderNum = intent.getStringExtra("orderCode");
        // 0 when the Intent carries no start day.
        mOrderStart = intent.getIntExtra("orderStartDay", 0);

        // A null or empty order id switches the screen into statistics-only mode.
        mIsMyStart = TextUtils.isEmpty(mOrderId);


        if (mIsMyStart) {
            mTitleTv.setText("统计");
            if (mSignInRecordFragment == null) {
                mSignInRecordFragment = new SignInRecordFragment();
            }
            showFragment(R.id.content_layout, mSignInRecordFragment);
            mRecordView.setCheck(true);
        } else {
            // performClick runs the bound listener, so the check-in fragment is built, shown and
            // recorded in mCurTabBar by onViewClicked.
            mSignInView.performClick();
        }
    }

    @OnClick({R.id.back_iv, R.id.sign_in_view, R.id.record_view})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else {
            if (mIsMyStart) return;

            // Reference comparison: a tap on the tab already selected returns before any fragment
            // work.
            if (mCurTabBar == (TabBarView)v) return;

            if (v.getId() == R.id.sign_in_view) {
                mTitleTv.setText("打卡签到");
                if (mSignInFragment == null) {
                    mSignInFragment = new SignInFragment();
                    // Arguments are set only when the fragment is first created; later taps reuse
                    // that instance and its original order values.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", mOrderId);
                    bundle.putString("orderCode", mOrderNum);
                    bundle.putInt("orderStartDay", mOrderStart);
                    mSignInFragment.setArguments(bundle);
                }
                showFragment(R.id.content_layout, mSignInFragment);
                mSignInView.setCheck(true);
                mRecordView.setCheck(false);
            } else if (v.getId() == R.id.record_view) {
                mTitleTv.setText("统计");
                if (mSignInRecordFragment == null) {
                    mSignInRecordFragment = new SignInRecordFragment();
                }
                showFragment(R.id.content_layout, mSignInRecordFragment);
                mRecordView.setCheck(true);
                mSignInView.setCheck(false);
            }

            // Updated only after switching, so the next tap on this tab hits the early return
            // above.
            mCurTabBar = (TabBarView)v;
        }
    }
}
