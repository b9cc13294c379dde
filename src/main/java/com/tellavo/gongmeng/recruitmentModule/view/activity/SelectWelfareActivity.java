/*
 * Lets the user tick up to eight welfare items from a list passed in under "welfareList", then
 * returns the same list, with its check flags changed, to the caller. initData casts the extra and
 * wraps it in WelfareAdapter2 on a three-column grid. It shows how many items start checked and
 * installs a child-click handler that toggles one item and updates the count. onViewClicked
 * finishes on back; on submit it first puts the list under the same key with RESULT_OK.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.marketModule.view.adapter.WelfareAdapter2;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;

import java.io.Serializable;
import java.util.List;

//请选择工作福利界面
public class SelectWelfareActivity extends BaseActivity {
    TextView mSumTv;
    RecyclerView mRecyclerView;

    WelfareAdapter2 mWelfareAdapter;
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mWelfareList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_welfare;
    }

    @Override
    protected void initData() {
        mWelfareList = (List<RecruitParamsBean.DataBean.ParamDetailsBean>) getIntent().getSerializableExtra("welfareList");
        mWelfareAdapter = new WelfareAdapter2(mWelfareList);
        // The count is taken before the toggle, so unchecking shows sum - 1 and checking shows sum
        // + 1. With 8 already checked, tapping an unchecked item only shows the toast, while
        // tapping a checked one drops the count to 7.
        mWelfareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int sum = 0;
            for (RecruitParamsBean.DataBean.ParamDetailsBean paramDetailsBean : mWelfareList) {
                if (paramDetailsBean.isCheck()) {
                    sum = sum + 1;
                }
            }
            if (mWelfareList.get(position).isCheck()) {
                mWelfareList.get(position).setCheck(!mWelfareList.get(position).isCheck());
                mSumTv.setText(sum - 1 + "");
            } else if (sum >= 8) {
                showToast("最多只能选择8项");
            } else {
                mWelfareList.get(position).setCheck(!mWelfareList.get(position).isCheck());
                mSumTv.setText(sum + 1 + "");
            }
            mWelfareAdapter.notifyDataSetChanged();
        });
        mRecyclerView.setAdapter(mWelfareAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Counts items already checked in the incoming list so the label matches an earlier
        // selection.
        int sum = 0;
        for (RecruitParamsBean.DataBean.ParamDetailsBean paramDetailsBean : mWelfareList) {
            if (paramDetailsBean.isCheck()) {
                sum = sum + 1;
            }
        }
        mSumTv.setText(sum + "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                setResult(RESULT_OK, new Intent().putExtra("welfareList", (Serializable) mWelfareList));
                finish();
                break;
        }
    }
}
