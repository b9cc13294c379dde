/*
 * Replaces the add animation of the support DefaultItemAnimator with a slide plus fade. animateAdd
 * makes the item transparent, offsets it by half its width to one side and queues it, and
 * runPendingAnimations starts the queued slides. Holders move from mPendingAdds to mRunningAdds
 * until their animation ends, while removals, moves and changes stay with the parent class.
 * endAnimation, endAnimations and isRunning account for both lists so RecyclerView learns when
 * every animation is over.
 */
package com.tellavo.gongmeng.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：条目动画，新增的条目按 mAddDirection 从左（1001）或右（1002）滑入，其余同系统默认
 */
public class DefaultItemAnimator extends android.support.v7.widget.DefaultItemAnimator {

    /**
     * 新增条目的滑入方向：1001 从左，1002 从右
     */
    protected int mAddDirection = 1002;

    /**
     * Holders queued by animateAdd until runPendingAnimations starts them.
     */
    private List<RecyclerView.ViewHolder> mPendingAdds = new ArrayList<>();
    /**
     * Holders whose slide is in progress; each is removed in onAnimationEnd.
     */
    private List<RecyclerView.ViewHolder> mRunningAdds = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Ends any animation already on this holder before its start values are overwritten.
        endAnimation(holder);
        View view = holder.itemView;
        view.setAlpha(0);
        // Example: at width 400 px, direction 1001 starts at -200, and any other value, including
        // 1002, starts at +200. A width of 0 gives a fade only.
        view.setTranslationX(mAddDirection == 1001 ? -view.getWidth() / 2f : view.getWidth() / 2f);
        mPendingAdds.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // The parent runs its own pending removals, moves and changes first; the adds below start
        // at once rather than after them.
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : mPendingAdds) {
            startAdd(holder);
        }
        mPendingAdds.clear();
    }

    private void startAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animator = view.animate();
        mRunningAdds.add(holder);
        animator.translationX(0).alpha(1).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel leaves the view in its final position; onAnimationEnd still follows and
                // does the bookkeeping.
                view.setTranslationX(0);
                view.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is cleared because the view's animator is reused for later
                // animations.
                animator.setListener(null);
                mRunningAdds.remove(holder);
                dispatchAddFinished(holder);
                // dispatchAnimationsFinished is called only when the parent and both lists are
                // idle.
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        super.endAnimation(holder);
        // A holder still queued is jumped to its end state and reported finished.
        if (mPendingAdds.remove(holder)) {
            holder.itemView.setTranslationX(0);
            holder.itemView.setAlpha(1);
            dispatchAddFinished(holder);
        }
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : mPendingAdds) {
            holder.itemView.setTranslationX(0);
            holder.itemView.setAlpha(1);
            dispatchAddFinished(holder);
        }
        mPendingAdds.clear();
        // Iterates over a copy because cancelling triggers onAnimationEnd, which removes the
        // holder from mRunningAdds.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunningAdds)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !mPendingAdds.isEmpty() || !mRunningAdds.isEmpty();
    }
}
