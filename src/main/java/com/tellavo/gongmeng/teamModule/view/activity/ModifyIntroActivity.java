/*
 * Lets the user edit a team's introduction and submit it. initData reads the team id and the
 * current text from the launching intent and fills the editor with the cursor at the end. It also
 * shows the keyboard shortly afterwards and keeps a character counter in step with the text. On
 * submit, non-empty text is sent through TeamApi.updateTeam. On success the new text goes back to
 * the caller as the "teamIntro" extra with RESULT_OK.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.teamModule.model.TeamApi;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class ModifyIntroActivity extends BaseActivity {

  @BindView(R.id.intro_et)
  EditText mIntroEt;
  @BindView(R.id.text_count_tv)
  TextView mTextCountTv;

  /**
   * Taken from the "teamId" extra and sent unchanged in the update request.
   */
  private String mTeamId;

  @Override
  protected void initData() {
    mTeamId = getIntent().getStringExtra("teamId");
    String intro = getIntent().getStringExtra("teamIntro");

    mIntroEt.setText(intro);
    // Seeds the counter, because the watcher added below only fires on later edits; an intro of 12
    // characters shows "12".
    mTextCountTv.setText(intro.length() + "");
    mIntroEt.setSelection(mIntroEt.getText().length());

    // The keyboard request is posted to the edit text's queue and runs 100 ms later, not at once.
    mIntroEt.postDelayed(() -> {
      InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(mIntroEt, 0);
    }, 100);

    mIntroEt.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // The counter counts characters in the editor's current text after every change, deletions
        // included.
        mTextCountTv.setText(mIntroEt.getText().length() + "");
      }
    });
  }

  @OnClick({ R.id.back_iv, R.id.submit_tv })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.submit_tv:
        // Only a zero-length string is rejected; text made only of spaces passes this check.
        if (TextUtils.isEmpty(mIntroEt.getText().toString())) {
          showToast("请输入班组简介");
          return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId_2());
        map.put("teamId", mTeamId);
        map.put("introduction", mIntroEt.getText().toString());
        // The request carries the user id, the team id and the new text. The filter drops
        // responses that ServiceErrorHandler.handlerCode does not accept, so onNextX runs only for
        // accepted ones.
        RetrofitHelper.getClient().create(TeamApi.class)
            .updateTeam(map)
            .compose(RxUtils.commonSettingA(this, this, true))
            .filter(ServiceErrorHandler::handlerCode).subscribe(new BaseObserver<BaseResponse>(this) {
          @Override
          protected void onNextX(BaseResponse baseResponse) {
            showToast("修改成功");
            Intent intent = new Intent();
            // Returns the editor's text as it is when the response arrives, which is what the
            // caller receives as the new intro.
            intent.putExtra("teamIntro", mIntroEt.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
          }
        });
        break;
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_modify_intro;
  }
}
