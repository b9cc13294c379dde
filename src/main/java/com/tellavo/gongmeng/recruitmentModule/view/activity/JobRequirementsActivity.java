/*
 * Edits the text passed in the "description" extra and shows a live character count. Submit
 * returns the trimmed text as the "description" result with RESULT_OK; back finishes with no
 * result set.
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

import butterknife.BindView;
import butterknife.OnClick;

public class JobRequirementsActivity extends BaseActivity {

    @BindView(R.id.description_tv)
    EditText mDescriptionTv;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_job_requirements;
    }

    @Override
    protected void initData() {
        String description = getIntent().getStringExtra("description");

        mDescriptionTv.setText(description);
        // The caret is placed at the end. This and the count both call length on the extra, so the
        // extra must be present.
        mDescriptionTv.setSelection(description.length());
        mTextCountTv.setText(description.length() + "");

        // The counter counts every character, whitespace included, while the returned text is
        // trimmed.
        mDescriptionTv.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mTextCountTv.setText(s.length() + "");
            }
        });

        mDescriptionTv.requestFocus();
    }

    @OnClick({R.id.back_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                // Whitespace-only input comes back as "", and surrounding spaces are removed; "
                // ab " returns "ab".
                setResult(RESULT_OK, new Intent().putExtra("description", TextUtils.isEmpty(mDescriptionTv.getText().toString().trim()) ? "" : mDescriptionTv.getText().toString().trim()));
                finish();
                break;
        }
    }
}
