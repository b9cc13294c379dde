/*
 * Lists saved job postings in adapter_collect_job rows, each with a selection check box, the
 * company logo, and the job and company details. The selection state lives in each item's check
 * flag, which convert only reads. Taps on content_layout and check_layout reach the owner through
 * the adapter's child-click callback, and a changed flag shows only after the row is bound again.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

import android.widget.CheckBox;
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
import com.tellavo.gongmeng.recruitmentModule.model.CollectJobBean;

import java.util.List;

public class CollectJobAdapter extends BaseQuickAdapter<CollectJobBean.DataBean.RowsBean, BaseViewHolder> {

    public CollectJobAdapter(List<CollectJobBean.DataBean.RowsBean> data) {
        super(R.layout.adapter_collect_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectJobBean.DataBean.RowsBean item) {

        // Jobs already applied for cannot be selected
        CheckBox checkBox = helper.getView(R.id.check_cb);
        // The check box is reset on every bind because row views are recycled; without the else
        // branch, a reused row could stay disabled or show another item's state.
        if (item.isApply()) {
            checkBox.setEnabled(false);
            checkBox.setChecked(false);
        } else {
            checkBox.setEnabled(true);
            checkBox.setChecked(item.isCheck());
        }

        ImageView logoIv = helper.getView(R.id.logo_iv);
        // The logo gets rounded corners of 3 dp converted to pixels. The default company logo
        // appears only when the load fails, since no placeholder is set.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getCompanyLogo())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(3))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_company_def_log))
                .into(logoIv);
        helper.setText(R.id.jobs_name_tv, item.getPositionName());//职位名称
        helper.setText(R.id.emolument_tv, item.getSalary());//薪金

        helper.setText(R.id.city_tv, item.getCity() + "·" + item.getArea());//城市
        helper.setText(R.id.years_tv, item.getWorkExperience());//年限
        helper.setText(R.id.education_tv, item.getEducation());//学历
        helper.setText(R.id.company_name_tv, item.getCompanyName());//公司名称
        helper.setText(R.id.scale_tv, item.getCompanyNature() + " · " + item.getCompanySize() + " · " + item.getCompanyIndustry());//公司信息
        // Registering these ids sends taps on them to the adapter's child-click listener rather
        // than only to the row click.
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.check_layout);
    }
}
