/*
 * Binds profession names as checkable labels, with only the row at mSelectPosition checked (row 0
 * at first). It also measures each label's width from its text so the caller can size items before
 * layout.
 */
package com.tellavo.gongmeng.educationModule.view.adapter;

import android.graphics.Paint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;

import java.util.List;

/**
 * Description:职业标签适配器
 */
public class ProfessionLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mSelectPosition = 0; // 当前选中的职业
    /**
     * Used only to measure text for getItemWidth, never to draw.
     */
    private Paint mPaint = new Paint();
    private int mPadding;

    /**
     * 构造函数
     *
     * @param data 数据
     */
    public ProfessionLabelAdapter(List<String> data) {
        super(R.layout.adapter_profession_label, data);

        // Text size is 13sp converted to pixels and rounded up to a whole pixel before measuring.
        mPaint.setTextSize((float) Math.ceil(DisplayUtil.sp2px(MyApplication.getInstance(), 13f)));
        // Padding added to every measured width.
        mPadding = DisplayUtil.dip2px(MyApplication.getInstance(), 26f);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_tv, item);

        // The checked state follows the position, not the string, so duplicate names are checked
        // independently.
        helper.setChecked(R.id.label_tv, helper.getAdapterPosition() == mSelectPosition);
    }

    /**
     * 获取条目宽度（文字宽度加内边距）
     *
     * @return 条目宽度
     */
    public int getItemWidth(String item) {
        // For example, text measuring 52.4px plus 78px of padding gives 130.4, which is truncated
        // to 130.
        return (int) (mPaint.measureText(item) + mPadding);
    }

    /**
     * 设置职业选择
     *
     * @param position 选中的职业
     */
    public void setSelect(int position) {
        mSelectPosition = position;
        // Rebinds every row so the previously checked label unchecks.
        notifyDataSetChanged();
    }

    /**
     * 获取选择的职业
     *
     * @return 选中的职业
     */
    public int getSelected() {
        return mSelectPosition;
    }
}
