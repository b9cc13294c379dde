/*
 * Shows picked media as square thumbnails alongside add-image and add-video tiles in one list.
 * BaseMultiItemQuickAdapter chooses each row's layout from the bean's item type. Thumbnail rows
 * load the media path with a center crop and expose delete and preview taps, while the add tiles
 * expose a tap on their root layout. Every row's layout params get the same side length, computed
 * once in the constructor or passed in.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.util.List;

public class SelectedMediaAdapter extends BaseMultiItemQuickAdapter<EvaluationMediaBean, BaseViewHolder> {

    private int mItemWidth;
    private int mMaxImage = 4;

    public SelectedMediaAdapter(List<EvaluationMediaBean> dataList) {
        super(dataList);
        // 1001: selected media, 1002: add image, 1003: add video
        addItemType(1001, R.layout.adapter_evaluation_media2);
        addItemType(1002, R.layout.view_select_image2);
        addItemType(1003, R.layout.view_select_video2);

        // Five tiles share the screen width minus 32dp, and 8dp is taken off each share. If 32dp
        // is 96px and 8dp is 24px on a 1080px screen, (1080 - 96) / 5 = 196 after integer
        // division, giving 172px.
        mItemWidth = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(32)) / 5 - DisplayUtil.dip2px(MyApplication.getInstance(), 8);
    }

    /**
     * Registers the same three item types but takes the tile side in pixels from the caller
     * instead of deriving it from the screen width.
     */
    public SelectedMediaAdapter(List<EvaluationMediaBean> dataList, int itemWidth) {
        super(dataList);
        addItemType(1001, R.layout.adapter_evaluation_media2);
        addItemType(1002, R.layout.view_select_image2);
        addItemType(1003, R.layout.view_select_video2);

        mItemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationMediaBean item) {
        ViewGroup.LayoutParams layoutParams = null;
        // The view type comes from the bean's item type. Each case picks the view whose layout
        // params receive the square size after the switch.
        switch (helper.getItemViewType()) {
            case 1001:
                ImageView mediaImg = helper.getView(R.id.media_iv);
                Glide.with(mContext)
                        .load(item.getShowPath())
                        .apply(RequestOptions.centerCropTransform())
                        .into(mediaImg);
                helper.addOnClickListener(R.id.delete_iv);
                helper.addOnClickListener(R.id.media_iv);
                // 2002: video
                helper.setVisible(R.id.play_iv, item.getMediaType() == 2002);
                layoutParams = mediaImg.getLayoutParams();
                break;
            case 1002:
                helper.addOnClickListener(R.id.image_root_layout);
                FrameLayout addImage = helper.getView(R.id.image_root_layout);
                layoutParams = addImage.getLayoutParams();
                // The hint reads mMaxImage at bind time, so a later setMaxImage shows only on rows
                // bound after it, for example after notifyDataSetChanged.
                helper.setText(R.id.image_hint_tv, "添加图片\n(最多" + mMaxImage + "张)");
                break;
            case 1003:
                helper.addOnClickListener(R.id.video_root_layout);
                FrameLayout addVideo = helper.getView(R.id.video_root_layout);
                layoutParams = addVideo.getLayoutParams();
                break;
        }
        // Width and height both take mItemWidth, which makes every tile square whatever size its
        // own layout declares.
        layoutParams.height = mItemWidth;
        layoutParams.width = mItemWidth;
    }

    public void setMaxImage(int maxImage) {
        mMaxImage = maxImage;
    }

}
