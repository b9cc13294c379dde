/*
 * Hosts the recruiter's job lists as three tabs: ongoing, unpublished and offline. A ViewPager
 * keeps all three child fragments alive, and the TabLayout takes its titles from the adapter.
 * Selecting a page calls that child's changePage. Bus events 1041, and 1046 with message "true",
 * mark the ongoing list for refresh through postRefresh.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;

/**
 * 招聘者 -- 职位（进行中、未发布、已下线）
 */
public class RecruitListFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Held as fields so the page listener and the bus subscription can call the same instances
     * that the pager shows.
     */
    UnderwayListFragment mUnderwayFragment;
    UnpublishedListFragment mUnpublishedFragment;
    OffLineListFragment mOffLineFragment;

    public RecruitListFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_recruit_list;
    }

    @Override
    protected void initData() {
        mUnderwayFragment = new UnderwayListFragment();
        mUnpublishedFragment = new UnpublishedListFragment();
        mOffLineFragment = new OffLineListFragment();
        // Order matters: index i in fragments pairs with titles[i] and with the position checks in
        // onPageSelected.
        Fragment[] fragments = new Fragment[]{mUnderwayFragment, mUnpublishedFragment, mOffLineFragment};
        String[] titles = new String[]{"进行中", "未发布", "已下线"};

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                //不调用父类方法，页面切换时不销毁Fragment
            }
        });
        // With three pages, a limit of 2 keeps every page within reach of the current one, so no
        // child is dropped while switching.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 切换到的页面若有待刷新的标记则刷新
                if (position == 0) {
                    // Any position other than 0 or 1 goes to the offline list.
                    mUnderwayFragment.changePage();
                } else if (position == 1) {
                    mUnpublishedFragment.changePage();
                } else {
                    mOffLineFragment.changePage();
                }
            }
        });

        // 1041: 职位上线（发布），1046: 首次发布职位；进行中列表当前可见则立即刷新，否则切换到该页时刷新
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1041
                    || (eventMsg.getMsgType() == 1046 && "true".equals(eventMsg.getMsg()))) {
                // The flag is true only when tab 0 is showing and its view exists; for example,
                // while viewing 未发布 (item 1) it is false.
                mUnderwayFragment.postRefresh(mViewPager.getCurrentItem() == 0 && mUnderwayFragment.getView() != null);
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Back closes the host activity, not just this fragment.
        getActivity().finish();
    }
}
