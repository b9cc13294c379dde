/*
 * Binds rows of jobs that are currently recruiting: job details, a daily refresh label, a checkbox
 * from the item's check flag, a candidate count, and up to three small circular avatars of the
 * first candidates. The avatars are loaded as bitmaps through Glide into SimpleTarget callbacks,
 * not straight into the views, and ImageUtil then crops them to a circle. A row's view holder can
 * be reused before a load finishes. So the bound item is stored as a tag on the row view, and each
 * callback checks that tag before it touches the views.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;

import java.util.List;

/**
 * @Describe 在招职位rv的adapter
 */
public class UnderwayAdapter extends BaseQuickAdapter<JobListBean2.DataBean, BaseViewHolder> {

    public UnderwayAdapter(List<JobListBean2.DataBean> data) {
        super(R.layout.adapter_underway_job, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final JobListBean2.DataBean item) {
        // The tag is keyed by the candidate1_iv id and holds the item bound last. All three avatar
        // callbacks read this same key, so a late bitmap for a previous item is dropped.
        helper.itemView.setTag(R.id.candidate1_iv, item);
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.check_layout);
        helper.setChecked(R.id.check_cb, item.isCheck());
        helper.setText(R.id.jobs_name_tv, item.getPositionName());
        helper.setText(R.id.emolument_tv, item.getSalary());
        helper.setText(R.id.city_tv, item.getCity() + "·" + item.getArea());
        helper.setText(R.id.years_tv, item.getWorkExperience());
        helper.setText(R.id.education_tv, item.getEducation());
        helper.setText(R.id.status_tv, item.isDailyRefreshStatus() ? "今天已刷新" : "今天未刷新");
        helper.setText(R.id.candidate_num_tv, item.getCandidatesNum() + " 候选人");
        //设置候选人是否多于3个
        helper.setVisible(R.id.candidate_more_iv, item.getCandidatesNum() > 3);
        //清空三个候选人的图片 避免复用item是加载错误的图
        helper.setVisible(R.id.candidate1_iv, false);
        helper.setVisible(R.id.candidate2_iv, false);
        helper.setVisible(R.id.candidate3_iv, false);
        // A slot is filled only when the count exceeds its index, which assumes getCandidates()
        // holds at least min(count, 3) entries. A count of 2 fills slots 1 and 2 and leaves slot 3
        // hidden.
        if (item.getCandidatesNum() > 0) {
            // An empty icon path shows the default avatar at once, with no network load.
            if (TextUtils.isEmpty(item.getCandidates().get(0).getIcon())) {
                helper.setImageResource(R.id.candidate1_iv, R.mipmap.ic_def_avatar);
                helper.setVisible(R.id.candidate1_iv, true);
            } else
                Glide.with(MyApplication.getInstance()).asBitmap().load(MyApplication.getInstance().getUrlPrefix() + item.getCandidates().get(0).getIcon()).
                        apply(RequestOptions.overrideOf(DisplayUtil.dip2px(22)))
                        .into(new SimpleTarget<Bitmap>() {
                    // The single-argument override asks Glide for a 22dp square bitmap. The view
                    // was hidden above and becomes visible only once this callback runs.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Skips the update when the row has since been rebound to a different
                        // item.
                        if (helper.itemView.getTag(R.id.candidate1_iv) != item) return;
                        // The bitmap is cropped to a circle by ImageUtil, with 1dp in pixels as
                        // its second argument.
                        helper.setImageBitmap(R.id.candidate1_iv, ImageUtil.createCircleImage(resource, DisplayUtil.dip2px(1)));
                        helper.setVisible(R.id.candidate1_iv, true);
                    }
                });
        }
        if (item.getCandidatesNum() > 1) {
            if (TextUtils.isEmpty(item.getCandidates().get(1).getIcon())) {
                helper.setImageResource(R.id.candidate2_iv, R.mipmap.ic_def_avatar);
                helper.setVisible(R.id.candidate2_iv, true);
            } else
                Glide.with(MyApplication.getInstance()).asBitmap().load(MyApplication.getInstance().getUrlPrefix() + item.getCandidates().get(1).getIcon()).
                        apply(RequestOptions.errorOf(R.mipmap.ic_default_recruit_avatar)).apply(RequestOptions.overrideOf(DisplayUtil.dip2px(22), DisplayUtil.dip2px(22))).into(new SimpleTarget<Bitmap>() {
                    // Same flow as the first slot, but with width and height given separately as
                    // 22dp each.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Reads the candidate1_iv tag key, the one convert sets on the row view,
                        // not a key of the second avatar's view.
                        if (helper.itemView.getTag(R.id.candidate1_iv) != item) return;
                        helper.setImageBitmap(R.id.candidate2_iv, ImageUtil.createCircleImage(resource, DisplayUtil.dip2px(1)));
                        helper.setVisible(R.id.candidate2_iv, true);
                    }
                });
        }
        if (item.getCandidatesNum() > 2) {
            if (TextUtils.isEmpty(item.getCandidates().get(2).getIcon())) {
                helper.setImageResource(R.id.candidate3_iv, R.mipmap.ic_def_avatar);
                helper.setVisible(R.id.candidate3_iv, true);
            } else
                Glide.with(MyApplication.getInstance()).asBitmap().load(MyApplication.getInstance().getUrlPrefix() + item.getCandidates().get(2).getIcon()).
                        apply(RequestOptions.errorOf(R.mipmap.ic_default_recruit_avatar)).apply(RequestOptions.overrideOf(DisplayUtil.dip2px(22))).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Same stale-row check as the other slots, again through the candidate1_iv
                        // tag key.
                        if (helper.itemView.getTag(R.id.candidate1_iv) != item) return;
                        helper.setImageBitmap(R.id.candidate3_iv, ImageUtil.createCircleImage(resource, DisplayUtil.dip2px(1)));
                        helper.setVisible(R.id.candidate3_iv, true);
                    }
                });
        }
    }
}
