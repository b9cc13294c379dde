/*
 * Shows one row per month with its total award and a nested list of award records that expands or
 * collapses. Each bound month reads isExpand() and isChange() from its bean and animates the
 * nested list's height to match. Rows for months that are not marked as changed are forced to the
 * collapsed state. The expand state lives in the beans, so a caller flips isExpand/isChange and
 * rebinds the row to trigger the animation; the month_layout click registered here is the hook for
 * that.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.walletModule.model.AwardDetailBean;

import java.util.List;

public class AwardMonthAdapter extends BaseQuickAdapter<AwardDetailBean.DataBean, BaseViewHolder> {

    /**
     * Shared by the whole adapter rather than kept per row, so only the first expanded month this
     * adapter ever binds skips the grow animation; every later expansion animates.
     */
    boolean isFirstExpand = true;

    public AwardMonthAdapter(List<AwardDetailBean.DataBean> data) {
        super(R.layout.adapter_award_month, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardDetailBean.DataBean item) {

        helper.setText(R.id.month_tv, item.getMonth());
        helper.setText(R.id.money_tv, "¥ " + Tools.formatMoney(item.getTotalAward()));
        // The status icon's checked state mirrors the expand flag, so the arrow follows the bean
        // even on recycled rows.
        helper.setChecked(R.id.status_iv, item.isExpand());
        // Clicks reach the adapter's child-click listener, which is expected to toggle the bean
        // and rebind this row.
        helper.addOnClickListener(R.id.month_layout);

        RecyclerView mlistRecyclerView = helper.getView(R.id.award_list_recycler_view);

        //没有改变的月份都是收起的，复用的行也要隐藏列表
        if (!item.isChange()) {
            mlistRecyclerView.setVisibility(View.GONE);
            return;
        }

        //如果是展开状态
        if (item.isExpand()) {
            // A fresh nested adapter and layout manager are built on every expanded bind, so the
            // nested list always shows the current getUserAwardDetails().
            AwardRecordAdapter awardRecordAdapter = new AwardRecordAdapter(item.getUserAwardDetails());
            mlistRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            awardRecordAdapter.bindToRecyclerView(mlistRecyclerView);
            mlistRecyclerView.setVisibility(View.VISIBLE);

            //没有数据
            if (item.getUserAwardDetails().size() == 0) {
                awardRecordAdapter.setEmptyView(R.layout.view_no_data_award);
            }

            //如果是一进来默认打开的，就不要动画了
            if (isFirstExpand) {
                isFirstExpand = false;
            } else {//走动画
                // The list starts at 10px tall so the animator has a small visible start point
                // instead of jumping to full height.
                ViewGroup.LayoutParams layoutParams = mlistRecyclerView.getLayoutParams();
                layoutParams.height = 10;
                mlistRecyclerView.setLayoutParams(layoutParams);
                // Posting defers the measurement and animation until after the current layout pass
                // has applied the 10px height.
                mlistRecyclerView.post(() -> {
                    int viewHeight;
                    if (item.getUserAwardDetails().size() == 0) {
                        //如果没有数据直接写个固定高度
                        viewHeight = DisplayUtil.dip2px(80);
                    } else {
                        //根据显示数据的数量算出高度
                        int itemHeight = DisplayUtil.dip2px(64);
                        // Target height is estimated, not measured: for example 3 records × 64dp
                        // gives 192dp in pixels, which assumes every record row is 64dp tall.
                        viewHeight = item.getUserAwardDetails().size() * itemHeight;
                    }
                    ValueAnimator animator = ValueAnimator.ofInt(10, viewHeight);
                    animator.setDuration(300);
                    animator.addUpdateListener(animation -> {
                        ViewGroup.LayoutParams lp = mlistRecyclerView.getLayoutParams();
                        lp.height = (int) animation.getAnimatedValue();
                        mlistRecyclerView.setLayoutParams(lp);
                    });
                    animator.start();
                });
            }
        } else {  //收起
            // Collapses from whatever height the list last measured down to 0, so the animation
            // works whether the list was opened with or without the grow animation.
            ValueAnimator animator = ValueAnimator.ofInt(mlistRecyclerView.getMeasuredHeight(), 0);
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams lp = mlistRecyclerView.getLayoutParams();
                lp.height = (int) animation.getAnimatedValue();
                mlistRecyclerView.setLayoutParams(lp);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding only after the animation ends lets the shrink stay visible; the
                    // height is already 0 by then.
                    mlistRecyclerView.setVisibility(View.GONE);
                }
            });
            animator.start();
        }

    }
}
