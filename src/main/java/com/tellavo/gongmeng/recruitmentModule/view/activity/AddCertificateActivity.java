/*
 * Screen for adding or editing one certificate entry. initData picks the mode from the
 * serializable "certificateInfo" extra: when it is absent a fresh bean is used, otherwise the
 * title changes, the delete row is shown and the form is prefilled. The month picker stores the
 * chosen time in the bean as seconds. submit checks the form, sends it as JSON through
 * addCertificate, and on success sets RESULT_OK and closes. The delete option asks for
 * confirmation, then calls deleteCertificate with the same result handling.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.app.Activity;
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
import com.tellavo.gongmeng.common.dialog.common.SelectMonthDialog2;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.view.FocusLineView;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加证书
 */
public class AddCertificateActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.certificate_name_et)
    EditText mCertificateNameEt;//证书名称
    @BindView(R.id.certificate_name_line_view)
    FocusLineView mCertificateNameLineView;//证书名称
    @BindView(R.id.date_tv)
    TextView mDateTv;//获得时间

    SelectMonthDialog2 mSelectDateDialog;//获得日期

    /**
     * The entry being edited, or an empty one in add mode; the picker callback writes its time,
     * and submit and delete read its id and time.
     */
    ResumeBean.DataBean.CertificatesBean mCertificateBean;//证书

    RecruitApi mApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_certificate;
    }

    @Override
    protected void initData() {
        mCertificateBean = (ResumeBean.DataBean.CertificatesBean) getIntent().getSerializableExtra("certificateInfo");
        // getSerializableExtra returns null when the extra is absent, and that null is what
        // selects add mode.
        if (mCertificateBean == null) {
            mCertificateBean = new ResumeBean.DataBean.CertificatesBean();
        } else {
            mTitleTv.setText("编辑证书");
            findViewById(R.id.delete_layout).setVisibility(View.VISIBLE);
        }

        mCertificateNameEt.setOnFocusChangeListener((v, hasFocus) -> mCertificateNameLineView.setFocus(hasFocus));
        // The picker hands back milliseconds; they are shown as year and month and stored as whole
        // seconds, e.g. 1500000000123 becomes 1500000000.
        mSelectDateDialog = new SelectMonthDialog2(mContext, time -> {
            mDateTv.setText(DateUtils.parse("yyyy年MM月", time));
            mCertificateBean.setCertificateTime((int)(time / 1000));
        });

        // Prefill only when the bean already has a name; the date label comes from the bean's own
        // string getter, not from the formatter the picker uses.
        if (!TextUtils.isEmpty(mCertificateBean.getCertificateName())) {
            mCertificateNameEt.setText(mCertificateBean.getCertificateName());
            mDateTv.setText(mCertificateBean.getCertificateTimeStr());
        }

        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
    }

    @OnClick({R.id.back_iv, R.id.select_date_layout, R.id.delete_tv_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Moving focus to the container first makes the name field's focus listener reset its
        // underline view before any dialog or request starts.
        mContentLayout.requestFocus();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_date_layout:
                // Turns the stored seconds back into milliseconds; the long literal makes the
                // product a long, so it cannot wrap in int arithmetic.
                mSelectDateDialog.show(mCertificateBean.getCertificateTime() * 1000L);
                break;
            case R.id.submit_tv:
                submit();
                break;
            case R.id.delete_tv_layout:
                ConfirmDialog deleteDialog = new ConfirmDialog(mContext, "提示", "确定删除吗？", Gravity.CENTER, () -> {
                    // The request runs through the shared Rx settings and then the filter, so
                    // onNextX below runs only for responses that ServiceErrorHandler.handlerCode
                    // accepts.
                    mApi.deleteCertificate(mCertificateBean.getCertificateId())
                            .compose(RxUtils.commonSettingA(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<BaseResponse>(this) {
                                @Override
                                protected void onNextX(BaseResponse response) {
                                    showToast("删除成功");
                                    // Reports success to the launching activity, then closes the
                                    // screen.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            });
                });
                deleteDialog.show();
                break;
        }
    }

    private void submit() {
        // The name is trimmed before the check, so a name made only of spaces is rejected.
        if (TextUtils.isEmpty(mCertificateNameEt.getText().toString().trim())) {
            showToast("请填写证书名称");
            return;
        }

        // The date is checked through its label, so in edit mode the prefilled text passes without
        // reopening the picker.
        if (TextUtils.isEmpty(mDateTv.getText().toString())) {
            showToast("请选择获得时间");
            return;
        }

        JSONObject param = new JSONObject();
        try {
            param.put("userId", MyApplication.getInstance().getUserId_2());
            // certificateId is sent only when the bean has one, so add and edit use the same
            // request and differ only by this key.
            if (!TextUtils.isEmpty(mCertificateBean.getCertificateId())) {
                param.put("certificateId", mCertificateBean.getCertificateId());
            }
            param.put("certificateName", mCertificateNameEt.getText().toString().trim());
            // Sent in seconds, the unit the picker callback stored.
            param.put("certificateTime", mCertificateBean.getCertificateTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is sent as the request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        mApi.addCertificate(body)
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        showToast("保存成功");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }
}
