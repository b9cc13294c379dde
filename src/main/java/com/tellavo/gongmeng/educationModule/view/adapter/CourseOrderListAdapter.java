/*
 * Binds course orders: cover, order number, status, course name, chapter count, amounts, times and
 * an expandable detail section. The integer state chooses which blocks show: 0 shows the unpaid
 * block with a countdown, 1 shows pay method and time, 2 shows the cancel time. Taps on expand,
 * course info, cancel and pay are only reported through the base adapter's item-child listener.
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
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderListBean;

import java.util.Calendar;
import java.util.List;

public class CourseOrderListAdapter extends BaseQuickAdapter<CourseOrderListBean.DataBean.RowsBean, BaseViewHolder> {

    public CourseOrderListAdapter(List<CourseOrderListBean.DataBean.RowsBean> data) {
        super(R.layout.adapter_course_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrderListBean.DataBean.RowsBean item) {
        ImageView coverIv = helper.getView(R.id.cover_iv);
        // The cover URL is the app prefix plus the relative path, drawn with 8dp rounded corners.
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(coverIv);
        // 订单编号
        helper.setText(R.id.order_num_tv, item.getOrderNo());
        // 订单状态
        helper.setText(R.id.status_tv, item.getStateStr());
        // 课程名称
        helper.setText(R.id.name_tv, item.getCourseName());
        // 课程章节
        helper.setText(R.id.index_tv, "共" + item.getChapters() + "个章节");
        // 订单金额
        helper.setText(R.id.payment_status_tv, item.getState() == 1 ? "实付款：" : "应付款：");
        // The label above reads "actually paid" for state 1 and "amount due" for any other state.
        // The same pay amount is shown under either label.
        helper.setText(R.id.payment_price_tv, Tools.formatMoney2(item.getPayAmount(), 16, 10));
        // 下单时间
        helper.setText(R.id.order_time_tv, DateUtils.parse("yyyy-MM-dd HH:mm", item.getCreateTime() * 1000L));
        // 订单价格
        helper.setText(R.id.order_price_tv, Tools.formatMoney(item.getSalePrice()));
        // 积分抵扣
        helper.setText(R.id.point_tv, "-¥" + Tools.formatMoney(item.getPointPrice()));
        // 待支付及剩余支付时间
        helper.setVisible(R.id.unpaid_layout, item.getState() == 0);
        // The deadline is compared with the current epoch time in milliseconds, so it is an
        // absolute time in ms, unlike the second-based times here. Example: a deadline 90,000ms
        // ahead passes 90000 to getHHMMSSTime; once it has passed, the timeout text is shown. This
        // text is set on every row but is visible only for state 0.
        if (item.getRemainPayingTime() > Calendar.getInstance().getTimeInMillis()) {
            helper.setText(R.id.time_remaining_tv, DateUtils.getHHMMSSTime(item.getRemainPayingTime() - Calendar.getInstance().getTimeInMillis()));
        } else {
            helper.setText(R.id.time_remaining_tv, "支付已超时");
        }
        // 付款时间
        helper.setVisible(R.id.payment_time_layout, item.getState() == 1);
        // 支付方式
        helper.setVisible(R.id.payment_type_layout, item.getState() == 1);
        // Paid rows fill in pay method and pay time. For other states these views stay hidden and
        // keep whatever text a recycled row last held.
        if (item.getState() == 1) {
            helper.setText(R.id.payment_type_tv, item.getPayMethod());
            helper.setText(R.id.payment_time_tv, DateUtils.parse("yyyy-MM-dd HH:mm", item.getPayTime() * 1000L));
        }
        // 取消时间
        helper.setVisible(R.id.cancel_layout, item.getState() == 2);
        // Cancelled rows show the cancel time, converted from seconds like the other times.
        if (item.getState() == 2) {
            helper.setText(R.id.cancel_time_tv, DateUtils.parse("yyyy-MM-dd HH:mm", item.getCancelTime() * 1000L));
        }
        // 展开
        helper.setChecked(R.id.expand_cb, item.isExpand());
        // Expansion comes from the item's flag. Tapping expand_layout only reports the click, so
        // the flag must change and the row must be rebound for the detail to open.
        helper.setVisible(R.id.detail_layout, item.isExpand());
        helper.addOnClickListener(R.id.expand_layout);
        // 点击跳转界面
        helper.addOnClickListener(R.id.course_info_layout);
        // 取消订单
        helper.addOnClickListener(R.id.cancel_tv);
        // 支付
        helper.addOnClickListener(R.id.payment_tv);
    }
}
