/*
 * Lets the user edit a free-text work description and hands it back to the caller as an activity
 * result. initData fills the editor from the "description" extra and keeps a character counter in
 * step with each edit. onViewClicked either closes with no result or, when the trimmed text is
 * non-empty, returns it under the same "description" key.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;

public class EditWorkDescriptionActivity extends BaseActivity {
    EditText mDescriptionEt;
    TextView mTextCountTv;

    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_work_description;
    }

    @Override
    protected void initData() {

        String oldDescription = getIntent().getStringExtra("description");
        if (!TextUtils.isEmpty(oldDescription)) {
            mDescriptionEt.setText(oldDescription);
            // The counter is set by hand here because the text watcher is attached only
            // afterwards, so this setText does not reach it.
            mTextCountTv.setText(oldDescription.length() + "");
            // Moves the cursor to the end of the filled-in text so typing appends to it.
            mDescriptionEt.setSelection(oldDescription.length());
        }
        mDescriptionEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mTextCountTv.setText(editable.length() + "");
            }
        });
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_tv:
                // Text that is only whitespace counts as empty, so a toast is shown and the screen
                // stays open. The returned value is trimmed as well, so "  fix pipes " comes back
                // as "fix pipes".
                if (TextUtils.isEmpty(mDescriptionEt.getText().toString().trim())) {
                    showToast("请输入工作描述");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("description",mDescriptionEt.getText().toString().trim()));
                finish();
                break;
        }
    }
}
