/*
 * Binds received-evaluation rows showing the reviewer's avatar, name, comment, date, star rating
 * and an optional three-column media grid. Each row builds its own MediaListAdapter, and a tap on
 * a media item goes to the shared OnClickMediaListener together with the row's position.
 */
package com.tellavo.gongmeng.userModule.view.adapter;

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
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.userModule.model.bean.MyEvaluationBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import java.util.List;

public class ReceivedEvaluationAdapter extends BaseQuickAdapter<MyEvaluationBean.DataBean.RowsBean, BaseViewHolder> {

    private MineEvaluationAdapter.OnClickMediaListener mOnClickMediaListener;

    public ReceivedEvaluationAdapter(List<MyEvaluationBean.DataBean.RowsBean> data, MineEvaluationAdapter.OnClickMediaListener onClickMediaListener) {
        super(R.layout.adapter_received_evaluation, data);
        mOnClickMediaListener = onClickMediaListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationBean.DataBean.RowsBean item) {
        // Read on every bind. The avatar fallbacks below depend on this stored user's identity,
        // not on the row: identity 1 picks the worker default avatar for both error and
        // placeholder, and any other value picks the boss image.
        UserInfoBean userInfoBean = SharedPreferencesManager.getInstance().getUser();
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(4))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(userInfoBean.getInfo().getIdentity() == 1 ? R.mipmap.ic_worker_default_avatar : R.mipmap.ic_boss))
                .apply(RequestOptions.placeholderOf(userInfoBean.getInfo().getIdentity() != 1 ? R.mipmap.ic_boss : R.mipmap.ic_worker_default_avatar))
                .into(avatarIv);
        helper.setText(R.id.nickname_tv, item.getName());
        // A null or empty comment shows a fixed fallback text instead.
        helper.setText(R.id.text_tv, TextUtils.isEmpty(item.getComment()) ? "此用户没有填写评价" : item.getComment());
        // Create time is in seconds; multiplying by 1000L gives a long millisecond value and
        // avoids int overflow.
        helper.setText(R.id.date_tv, DateUtils.parse("yyyy/MM/dd", item.getCreateTime() * 1000L));
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The rating is rounded to whole stars, so 3.5 shows 4 and 4.4 shows 4.
        ratingBar.setRating(Math.round(item.getPoint()));
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        if (!Tools.listIsEmpty(item.getMediaList())) {
            // Cell width splits what is left after 42dp across three columns. On a 1080px screen
            // where 42dp is 126px, each cell is (1080 - 126) / 3 = 318px.
            MediaListAdapter mediaListAdapter = new MediaListAdapter(item.getMediaList(),
                    (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 42)) / 3,
                    DisplayUtil.dip2px(8), DisplayUtil.dip2px(5));
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(mediaListAdapter);
            // Reports the row's layout position and the media index. The layout position is read
            // when the click happens, not at bind time.
            mediaListAdapter.setOnItemChildClickListener((adapter, view, position) -> mOnClickMediaListener.onClickMedia(helper.getLayoutPosition(), position));
            recyclerView.setVisibility(View.VISIBLE);
        } else recyclerView.setVisibility(View.GONE);
    }
}
