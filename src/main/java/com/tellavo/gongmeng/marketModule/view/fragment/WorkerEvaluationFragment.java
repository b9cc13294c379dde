/*
 * Shows a worker's evaluations: summary counts, a row of profession labels and a paged list of
 * evaluation entries with media. initData builds both adapters and creates the presenter from the
 * fragment arguments. After that, radio-group and label clicks go to the presenter, which calls
 * back through the contract methods below to fill or refresh the views. Picking an evaluation type
 * clears the label selection, and picking a label clears the radio group, so only one filter shows
 * as active at a time.
 */
package com.tellavo.gongmeng.marketModule.view.fragment;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.tellavo.gongmeng.marketModule.contract.WorkerEvaluationContract;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerEvaluationBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;
import com.tellavo.gongmeng.marketModule.presenter.WorkerEvaluationPresenter;
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter5;
import com.tellavo.gongmeng.marketModule.view.adapter.WorkerEvaluationAdapter;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkerEvaluationFragment extends BaseFragment implements WorkerEvaluationContract.View {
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
    @BindView(R.id.label_recycler_view)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.evaluation_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    private WorkerEvaluationContract.Presenter mPresenter;
    private WorkerEvaluationAdapter mAdapter;
    LabelAdapter5 mTypeAdapter;
    int mTypeViewW;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_worker_evaluation;
    }

    @Override
    protected void initData() {
        // Span count for the label grid in initHeadView. For example, if SCREEN_W is 1080 and
        // dip2px(20) returns 60, the grid gets 1020 spans.
        mTypeViewW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(20);
        // The adapter reports both the tapped entry and the tapped media index; the entry's media
        // list opens in the gallery at that index.
        mAdapter = new WorkerEvaluationAdapter(new ArrayList<>(), (itemPosition, mediaPosition) ->
                startGallery(mAdapter.getItem(itemPosition).getMediaList(), mediaPosition));
        mAdapter.setEnableLoadMore(true);
        // The lambda reads mPresenter only when a load fires, so the presenter created further
        // down exists by then.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        mAdapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.view_16dp_white_header, null));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);


        mTypeAdapter = new LabelAdapter5(new ArrayList<>());
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // clearCheck calls the checked-change listener with -1, which matches no case in the
            // switch, so the evaluation type is not re-sent to the presenter.
            mTypeRg.clearCheck();
            mTypeAdapter.setSelect(position);
            mPresenter.onSelectProfession(position);
        });
        // Must run before any listener above can fire, because each of them dereferences
        // mPresenter.
        mPresenter = new WorkerEvaluationPresenter(this, this, getArguments());


        // Each radio id maps to a type index 0 to 3 and resets the label selection with -1.
        mTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.all_rb:
                    mPresenter.selectEvaluationType(0);
                    mTypeAdapter.setSelect(-1);
                    break;
                case R.id.positive_cb:
                    mPresenter.selectEvaluationType(1);
                    mTypeAdapter.setSelect(-1);
                    break;
                case R.id.medium_rb:
                    mPresenter.selectEvaluationType(2);
                    mTypeAdapter.setSelect(-1);
                    break;
                case R.id.negative_rb:
                    mPresenter.selectEvaluationType(3);
                    mTypeAdapter.setSelect(-1);
                    break;
            }
        });
    }

    public void scrollTop() {
        // The list sits inside the NestedScrollView, so both must be reset to reach the top.
        mRecyclerView.scrollToPosition(0);
        mScrollView.scrollTo(0, 0);
    }

    @Override
    public void initAdapterData(List<WorkerEvaluationBean.EvaluateListBean> list) {
        // Replaces the whole list, as on a first load or refresh.
        mAdapter.setNewData(list);
    }

    @Override
    public void notifyView() {
        // Used after the presenter changes the list in place; loadMoreComplete re-arms the
        // load-more trigger for the next page.
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreComplete();
    }

    @Override
    public void updateView(WorkerEvaluationBean data) {
        // Fields are nulled on unbind, so a callback arriving after the view is gone returns here
        // without touching views.
        if (mPositiveRatioTv == null) return;
        LogUtils.e(true, mPresenter == null, mRecyclerView == null);
        mPositiveRatioTv.setText(data.getPositiveRatio());
        // Appending an empty string yields a String, so setText takes its CharSequence overload
        // rather than one taking a resource id.
        mEvaluationCountTv.setText(data.getEvaluateTimes() + "");
        mPositiveRb.setText("好评 " + data.getGoodEvaluateTimes());
        mMediumRb.setText("中评 " + data.getMiddleEvaluateTimes());
        mNegativeRb.setText("差评 " + data.getBadEvaluateTimes());
    }

    @Override
    public void loadMoreEnd() {
        // Tells the adapter no further pages exist, so load-more stops firing.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void initHeadView(List<String> list) {
        mTypeAdapter.replaceData(list);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        // Span count is the available width, each label spans its own measured width
        GridLayoutManager manager = new GridLayoutManager(mContext, mTypeViewW);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A row fills until the summed widths pass mTypeViewW. With 1020 spans, widths
                // 300, 400 and 400 give 700 on the first row, and the third label wraps.
                // GridLayoutManager rejects a span size above the span count, so a label width
                // must not exceed mTypeViewW.
                return mTypeAdapter.getItemWidth(list.get(position));

            }
        });
        mTypeRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void showEmptyView() {
        if (mPositiveRatioTv == null) return;
        // Emptying the data is what lets the adapter show the empty view set below.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.setEmptyView(R.layout.view_no_data_evaluation_worker, mRecyclerView);
    }

    @Override
    public void showNetworkErrorView(String message) {
        View errorView = LayoutInflater.from(mContext).inflate(R.layout.view_network_error, mScrollView, false);
        TextView networkTv = errorView.findViewById(R.id.network_tv);
        ((LinearLayout.LayoutParams) errorView.findViewById(R.id.tips_iv).getLayoutParams()).topMargin =
                DisplayUtil.dip2px(mContext, 40);
        networkTv.setText(message);

        // Retry re-requests the data through the presenter's refresh path.
        errorView.findViewById(R.id.retry_btn).setOnClickListener(v -> mPresenter.onRefresh());
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.setEmptyView(errorView);
    }

    @Override
    public void loadFail() {
        // Marks the page load as failed so the footer can offer a retry.
        mAdapter.loadMoreFail();
    }

    public void startGallery(List<EvaluationMediaBean> mediaList, int position) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        // The cast throws ClassCastException unless the list passed in is Serializable.
        intent.putExtra("mediaPathList", (Serializable) mediaList);
        intent.putExtra("showPosition", position);
        startActivity(intent);
    }

    public void setData(List<String> labels, List<WorkerInfoBean.SkillsBean> skills) {
        // Only valid after initData, since mPresenter is null before then.
        mPresenter.setData(labels, skills);
    }
}
