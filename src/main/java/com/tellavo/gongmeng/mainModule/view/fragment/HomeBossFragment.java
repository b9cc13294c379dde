/*
 * Builds a home screen that fills banners, a notice line, star workers, recommended courses, pages
 * of recommended workers and one news item from a single home-data request, and shows the device's
 * province from a location fix. initData wires the adapters, the scroll shadow and the location
 * client, starts a pull-to-refresh animation and fires the first request; onRefresh and
 * getHomeData then share the two first-load flags so that the opening animation and the first
 * request finish together. updateView redraws every section from mHomeBean, and setChecked keeps
 * the page dots in step with the worker pager. onViewClicked sends taps to other screens, some
 * behind a real-name check and a chain of requests for the recruitment entry.
 */
package com.tellavo.gongmeng.mainModule.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.IncreaseScoreDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.common.view.banner.BannerView;
import com.tellavo.gongmeng.common.view.banner.ImageSwitchLayout;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseTypeBean;
import com.tellavo.gongmeng.educationModule.view.activity.CourseDetailActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseHomeActivity;
import com.tellavo.gongmeng.educationModule.view.activity.SelectCourseTypeActivity;
import com.tellavo.gongmeng.educationModule.view.adapter.RecommendCourseAdapter;
import com.tellavo.gongmeng.mainModule.model.HomeApi;
import com.tellavo.gongmeng.mainModule.model.bean.HomeBean;
import com.tellavo.gongmeng.mainModule.view.activity.HomeSearchProfessionActivity;
import com.tellavo.gongmeng.mainModule.view.activity.NewsInfoActivity;
import com.tellavo.gongmeng.mainModule.view.activity.NewsListActivity;
import com.tellavo.gongmeng.mainModule.view.adapter.StarWorkerAdapter;
import com.tellavo.gongmeng.mainModule.view.adapter.WorkerListAdapter3;
import com.tellavo.gongmeng.marketModule.view.activity.MarketBossActivity;
import com.tellavo.gongmeng.marketModule.view.activity.SelectRecruitTypeActivity;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.recruitmentModule.model.CompanyRecruitInfoBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CompleteCompanyInfoActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.RecruitCompanyIndexActivity;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.walletModule.view.activity.RecommendIndexActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeBossFragment extends BaseRefreshFragment {
    BannerView mBannerView;
    ShadowView mTitleShadowView;
    TextView mProvinceTv;
    TextView mNotificationTv;
    LinearLayout mStarWorkerLayout;
    RecyclerView mStarWorkerView;
    LinearLayout mRecommendLayout;
    ImageSwitchLayout mWorkerSwitchLayout;
    LinearLayout mIndicatorLayout;
    LinearLayout mVideoClassLayout;
    RecyclerView mVideoClassView;
    LinearLayout mNewsLabelLayout;
    LinearLayout mNewsInfoLayout;
    ImageView mNewsInfoIv;
    TextView mNewInfoTv;
    TextView mPvTv;
    TextView mLikesTv;
    NestedScrollView mNestedScrollView;
    SmartRefreshLayout mRefreshLayout;

    HomeApi mHomeApi;
    StarWorkerAdapter mStarWorkerAdapter;
    RecommendCourseAdapter mRecommendCourseAdapter;
    /**
     * Last loaded home data; updateView draws from it and the news click reads its news item, so
     * it is null until the first request succeeds.
     */
    HomeBean.DataBean mHomeBean;
    /**
     * One dot view per page of recommended workers, in page order, rebuilt on each updateView and
     * resized by setChecked.
     */
    private List<View> mIndicatorList;

    AMapLocationClient mAMapLocationClient;
    /**
     * True only between initData and the first onRefresh call, which it marks as coming from the
     * opening autoRefresh and not from a pull.
     */
    boolean mIsFirstLoad;
    /**
     * Set once the first getHomeData attempt has ended, whether it succeeded, failed or was
     * skipped because no user is stored.
     */
    boolean mIsFirstLoadSucceed = false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home_boss;
    }

    @Override
    protected void initData() {
        // Must be created before getHomeData runs at the end of this method.
        mHomeApi = RetrofitHelper.getClient().create(HomeApi.class);

        mStarWorkerAdapter = new StarWorkerAdapter(new ArrayList<>());
        // Uses the child-click listener, so only child views the adapter registers for clicks open
        // the worker screen, not the whole card.
        mStarWorkerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, WorkerInfoActivity.class);
            intent.putExtra("workerId", mStarWorkerAdapter.getItem(position).getUserId());
            startActivity(intent);
        });
        mStarWorkerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mStarWorkerView.setAdapter(mStarWorkerAdapter);

        mRecommendCourseAdapter = new RecommendCourseAdapter(new ArrayList<>());
        mRecommendCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId", mRecommendCourseAdapter.getItem(position).getCourseId());
            intent.putExtra("courseCover", mRecommendCourseAdapter.getItem(position).getCover());
            startActivity(intent);
        });
        mVideoClassView.setLayoutManager(new LinearLayoutManager(mContext));
        mVideoClassView.setAdapter(mRecommendCourseAdapter);

        // The title shadow shows only while the page is scrolled away from its top, where scrollY
        // is above zero.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX,
                                                                                               oldScrollY) -> mTitleShadowView.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE));

        mAMapLocationClient = new AMapLocationClient(MyApplication.getInstance());
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mAMapLocationClient.setLocationOption(mLocationOption);
        // An error code other than zero, or a null result, is shown as a failed fix and leaves the
        // stored province code unchanged.
        mAMapLocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                mProvinceTv.setText("定位失败");
                return;
            }

            mProvinceTv.setText(aMapLocation.getProvince());
            // The first two digits of the area code identify the province
            mProvinceCode = aMapLocation.getAdCode().substring(0, 2);
            SharedPreferencesManager.getInstance().save("provinceCode", mProvinceCode);
        });
        // Location needs the permission request in startLocation, so the client is only started
        // there after a grant.
        startLocation();

        initRefreshView(mRefreshLayout);
        // The flag is set after this call so the first onRefresh is seen as the opening animation,
        // while getHomeData below loads the data at once.
        mRefreshLayout.autoRefresh(0, 150, 2);
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;

        getHomeData();
    }

    String mProvinceCode;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is made in initData, so it is released here whenever it was created.
        if (mAMapLocationClient != null) {
            mAMapLocationClient.onDestroy();
        }
    }

    @Override
    public void onRefresh() {
        // The initial auto refresh only shows the animation; data is already being loaded
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            // If the first request has already ended, the animation is closed here; otherwise it
            // is left as it is.
            if (mIsFirstLoadSucceed) finishRefresh();
        } else {
            getHomeData();
        }
    }

    private void getHomeData() {
        // With no stored user no request is made; the first load counts as done and the refresh
        // ends at once.
        if (SharedPreferencesManager.getInstance().getUser() == null) {
            mIsFirstLoadSucceed = true;
            finishRefresh();
            return;
        }
        mHomeApi.getHomeData2(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<HomeBean>(this) {
                    @Override
                    protected void onNextX(HomeBean homeBean) {
                        // parser runs before getData is read, so the bean is prepared before
                        // updateView uses it.
                        homeBean.parser();
                        mHomeBean = homeBean.getData();
                        updateView();
                        mIsFirstLoadSucceed = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request also counts as the end of the first load, so a later
                        // first onRefresh still closes the animation.
                        mIsFirstLoadSucceed = true;
                    }
                });
    }

    private void updateView() {
        if (!Tools.listIsEmpty(mHomeBean.getBanners())) {
            // Repeat existing banners so that at least three are shown
            if (mHomeBean.getBanners().size() < 3) {
                // A copy is taken because the bean's own list grows inside the loop. One banner A
                // gives A, A, A; two banners A and B give A, B, A.
                List<HomeBean.DataBean.BannersBean> tempList = new ArrayList<>(mHomeBean.getBanners());
                int l = 3 - mHomeBean.getBanners().size();
                for (int i = 0; i < l; i++) {
                    mHomeBean.getBanners().add(tempList.get(i % tempList.size()));
                }
            }
            List<String> urlsList = new ArrayList<>();
            for (HomeBean.DataBean.BannersBean bannersBean : mHomeBean.getBanners()) {
                urlsList.add(bannersBean.getImg());
            }
            mBannerView.setImageUrls(urlsList);
            mBannerView.setOnClickBannerListener((position, imageUrl) -> {

            });
        }

        mNotificationTv.setText(mHomeBean.getNotice());
        // Focus is requested again here and in changePage each time the notice text is set.
        mNotificationTv.requestFocus();

        // Any change in points other than zero opens the score dialog, each time home data loads.
        if (mHomeBean.getChangePoint() != 0) {
            new IncreaseScoreDialog(mContext, "每日登录", mHomeBean.getChangePoint()).show();
        }

        // Each section is given its new list and then hidden when that list is null or empty, so
        // the header and list of a section always share one visibility.
        mStarWorkerAdapter.replaceData(mHomeBean.getStarWorkers());
        mStarWorkerLayout.setVisibility(Tools.listIsEmpty(mHomeBean.getStarWorkers()) ? View.GONE : View.VISIBLE);
        mStarWorkerView.setVisibility(Tools.listIsEmpty(mHomeBean.getStarWorkers()) ? View.GONE : View.VISIBLE);
        mRecommendCourseAdapter.replaceData(mHomeBean.getCourseInfos());
        mVideoClassLayout.setVisibility(Tools.listIsEmpty(mHomeBean.getCourseInfos()) ? View.GONE : View.VISIBLE);
        mVideoClassView.setVisibility(Tools.listIsEmpty(mHomeBean.getCourseInfos()) ? View.GONE : View.VISIBLE);

        mIndicatorList = new ArrayList<>();
        // Old dots and pages are cleared first; without this each refresh would add a second set
        // beside the first.
        mIndicatorLayout.removeAllViews();
        mWorkerSwitchLayout.clear();
        List<View> mAdapterList = new ArrayList<>();

        // One page of up to three recommended workers, each with its own indicator dot
        for (int i = 0; i < mHomeBean.getUserRecommendInfos().size(); ) {
            // The i += 3 inside the subList call moves i to the next page start before the end is
            // capped to the list size. Seven workers give pages 0 to 3, 3 to 6 and 6 to 7.
            WorkerListAdapter3 mUserListAdapter = new WorkerListAdapter3(mHomeBean.getUserRecommendInfos()
                    .subList(i, (i += 3) > mHomeBean.getUserRecommendInfos().size() ? mHomeBean.getUserRecommendInfos().size() : i));
            mUserListAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(mContext, WorkerInfoActivity.class);
                intent.putExtra("workerId", mUserListAdapter.getItem(position).getUserId());
                startActivity(intent);
            });
            // Each page gets its own RecyclerView and adapter, with 10dp padding left and right.
            RecyclerView mUserListView = new RecyclerView(mContext);
            mUserListView.setLayoutManager(new LinearLayoutManager(mContext));
            mUserListView.setAdapter(mUserListAdapter);
            mUserListView.setPadding(DisplayUtil.dip2px(10), 0, DisplayUtil.dip2px(10), 0);
            mAdapterList.add(mUserListView);

            View view = new View(mContext);
            // By now i has moved on, so i - 3 is zero only on the first page, whose dot starts
            // large and in the theme color; every other dot starts 6dp and gray.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DisplayUtil.dip2px((i - 3) == 0 ? 8 : 6), DisplayUtil.dip2px((i - 3) == 0 ? 8 : 6));
            params1.leftMargin = DisplayUtil.dip2px(mContext, 3);
            params1.rightMargin = DisplayUtil.dip2px(mContext, 3);
            view.setBackgroundResource((i - 3) == 0 ? R.drawable.bg_circle_theme : R.drawable.bg_circle_gray);
            mIndicatorLayout.addView(view, params1);
            mIndicatorList.add(view);
        }

        // When the pager reports a selected page, the dot at that index is highlighted.
        mWorkerSwitchLayout.setOnSelectPositionListener(position -> {
            setChecked(position);
        });
        mWorkerSwitchLayout.addAllView(mAdapterList);
        mRecommendLayout.setVisibility(Tools.listIsEmpty(mHomeBean.getUserRecommendInfos()) ? View.GONE : View.VISIBLE);
        mWorkerSwitchLayout.setVisibility(Tools.listIsEmpty(mHomeBean.getUserRecommendInfos()) ? View.GONE : View.VISIBLE);
        mIndicatorLayout.setVisibility(Tools.listIsEmpty(mHomeBean.getUserRecommendInfos()) ? View.GONE : View.VISIBLE);

        if (mHomeBean.getNewsInfo() != null) {
            mNewInfoTv.setText(mHomeBean.getNewsInfo().getTitle());
            mPvTv.setText(mHomeBean.getNewsInfo().getReadNumber() + "浏览");
            mLikesTv.setText(mHomeBean.getNewsInfo().getLikes() + "点赞");
            // The image URL is the application prefix joined to getImgUrls. Rounded corners of 8dp
            // are applied, and the RESOURCE disk cache keeps the transformed image.
            Glide.with(MyApplication.getInstance())
                    .load(MyApplication.getInstance().getUrlPrefix() + mHomeBean.getNewsInfo().getImgUrls())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mNewsInfoIv);
        }

        // Label and card are hidden together when there is no news item, which is why the news
        // click can rely on getNewsInfo being set.
        mNewsLabelLayout.setVisibility(mHomeBean.getNewsInfo() == null ? View.GONE : View.VISIBLE);
        mNewsInfoLayout.setVisibility(mHomeBean.getNewsInfo() == null ? View.GONE : View.VISIBLE);
    }

    private void setChecked(int position) {
        // Every dot is reset on each call. For position 1 of three pages, dot 1 becomes 8dp and
        // theme-colored and dots 0 and 2 become 6dp and gray, with 3dp margins on each side.
        for (int i = 0; i < mIndicatorList.size(); i++) {
            View view = mIndicatorList.get(i);
            // The cast holds because updateView added each dot to mIndicatorLayout with
            // LinearLayout params.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view.getLayoutParams();
            params1.width = DisplayUtil.dip2px(i == position ? 8 : 6);
            params1.height = DisplayUtil.dip2px(i == position ? 8 : 6);
            params1.leftMargin = DisplayUtil.dip2px(mContext, 3);
            params1.rightMargin = DisplayUtil.dip2px(mContext, 3);
            view.setLayoutParams(params1);
            view.setBackgroundResource(i == position ? R.drawable.bg_circle_theme : R.drawable.bg_circle_gray);
        }
    }

    public void startLocation() {
        AndPermission.with(this).requestCode(1002).permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        // Stopping first means a repeated grant restarts the fix and does not add
                        // a second running request.
                        mAMapLocationClient.stopLocation();
                        mAMapLocationClient.startLocation();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // When permission is denied the province label shows failure and the
                        // library's dialog for the system settings opens.
                        mProvinceTv.setText("定位失败");
                        AndPermission.defaultSettingDialog(mContext).show();
                    }
                })
                .start();
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.search_layout:
                // The check blocks only a stored user whose info is present and whose real-name
                // status is not 1; with no user or no info the search opens. Enterprise users are
                // told to submit company verification, others personal verification.
                UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
                if (user != null) {
                    if (user.getInfo() != null && user.getInfo().getRealNameStatus() != 1) {
                        showToast(user.isEnterprise() ? "请先提交企业认证" : "请先提交实名认证");
                        return;
                    }
                }
                intent = new Intent(mContext, HomeSearchProfessionActivity.class);
                intent.putExtra("isHome", true);
                startActivity(intent);
                break;
            case R.id.video_class_layout:
            case R.id.video_class_iv:
                // With no course types of interest the user picks some first; otherwise the list
                // is passed as a Serializable extra to the course home screen.
                RetrofitHelper.getClient().create(EducationApi.class)
                        .getInterestedType(MyApplication.getInstance().getUserId_2())
                        .compose(RxUtils.commonSettingF(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<CourseTypeBean>(this) {
                            @Override
                            protected void onNextX(CourseTypeBean courseTypeBean) {
                                if (Tools.listIsEmpty(courseTypeBean.getList())) {
                                    startActivity(new Intent(mContext, SelectCourseTypeActivity.class));
                                } else {
                                    Intent intent = new Intent(mContext, CourseHomeActivity.class);
                                    intent.putExtra("courseType", (Serializable) courseTypeBean.getList());
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            case R.id.market_iv:
            case R.id.star_worker_layout:
            case R.id.recommend_worker_layout:
                // The same real-name check as search guards the worker market for these three
                // entries.
                user = SharedPreferencesManager.getInstance().getUser();
                if (user != null) {
                    if (user.getInfo() != null && user.getInfo().getRealNameStatus() != 1) {
                        showToast(user.isEnterprise() ? "请先提交企业认证" : "请先提交实名认证");
                        return;
                    }
                }
                startActivity(new Intent(mContext, MarketBossActivity.class));
                break;
            case R.id.recruit_iv:
                user = SharedPreferencesManager.getInstance().getUser();
                if (user != null) {
                    if (user.getInfo() != null && user.getInfo().getRealNameStatus() != 1) {
                        showToast(user.isEnterprise() ? "请先提交企业认证" : "请先提交实名认证");
                        return;
                    }
                }
                startActivity(new Intent(mContext, SelectRecruitTypeActivity.class));
                break;
            case R.id.recommend_iv:
                startActivity(new Intent(mContext, RecommendIndexActivity.class));
                break;
            case R.id.recruitment_iv:
                // Only enterprise accounts go on. If the stored user has no info yet, it is
                // fetched first and getUserInfo then calls startRecruitment itself.
                if (SharedPreferencesManager.getInstance().getUser() != null && SharedPreferencesManager.getInstance().getUser().isEnterprise()) {
                    if (SharedPreferencesManager.getInstance().getUser().getInfo() == null) {
                        getUserInfo();
                    } else {
                        startRecruitment();
                    }
                } else {
                    showTips("请使用企业账户登录后使用");
                }
                break;
            case R.id.news_label_layout:
                startActivity(new Intent(mContext, NewsListActivity.class));
                break;
            case R.id.news_info_layout:
                intent = new Intent(mContext, NewsInfoActivity.class);
                // This card is only visible when getNewsInfo is not null, as set in updateView.
                intent.putExtra("newsId", mHomeBean.getNewsInfo().getNewsId());
                intent.putExtra("newsUrl", mHomeBean.getNewsInfo().getUrl());
                startActivity(intent);
                break;
        }
    }

    private void getUserInfo() {
        // The stored user is read before the request and updated in its callback, so any other
        // change made to the stored user in between is overwritten by saveUser.
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        RetrofitHelper.getClient().create(UserInfoApi.class)
                .getUserInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<UserInfoBean>(this) {
                    @Override
                    protected void onNextX(UserInfoBean userInfoBean) {
                        user.setInfo(userInfoBean.getInfo());
                        user.setRealName(userInfoBean.getRealName());
                        user.setCreditPoint(userInfoBean.getCreditPoint());
                        // The user is saved before startRecruitment, which reads the user's info
                        // back from SharedPreferencesManager and needs it to be set.
                        SharedPreferencesManager.getInstance().saveUser(user);
                        startRecruitment();
                    }
                });
    }

    private void startRecruitment() {
        // Needs a stored user with info; both entry paths from onViewClicked ensure this before
        // calling.
        if (SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus() != 1) {
            showToast("请先提交企业认证");
            return;
        }
        RetrofitHelper.getClient().create(RecruitApi.class).getMyCompanyInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CompanyRecruitInfoBean>(this) {
                    @Override
                    protected void onNextX(CompanyRecruitInfoBean companyRecruitInfoBean) {
                        // A company with a non-empty industry goes to the company index with its
                        // data; a missing record or empty industry sends the user to fill in
                        // company details first.
                        if (companyRecruitInfoBean != null && companyRecruitInfoBean.getData() != null && !TextUtils.isEmpty(companyRecruitInfoBean.getData().getCompanyIndustry())) {
                            startActivity(new Intent(mContext, RecruitCompanyIndexActivity.class)
                                    .putExtra("companyInfo", companyRecruitInfoBean.getData()));
                        } else {
                            startActivity(new Intent(mContext, CompleteCompanyInfoActivity.class));
                        }
                    }
                });
    }

    public void changePage() {
        // Does nothing while the notice view is null; otherwise it gives the notice focus again.
        if (mNotificationTv != null)
            mNotificationTv.requestFocus();
    }
}
