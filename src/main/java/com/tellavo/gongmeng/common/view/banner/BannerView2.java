/*
 * A variant of the banner that takes banner beans rather than URL strings and inflates the same
 * view_banner layout. For each bean it adds a centre-cropped ImageView loaded through Glide into
 * the ImageSwitchLayout, and a non-clickable RadioButton into the RadioGroup used as the indicator
 * row. After the loop, the first button is checked. clear removes both the pages and the
 * indicators.
 */
package com.tellavo.gongmeng.common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.mainModule.model.bean.HomeDataBean;

import java.util.List;

public class BannerView2 extends LinearLayout {

    private Context mContext;
    private ImageSwitchLayout mImageSwitchLayout;
    private RadioGroup mRadioGroup;

    private OnClickBannerListener mOnClickBannerListener;

    public BannerView2(Context context) {
        super(context);
        init(context);
    }

    public BannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_banner, this, true);

        mImageSwitchLayout = findViewById(R.id.image_switch_layout);
        // The view under this id must be a RadioGroup for this assignment to succeed; because
        // RadioGroup extends LinearLayout, BannerView can read the same view as a LinearLayout.
        mRadioGroup = findViewById(R.id.stand_in_layout);
    }

    public void setOnClickBannerListener(OnClickBannerListener listener) {
        this.mOnClickBannerListener = listener;
    }

    /**
     * 设置图片
     */
    public void setImageUrls(List<HomeDataBean.BannerArrayBean> bannerArrays) {
        // Removing the old pages and buttons first keeps repeated calls from stacking onto earlier
        // banners.
        clear();
        int pointCount = bannerArrays.size();

        RadioButton[] buttons = new RadioButton[pointCount];
        for (int i = 0; i < pointCount; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // CENTER_CROP fills the whole page and crops whatever overflows.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(mContext)
                    .load(MyApplication.getInstance().getUrlPrefix() + bannerArrays.get(i).getImg())
                    .into(imageView);

            final int position = i;
            imageView.setOnClickListener(v -> {
                if (mOnClickBannerListener != null) {
                    mOnClickBannerListener.onClick(position, v);
                }
            });
            // Since the layout was just cleared, inserting at index i keeps the pages in list
            // order.
            mImageSwitchLayout.addView(imageView, i);

            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.banner_indicator_selector));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 5);
            layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 5);
            // Not clickable, so tapping an indicator cannot change which one is checked.
            radioButton.setClickable(false);
            mRadioGroup.addView(radioButton, layoutParams);
            buttons[i] = radioButton;
        }

        // The guard skips an empty list, where buttons has no index 0; checking inside a
        // RadioGroup leaves only one button checked.
        if (pointCount > 0) {
            buttons[0].setChecked(true);
        }
    }

    public void clear() {
        mImageSwitchLayout.removeAllViews();
        mRadioGroup.removeAllViews();
    }

    public interface OnClickBannerListener {
        void onClick(int position, View view);
    }
}
