/*
 * Binds system notification rows to one layout, showing an unread marker, formatted time, title
 * and text. A click listener is registered on the content area so clicks reach the adapter's
 * child-click callback.
 */
package com.tellavo.gongmeng.messageModule.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.messageModule.model.bean.SystemMsgBean;

import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean.DataBean.MessagesBean.RowsBean, BaseViewHolder> {
    public SystemMsgAdapter(List<SystemMsgBean.DataBean.MessagesBean.RowsBean> data) {
        super(R.layout.adapter_system_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean.DataBean.MessagesBean.RowsBean item) {
        // The unread marker shows only when hasRead is 0.
        helper.setVisible(R.id.read_flag_tv, item.getHasRead()==0);
        // createTime is in seconds; multiplying by 1000L converts it to milliseconds in long
        // arithmetic, avoiding int overflow.
        helper.setText(R.id.time_tv, DateUtils.parseMsgTime(item.getCreateTime() * 1000L));
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.msg_tv, item.getText());
        helper.addOnClickListener(R.id.content_layout);
    }
}
