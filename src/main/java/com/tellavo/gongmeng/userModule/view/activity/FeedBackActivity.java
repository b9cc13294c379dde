/*
 * Collects free-text feedback. A counter below the input shows its length after each edit. Submit
 * passes the trimmed text to FeedBackPresenter, which calls feedbackSucceed back on this view;
 * that shows a tips dialog whose confirm closes the screen.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.userModule.contract.FeedBackContract;
import com.tellavo.gongmeng.userModule.presenter.FeedBackPresenter;

public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {
    @BindView(R.id.feedback_et)
    EditText mFeedbackEt;
    @BindView(R.id.text_count_tv)
    TextView mTextCountTv;

    /**
     * Created in initData with this activity as both context and contract view.
     */
    FeedBackContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        mPresenter = new FeedBackPresenter(this, this);
        mFeedbackEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so leading and trailing spaces are counted even
                // though submit strips them.
                mTextCountTv.setText(s.length() + "");
            }
        });
        // Puts the cursor in the input as soon as the screen opens.
        mFeedbackEt.requestFocus();
    }

    @OnClick({R.id.back_iv, R.id.submit_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.submit_tv:
                // Handling of empty input is left to the presenter.
                mPresenter.submit(mFeedbackEt.getText().toString().trim());
                break;

            default:
                break;
        }
    }

    @Override
    public void feedbackSucceed() {
        TipsDialog dialog = new TipsDialog(mContext);
        // The screen closes only after the user confirms the dialog, not as soon as the submission
        // succeeds.
        dialog.setOnConfirmListener(() -> finish());
        dialog.show("提交成功，谢谢您的意见！");
    }
}
