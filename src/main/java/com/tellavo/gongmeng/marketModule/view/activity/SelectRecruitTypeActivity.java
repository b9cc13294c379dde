/*
 * Chooser screen for the recruitment type. Back closes it; the worker or team entry opens the
 * matching recruitment screen and closes this one.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;

public class SelectRecruitTypeActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_recruit_type;
    }

    /**
     * Nothing to load; the layout and click wiring hold the whole screen.
     */
    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.worker_layout:
                // 人员招聘
                startActivity(mContext, RecruitWorkerActivity.class);
                // Finishing after the start takes this chooser off the back stack, so back from
                // the recruitment screen skips it.
                finish();
                break;
            case R.id.team_layout:
                startActivity(mContext, RecruitTeamActivity.class);
                finish();
                break;
        }
    }
}
