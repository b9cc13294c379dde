/*
 * Lists project/worker-type pairs as search results and tints the first match of the search key at
 * or after the dash in orange, with the rest in grey. setKey only stores the key, so the list must
 * be refreshed afterwards for rows to be restyled.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.util.List;

public class SearchProfessionAdapter extends BaseQuickAdapter<ProfessionListBean.ListBean.WorkerTypeListBean, BaseViewHolder> {

    /**
     * Search key to highlight. It starts empty.
     */
    String mKey = "";

    public SearchProfessionAdapter(List<ProfessionListBean.ListBean.WorkerTypeListBean> data) {
        super(R.layout.adapter_search_profession, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfessionListBean.ListBean.WorkerTypeListBean item) {
        // Text has the form "project - worker". For example, "Build - Painter" has its dash at
        // index 6.
        String s = item.getProjectType() + " - " + item.getWorkerType();
        int dashIndex = s.indexOf("-");
        // The search starts at the dash, so only the dash and the worker part can match. With key
        // "Pa", keyIndex is 8 and characters 8 to 9 turn orange. An empty key matches at the dash
        // itself, which leaves a zero-length orange span and the whole text grey.
        int keyIndex = s.indexOf(mKey, dashIndex);
        if (keyIndex != -1) {
            SpannableString ss = new SpannableString(s);
            ForegroundColorSpan fcsGrey = new ForegroundColorSpan(0xff666666);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(0xffff8c01);
            ss.setSpan(fcsGrey, 0, keyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsRed, keyIndex, keyIndex + mKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(0xff666666), keyIndex + mKey.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.name_tv, ss);
        } else {
            helper.setText(R.id.name_tv, s);
        }
        helper.addOnClickListener(R.id.content_layout);
    }

    public void setKey(String key) {
        // Triggers no refresh, so rows keep their old highlight until the adapter is notified.
        this.mKey = key;
    }
}
