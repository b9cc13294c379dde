/*
 * Fills each adapter_certificate row with a resume certificate's time text and name, shown exactly
 * as the bean returns them, with no formatting or checks.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.ResumeBean;

import java.util.List;

public class CertificateAdapter extends BaseQuickAdapter<ResumeBean.DataBean.CertificatesBean, BaseViewHolder> {

    public CertificateAdapter(List<ResumeBean.DataBean.CertificatesBean> data) {
        super(R.layout.adapter_certificate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.DataBean.CertificatesBean item) {
        helper.setText(R.id.duration_tv, item.getCertificateTimeStr());
        helper.setText(R.id.name_tv, item.getCertificateName());
    }
}
