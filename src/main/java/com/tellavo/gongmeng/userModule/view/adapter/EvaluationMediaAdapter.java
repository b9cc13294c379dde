/*
 * Shows evaluation images and videos as square thumbnails, each sized to a width fixed at
 * construction. Taps reach the owner through the item-child click on media_iv, and videos get a
 * play icon overlay.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.util.List;

public class EvaluationMediaAdapter extends BaseQuickAdapter<EvaluationMediaBean, BaseViewHolder> {

    private int mItemWidth;

    public EvaluationMediaAdapter(List<EvaluationMediaBean> dataList) {
        super(R.layout.adapter_evaluation_img, dataList);
        // The default width fits three squares across the screen after 30dp of margins; e.g.
        // 1080px at 3x density gives (1080 - 90) / 3 = 330px.
        mItemWidth = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(MyApplication.getInstance(), 30)) / 3;
    }

    public EvaluationMediaAdapter(List<EvaluationMediaBean> dataList, int itemWidth) {
        super(R.layout.adapter_evaluation_img, dataList);
        mItemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationMediaBean item) {
        helper.addOnClickListener(R.id.media_iv);
        ImageView imageView = helper.getView(R.id.media_iv);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Both sides get the same value, so every thumbnail is square.
        layoutParams.height = mItemWidth;
        layoutParams.width = mItemWidth;

        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getShowPath() +
                        (item.getMediaType() == 2001 ? "?x-image-process=style/small_imgs" : ""))
                .apply(RequestOptions
                        .bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(mContext, 3))))
                .into(imageView);

        // The play overlay shows only for type 2002.
        helper.setVisible(R.id.play_iv, item.getMediaType() == 2002);
    }
}
