/*
 * Shows a paged course list for one project category, passed in the fragment arguments as
 * categoryId, which can be narrowed by worker type and sorted. Both filters are single-choice
 * drop-down popups. Picking a different entry stores its position and starts a pull refresh;
 * onRefresh then resets to page 1 and calls getListData, which builds the request from the
 * category, the page and both stored positions. Worker types are fetched on the first tap of the
 * profession bar and kept for later taps. Loading more moves to the next page, and a failed
 * request steps the page back.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.SingleChoicePopupView;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseListDateBean;
import com.tellavo.gongmeng.educationModule.view.activity.CourseDetailActivity;
import com.tellavo.gongmeng.educationModule.view.adapter.RecommendCourseAdapter;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeCourseFragment extends BaseRefreshFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.profession_layout)
    LinearLayout mProfessionLayout;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.profession_state_cb)
    CheckBox mProfessionStateCb;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.sort_state_cb)
    CheckBox mSortStateCb;


    /**
     * Sort labels in display order; the index of the chosen label is sent as sortType, so
     * reordering this list changes the value the server receives.
     */
    List<String> mSortList;
    SingleChoicePopupView mSortPopupView;
    SingleChoicePopupView mProfessionPopupView;
    /**
     * The name list has an extra first entry meaning all types, so name index n maps to index n-1
     * here; both stay null until a fetch finds a match for the category.
     */
    List<ProfessionListBean.ListBean.WorkerTypeListBean> mProfessionList;
    List<String> mProfessionNameList;

    EducationApi mApi;
    RecommendCourseAdapter mAdapter;

    String mCategoryId;
    /**
     * Position 0 means no filter for both popups, and getListData then leaves the matching request
     * parameter out.
     */
    int mSortPosition;
    int mProfessionPosition;
    //当前页码
    int mCurPage;
    /**
     * These flags let the direct first load in initData and the first onRefresh fired by
     * autoRefresh avoid fetching page 1 twice.
     */
    boolean mIsFirstLoad = true;
    boolean mIsFirstLoadSucceed = false;
    boolean mIsLoadMoreEnd = false;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_type_course;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(EducationApi.class);
        mAdapter = new RecommendCourseAdapter(new ArrayList<>());
        // Requires arguments holding categoryId; it is sent as projectTypeId and also picks which
        // worker types the profession popup offers.
        mCategoryId = getArguments().getString("categoryId");

        mAdapter.setEnableLoadMore(true);
        // The adapter calls loadMore when the list is scrolled to its end while load-more is still
        // enabled.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId", mAdapter.getItem(i).getCourseId());
            intent.putExtra("courseCover", mAdapter.getItem(i).getCover());
            startActivity(intent);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);


        mSortList = new ArrayList<>(Arrays.asList("默认排序", "最新优先", "评分优先", "价格升序", "价格降序", "学习人数优先"));
        // A request is only made when the position differs from the stored one, so picking the
        // current sort again just closes the popup.
        mSortPopupView = new SingleChoicePopupView(mContext, mSortList, position -> {
            mSortTv.setText(mSortList.get(position));
            mSortStateCb.setChecked(false);
            //          默认排序
            setTvStyle(mSortTv, position == 0 ? 0 : 2);
            if (mSortPosition != position) {
                mSortPosition = position;
                mRefreshLayout.autoRefresh(0, 150, 2f);
            }
        });
        mSortPopupView.setSelect(0);
        // Also runs when the popup is dismissed without a choice, undoing the open-state style set
        // in onViewClicked based on the stored selection.
        mSortPopupView.setOnDismissListener(() -> {
            mSortStateCb.setChecked(false);
            setTvStyle(mSortTv, mSortPopupView.getSelectPos() != 0 ? 2 : 0);
        });

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course);
        // The 200 ms delayed refresh only shows the animation; getListData below already fetches
        // page 1, and the onRefresh this triggers is consumed by mIsFirstLoad.
        mRefreshLayout.autoRefresh(200, 150, 2f);
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;
        mIsLoadMoreEnd = false;
        mCurPage = 1;
        getListData();
    }


    @OnClick({R.id.sort_layout, R.id.profession_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profession_layout:
                // On the first tap the name list is null, so the worker types are fetched and the
                // popup is built and shown from the response; later taps reuse it.
                if (!Tools.listIsEmpty(mProfessionNameList)) {
                    setTvStyle(mProfessionTv, 1);
                    mProfessionStateCb.setChecked(true);
                    mProfessionPopupView.showAsDropDown(mProfessionLayout);
                } else {
                    RetrofitHelper.getClient().create(UserInfoApi.class)
                            .getProfessionList()
                            .compose(RxUtils.commonSettingF(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<ProfessionListBean>(this) {
                                @Override
                                protected void onNextX(ProfessionListBean bean) {
                                    bean.parse();

                                    for (ProfessionListBean.ListBean listBean : bean.getList()) {
                                        // Only the entry for this fragment's category is used; if
                                        // none matches, no popup is shown and the list stays null,
                                        // so the next tap fetches again.
                                        if (listBean.getProjectTypeId().equals(mCategoryId)) {
                                            mProfessionNameList = new ArrayList<>();
                                            mProfessionNameList.add("全部工种");
                                            mProfessionList = listBean.getWorkerTypeList();
                                            for (ProfessionListBean.ListBean.WorkerTypeListBean workerTypeListBean : mProfessionList) {
                                                mProfessionNameList.add(workerTypeListBean.getWorkerType());
                                            }
                                            initProfessionPopupView();
                                            setTvStyle(mProfessionTv, 1);
                                            mProfessionStateCb.setChecked(true);
                                            mProfessionPopupView.showAsDropDown(mProfessionLayout);
                                            break;
                                        }
                                    }

                                }
                            });
                }
                break;
            case R.id.sort_layout:
                setTvStyle(mSortTv, 1);
                mSortStateCb.setChecked(true);
                // Both popups drop down below the profession layout.
                mSortPopupView.showAsDropDown(mProfessionLayout);
                break;
        }
    }

    private void initProfessionPopupView() {
        mProfessionPopupView = new SingleChoicePopupView(mContext, mProfessionNameList, position -> {
            mProfessionTv.setText(mProfessionNameList.get(position));
            mProfessionStateCb.setChecked(false);
            setTvStyle(mProfessionTv, position == 0 ? 0 : 2);
            // Same rule as the sort popup: only a changed position triggers a refresh.
            if (mProfessionPosition != position) {
                mProfessionPosition = position;
                mRefreshLayout.autoRefresh(0, 150, 2f);
            }
        });

        mProfessionPopupView.setSelect(0);
        mProfessionPopupView.setOnDismissListener(() -> {
            mProfessionStateCb.setChecked(false);
            setTvStyle(mProfessionTv, mProfessionPopupView.getSelectPos() != 0 ? 2 : 0);
        });
    }

    /**
     * Flag 0 is the idle style, 1 is used while a popup is open, and 2 marks a chosen entry other
     * than the first.
     */
    private void setTvStyle(TextView tv, int flag) {
        switch (flag) {
            case 0://默认
                tv.setTextColor(0xFF66615E);
                tv.getPaint().setFakeBoldText(false);
                break;
            case 1://点击时的红色
                tv.setTextColor(0xFFFF5E09);
                tv.getPaint().setFakeBoldText(false);
                break;
            case 2:// 点击后的粗体
                tv.setTextColor(0xFF33302F);
                tv.getPaint().setFakeBoldText(true);
                break;
        }
    }

    /**
     * The page is raised before the request; onError lowers it again, so a failed page is asked
     * for once more on the next load-more.
     */
    public void loadMore() {
        mCurPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // First call: if the initial load has already ended, the animation is stopped and the
        // end-of-list state is shown again. Later calls, such as a pull or a filter change, reload
        // from page 1.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) {
                    loadMoreEnd();
                }
            }
        } else {
            mCurPage = 1;
            getListData();
        }
    }

    private void getListData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("page", mCurPage + "");
        map.put("projectTypeId", mCategoryId);

        if (mProfessionPosition != 0) {
            // Offset by one for the all-types entry: position 3 sends the id at mProfessionList
            // index 2.
            map.put("workTypeId", mProfessionList.get(mProfessionPosition - 1).getWorkerTypeId());
        }

        if (mSortPosition != 0) {
            map.put("sortType", mSortPosition + "");
        }

        mApi.getTypeCourse2(map)
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(obj -> ServiceErrorHandler.handlerEmptyList(obj.getData().getRows()))
                .subscribe(new BaseObserver<CourseListDateBean>(this) {
                    @Override
                    protected void onNextX(CourseListDateBean bean) {
                        mIsFirstLoadSucceed = true;
                        // Page 1 replaces the list; the header count check keeps the spacer header
                        // from being added again on each refresh.
                        if (mCurPage == 1) {
                            if (mAdapter.getHeaderLayoutCount() == 0) {
                                mAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_16dp_white_header, null));
                            }
                            mAdapter.getData().clear();
                        }
                        mAdapter.addData(bean.getData().getRows());

                        // With current 3 and pageCount 3, load-more is closed. The flag is kept so
                        // the first onRefresh can close it again after finishing its animation.
                        if (bean.getData().getCurrent() >= bean.getData().getPageCount()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Marked as done even on failure so the first onRefresh stops the
                        // animation instead of waiting. A failed page 4 drops mCurPage back to 3,
                        // while a failed page 1 stays at 1.
                        mIsFirstLoadSucceed = true;
                        if (mCurPage != 1) {
                            mCurPage--;
                        }
                    }
                });
    }

}
