/*
 * Binds candidate rows. Each avatar is loaded through Glide as a circle from the application's URL
 * prefix plus the item's icon path. The row also gets a one-line summary of gender, years,
 * education and city, and a position label chosen by source. The page type given to the
 * constructor decides whether a read-state checkbox appears and which of the two time views is
 * shown. Clicks on the content layout go to the adapter's child-click listener.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.recruitmentModule.model.MyCandidateBean;

import java.util.List;

/**
 * @Describe 我的候选人 适配器
 */
public class MyCandidateAdapter extends BaseQuickAdapter<MyCandidateBean.DataBean.CandidatesBean.RowsBean, BaseViewHolder> {

    /**
     * Assigned only by the constructor in this class; 0 selects the read-state layout with
     * new_time_tv, and any other value selects the plain time_tv layout.
     */
    int mPageType;

    public MyCandidateAdapter(List<MyCandidateBean.DataBean.CandidatesBean.RowsBean> data, int pageType) {
        super(R.layout.adapter_my_candidate, data);
        mPageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCandidateBean.DataBean.CandidatesBean.RowsBean item) {
        helper.addOnClickListener(R.id.content_layout);
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_def_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_def_avatar))
                .into(avatarIv);
        helper.setText(R.id.name_tv, item.getCandidateName());
        // Gender 0 shows 女 and any other value shows 男. Education and city each add a " · "
        // segment only when non-empty, so gender 1, 3 years, empty education and city 上海 gives "男
        // · 3年 · 上海".
        helper.setText(R.id.info_tv, (item.getGender() == 0 ? "女" : "男") +
                " · " + item.getWorkingYears() + "年" +
                (TextUtils.isEmpty(item.getEducation()) ? "" : " · " + item.getEducation()) +
                (TextUtils.isEmpty(item.getTargetCity()) ? "" : " · " + item.getTargetCity()));
        // A null or empty company name is written as an empty string instead of being passed
        // through.
        helper.setText(R.id.last_company_name_tv, !TextUtils.isEmpty(item.getRecentWorkCompanyName()) ? item.getRecentWorkCompanyName() : "");
        // Source 1 picks the first label; any other source value picks the second.
        helper.setText(R.id.source_tv, item.getSource() == 1 ? "适合职位：" : "应聘职位：");
        helper.setText(R.id.jobs_name_tv, item.getPosition());
        //页面类型为0时显示已读状态checkbox
        if (mPageType == 0) {
            CheckBox cb = helper.getView(R.id.status_cb);
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(item.isRead());
            cb.setText(item.isRead() ? "已读" : "未读");
            helper.setVisible(R.id.new_time_tv, true);
            helper.setText(R.id.new_time_tv, item.getSourceDesc());
        } else {
            helper.setVisible(R.id.time_tv, true);
            helper.setText(R.id.time_tv, item.getSourceDesc());
        }
    }
}
