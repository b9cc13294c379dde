/*
 * Binds job-name suggestions for a search. In each name, the first occurrence of the current key
 * is coloured orange and the rest grey. A second line shows the parent category and the name.
 * setKey does not refresh the list, so rows already bound keep the old highlight until they are
 * bound again.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;

import java.util.List;

/**
 * @Describe 搜索职位时的联想adapter
 */
public class SearchJobNameAdapter extends BaseQuickAdapter<JobTypeListBean.DataBean, BaseViewHolder> {

    /**
     * Starts empty, and indexOf("") returns 0, so with no key the orange range is empty and the
     * whole name is grey.
     */
    String mKey = "";

    public SearchJobNameAdapter(List<JobTypeListBean.DataBean> data) {
        super(R.layout.adapter_search_job_name, data);
    }

    public void setKey(String key) {
        mKey = key;
    }


    @Override
    protected void convert(BaseViewHolder helper, JobTypeListBean.DataBean item) {
        // Example: the name Java开发 with the key 开发 gives index 4, grey over 0–4, orange over 4–6
        // and an empty grey span at 6–6. A null key would make indexOf throw, and only the first
        // occurrence is highlighted.
        int index = item.getName().indexOf(mKey);
        if (index != -1) {
            SpannableString spanString = new SpannableString(item.getName());
            ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(0xff666666);
            spanString.setSpan(colorSpan3, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xffff8c01);
            spanString.setSpan(colorSpan1, index, index + mKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            colorSpan3 = new ForegroundColorSpan(0xff666666);
            spanString.setSpan(colorSpan3, index + mKey.length(), item.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.profession_tv, spanString);
        } else {
            helper.setText(R.id.profession_tv, item.getName());
        }
        // The category line joins the parent name and the name with " - ", and no empty check is
        // made on either.
        helper.setText(R.id.category_tv, item.getParentName() + " - " + item.getName());
        helper.addOnClickListener(R.id.content_layout);
    }

}
