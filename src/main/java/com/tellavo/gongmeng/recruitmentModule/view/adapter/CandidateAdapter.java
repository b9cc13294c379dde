/*
 * Shows one candidate per adapter_candidate row: a round avatar loaded from the application's URL
 * prefix plus the item's icon path, then the name, last-login text, a one-line summary, the recent
 * company and the position.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.recruitmentModule.model.CandidateListBean;

import java.util.List;

public class CandidateAdapter extends BaseQuickAdapter<CandidateListBean.DataBean.RowsBean, BaseViewHolder> {

    public CandidateAdapter(List<CandidateListBean.DataBean.RowsBean> data) {
        super(R.layout.adapter_candidate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CandidateListBean.DataBean.RowsBean item) {
        // The avatar is circle-cropped and shows the default avatar both while loading and when
        // the load fails; the disk cache keeps the transformed result.
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_def_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_def_avatar))
                .into(avatarIv);
        helper.setText(R.id.name_tv, item.getCandidateName());
        helper.setText(R.id.status_tv, item.getLastLoginDesc());
        // Gender 0 gives 女 and any other value gives 男. Education and target city are appended
        // with their separator only when non-empty, so gender 1, 3 years, empty education and city
        // X reads 男 · 3年 · X.
        helper.setText(R.id.info_tv, (item.getGender() == 0 ? "女" : "男")
                + " · "
                + item.getWorkingYears() + "年"
                + (TextUtils.isEmpty(item.getEducation()) ? "" : " · " + item.getEducation())
                + (TextUtils.isEmpty(item.getTargetCity()) ? "" : " · " + item.getTargetCity()));
        // An empty or null company name is shown as an empty string.
        helper.setText(R.id.last_company_name_tv, !TextUtils.isEmpty(item.getRecentWorkCompanyName()) ? item.getRecentWorkCompanyName() : "");
        helper.setText(R.id.jobs_name_tv, item.getPosition());
    }
}
