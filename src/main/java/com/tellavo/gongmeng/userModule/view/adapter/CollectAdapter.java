/*
 * Binds rows of favourited workers: name, price, city, work age, finished orders, avatar, and a
 * horizontal strip of profession labels trimmed to fit the row. The constructor measures label
 * text at 12sp once and derives the available width. setEdit shows or hides the checkbox column,
 * narrows that width and rebinds every row. Work state and the offline flag together decide
 * whether the busy, price or offline layout shows and whether the row is dimmed.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.tellavo.gongmeng.marketModule.view.adapter.LabelAdapter6;
import com.tellavo.gongmeng.userModule.model.bean.CollectListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 「我的」模块 我的收藏 RecyclerView.Adapter
 */
public class CollectAdapter extends BaseQuickAdapter<CollectListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Pixel width left for the label strip: screen width minus 125dp, or minus 157dp while in edit
     * mode.
     */
    private int mLayoutW;
    private boolean mIsEdit = false;
    /**
     * Width reserved for the trailing ellipsis label: the measured width of three dots plus the
     * same 17dp added for every label.
     */
    private int mEllipsisW;
    private Paint mPaint = new Paint();

    public CollectAdapter(List<CollectListBean.DataBean.RowsBean> dataList) {
        super(R.layout.adapter_collect, dataList);
        mPaint.setTextSize(DisplayUtil.sp2px(12));
        mLayoutW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(125);
        mEllipsisW = (int) (mPaint.measureText("...") + DisplayUtil.dip2px(17));
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean.DataBean.RowsBean item) {
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.select_item_layout);
        helper.setVisible(R.id.select_item_layout, mIsEdit);
        helper.setChecked(R.id.select_cb, item.isSelected());
        helper.setVisible(R.id.placeholder_view, !mIsEdit);
        helper.setText(R.id.name_tv, item.getName());
        // Equal minimum and maximum show one number; otherwise they show as a range such as
        // 100~200.
        helper.setText(R.id.price_tv, item.getMinPrice() == item.getMaxPrice() ? item.getMinPrice() + "" : item.getMinPrice() + "~" + item.getMaxPrice());
        helper.setText(R.id.city_tv, item.getCity());
        helper.setText(R.id.years_tv, item.getWorkAge() + "年工龄");
        helper.setText(R.id.order_num_tv, item.getFinishedOrders() + "单");
        // Fit as many profession labels as the row width allows, then append an ellipsis
        int dataW = mEllipsisW;
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < item.getProfessionList().length; i++) {
            dataW = (int) (dataW + mPaint.measureText(item.getProfessionList()[i])) + DisplayUtil.dip2px(17);
            // The running total starts with the ellipsis width, so room for "..." is always kept.
            // E.g. mLayoutW 900, ellipsis 81, labels measuring 200 plus 51 for 17dp: the total
            // runs 332, 583, 834, then 1085. That last value exceeds 900, so the fourth label is
            // replaced by "..." and the loop stops.
            if (dataW > mLayoutW) {
                datas.add("...");
                break;
            }
            datas.add(item.getProfessionList()[i]);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and LabelAdapter6 are created on every bind, because the label list
        // differs per row and per edit mode.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        LabelAdapter6 adapter = new LabelAdapter6(datas);
        recyclerView.setAdapter(adapter);

        ImageView imageView = helper.getView(R.id.avatar_iv);
        // The icon path is appended to the app-wide URL prefix. The default worker avatar covers
        // both loading and failure, and the disk cache stores the transformed result.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions
                        .bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker_default_avatar))
                .into(imageView);

        // The busy layout shows for state 1 and the price layout for state 0, and only while the
        // worker isn't offline. Any other state value shows neither.
        helper.setVisible(R.id.busy_layout, !item.isWorkTypeOffline() && item.getState() == 1);
        helper.setVisible(R.id.price_layout, !item.isWorkTypeOffline() && item.getState() == 0);
        // Avatar and info stay opaque for state 0 or offline workers and are half-transparent
        // otherwise, e.g. a busy online worker.
        helper.setAlpha(R.id.avatar_iv, (item.getState() == 0 || item.isWorkTypeOffline() ? 1.0f : 0.5f));
        helper.setAlpha(R.id.info_layout, (item.getState() == 0 || item.isWorkTypeOffline() ? 1.0f : 0.5f));
        helper.setVisible(R.id.Off_line_layout, item.isWorkTypeOffline());
    }

    /**
     * Switching mode changes the label width budget, so every row must be rebound to recompute
     * which labels fit.
     */
    public void setEdit(boolean edit) {
        mIsEdit = edit;
        mLayoutW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mIsEdit ? 157 : 125);
        notifyDataSetChanged();
    }
}
