/*
 * Runs a job search screen with two panels: an input panel with typed category suggestions and a
 * saved search history, and a results panel with a paged job list, tabs for recruit type and a
 * filter entry. A search from the IME, a suggestion or a history entry goes through onSearch,
 * which saves history, resets the filters, switches panels and starts a refresh. The refresh calls
 * onRefresh and then getList, which builds mParamsMap from the keyword, tab and filter object and
 * fetches a page. SetFilterActivity edits the shared filter object; checkIsRefresh then compares
 * the result with mParamsMap to decide whether to reload.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.recruitmentModule.model.FilterCriteriaBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.recruitmentModule.model.SearchHistoryBean;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.JobAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SearchHistoryAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SearchJobNameAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkerJobMarketSearchActivity extends BaseRefreshActivity
{
    @BindView(R.id.search_et) EditText mSearchEt;
    @BindView(R.id.clear_iv) ImageView mClearIv;
    @BindView(R.id.input_layout) LinearLayout mInputLayout;
    @BindView(R.id.history_recycler_view) RecyclerView mHistoryRecyclerView;
    @BindView(R.id.clear_history_iv) ImageView mClearHistoryIv;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.indicator_layout) LinearLayout mIndicatorLayout;
    @BindView(R.id.internship_rb) RadioButton mInternshipRb;
    @BindView(R.id.full_time_rb) RadioButton mFullTimeRb;
    @BindView(R.id.radio_group) RadioGroup mRadioGroup;
    @BindView(R.id.list_layout) LinearLayout mListLayout;
    @BindView(R.id.search_tv) TextView mSearchTv;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.filtrate_state_iv) ImageView mFiltrateStateIv;
    @BindView(R.id.filtrate_state_tv) TextView mFiltrateStateTv;
    @BindView(R.id.search_recycler_view) RecyclerView mSearchRecyclerView;

    /************************** 变量 **************************/
    int mInitScroll;
    /**
     * Tab index (0 or 1) the indicator was last sent to; scrollIndicator compares against it to
     * skip repeat moves.
     */
    int mLastIndicatorPos = 0;//上次指示器的位置
    /**
     * Pixel distance between the two tab positions, added once per index step when the indicator
     * is animated.
     */
    int mIndicatorScrollWidth;//指示器滚动宽度
    /**
     * Kept so that a new tab switch can cancel an animation still running.
     */
    ValueAnimator mIndicatorAnimator;//指示器当前动画
    List<SearchHistoryBean> mHistoryList;
    SearchHistoryAdapter mHistoryAdapter;
    InputMethodManager mInputMethodManager;
    /**
     * Screen width minus 20dp, in pixels; serves as the history grid's span count and as the cap
     * on one item's span.
     */
    int mHistoryItemMaxWidth;
    JobAdapter mAdapter;
    RecruitApi mApi;
    /**
     * Sent as "keyword" in every request; set by a suggestion, a history entry or the IME search
     * action.
     */
    String mKeyword;// 关键字
    String mProfessionId;
    /**
     * Sent as "recruitType"; the radio group sets 4 for the internship tab and 1 for the full-time
     * tab.
     */
    int mRecruitType = 4;// 招聘类型,1全职，4实习/兼职(默认)

    /**
     * Filter selections, where -1 in numeric fields, a null city and an empty profession list mean
     * unset; getList sends only set values. onActivityResult replaces the whole object with the
     * one returned by SetFilterActivity.
     */
    FilterCriteriaBean mFilterCriteriaBean;
    /**
     * Merged position and company option lists; stays null until the filter screen is first
     * opened.
     */
    List<RecruitParamsBean.DataBean> mParamsRawList;
    /**
     * Flattened second-level job categories, filled asynchronously, used as the source for typed
     * suggestions.
     */
    List<JobTypeListBean.DataBean> mProfessionList;
    SearchJobNameAdapter mSearchAdapter;
    View emptyView;
    /**
     * Parameters of the last getList call; checkIsRefresh reads it to detect filter changes.
     */
    Map<String, String> mParamsMap;
    /**
     * 1-based page; onRefresh resets it to 1, load-more increments it and a failed later page
     * decrements it.
     */
    int mCurPage;// 当前页码

    /**
     * Rebuilds each filter value as the same string getList would send and returns true at the
     * first one that differs from the last request's map, false if none do. Keyword, page and
     * recruit type are not compared.
     */
    private boolean checkIsRefresh()
    {
        // -1 becomes "" so an unset value is compared against a key that getList left out of the
        // map.
        String educationType = mFilterCriteriaBean.getEducationValue() == -1 ? "" : mFilterCriteriaBean.getEducationValue() + "";
        if (getIsChange(educationType, "educationType"))
        {
            return true;
        }
        String workExperienceType = mFilterCriteriaBean.getYearsValue() == -1 ? "" : mFilterCriteriaBean.getYearsValue() + "";
        if (getIsChange(workExperienceType, "workExperienceType"))
        {
            return true;
        }
        String salaryType = "";
        String monthlySalaryDown = "";
        String monthlySalaryUp = "";
        String dailySalary = "";
        if (mFilterCriteriaBean.getEmolumentType() != -1)
        {
            // 1月薪    2日薪
            salaryType = mFilterCriteriaBean.getEmolumentType() == 10001 ? "1" : "2";
            if (mFilterCriteriaBean.getEmolumentType() == 10001)
            {
                monthlySalaryDown = mFilterCriteriaBean.getMontStartValue() + "";
                monthlySalaryUp = mFilterCriteriaBean.getMonthEndValue() + "";
            }
            else
            {
                dailySalary = mFilterCriteriaBean.getDayValue() + "";
            }
        }
        if (getIsChange(salaryType, "salaryType"))
        {
            return true;
        }
        if (getIsChange(monthlySalaryDown, "monthlySalaryDown"))
        {
            return true;
        }
        if (getIsChange(monthlySalaryUp, "monthlySalaryUp"))
        {
            return true;
        }
        if (getIsChange(dailySalary, "dailySalary"))
        {
            return true;
        }
        String companySizeType = mFilterCriteriaBean.getScaleValue() == -1 ? "" : mFilterCriteriaBean.getScaleValue() + "";
        if (getIsChange(companySizeType, "companySizeType"))
        {
            return true;
        }
        String companyNatureType = mFilterCriteriaBean.getTypeValue() == -1 ? "" : mFilterCriteriaBean.getTypeValue() + "";
        if (getIsChange(companyNatureType, "companyNatureType"))
        {
            return true;
        }
        String positionCategoryId = "";
        if (!Tools.listIsEmpty(mFilterCriteriaBean.getSelectProfessionList()))
        {
            StringBuffer stringBuffer = new StringBuffer();
            for (JobTypeListBean.DataBean data : mFilterCriteriaBean.getSelectProfessionList())
            {
                stringBuffer.append(",");
                stringBuffer.append(data.getPositionCategoryId());
            }
            // Each id is preceded by a comma and substring(1) drops the first one: ids 12 and 15
            // give ",12,15" and then "12,15". Order matters, so the same set picked in another
            // order counts as a change.
            positionCategoryId = stringBuffer.toString().substring(1);
        }
        if (getIsChange(positionCategoryId, "positionCategoryId"))
        {
            return true;
        }
        String provinceCode = "";
        String cityCode = "";
        // A city named 全国 is treated like no city, leaving both codes empty.
        if (mFilterCriteriaBean.getSelectCity() != null && !mFilterCriteriaBean.getSelectCity().getName().equals("全国"))
        {
            provinceCode = mFilterCriteriaBean.getSelectCity().getParentCode() + "";
            cityCode = mFilterCriteriaBean.getSelectCity().getCode() + "";
        }
        if (getIsChange(provinceCode, "provinceCode"))
        {
            return true;
        }
        if (getIsChange(cityCode, "cityCode"))
        {
            return true;
        }

        return false;
    }

    private boolean getIsChange(String param, String key)
    {
        // Empty param with a stored key, or non-empty param that differs from the stored value,
        // counts as change. Examples: "" vs absent gives false, "" vs "3" true, "3" vs "3" false,
        // "3" vs absent true.
        boolean isChange = param.equals("") && mParamsMap.get(key) != null || !param.equals("") && !param.equals(mParamsMap.get(key));

        return isChange;
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_worker_job_market_search;
    }

    @Override
    protected void initData()
    {
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mProfessionList = new ArrayList<>();
        mFilterCriteriaBean = new FilterCriteriaBean();
        mParamsMap = new HashMap<>();

        mInputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        // Posted so the focus and keyboard request runs on a later main-thread pass rather than
        // during setup.
        mSearchEt.post(() ->
        {
            mSearchEt.requestFocus();
            mInputMethodManager.showSoftInput(mSearchEt, 0);
        });

        mSearchAdapter = new SearchJobNameAdapter(new ArrayList<JobTypeListBean.DataBean>());
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchRecyclerView.setAdapter(mSearchAdapter);
        // A suggestion tap searches by the category name and keeps its id for the history entry.
        mSearchAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            mKeyword = mSearchAdapter.getItem(position).getName();
            mProfessionId = mSearchAdapter.getItem(position).getPositionCategoryId();
            onSearch();
        });
        // Inflated once and reused whenever the filtered suggestion list is empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_no_data_search_profession, mSearchRecyclerView, false);
        mSearchEt.addTextChangedListener(new BaseTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                mClearIv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                mSearchRecyclerView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Case-sensitive substring match of the typed text against each category name.
                // Before the category request returns, mProfessionList is empty, so every query
                // shows the empty view.
                List<JobTypeListBean.DataBean> filterList = new ArrayList<>();
                for (JobTypeListBean.DataBean data : mProfessionList)
                {
                    if (data.getName().contains(s.toString()))
                    {
                        filterList.add(data);
                    }
                }
                if (Tools.listIsEmpty(filterList))
                {
                    mSearchAdapter.getData().clear();
                    mSearchAdapter.notifyDataSetChanged();
                    mSearchAdapter.setEmptyView(emptyView);
                }
                else
                {
                    mSearchAdapter.setKey(s.toString());
                    mSearchAdapter.replaceData(filterList);
                }
            }
        });

        mSearchEt.setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                // Blank or whitespace-only input consumes the action without searching; non-blank
                // input is used untrimmed.
                if (TextUtils.isEmpty(mSearchEt.getText().toString().trim()))
                {
                    return true;
                }
                else
                {
                    mKeyword = mSearchEt.getText().toString();
                    // A typed search carries no category, so the id is cleared before the history
                    // entry is saved.
                    mProfessionId = "";
                    onSearch();
                }

                return true;
            }
            return false;
        });

        /************************** 历史 **************************/
        mHistoryList = new ArrayList<>();
        // History is stored as a JSON list under "workerSearchHistory"; the clear button stores
        // "", which TextUtils.isEmpty skips here.
        String history = SharedPreferencesManager.getInstance().read("workerSearchHistory");
        if (!TextUtils.isEmpty(history))
        {
            List<SearchHistoryBean> list = new Gson().fromJson(history, new TypeToken<List<SearchHistoryBean>>()
            {
            }.getType());
            mHistoryList.addAll(list);
        }
        mClearHistoryIv.setVisibility(mHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
        mHistoryAdapter = new SearchHistoryAdapter(mHistoryList);
        // The tapped entry is removed and onSearch re-adds it at position 0, moving it to the top
        // without a duplicate.
        mHistoryAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            mKeyword = mHistoryList.get(position).getKeyword();
            mProfessionId = mHistoryList.get(position).getPositionCategoryId();
            mHistoryList.remove(position);
            onSearch();
        });
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);
        // 历史记录
        mHistoryItemMaxWidth = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(20));
        // Span count equals the usable width in pixels, so one span is one pixel and each item
        // spans its own measured width, capped at a full row. Items then wrap like a flow layout:
        // with a max of 1040, widths 400 and 500 share a row (900), and a third of 300 starts a
        // new one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, mHistoryItemMaxWidth);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                return Math.min(mHistoryItemMaxWidth, mHistoryAdapter.getItemWidth(mHistoryList.get(position).getKeyword()));
            }
        });
        mHistoryRecyclerView.setLayoutManager(gridLayoutManager);

        /************************** 列表 **************************/
        mAdapter = new JobAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            Intent intent = new Intent(mContext, JobDetailsActivity.class);
            intent.putExtra("jobId", mAdapter.getItem(position).getPositionId());
            startActivity(intent);
        });
        mAdapter.setEnableLoadMore(true);
        // The page advances before the request; getList's error handler steps it back if the
        // request fails.
        mAdapter.setOnLoadMoreListener(() ->
        {
            mCurPage++;
            getList();
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.sp2px(14));
        // Tab width: the label text measured at 14sp plus 32dp, plus 2px; for example 70px of text
        // plus 64px at density 2 gives 136.
        mIndicatorScrollWidth = (int) (paint.measureText("实习/兼职") + DisplayUtil.dip2px(32)) + 2;
        // Offset of the indicator under the first tab: half a tab minus 7dp, so 68 − 14 = 54 for
        // the 136px example. A negative x in scrollTo moves the content right by that amount.
        mInitScroll = mIndicatorScrollWidth / 2 - DisplayUtil.dip2px(7);
        mIndicatorLayout.scrollTo(-mInitScroll, 0);

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            switch (checkedId)
            {
                case R.id.internship_rb:
                    mRecruitType = 4;
                    scrollIndicator(0);
                    break;
                case R.id.full_time_rb:
                    mRecruitType = 1;
                    scrollIndicator(1);
                    break;
            }

            // Each tab change reloads through the refresh layout, which reaches onRefresh and
            // fetches page 1.
            mRefreshLayout.autoRefresh(0, 150, 2f);
        });
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_job_market_worker);

        /************************** 职位分类请求 **************************/
        mApi.getPositionCategoryList()
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<JobTypeListBean>(this)
                {
                    @Override
                    protected void onNextX(JobTypeListBean data)
                    {
                        data.parse();
                        for (JobTypeListBean.DataBean dataBean : data.getData())
                        {
                            // Only the children of each top-level entry are added, so top-level
                            // names are not offered as suggestions.
                            mProfessionList.addAll(dataBean.getChildren());
                        }
                    }
                });
    }

    /**
     * 搜索
     */
    private void onSearch()
    {
        // 缓存搜索历史
        if (mHistoryList.size() >= 10)
        {
            // The last (oldest) entry is dropped before inserting at the front, so a list of 10
            // stays at 10.
            mHistoryList.remove(mHistoryList.size() - 1);
        }
        mHistoryList.add(0, new SearchHistoryBean(mKeyword, mProfessionId));
        SharedPreferencesManager.getInstance().save("workerSearchHistory", new Gson().toJson(mHistoryList));
        mHistoryAdapter.notifyDataSetChanged();
        mClearHistoryIv.setVisibility(View.VISIBLE);

        // The keyboard is hidden only when some view holds focus.
        if (getCurrentFocus() != null)
        {
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        mInputLayout.setVisibility(View.GONE);
        mListLayout.setVisibility(View.VISIBLE);

        // 初始化筛选条件
        mFilterCriteriaBean.setSelectCity(null);
        // Each new search clears all filters and puts back the cached option list, which is null
        // if the filter screen was never opened; the badge goes back to the plain icon.
        mFilterCriteriaBean.setSelectProfessionList(new ArrayList<>());
        mFilterCriteriaBean.setFilterList(mParamsRawList);
        mFilterCriteriaBean.setYearsValue(-1);
        mFilterCriteriaBean.setEducationValue(-1);
        mFilterCriteriaBean.setEmolumentType(-1);
        mFilterCriteriaBean.setMontStartValue(-1);
        mFilterCriteriaBean.setMonthEndValue(-1);
        mFilterCriteriaBean.setDayValue(-1);
        mFilterCriteriaBean.setScaleValue(-1);
        mFilterCriteriaBean.setTypeValue(-1);
        mFiltrateStateIv.setVisibility(View.VISIBLE);
        mFiltrateStateTv.setVisibility(View.GONE);

        // The refresh reaches onRefresh, so page 1 is fetched with the new keyword and cleared
        // filters.
        mRefreshLayout.autoRefresh(0, 150, 2f);
        mSearchTv.setText(mKeyword);

        // 计算Indicator宽度
        if (mIndicatorScrollWidth == 0)
        {
            // Measures from the laid-out buttons after layout, and only when initData's
            // measurement gave 0.
            mFullTimeRb.post(() -> mIndicatorScrollWidth = mInternshipRb.getMeasuredWidth() / 2 + mFullTimeRb.getMeasuredWidth() / 2);
        }
    }

    @OnClick({R.id.back_iv, R.id.cancel_tv, R.id.clear_history_iv, R.id.clear_iv, R.id.filtrate_layout, R.id.search_layout})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back_iv:
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.clear_history_iv:
                SharedPreferencesManager.getInstance().save("workerSearchHistory", "");
                mHistoryList.clear();
                mHistoryAdapter.notifyDataSetChanged();
                mClearHistoryIv.setVisibility(View.GONE);
                break;
            case R.id.clear_iv:
                mSearchEt.setText("");
                break;
            case R.id.filtrate_layout:
                // The first open fetches both option lists in parallel and caches the merged list;
                // later opens reuse the cache.
                if (Tools.listIsEmpty(mParamsRawList))
                {
                    Observable.zip(mApi.getPositionParams()
                                    .compose(RxUtils.commonSettingA(this, this, false))
                                    .filter(ServiceErrorHandler::handlerCode),
                            mApi.getCompanyParams()
                                    .compose(RxUtils.commonSettingA(this, this, false))
                                    .filter(ServiceErrorHandler::handlerCode),
                            (recruitParamsBean, recruitParamsBean2) ->
                            {
                                // Company options are appended to the position options so the
                                // filter screen gets one list. zip pairs one item from each side;
                                // if handlerCode drops either response, no pair is emitted and the
                                // screen does not open.
                                recruitParamsBean.getData().addAll(recruitParamsBean2.getData());
                                mParamsRawList = recruitParamsBean.getData();
                                mFilterCriteriaBean.setFilterList(mParamsRawList);
                                return "";
                            }).subscribe(new BaseObserver<String>(this)
                    {
                        @Override
                        protected void onNextX(String s)
                        {
                            // The filter object goes out as the "paramsList" extra;
                            // onActivityResult reads the edited one back under the same key.
                            startActivityForResult(new Intent(mContext, SetFilterActivity.class).putExtra("paramsList", mFilterCriteriaBean), 1046);
                        }
                    });
                }
                else
                {
                    startActivityForResult(new Intent(mContext, SetFilterActivity.class).putExtra("paramsList", mFilterCriteriaBean), 1046);
                }
                break;
            case R.id.search_layout:
                // Returns to the input panel without clearing the text or the loaded results.
                mInputLayout.setVisibility(View.VISIBLE);
                mListLayout.setVisibility(View.GONE);
                mSearchEt.requestFocus();
                mInputMethodManager.showSoftInput(mSearchEt, 0);
                break;
        }
    }

    @Override
    protected void onRefresh()
    {
        mCurPage = 1;
        getList();
    }

    /**
     * 指示器滚动
     *
     * @param curPos 当前指示条位置
     */
    private void scrollIndicator(int curPos)
    {
        // Same tab as before means no animation.
        if (mLastIndicatorPos == curPos)
        {
            return;
        }
        if (mIndicatorAnimator != null)
        {
            mIndicatorAnimator.cancel();
        }
        // 组件移动：从当前位置移到目标位置
        ValueAnimator animator2 = ValueAnimator.ofInt(-mIndicatorLayout.getScrollX(), mInitScroll + curPos * mIndicatorScrollWidth);
        animator2.setDuration(150);
        animator2.addUpdateListener(animation ->
        {
            mIndicatorLayout.scrollTo(-(int) animation.getAnimatedValue(), 0);
        });
        animator2.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                mLastIndicatorPos = curPos;
            }
        });
        // Also updated immediately, not only at the end, so another switch to the same tab during
        // the animation returns early.
        mLastIndicatorPos = curPos;
        mIndicatorAnimator = animator2;
        animator2.start();
    }

    /**
     * 接口请求
     */
    public void getList()
    {
        // Rebuilt from scratch so unset filters from an earlier request do not linger, which
        // checkIsRefresh relies on.
        mParamsMap.clear();

        mParamsMap.put("userId", MyApplication.getInstance().getUserId_2());
        mParamsMap.put("page", mCurPage + "");

        mParamsMap.put("keyword", mKeyword);

        /** 工位类型 1全职     4实习 */
        mParamsMap.put("recruitType", mRecruitType + "");
        if (mFilterCriteriaBean.getEducationValue() != -1)
        {
            /** 学历 */
            mParamsMap.put("educationType", mFilterCriteriaBean.getEducationValue() + "");
        }
        if (mFilterCriteriaBean.getYearsValue() != -1)
        {
            /* 经验 */
            mParamsMap.put("workExperienceType", mFilterCriteriaBean.getYearsValue() + "");
        }
        if (mFilterCriteriaBean.getEmolumentType() != -1)
        {
            // 1月薪    2日薪
            mParamsMap.put("salaryType", mFilterCriteriaBean.getEmolumentType() == 10001 ? "1" : "2");
            if (mFilterCriteriaBean.getEmolumentType() == 10001)
            {
                /** 最低月薪 */
                mParamsMap.put("monthlySalaryDown", mFilterCriteriaBean.getMontStartValue() + "");
                /** 最高月薪 */
                mParamsMap.put("monthlySalaryUp", mFilterCriteriaBean.getMonthEndValue() + "");
            }
            else
            {
                /** 日薪 */
                mParamsMap.put("dailySalary", mFilterCriteriaBean.getDayValue() + "");
            }
        }
        if (mFilterCriteriaBean.getScaleValue() != -1)
        {
            /** 公司规模 */
            mParamsMap.put("companySizeType", mFilterCriteriaBean.getScaleValue() + "");
        }
        if (mFilterCriteriaBean.getTypeValue() != -1)
        {
            /** 企业性质 */
            mParamsMap.put("companyNatureType", mFilterCriteriaBean.getTypeValue() + "");
        }
        if (mFilterCriteriaBean.getSelectCity() != null && !mFilterCriteriaBean.getSelectCity().getName().equals("全国"))
        {
            /** 省编码 */
            mParamsMap.put("provinceCode", mFilterCriteriaBean.getSelectCity().getParentCode() + "");
            /** 市编码 */
            mParamsMap.put("cityCode", mFilterCriteriaBean.getSelectCity().getCode() + "");
        }
        if (!Tools.listIsEmpty(mFilterCriteriaBean.getSelectProfessionList()))
        {
            /** 岗位分类Id */
            StringBuffer stringBuffer = new StringBuffer();
            for (JobTypeListBean.DataBean dataBean : mFilterCriteriaBean.getSelectProfessionList())
            {
                stringBuffer.append(",");
                stringBuffer.append(dataBean.getPositionCategoryId());
            }
            mParamsMap.put("positionCategoryId", stringBuffer.toString().substring(1));
        }

        // Responses must pass handlerCode and handlerEmptyList before reaching onNextX; a dropped
        // response never reaches it.
        mApi.getJobList(mParamsMap)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(jobListBean -> ServiceErrorHandler.handlerEmptyList(jobListBean.getData().getRows()))
                .subscribe(new BaseObserver<JobListBean>(this)
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        // A failed page 1 leaves the page at 1; a failed later page steps back so
                        // the next load-more asks for the same page.
                        if (mCurPage != 1)
                        {
                            mCurPage--;
                        }
                    }

                    @Override
                    protected void onNextX(JobListBean data)
                    {
                        // Page 1 replaces the list and scrolls to the top; later pages are
                        // appended.
                        if (mCurPage == 1)
                        {
                            mAdapter.replaceData(data.getData().getRows());
                            mRecyclerView.scrollToPosition(0);
                        }
                        else
                        {
                            mAdapter.addData(data.getData().getRows());
                        }
                        // Once the current page reaches the page count, loadMoreEnd stops further
                        // load-more calls.
                        if (data.getData().getCurrent() >= data.getData().getPageCount())
                        {
                            loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; any OK result is read as a filter result carrying
        // "paramsList".
        if (resultCode == Activity.RESULT_OK)
        {
            mFilterCriteriaBean = (FilterCriteriaBean) data.getSerializableExtra("paramsList");

            // Reloads only if a filter differs from what the last request sent.
            if (checkIsRefresh())
            {
                mRefreshLayout.autoRefresh(0, 150, 2f);
            }

            // The badge counts filter groups, not keys: salary counts once though it may send up
            // to three keys. For example, an education value plus a city other than 全国 shows "2"
            // and hides the icon.
            int count = 0;
            if (mFilterCriteriaBean.getEducationValue() != -1)
            {
                count++;
            }
            if (mFilterCriteriaBean.getYearsValue() != -1)
            {
                count++;
            }
            if (mFilterCriteriaBean.getEmolumentType() != -1)
            {
                count++;
            }
            if (mFilterCriteriaBean.getScaleValue() != -1)
            {
                count++;
            }
            if (mFilterCriteriaBean.getTypeValue() != -1)
            {
                count++;
            }
            if (!Tools.listIsEmpty(mFilterCriteriaBean.getSelectProfessionList()))
            {
                count++;
            }
            if (mFilterCriteriaBean.getSelectCity() != null && !mFilterCriteriaBean.getSelectCity().getName().equals("全国"))
            {
                count++;
            }
            mFiltrateStateTv.setText(count + "");
            mFiltrateStateIv.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            mFiltrateStateTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
