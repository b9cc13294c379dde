/*
 * Single-selection list of strings: the selected row's checkbox is checked and its marker image is
 * shown, and every other row hides the marker. Taps on item_layout go to the child click listener,
 * and setSelect moves the selection.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

public class ProfessionAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no row is selected, so no marker is visible until setSelect is called.
     */
    private int mSelectPosition = -1;

    public ProfessionAdapter2(List<String> data) {
        super(R.layout.adapter_profession, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox cityCb = helper.getView(R.id.city_cb);
        ImageView selectedCb = helper.getView(R.id.selected_cb);
        cityCb.setChecked(helper.getAdapterPosition() == mSelectPosition);
        cityCb.setText(item);
        // GONE takes the marker out of the layout for unselected rows instead of only hiding it.
        selectedCb.setVisibility(helper.getAdapterPosition() == mSelectPosition ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.item_layout);
    }

    public void setSelect(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }
}
