/*
 * Lets the user pick one worker from a list and continue to payment. SelectWorkerPresenter, built
 * from the launching Intent, supplies the workers through initAdapterData. After onSubmit receives
 * the selected position, the presenter calls startPayment. Tapping an item's child view marks that
 * row selected, and tapping the item opens WorkerInfoActivity for that worker.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.marketModule.view.activity.WorkerInfoActivity;
import com.tellavo.gongmeng.orderModule.contract.SelectWorkerContract;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.presenter.SelectWorkerPresenter;
import com.tellavo.gongmeng.orderModule.view.adapter.SelectWorkerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectWorkerActivity extends BaseActivity implements SelectWorkerContract.View {

    RecyclerView mRecyclerView;

    SelectWorkerAdapter          mAdapter;
    SelectWorkerContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_worker;
    }

    @Override
    protected void initData() {
        // Created before the presenter so any data the presenter delivers lands in an existing
        // adapter.
        mAdapter = new SelectWorkerAdapter(new ArrayList<>());
        mPresenter = new SelectWorkerPresenter(this, this, getIntent());

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.setSelect(position);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 查看师傅详情
            Intent intent = new Intent(mContext, WorkerInfoActivity.class);
            // Only the worker's user id is passed, as "workerId", while the team screen passes the
            // whole row.
            intent.putExtra("workerId", mAdapter.getItem(position).getWorkerUserId());
            startActivity(intent);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_btn:
                // The presenter receives only the selected index.
                mPresenter.onSubmit(mAdapter.getSelectPosition());
                break;
        }
    }

    @Override
    public void initAdapterData(List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> grabWorkers) {
        // Replaces all rows with the presenter's list.
        mAdapter.setNewData(grabWorkers);
    }

    @Override
    public void startPayment(PaymentInfoBean paymentInfo) {
        // Starts payment with "payType" 1026, then returns RESULT_OK and closes this screen so it
        // does not stay on the back stack.
        Intent intentPayment = new Intent(mContext, OrderPaymentActivity.class);
        intentPayment.putExtra("payInfo", paymentInfo);
        intentPayment.putExtra("payType", 1026);
        startActivity(intentPayment);

        setResult(RESULT_OK);
        finish();
    }
}
