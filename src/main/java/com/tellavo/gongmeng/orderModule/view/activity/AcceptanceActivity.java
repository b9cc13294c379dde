/*
 * Supplies the acceptance layout to BaseActivity; initData is empty, so this screen loads nothing
 * and wires no listeners.
 */
package com.tellavo.gongmeng.orderModule.view.activity;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;

/**
 * 验收
 */
public class AcceptanceActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_acceptance;
    }

    @Override
    protected void initData() {

    }
}
