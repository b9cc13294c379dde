/*
 * Hosts the company side of the recruitment area as four tabs that share one content frame. Each
 * tab shows a fragment that is created the first time it is selected and then reused. initData
 * reads the launch extras, wires the post button and picks the starting tab by simulating a click.
 * It then asks the server whether this user has any job categories, saves the answer in shared
 * preferences and posts it on RxBus. Every tab click goes through onViewClicked, which uses
 * mCurTabBar to ignore taps on the tab already shown, and results with certain request codes are
 * forwarded to the "my" fragment.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.TabBarView;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.CompanyRecruitInfoBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.CandidateFragment;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.JobMarketCompanyFragment;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.RecruitCompanyMyFragment;
import com.tellavo.gongmeng.recruitmentModule.view.fragment.RecruitListFragment;

public class RecruitCompanyIndexActivity extends BaseActivity {

    CandidateFragment mCandidateFragment;
    JobMarketCompanyFragment mJobMarketCompanyFragment;
    RecruitListFragment mRecruitListFragment;
    RecruitCompanyMyFragment mMyFragment;

    @BindView(R.id.content_layout)
    FrameLayout mContentLayout;
    @BindView(R.id.candidate_view)
    TabBarView mCandidateView;
    @BindView(R.id.looking_view)
    TabBarView mLookingView;
    @BindView(R.id.jobs_view)
    TabBarView mJobsView;
    @BindView(R.id.my_view)
    TabBarView mMyView;

    /**
     * Company details the launcher passes under "companyInfo". This is null if the extra is
     * absent, and it is handed only to the "my" fragment when that fragment is first built.
     */
    CompanyRecruitInfoBean.DataBean mCompanyInfoBean;
    /**
     * Currently selected tab. It stays null until the first tab click in initData, so that first
     * click is never treated as a repeat.
     */
    TabBarView mCurTabBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recruit_company_index;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Defaults to false, so without the extra the activity opens on the candidate tab.
        boolean isFirstCreate = intent.getBooleanExtra("isFirstCreate", false);
        mCompanyInfoBean = (CompanyRecruitInfoBean.DataBean) intent.getSerializableExtra("companyInfo");
        findViewById(R.id.post_layout).setOnClickListener(view -> startActivity(mContext, PostJobsActivity.class));
        if (isFirstCreate) {
            // performClick fires the bound click listener, so this relies on the view bindings
            // being in place before initData runs. The call then goes through onViewClicked
            // exactly like a user tap.
            mMyView.performClick();
        } else {
            mCandidateView.performClick();
        }
        //是否存在招聘职位
        RetrofitHelper.getClient().create(RecruitApi.class)
                .getRecruitPositionCategoryList(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingA(this, RecruitCompanyIndexActivity.this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<JobTypeListBean>(this) {
                    @Override
                    protected void onNextX(JobTypeListBean response) {
                        // An empty category list is stored as the string "false", and a non-empty
                        // one as "true". The preference and the posted event always carry the same
                        // string.
                        if (Tools.listIsEmpty(response.getData())){
                            SharedPreferencesManager.getInstance().save("isPostJob", "false");
                            RxBus.get().post(new EventMsg(1046,"false"));
                        }else {
                            SharedPreferencesManager.getInstance().save("isPostJob", "true");
                            RxBus.get().post(new EventMsg(1046,"true"));
                        }
                    }
                });
    }

    /**
     * Shared handler for all four tabs. Fragments are created lazily and kept in fields, so
     * switching back to a tab shows the same instance.
     */
    @OnClick({R.id.candidate_view, R.id.looking_view, R.id.jobs_view, R.id.my_view})
    public void onViewClicked(TabBarView view) {
        // Tapping the tab that is already selected does nothing, so the same fragment is not shown
        // again.
        if (mCurTabBar == view) {
            return;
        }
        setTabBarCheck(view);
        switch (view.getId()) {
            case R.id.candidate_view:
                if (mCandidateFragment == null) {
                    mCandidateFragment = new CandidateFragment();
                }
                showFragment(R.id.content_layout, mCandidateFragment);
                break;
            case R.id.looking_view:
                if (mJobMarketCompanyFragment == null) {
                    mJobMarketCompanyFragment = new JobMarketCompanyFragment();
                }
                showFragment(R.id.content_layout, mJobMarketCompanyFragment);
                break;
            case R.id.jobs_view:
                if (mRecruitListFragment == null) {
                    mRecruitListFragment = new RecruitListFragment();
                }
                showFragment(R.id.content_layout, mRecruitListFragment);
                break;
            case R.id.my_view:
                // The company info is attached as arguments only when the fragment is created, so
                // a later change to mCompanyInfoBean does not reach an existing fragment.
                if (mMyFragment == null) {
                    mMyFragment = new RecruitCompanyMyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("companyInfo", mCompanyInfoBean);
                    mMyFragment.setArguments(bundle);
                }
                showFragment(R.id.content_layout, mMyFragment);
                break;
            default:
                break;
        }

    }

    /**
     * Records the new tab, clears all four check states and then checks the chosen one, so exactly
     * one tab appears selected. The parameter shadows the field, so the field is set through this.
     */
    private void setTabBarCheck(TabBarView mCurTabBar) {
        this.mCurTabBar = mCurTabBar;
        mCandidateView.setCheck(false);
        mLookingView.setCheck(false);
        mJobsView.setCheck(false);
        mMyView.setCheck(false);
        mCurTabBar.setCheck(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are dropped before any routing.
        if (resultCode!=RESULT_OK)return;
        switch (requestCode) {
            // These three request codes are forwarded to the "my" fragment only if that tab has
            // been opened. Otherwise the result is ignored.
            case 1002:
            case 1003:
            case 1004:
                if (mMyFragment != null) {
                    mMyFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }
}
