/*
 * Shows viewing history as one flat list that mixes date header rows (type 1001) with history rows
 * (type 0). History rows show a cover, the chapter name, the watched position, an edit-mode
 * checkbox and a delete panel that slides in and out. The panel is driven by two adapter
 * positions. mShowDelPosition marks the row whose panel slides in from the right, and
 * mHidePosition marks the row whose panel slides back out. setShowDelPosition and hideDeleteLayout
 * set these fields and rebind every row, and convert then plays the matching animation. All clicks
 * and long clicks reach the host through the base adapter's child listeners.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseHistoryBean;

import java.util.List;

/**
 * Description:我的历史记录适配器
 */
public class MyCourseHistoryAdapter extends BaseMultiItemQuickAdapter<MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean, BaseViewHolder> {
    /**
     * Set by setEdit. While it is true, every history row shows its checkbox layout.
     */
    private boolean mIsEdit; // 是否处于编辑状态
    /**
     * Adapter position of the row whose panel is open; -1 means no row.
     */
    private int mShowDelPosition = -1; // 需要显示删除按钮的item
    /**
     * One-shot: convert resets it to -1 right after starting the slide-out, so the hide animation
     * plays once.
     */
    private int mHidePosition = -1; // 需要关闭删除的item

    /**
     * 构造函数
     *
     * @param data 数据
     */
    public MyCourseHistoryAdapter(List<MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean> data) {
        super(data);

        // These keys must match what each bean's getItemType() returns. Header rows only get their
        // time text bound.
        addItemType(1001, R.layout.adapter_course_history_time); // 时间分组条目
        addItemType(0, R.layout.adapter_my_course_history); // 普通历史条目
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseHistoryBean.DataBean.RowsBean.AdditionalPropBean item) {
        if (item.getItemType() == 0) {
            // The checked state comes from the bean, so a selection survives view recycling as
            // long as the host updates isSelected.
            helper.setVisible(R.id.check_layout, mIsEdit);
            helper.setChecked(R.id.check_cb, item.isSelected());
            helper.addOnClickListener(R.id.check_layout);

            ImageView cover_iv = helper.getView(R.id.cover_iv);
            Glide.with(MyApplication.getInstance())
                    .load(MyApplication.getInstance().getUrlPrefix() + item.getCover())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8f))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(cover_iv);

            helper.setText(R.id.title_tv, item.getCurrentChapterName());

            // The watched time is treated as seconds and scaled to milliseconds before formatting.
            // For example, 95 is passed as 95000.
            helper.setText(R.id.progress_tv, "已观看至" + DateUtils.getMMSSTime(item.getCurrentVideoTime() * 1000L));

            helper.addOnClickListener(R.id.content_layout);
            helper.addOnLongClickListener(R.id.content_layout);

            helper.addOnClickListener(R.id.shadow_view);
            helper.addOnClickListener(R.id.delete_tv);

            RelativeLayout delete_layout = helper.getView(R.id.delete_layout);
            // Reset on every bind so a recycled view does not carry an open panel from another row
            // into this one. The animations below make the panel visible again.
            delete_layout.setVisibility(View.INVISIBLE);

            // The panel slides from one full width to the right back into place over 250ms and
            // only becomes VISIBLE when the slide ends. mShowDelPosition stays set, so any later
            // full rebind, such as one from setEdit, replays this slide-in.
            if (mShowDelPosition == helper.getAdapterPosition()) {
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                translateAnimation.setDuration(250);
                translateAnimation.setInterpolator(new DecelerateInterpolator(1.7f));
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        delete_layout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                delete_layout.startAnimation(translateAnimation);
            }
            // The panel is made visible when the slide starts so the slide-out can be seen. It
            // moves one width to the right over 300ms and is hidden again at the end.
            if (mHidePosition == helper.getAdapterPosition()) {
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                translateAnimation.setDuration(300);
                translateAnimation.setInterpolator(new DecelerateInterpolator(2.1f));
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        delete_layout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        delete_layout.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                delete_layout.startAnimation(translateAnimation);
                mHidePosition = -1;
            }
        } else {
            // Header rows only carry the group's time text.
            helper.setText(R.id.time_tv, item.getTimeText());
        }
    }

    /**
     * 设置是否显示是否编辑
     *
     * @param isEdit 是否显示是否编辑
     */
    public void setEdit(boolean isEdit) {
        this.mIsEdit = isEdit;
        // Rebinds every row so each checkbox layout appears or disappears together.
        notifyDataSetChanged();
    }

    /**
     * 设置要显示删除按钮的item
     *
     * @param position item
     */
    public void setShowDelPosition(int position) {
        // Opening the same row again is ignored, so its slide-in is not replayed.
        if (position == mShowDelPosition) {
            return;
        }
        // For example, if the panel is open on row 3 and the call passes 5, mHidePosition becomes
        // 3 and mShowDelPosition becomes 5. The rebind then slides row 3 out and row 5 in.
        if (mShowDelPosition != -1) {
            mHidePosition = mShowDelPosition;
        }
        mShowDelPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 获取要显示删除按钮的item
     *
     * @return item
     */
    public int getShowDelPosition() {
        return mShowDelPosition;
    }

    /**
     * 隐藏删除按钮
     */
    public void hideDeleteLayout() {
        // If no panel is open, mHidePosition becomes -1 and nothing animates.
        mHidePosition = mShowDelPosition;
        mShowDelPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 删除正在显示的item
     */
    public void deleteShowItem(int position) {
        // Only clears state when the position matches, and does not notify. The caller removes the
        // item and refreshes the list itself. Other stored positions are not shifted.
        if (position == mShowDelPosition) {
            mShowDelPosition = -1;
            mHidePosition = -1;
        }
    }
}
