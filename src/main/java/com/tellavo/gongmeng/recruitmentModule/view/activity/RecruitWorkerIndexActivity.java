/*
 * Runs the worker side of the recruitment area as two tabs, a job market and a "my" page, sharing
 * one content frame. Fragments are created on first selection and reused. onViewClicked ignores
 * taps on the tab already shown.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.view.TabBarView;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.JobMarketWorkerFragment;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.RecruitWorkerMyFragment;

public class RecruitWorkerIndexActivity extends BaseActivity {

    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    @BindView(R.id.jobs_view)
    TabBarView mJobsView;
    @BindView(R.id.my_view)
    TabBarView mMyView;

    JobMarketWorkerFragment mJobMarketWorkerFragment;
    RecruitWorkerMyFragment mMyFragment;

    /**
     * Null until the first click, so the initial performClick is always handled.
     */
    TabBarView mCurTabBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recruit_worker_index;
    }

    @Override
    protected void initData() {
        // Simulates a tap on the jobs tab, so start-up goes through the same path as a user click.
        mJobsView.performClick();
    }

    @OnClick({R.id.jobs_view, R.id.my_view})
    public void onViewClicked(TabBarView view) {
        if (mCurTabBar == view) {
            return;
        }
        mCurTabBar = view;
        // Both tabs are unchecked first, and each case then checks only the chosen tab.
        mJobsView.setCheck(false);
        mMyView.setCheck(false);
        switch (view.getId()) {
            case R.id.jobs_view:
                mJobsView.setCheck(true);
                if (mJobMarketWorkerFragment == null) {
                    mJobMarketWorkerFragment = new JobMarketWorkerFragment();
                }
                showFragment(R.id.content_layout, mJobMarketWorkerFragment);
                break;
            case R.id.my_view:
                mMyView.setCheck(true);
                if (mMyFragment == null) {
                    mMyFragment = new RecruitWorkerMyFragment();
                }
                showFragment(R.id.content_layout, mMyFragment);
                break;
        }
    }

    /**
     * Only delegates to the superclass. Unlike the company screen, no request codes are routed to
     * a tab fragment here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
