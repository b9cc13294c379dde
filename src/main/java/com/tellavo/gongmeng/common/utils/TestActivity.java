/*
 * Placeholder activity on BaseActivity that returns layout id 0 and loads no data.
 */
package com.tellavo.gongmeng.common.utils;

import com.tellavo.gongmeng.base.BaseActivity;

/**
 * 描述：测试
 */
public class TestActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void initData() {
    }
}
