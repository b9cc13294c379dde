/*
 * Renders a list of category labels as a single-choice selector. The row at the selected position
 * gets an opaque white background, dark 14sp text and a visible marker. Every other row gets a
 * transparent background, grey 13sp text and a hidden marker. setSelect moves the highlight and
 * redraws all rows.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 leaves every row unhighlighted until setSelect is called.
     */
    private int mSelectPosition = -1;

    public CategoryAdapter(List<String> labels) {
        super(R.layout.adapter_category_item2, labels);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Makes the whole row content a child-click target, so the caller's child-click listener
        // gets the tap and its position.
        helper.addOnClickListener(R.id.content_layout);

        helper.setText(R.id.item_name_tv, item);

        // The colors are ARGB values: 0xFFFFFFFF is opaque white and 0x00000000 is fully
        // transparent.
        helper.setBackgroundColor(R.id.content_layout, helper.getAdapterPosition() == mSelectPosition ? 0xFFFFFFFF : 0x00000000);

        TextView itemNameTv = helper.getView(R.id.item_name_tv);
        itemNameTv.setTextColor(helper.getAdapterPosition() == mSelectPosition ? 0xFF333031 : 0xFF999999);
        // The int is widened to float, and TextView.setTextSize(float) reads it as sp.
        itemNameTv.setTextSize(helper.getAdapterPosition() == mSelectPosition ? 14 : 13);

        // INVISIBLE rather than GONE keeps the marker's space, so rows do not change size as the
        // selection moves.
        helper.getView(R.id.selected_view).setVisibility(helper.getAdapterPosition() == mSelectPosition ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSelect(int selectPosition) {
        this.mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
