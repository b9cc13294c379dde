/*
 * Drives the shopping trolley list with three row types: 1001 valid reservations, 1002 invalid
 * ones with a note, and 1003 an operation row with only a clear action. Valid and invalid rows
 * carry a delete panel. setShowDelPosition, hideDeleteLayout and deleteShowItem update two stored
 * positions, and the full refresh that follows the first two makes convert slide the panel in on
 * the shown row and out on the previously shown one. Clicks and long clicks are registered by view
 * id for the host to handle.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.text.TextUtils;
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
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;

import java.util.List;

public class ShoppingTrolleyAdapter extends BaseMultiItemQuickAdapter<ShoppingTrolleyBean.ReservesBean, BaseViewHolder> {

    public ShoppingTrolleyAdapter(List<ShoppingTrolleyBean.ReservesBean> data) {
        super(data);
        addItemType(1001, R.layout.adapter_shopping_normal);
        addItemType(1002, R.layout.adapter_shopping_invalid);
        addItemType(1003, R.layout.adapter_shopping_operation);
    }

    /**
     * Adapter position whose delete panel is open, or -1 when none is.
     */
    private int mShowDelPosition = -1;
    /**
     * Position whose panel must slide out on its next bind. convert sets it back to -1 once that
     * animation starts, so it plays only once.
     */
    private int mHidePosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, ShoppingTrolleyBean.ReservesBean item) {
        if (helper.getItemViewType() != 1003) {
            ImageView avatarIv = helper.getView(R.id.avatar_iv);
            // An empty icon path uses the local default avatar and sends no image request.
            if (TextUtils.isEmpty(item.getIcon())) {
                avatarIv.setImageResource(R.mipmap.ic_worker);
            } else {
                Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                        .apply(new RequestOptions().bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8f))))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .apply(new RequestOptions().error(R.mipmap.ic_worker))
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_worker))
                        .into(avatarIv);
            }
            helper.setText(R.id.name_tv, item.getName());
            helper.addOnClickListener(R.id.order_info_layout);
            if (helper.getItemViewType() == 1001) {
                // Province and city are joined as they are, even when they are equal.
                helper.setText(R.id.city_tv, item.getProvince() + item.getCity());
                helper.setText(R.id.profession_tv, item.getWorkType());
                helper.setText(R.id.price_tv, item.getPrice() + "");
                helper.setText(R.id.time_tv, item.getDuration());
                // Times are seconds scaled to milliseconds for DateUtils.getDays, and the count is
                // shown as a multiplier like "x3".
                helper.setText(R.id.days_tv, "x" + DateUtils.getDays(item.getStartTime() * 1000L, item.getEndTime() * 1000L));
                helper.addOnClickListener(R.id.profession_layout);
                // The checked state comes from the item, so the selection is kept in the data
                // rather than in the adapter.
                helper.setChecked(R.id.select_cb, item.isCheck());
                helper.addOnClickListener(R.id.select_item_layout);
                helper.addOnLongClickListener(R.id.profession_layout);
            }
            if (helper.getItemViewType() == 1002) {
                helper.setText(R.id.lose_efficacy_tv, item.getNote());
            }
            helper.addOnLongClickListener(R.id.order_info_layout);
            helper.addOnClickListener(R.id.shadow_view);
            helper.addOnClickListener(R.id.delete_tv);
            RelativeLayout deleteLayout = helper.getView(R.id.delete_layout);
            // The panel is hidden on every bind. It becomes visible only when the show animation
            // ends, so a recycled row cannot keep a stale open panel.
            deleteLayout.setVisibility(View.INVISIBLE);
            if (mShowDelPosition == helper.getAdapterPosition()) {
                // Slides in from one full own width to the right, over 250 ms.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(250);
                animation.setInterpolator(new DecelerateInterpolator(1.7f));
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        deleteLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                deleteLayout.startAnimation(animation);
            }

            // The hide animation makes the panel visible at its start so it can slide out to the
            // right, then hides it at the end.
            if (mHidePosition == helper.getAdapterPosition()) {
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(300);
                animation.setInterpolator(new DecelerateInterpolator(2.1f));
                animation.setAnimationListener(new Animation.AnimationListener() {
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
                deleteLayout.startAnimation(animation);
                // Cleared at once so that later binds, such as after scrolling, do not replay the
                // hide.
                mHidePosition = -1;
            }
        } else {
            helper.addOnClickListener(R.id.clear_tv);
        }
    }

    /**
     * Showing the row that is already open does nothing. Otherwise the open row, if any, is queued
     * to slide out: with the panel on 2, a call with 5 sets the hide position to 2 and the show
     * position to 5, and one refresh animates both.
     */
    public void setShowDelPosition(int position) {
        if (position == mShowDelPosition) {
            return;
        }
        if (mShowDelPosition != -1) {
            mHidePosition = mShowDelPosition;
        }
        mShowDelPosition = position;
        notifyDataSetChanged();
    }

    public int getShowDelPosition() {
        return mShowDelPosition;
    }

    public void hideDeleteLayout() {
        // The open panel, if any, is queued to slide out. With no panel open, the hide position
        // becomes -1 and nothing animates.
        mHidePosition = mShowDelPosition;
        mShowDelPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Clears both positions only when the given position holds the open panel. It starts no
     * refresh.
     */
    public void deleteShowItem(int position) {
        if (position == mShowDelPosition) {
            mShowDelPosition = -1;
            mHidePosition = -1;
        }
    }
}
