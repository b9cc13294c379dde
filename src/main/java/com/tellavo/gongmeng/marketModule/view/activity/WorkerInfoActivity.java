/*
 * Shows a worker's profile and lets the user pick one of the worker's professions, save the worker
 * as a favourite, place an order, recruit, or open the shopping trolley. The presenter is built in
 * initData from the launching intent and calls back into updateView, updateSelect,
 * setProfessionDefHeight and changeCollect. updateView must run before updateSelect, because it
 * builds the label adapters and the skill fragment that updateSelect writes to, and it makes the
 * first onSelectProfession(0) call itself once they exist. Choosing a profession from the label
 * list or from the dialog stores its index in mSelectProfessionPos and asks the presenter for that
 * profession's details. A collapsing header fades the title out and fades the compact name row in
 * as the page scrolls.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.SelectWorkerDialog;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.contract.WorkerInfoContract;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerTimeBean;
import com.tellavo.gongmeng.marketModule.presenter.WorkerInfoPresenter;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter7;
import com.tellavo.gongmeng.marketModule.view.fragment.SkillFragment;
import com.tellavo.gongmeng.marketModule.view.fragment.WorkerEvaluationFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkerInfoActivity extends BaseActivity implements WorkerInfoContract.View {

    RelativeLayout mContentLayout;

    AppBarLayout mAppBarLayout;

    ImageView mAvatarIv;

    LinearLayout mTitleUserLayout;

    ImageView mTitleAvatarIv;

    TextView mNameTv;

    TextView mSexTv;

    TextView mAgeTv;

    TextView mCityTv;

    RatingBar mRatingBar;

    TextView mTitleNameTv;

    TextView mTitleTv;

    CheckBox mCollectCb;

    TextView mCollectTv;

    RecyclerView mCategoryRecyclerView;

    RecyclerView mProfessionRecyclerView;

    TextView mPriceTv;

    TextView mLevelTv;

    TextView mWorkYearsTv;

    TextView mHasCertificateTv;

    TextView mOrderNumTv;

    ViewPager mViewPager;

    TabLayout mTabLayout;

    private WorkerInfoContract.Presenter mPresenter;
    private SelectWorkerDialog mSelectWorkerDialog;
    LabelAdapter7 mCategoryAdapter;
    LabelAdapter7 mProfessionAdapter;
    /**
     * Index of the chosen profession, set by both the label list and the dialog, and passed back
     * to the dialog when it opens so it starts on the same profession.
     */
    private int mSelectProfessionPos;
    /**
     * Pages of the view pager: skills then evaluations, or evaluations alone when the category or
     * profession list is empty.
     */
    Fragment[] mFragments;
    SkillFragment mSkillFragment;
    WorkerEvaluationFragment mWorkerEvaluationFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_worker_info;
    }

    @Override
    protected void initData() {
        mPresenter = new WorkerInfoPresenter(this, this, getIntent());
        mSelectWorkerDialog = new SelectWorkerDialog(mContext);
        // A choice made in the dialog goes through the same path as a tap on the profession list.
        mSelectWorkerDialog.setOnSelectPositionListener(position -> {
            mSelectProfessionPos = position;
            mPresenter.onSelectProfession(position);
        });
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The title fades out over the first 70dp of scroll, then the name row fades in over
            // the next 60dp. If 70dp is 140px and 60dp is 120px, an offset of -200 gives alpha 1
            // and a title alpha of 0. It also gives newVerticalOffset 60, alpha2 0.5 and, through
            // the decelerate curve 1-(1-t)², a name row alpha of 0.75.
            float alpha = NumberUtils.divide(Math.abs(verticalOffset), DisplayUtil.dip2px(mContext, 70)).floatValue();
            alpha = alpha > 1 ? 1 : alpha;
            mTitleTv.setAlpha(interpolator.getInterpolation(1 - alpha));
            int newVerticalOffset = Math.abs(verticalOffset) - DisplayUtil.dip2px(mContext, 70);
            newVerticalOffset = newVerticalOffset < 0 ? 0 : newVerticalOffset;
            float alpha2 = NumberUtils.divide(newVerticalOffset, DisplayUtil.dip2px(mContext, 60)).floatValue();
            alpha2 = alpha2 > 1 ? 1 : alpha2;
            mTitleUserLayout.setAlpha(interpolator.getInterpolation(alpha2));
        });
        // Only a user whose identity is 1 sees the action buttons and the cart entry.
        showOperationLayout(SharedPreferencesManager.getInstance().getUser().getIdentity() == 1);
    }

    private void showOperationLayout(boolean show) {
        findViewById(R.id.btn_layout).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.shopping_cart_layout).setVisibility(show ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
        // Reserves 64dp under the content while the bottom layouts are visible, and none when they
        // are hidden.
        params.bottomMargin = show ? DisplayUtil.dip2px(64) : 0;
        mContentLayout.setLayoutParams(params);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.collect_layout:
                mPresenter.onCollect(mCollectCb.isChecked());
                break;

            case R.id.place_order_tv:
                // Both buttons open the same dialog at the current profession; 1001 is passed for
                // place order and 1002 for recruit.
                mSelectWorkerDialog.show(mSelectProfessionPos, 1001);
                break;

            case R.id.recruit_tv:
                mSelectWorkerDialog.show(mSelectProfessionPos, 1002);
                break;

            case R.id.shopping_cart_layout:
                startActivity(mContext, ShoppingTrolleyActivity.class);
                break;
        }
    }

    @Override
    public void updateView(WorkerInfoBean infoBean, WorkerTimeBean workerTimeBean, List<String> categoryList, ArrayList<String> professionList) {
        // The dialog gets data only when the worker has at least one skill.
        if (!Tools.listIsEmpty(infoBean.getSkills()))
            mSelectWorkerDialog.setDate(infoBean, workerTimeBean);
        // An isCollected value of 1 means collected; the checkbox and its label are set together
        // so changeCollect can later flip them as a pair.
        mCollectCb.setChecked(infoBean.getIsCollected() == 1);
        mCollectTv.setText(infoBean.getIsCollected() == 1 ? "已收藏" : "收藏");
        // The same icon is loaded twice: with 2dp corners for the small title avatar and 8dp
        // corners for the large one. Each load caches the transformed result on disk and shows the
        // default avatar if it fails.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + infoBean.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(2))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .into(mTitleAvatarIv);
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + infoBean.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .into(mAvatarIv);
        mTitleNameTv.setText(infoBean.getName());
        mNameTv.setText(infoBean.getName());
        // The rating is rounded to a whole number of stars.
        mRatingBar.setRating(Math.round(infoBean.getPoint()));
        mSexTv.setText(infoBean.getSex() == 0 ? "女" : "男");
        // The birthday is multiplied by 1000 to convert from seconds to milliseconds, and the
        // 1000L literal makes the product a long.
        mAgeTv.setText(DateUtils.getAge(infoBean.getBirthDay() * 1000L) + "");
        mWorkYearsTv.setText(infoBean.getWorkAge() + "年工龄");
        mCityTv.setText(infoBean.getCity());
        mOrderNumTv.setText(infoBean.getFinishedOrders() + "单");
        // With both lists present, the page shows skill and evaluation tabs. Otherwise it hides
        // the profession section and the bottom actions and shows only evaluations.
        if (!Tools.listIsEmpty(categoryList) && !Tools.listIsEmpty(professionList)) {
            mSkillFragment = new SkillFragment();
            Bundle bundle = new Bundle();
            // The first skill seeds the skill tab; later selections replace it through
            // updateSelect.
            bundle.putSerializable("skillInfo", (Serializable) infoBean.getSkills().get(0));
            mSkillFragment.setArguments(bundle);
            mWorkerEvaluationFragment = new WorkerEvaluationFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("workerId", getIntent().getStringExtra("workerId"));
            bundle2.putStringArrayList("professionList", professionList);
            bundle2.putSerializable("professionInfo", (Serializable) infoBean.getSkills());
            mWorkerEvaluationFragment.setArguments(bundle2);
            mFragments = new Fragment[]{mSkillFragment, mWorkerEvaluationFragment};
            // getCount and getItem read mFragments when they are called, so they serve whichever
            // array the field holds then.
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return mFragments.length;
                }

                @Override
                public Fragment getItem(int i) {
                    return mFragments[i];
                }
            };
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // Titles are set after setupWithViewPager, because that call rebuilds the tabs from
            // the adapter.
            mTabLayout.getTabAt(0).setText("个人技能");
            mTabLayout.getTabAt(1).setText("评价");
            // Posted so the list is laid out and getWidth returns its real width in pixels. That
            // width becomes the span count, and each label's span is its own pixel width, so
            // labels pack into rows by width. With a width of 1000 and labels of 300, 400 and 350,
            // the first two share a row and the third wraps.
            mCategoryRecyclerView.post(() -> {
                mCategoryAdapter = new LabelAdapter7(categoryList);
                mCategoryRecyclerView.setAdapter(mCategoryAdapter);
                GridLayoutManager categoryLayoutManager = new GridLayoutManager(mContext, mCategoryRecyclerView.getWidth());
                categoryLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return mCategoryAdapter.getItemWidth(categoryList.get(position));
                    }
                });
                mCategoryRecyclerView.setLayoutManager(categoryLayoutManager);
                mProfessionAdapter = new LabelAdapter7(professionList);
                mProfessionAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    mSelectProfessionPos = position;
                    mPresenter.onSelectProfession(position);
                });
                mProfessionRecyclerView.setAdapter(mProfessionAdapter);
                // The span count also comes from the category list's width, so both label grids
                // use the same row width.
                GridLayoutManager professionLayoutManager = new GridLayoutManager(mContext, mCategoryRecyclerView.getWidth());
                professionLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return mProfessionAdapter.getItemWidth(professionList.get(position));
                    }
                });
                mProfessionRecyclerView.setLayoutManager(professionLayoutManager);
                // The first selection is requested only after both adapters are set, because the
                // presenter's resulting updateSelect writes to them.
                mPresenter.onSelectProfession(0);
            });
        } else {
            findViewById(R.id.profession_info_layout).setVisibility(View.GONE);
            showOperationLayout(false);
            mWorkerEvaluationFragment = new WorkerEvaluationFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("workerId", getIntent().getStringExtra("workerId"));
            bundle2.putStringArrayList("professionList", professionList);
            bundle2.putSerializable("professionInfo", (Serializable) infoBean.getSkills());
            mWorkerEvaluationFragment.setArguments(bundle2);
            mFragments = new Fragment[]{mWorkerEvaluationFragment};
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return mFragments.length;
                }

                @Override
                public Fragment getItem(int i) {
                    return mFragments[i];
                }
            };
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.getTabAt(0).setText("评价");
            // Scrollable mode keeps the single tab at its natural width.
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    public void updateSelect(int profession, String price, String level, boolean hasCertificate, int category, WorkerInfoBean.SkillsBean skillsBean) {
        // Called by the presenter after onSelectProfession. It relies on the adapters and
        // mSkillFragment built in updateView's posted block.
        mProfessionAdapter.setSelect(profession);
        mPriceTv.setText(price);
        mLevelTv.setText(level);
        mHasCertificateTv.setText(hasCertificate ? "有" : "无");
        mCategoryAdapter.setSelect(category);
        mSkillFragment.setData(skillsBean);
    }

    /**
     * Both label lists share the same minimum height.
     */
    @Override
    public void setProfessionDefHeight(int height) {
        mCategoryRecyclerView.setMinimumHeight(height);
        mProfessionRecyclerView.setMinimumHeight(height);
    }

    @Override
    public void changeCollect() {
        // The label is chosen from the state before the toggle: a checked box becomes unchecked
        // with the plain "收藏" label, and an unchecked one becomes checked with "已收藏".
        mCollectTv.setText(mCollectCb.isChecked() ? "收藏" : "已收藏");
        mCollectCb.setChecked(!mCollectCb.isChecked());
    }

    @Override
    public void onBackPressed() {
        // mSkillFragment is null when only the evaluation tab exists, so it is notified only in
        // the two-tab layout, before the activity handles back itself.
        if (mSkillFragment != null)
            mSkillFragment.onBack();
        super.onBackPressed();
    }
}
