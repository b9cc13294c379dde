/*
 * Shows text labels as checkable chips with one selected position. getItemWidth estimates each
 * chip's width from the text measured at 14sp plus fixed padding. It matches LabelAdapter5 except
 * for the larger text size, the layout used and that empty labels are not hidden.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.graphics.Paint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;

import java.util.List;

/**
 * description: 标签列表适配器
 */
public class LabelAdapter7 extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no chip is checked.
     */
    private int mSelectPosition = -1;
    private Paint mPaint = new Paint();
    private int mPadding;

    public LabelAdapter7(List<String> data) {
        super(R.layout.adapter_label8, data);
        // The text is measured at 14sp, rounded up to whole pixels, to match this layout's chip
        // text.
        mPaint.setTextSize((float) Math.ceil(DisplayUtil.sp2px(MyApplication.getInstance(), 14)));
        mPadding = DisplayUtil.dip2px(MyApplication.getInstance(), 17 + 15 + 5);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_tv, item);

        helper.setChecked(R.id.label_tv, helper.getAdapterPosition() == mSelectPosition);
    }

    /**
     * Returns the text width plus padding, truncated to int. An empty label gives just the
     * padding.
     */
    public int getItemWidth(String label) {
        return (int) (mPaint.measureText(label) + mPadding);
    }

    public void setSelect(int selectPosition) {
        this.mSelectPosition = selectPosition;
        // Rebinds all chips so only the new position shows as checked.
        notifyDataSetChanged();
    }

    /**
     * 已选中项
     */
    public int getSelected() {
        return mSelectPosition;
    }
}
