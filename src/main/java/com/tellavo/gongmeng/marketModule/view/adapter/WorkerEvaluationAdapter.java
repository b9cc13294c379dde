/*
 * Binds each evaluation row: reviewer avatar, nickname, comment, date, work type, a star rating
 * and an optional three-column grid of media built from a nested MediaListAdapter. Taps on media
 * are forwarded to the OnClickMediaListener given at construction. The call carries both the outer
 * row position and the media index, so the caller can tell which media in which evaluation was
 * tapped.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerEvaluationBean;
import com.tellavo.gongmeng.userModule.view.adapter.MediaListAdapter;
import com.tellavo.gongmeng.userModule.view.adapter.MineEvaluationAdapter;

import java.util.List;

/**
 * 评价列表
 */

public class WorkerEvaluationAdapter extends BaseQuickAdapter<WorkerEvaluationBean.EvaluateListBean, BaseViewHolder> {

    /**
     * This listener is called without a null check, so it must be non-null whenever a row has
     * media.
     */
    private MineEvaluationAdapter.OnClickMediaListener mOnClickMediaListener;

    public WorkerEvaluationAdapter(List<WorkerEvaluationBean.EvaluateListBean> beanList, MineEvaluationAdapter.OnClickMediaListener onClickMediaListener) {
        super(R.layout.adapter_worker_evaluation, beanList);
        mOnClickMediaListener = onClickMediaListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerEvaluationBean.EvaluateListBean bean) {

        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + bean.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(5f))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_boss))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_boss))
                .into(avatarIv);

        helper.setText(R.id.nickname_tv, bean.getNickName());
        helper.setText(R.id.text_tv, bean.getComment());
        // createTime is in seconds and is multiplied by 1000L to get milliseconds. The long
        // literal keeps the product from overflowing int, so for example 1600000000 becomes
        // 1600000000000 ms before "yyyy-MM-dd" formatting.
        helper.setText(R.id.date_tv, DateUtils.parse("yyyy-MM-dd", bean.getCreateTime()*1000L));
        helper.setText(R.id.profession_tv, bean.getWorkType());

        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // Math.round snaps the score to whole stars, so 3.5 shows 4 stars and 3.4 shows 3.
        ratingBar.setRating(Math.round(bean.getPoint()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        if (!Tools.listIsEmpty(bean.getMediaList())) {
            // Cell width is the screen width minus 42dp, divided by the three grid columns. For
            // example, a 1080px screen at density 3 gives (1080 - 126) / 3 = 318px per cell.
            MediaListAdapter mediaListAdapter = new MediaListAdapter(bean.getMediaList(), (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 42f)) / 3,
                    DisplayUtil.dip2px( 8f), DisplayUtil.dip2px( 5f));
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(mediaListAdapter);
            // helper.getLayoutPosition() is read when the tap happens, not at bind time, so the
            // reported row matches the current layout.
            mediaListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                mOnClickMediaListener.onClickMedia(helper.getLayoutPosition(),position);
            });
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // Without media the grid is hidden, so a recycled holder does not show the previous
            // row's media.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
