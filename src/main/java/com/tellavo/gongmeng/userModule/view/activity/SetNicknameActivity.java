/*
 * Screen for editing the user's nickname. It fills the input with the stored nickname and forwards
 * every edit and the submit tap to SetNicknamePresenter. The presenter reports back through
 * setClearVisibility and modifySuccessfully.
 */
package com.tellavo.gongmeng.userModule.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.userModule.contract.SetNicknameContract;
import com.tellavo.gongmeng.userModule.presenter.SetNicknamePresenter;

/**
 * 设置昵称
 */
public class SetNicknameActivity extends BaseActivity implements SetNicknameContract.View {

    EditText mNicknameEt;
    ImageView mClearIv;

    SetNicknameContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initData() {
        mPresenter = new SetNicknamePresenter(this, this);

        mNicknameEt.setText(SharedPreferencesManager.getInstance().getUser().getInfo().getNickName());
        // Places the cursor after the last character. The watcher is attached only afterward, so
        // this initial fill never reaches the presenter.
        mNicknameEt.setSelection(mNicknameEt.getText().length());
        mNicknameEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.editNickname(s.toString());
            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.clear_iv:
                // Emptying the text also fires the watcher, so the presenter receives an empty
                // string. The icon is hidden here directly as well.
                mNicknameEt.setText("");
                mClearIv.setVisibility(View.GONE);
                break;
            case R.id.submit_tv:
                mPresenter.onSubmit(mNicknameEt.getText().toString());
                break;

            default:
                break;
        }
    }

    @Override
    public void setClearVisibility(int visibility) {
        mClearIv.setVisibility(visibility);
    }

    @Override
    public void modifySuccessfully(int score) {
        showToast("修改成功");
        Intent intent = new Intent();
        intent.putExtra("score", score);
        setResult(RESULT_OK, intent);
        finish();
    }
}
