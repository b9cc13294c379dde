/*
 * Shows two pages of evaluations, the user's own and the ones received, in a ViewPager with
 * matching tabs. initData builds both fragments once and serves them through a
 * FragmentPagerAdapter. It then links the tabs to the pager and labels them. onViewClicked handles
 * only the back button.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.userModule.contract.MyEvaluationContract;
import com.tellavo.gongmeng.userModule.presenter.MyEvaluationPresenter;
import com.tellavo.gongmeng.userModule.view.fragment.MineEvaluationFragment;
import com.tellavo.gongmeng.userModule.view.fragment.ReceivedEvaluationFragment;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluationActivity extends BaseActivity implements MyEvaluationContract.View {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    private MyEvaluationContract.Presenter mPresenter;

    @Override
    protected void initData() {

        mPresenter = new MyEvaluationPresenter(this, this);

        MineEvaluationFragment mineEvaluationFragment = new MineEvaluationFragment();
        ReceivedEvaluationFragment receivedEvaluationFragment = new ReceivedEvaluationFragment();

        // List order fixes page order: index 0 holds the user's own evaluations and index 1 the
        // received ones, matching the tab labels set below.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mineEvaluationFragment);
        fragmentList.add(receivedEvaluationFragment);

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so each page always maps to the same fragment
                // object.
                return fragmentList.get(position);
            }
        };

        mViewPager.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles.
        // The labels must therefore be set after this call, or the rebuild would replace them.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setText("我的评价");
        mTabLayout.getTabAt(1).setText("我收到的评价");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_evaluation;
    }
}
