/*
 * Shows course orders in four swipeable tabs, each a CourseOrderListFragment told which list to
 * show through the "pageType" argument. The fragments are created once in initData and handed out
 * by index from the pager adapter. The adapter's empty destroyItem keeps them alive while the user
 * switches tabs.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.educationModule.presenter.CourseOrderListPresenter;
import com.tellavo.gongmeng.educationModule.view.fragment.CourseOrderListFragment;

/**
 * 课程订单（全部、待支付、已完成、已取消）
 */
public class CourseOrderActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_order;
    }

    @Override
    protected void initData() {
        // The page-type and title arrays are matched by index, so tab 0 is PAGE_ALL titled 全部;
        // adding a tab means extending both arrays in the same order.
        int[] pageTypes = new int[]{CourseOrderListPresenter.PAGE_ALL, CourseOrderListPresenter.PAGE_UNPAID,
                CourseOrderListPresenter.PAGE_COMPLETED, CourseOrderListPresenter.PAGE_CANCELED};
        String[] titles = new String[]{"全部", "待支付", "已完成", "已取消"};
        // Fragments are built up front so getItem returns the same instance for a position every
        // time.
        Fragment[] fragments = new Fragment[pageTypes.length];
        for (int i = 0; i < pageTypes.length; i++) {
            fragments[i] = new CourseOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pageType", pageTypes[i]);
            fragments[i].setArguments(bundle);
        }

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // The tabs take their labels from getPageTitle and follow the pager's current page.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        finish();
    }
}
