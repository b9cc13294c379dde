/*
 * Binds search-history keywords as clickable rows. It also gives a width estimate for a keyword,
 * measured with a Paint set to 14sp text plus a fixed 37dp padding.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.graphics.Paint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.recruitmentModule.model.SearchHistoryBean;

import java.util.List;

/**
 * @Describe 搜索历史 适配器
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

    private Paint mPaint;
    private int mPadding;

    public SearchHistoryAdapter(List<SearchHistoryBean> data) {
        super(R.layout.adapter_search_history, data);
        mPaint = new Paint();
        // The text size is rounded up to a whole pixel before any measuring.
        mPaint.setTextSize((float) Math.ceil(DisplayUtil.sp2px(MyApplication.getInstance(), 14f)));
        mPadding = DisplayUtil.dip2px(MyApplication.getInstance(), 37);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        helper.addOnClickListener(R.id.content_layout);
        helper.setText(R.id.text_view, item.getKeyword());
    }


    public int getItemWidth(String text) {
        // The width is truncated to int after the padding is added; a text measuring 56.4px with
        // 111px padding gives 167.
        return (int) (mPaint.measureText(text) + mPadding);
    }

}
