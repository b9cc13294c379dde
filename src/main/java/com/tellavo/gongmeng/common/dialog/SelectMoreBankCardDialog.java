/*
 * Shows a bottom list of bound bank cards with a footer row that opens AddBankCardActivity.
 * Tapping a card passes that item to the listener and closes the dialog. show(cardList) is the
 * entry point: until initView has built the adapter, the list waits in mCardList for initView to
 * use; after that, replaceData swaps the content in place.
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
import com.tellavo.gongmeng.orderModule.view.adapter.MoreBankCardAdapter;
import com.tellavo.gongmeng.walletModule.model.BankCardListBean;
import com.tellavo.gongmeng.walletModule.view.activity.AddBankCardActivity;

import java.util.List;

public class SelectMoreBankCardDialog extends BaseDialog {
    LinearLayout mContentLayout;
    RecyclerView mRecyclerView;
    MoreBankCardAdapter mBankCardAdapter;
    List<BankCardListBean.DataBean.BindCardListBean> mCardList;
    BaseDialog.OnSelectBankCardListener mOnSelectBankCardListener;
    public SelectMoreBankCardDialog(Context context,BaseDialog.OnSelectBankCardListener onSelectBankCardListener) {
        super(context);
        mOnSelectBankCardListener = onSelectBankCardListener;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.dialog_select_more_bank_card);
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.DialogAnimFromBottom);
        mContentLayout = findViewById(R.id.content_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mBankCardAdapter = new MoreBankCardAdapter(mCardList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mBankCardAdapter);

        // Inflated with mContentLayout as parent only for layout params and not attached; the
        // adapter then adds it as its footer.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_add_bank_card, mContentLayout, false);
        footerView.setOnClickListener(v -> {
            Intent intent=new Intent(mContext, AddBankCardActivity.class);
            mContext.startActivity(intent);
            dismiss();
        });
        mBankCardAdapter.addFooterView(footerView);
        mBankCardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //选择了银行卡
            if(mOnSelectBankCardListener!=null){
                mOnSelectBankCardListener.selectBankCard(mBankCardAdapter.getItem(position));
                dismiss();
            }
        });

        findViewById(R.id.close_iv).setOnClickListener(v -> {
            dismiss();
        });
    }


    public void show(List<BankCardListBean.DataBean.BindCardListBean> cardList) {
        // A null adapter means initView hasn't run, so the list is held for it; otherwise the
        // existing adapter's data is replaced.
        if (mBankCardAdapter == null) {
            mCardList = cardList;
        } else {
            mBankCardAdapter.replaceData(cardList);
        }
        show();
    }

}
