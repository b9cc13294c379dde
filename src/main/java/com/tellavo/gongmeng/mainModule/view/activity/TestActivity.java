/*
 * A bare activity that shows the activity_test layout and looks up one image view in it.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.widget.ImageView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;

public class TestActivity extends BaseActivity {

    ImageView mImageView;

    @Override
    protected void initData() {
        // The lookup only works once the base class has set the content view returned below.
        mImageView = findViewById(R.id.image_view);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test;
    }
}
