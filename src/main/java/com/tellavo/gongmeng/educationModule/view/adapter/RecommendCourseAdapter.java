/*
 * Binds recommended course cards showing the cover, title, introduction, "projectType-workType",
 * price, original price, student count and score. A sale price of 0 switches the card to a free
 * display. In that case the fee layout and price units are hidden, and the price reads "免费" at
 * 12sp instead of formatted money at 14sp. The original-price row appears only for a paid course
 * whose original price is non-zero and differs from the sale price.
 */
package com.tellavo.gongmeng.educationModule.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.NumberUtils;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.model.bean.CourseItemBean;

import java.util.List;

/**
 * Description:推荐课程适配器
 */
public class RecommendCourseAdapter extends BaseQuickAdapter<CourseItemBean, BaseViewHolder> {
    /**
     * 构造函数
     *
     * @param data 数据
     */
    public RecommendCourseAdapter(List<CourseItemBean> data) {
        super(R.layout.adapter_recommend_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItemBean item) {
        ImageView cover_iv = helper.getView(R.id.cover_iv);
        // Uses the application context, so image loads follow the application lifecycle rather
        // than an activity's.
        Glide.with(MyApplication.getInstance())
                .load(MyApplication.getInstance().getUrlPrefix() + item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8f))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(cover_iv);
        // The fee layout is hidden for free courses. Because it is set on every bind, recycled
        // cards switch correctly either way.
        helper.setVisible(R.id.fee_layout, item.getSalePrice() != 0);
        helper.setText(R.id.title_tv, item.getCourseName());

        helper.setText(R.id.intro_tv, item.getIntroduction());
        helper.setText(R.id.profession_tv, item.getProjectType() + "-" + item.getWorkType());
        helper.setVisible(R.id.price_units_tv, item.getSalePrice() != 0);
        // Paid prices go through Tools.formatMoney2, and free courses show the fixed free label.
        helper.setText(R.id.price_tv, item.getSalePrice() == 0 ? "免费" : Tools.formatMoney2(item.getSalePrice(), 14, 10));
        TextView priceTv = helper.getView(R.id.price_tv);
        // Set on both branches, because a recycled view would otherwise keep the size from the
        // last course it showed. TextView.setTextSize(float) treats the value as sp.
        priceTv.setTextSize(item.getSalePrice() == 0 ? 12 : 14);

        // For example, sale 99 with original 199 shows the row, sale 99 with original 99 hides it,
        // and a sale price of 0 hides it whatever the original price is.
        helper.setVisible(R.id.original_price_layout, item.getSalePrice() != 0 && item.getOriginalPrice() != 0 && item.getOriginalPrice() != item.getSalePrice());
        // The text is set even when the row is hidden, with two decimals, so 199 becomes ¥199.00.
        helper.setText(R.id.original_price_tv, "¥" + NumberUtils.numberFormat("0.00", item.getOriginalPrice()));
        helper.setText(R.id.people_tv, item.getStudentVolume() + "人学过 · ");
        // The score is shown with one decimal, so 5 becomes "5.0分".
        helper.setText(R.id.score_tv, NumberUtils.numberFormat("0.0", item.getScore()) + "分");
    }
}
