/*
 * Binds the user's courses: a rounded cover, the course name, a type line and a progress line.
 * Each row is rebuilt from its item alone, with no click handlers and no adapter state.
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
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseBean;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.DataBean.RowsBean, BaseViewHolder> {

    public MyCourseAdapter(List<MyCourseBean.DataBean.RowsBean> data) {
        super(R.layout.adapter_my_course, data);

    }

    /**
     * The type line joins project type and work type with a hyphen. The progress line reads "N
     * chapters in total, watched up to chapter M", with both numbers taken from the item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MyCourseBean.DataBean.RowsBean item) {
        // 封面
        ImageView coverIv = helper.getView(R.id.cover_iv);
        // Glide is bound to the application context, not the row's context, so the load is not
        // tied to the host screen's lifecycle.
        Glide.with(MyApplication.getInstance()).load(MyApplication.getInstance().getUrlPrefix() + item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(coverIv);
        // 课程名称
        helper.setText(R.id.title_tv, item.getCourseName());
        // 课程类型
        helper.setText(R.id.profession_tv, item.getProjectType() + "-" + item.getWorkType());
        // 当前学习进度
        helper.setText(R.id.progress_tv, "共" + item.getChapters() + "个章节" + "，已观看至第" + item.getCurrentChapter() + "个章节");

    }
}
