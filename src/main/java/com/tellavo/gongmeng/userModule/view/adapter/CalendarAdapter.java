/*
 * Renders one calendar cell per SignInDateBean and keeps one selected position that the host
 * changes through setSelected. Each bind picks one of four styles: a day outside the shown month
 * is greyed, the selected day gets the sign-in background, today gets a circle, and any other day
 * is plain.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.userModule.model.bean.SignInDateBean;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<SignInDateBean, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no cell is highlighted until setSelected is called.
     */
    private int selected = -1;

    public CalendarAdapter(List<SignInDateBean> dataList) {
        super(R.layout.adapter_calendar, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInDateBean item) {
        TextView numTv = helper.getView(R.id.date_tv);
        numTv.setText(item.getDay());
        if (item.getMonthType() == 0) {
            if (selected == helper.getLayoutPosition()) {
                numTv.setTextColor(0xFFFFFFFF);
                numTv.setBackgroundResource(R.drawable.bg_day_sign_in);
            } else {
                if (DateUtils.isToday(item.getDate())) {
                    numTv.setTextColor(0xFF33302F);
                    numTv.setBackgroundResource(R.drawable.bg_circle_theme4);
                } else {
                    numTv.setTextColor(0xFF33302F);
                    numTv.setBackgroundColor(0xFFFFFFFF);
                }
            }
        } else {
            numTv.setBackgroundColor(0xFFFFFFFF);
            numTv.setTextColor(0xFFCCC1BC);
        }
        // The click is registered on every cell, including greyed days from other months.
        helper.addOnClickListener(R.id.date_tv);
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // Rebinds every row because both the previously selected cell and the new one need
        // restyling.
        notifyDataSetChanged();
    }
}
