/*
 * Binds recently studied courses, each row showing the course name and a cover loaded with Glide.
 * There are no click handlers and no state beyond the data list.
 */
package com.tellavo.gongmeng.educationModule.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.educationModule.model.bean.EducationHomeBean;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<EducationHomeBean.DataBean.RecentStudyBean, BaseViewHolder> {

    public HistoryAdapter(List<EducationHomeBean.DataBean.RecentStudyBean> data) {
        super(R.layout.adapter_history_edu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EducationHomeBean.DataBean.RecentStudyBean item) {
        helper.setText(R.id.title_tv, item.getCourseName());
        ImageView coverIv = helper.getView(R.id.cover_iv);
        // The cover URL is the app-wide prefix joined to the item's relative path. The image gets
        // 8dp rounded corners, and the disk cache keeps only the decoded, transformed result.
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(coverIv);
    }
}
