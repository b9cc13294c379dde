/*
 * Shows one team's profile with a header and two tabs, a member list and an evaluation list. The
 * header data is a serialized team row passed in the intent under "teamInfo". initData fills the
 * header through updateInfo, builds both fragments with the team id, attaches them to the pager
 * and tabs, and fades the two title texts as the app bar collapses. Messages of type 1031 on the
 * shared RxBus carry a newer row and refresh the header through updateInfo.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.orderModule.view.fragment.TeamEvaluationFragment;
import com.tellavo.gongmeng.orderModule.view.fragment.TeamMembersFragment;

public class TeamInfoActivity extends BaseActivity {

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.people_tv)
    TextView mPeopleTv;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.intro_tv)
    TextView mIntroTv;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_name_tv)
    TextView mTitleNameTv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;


    TeamMembersFragment mTeamMembersFragment;
    TeamEvaluationFragment mTeamEvaluationFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_members;
    }

    @Override
    protected void initData() {
        // The activity needs a "teamInfo" extra holding a RowsBean, because updateInfo and the
        // team id lookup below read from it with no null check.
        TeamWorkerListBean.DataBean.RowsBean rowsBean = (TeamWorkerListBean.DataBean.RowsBean) getIntent().getSerializableExtra("teamInfo");

        updateInfo(rowsBean);

        mTeamMembersFragment = new TeamMembersFragment();
        // One Bundle serves both fragments, so each one receives the same "teamId" argument.
        Bundle bundle = new Bundle();
        bundle.putString("teamId", rowsBean.getTeamId());
        mTeamMembersFragment.setArguments(bundle);

        mTeamEvaluationFragment = new TeamEvaluationFragment();
        mTeamEvaluationFragment.setArguments(bundle);

        // The order of this array sets the tab order: index 0 is members and index 1 is
        // evaluations, which the tab titles below rely on.
        Fragment[] mFragments = new Fragment[]{mTeamMembersFragment, mTeamEvaluationFragment};

        FragmentPagerAdapter workerFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }
        };

        mViewPager.setAdapter(workerFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The tabs only exist after setupWithViewPager, which makes one per adapter page, so
        // indexes 0 and 1 are valid only while the array holds two fragments.
        mTabLayout.getTabAt(0).setText("成员");
        mTabLayout.getTabAt(1).setText("评价");

        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        //设置AppbarLayout的顶部渐变动画
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // rate1 is the collapsed distance as a share of 70dp, capped at 1. At 35dp it is about
            // 0.5, and the decelerate curve 1-(1-x)^2 gives the large title an alpha of 0.75,
            // reaching 0 at 70dp.
            float rate1 = NumberUtils.divide(Math.abs(verticalOffset), DisplayUtil.dip2px(mContext, 70)).floatValue();
            if (rate1 > 1)
                rate1 = 1;
            mTitleTv.setAlpha(decelerateInterpolator.getInterpolation(1 - rate1));

            // rate2 starts only after the first 70dp of scroll and spans the next 60dp. At 100dp
            // it is 30/60 = 0.5, giving the small title an alpha of 0.75, so the two titles never
            // fade at the same time.
            float rate2 = NumberUtils.divide(Math.abs(verticalOffset) - DisplayUtil.dip2px(mContext, 70)<0?0:Math.abs(verticalOffset) - DisplayUtil.dip2px(mContext, 70),
                    DisplayUtil.dip2px(mContext, 60)).floatValue();
            if (rate2 > 1)
                rate2 = 1;
            mTitleNameTv.setAlpha(decelerateInterpolator.getInterpolation(rate2));
        });

        RxBus.get().toObservable(this, EventMsg.class).subscribe(msg -> {
            if (msg.getMsgType() == 1031) {
                // The payload is cast straight to RowsBean, so any sender of type 1031 must put
                // that type in the message.
                updateInfo((TeamWorkerListBean.DataBean.RowsBean) msg.getObject());
            }
        });
    }

    /**
     * Refreshes every header view from one row, both when the activity starts and on each bus
     * update.
     */
    private void updateInfo(TeamWorkerListBean.DataBean.RowsBean rowsBean) {
        mNameTv.setText(rowsBean.getName());
        mTitleNameTv.setText(rowsBean.getName());
        // When the project type is empty the profession text is left unchanged. On a refresh, the
        // previous value stays on screen.
        if (!TextUtils.isEmpty(rowsBean.getProjectType()))
            mProfessionTv.setText(rowsBean.getProjectType() + " - " + (TextUtils.isEmpty(rowsBean.getWorkType()) ? "全部工种" : rowsBean.getWorkType()));
        mPeopleTv.setText(rowsBean.getWorkerNum() + "");
        // The two finished-order fields are both read, and the larger one is shown.
        mOrderNumTv.setText(Math.max(rowsBean.getFinishOrders(), rowsBean.getFinishedOrders()) + "");
        mIntroTv.setText(rowsBean.getIntroduction());

        // The icon path is used when it is present, and the img path otherwise. Either one is
        // appended to the application's URL prefix.
        String url = MyApplication.getInstance().getUrlPrefix() + (TextUtils.isEmpty(rowsBean.getIcon()) ? rowsBean.getImg() : rowsBean.getIcon());
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(mAvatarIv);
    }


    @OnClick({R.id.back_iv})
    public void onViewClicked() {
        finish();
    }
}
