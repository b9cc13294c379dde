/*
 * Binds a profession list row with project type, work type, level, state text and work age, and
 * styles the status badge and action buttons from the row's numeric state. At most one row has its
 * delete panel open. setShowDelPosition and hideDeleteLayout record which position slides in and
 * which slides out, then call notifyDataSetChanged so that convert plays the animations during the
 * rebind.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.userModule.model.bean.MyProfessionListBean;

import java.util.List;

public class ProfessionListAdapter extends BaseQuickAdapter<MyProfessionListBean.DataBean, BaseViewHolder> {

    /**
     * Position whose delete panel is open, or -1 for none; every bind of this position replays the
     * slide-in.
     */
    private int mShowDelPosition = -1;
    /**
     * Position whose panel slides out on its next bind. It is cleared to -1 once that animation
     * starts, so it plays only once.
     */
    private int mHidePosition = -1;

    public ProfessionListAdapter(List<MyProfessionListBean.DataBean> data) {
        super(R.layout.adapter_profession_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProfessionListBean.DataBean item) {
        helper.addOnClickListener(R.id.delete_tv);
        helper.addOnClickListener(R.id.try_tv);
        helper.addOnClickListener(R.id.add_certificate_tv);
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.shadow_view);
        helper.addOnLongClickListener(R.id.content_layout);
        helper.setText(R.id.category_tv, item.getProjectType());
        helper.setText(R.id.profession_tv, item.getWorkType());
        helper.setText(R.id.level_tv, item.getLevelStr());
        helper.setText(R.id.status_tv, item.getStateStr());
        helper.setText(R.id.year_tv, item.getWorkAge() + "年");
        ImageView statusIv = helper.getView(R.id.status_iv);
        // White is the default; states -1, 0 and -2 override it with an ARGB colour whose alpha of
        // 0x7F makes it about half opaque.
        helper.setTextColor(R.id.status_tv, Color.WHITE);
        switch (item.getState()) {
            case -1:
            case 0:
            case -2:
                statusIv.setImageResource(R.mipmap.bg_profession_status_3);
                helper.setTextColor(R.id.status_tv, 0x7FFF5D0B);
                break;
            case 1:
            case 2:
            case 3:
                statusIv.setImageResource(R.mipmap.bg_profession_status_2);
                break;
            case 4:
                statusIv.setImageResource(R.mipmap.bg_profession_status_1);
                break;
        }
        // Recycled views may still show another row's buttons, so all three are hidden first. Try
        // comes back for states 0 and -1, add certificate for -2, and level for 1 to 4.
        helper.setVisible(R.id.add_certificate_tv, false);
        helper.setVisible(R.id.try_tv, false);
        helper.setVisible(R.id.level_layout, false);
        if (item.getState() == 0 || item.getState() == -1) {
            helper.setVisible(R.id.try_tv, true);
        }
        if (item.getState() == -2) {
            helper.setVisible(R.id.add_certificate_tv, true);
        }
        if (item.getState() == 4 || item.getState() == 1 || item.getState() == 2 || item.getState() == 3) {
            helper.setVisible(R.id.level_layout, true);
        }
        RelativeLayout deleteLayout = helper.getView(R.id.delete_layout);
        // Reset on every bind so a recycled view never keeps another row's panel; the animations
        // below make it visible again.
        deleteLayout.setVisibility(View.INVISIBLE);
        if (mShowDelPosition == helper.getAdapterPosition()) {
            // Slides from one own width to the right back to its resting place over 250 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(250);
            DecelerateInterpolator interpolator = new DecelerateInterpolator(1.7f);
            translateAnimation.setInterpolator(interpolator);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Made visible when the slide starts and left visible, since onAnimationEnd
                    // does nothing.
                    deleteLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            deleteLayout.startAnimation(translateAnimation);
        }
        if (mHidePosition == helper.getAdapterPosition()) {
            // Reverse slide, out to one own width to the right over 300 ms, then hidden when it
            // ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(300);
            DecelerateInterpolator interpolator = new DecelerateInterpolator(2.1f);
            translateAnimation.setInterpolator(interpolator);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    deleteLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    deleteLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            deleteLayout.startAnimation(translateAnimation);
            // Cleared here rather than in the setters, so a row that is not bound yet still gets
            // its slide-out on a later bind.
            mHidePosition = -1;
        }
    }

    public void setShowDelPosition(int showDelPosition) {
        // A repeat request is ignored so the open row does not replay its slide-in. Otherwise the
        // old row becomes the hide target: with row 2 open, setShowDelPosition(5) sets hide to 2
        // and show to 5, so row 2 slides out and row 5 slides in.
        if (showDelPosition == mShowDelPosition) return;
        if (mShowDelPosition != -1) mHidePosition = mShowDelPosition;
        mShowDelPosition = showDelPosition;
        notifyDataSetChanged();
    }

    public int getShowDelPosition() {
        return mShowDelPosition;
    }

    public void hideDeleteLayout() {
        // With no panel open this copies -1, and the rebind animates nothing.
        mHidePosition = mShowDelPosition;
        mShowDelPosition = -1;
        notifyDataSetChanged();
    }

    public void deleteShowItem() {
        // Clears both positions without notifying, so no slide is queued for the next rebind.
        mShowDelPosition = -1;
        mHidePosition = -1;
    }
}
