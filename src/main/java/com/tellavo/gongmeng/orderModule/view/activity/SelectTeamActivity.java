/*
 * Lets the user pick one team from a list and continue to payment. SelectTeamPresenter, built from
 * the launching Intent, fills the list through initAdapterData. When onSubmit receives the
 * selected position, the presenter answers by calling startPayment with the payment details.
 * Tapping an item's child view marks that row selected, and tapping the item itself opens the
 * team's details.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.orderModule.contract.SelectTeamContract;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.presenter.SelectTeamPresenter;
import com.tellavo.gongmeng.orderModule.view.adapter.SelectTeamAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTeamActivity extends BaseActivity implements SelectTeamContract.View {

    RecyclerView mRecyclerView;

    SelectTeamAdapter          mAdapter;
    SelectTeamContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_team;
    }

    @Override
    protected void initData() {
        // The adapter starts with an empty list and exists before the presenter is built, so data
        // the presenter delivers has somewhere to go.
        mAdapter = new SelectTeamAdapter(new ArrayList<>());
        mPresenter = new SelectTeamPresenter(this, this, getIntent());

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.setSelect(position);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 查看工队详情
            Intent intent = new Intent(mContext, TeamInfoActivity.class);
            // The whole row object is passed as the "teamInfo" extra.
            intent.putExtra("teamInfo", mAdapter.getItem(position));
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
                // The presenter receives only the selected index, not the row itself.
                mPresenter.onSubmit(mAdapter.getSelectPosition());
                break;
        }
    }

    @Override
    public void initAdapterData(List<TeamWorkerListBean.DataBean.RowsBean> rowsBeans) {
        // Replaces all of the adapter's rows with the presenter's list.
        mAdapter.setNewData(rowsBeans);
    }

    @Override
    public void startPayment(PaymentInfoBean paymentInfo) {
        // Opens the payment screen with "payType" 1027 and the payment info. It then returns
        // RESULT_OK and closes, so the caller sees the selection as complete and this screen
        // leaves the back stack.
        Intent intentPayment = new Intent(mContext, OrderPaymentActivity.class);
        intentPayment.putExtra("payType", 1027);
        intentPayment.putExtra("payInfo", paymentInfo);
        startActivity(intentPayment);

        setResult(RESULT_OK);
        finish();
    }
}
