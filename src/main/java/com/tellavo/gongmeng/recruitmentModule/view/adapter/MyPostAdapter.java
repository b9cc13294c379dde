/*
 * Binds rows of positions the user has applied to. The application status picks both an icon and a
 * label from two parallel lists. The company logo is loaded through Glide with 3dp rounded
 * corners, and salary, location, experience, education and company details are written as text.
 * Clicks on the content layout are reported through the adapter's child-click listener.
 */
package com.tellavo.gongmeng.recruitmentModule.view.adapter;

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
import com.tellavo.gongmeng.recruitmentModule.model.MyPostListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Describe 我投递的职位 适配器
 */
public class MyPostAdapter extends BaseQuickAdapter<MyPostListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Indexed directly by the application status, so a status outside 0 to 4 makes get() throw;
     * statuses 0 and 1 share the same icon.
     */
    List<Integer> mStatusRes = new ArrayList<>(Arrays.asList(R.mipmap.ic_post,
            R.mipmap.ic_post, R.mipmap.ic_look2, R.mipmap.ic_wait_contact, R.mipmap.ic_close4));
    /**
     * Parallel to mStatusRes by index, and status 0 shows an empty label; for example, status 2
     * shows ic_look2 with 已查阅.
     */
    List<String> mStatusStr = new ArrayList<>(Arrays.asList("", "已到达",
            "已查阅", "待沟通", "不合适"));

    public MyPostAdapter(List<MyPostListBean.DataBean.RowsBean> data) {
        super(R.layout.adapter_my_post_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPostListBean.DataBean.RowsBean item) {
        helper.setImageResource(R.id.status_iv, mStatusRes.get(item.getApplicationStatus()));
        helper.setText(R.id.status_tv, mStatusStr.get(item.getApplicationStatus()));
        helper.setText(R.id.status_time_tv, item.getUpdateTime());
        ImageView logoIv = helper.getView(R.id.logo_iv);
        // The logo path is appended to the application URL prefix, and a failed load falls back to
        // the default company logo.
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getCompanyLogo())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(3))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_company_def_log))
                .into(logoIv);
        helper.setText(R.id.jobs_name_tv, item.getPositionName());
        helper.setText(R.id.emolument_tv, item.getSalary());
        helper.setText(R.id.city_tv, item.getCity() + "·" + item.getArea());
        helper.setText(R.id.years_tv, item.getWorkExperience());
        helper.setText(R.id.education_tv, item.getEducation());
        helper.setText(R.id.company_name_tv, item.getCompanyName());
        // Nature, size and industry are joined with " · " without empty checks, so a null field
        // appears as the text "null".
        helper.setText(R.id.scale_tv, item.getCompanyNature() + " · " + item.getCompanySize() + " · " + item.getCompanyIndustry());
        helper.setText(R.id.date_tv, item.getUpdateDate());
        helper.addOnClickListener(R.id.content_layout);
    }
}
