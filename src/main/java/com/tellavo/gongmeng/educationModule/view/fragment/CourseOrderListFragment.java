/*
 * Lists the user's course orders with paging, pull-to-refresh and actions on each row. initData
 * builds the adapter and presenter from the fragment arguments, wires child clicks, then starts
 * the refresh and the first load. The presenter answers through initAdapterData, notifyView,
 * notifyPosition and refresh. Cancel asks for confirmation before passing the row to the
 * presenter. Pay requests a payment order, and its observer opens the payment screen with request
 * code 1016. A successful return from that screen reloads the list.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.educationModule.contract.CourseOrderListContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderListBean;
import com.tellavo.gongmeng.educationModule.presenter.CourseOrderListPresenter;
import com.tellavo.gongmeng.educationModule.view.activity.CourseDetailActivity;
import com.tellavo.gongmeng.educationModule.view.adapter.CourseOrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * @describe 课程购买列表
 */
public class CourseOrderListFragment extends BaseRefreshFragment implements CourseOrderListContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    CourseOrderListAdapter mAdapter;
    CourseOrderListContract.Presenter mPresenter;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course_order_list;
    }

    @Override
    protected void initData() {
        mAdapter = new CourseOrderListAdapter(new ArrayList<>());
        mPresenter = new CourseOrderListPresenter(this, this, getArguments());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    ConfirmDialog dialog = new ConfirmDialog(mContext, "取消", "确认取消订单吗？"
                            , Gravity.CENTER, () -> mPresenter.onCancel(position));
                    dialog.show();
                    break;
                case R.id.payment_tv:
                    // Builds a payment order from the current user id and the row's order id. The
                    // filter lets only responses that handlerCode accepts reach the observer.
                    RetrofitHelper.getClient().create(EducationApi.class)
                            .createPaymentOrder
                                    (MyApplication.getInstance().getUserId_2(), mAdapter.getItem(position).getCourseOrderId())
                            .compose(RxUtils.commonSettingF(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new CoursePaymentObserver(this, this));
                    break;
                case R.id.expand_layout:
                    // Flips the row's expand flag and redraws the whole list.
                    mAdapter.getItem(position).setExpand(!mAdapter.getItem(position).isExpand());
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.course_info_layout:
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtra("courseId",mAdapter.getItem(position).getCourseId());
                    intent.putExtra("courseCover",mAdapter.getItem(position).getCover());
                    startActivity(intent);
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_course_order);
        mRefreshLayout.autoRefresh(200,150,2);
        mPresenter.onFirstLoad();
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
    public void initAdapterData(List<CourseOrderListBean.DataBean.RowsBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void refresh() {
        // Without arguments, autoRefresh uses the layout's default delay and animation.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void notifyPosition(List<Integer> pos) {
        // Each listed position is redrawn on its own. An empty list redraws nothing.
        for (Integer integer : pos) {
            mAdapter.notifyItemChanged(integer);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1016 with RESULT_OK reloads the list. Backing out of the payment screen
        // leaves it unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1016)
            mRefreshLayout.autoRefresh();
    }
}
