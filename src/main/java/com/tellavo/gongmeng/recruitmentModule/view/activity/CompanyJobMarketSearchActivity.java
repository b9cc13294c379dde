/*
 * Runs a company-side candidate search screen, moving between a keyword input mode and a filtered
 * result list. Typing matches text against a locally held list of profession categories fetched at
 * start-up. Picking a suggestion, a history entry or pressing the keyboard search key sets
 * mKeyword and mProfessionId, then onSearch records history, resets every filter and starts a
 * refresh. onRefresh and load-more both call getList, which builds request parameters from the
 * keyword, profession id, region and filter positions. The filter popups can only exist after the
 * parameter request returns, so several paths check them for null.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.SelectCityPopupView;
import com.tellavo.gongmeng.common.dialog.common.SingleChoicePopupView;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.recruitmentModule.model.CandidateListBean;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.recruitmentModule.model.SearchHistoryBean;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.CandidateAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SearchHistoryAdapter;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SearchJobNameAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class CompanyJobMarketSearchActivity extends BaseRefreshActivity {
    @BindView(R.id.search_et) EditText mSearchEt;
    @BindView(R.id.clear_iv) ImageView mClearIv;
    @BindView(R.id.search_recycler_view) RecyclerView mSearchRecyclerView;
    @BindView(R.id.history_recycler_view) RecyclerView mHistoryRecyclerView;
    @BindView(R.id.work_years_tv) TextView mWorkYearsTv;
    @BindView(R.id.education_tv) TextView mEducationTv;
    @BindView(R.id.age_tv) TextView mAgeTv;
    @BindView(R.id.city_tv) TextView mCityTv;
    @BindView(R.id.work_years_state_cb) CheckBox mWorkYearsStateCb;
    @BindView(R.id.education_state_cb) CheckBox mEducationStateCb;
    @BindView(R.id.age_state_cb) CheckBox mAgeStateCb;
    @BindView(R.id.city_state_cb) CheckBox mCityStateCb;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.search_tv) TextView mSearchTv;
    @BindView(R.id.input_layout) LinearLayout mInputLayout;
    @BindView(R.id.list_layout) LinearLayout mListLayout;
    @BindView(R.id.city_layout) LinearLayout mCityLayout;
    @BindView(R.id.clear_history_iv) ImageView mClearHistoryIv;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
    /**
     * Shown in the suggestion list when no profession name contains the typed text.
     */
    View emptyView;

    RecruitApi mApi;
    SelectCityPopupView mSelectCityPopupView;
    /**
     * Selected region path as used by getList: index 0 supplies the province code and index 1 the
     * city code.
     */
    List<CityJsonBean> mCityList = new ArrayList<>();
    /**
     * Page number starting at 1: onRefresh sets it to 1, load-more increments it, and a failed
     * load-more steps it back.
     */
    int mCurPage;
    /**
     * mPaint and mLabelViewW measure a filter label's text against the width of one filter column,
     * for setTvStyle.
     */
    Paint mPaint;
    float mLabelViewW;

    SearchJobNameAdapter mSearchAdapter;
    CandidateAdapter mCandidateAdapter;

    /**
     * Second-level categories flattened from getPositionCategoryList, searched by substring while
     * the user types. Empty until that request returns.
     */
    List<JobTypeListBean.DataBean> mProfessionList;

    /**
     * The current query; mProfessionId is set to an empty string for free-typed searches, which
     * leaves the category parameter out of getList.
     */
    String mKeyword;
    String mProfessionId;

    InputMethodManager mInputMethodManager;

    /**
     * Replaced by server lists in getPositionParams. Index 0 of each is treated as the unfiltered
     * default, and onSearch reads it, so each list must be non-empty once the popups exist.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mYearsList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mEducationList = new ArrayList<>();
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mAgeList = new ArrayList<>();
    SingleChoicePopupView mWorkYearsPopupView;
    SingleChoicePopupView mEducationPopupView;
    SingleChoicePopupView mAgePopupView;

    /**
     * Selected index in each filter list; 0 means no filter, and getList then omits that
     * parameter.
     */
    int mWorkYearsPos;
    int mEducationPos;
    int mAgePos;

    List<SearchHistoryBean> mHistoryList;
    SearchHistoryAdapter mHistoryAdapter;
    /**
     * Usable row width in pixels, used both as the grid span count and as the cap on any one
     * history item's span.
     */
    int mHistoryItemMaxWidth;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_company_job_market_search;
    }

    @Override
    protected void initData() {
        mProfessionList = new ArrayList<>();

        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Deferred with post so focus and the soft keyboard are requested only after the current
        // layout work on the UI thread has run.
        mSearchEt.post(() -> {
            mSearchEt.requestFocus();
            mInputMethodManager.showSoftInput(mSearchEt, 0);
        });

        //搜索
        mSearchAdapter = new SearchJobNameAdapter(new ArrayList<>());
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchRecyclerView.setAdapter(mSearchAdapter);
        // Uses the tapped category's name as the keyword and its id as the category filter, so the
        // search is scoped to that category.
        mSearchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mKeyword = mSearchAdapter.getItem(position).getName();
            mProfessionId = mSearchAdapter.getItem(position).getPositionCategoryId();
            onSearch();
        });
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_no_data_search_profession, mSearchRecyclerView, false);
        // On every edit, re-filters mProfessionList with a case-sensitive String.contains. The
        // suggestion list is hidden while the field is empty, so the match-everything result for
        // empty text is never seen.
        mSearchEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mClearIv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                mSearchRecyclerView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);

                List<JobTypeListBean.DataBean> list = new ArrayList<>();
                for (JobTypeListBean.DataBean bean : mProfessionList) {
                    if (bean.getName().contains(s.toString())) {
                        list.add(bean);
                    }
                }
                // With no match, the old suggestions are cleared and the empty view is shown.
                // Otherwise the current text is handed to the adapter and the matches replace its
                // data.
                if (Tools.listIsEmpty(list)) {
                    mSearchAdapter.getData().clear();
                    mSearchAdapter.notifyDataSetChanged();
                    mSearchAdapter.setEmptyView(emptyView);
                } else {
                    mSearchAdapter.setKey(s.toString());
                    mSearchAdapter.replaceData(list);
                }
            }
        });
        // The search key does nothing for blank or whitespace-only input. For other input, the
        // untrimmed text becomes the keyword and the category id is cleared.
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                    return true;
                }
                mKeyword = mSearchEt.getText().toString();
                mProfessionId = "";
                onSearch();
                return true;
            }
            return false;
        });

        //历史记录
        mHistoryList = new ArrayList<>();
        // History is stored as a JSON array under "companySearchHistory". The clear-history button
        // writes an empty string, which this check reads as no history.
        String value = SharedPreferencesManager.getInstance().read("companySearchHistory");
        if (!TextUtils.isEmpty(value)) {
            mHistoryList.addAll(new Gson().fromJson(value, new TypeToken<List<SearchHistoryBean>>() {
            }.getType()));
        }

        mClearHistoryIv.setVisibility(mHistoryList.size() > 0 ? View.VISIBLE : View.GONE);

        mHistoryAdapter = new SearchHistoryAdapter(mHistoryList);
        // The tapped entry is removed before onSearch re-inserts the same keyword and id at the
        // front. A tapped entry therefore moves to the top rather than appearing twice.
        mHistoryAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            mKeyword = mHistoryList.get(pos).getKeyword();
            mProfessionId = mHistoryList.get(pos).getPositionCategoryId();
            mHistoryList.remove(pos);
            onSearch();
        });
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);
        // Span count equals the pixel width and each item's span is its measured width, so tags
        // flow and wrap by real size. For example, with 1020 spans, three 300 px items fill 900
        // and a fourth wraps to the next row.
        mHistoryItemMaxWidth = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(20);
        GridLayoutManager manager = new GridLayoutManager(mContext, mHistoryItemMaxWidth);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return Math.min(mHistoryItemMaxWidth, mHistoryAdapter.getItemWidth(mHistoryList.get(position).getKeyword()));
            }
        });
        mHistoryRecyclerView.setLayoutManager(manager);

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mCandidateAdapter = new CandidateAdapter(new ArrayList<>());
        // Opens the resume screen for the tapped candidate, passing its candidateUserId.
        mCandidateAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ResumeDetailsActivity.class);
            intent.putExtra("candidateUserId", mCandidateAdapter.getItem(position).getCandidateUserId());
            startActivity(intent);
        });
        mCandidateAdapter.setEnableLoadMore(true);
        // The page advances before the request, and onError in getList undoes this on failure.
        mCandidateAdapter.setOnLoadMoreListener(() -> {
            mCurPage++;
            getList();
        }, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mCandidateAdapter);

        // Confirming a region shows "全国" when the popup's name is still the "地区" placeholder. It
        // then copies the selected path into mCityList and refreshes.
        mSelectCityPopupView = new SelectCityPopupView(mContext, () -> {
            mCityStateCb.setChecked(false);
            mCityTv.setText(mSelectCityPopupView.getSelectName().equals("地区") ? "全国" : mSelectCityPopupView.getSelectName());
            setTvStyle(mCityTv, TV_STYLE_TYPE_2);
            mCityList.clear();
            mCityList.addAll(mSelectCityPopupView.getSelectCity());
            mRefreshLayout.autoRefresh(0, 150, 2);
        });

        // Dismissal without confirming clears the arrow state and restores the bold style only if
        // a region is still selected.
        mSelectCityPopupView.setOnDismissListener(() -> {
            mSelectCityPopupView.onDismiss();
            mCityStateCb.setChecked(false);
            setTvStyle(mCityTv, mSelectCityPopupView.isSelected() ? TV_STYLE_TYPE_2 : TV_STYLE_TYPE_0);
        });

        initRefreshView(mRefreshLayout, mCandidateAdapter, R.layout.view_no_data_job_market_company);

        // Width of one of four filter columns minus padding. On a 1080 px screen at density 3 this
        // is (1080 − 18) / 4 − 45, about 220 px.
        mLabelViewW = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(6)) / 4 - DisplayUtil.dip2px(15);
        mPaint = new Paint();
        // Mirrors the 13sp bold selected-label style, so measurements assume the widest rendering.
        mPaint.setTextSize(DisplayUtil.sp2px(13));
        mPaint.setFakeBoldText(true);

        // Assigns each detail list by its paramKey and only then builds the popups. Until this
        // request succeeds the popup fields stay null.
        mApi.getPositionParams()
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean bean) {
                        for (RecruitParamsBean.DataBean dataBean : bean.getData()) {
                            if ("workExperience".equals(dataBean.getParamKey())) {
                                mYearsList = dataBean.getParamDetails();
                            } else if ("education".equals(dataBean.getParamKey())) {
                                mEducationList = dataBean.getParamDetails();
                            } else if ("age".equals(dataBean.getParamKey())) {
                                mAgeList = dataBean.getParamDetails();
                            }
                        }
                        initPopupView();
                    }
                });

        // Only the children of each top-level category are added, so suggestions offer
        // second-level categories only.
        mApi.getPositionCategoryList()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<JobTypeListBean>(this) {
                    @Override
                    protected void onNextX(JobTypeListBean bean) {
                        bean.parse();
                        for (JobTypeListBean.DataBean dataBean : bean.getData()) {
                            mProfessionList.addAll(dataBean.getChildren());
                        }
                    }
                });
    }

    /**
     * Records the query in history, switches to the result list, resets all filters to their
     * defaults and refreshes.
     */
    private void onSearch() {
        // Keeps at most 10 entries: a full list drops its last item before the new one goes to
        // index 0. The same keyword searched twice by typing is stored twice.
        if (mHistoryList.size() >= 10) {
            mHistoryList.remove(mHistoryList.size() - 1);
        }
        mHistoryList.add(0, new SearchHistoryBean(mKeyword, mProfessionId));
        // The whole list is re-serialized on every search, so stored history always matches the
        // in-memory order.
        SharedPreferencesManager.getInstance().save("companySearchHistory", new Gson().toJson(mHistoryList));
        mHistoryAdapter.notifyDataSetChanged();
        mClearHistoryIv.setVisibility(View.VISIBLE);

        if (getCurrentFocus() != null) {
            // The keyboard is hidden using whichever view has focus; it is skipped if nothing has
            // focus.
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //隐藏键盘
        }
        mInputLayout.setVisibility(View.GONE);
        mListLayout.setVisibility(View.VISIBLE);

        // The three popups are created together in initPopupView, so checking one of them covers
        // all three. Each is reset to index 0 and its label restored to the default grey, non-bold
        // style.
        mWorkYearsPos = mEducationPos = mAgePos = 0;
        if (mEducationPopupView != null) {
            mEducationPopupView.setSelect(0);
            mAgePopupView.setSelect(0);
            mWorkYearsPopupView.setSelect(0);
            mAgeTv.setText(mAgeList.get(0).getName());
            mAgeTv.setTextColor(0xff66615e);
            mAgeTv.getPaint().setFakeBoldText(false);
            mEducationTv.setText(mEducationList.get(0).getName());
            mEducationTv.setTextColor(0xff66615e);
            mEducationTv.getPaint().setFakeBoldText(false);
            mWorkYearsTv.setText(mYearsList.get(0).getName());
            mWorkYearsTv.setTextColor(0xff66615e);
            mWorkYearsTv.getPaint().setFakeBoldText(false);
        }

        // Clears the region selection; a fresh list replaces mCityList, so getList sends no
        // province or city code.
        mSelectCityPopupView.setSelected(0, -1);
        mCityList = new ArrayList<>();
        mCityTv.setText("全国");
        mCityTv.setTextColor(0xff66615e);
        mCityTv.getPaint().setFakeBoldText(false);

        // Runs after every filter reset so the new query starts from page 1 with no filters.
        mRefreshLayout.autoRefresh(0, 150, 2);
        mSearchTv.setText(mKeyword);
    }

    private void initPopupView() {
        // In each popup callback, the label shows the chosen name, and index 0 keeps the default
        // style while other indices use the chosen style. A refresh runs only when the index
        // actually changed, so re-picking the current option does not reload.
        mWorkYearsPopupView = new SingleChoicePopupView(mContext, getStringList(mYearsList), value -> {
            mWorkYearsTv.setText(mYearsList.get(value).getName());
            mWorkYearsStateCb.setChecked(false);
            setTvStyle(mWorkYearsTv, value == 0 ? TV_STYLE_TYPE_0 : TV_STYLE_TYPE_2);

            if (mWorkYearsPos != value) {
                mWorkYearsPos = value;
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });
        mWorkYearsPopupView.setSelect(0);
        // Restores the label from the popup's current selection, undoing the orange open style set
        // when the popup was shown.
        mWorkYearsPopupView.setOnDismissListener(() -> {
            mWorkYearsStateCb.setChecked(false);
            setTvStyle(mWorkYearsTv, mWorkYearsPopupView.getSelectPos() == 0 ? TV_STYLE_TYPE_0 : TV_STYLE_TYPE_2);
        });

        mEducationPopupView = new SingleChoicePopupView(mContext, getStringList(mEducationList), value -> {
            mEducationTv.setText(mEducationList.get(value).getName());
            mEducationStateCb.setChecked(false);
            setTvStyle(mEducationTv, value == 0 ? TV_STYLE_TYPE_0 : TV_STYLE_TYPE_2);

            if (mEducationPos != value) {
                mEducationPos = value;
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });
        mEducationPopupView.setSelect(0);
        mEducationPopupView.setOnDismissListener(() -> {
            mEducationStateCb.setChecked(false);
            setTvStyle(mEducationTv, mEducationPopupView.getSelectPos() == 0 ? TV_STYLE_TYPE_0 : TV_STYLE_TYPE_2);
        });

        mAgePopupView = new SingleChoicePopupView(mContext, getStringList(mAgeList), value -> {
            mAgeTv.setText(mAgeList.get(value).getName());
            mAgeStateCb.setChecked(false);
            setTvStyle(mAgeTv, value == 0 ? TV_STYLE_TYPE_0 : TV_STYLE_TYPE_2);

            if (mAgePos != value) {
                mAgePos = value;
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });
        mAgePopupView.setSelect(0);
        mAgePopupView.setOnDismissListener(() -> {
            mAgeStateCb.setChecked(false);
            setTvStyle(mAgeTv, mAgePopupView.getSelectPos() == 0 ? TV_STYLE_TYPE_0 : TV_STYLE_TYPE_2);
        });
    }

    /**
     * Keeps list order, so a popup index maps back to the same entry in the source list.
     */
    private List<String> getStringList(List<RecruitParamsBean.DataBean.ParamDetailsBean> list) {
        List<String> result = new ArrayList<>();
        for (RecruitParamsBean.DataBean.ParamDetailsBean bean : list) {
            result.add(bean.getName());
        }
        return result;
    }

    @OnClick({R.id.search_layout, R.id.clear_iv, R.id.cancel_tv, R.id.back_iv, R.id.work_years_layout,
            R.id.education_layout, R.id.age_layout, R.id.city_layout, R.id.clear_history_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                // Returns to input mode with focus and keyboard on the search field; the previous
                // result list stays loaded underneath.
                mInputLayout.setVisibility(View.VISIBLE);
                mListLayout.setVisibility(View.GONE);
                mSearchEt.requestFocus();
                mInputMethodManager.showSoftInput(mSearchEt, 0);
                break;
            case R.id.clear_iv:
                // Emptying the text fires the watcher, which hides the clear icon and the
                // suggestion list.
                mSearchEt.setText("");
                break;
            case R.id.clear_history_iv:
                // Writes an empty string rather than an empty JSON array; initData treats that as
                // no history.
                SharedPreferencesManager.getInstance().save("companySearchHistory", "");
                mHistoryList.clear();
                mHistoryAdapter.notifyDataSetChanged();
                mClearHistoryIv.setVisibility(View.GONE);
                break;
            case R.id.back_iv:
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.work_years_layout: //工作年限
                // Each filter tap highlights its label, checks its arrow and shows the popup below
                // mCityLayout. If the popup does not exist yet, the label stays highlighted with
                // nothing shown.
                setTvStyle(mWorkYearsTv, TV_STYLE_TYPE_1);
                mWorkYearsStateCb.setChecked(true);
                if (mWorkYearsPopupView != null) {
                    mWorkYearsPopupView.showAsDropDown(mCityLayout);
                }
                break;
            case R.id.education_layout: //学历
                setTvStyle(mEducationTv, TV_STYLE_TYPE_1);
                mEducationStateCb.setChecked(true);
                if (mEducationPopupView != null) {
                    mEducationPopupView.showAsDropDown(mCityLayout);
                }
                break;
            case R.id.age_layout: //年龄
                setTvStyle(mAgeTv, TV_STYLE_TYPE_1);
                mAgeStateCb.setChecked(true);
                if (mAgePopupView != null) {
                    mAgePopupView.showAsDropDown(mCityLayout);
                }
                break;
            case R.id.city_layout: //城市
                setTvStyle(mCityTv, TV_STYLE_TYPE_1);
                mCityStateCb.setChecked(true);
                mSelectCityPopupView.showAsDropDown(mCityLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Label styles: 0 is the default grey, 1 is orange while a popup is open, and 2 is dark bold
     * once a value is chosen.
     */
    private static final int TV_STYLE_TYPE_0 = 0;
    private static final int TV_STYLE_TYPE_1 = 1;
    private static final int TV_STYLE_TYPE_2 = 2;

    /**
     * Sets colour and boldness for the style, then replaces the layout params. Text measured wider
     * than one column gets weight 1, so it is limited to its share of the row; shorter text keeps
     * a weight of 0 and wraps its content.
     */
    private void setTvStyle(TextView textView, int type) {
        switch (type) {
            case TV_STYLE_TYPE_0:
                textView.setTextColor(0xff66615e);
                textView.getPaint().setFakeBoldText(false);
                break;
            case TV_STYLE_TYPE_1:
                textView.setTextColor(0xffff5e09);
                textView.getPaint().setFakeBoldText(false);
                break;
            case TV_STYLE_TYPE_2:
                textView.setTextColor(0xff33302f);
                textView.getPaint().setFakeBoldText(true);
                break;
            default:
                break;
        }
        // Measures with mPaint, the bold 13sp paint, not the view's own paint, so every label is
        // judged by the same bold width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mPaint.measureText(textView.getText().toString()) > mLabelViewW ? 1 : 0);
        textView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onRefresh() {
        // A refresh always reloads from the first page.
        mCurPage = 1;
        getList();
    }

    /**
     * Sends the company user id, keyword and page every time. Category, region and the three
     * filters are sent only when set, and each filter uses the value of the entry at its selected
     * index.
     */
    public void getList() {
        Map<String, String> params = new HashMap<>();

        params.put("companyUserId", MyApplication.getInstance().getUserId_2());
        params.put("keyword", mKeyword);
        params.put("page", mCurPage + "");
        if (!TextUtils.isEmpty(mProfessionId)) {
            params.put("positionCategoryId", mProfessionId);
        }
        if (!Tools.listIsEmpty(mCityList)) {
            if (mCityList.size() >= 1) {
                params.put("provinceCode", mCityList.get(0).getCode() + "");
            }
            if (mCityList.size() >= 2) {
                params.put("cityCode", mCityList.get(1).getCode() + "");
            }
        }
        if (mWorkYearsPos > 0) {
            params.put("workExperienceType", mYearsList.get(mWorkYearsPos).getValue() + "");
        }
        if (mAgePos > 0) {
            params.put("ageType", mAgeList.get(mAgePos).getValue() + "");
        }
        if (mEducationPos > 0) {
            params.put("educationType", mEducationList.get(mEducationPos).getValue() + "");
        }

        mApi.getCandidateList(params)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData().getRows()))
                .subscribe(new BaseObserver<CandidateListBean>(this) {
                    @Override
                    protected void onNextX(CandidateListBean bean) {
                        // Page 1 replaces the list and scrolls to the top; later pages append.
                        if (mCurPage == 1) {
                            mCandidateAdapter.replaceData(bean.getData().getRows());
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            mCandidateAdapter.addData(bean.getData().getRows());
                        }
                        // Stops load-more once the current page reaches the page count, for
                        // example current 3 of 3.
                        if (bean.getData().getCurrent() >= bean.getData().getPageCount()) {
                            loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps the page back after a failed load-more, so the next attempt asks
                        // for the same page. Page 1 is left alone.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });

    }
}
