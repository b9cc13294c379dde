/*
 * Shows evaluation media as square thumbnails whose size, corner radius and spacing all come from
 * the constructor, so a parent list can fit them to its own grid. Each bind resizes the image,
 * pads its container, loads the prefixed URL and shows a play icon for video type 2002.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.util.List;

public class MediaListAdapter extends BaseQuickAdapter<EvaluationMediaBean, BaseViewHolder> {

    private int mItemWidth;
    /**
     * Applied as top and right padding of each cell, which leaves gaps between neighbouring grid
     * cells.
     */
    private int mPadding;
    /**
     * Corner radius in pixels.
     */
    private int mCorner;

    public MediaListAdapter(List<EvaluationMediaBean> dataList, int itemWidth, int corner, int padding) {
        super(R.layout.adapter_media_list, dataList);
        mItemWidth = itemWidth;
        mCorner = corner;
        mPadding = padding;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationMediaBean item) {
        // Taps on the image reach the owner through the item-child click listener, keyed by
        // media_iv.
        helper.addOnClickListener(R.id.media_iv);
        ImageView imageView = helper.getView(R.id.media_iv);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = mItemWidth;
        layoutParams.width = mItemWidth;

        RelativeLayout contentLayout = helper.getView(R.id.content_layout);
        contentLayout.setPadding(0, mPadding, mPadding, 0);

        String path = MyApplication.getInstance().getUrlPrefix() + item.getShowPath();
        // A zero radius skips RoundCornersTransformation entirely, so the image loads
        // untransformed.
        if (mCorner == 0) {
            Glide.with(mContext)
                    .load(path)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(path)
                    .apply(RequestOptions
                            .bitmapTransform(new RoundCornersTransformation(mCorner)))
                    .into(imageView);
        }

        helper.setVisible(R.id.play_iv, item.getMediaType() == 2002);
    }
}
