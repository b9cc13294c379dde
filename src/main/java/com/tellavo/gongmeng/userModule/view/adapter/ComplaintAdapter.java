/*
 * Binds each complaint row: complaint code, status text, worker avatar and name, order code and
 * date. All text is taken straight from the row bean. The only derived values are the status
 * colour and the avatar request.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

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
import com.tellavo.gongmeng.userModule.model.bean.ComplaintListBean;

import java.util.List;

public class ComplaintAdapter extends BaseQuickAdapter<ComplaintListBean.DataBean.RowsBean, BaseViewHolder> {

    public ComplaintAdapter(List<ComplaintListBean.DataBean.RowsBean> dataList) {
        super(R.layout.adapter_complaint, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintListBean.DataBean.RowsBean item) {
        helper.setText(R.id.code_tv, item.getCode());
        helper.setText(R.id.status_tv, item.getStatusStr());
        // States above 2 show grey and states 2 and below show orange; e.g. state 3 is grey and
        // state 1 is orange.
        helper.setTextColor(R.id.status_tv, item.getState() > 2 ? 0xFFCCC1BC : 0xFFFF5D0B);
        ImageView imageView = helper.getView(R.id.avatar_iv);
        // Loads the worker icon from the app URL prefix with 4dp rounded corners. The transformed
        // image is cached on disk, and the default worker avatar shows while loading or on error.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getWorkerIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(mContext, 4))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                .into(imageView);
        helper.setText(R.id.name_tv, item.getWorkerName());
        helper.setText(R.id.order_code_tv, item.getOrderCode());
        helper.setText(R.id.date_tv, item.getDateStr());
    }
}
