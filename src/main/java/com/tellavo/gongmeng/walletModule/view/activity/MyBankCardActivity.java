/*
 * Shows the user's bound bank cards and reloads them through queryAllCard at start, when a card
 * detail screen returns RESULT_OK, or when bus event 1029 arrives. Tapping a card opens
 * BankCardInfoActivity for it; the add row opens AddBankCardActivity.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;
import com.tellavo.gongmeng.walletModule.model.WalletApi;
import com.tellavo.gongmeng.walletModule.view.adapter.CardListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBankCardActivity extends BaseActivity {

    RecyclerView mRecyclerView;

    CardListAdapter mAdapter;
    WalletApi mWalletApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initData() {
        mWalletApi = RetrofitHelper.getClient().create(WalletApi.class);
        mAdapter = new CardListAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The whole card item is passed as the "bankCardInfo" extra, and request code 1029 is the
        // one onActivityResult reloads on.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, BankCardInfoActivity.class);
            intent.putExtra("bankCardInfo", mAdapter.getItem(position));
            startActivityForResult(intent, 1029);
        });
        queryAllCard();

        // The subscription is tied to this activity; event 1029 triggers the same reload as a
        // returning detail screen.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if(eventMsg.getMsgType() == 1029) {
                queryAllCard();
            }
        });
    }

    /**
     * Replaces the adapter data with the response's card list. Only responses that pass
     * ServiceErrorHandler.handlerCode reach onNextX.
     */
    private void queryAllCard() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        mWalletApi
                .queryBankCard(map)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BankCardListBean>(this) {

                    @Override
                    protected void onNextX(BankCardListBean dataBean) {
                        mAdapter.setNewData(dataBean.getData().getBindCardList());
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_layout:
                // Request code 1020 is not matched in onActivityResult; this screen reloads only
                // on a 1029 result or a 1029 bus event.
                startActivityForResult(new Intent(mContext, AddBankCardActivity.class), 1020);
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the card detail screen triggers a reload.
        if(resultCode == RESULT_OK && requestCode == 1029) {
            queryAllCard();
        }
    }
}
