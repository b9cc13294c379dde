/*
 * Binds each reserved worker entry of a shopping-trolley bean to one row of an order confirmation
 * list, using a single layout. convert fills the text fields straight from the item and loads the
 * avatar through Glide with rounded corners.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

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
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;

import java.util.List;

public class OrderConfirmationAdapter extends BaseQuickAdapter<ShoppingTrolleyBean.ReservesBean, BaseViewHolder> {

    public OrderConfirmationAdapter(List<ShoppingTrolleyBean.ReservesBean> data) {
        super(R.layout.adapter_order_confirmation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingTrolleyBean.ReservesBean item) {
        helper.setText(R.id.name_tv, item.getName());
        // The city is dropped when it equals the province: province "A" with city "A" shows "A",
        // while province "A" with city "B" shows "AB".
        helper.setText(R.id.city_tv, item.getProvince() + (item.getCity().equals(item.getProvince()) ? "" : item.getCity()));
        helper.setText(R.id.profession_tv, item.getWorkType());
        helper.setText(R.id.price_tv, item.getPrice() + "");
        helper.setText(R.id.time_tv, item.getDuration());
        // Start and end times are treated as seconds and multiplied by 1000L, so the milliseconds
        // are computed in long arithmetic before DateUtils.getDays counts the days. The count is
        // shown as a multiplier such as "x3".
        helper.setText(R.id.days_tv, "x" + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L));
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        // The application's URL prefix is put in front of the icon path. The default avatar shows
        // while loading and on failure, and only the transformed resource is cached on disk.
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(new RequestOptions().bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8f))))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .apply(new RequestOptions().error(R.mipmap.ic_worker_default_avatar))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_worker_default_avatar))
                .into(avatarIv);
    }
}
