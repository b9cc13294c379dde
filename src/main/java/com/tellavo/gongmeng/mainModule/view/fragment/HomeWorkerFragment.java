/*
 * Drives a worker's home screen: it fetches one home payload and fans it out into a banner
 * carousel, notice, daily-points dialog, in-progress order card, star-worker and course lists, a
 * recommended order and a news card. initData wires the adapters, scroll shadow and location
 * client, then starts the first home request alongside a programmatic pull-to-refresh, and the two
 * first-load flags keep that first refresh from issuing a second request. Later refreshes reload
 * everything through getHomeData, which stores the result in mHomeBean for updateView and for the
 * click handlers. Click handlers either open screens directly, gate them on real-name status, or
 * first make a follow-up request whose result picks the screen to open.
 */
package com.tellavo.gongmeng.mainModule.view.fragment;

import android.content.Intent;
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
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.common.view.banner.BannerView;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseTypeBean;
import com.tellavo.gongmeng.educationModule.view.activity.CourseDetailActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseHomeActivity;
import com.tellavo.gongmeng.educationModule.view.activity.SelectCourseTypeActivity;
import com.tellavo.gongmeng.educationModule.view.adapter.RecommendCourseAdapter;
import com.tellavo.gongmeng.mainModule.model.HomeApi;
import com.tellavo.gongmeng.mainModule.model.bean.HomeBean;
import com.tellavo.gongmeng.mainModule.model.bean.RecommendOrderBean;
import com.tellavo.gongmeng.mainModule.view.activity.HomeSearchProfessionActivity;
import com.tellavo.gongmeng.mainModule.view.activity.NewsInfoActivity;
import com.tellavo.gongmeng.mainModule.view.activity.NewsListActivity;
import com.tellavo.gongmeng.mainModule.view.adapter.StarWorkerAdapter;
import com.tellavo.gongmeng.marketModule.model.MarketApi;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.marketModule.view.activity.MarketWorkerActivity;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.orderModule.view.activity.MarketOrderDetailsWorkerActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerCanceledActivity;
import com.tellavo.gongmeng.orderModule.view.activity.OrderDetailsWorkerNormalActivity;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;
import com.tellavo.gongmeng.recruitmentModule.view.activity.CreateResume1Activity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.RecruitWorkerIndexActivity;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.view.activity.SignInHomeActivity;
import com.tellavo.gongmeng.walletModule.view.activity.RecommendIndexActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Fragment whose views are bound by ButterKnife from the layout returned by getContentViewId; the
 * refresh plumbing (initRefreshView, finishRefresh, onRefresh) comes from BaseRefreshFragment.
 */
public class HomeWorkerFragment extends BaseRefreshFragment {

    @BindView(R.id.title_shadow_view)
    ShadowView mTitleShadowView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.notification_tv)
    TextView mNotificationTv;
    @BindView(R.id.province_tv)
    TextView mProvinceTv;
    @BindView(R.id.working_time_tv)
    TextView mWorkingTimeTv;
    @BindView(R.id.contact_tv)
    TextView mContactTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.recycler_view_1)
    RecyclerView mStarWorkerView;
    @BindView(R.id.star_worker_layout)
    LinearLayout mStarWorkerLayout;
    @BindView(R.id.video_class_view)
    RecyclerView mVideoClassView;
    @BindView(R.id.video_class_layout)
    LinearLayout mVideoClassLayout;
    @BindView(R.id.order_type_tv)
    TextView mOrderTypeTv;
    @BindView(R.id.profession)
    TextView mProfession;
    @BindView(R.id.income_tv)
    TextView mIncomeTv;
    @BindView(R.id.recommend_date_tv)
    TextView mRecommendDateTv;
    @BindView(R.id.recommend_city_tv)
    TextView mRecommendCityTv;
    @BindView(R.id.change_order_tv)
    TextView mChangeOrderTv;
    @BindView(R.id.recommend_layout)
    LinearLayout mRecommendLayout;
    @BindView(R.id.new_info_tv)
    TextView mNewInfoTv;
    @BindView(R.id.pv_tv)
    TextView mPvTv;
    @BindView(R.id.likes_tv)
    TextView mLikesTv;
    @BindView(R.id.news_info_iv)
    ImageView mNewsInfoIv;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.news_label_layout)
    LinearLayout mNewsLabelLayout;
    @BindView(R.id.news_info_layout)
    LinearLayout mNewsInfoLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Latest home payload, replaced on each successful load; the click handlers for the working
     * order and news read from it, so they see whatever the last load returned.
     */
    HomeBean.DataBean mHomeBean;
    StarWorkerAdapter mStarWorkerAdapter;
    RecommendCourseAdapter mRecommendCourseAdapter;
    /**
     * Recommended order currently shown; set from the home payload and replaced independently by
     * the change-order button, whose next page number is derived from it.
     */
    RecommendOrderBean.WorkerRecommendInfoBean mRecommendOrderBean;//推送给工人的任务
    /**
     * True only between initData and the first onRefresh callback, so that callback is recognised
     * as the one triggered by autoRefresh rather than by the user.
     */
    boolean mIsFirstLoad;
    /**
     * Set once the first home request has ended, whether it returned data, failed, or was skipped
     * for a missing user; it tells the first onRefresh whether it can close the refresh header
     * right away.
     */
    boolean mIsFirstLoadSucceed = false;
    HomeApi mHomeApi;
    AMapLocationClient mAMapLocationClient;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home_worker;
    }

    @Override
    protected void initData() {

        // The API instance is kept because getHomeData and the change-order handler both reuse it.
        mHomeApi = RetrofitHelper.getClient().create(HomeApi.class);

        mStarWorkerAdapter = new StarWorkerAdapter(new ArrayList<>());
        // Item-child clicks, not item clicks, open the worker profile, passing that row's user id
        // as "workerId".
        mStarWorkerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, WorkerInfoActivity.class);
            intent.putExtra("workerId", mStarWorkerAdapter.getItem(position).getUserId());
            startActivity(intent);
        });
        // Star workers scroll horizontally, while the course list below uses the default vertical
        // layout.
        mStarWorkerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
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

        // The title shadow shows only once the content has scrolled away from the top (scrollY >
        // 0) and hides again at the top.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mTitleShadowView.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
        });

        // The location client is built on the application context, so it does not hold this
        // fragment's activity; onDestroy stops and releases it.
        mAMapLocationClient = new AMapLocationClient(MyApplication.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mAMapLocationClient.setLocationOption(option);
        mAMapLocationClient.setLocationListener(aMapLocation -> {
            // An error code of 0 is the location library's success case; anything else, or a null
            // result, shows the failure text instead of a province.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mProvinceTv.setText(aMapLocation.getProvince());
                // Only the first two characters of the area code are saved as the province code,
                // e.g. "330106" is stored as "33".
                SharedPreferencesManager.getInstance().save("provinceCode", aMapLocation.getAdCode().substring(0, 2));
            } else {
                mProvinceTv.setText("定位失败");
            }
        });
        // Location starts only after the permission request in startLocation succeeds.
        startLocation();

        initRefreshView(mRefreshLayout);
        // Shows the refresh header programmatically; the resulting onRefresh callback is absorbed
        // by the first-load branch because getHomeData is called directly just below.
        mRefreshLayout.autoRefresh(0, 150, 2);
        // Both flags are reset before the request starts, so a response that arrives before the
        // first onRefresh is still recorded.
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;
        getHomeData();
    }

    @Override
    public void onRefresh() {
        // First callback: no new request, since initData already sent one; the header is closed
        // here only if that request has already ended, otherwise it is left for the request to
        // end.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                finishRefresh();
            }
        } else {
            // Every later pull-to-refresh reloads the whole home payload.
            getHomeData();
        }
    }

    private void getHomeData() {
        // With no cached user the request is skipped, and the first-load flag and refresh header
        // are settled as if it had finished, so the header does not stay open.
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
                    protected void onNextX(HomeBean data) {
                        // parser() runs on the response before getData() is read, so updateView
                        // sees the parsed fields.
                        data.parser();
                        mHomeBean = data.getData();
                        updateView();
                        // Set after updateView so the flag reflects that the views were filled.
                        mIsFirstLoadSucceed = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error also ends the first load, so the first onRefresh can close the
                        // header instead of waiting.
                        mIsFirstLoadSucceed = true;
                    }
                });
    }

    /**
     * Fills every home section from mHomeBean; each section hides its container when its data is
     * null or empty, so a payload that drops a section also hides any content left from the
     * previous load.
     */
    private void updateView() {
        //轮播图
        if (!Tools.listIsEmpty(mHomeBean.getBanners())) {
            // The carousel is padded up to three images when fewer arrive; lists of three or more
            // are used unchanged.
            final int maxNum = 3;
            if (mHomeBean.getBanners().size() < maxNum) {
                // The loop appends to the same list it reads from, so it cycles through a snapshot
                // copy; with [A, B] needSize is 1 and the list becomes [A, B, A], with [A] it
                // becomes [A, A, A].
                List<HomeBean.DataBean.BannersBean> newBannerList = new ArrayList<>(mHomeBean.getBanners());
                int needSize = maxNum - mHomeBean.getBanners().size();
                for (int i = 0; i < needSize; i++) {
                    mHomeBean.getBanners().add(newBannerList.get(i % newBannerList.size()));
                }
            }
            // The banner view takes only image URLs, so each banner is reduced to its img field in
            // list order.
            List<String> temList = new ArrayList<>();
            for (HomeBean.DataBean.BannersBean bannersBean : mHomeBean.getBanners()) {
                temList.add(bannersBean.getImg());
            }
            mBannerView.setImageUrls(temList);
            mBannerView.setOnClickBannerListener((position, view) -> {

            });
        }
        //公告
        mNotificationTv.setText(mHomeBean.getNotice());
        // Gives the notice text focus after its text is set; changePage does the same when the
        // page is shown again.
        mNotificationTv.requestFocus();
        //显示积分
        if (mHomeBean.getChangePoint() != 0) {
            // The points dialog appears on any load where changePoint is non-zero, including later
            // pull-to-refreshes that return it.
            new IncreaseScoreDialog(mContext, "每日登录", mHomeBean.getChangePoint()).show();
        }

        // The in-progress order card is shown only when the payload has a working order, and its
        // fields are filled only in that case.
        mContentView.findViewById(R.id.underway_layout).setVisibility(mHomeBean.getWorkingOrder() == null ? View.GONE : View.VISIBLE);
        if (mHomeBean.getWorkingOrder() != null) {
            mWorkingTimeTv.setText(mHomeBean.getWorkingOrder().getWorkingDay() + "");
            mContactTv.setText(mHomeBean.getWorkingOrder().getContact());
            // Start and end times are in seconds; multiplying by 1000L makes the product a long in
            // milliseconds before formatting as yyyy/MM/dd.
            mDateTv.setText(DateUtils.parse("yyyy/MM/dd", mHomeBean.getWorkingOrder().getStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", mHomeBean.getWorkingOrder().getEndTime() * 1000L));
            // Province, city, area and detail address are joined with no separators.
            mAddressTv.setText(mHomeBean.getWorkingOrder().getProvince() + mHomeBean.getWorkingOrder().getCity() + mHomeBean.getWorkingOrder().getArea() + mHomeBean.getWorkingOrder().getDetailAddress());
        }
        //星级工人
        mStarWorkerAdapter.replaceData(mHomeBean.getStarWorkers());
        // The heading layout and the list are hidden together when there are no star workers.
        mStarWorkerLayout.setVisibility(Tools.listIsEmpty(mHomeBean.getStarWorkers()) ? View.GONE : View.VISIBLE);
        mStarWorkerView.setVisibility(Tools.listIsEmpty(mHomeBean.getStarWorkers()) ? View.GONE : View.VISIBLE);
        //视频课程
        mRecommendCourseAdapter.replaceData(mHomeBean.getCourseInfos());
        mVideoClassLayout.setVisibility(Tools.listIsEmpty(mHomeBean.getCourseInfos()) ? View.GONE : View.VISIBLE);
        mVideoClassView.setVisibility(Tools.listIsEmpty(mHomeBean.getCourseInfos()) ? View.GONE : View.VISIBLE);
        //推送的任务
        mRecommendOrderBean = mHomeBean.getWorkerRecommendInfo();
        // updateRecommendOrder fills the card only for a non-null order, so the outer layout is
        // hidden here when the payload has none.
        updateRecommendOrder();
        mRecommendLayout.setVisibility(mRecommendOrderBean == null ? View.GONE : View.VISIBLE);
        //新闻
        if (mHomeBean.getNewsInfo() != null) {
            mNewInfoTv.setText(mHomeBean.getNewsInfo().getTitle());
            mPvTv.setText(mHomeBean.getNewsInfo().getReadNumber() + "浏览");
            mLikesTv.setText(mHomeBean.getNewsInfo().getLikes() + "点赞");
            Glide.with(MyApplication.getInstance())
                    .load(MyApplication.getInstance().getUrlPrefix() + mHomeBean.getNewsInfo().getImgUrls())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(mNewsInfoIv);
        }
        // Both the news heading and the news card follow whether the payload has news.
        mNewsLabelLayout.setVisibility(mHomeBean.getNewsInfo() == null ? View.GONE : View.VISIBLE);
        mNewsInfoLayout.setVisibility(mHomeBean.getNewsInfo() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Requests fine and coarse location under request code 1002 and starts the location client
     * only when they are granted.
     */
    public void startLocation() {
        AndPermission.with(this)
                .requestCode(1002)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Stopping before starting restarts the client, so a repeated grant begins
                        // a fresh fix rather than relying on an earlier run.
                        mAMapLocationClient.stopLocation();
                        mAMapLocationClient.startLocation();
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // On denial the province shows the failure text and a dialog pointing to
                        // the app's permission settings is shown.
                        mProvinceTv.setText("定位失败");
                        AndPermission.defaultSettingDialog(mContext).show();
                    }
                }).start();
    }

    /**
     * One handler for every clickable area on the page, told apart by view id; several ids share a
     * case when they lead to the same screen.
     */
    @OnClick({
            R.id.change_order_tv,
            R.id.contact_boss_tv,
            R.id.news_label_layout,
            R.id.recommend_label_layout,
            R.id.news_info_layout,
            R.id.recommend_order_layout,
            R.id.search_layout,
            R.id.recruitment_iv,
            R.id.video_class_iv,
            R.id.video_class_layout,
            R.id.market_iv,
            R.id.news_iv,
            R.id.recommend_iv,
            R.id.sign_in_tv,
            R.id.underway_order_layout,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_order_tv://换一换推送任务
                // Nothing happens when no recommended order is shown, since the next page number
                // comes from the current one.
                if (mRecommendOrderBean == null) return;
                // The button is disabled while the request runs, preventing overlapping page
                // requests; it is re-enabled in onNextX or on an error.
                mChangeOrderTv.setEnabled(false);
                // Requests the page after the current one as a string, e.g. current page 2 sends
                // "3".
                mHomeApi.getWorkerRecommend(MyApplication.getInstance().getUserId_2(), (mRecommendOrderBean.getWorkerRecommendInfoPageNum() + 1) + "")
                        .compose(RxUtils.commonSettingF(this, this, false))
                        .filter(ServiceErrorHandler::handlerCode)
                        .doOnError(e -> mChangeOrderTv.setEnabled(true))
                        .subscribe(new BaseObserver<RecommendOrderBean>(this) {
                            @Override
                            protected void onNextX(RecommendOrderBean data) {
                                mChangeOrderTv.setEnabled(true);
                                mRecommendOrderBean = data.getData();
                                updateRecommendOrder();
                                // A response without an order hides the whole recommendation
                                // section.
                                mRecommendLayout.setVisibility(mRecommendOrderBean == null ? View.GONE : View.VISIBLE);
                            }
                        });
                break;
            case R.id.contact_boss_tv://联系老板
                Intent intent = new Intent(mContext, IMPrivateActivity.class);
                // Opens a private chat with the hirer of the in-progress order, read from the last
                // home payload.
                intent.putExtra("msgTargetId", mHomeBean.getWorkingOrder().getHirerUserId());
                startActivity(intent);
                break;
            case R.id.news_label_layout://更多动态
            case R.id.news_iv:
                startActivity(new Intent(mContext, NewsListActivity.class));
                break;
            case R.id.recommend_label_layout://人才市场
            case R.id.market_iv:
                UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
                // Only a cached user whose info has a real-name status other than 1 is stopped
                // with a toast; with no cached user or no info the market screen opens.
                if (user != null && user.getInfo() != null && user.getInfo().getRealNameStatus() != 1) {
                    showToast("请先提交实名认证");
                    return;
                }
                startActivity(new Intent(mContext, MarketWorkerActivity.class));
                break;
            case R.id.recommend_iv:
                startActivity(new Intent(mContext, RecommendIndexActivity.class));
                break;
            case R.id.news_info_layout://新闻详情
                intent = new Intent(mContext, NewsInfoActivity.class);
                // The news id and URL come from the news item of the last home payload.
                intent.putExtra("newsId", mHomeBean.getNewsInfo().getNewsId());
                intent.putExtra("newsUrl", mHomeBean.getNewsInfo().getUrl());
                startActivity(intent);
                break;
            case R.id.recommend_order_layout://点击推荐任务
                intent = new Intent(mContext, MarketOrderDetailsWorkerActivity.class);
                // Opens the detail of the recommendation currently shown, which may have been
                // replaced by the change-order button.
                intent.putExtra("orderId", mRecommendOrderBean.getOrderId());
                startActivity(intent);
                break;
            case R.id.search_layout:
                UserInfoBean user1 = SharedPreferencesManager.getInstance().getUser();
                // Same real-name gate as the market entry, before opening the profession search
                // with isHome set.
                if (user1 != null && user1.getInfo() != null && user1.getInfo().getRealNameStatus() != 1) {
                    showToast("请先提交实名认证");
                    return;
                }
                startActivity(new Intent(mContext, HomeSearchProfessionActivity.class).putExtra("isHome", true));
                break;
            case R.id.recruitment_iv:
                UserInfoBean user2 = SharedPreferencesManager.getInstance().getUser();
                // A cached user without info is refreshed from the server first, and getUserInfo
                // then continues into startRecruitment; otherwise recruitment starts directly.
                if (user2 != null && user2.getInfo() == null) {
                    getUserInfo();
                } else {
                    startRecruitment();
                }
                break;
            case R.id.underway_order_layout://进行中的任务
                // The order's state is fetched before choosing which detail screen to open.
                getOrderDetails(mHomeBean.getWorkingOrder().getOrderId());
                break;
            case R.id.sign_in_tv:
                intent = new Intent(mContext, SignInHomeActivity.class);
                intent.putExtra("orderId", mHomeBean.getWorkingOrder().getOrderId());
                intent.putExtra("orderCode", mHomeBean.getWorkingOrder().getOrderCode());
                // The start time is passed in seconds, as received, not converted to milliseconds.
                intent.putExtra("orderStartDay", mHomeBean.getWorkingOrder().getStartTime());
                startActivity(intent);
                break;
            case R.id.video_class_iv:
            case R.id.video_class_layout:
                // The user's interested course types decide the screen: none leads to picking
                // types, otherwise the course home opens with that list.
                RetrofitHelper.getClient().create(EducationApi.class)
                        .getInterestedType(MyApplication.getInstance().getUserId_2())
                        .compose(RxUtils.commonSettingF(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<CourseTypeBean>(this) {
                            @Override
                            protected void onNextX(CourseTypeBean data) {
                                if (Tools.listIsEmpty(data.getList())) {
                                    startActivity(new Intent(mContext, SelectCourseTypeActivity.class));
                                } else {
                                    Intent intent = new Intent(mContext, CourseHomeActivity.class);
                                    // The cast selects the Serializable overload of putExtra for
                                    // the list.
                                    intent.putExtra("courseType", (Serializable) data.getList());
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the cached user's info, real name and credit point from the server, saves the
     * merged user, then continues into startRecruitment so the real-name check there sees the
     * fresh info.
     */
    private void getUserInfo() {
        // The cached user is read before the request and updated in its callback, so only those
        // three fields change and the rest of the cached user is kept.
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        RetrofitHelper.getClient().create(UserInfoApi.class)
                .getUserInfo(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<UserInfoBean>(this) {
                    @Override
                    protected void onNextX(UserInfoBean data) {
                        user.setInfo(data.getInfo());
                        user.setRealName(data.getRealName());
                        user.setCreditPoint(data.getCreditPoint());
                        SharedPreferencesManager.getInstance().saveUser(user);
                        startRecruitment();
                    }
                });
    }

    /**
     * Gates recruitment on real-name status, then fetches the user's own resume, passing the user
     * id for both parameters; a resume flagged as first-create opens the creation flow with that
     * resume, any other opens the recruitment index.
     */
    private void startRecruitment() {
        if (SharedPreferencesManager.getInstance().getUser() != null) {
            if (SharedPreferencesManager.getInstance().getUser().getInfo().getRealNameStatus() != 1) {
                showToast("请先提交实名认证");
                return;
            }
        }
        RetrofitHelper.getClient().create(RecruitApi.class)
                .getResume(MyApplication.getInstance().getUserId_2(), MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<ResumeBean>(this) {
                    @Override
                    protected void onNextX(ResumeBean data) {
                        if (data.getData().isFirstCreate()) {
                            startActivity(new Intent(mContext, CreateResume1Activity.class).putExtra("resumeBean", data.getData()));
                        } else {
                            startActivity(new Intent(mContext, RecruitWorkerIndexActivity.class));
                        }
                    }
                });
    }

    /**
     * Fills the recommended-order card and makes its order and change-order rows visible; a null
     * order leaves the views as they were, and callers hide the outer layout in that case.
     */
    private void updateRecommendOrder() {
        if (mRecommendOrderBean != null) {
            // Order type 3 gets the team label and background; every other type gets the worker
            // label and background.
            mOrderTypeTv.setText(mRecommendOrderBean.getOrderType() == 3 ? "招班组" : "招工人");
            mOrderTypeTv.setBackgroundResource(mRecommendOrderBean.getOrderType() == 3 ? R.drawable.bg_order_type_team : R.drawable.bg_order_type_worker);
            // With no work type, the project type followed by the "all work types" suffix is shown
            // instead.
            mProfession.setText(TextUtils.isEmpty(mRecommendOrderBean.getWorkType()) ? (mRecommendOrderBean.getProjectType() + "-全部工种") : mRecommendOrderBean.getWorkType());
            mCategoryTv.setText(mRecommendOrderBean.getProjectType());
            // Income arrives as text and is parsed to an Integer before formatting.
            mIncomeTv.setText(Tools.formatMoney2(Integer.valueOf(mRecommendOrderBean.getIncome()), 20, 10));
            // Shows start~end as yyyy/MM/dd, then the day count that DateUtils.getDays computes
            // from the same millisecond values.
            mRecommendDateTv.setText(DateUtils.parse("yyyy/MM/dd", mRecommendOrderBean.getStartTime() * 1000L) + "~" + DateUtils.parse("yyyy/MM/dd", mRecommendOrderBean.getEndTime() * 1000L) + "(共" + DateUtils.getDays(mRecommendOrderBean.getStartTime() * 1000L, mRecommendOrderBean.getEndTime() * 1000L) + "天）");
            mRecommendCityTv.setText(mRecommendOrderBean.getProvince() + mRecommendOrderBean.getCity() + mRecommendOrderBean.getArea());
            mContentView.findViewById(R.id.recommend_order_layout).setVisibility(View.VISIBLE);
            mContentView.findViewById(R.id.change_order_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the order, parses it, and routes by state: states up to and including 7 open the
     * normal detail screen, higher states open the cancelled-order screen, each receiving the
     * parsed order as "orderBean".
     */
    public void getOrderDetails(String orderId) {
        RetrofitHelper.getClient().create(MarketApi.class)
                .getOrderDetail(MyApplication.getInstance().getUserId_2(), orderId)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<OrderDetailBean>(this) {
                    @Override
                    protected void onNextX(OrderDetailBean data) {
                        data.parser();
                        Intent intent;
                        if (data.getOrder().getOrderState() <= 7) {
                            intent = new Intent(mContext, OrderDetailsWorkerNormalActivity.class);
                        } else {
                            intent = new Intent(mContext, OrderDetailsWorkerCanceledActivity.class);
                        }
                        intent.putExtra("orderBean", data.getOrder());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Location is stopped and the client released before the fragment itself is torn down.
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
            mAMapLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Gives the notice text focus again; the null check covers calls made before the views are
     * bound.
     */
    public void changePage() {
        if (mNotificationTv != null) {
            mNotificationTv.requestFocus();
        }
    }
}
