/*
 * Renders a calendar grid for picking a day range with three view types: 1001 disabled cells, 1002
 * month labels and 1003 selectable days. Every type gets its date_tv text first. A day cell is
 * then reset to a default look and styled by its state code, and only day cells pass clicks on
 * content_layout to the host.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.marketModule.model.bean.DateBean;

import java.util.List;

public class SelectDaysAdapter extends BaseMultiItemQuickAdapter<DateBean, BaseViewHolder> {


    public SelectDaysAdapter(List<DateBean> data) {
        super(data);
        addItemType(1001, R.layout.view_disabled);
        addItemType(1002, R.layout.view_month_label);
        addItemType(1003, R.layout.view_days);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        helper.setText(R.id.date_tv, item.getText());
        if (helper.getItemViewType() == 1003) {
            TextView stateTv = helper.getView(R.id.state_tv);
            // Defaults are set first (label hidden, white root, dark text) so each state case only
            // changes what differs.
            stateTv.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.content_layout);
            LinearLayout contentLayout = helper.getView(R.id.content_layout);
            LinearLayout rootLayout = helper.getView(R.id.root_layout);
            rootLayout.setBackgroundColor(0xffffffff);
            TextView dateTv = helper.getView(R.id.date_tv);
            dateTv.setTextColor(0xff33302f);
            // 2001 and 2003 show the start and end labels on a tinted root. 2004 shows a combined
            // start/end label without the tint. 2002 tints only the cell, 2000 makes the cell
            // transparent, and 2005 shows the start label on bg_select_day_start without tinting
            // the root.
            switch (item.getState()) {
                case 2000:
                    contentLayout.setBackgroundColor(0x00000000);
                    break;
                case 2001:
                    contentLayout.setBackgroundResource(R.drawable.bg_corner_8dp_theme);
                    dateTv.setTextColor(0xffffffff);
                    stateTv.setText("开始");
                    stateTv.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundColor(0x20ff5d0b);
                    break;
                case 2002:
                    contentLayout.setBackgroundColor(0x20ff5d0b);
                    break;
                case 2003:
                    contentLayout.setBackgroundResource(R.drawable.bg_corner_8dp_theme);
                    dateTv.setTextColor(0xffffffff);
                    stateTv.setText("结束");
                    stateTv.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundColor(0x20ff5d0b);
                    break;
                case 2004:
                    contentLayout.setBackgroundResource(R.drawable.bg_corner_8dp_theme);
                    dateTv.setTextColor(0xffffffff);
                    stateTv.setText("开始/结束");
                    stateTv.setVisibility(View.VISIBLE);
                    break;
                case 2005:
                    contentLayout.setBackgroundResource(R.drawable.bg_select_day_start);
                    dateTv.setTextColor(0xffffffff);
                    stateTv.setText("开始");
                    stateTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (helper.getItemViewType() == 1001) {
            // A disabled cell shows its state label only when its date is non-zero and its state
            // is 2006.
            helper.setVisible(R.id.state_tv, item.getDate() != 0 && item.getState() == 2006);
        }
    }
}
