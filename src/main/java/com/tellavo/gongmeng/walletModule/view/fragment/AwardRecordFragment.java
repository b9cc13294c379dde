/*
 * Shows award records grouped by month in a vertical RecyclerView, where tapping a month header
 * expands it and collapses every other month. The adapter is built in initData and later filled by
 * setData, which also keeps the list that the click handler edits in place, so setData must run
 * after initData.
 */
package com.tellavo.gongmeng.walletModule.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.walletModule.model.AwardDetailBean;
import com.tellavo.gongmeng.walletModule.view.adapter.AwardMonthAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AwardRecordFragment extends BaseFragment {
    @BindView(R.id.award_recycler_view)
    RecyclerView mAwardRecyclerView;

    AwardMonthAdapter mMonthAdapter;

    List<AwardDetailBean.DataBean> mAwardList;

    @Override
    protected int getContentViewId() {
        return R.layout.view_award_list;
    }

    @Override
    protected void initData() {
        mMonthAdapter = new AwardMonthAdapter(new ArrayList<>());
        mMonthAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.month_layout) {
                // isClick holds the tapped month's state before the tap, so a second tap on an
                // open month only closes it.
                boolean isClick = mAwardList.get(position).isExpand();
                if (!isClick) {
                    // Collapse any other expanded month before expanding this one
                    for (AwardDetailBean.DataBean dataBean : mAwardList
                    ) {
                        // Change ends up true only on months whose expand state flips in this tap.
                        // For example, if A is open and B is tapped, A becomes closed with change
                        // true, B becomes open with change true, and all other months keep change
                        // false.
                        dataBean.setChange(false);
                        if (dataBean.isExpand()) {
                            dataBean.setExpand(false);
                            dataBean.setChange(true);
                        }
                    }
                }
                mAwardList.get(position).setChange(true);
                mAwardList.get(position).setExpand(!isClick);
            }
            // This runs for a tap on any child view, not just month_layout.
            mMonthAdapter.notifyDataSetChanged();
        });
        mAwardRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAwardRecyclerView.setAdapter(mMonthAdapter);
    }

    public void setData(List<AwardDetailBean.DataBean> awardLists) {
        this.mAwardList = awardLists;
        // mAwardList and the adapter get the same list, so the flag edits in the click handler
        // reach the rows on the next notify.
        mMonthAdapter.replaceData(awardLists);
    }
}
