/*
 * Lists worker types by name, one row each, and sends taps on content_layout to the adapter's
 * child click listener.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.util.List;

public class ProfessionAdapter extends BaseQuickAdapter<ProfessionListBean.ListBean.WorkerTypeListBean, BaseViewHolder> {

    public ProfessionAdapter(List<ProfessionListBean.ListBean.WorkerTypeListBean> data) {
        super(R.layout.adapter_profession_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfessionListBean.ListBean.WorkerTypeListBean item) {
        // The listener is registered on every bind, so recycled rows report clicks by view id like
        // new ones.
        helper.addOnClickListener(R.id.content_layout);
        helper.setText(R.id.name_tv, item.getWorkerType());
    }

}
