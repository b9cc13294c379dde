/*
 * Builds an image carousel from a list of relative image URLs. It inflates view_banner and fills
 * its ImageSwitchLayout with one inflated page per URL, each loaded through Glide with rounded
 * corners. It also builds a matching row of small indicator bars, kept in mIndicatorList. When the
 * switch layout reports a selected position, setChecked widens and brightens the matching bar. The
 * shared placeholder is hidden once any image finishes loading, and page clicks are reported with
 * their index.
 */
package com.tellavo.gongmeng.common.view.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.view.ShadowView;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends LinearLayout {

    private Context mContext;
    private LayoutInflater mInflater;

    private ImageSwitchLayout mImageSwitchLayout;
    private LinearLayout mIndicatorLayout;
    private LinearLayout mPlaceholderLayout;
    /**
     * Indicator bars in the same order as the pages, replaced on every setImageUrls call.
     */
    private List<View> mIndicatorList;

    private OnClickBannerListener mOnClickBannerListener;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.view_banner, this, true);

        mImageSwitchLayout = findViewById(R.id.image_switch_layout);
        mIndicatorLayout = findViewById(R.id.stand_in_layout);
        mPlaceholderLayout = findViewById(R.id.placeholder_layout);
    }

    public void setOnClickBannerListener(OnClickBannerListener listener) {
        this.mOnClickBannerListener = listener;
    }

    /**
     * 设置图片
     */
    public void setImageUrls(List<String> imgUrls) {
        // Clearing both containers first keeps repeated calls from appending to the previous pages
        // and indicators. An empty list leaves the carousel with no pages and no bars.
        mImageSwitchLayout.clear();
        mIndicatorLayout.removeAllViews();

        int imgCount = imgUrls.size();

        mIndicatorList = new ArrayList<>();
        List<View> viewList = new ArrayList<>();

        for (int i = 0; i < imgCount; i++) {
            // Passing false uses the switch layout only for layout params; the pages are added
            // together later through addAllView.
            RelativeLayout relativeLayout = (RelativeLayout) mInflater.inflate(R.layout.view_banner_image, mImageSwitchLayout, false);
            ImageView imageView = relativeLayout.findViewById(R.id.banner_img);
            final ShadowView shadowView = relativeLayout.findViewById(R.id.banner_img_shadow);

            Glide.with(mContext)
                    .asBitmap()
                    .load(MyApplication.getInstance().getUrlPrefix() + imgUrls.get(i))
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves Glide's default handling in place; after a
                            // failure the placeholder stays visible unless another page loads.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Each successful load shows that page's shadow and hides the shared
                            // placeholder; later loads set the same state again.
                            shadowView.setVisibility(VISIBLE);
                            mPlaceholderLayout.setVisibility(GONE);
                            return false;
                        }
                    })
                    .into(imageView);

            // A final copy of the loop index, captured by the click lambda.
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (mOnClickBannerListener != null) {
                    mOnClickBannerListener.onClick(position, v);
                }
            });

            viewList.add(relativeLayout);

            View indicator = new View(mContext);
            // The first bar starts as the selected one: 8dp wide against 4dp for the others, 4dp
            // high, with 2dp margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(i == 0 ? 8 : 4), DisplayUtil.dip2px(4));
            params.leftMargin = DisplayUtil.dip2px(mContext, 2);
            params.rightMargin = DisplayUtil.dip2px(mContext, 2);
            indicator.setBackgroundResource(i == 0 ? R.drawable.bg_corner_4dp_white : R.drawable.bg_corner_4dp_white50);
            mIndicatorLayout.addView(indicator, params);
            mIndicatorList.add(indicator);
        }

        // Page selection changes from the switch layout drive the indicator bars.
        mImageSwitchLayout.setOnSelectPositionListener(position -> setChecked(position));

        mImageSwitchLayout.addAllView(viewList);
    }

    /**
     * 指示图片选中
     */
    private void setChecked(int position) {
        // Example: with three bars and position 1, the widths become 4, 8 and 4 dp. A position
        // outside the list selects no bar.
        for (int i = 0; i < mIndicatorList.size(); i++) {
            View view = mIndicatorList.get(i);

            // Reuses each bar's existing params; setLayoutParams makes the new width take effect.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.width = DisplayUtil.dip2px(i == position ? 8 : 4);
            params.height = DisplayUtil.dip2px(4);
            params.leftMargin = DisplayUtil.dip2px(mContext, 2);
            params.rightMargin = DisplayUtil.dip2px(mContext, 2);
            view.setLayoutParams(params);

            view.setBackgroundResource(i == position ? R.drawable.bg_corner_4dp_white : R.drawable.bg_corner_4dp_white50);
        }
    }

    /**
     * Receives the page index and the clicked image view.
     */
    public interface OnClickBannerListener {
        void onClick(int position, View view);
    }
}
