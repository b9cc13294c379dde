/*
 * Searches courses by name and lists the results page by page, with a sort choice and a profession
 * filter that narrow the query. Submitting text from the keyboard stores it in mSearchText, resets
 * both filters and asks the refresh layout to refresh. onRefresh and loadMore then set mCurPage
 * and call getListData, which builds the request map from mSearchText, mProfessionBean and
 * mSortPosition. Results replace the list on page 1 and are appended on later pages. The sort
 * popup and the profession picker result also change those fields and then refresh, so each field
 * must be set before the refresh is requested.
 */
package com.tellavo.gongmeng.educationModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SingleChoicePopupView;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseListDateBean;
import com.tellavo.gongmeng.educationModule.view.adapter.RecommendCourseAdapter;
import com.tellavo.gongmeng.marketModule.view.activity.SelectProfessionActivity;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseSearchActivity extends BaseRefreshActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.clear_input_iv)
    ImageView mClearInputIv;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.sort_state_cb)
    CheckBox mSortStateCb;
    @BindView(R.id.profession_layout)
    LinearLayout mProfessionLayout;

    SingleChoicePopupView mSortPopupView;
    InputMethodManager mInputMethodManager;

    EducationApi mApi;
    /**
     * Selected profession filter; null means no projectTypeId or workTypeId is sent.
     */
    ProfessionListBean.ListBean.WorkerTypeListBean mProfessionBean;
    /**
     * Text of the last submitted search. The edit box may differ while the input overlay is open,
     * and closing the overlay restores this value.
     */
    String mSearchText;
    /**
     * Index into mSortList. Index 0 sends no sortType; any other index is sent as the sortType
     * value itself.
     */
    int mSortPosition;
    List<String> mSortList;
    RecommendCourseAdapter mAdapter;
    /**
     * Page asked for by the next getListData call, counted from 1.
     */
    int mCurPage;

    /**
     * Stays true until the first search is submitted. While it is true, closing the input overlay
     * leaves the activity instead of returning to results.
     */
    boolean mIsFirstInput = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_search;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(EducationApi.class);

        mAdapter = new RecommendCourseAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // Load-more goes through loadMore, which advances mCurPage before fetching.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        // Opens the tapped course's detail screen, passing its id and cover.
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId", mAdapter.getItem(position).getCourseId());
            intent.putExtra("courseCover", mAdapter.getItem(position).getCover());
            startActivity(intent);
        }));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mSortList = new ArrayList<>(Arrays.asList("默认排序", "最新优先", "评分优先", "价格升序", "价格降序", "学习人数优先"));
        // Picking a label updates the sort text and its style. A refresh is requested only when
        // the index actually changes, so picking the current sort again does not reload.
        mSortPopupView = new SingleChoicePopupView(mContext, mSortList, position -> {
            mSortTv.setText(mSortList.get(position));
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, position == 0 ? 0 : 2);
            if (mSortPosition != position) {
                mSortPosition = position;
                mRefreshLayout.autoRefresh(0, 150, 2);
            }
        });
        mSortPopupView.setSelect(0);
        // Opening the popup gives the sort text style 1. On dismiss it goes back to style 2 for a
        // non-first choice, or to style 0 for the first label.
        mSortPopupView.setOnDismissListener(() -> {
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, mSortPopupView.getSelectPos() != 0 ? 2 : 0);
        });

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course);
        // Starting at 1 makes the first fetch ask for page one.
        mCurPage = 1;

        mInputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);

        // Posting defers focus and the keyboard until the view is attached, so the keyboard opens
        // as the screen appears.
        mInputEt.post(() -> {
            mInputEt.requestFocus();
            mInputMethodManager.showSoftInput(mInputEt, 0);
        });
        mInputEt.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text is consumed without searching, so the keyboard action does nothing
                // else.
                if (TextUtils.isEmpty(mInputEt.getText().toString())){
                    return true;
                }
                // 修改筛选样式&恢复默认值
                mSortTv.setText("默认排序");
                setTvStyle(mSortTv, 0);
                mSortPosition = 0;
                mSortPopupView.setSelect(0);
                mProfessionBean = null;
                setTvStyle(mProfessionTv, 0);
                mProfessionTv.setText("全部工种");

                // From here on, closing the input overlay returns to the results instead of
                // finishing.
                mIsFirstInput = false;
                mSearchText = mInputEt.getText().toString();
                mInputLayout.setVisibility(View.GONE);
                mSearchTv.setText(mInputEt.getText().toString());
                // The filters and search text are set before this call so that the refresh builds
                // its query from them.
                mRefreshLayout.autoRefresh(0, 150, 2);
                return true;
            }
            return false;
        });
        mInputEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box has text.
                mClearInputIv.setVisibility(TextUtils.isEmpty(editable) ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.search_layout, R.id.clear_iv, R.id.close_input_tv, R.id.profession_layout, R.id.clear_input_iv, R.id.sort_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_layout:
                // Reopens the input overlay with the cursor after the existing text.
                mInputLayout.setVisibility(View.VISIBLE);
                mInputEt.requestFocus();
                mInputMethodManager.showSoftInput(mInputEt, 0);
                mInputEt.setSelection(mInputEt.getText().length());
                break;
            case R.id.clear_iv:
                mInputEt.setText("");
                mInputLayout.setVisibility(View.VISIBLE);
                mInputEt.requestFocus();
                mInputMethodManager.showSoftInput(mInputEt, 0);
                break;
            case R.id.close_input_tv:
                // Before any search there are no results to return to, so closing the input leaves
                // the screen.
                if (mIsFirstInput) {
                    finish();
                    break;
                }
                mInputLayout.setVisibility(View.GONE);
                // Discards unsubmitted edits by restoring the last submitted text.
                mInputEt.setText(mSearchText);
                if (getCurrentFocus() != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                break;
            case R.id.profession_layout:
                Intent intent = new Intent(mContext, SelectProfessionActivity.class);
                intent.putExtra("isAddAllCategory", true);
                intent.putExtra("isAddAllProfession", true);
                // The chosen profession comes back in onActivityResult under request code 1001.
                startActivityForResult(intent, 1001);
                break;
            case R.id.clear_input_iv:
                mInputEt.setText("");
                break;
            case R.id.sort_layout:
                // Style 1 marks the sort text while the popup is open; the dismiss listener resets
                // it.
                setTvStyle(mSortTv, 1);
                mSortStateCb.setChecked(true);
                mSortPopupView.showAsDropDown(mProfessionLayout);
                break;
        }
    }

    /**
     * Only type 2 turns on fake bold. A type outside 0 to 2 leaves the view unchanged.
     */
    private void setTvStyle(TextView tv, int type) {
        switch (type) {
            case 0:// 默认
                tv.setTextColor(0xff66615E);
                tv.getPaint().setFakeBoldText(false);
                break;
            case 1://点击
                tv.setTextColor(0xffFF5E09);
                tv.getPaint().setFakeBoldText(false);
                break;
            case 2:// 选择
                tv.setTextColor(0xff33302F);
                tv.getPaint().setFakeBoldText(true);
                break;
        }
    }

    /**
     * Advances the page before fetching; onError in getListData steps it back if that page fails.
     */
    public void loadMore() {
        mCurPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so its response replaces the list.
        mCurPage = 1;
        getListData();
    }

    private void getListData() {
        // Optional keys are added only when set. For example, a search with the fourth sort label
        // and no profession sends userId, page, courseName and sortType=3.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", mCurPage + "");
        if (!TextUtils.isEmpty(mSearchText)) {
            map.put("courseName", mSearchText);
        }
        if (mProfessionBean != null) {
            map.put("projectTypeId", mProfessionBean.getProjectTypeId());
            if (!TextUtils.isEmpty(mProfessionBean.getWorkerTypeId())) {
                map.put("workTypeId", mProfessionBean.getWorkerTypeId());
            }
        }
        if (mSortPosition != 0){
            map.put("sortType", mSortPosition + "");
        }
        // Responses that fail handlerCode or handlerEmptyList are filtered out, so onNextX only
        // receives data that passed both checks.
        mApi.getTypeCourse2(map)
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData().getRows()))
                .subscribe(new BaseObserver<CourseListDateBean>(this) {
                    @Override
                    protected void onNextX(CourseListDateBean bean) {
                        if (mCurPage == 1) {
                            // The header is added once, on the first page-1 result, and kept
                            // across later refreshes.
                            if (mAdapter.getHeaderLayoutCount() == 0) {
                                mAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_16dp_white_header, null));
                            }
                            mAdapter.replaceData(bean.getData().getRows());
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            mAdapter.addData(bean.getData().getRows());
                        }
                        // When the current page reaches the page count, for example page 3 of 3,
                        // further load-more is stopped.
                        if (bean.getData().getCurrent() >= bean.getData().getPageCount()) {
                            loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment from loadMore so the same page is asked for again;
                        // page 1 stays at 1. For example, a failed page 3 sets mCurPage back to 2,
                        // and the next loadMore retries page 3.
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            mProfessionBean = (ProfessionListBean.ListBean.WorkerTypeListBean) data.getSerializableExtra("selectProfession");
            // An empty project type id is the all-professions choice, so the filter is cleared.
            if (TextUtils.isEmpty(mProfessionBean.getProjectTypeId())) {
                mProfessionTv.setText("全部工种");
                setTvStyle(mProfessionTv, 0);
                mProfessionBean = null;
            } else if (mProfessionBean.getWorkerType().equals("全部")) {
                mProfessionTv.setText(mProfessionBean.getProjectType());
                setTvStyle(mProfessionTv, 2);
            } else {
                mProfessionTv.setText(mProfessionBean.getWorkerType());
                setTvStyle(mProfessionTv, 2);
            }
            // Every RESULT_OK pick refreshes the list, including the reset to all.
            mRefreshLayout.autoRefresh(0, 150, 2);
        }
    }
}
