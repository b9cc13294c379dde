/*
 * Binds checkable profession labels and reports taps on each item layout. It also lets callers
 * compute a label's pixel width before layout, from its text measured at 14sp plus a fixed
 * padding.
 */
package com.tellavo.gongmeng.educationModule.view.adapter;

import android.graphics.Paint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.util.List;

public class CourseTypeAdapter extends BaseQuickAdapter<ProfessionListBean.ListBean, BaseViewHolder> {

    /**
     * This Paint is used only for measuring. Its size is 14sp rounded up to whole pixels.
     */
    private Paint mPaint = new Paint();

    private int mPadding;

    public CourseTypeAdapter(List<ProfessionListBean.ListBean> data) {
        super(R.layout.adapter_label6, data);
        mPaint.setTextSize((float) Math.ceil(DisplayUtil.sp2px(MyApplication.getInstance(), 14)));
        // Extra width in px, from 49dp, added to every measured label.
        mPadding = DisplayUtil.dip2px(MyApplication.getInstance(), 49);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProfessionListBean.ListBean item) {
        // 标签
        helper.setText(R.id.label_tv, item.getProjectType());
        // 点击
        helper.addOnClickListener(R.id.item_layout);
        // 是否已选择
        helper.setChecked(R.id.label_tv, item.isCheck());
    }

    /**
     * Example: if the text measures 56px and 49dp converts to 98px, the result is (int)(56 + 98) =
     * 154. Any fraction of the sum is dropped.
     */
    public int getItemWidth(String type) {
        return (int) (mPaint.measureText(type) + mPadding);
    }
}
