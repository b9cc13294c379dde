/*
 * Binds a list of collected courses, each with a cover, a title and a chapter count, and a delete
 * layer that slides in from the right over one row at a time. Taps on the content, shadow and
 * delete views and long-presses on the content are reported through the base adapter's item-child
 * listeners. The caller picks rows with setShowDelPosition and hideDeleteLayout. These set two
 * position fields and rebind every row. convert then reads those fields to choose which row slides
 * in and which slides out.
 */
package com.tellavo.gongmeng.educationModule.view.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.educationModule.model.bean.CourseCollectListBean;

import java.util.List;

public class CourseCollectAdapter extends BaseQuickAdapter<CourseCollectListBean.DataBean, BaseViewHolder> {

    /**
     * Adapter position whose delete layer is shown, or -1 for none. Only one row can hold it,
     * because setShowDelPosition replaces the value.
     */
    private int mShowDelPosition = -1;
    /**
     * Row whose layer must slide out on its next bind. It is copied from the previously shown row
     * and reset to -1 once its animation starts, so the slide-out plays once.
     */
    private int mHidePosition = -1;

    /**
     * Vertical paddings in px, converted once in the constructor from 8dp and 16dp.
     */
    private int mPadding8;
    private int mPadding16;

    public CourseCollectAdapter(List<CourseCollectListBean.DataBean> data) {
        super(R.layout.adapter_course_collect, data);

        mPadding8 = DisplayUtil.dip2px(8);
        mPadding16 = DisplayUtil.dip2px(16);
    }

    /**
     * The first row gets 16dp top padding and the last row 16dp bottom padding; every other edge
     * gets 8dp, so a one-item list has 16dp on both sides.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CourseCollectListBean.DataBean item) {
        // 设置 padding
        helper.getView(R.id.root_layout).setPadding(0, helper.getLayoutPosition() == 0 ? mPadding16 : mPadding8, 0, helper.getLayoutPosition() == getItemCount() - 1 ? mPadding16 : mPadding8);
        // 封面
        ImageView coverIv = helper.getView(R.id.cover_iv);
        Glide.with(MyApplication.getInstance()).load(MyApplication.getInstance().getUrlPrefix() + item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(coverIv);
        // 标题
        helper.setText(R.id.title_tv, item.getCourseName());
        // 章节
        helper.setText(R.id.chapter_tv, "共" + item.getChapters() + "个章节");
        // 点击事件
        helper.addOnClickListener(R.id.content_layout);
        // 长按事件
        helper.addOnLongClickListener(R.id.content_layout);
        // 关闭删除
        helper.addOnClickListener(R.id.shadow_view);
        // 点击删除
        helper.addOnClickListener(R.id.delete_tv);
        // Rows are recycled, so each bind first resets the layer to INVISIBLE. While
        // mShowDelPosition still matches, every full rebind replays the slide-in for that row.
        final RelativeLayout deleteRL = helper.getView(R.id.delete_layout);
        // 默认隐藏删除蒙层
        deleteRL.setVisibility(View.INVISIBLE);
        if (mShowDelPosition == helper.getAdapterPosition()) {
            // Slides from one own width to the right back to its place over 250ms, decelerating.
            // The layer becomes VISIBLE only when the slide ends.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
            );
            animation.setDuration(250);
            animation.setInterpolator(new DecelerateInterpolator(1.7f));
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    deleteRL.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            deleteRL.startAnimation(animation);
        }

        if (mHidePosition == helper.getAdapterPosition()) {
            // Reverse slide to the right over 300ms. The layer is set VISIBLE at the start so the
            // exit can be seen, and INVISIBLE at the end.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
            );
            animation.setDuration(300);
            animation.setInterpolator(new DecelerateInterpolator(2.1f));
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    deleteRL.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    deleteRL.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            deleteRL.startAnimation(animation);
            // Cleared here so later binds do not replay the slide-out.
            mHidePosition = -1;
        }
    }

    /**
     * Passing the same position returns early with no rebind. Otherwise the old row, if any, is
     * queued to slide out. Example: with row 2 shown, calling setShowDelPosition(5) sets hide to 2
     * and show to 5, and one full rebind animates both rows.
     */
    public void setShowDelPosition(int position) {
        if (position == mShowDelPosition)
            return;
        if (mShowDelPosition != -1)
            mHidePosition = mShowDelPosition;
        mShowDelPosition = position;
        notifyDataSetChanged();
    }

    public int getShowDelPosition() {
        return mShowDelPosition;
    }

    /**
     * When no row is shown, mHidePosition becomes -1 and the rebind plays no animation.
     */
    public void hideDeleteLayout() {
        mHidePosition = mShowDelPosition;
        mShowDelPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 删除展示项
     *
     * @param position
     */
    public void deleteShowItem(int position) {
        // Clears both marks only when the deleted row is the shown one. No rebind is triggered
        // here, so the change appears on the next bind.
        if (position == mShowDelPosition) {
            mShowDelPosition = -1;
            mHidePosition = -1;
        }
    }
}
