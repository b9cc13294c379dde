/*
 * Builds the education home screen: three lists (recent study, my courses, recommended courses)
 * filled from one home request, plus shortcut buttons that open other course screens. initData
 * sets up the adapters and their item clicks, creates the EducationApi client, then loads;
 * onRefresh repeats the same load. Each list item opens CourseDetailActivity with that item's
 * courseId and courseCover. The home load and the change-recommendation request share
 * mNextRecommendPage, and each successful response sets it to the next page to fetch, wrapping to
 * 1 after the last page. Clicks arrive through onViewClicked, which EducationFragment_ViewBinding
 * wires to the layout's buttons.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseListDateBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseTypeBean;
import com.tellavo.gongmeng.educationModule.model.bean.EducationHomeBean;
import com.tellavo.gongmeng.educationModule.view.activity.CourseCollectActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseDetailActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseHomeActivity;
import com.tellavo.gongmeng.educationModule.view.activity.CourseOrderActivity;
import com.tellavo.gongmeng.educationModule.view.activity.MyCourseEvaluationActivity;
import com.tellavo.gongmeng.educationModule.view.activity.MyCourseHistoryActivity;
import com.tellavo.gongmeng.educationModule.view.activity.MyCourseListActivity;
import com.tellavo.gongmeng.educationModule.view.activity.SelectCourseTypeActivity;
import com.tellavo.gongmeng.educationModule.view.adapter.HistoryAdapter;
import com.tellavo.gongmeng.educationModule.view.adapter.MyCourseAdapter;
import com.tellavo.gongmeng.educationModule.view.adapter.RecommendCourseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;

public class EducationFragment extends BaseRefreshFragment {

    /**
     * These view fields are assigned by EducationFragment_ViewBinding and nulled again by its
     * unbind, so they are only usable between those two calls.
     */
    RecyclerView mHistoryRecyclerView;
    RecyclerView mCourseRecyclerView;
    TextView mHistoryTipsTv;
    TextView mMyCourseTipsTv;
    LinearLayout mHistoryLayout;
    LinearLayout mMyCourseLayout;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecommendRecyclerView;
    TextView mChangeTv;


    HistoryAdapter mHistoryAdapter;
    MyCourseAdapter mMyCourseAdapter;
    RecommendCourseAdapter mRecommendAdapter;
    EducationApi mApi;
    /**
     * Page number sent with the next change-recommendation request; it stays 0 until a home load
     * or change request succeeds.
     */
    int mNextRecommendPage;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_education;
    }

    @Override
    protected void initData() {
        // Adapters are created and attached before getListData runs, since its response callback
        // calls replaceData on all three.
        mHistoryAdapter = new HistoryAdapter(new ArrayList<>());
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId",mHistoryAdapter.getItem(position).getCourseId());
            intent.putExtra("courseCover",mHistoryAdapter.getItem(position).getCover());
            startActivity(intent);
        });
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);

        mMyCourseAdapter = new MyCourseAdapter(new ArrayList<>());
        mMyCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId",mMyCourseAdapter.getItem(position).getCourseId());
            intent.putExtra("courseCover",mMyCourseAdapter.getItem(position).getCover());
            startActivity(intent);
        });
        mCourseRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseRecyclerView.setAdapter(mMyCourseAdapter);

        mRecommendAdapter = new RecommendCourseAdapter(new ArrayList<>());
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra("courseId",mRecommendAdapter.getItem(position).getCourseId());
            intent.putExtra("courseCover",mRecommendAdapter.getItem(position).getCover());
            startActivity(intent);
        });
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);

        initRefreshView(mRefreshLayout);
        // The client is created before the first load because getListData calls straight into
        // mApi.
        mApi = RetrofitHelper.getClient().create(EducationApi.class);
        getListData();
    }

    /**
     * Reloads the whole home payload, replacing all three lists and recomputing the next
     * recommendation page.
     */
    @Override
    protected void onRefresh() {
        getListData();
    }


    /**
     * Fetches the home data for the current user; responses that ServiceErrorHandler.handlerCode
     * rejects are dropped by the filter and never reach onNextX, so the lists keep their previous
     * contents.
     */
    private void getListData(){
        mApi.getEducationHome(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this,this,false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<EducationHomeBean>(this) {
                    @Override
                    protected void onNextX(EducationHomeBean bean) {

                        // An empty recent-study list shows the tips text and makes the history
                        // header non-clickable, so it cannot open an empty history screen; a
                        // non-empty list hides the tips.
                        mHistoryTipsTv.setVisibility(Tools.listIsEmpty(bean.getData().getRecentStudy())? View.VISIBLE:View.GONE);
                        mHistoryLayout.setClickable(!Tools.listIsEmpty(bean.getData().getRecentStudy()));
                        mHistoryAdapter.replaceData(bean.getData().getRecentStudy());

                        // Same rule for my courses: clickable header and hidden tips only when the
                        // list has entries.
                        mMyCourseLayout.setClickable(!Tools.listIsEmpty(bean.getData().getMyCourses()));
                        mMyCourseTipsTv.setVisibility(Tools.listIsEmpty(bean.getData().getMyCourses())? View.VISIBLE:View.GONE);
                        mMyCourseAdapter.replaceData(bean.getData().getMyCourses());

                        mRecommendAdapter.replaceData(bean.getData().getCourseList().getRows());
                        // The next recommendation page wraps to 1 once the current page reaches
                        // the page count: current 3 of 3 gives 1, current 1 of 3 gives 2, and a
                        // page count of 0 also gives 1.
                        mNextRecommendPage = bean.getData().getCourseList().getCurrent()>=bean.getData().getCourseList().getPageCount()? 1:(bean.getData().getCourseList().getCurrent()+1);
                        // A successful home load re-enables the change button, even if a change
                        // request had disabled it.
                        mChangeTv.setEnabled(true);

                    }
                });
    }


    /**
     * Receives clicks from the views wired in EducationFragment_ViewBinding. The course icon and
     * the recommend header both lead to startCourseHome; the rest open their screen directly.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_course_layout://我的课程
                startActivity(new Intent(mContext,MyCourseListActivity.class));
                break;
            case R.id.history_layout://学习记录
                startActivity(new Intent(mContext,MyCourseHistoryActivity.class));
                break;
            case R.id.course_iv://课程
                startCourseHome();
                break;
            case R.id.course_order_iv://订单
                startActivity(new Intent(mContext, CourseOrderActivity.class));
                break;
            case R.id.course_collect_iv://收藏
                startActivity(new Intent(mContext, CourseCollectActivity.class));
                break;
            case R.id.course_evaluation_iv://我的评价
                startActivity(new Intent(mContext, MyCourseEvaluationActivity.class));
                break;
            case R.id.recommend_layout:
                startCourseHome();
                break;
            case R.id.change_recommend_layout:
                changeRecommend();
                break;
        }
    }

    /**
     * Asks for the user's interested course types before opening the course home. With no types
     * the user goes to SelectCourseTypeActivity to pick some; otherwise CourseHomeActivity opens
     * with the list.
     */
    private void startCourseHome(){
        mApi.getInterestedType(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this,this,true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<CourseTypeBean>(this) {
                    @Override
                    protected void onNextX(CourseTypeBean bean) {
                        if (Tools.listIsEmpty(bean.getList())){
                            startActivity(new Intent(mContext,SelectCourseTypeActivity.class));
                        }else{
                            Intent intent = new Intent(mContext, CourseHomeActivity.class);
                            // The list goes in as a Serializable extra; the cast fails at runtime
                            // if the returned list's class does not implement Serializable.
                            intent.putExtra("courseType",(Serializable) bean.getList());
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Fetches page mNextRecommendPage of recommendations and replaces the recommended list with
     * it.
     */
    private void changeRecommend(){
        // The change button is disabled while the request runs so repeated taps cannot send it
        // twice; onNextX or an error turns it back on.
        mChangeTv.setEnabled(false);
        mApi.changeRecommend(MyApplication.getInstance().getUserId_2(),mNextRecommendPage)
                .compose(RxUtils.commonSettingF(this,this,false))
                .filter(ServiceErrorHandler::handlerCode)
                .doOnError(e -> mChangeTv.setEnabled(true))
                .subscribe(new BaseObserver<CourseListDateBean>(this) {
                    @Override
                    protected void onNextX(CourseListDateBean bean) {
                        mChangeTv.setEnabled(true);
                        // Same wrap rule as the home load, written the other way round: a current
                        // page below the page count advances by one, otherwise it goes back to 1,
                        // so current 2 of 2 gives 1.
                        mNextRecommendPage = bean.getData().getCurrent()<bean.getData().getPageCount()? (bean.getData().getCurrent()+1):1;
                        mRecommendAdapter.replaceData(bean.getData().getRows());

                    }
                });
    }


}
