/*
 * Shows a bottom-anchored dialog listing the user's bound bank cards through WithdrawCardAdapter,
 * with an add-card footer that opens AddBankCardActivity. Tapping a card child view marks it
 * selected in the adapter and reports its position to OnSelectPositionListener. setData and
 * setSelected can be called before or after the views are built, and they reach the adapter only
 * once it exists.
 */
package com.tellavo.gongmeng.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseDialog;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;
import com.tellavo.gongmeng.walletModule.view.activity.AddBankCardActivity;
import com.tellavo.gongmeng.walletModule.view.adapter.WithdrawCardAdapter;

import java.util.List;

public class SelectWithdrawCardDialog extends BaseDialog {
    RecyclerView mRecyclerView;

    List<BankCardListBean.DataBean.BindCardListBean> mCardList;
    WithdrawCardAdapter mAdapter;

    int mSelect;

    LinearLayout mContentLayout;
    OnSelectPositionListener mOnSelectPositionListener;

    public SelectWithdrawCardDialog(Context context, List<BankCardListBean.DataBean.BindCardListBean> cardList, OnSelectPositionListener listener) {
        super(context);
        mCardList = cardList;
        mOnSelectPositionListener = listener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_withdraw_card);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);

        mContentLayout = findViewById(R.id.content_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is built from whichever list is held at this point, including one given to
        // setData before initView ran.
        mAdapter = new WithdrawCardAdapter(mCardList);
        mAdapter.setSelectPos(mSelect);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        View addBankCard = LayoutInflater.from(mContext).inflate(R.layout.view_add_bank_card, mContentLayout, false);
        // Closes the dialog after starting the add-card screen, so it does not stay open behind
        // it.
        addBankCard.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddBankCardActivity.class);
            mContext.startActivity(intent);
            dismiss();
        });
        mAdapter.addFooterView(addBankCard);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdapter.setSelectPos(position);
            // The selection is always marked in the adapter, but the dialog closes only when a
            // listener is set.
            if (mOnSelectPositionListener != null) {
                mOnSelectPositionListener.selectPosition(position);
                dismiss();
            }
        });

        findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());
    }

    public void setData(List<BankCardListBean.DataBean.BindCardListBean> cardList) {
        mCardList = cardList;
        // mAdapter is null until initView runs, so only the field is updated then.
        if (mAdapter != null) {
            mAdapter.replaceData(cardList);
        }
    }

    public void setSelected(int pos) {
        mSelect = pos;
        if (mAdapter != null) {
            // Before initView only mSelect is stored. The adapter is given this position at
            // creation.
            mAdapter.setSelectPos(pos);
        }
    }
}
