/*
 * Shows a bank list passed in by the caller and returns the tapped bank as the activity result,
 * with an A–Z index strip beside it for jumping through the list. initData reads the list from the
 * intent extra "bankList" and binds it to the main RecyclerView. It also builds a 26-letter list
 * for the index RecyclerView. Tapping a letter shows it in a floating text view and scrolls the
 * bank list to the first entry whose name equals that letter. The one shared HideRunnable then
 * hides the letter again after a delay.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.userModule.model.bean.AllBankBean;
import com.tellavo.gongmeng.walletModule.view.adapter.AllBankAdapter;
import com.tellavo.gongmeng.walletModule.view.adapter.BankIndexAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllBankActivity extends BaseActivity {
    @BindView(R.id.bank_recycler_view)
    RecyclerView mBankRecyclerView;
    @BindView(R.id.index_recycler_view)
    RecyclerView mIndexRecyclerView;
    @BindView(R.id.index_tv)
    TextView mIndexTv;

    AllBankAdapter mBankAdapter;
    BankIndexAdapter mIndexAdapter;
    List<AllBankBean> mBankList;
    /**
     * A single shared instance, so a hide that is still pending can be cancelled with
     * removeCallbacks before a new one is posted.
     */
    HideRunnable mHideRunnable;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supported_banks;
    }

    @Override
    protected void initData() {
        // The cast is unchecked, and this list drives both the click result and the index search
        // below, so the extra must be present under this key.
        mBankList = (List<AllBankBean>) getIntent().getSerializableExtra("bankList");
        mBankAdapter = new AllBankAdapter(mBankList);
        mBankRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBankRecyclerView.setAdapter(mBankAdapter);
        mBankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only entries of item type 2001 can be selected, and taps on any other type do
            // nothing. The chosen bean goes back to the caller under "bankInfo" with RESULT_OK.
            if (mBankList.get(position).getItemType() == 2001) {
                Intent intent = new Intent();
                intent.putExtra("bankInfo", mBankList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mHideRunnable = new HideRunnable();
        List<String> indexList = new ArrayList<>();
        // Walks the char codes from 'A' through 'Z' inclusive, with 'Z' + 1 as the exclusive
        // bound, giving 26 one-letter strings.
        for (int i = 'A'; i < 'Z' + 1; i++) {
            indexList.add(String.valueOf((char) i));
        }
        mIndexAdapter = new BankIndexAdapter(indexList);
        mIndexRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mIndexRecyclerView.setAdapter(mIndexAdapter);
        mIndexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Cancels a hide left pending by an earlier tap, so the newly shown letter is not
            // hidden too soon.
            mIndexRecyclerView.removeCallbacks(mHideRunnable);
            mIndexTv.setText(mIndexAdapter.getItem(position));
            mIndexTv.setVisibility(View.VISIBLE);

            // first list entry whose name matches the tapped index letter
            int scrollTo = -1;
            for (int i = 0; i < mBankList.size(); i++) {
                if (mBankList.get(i).getBankName().equals(mIndexAdapter.getItem(position))) {
                    scrollTo = i;
                    break;
                }
            }
            // A letter that is found keeps the bubble up for 1000 ms while the list jumps, and a
            // letter that is absent only flashes it for 300 ms. Example: tapping "C" with no entry
            // named "C" leaves scrollTo at -1 and the list does not move.
            if (scrollTo != -1) {
                mIndexRecyclerView.postDelayed(mHideRunnable, 1000);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mBankRecyclerView.getLayoutManager();
                // An offset of 0 puts the matching entry at the top edge of the list instead of
                // merely scrolling it into view.
                layoutManager.scrollToPositionWithOffset(scrollTo, 0);
            } else {
                mIndexRecyclerView.postDelayed(mHideRunnable, 300);
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }

    class HideRunnable implements Runnable {
        @Override
        public void run() {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            mIndexTv.setVisibility(View.INVISIBLE);
        }
    }
}
