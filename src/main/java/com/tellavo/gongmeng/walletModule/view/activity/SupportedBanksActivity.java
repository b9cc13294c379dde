/*
 * Shows the supported banks as a list grouped by initial letter, with an A–Z index bar beside it
 * and a text overlay that briefly shows the tapped letter. initData builds the grouped list by
 * inserting a header entry of type 1001, whose name is the letter, before the first bank of each
 * letter. Banks are type 2001. Tapping an index letter finds that header by name, scrolls the bank
 * list to it, and posts the shared HideRunnable to hide the overlay. The delay is 1000 ms when the
 * letter has banks and 300 ms when it has none.
 */
package com.tellavo.gongmeng.walletModule.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.walletModule.model.SupportedBankBean;
import com.tellavo.gongmeng.walletModule.view.adapter.BankIndexAdapter;
import com.tellavo.gongmeng.walletModule.view.adapter.SupportedBankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持的银行列表
 */
public class SupportedBanksActivity extends BaseActivity {

    RecyclerView mBankRecyclerView;
    RecyclerView mIndexRecyclerView;
    TextView mIndexTv;

    List<SupportedBankBean> mBankList;
    SupportedBankAdapter mBankAdapter;

    BankIndexAdapter mIndexAdapter;

    HideRunnable mHideRunnable;

    @Override
    protected void initData() {
        // Source order here only sets the order of banks within a letter group; the loop below
        // sets the group order.
        List<SupportedBankBean> list = new ArrayList<>();
        list.add(new SupportedBankBean("农业银行",2001));
        list.add(new SupportedBankBean("工商银行",2001));
        list.add(new SupportedBankBean("中国银行",2001));
        list.add(new SupportedBankBean("建设银行",2001));
        list.add(new SupportedBankBean("交通银行",2001));
        list.add(new SupportedBankBean("招商银行",2001));
        list.add(new SupportedBankBean("中信银行",2001));
        list.add(new SupportedBankBean("光大银行",2001));
        list.add(new SupportedBankBean("华夏银行",2001));
        list.add(new SupportedBankBean("民生银行",2001));
        list.add(new SupportedBankBean("兴业银行",2001));
        list.add(new SupportedBankBean("广发银行",2001));
        list.add(new SupportedBankBean("平安银行",2001));
        list.add(new SupportedBankBean("浦发银行",2001));
        list.add(new SupportedBankBean("北京银行",2001));
        list.add(new SupportedBankBean("上海银行",2001));
        list.add(new SupportedBankBean("邮政银行",2001));
        mBankList = new ArrayList<>();
        List<String> indexList = new ArrayList<>();
        // Code points 65 to 90 are 'A' to 'Z', so groups come out alphabetically. Every letter
        // goes into the index, even one with no banks. A bank whose initial's first character is
        // outside A–Z is never added to the list.
        for(int i=65;i<91;i++){
            char c = (char) i;
            indexList.add(String.valueOf(c));
            boolean hasAdd = false;
            for(SupportedBankBean bankBean : list){
                if(bankBean.getInitial().charAt(0) == i){
                    // hasAdd makes sure only one header is added per letter, before the first
                    // matching bank. A letter with no banks gets no header.
                    if(!hasAdd){
                        mBankList.add(new SupportedBankBean(String.valueOf(c),1001));
                    }
                    mBankList.add(bankBean);
                    hasAdd = true;
                }
            }
        }
        mBankAdapter = new SupportedBankAdapter(mBankList);
        mBankRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBankRecyclerView.setAdapter(mBankAdapter);

        mHideRunnable = new HideRunnable();

        mIndexAdapter = new BankIndexAdapter(indexList);
        mIndexRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mIndexRecyclerView.setAdapter(mIndexAdapter);
        mIndexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The same HideRunnable instance is always posted, so removing it cancels any earlier
            // pending hide. Quick repeated taps then keep the overlay visible instead of hiding it
            // from an older post.
            mIndexRecyclerView.removeCallbacks(mHideRunnable);
            mIndexTv.setText(mIndexAdapter.getItem(position));
            mIndexTv.setVisibility(View.VISIBLE);
            int toPosition = -1;
            // Linear search for the first entry whose name equals the tapped letter, which is
            // where that letter's header was inserted. If nothing matches, toPosition stays -1.
            for(int i=0;i<mBankList.size();i++){
                if(mBankList.get(i).getName().equals(mIndexAdapter.getItem(position))){
                    toPosition = i;
                    break;
                }
            }
            if(toPosition != -1){
                mIndexRecyclerView.postDelayed(mHideRunnable,1000);
                LinearLayoutManager manager = (LinearLayoutManager) mBankRecyclerView.getLayoutManager();
                // An offset of 0 puts the header at the very top of the list, rather than just
                // scrolling it into view.
                manager.scrollToPositionWithOffset(toPosition,0);
            }else{
                mIndexRecyclerView.postDelayed(mHideRunnable,300);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supported_banks;
    }

    /**
     * 提示显示字母的view隐藏
     */
    class HideRunnable implements Runnable{

        @Override
        public void run() {
            // INVISIBLE rather than GONE keeps the overlay's layout space, so the surrounding
            // views do not shift.
            mIndexTv.setVisibility(View.INVISIBLE);
        }
    }
}
