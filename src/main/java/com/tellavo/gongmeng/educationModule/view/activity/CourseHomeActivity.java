/*
 * Shows a course home screen: a tab strip and pager whose first page is a featured-courses
 * fragment, followed by one TypeCourseFragment per course type passed in the launching intent.
 * initData reads the type list, schedules a tab-width check, fills the pager and titles each tab
 * by position. The posted check switches the tabs to fixed, fill mode when every estimated tab
 * fits. Clicks open search or the category picker, or close the screen.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.tellavo.gongmeng.common.dialog.CourseGuideDialog;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.educationModule.contract.CourseHomeContract;
import com.tellavo.gongmeng.educationModule.model.bean.CourseTypeBean;
import com.tellavo.gongmeng.educationModule.presenter.CourseHomePresenter;
import com.tellavo.gongmeng.educationModule.view.fragment.ChoicenessFragment;
import com.tellavo.gongmeng.educationModule.view.fragment.TypeCourseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程首页
 */
public class CourseHomeActivity extends BaseActivity implements CourseHomeContract.View {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    CourseHomeContract.Presenter mPresenter;

    ChoicenessFragment mChoicenessFragment;         //精选课程的fragment

    List<CourseTypeBean.ListBean> mTypeList;        //类型课程的列表


    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_home;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // The presenter gets this activity both as its context and as its view, plus the launching
        // intent.
        mPresenter = new CourseHomePresenter(this, this, getIntent());

        //类别数据获取
        mTypeList = (List<CourseTypeBean.ListBean>) getIntent().getSerializableExtra("courseType");
        //初始化tab
        initTabLayout(mTypeList);

        // Page order is fixed: index 0 is the featured fragment and index i+1 is the fragment for
        // mTypeList.get(i), and the tab titles below use the same offset; the loop reads mTypeList
        // directly, so the "courseType" extra must be present.
        final List<Fragment> mFragments = new ArrayList<>();
        mChoicenessFragment = new ChoicenessFragment();
        mFragments.add(mChoicenessFragment);

        for (CourseTypeBean.ListBean bean:mTypeList) {
            TypeCourseFragment fragment = new TypeCourseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", bean.getId());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            // Leaving this empty keeps each page's fragment attached after it scrolls out of
            // range, so every page stays alive for the life of the activity.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                //不调用父类方法，页面切换时不销毁Fragment
            }
        };

        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the tab added in
        // initTabLayout; the adapter supplies no page titles, so each tab's text is set by
        // position right after.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText("精选课程");
        for (int i = 0; i < mTypeList.size(); i++) {
            mTabLayout.getTabAt(i + 1).setText(mTypeList.get(i).getProjectType());
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps straight to the page without animating through the pages in between.
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * 初始化tab
     */
    private void initTabLayout(final List<CourseTypeBean.ListBean> typeList) {
        mTabLayout.addTab(mTabLayout.newTab().setText("精选课程"));
        //判断是否需要居中显示的操作要在TabLayout展示完成了之后进行，不然拿不到TabLayout子View的宽度
        mTabLayout.post(() -> {
            //判断是否需要居中显示
            ViewGroup mTabStrip = (ViewGroup) mTabLayout.getChildAt(0);
            // When the posted block runs, child 0 of the strip is the first tab's view; with no
            // such child the check is skipped and the tab mode stays as laid out.
            if (mTabStrip != null && mTabStrip.getChildAt(0) != null) {
                //第一个Tab的宽度
                int tl = mTabStrip.getChildAt(0).getMeasuredWidth();
                Paint paint = new Paint();
                paint.setTextSize(DisplayUtil.sp2px(14));
                float width = paint.measureText("精选课程");    //第一个Tab文字的长度
                // d estimates one tab's padding: the measured tab width minus its 14sp text width,
                // truncated, plus 1; e.g. a 200px tab with 112.5px of text gives 87 + 1 = 88.
                int d = (int) (tl - width) + 1;         //左右padding
                float tabWidth = mTabStrip.getChildAt(0).getMeasuredWidth();
                // lWidth is an equal share of SCREEN_W minus 56dp across all tabs; e.g. 912px
                // available and 3 types gives 912 / 4 = 228px.
                int lWidth = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(56)) / (typeList.size() + 1);
                boolean hasOverflowView = false;
                for (CourseTypeBean.ListBean bean : typeList) {
                    float textWidth = paint.measureText(bean.getProjectType());
                    tabWidth += (textWidth + d);    //Tab的总长度
                    if ((textWidth + d) > lWidth) {
                        hasOverflowView = true;
                    }
                }
                // With the numbers above, a type whose text measures 150px gives 150 + 88 = 238 >
                // 228, so the layout keeps its own mode.
                if (tabWidth < (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(56)) && !hasOverflowView) {
                    //如果tab总长度没有超屏幕宽度
                    mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }
        });
    }

    @OnClick({R.id.search_layout, R.id.back_iv, R.id.select_category_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout://搜索
                startActivity(mContext, CourseSearchActivity.class);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_category_layout:
                //类别
                Intent intent = new Intent(mContext, SelectCourseTypeActivity.class);
                // Passes the list read from the intent back out; the cast relies on that list
                // object being Serializable.
                intent.putExtra("courseType", (Serializable) mTypeList);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showGuide() {
        new CourseGuideDialog(mContext).show();
    }
}
