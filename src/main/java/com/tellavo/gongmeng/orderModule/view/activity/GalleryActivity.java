/*
 * Shows a list of evaluation media full screen, one page per item. It starts at a given index, and
 * the title reads "current/total" with a 1-based index. initData reads the list and start index
 * from the extras that EvaluationOrderActivity.startGallery sets. It builds one MediaFragment per
 * item, with the item's bean under "mediaPath", and serves them through a FragmentPagerAdapter.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.fragment.MediaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class GalleryActivity extends BaseActivity {

    private int mPosition;
    private TextView mTitleTv;
    private ViewPager mViewPager;
    private List<EvaluationMediaBean> mMediaList;

    /**
     * Built once in initData in the same order as the media list, so a pager position equals a
     * media index.
     */
    List<MediaFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_gallery;
    }

    @Override
    protected void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        // The extra must be present, because its size is read for the title below.
        mMediaList = (List<EvaluationMediaBean>) intent.getSerializableExtra("mediaPathList");
        // Defaults to the first page when no start index is passed.
        mPosition = intent.getIntExtra("showPosition", 0);

        mTitleTv = findViewById(R.id.title_tv);
        mViewPager = findViewById(R.id.view_pager);
        // The title counts from 1, so start position 2 in a list of 5 shows "3/5".
        mTitleTv.setText((mPosition + 1) + "/" + mMediaList.size());

        for (EvaluationMediaBean mediaBean : mMediaList) {
            MediaFragment mediaFragment = new MediaFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mediaPath", mediaBean);

            mediaFragment.setArguments(bundle);
            fragmentList.add(mediaFragment);
        }

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };

        // Only page selection matters here. It keeps the title in step as the user swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int h) {
                mTitleTv.setText((h + 1) + "/" + mMediaList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is set before the jump, so the pager has pages to land on.
        mViewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(mPosition, false);
    }
}
