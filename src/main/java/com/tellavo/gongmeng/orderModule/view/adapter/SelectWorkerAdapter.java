/*
 * Lists the workers attached to an order, each with an avatar, a free or busy status and a
 * finished-order count, plus a selection marker whose drawable level encodes its state. The host
 * handles taps on select_item_layout as child clicks, passes the position to setSelect, and reads
 * it back with getSelectPosition. The selected position is compared during every bind, so the
 * markers reflect it only after the full refresh that setSelect triggers.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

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
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;

import java.util.List;

public class SelectWorkerAdapter extends BaseQuickAdapter<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean, BaseViewHolder> {

    /**
     * -1 means no worker is selected.
     */
    private int mSelectPosition = -1;

    public SelectWorkerAdapter(List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> dataList) {
        super(R.layout.adapter_select_worker, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean item) {
        ImageView avatarImg = helper.getView(R.id.avatar_iv);
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(new RequestOptions().bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(new RequestOptions().diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(new RequestOptions().errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(new RequestOptions().placeholderOf(R.mipmap.ic_worker_default_avatar))
                .into(avatarImg);
        helper.setText(R.id.name_tv, item.getName());
        // State 0 is shown as free with the leisure background; any other value, not only 1, is
        // shown as busy.
        helper.setText(R.id.status_tv, item.getState() == 0 ? "空闲" : "忙碌");
        helper.setBackgroundRes(R.id.status_iv, item.getState() == 0
                ? R.drawable.bg_status_leisure : R.drawable.bg_status_busy);
        helper.setText(R.id.count_tv, item.getFinishOrders() + "单");

        ImageView selectImg = helper.getView(R.id.select_cb);
        // Level 3 marks state 1 workers and takes precedence even when that row is the selected
        // position. Other rows get level 2 when selected and level 1 otherwise, so the marker
        // drawable needs all three levels.
        if (item.getState() == 1) {
            selectImg.setImageLevel(3);
        } else {
            selectImg.setImageLevel(helper.getAdapterPosition() == mSelectPosition ? 2 : 1);
        }

        helper.addOnClickListener(R.id.select_item_layout);
    }

    public void setSelect(int position) {
        mSelectPosition = position;
        // Refreshes all rows, so the marker of the old selection drops back to level 1 or 3.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

}
