/*
 * Screen for adding or editing a single skill entry of a resume. initData reads an optional
 * "skillInfo" extra; when it is present, the screen prefills the fields and shows the delete row.
 * initData then fetches the skill-degree options and builds the mastery picker. onViewClicked
 * handles back, a confirmed delete through deleteSkill, opening the picker, and submit, which
 * validates the input and posts a JSON body through addSkill. mSkillBean is shared state: the
 * picker writes the chosen degree type into it, and submit reads that value back.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加专业技能
 */

public class AddSkillActivity extends BaseActivity {

    @BindView(R.id.title_tv)//标题
            TextView mTitleTv;
    @BindView(R.id.content_layout)//内容布局
            LinearLayout mContentLayout;
    @BindView(R.id.skill_name_et)//专业技能名称
            EditText mSkillNameEt;
    @BindView(R.id.skill_name_line_view)//专业技能名称下划线
            FocusLineView mSkillNameLineView;
    @BindView(R.id.mastery_tv)//掌握程度
            TextView mMasteryTv;

    /**
     * Created in initData; the delete and submit requests both depend on it having been set there.
     */
    RecruitApi mApi;
    /**
     * Stays null until the degree options have loaded, so the picker cannot open before then.
     */
    OptionsDialog mSelectMasteryDialog;
    /**
     * Never null after initData; in add mode it is a fresh bean with no skillId.
     */
    ResumeBean.DataBean.SkillsBean mSkillBean;
    /**
     * Backs the picker; a picked position indexes straight into this list.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mMasteryList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_skill;
    }

    @Override
    protected void initData() {
        // A missing extra means add mode; a supplied bean switches the screen to edit mode.
        mSkillBean = (ResumeBean.DataBean.SkillsBean) getIntent().getSerializableExtra("skillInfo");
        if (mSkillBean == null) {
            mSkillBean = new ResumeBean.DataBean.SkillsBean();
        } else {
            mTitleTv.setText("编辑专业技能");
            findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
        }

        // The underline view mirrors the EditText's focus state.
        mSkillNameEt.setOnFocusChangeListener((v, hasFocus) -> mSkillNameLineView.setFocus(hasFocus));

        // The mastery text is prefilled only when the name is non-empty, so an entry with an empty
        // name starts with both fields blank.
        if (!TextUtils.isEmpty(mSkillBean.getSkillName())) {
            mSkillNameEt.setText(mSkillBean.getSkillName());
            mMasteryTv.setText(mSkillBean.getSkillDegree());
        }

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        // The filter passes on only responses that handlerCode accepts, so onNextX never sees one
        // it rejects.
        mApi.getSkillDegreeParams()
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                    @Override
                    protected void onNextX(RecruitParamsBean baseBean) {
                        List<RecruitParamsBean.DataBean> data = baseBean.getData();
                        List<String> options = new ArrayList<>();
                        // Stays -1 when no option's value matches the bean's current degree type,
                        // as with a new bean.
                        int select = -1;
                        // Only entries whose paramKey is "skillDegree" fill the list; if none
                        // match, mMasteryList stays null and the options list is empty.
                        for (RecruitParamsBean.DataBean bean : data) {
                            if ("skillDegree".equals(bean.getParamKey())) {
                                mMasteryList = bean.getParamDetails();
                                for (int i = 0; i < mMasteryList.size(); i++) {
                                    options.add(mMasteryList.get(i).getName());
                                    // Example: if the option values are 1, 2, 3 and the bean's
                                    // type is 2, select becomes index 1.
                                    if (mMasteryList.get(i).getValue() == mSkillBean.getSkillDegreeType()) {
                                        select = i;
                                    }
                                }
                            }
                        }
                        // The callback stores the option's value in mSkillBean, which submit
                        // sends, and shows its name in mMasteryTv, which submit checks.
                        mSelectMasteryDialog = new OptionsDialog(mContext, "选择掌握程度", options, position -> {
                            mSkillBean.setSkillDegreeType(mMasteryList.get(position).getValue());
                            mMasteryTv.setText(mMasteryList.get(position).getName());
                        });
                        mSelectMasteryDialog.setSelect(select);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If the options fail to load, the screen closes, because a mastery level
                        // could not be chosen.
                        finish();
                    }
                });
    }

    @OnClick({R.id.back_iv, R.id.delete_tv_layout, R.id.select_mastery_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Moves focus off the name field so its underline loses the focused look before any dialog
        // opens.
        mContentLayout.requestFocus();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.delete_tv_layout:
                // The delete request runs only after the user confirms. On success it sets result
                // -1 (RESULT_OK) so the caller can tell that something changed.
                ConfirmDialog dialog = new ConfirmDialog(mContext, "提示", "确定删除吗？", Gravity.CENTER,
                        () -> mApi.deleteSkill(mSkillBean.getSkillId())
                                .compose(RxUtils.commonSettingA(this, this, true))
                                .filter(ServiceErrorHandler::handlerCode)
                                .subscribe(new BaseObserver<BaseResponse>(this) {
                                    @Override
                                    protected void onNextX(BaseResponse baseBean) {
                                        showToast("删除成功");
                                        setResult(-1);
                                        finish();
                                    }
                                }));
                dialog.show();
                break;
            case R.id.select_mastery_layout:

                // Taps that come before the options arrive are ignored.
                if (mSelectMasteryDialog != null)
                    mSelectMasteryDialog.show();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void submit() {
        // The name is trimmed, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(mSkillNameEt.getText().toString().trim())) {
            showToast("请填写技能名称");
            return;
        }

        // Mastery is validated through the displayed text, which either the prefill or the picker
        // sets.
        if (TextUtils.isEmpty(mMasteryTv.getText().toString())) {
            showToast("请选择掌握程度");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getInstance().getUserId_2());
            // skillId is sent only for an existing skill, so the same addSkill call both creates
            // and updates.
            if(!TextUtils.isEmpty(mSkillBean.getSkillId()))
                jsonObject.put("skillId", mSkillBean.getSkillId());
            jsonObject.put("skillName", mSkillNameEt.getText().toString().trim());
            jsonObject.put("skillDegreeType", mSkillBean.getSkillDegreeType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mApi.addSkill(requestBody)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseBean) {
                        showToast("保存成功");
                        // -1 equals RESULT_OK, so the calling screen can react to the save.
                        setResult(-1);
                        finish();
                    }
                });

    }
}
