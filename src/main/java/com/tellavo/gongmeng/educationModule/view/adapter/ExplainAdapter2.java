/*
 * Shows a list of plain strings, one per row, each as the text of the row's text view, with no
 * clicks or state.
 */
package com.tellavo.gongmeng.educationModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

public class ExplainAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExplainAdapter2(List<String> data) {
        super(R.layout.adapter_explain2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // 名称
        helper.setText(R.id.text_view, item);
    }
}
