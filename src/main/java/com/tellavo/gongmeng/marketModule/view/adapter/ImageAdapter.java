/*
 * Shows a list of remote images, each filling the available width with a height scaled to keep its
 * aspect ratio. Each URL is loaded as a bitmap through Glide into a custom target, and that target
 * is stored in the ImageView's tag. When a recycled row is bound again, the previous request is
 * cancelled before the new load starts.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;

import java.util.List;

/**
 * description: 图片列表适配器
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The available width is the screen width minus 32dp, computed once when the adapter is
     * created from DisplayUtil.SCREEN_W.
     */
    private float mImageW = DisplayUtil.SCREEN_W - DisplayUtil.dip2px(MyApplication.getInstance(), 32);

    public ImageAdapter(List<String> data) {
        super(R.layout.adapter_skill_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image_view);
        // Cancels any load still tied to this recycled view. Without this, a slow earlier request
        // could finish later and put another row's image and height here.
        Glide.with(mContext).clear((Target<?>) imageView.getTag(R.id.image_view));
        Target<Bitmap> target = Glide.with(mContext).asBitmap().load(item).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // scale the height so the image fills the available width
                float scale = mImageW / resource.getWidth();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // A worked case: with mImageW at 1000px and a 500x300 bitmap, scale is 2.0 and the
                // height becomes 600px.
                params.height = (int) (resource.getHeight() * scale);
                imageView.setImageBitmap(resource);
            }
        });
        // The target is stored under a resource-id key so the next bind of this view can find and
        // clear it.
        imageView.setTag(R.id.image_view, target);
    }

}
