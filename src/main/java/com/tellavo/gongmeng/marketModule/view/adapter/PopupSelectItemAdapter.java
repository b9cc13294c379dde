/*
 * Shows a list of strings as checkbox rows in a popup, with at most one row marked as selected.
 * Taps on content_layout go to the adapter's child click listener, and setSelect moves the mark.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

public class PopupSelectItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the selected row; -1 matches no row, so nothing is selected at the
     * start.
     */
    private int mSelectPosition = -1;

    public PopupSelectItemAdapter(List<String> data) {
        super(R.layout.adapter_popup_select_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox cityCb = helper.getView(R.id.city_cb);
        cityCb.setText(item);
        cityCb.setChecked(helper.getAdapterPosition() == mSelectPosition);
        helper.setVisible(R.id.selected_cb, helper.getAdapterPosition() == mSelectPosition);
        helper.addOnClickListener(R.id.content_layout);
    }

    public void setSelect(int position) {
        mSelectPosition = position;
        // A full refresh redraws the previously selected row as unchecked as well as the new one
        // as checked.
        notifyDataSetChanged();
    }
}
