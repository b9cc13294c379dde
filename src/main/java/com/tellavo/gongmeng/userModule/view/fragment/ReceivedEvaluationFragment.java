/*
 * Shows evaluations received from others, wired like the own-evaluation list but driven by
 * OtherEvaluationPresenter; it reuses the same layout and shows its own empty view. The presenter
 * fills the adapter through initAdapterData and notifyView, can ask for scrollToTop, and serves
 * refresh and load-more requests. Tapping a row's media opens GalleryActivity at that item.
 */
package com.tellavo.gongmeng.userModule.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.view.activity.GalleryActivity;
import com.tellavo.gongmeng.userModule.contract.OtherEvaluationContract;
import com.tellavo.gongmeng.userModule.model.bean.MyEvaluationBean;
import com.tellavo.gongmeng.userModule.presenter.OtherEvaluationPresenter;
import com.tellavo.gongmeng.userModule.view.adapter.ReceivedEvaluationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReceivedEvaluationFragment extends BaseRefreshFragment implements OtherEvaluationContract.View {

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    private ReceivedEvaluationAdapter mAdapter;
    private OtherEvaluationContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine_evaluation;
    }

    @Override
    protected void initData() {
        // The callback passes the row position and the media index inside it, and the row is
        // looked up from the adapter when tapped.
        mAdapter = new ReceivedEvaluationAdapter(new ArrayList<>(), (position, mediaPosition) -> {
            MyEvaluationBean.DataBean.RowsBean rowsBean = mAdapter.getItem(position);
            startGallery(rowsBean.getMediaList(), mediaPosition);
        });
        // Created before the load-more listener is set, though the listener only reads the field
        // when it fires.
        mPresenter = new OtherEvaluationPresenter(this, this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_evaluation_other);
    }

    @Override
    protected void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void notifyView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initAdapterData(List<MyEvaluationBean.DataBean.RowsBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    public void startGallery(List<EvaluationMediaBean> list, int position) {
        Intent intent = new Intent(mContext, GalleryActivity.class);
        // Same extras as the own list: the media list must be serializable, and showPosition
        // selects the item shown first.
        intent.putExtra("mediaPathList", (Serializable) list);
        intent.putExtra("showPosition", position);
        startActivity(intent);
    }
}
