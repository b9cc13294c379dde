/*
 * Shows user reviews of a course with a summary header, a filter by rating and paged loading.
 * initData creates the adapter, passes the fragment arguments to the presenter, enables load-more,
 * starts the refresh and the first load, and then maps each radio button to a type code. The
 * presenter supplies rows through initAdapterData and the header through updateView, and triggers
 * redraws through notifyView. Tapping an image in a review opens the gallery at that image.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.educationModule.contract.CourseEvaluationContract;
import com.tellavo.gongmeng.educationModule.model.bean.CourseEvaluationBean;
import com.tellavo.gongmeng.educationModule.presenter.CourseEvaluationPresenter;
import com.tellavo.gongmeng.educationModule.view.adapter.CourseEvaluationAdapter;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * @describe 用户评价
 */
public class CourseEvaluationFragment extends BaseRefreshFragment implements CourseEvaluationContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.positive_ratio_tv)
    TextView mPositiveRatioTv;
    @BindView(R.id.evaluation_count_tv)
    TextView mEvaluationCountTv;
    @BindView(R.id.type_rg)
    RadioGroup mTypeRg;
    @BindView(R.id.all_rb)
    RadioButton mAllRb;
    @BindView(R.id.positive_cb)
    RadioButton mPositiveRb;
    @BindView(R.id.medium_rb)
    RadioButton mMediumRb;
    @BindView(R.id.negative_rb)
    RadioButton mNegativeRb;
    CourseEvaluationAdapter mAdapter;
    CourseEvaluationContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course_evaluation;
    }

    @Override
    protected void initData() {
        // The callback reads mAdapter when a tap arrives, not when it is created, so the field is
        // already set by then.
        mAdapter = new CourseEvaluationAdapter(new ArrayList<>(), (itemPosition, imagePosition) ->
                startGallery(mAdapter.getItem(itemPosition).getMediaList(), imagePosition));
        mPresenter = new CourseEvaluationPresenter(this, this,getArguments());

        mAdapter.setEnableLoadMore(true);
        // Load-more is tied to the recycler view, so the adapter asks the presenter for the next
        // page when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);

        // One white footer is added at setup. The featured list instead adds its header only when
        // needed.
        mAdapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.view_16dp_white_header, null));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_evaluation_worker);
        mRefreshLayout.autoRefresh(200,150,2);
        mPresenter.onFirstLoad();

        // Codes by button: all 0, positive 1, medium 2, negative 3. Any other id is ignored.
        mTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.all_rb:
                    mPresenter.selectType("0");
                    break;
                case R.id.positive_cb:
                    mPresenter.selectType("1");
                    break;
                case R.id.medium_rb:
                    mPresenter.selectType("2");
                    break;
                case R.id.negative_rb:
                    mPresenter.selectType("3");
                    break;
            }
        });
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    /**
     * The cast works only if the list's runtime class implements Serializable.
     */
    public void startGallery(List<EvaluationMediaBean> mediaPathList, int showPosition) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putExtra("mediaPathList", (Serializable) mediaPathList);
        intent.putExtra("showPosition", showPosition);
        startActivity(intent);
    }

    @Override
    public void notifyView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initAdapterData(List<CourseEvaluationBean.DataBean.CourseCommentVoBean.RowsBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void updateView(CourseEvaluationBean.DataBean dataBean) {
        mPositiveRatioTv.setText(dataBean.getGoodCommentRate());
        // Appending an empty string turns a numeric count into text, which keeps setText from
        // treating it as a resource id.
        mEvaluationCountTv.setText(dataBean.getCommentSummary() + "");

        // Each label is its prefix, a space and the count. For example, 12 good reviews gives 好评
        // 12.
        mPositiveRb.setText("好评 " + dataBean.getGoodCommentSummary());
        mMediumRb.setText("中评 " + dataBean.getModerateCommentSummary());
        mNegativeRb.setText("差评 " + dataBean.getBadCommentSummary());

    }

    /**
     * Does nothing until initData has created the presenter. Otherwise it refreshes with no delay.
     */
    public void refresh() {
        if (mPresenter != null)
            mRefreshLayout.autoRefresh(0, 150, 2);
    }

}
