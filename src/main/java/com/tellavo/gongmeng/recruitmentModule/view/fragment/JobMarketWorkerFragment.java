/*
 * Shows a paged list of job postings for a worker, with a two-tab switch between recruit types 4
 * and 1 and an optional set of filters chosen in a separate screen. Every request goes through
 * getList, which rebuilds mParamsMap from the current tab, page and mFilterCriteriaBean, so
 * mParamsMap always holds the last parameters sent. onActivityResult compares new filters against
 * that map through checkIsRefresh and refreshes only when something differs. The first load is
 * fired directly by onFirstLoad, and the flags mIsFirstLoad and mIsFirstLoadSucceed let the
 * pull-to-refresh that starts at the same moment reuse that request instead of sending a second
 * one.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.recruitmentModule.model.FilterCriteriaBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobDetailsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.SetFilterActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.WorkerJobMarketSearchActivity;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.JobAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JobMarketWorkerFragment extends BaseRefreshFragment {
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.internship_rb)
    RadioButton mInternshipRb;
    @BindView(R.id.full_time_rb)
    RadioButton mFullTimeRb;
    @BindView(R.id.label_shadow_view)
    ShadowView mShadowView;
    @BindView(R.id.indicator_layout)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.filtrate_state_iv)
    ImageView mFiltrateStateIv;
    @BindView(R.id.filtrate_state_tv)
    TextView mFiltrateStateTv;

    /**
     * Created once in initData; every request in the fragment goes through this instance.
     */
    RecruitApi mApi;

    /**
     * Current filter selections, replaced wholesale by the object returned from the filter screen;
     * a value of -1 in its numeric fields means that filter is not set.
     */
    FilterCriteriaBean mFilterCriteriaBean;

    JobAdapter mAdapter;

    /**
     * Parameters of the most recent list request, kept after the call so checkIsRefresh can
     * compare new filters against what was actually sent.
     */
    Map<String, String> mParamsMap;

    /**
     * 1-based page number; load-more increments it before requesting, and a failed request on a
     * later page steps it back.
     */
    int mCurPage;

    /**
     * 首次加载标识符
     */
    boolean mIsFirstLoad;
    /**
     * 首次加载是否已完成
     */
    boolean mIsFirstLoadSucceed = false;

    /**
     * 上拉加载到底
     */
    boolean mIsLoadMoreEnd = false;

    /**
     * indicator移动上次位置
     */
    int mLastIndicatorPos = 0;
    /**
     * 移动的距离
     */
    int mIndicatorScrollWidth;
    /**
     * indicator初始偏移位置
     */
    int mInitScroll;

    /**
     * indicator当前动画
     */
    ValueAnimator mIndicatorAnimator;

    /**
     * 招聘类型
     */
    int mRecruitType = 4;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_job_market_worker;
    }

    @Override
    protected void initData() {
        // Setup order matters: the adapter and listeners are created before the first autoRefresh
        // and onFirstLoad at the end, since both reach getList and the adapter.
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mFilterCriteriaBean = new FilterCriteriaBean();
        mParamsMap = new HashMap<>();
        mAdapter = new JobAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, JobDetailsActivity.class);
            intent.putExtra("jobId", mAdapter.getItem(position).getPositionId());
            startActivity(intent);
        });
        mAdapter.setEnableLoadMore(true);
        // Advances the page before calling getList so the request asks for the next page; onError
        // undoes the increment if the call fails.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getList();
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // First estimate of the distance between tab centres, from the text width at 14sp plus
        // 32dp of padding and 2px, used until the buttons are measured.
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.sp2px(14));
        mIndicatorScrollWidth = (int) (paint.measureText("实习/兼职") + DisplayUtil.dip2px(32)) + 2;
        // Half a tab width minus 7dp centres the indicator under the first tab; scrollTo with a
        // negative x moves the layout's content right by that amount.
        mInitScroll = mIndicatorScrollWidth / 2 - DisplayUtil.dip2px(7);
        mIndicatorLayout.scrollTo(-mInitScroll, 0);

        // Runs after layout, replacing the estimate with the real distance between the two button
        // centres; for example, widths 120 and 100 give 60 + 50 = 110.
        mFullTimeRb.post(() -> mIndicatorScrollWidth = mInternshipRb.getMeasuredWidth() / 2 + mFullTimeRb.getMeasuredWidth() / 2);

        // Any tab change updates the recruit type, slides the indicator and starts a refresh,
        // which resets to page 1 in onRefresh.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.full_time_rb:
                    mRecruitType = 1;
                    scrollIndicator(1);
                    break;
                case R.id.internship_rb:
                    mRecruitType = 4;
                    scrollIndicator(0);
                    break;
                default:
                    break;
            }
            mRefreshLayout.autoRefresh(0, 150, 2.0f);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The shadow appears only once the list has moved away from its top.
                mShadowView.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_job_market_worker);
        // autoRefresh and onFirstLoad both start here; onRefresh sees mIsFirstLoad set and does
        // not issue a second request.
        mRefreshLayout.autoRefresh(0, 150, 2.0f);
        onFirstLoad();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Returns without handling any id other than these three, the ids wired in the
                // binding class.
                getActivity().finish();
                break;
            case R.id.search_iv:
                startActivity(new Intent(mContext, WorkerJobMarketSearchActivity.class));
                break;
            case R.id.filtrate_layout:
                // Filter options are fetched only while the cached list is empty; later clicks
                // open the filter screen straight away with the cached list.
                if (Tools.listIsEmpty(mFilterCriteriaBean.getFilterList())) {
                    // zip waits for both requests; if either is dropped by handlerCode, no
                    // combined value is emitted and the filter screen does not open.
                    Observable.zip(mApi.getPositionParams()
                                    .compose(RxUtils.commonSettingF(this, this, true)).filter(ServiceErrorHandler::handlerCode),
                            mApi.getCompanyParams()
                                    .compose(RxUtils.commonSettingF(this, this, true)).filter(ServiceErrorHandler::handlerCode),
                            (positionBean, companyBean) -> {
                                // Company options are appended to the position options, so the
                                // filter screen receives one combined list.
                                positionBean.getData().addAll(companyBean.getData());
                                mFilterCriteriaBean.setFilterList(positionBean.getData());
                                return "";
                            }).subscribe(new BaseObserver<String>(this) {
                        @Override
                        protected void onNextX(String o) {
                            // The filter screen's result comes back in onActivityResult; that
                            // method does not check the request code 1046.
                            startActivityForResult(new Intent(mContext, SetFilterActivity.class)
                                    .putExtra("paramsList", mFilterCriteriaBean), 1046);
                        }
                    });
                } else {
                    startActivityForResult(new Intent(mContext, SetFilterActivity.class)
                            .putExtra("paramsList", mFilterCriteriaBean), 1046);
                }
                break;
            default:
                break;
        }
    }

    public void onFirstLoad() {
        // Marks the request made next as the first one, so the refresh started by autoRefresh can
        // pick up its outcome.
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;
        mCurPage = 1;
        getList();
    }

    @Override
    protected void onRefresh() {
        // The first refresh callback consumes the flag and sends nothing; if onFirstLoad's
        // response has already arrived it ends the refresh now and re-applies the end-of-list
        // state that response recorded.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) {
                    loadMoreEnd();
                }
            }
        } else {
            // Any later refresh restarts from page 1, which makes onNextX replace the list instead
            // of appending.
            mCurPage = 1;
            getList();
        }
    }

    public void getList() {
        // Cleared first so a filter that was turned off does not linger from the previous request.
        mParamsMap.clear();
        mParamsMap.put("userId", MyApplication.getInstance().getUserId_2());
        mParamsMap.put("page", mCurPage + "");
        mParamsMap.put("recruitType", mRecruitType + "");
        if (mFilterCriteriaBean.getEducationValue() != -1) {
            mParamsMap.put("educationType", mFilterCriteriaBean.getEducationValue() + "");
        }
        if (mFilterCriteriaBean.getYearsValue() != -1) {
            mParamsMap.put("workExperienceType", mFilterCriteriaBean.getYearsValue() + "");//工作经验(传字典值)
        }
        if (mFilterCriteriaBean.getEmolumentType() != -1) {
            // An emolument type of 10001 sends salaryType "1" with a monthly lower and upper
            // bound; any other set value sends "2" with a single daily salary.
            mParamsMap.put("salaryType", mFilterCriteriaBean.getEmolumentType() == 10001 ? "1" : "2");
            if (mFilterCriteriaBean.getEmolumentType() == 10001) {
                mParamsMap.put("monthlySalaryDown", mFilterCriteriaBean.getMontStartValue() + "");
                mParamsMap.put("monthlySalaryUp", mFilterCriteriaBean.getMonthEndValue() + "");
            } else {
                mParamsMap.put("dailySalary", mFilterCriteriaBean.getDayValue() + "");
            }
        }
        if (mFilterCriteriaBean.getScaleValue() != -1) {
            mParamsMap.put("companySizeType", mFilterCriteriaBean.getScaleValue() + "");//单位规模(传字典值)
        }
        if (mFilterCriteriaBean.getTypeValue() != -1) {
            mParamsMap.put("companyNatureType", mFilterCriteriaBean.getTypeValue() + "");//单位性质(传字典值)
        }
        // A city named 全国 is treated as no location filter, so neither code is sent.
        if (mFilterCriteriaBean.getSelectCity() != null && !mFilterCriteriaBean.getSelectCity().getName().equals("全国")) {
            mParamsMap.put("provinceCode", mFilterCriteriaBean.getSelectCity().getParentCode() + "");//省级编码
            mParamsMap.put("cityCode", mFilterCriteriaBean.getSelectCity().getCode() + "");//市级编码
        }
        if (!Tools.listIsEmpty(mFilterCriteriaBean.getSelectProfessionList())) {
            StringBuffer idStringBuffer = new StringBuffer();
            for (JobTypeListBean.DataBean bean : mFilterCriteriaBean.getSelectProfessionList()) {
                // Each id is preceded by a comma and the first character is dropped, so ids 3 and
                // 8 give ",3,8" and then "3,8".
                idStringBuffer.append(",");
                idStringBuffer.append(bean.getPositionCategoryId());
            }
            mParamsMap.put("positionCategoryId", idStringBuffer.toString().substring(1));
        }
        mApi.getJobList(mParamsMap)
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(listBean -> ServiceErrorHandler.handlerEmptyList(listBean.getData().getRows()))
                .subscribe(new BaseObserver<JobListBean>(this) {
                    @Override
                    protected void onNextX(JobListBean listBean) {
                        // Set here and in onError, so a refresh waiting in onRefresh ends whether
                        // the first request succeeded or failed.
                        mIsFirstLoadSucceed = true;
                        // Page 1 replaces the data and scrolls to the top; later pages append.
                        if (mCurPage == 1) {
                            mAdapter.replaceData(listBean.getData().getRows());
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            mAdapter.addData(listBean.getData().getRows());
                        }
                        // Once the current page reaches the page count, load-more stops and the
                        // state is stored for onRefresh to re-apply.
                        if (listBean.getData().getCurrent() >= listBean.getData().getPageCount()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mIsFirstLoadSucceed = true;
                        // Steps the page back so the next load-more asks for the same page again;
                        // page 1 is left as it is.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }

    private void scrollIndicator(final int curPos) {
        // Selecting the tab the indicator is under or moving to does nothing.
        if (mLastIndicatorPos == curPos) {
            return;
        }
        if (mIndicatorAnimator != null) {
            mIndicatorAnimator.cancel();
        }
        // Animates from the current offset to the target tab's centred offset; for example, with
        // mInitScroll 48 and width 110, moving from 0 to 1 scrolls from -48 to -158.
        int startScroll = -mIndicatorLayout.getScrollX();
        int endScroll = mInitScroll + curPos * mIndicatorScrollWidth;
        ValueAnimator animator = ValueAnimator.ofInt(startScroll, endScroll);
        animator.setDuration(150);
        animator.addUpdateListener(animation -> {
            mIndicatorLayout.scrollTo(-(int) animation.getAnimatedValue(), 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The target position is also stored when the animation starts.
                mLastIndicatorPos = curPos;
            }
        });
        mLastIndicatorPos = curPos;
        mIndicatorAnimator = animator;
        animator.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Replaces the whole filter object with the one the filter screen returns; data must
            // be non-null when the result is OK.
            mFilterCriteriaBean = (FilterCriteriaBean) data.getSerializableExtra("paramsList");
            // Compared before any new request, while mParamsMap still holds the previous request's
            // parameters.
            if (checkIsRefresh())
                mRefreshLayout.autoRefresh(0, 150, 2.0f);

            // Counts the filter groups that are set, using the same tests as getList; for example,
            // education plus a city gives "2".
            int i = 0;
            if (mFilterCriteriaBean.getEducationValue() != -1) {
                i++;
            }
            if (mFilterCriteriaBean.getYearsValue() != -1) {
                i++;
            }
            if (mFilterCriteriaBean.getEmolumentType() != -1) {
                i++;
            }
            if (mFilterCriteriaBean.getScaleValue() != -1) {
                i++;
            }
            if (mFilterCriteriaBean.getTypeValue() != -1) {
                i++;
            }
            if (!Tools.listIsEmpty(mFilterCriteriaBean.getSelectProfessionList())) {
                i++;
            }
            if (mFilterCriteriaBean.getSelectCity() != null && !mFilterCriteriaBean.getSelectCity().getName().equals("全国")) {
                i++;
            }
            mFiltrateStateTv.setText(i+"");
            // With no active filters the icon is shown and the count is hidden; otherwise the
            // count replaces the icon.
            mFiltrateStateIv.setVisibility(i > 0 ? View.GONE : View.VISIBLE);
            mFiltrateStateTv.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 检查是否需要进行刷新
     *
     * @return 是否刷新
     */
    private boolean checkIsRefresh() {
        // Each check derives the value exactly as getList would send it, with -1 mapped to ""; the
        // two methods must stay in step or a changed filter may not trigger a refresh.
        String educationValue = mFilterCriteriaBean.getEducationValue() == -1 ? "" : mFilterCriteriaBean.getEducationValue() + "";
        if (getIsChange(educationValue, "educationType")) {
            return true;
        }
        String experienceValue = mFilterCriteriaBean.getYearsValue() == -1 ? "" : mFilterCriteriaBean.getYearsValue() + "";
        if (getIsChange(experienceValue, "workExperienceType")) {
            return true;
        }
        String emolumentTypeValue;
        String mMontStartValue = "";
        String mMonthEndValue = "";
        String dailySalary = "";
        if (mFilterCriteriaBean.getEmolumentType() != -1) {
            // Same 10001 rule as in getList; the monthly and daily values are left empty when they
            // would not be sent, so a key left over in mParamsMap still counts as a change.
            emolumentTypeValue = mFilterCriteriaBean.getEmolumentType() == 10001 ? "1" : "2";
            if (mFilterCriteriaBean.getEmolumentType() == 10001) {
                mMontStartValue = mFilterCriteriaBean.getMontStartValue() + "";
                mMonthEndValue = mFilterCriteriaBean.getMonthEndValue() + "";
            } else {
                dailySalary = mFilterCriteriaBean.getDayValue() + "";
            }
        } else {
            emolumentTypeValue = "";
        }
        if (getIsChange(emolumentTypeValue, "salaryType")) {
            return true;
        }
        if (getIsChange(mMontStartValue, "monthlySalaryDown")) {
            return true;
        }
        if (getIsChange(mMonthEndValue, "monthlySalaryUp")) {
            return true;
        }
        if (getIsChange(dailySalary, "dailySalary")) {
            return true;
        }
        String companySizeValue = mFilterCriteriaBean.getScaleValue() == -1 ? "" : mFilterCriteriaBean.getScaleValue() + "";//单位规模(传字典值)
        if (getIsChange(companySizeValue, "companySizeType")) {
            return true;
        }

        String companyTypeValue = mFilterCriteriaBean.getTypeValue() == -1 ? "" : mFilterCriteriaBean.getTypeValue() + "";//单位性质(传字典值)
        if (getIsChange(companyTypeValue, "companyNatureType")) {
            return true;
        }
        String professionValue = "";
        String provinceValue = "";
        String cityAddress = "";
        if (!Tools.listIsEmpty(mFilterCriteriaBean.getSelectProfessionList())) {
            StringBuffer idStringBuffer = new StringBuffer();
            for (JobTypeListBean.DataBean bean : mFilterCriteriaBean.getSelectProfessionList()) {
                idStringBuffer.append(",");
                idStringBuffer.append(bean.getPositionCategoryId());
            }
            professionValue = idStringBuffer.toString().substring(1);
        }
        // The joined id string is compared as a whole, so the same ids in another order count as a
        // change.
        if (getIsChange(professionValue, "positionCategoryId")) {
            return true;
        }
        if (mFilterCriteriaBean.getSelectCity() != null && !mFilterCriteriaBean.getSelectCity().getName().equals("全国")) {
            provinceValue = mFilterCriteriaBean.getSelectCity().getParentCode() + "";//省级编码
            cityAddress = mFilterCriteriaBean.getSelectCity().getCode() + "";//市级编码
        }
        if (getIsChange(provinceValue, "provinceCode")) {
            return true;
        }
        if (getIsChange(cityAddress, "cityCode")) {
            return true;
        }
        // Reached only when every derived value matches the last request, in which case the list
        // is kept as it is.
        return false;
    }

    /**
     * 判断筛选值与当前请求参数中对应的值是否不同
     */
    private boolean getIsChange(String value, String key) {
        // An empty value counts as changed when the key is present; a non-empty value counts as
        // changed when it differs from or is missing from the map, for example "3" against no
        // entry gives true and "" against no entry gives false.
        return value.equals("") && mParamsMap.get(key) != null || !value.equals("") && !value.equals(mParamsMap.get(key));
    }
}
