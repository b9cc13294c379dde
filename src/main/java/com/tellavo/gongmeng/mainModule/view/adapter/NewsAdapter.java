/*
 * Shows one news entry per row. The cover image is loaded from the app's URL prefix plus the
 * item's relative path, and the title, view count and like count are filled in. Taps on the row's
 * content layout are reported through the adapter's child-click listener.
 */
package com.tellavo.gongmeng.mainModule.view.adapter;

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
import com.tellavo.gongmeng.mainModule.model.bean.NewsListBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsListBean.ResultBean, BaseViewHolder> {

    public NewsAdapter(List<NewsListBean.ResultBean> data) {
        super(R.layout.adapter_news_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ResultBean item) {
        ImageView imageView = helper.getView(R.id.cover_iv);
        // The URL is the global prefix joined to item.getUrls(). The image gets 8 dp rounded
        // corners, and the RESOURCE strategy caches the transformed bitmap rather than the source.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getUrls())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.pv_tv, item.getReadNumber() + "浏览");
        helper.setText(R.id.likes_tv, item.getLikes() + "点赞");
        // A click on content_layout reaches the listener set with setOnItemChildClickListener, not
        // the plain item-click listener.
        helper.addOnClickListener(R.id.content_layout);
    }
}
