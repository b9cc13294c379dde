/*
 * Binds each AgreementTextBean to one row of adapter_agreement, writing its text into a single
 * TextView whose colour depends on the bean's type.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.userModule.model.bean.AgreementTextBean;

import java.util.List;

public class AgreementAdapter extends BaseQuickAdapter<AgreementTextBean, BaseViewHolder> {

    public AgreementAdapter(List<AgreementTextBean> dataList) {
        super(R.layout.adapter_agreement, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreementTextBean item) {
        TextView textView = helper.getView(R.id.text_view);
        // Type 0 gets the dark body colour; any other type value gets the orange highlight, not
        // just one specific code.
        textView.setTextColor(item.getType() == 0 ? 0xFF33302F : 0xFFFF5D0B);
        textView.setText(item.getText());
    }
}
