/*
 * Shows each explanation string for a no-fault cancellation request as one text row.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

/**
 * 申请无责取消—》说明
 *
 */
public class ExplainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExplainAdapter(List<String> data) {
        super(R.layout.adapter_explain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_view, item);
    }
}
