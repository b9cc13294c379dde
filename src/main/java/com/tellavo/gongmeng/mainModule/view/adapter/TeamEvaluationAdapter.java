/*
 * Shows one team review per row: avatar, nickname, comment text, date, star rating and an optional
 * three-column grid of media. Each row with media builds its own MediaListAdapter. A tap on a
 * media item is passed to the listener given at construction, along with the review row's position
 * and the media index.
 */
package com.tellavo.gongmeng.mainModule.view.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.tellavo.gongmeng.orderModule.model.bean.TeamEvaluationBean;
import com.tellavo.gongmeng.userModule.view.adapter.MediaListAdapter;
import com.tellavo.gongmeng.userModule.view.adapter.MineEvaluationAdapter;

import java.util.List;

/**
 * 团队评价
 */
public class TeamEvaluationAdapter extends BaseQuickAdapter<TeamEvaluationBean.EvaluateListBean, BaseViewHolder> {

    /**
     * Called with the outer row position and the tapped media position. It must be non-null
     * whenever a review has media.
     */
    private MineEvaluationAdapter.OnClickMediaListener mOnClickMediaListener;

    public TeamEvaluationAdapter(List<TeamEvaluationBean.EvaluateListBean> data, MineEvaluationAdapter.OnClickMediaListener listener) {
        super(R.layout.adapter_team_evaluation, data);
        this.mOnClickMediaListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamEvaluationBean.EvaluateListBean item) {
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        // An empty or null icon path falls back to a local image instead of a network load. A
        // non-empty path is loaded with 5 dp rounded corners.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(mContext)
                    .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                    .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(5))))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .into(avatarIv);
        } else {
            avatarIv.setImageResource(R.mipmap.ic_boss);
        }
        helper.setText(R.id.nickname_tv, item.getNickName());
        helper.setText(R.id.text_tv, item.getComment());
        // createTime is in seconds. The 1000L turns the product into a long, so a value such as
        // 1600000000 is not pushed past the int range when it becomes milliseconds.
        helper.setText(R.id.date_tv, DateUtils.parse("yyyy-MM-dd", item.getCreateTime() * 1000L));
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The score is rounded to a whole star, so 3.5 shows as 4 and 3.4 as 3.
        ratingBar.setRating(Math.round(item.getPoint()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        if (!Tools.listIsEmpty(item.getMediaList())) {
            // The cell size is the screen width minus 42 dp, split by three. On a 1080 px screen
            // at density 3, that is (1080 - 126) / 3 = 318 px.
            MediaListAdapter mediaListAdapter = new MediaListAdapter(
                    item.getMediaList(),
                    (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 42f)) / 3,
                    DisplayUtil.dip2px(8f),
                    DisplayUtil.dip2px(5f)
            );
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(mediaListAdapter);
            // getLayoutPosition is read at click time, so the reported row index matches the row's
            // current place in the list.
            mediaListAdapter.setOnItemChildClickListener((adapter, view, position) ->
                    mOnClickMediaListener.onClickMedia(helper.getLayoutPosition(), position));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // With no media the grid is hidden, but its old adapter is left in place.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
