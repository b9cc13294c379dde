/*
 * Binds course reviews: avatar, nickname, text, date, the number of chapters studied before
 * reviewing, a star rating and an optional three-column grid of media. A tap on a media item is
 * passed to the listener given at construction, together with the review's row position.
 */
package com.tellavo.gongmeng.educationModule.view.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.tellavo.gongmeng.educationModule.model.bean.CourseEvaluationBean;
import com.tellavo.gongmeng.userModule.view.adapter.MediaListAdapter;
import com.tellavo.gongmeng.userModule.view.adapter.MineEvaluationAdapter;

import java.util.List;

public class CourseEvaluationAdapter extends BaseQuickAdapter<CourseEvaluationBean.DataBean.CourseCommentVoBean.RowsBean, BaseViewHolder> {

    /**
     * Receives media taps as the review's row position plus the tapped item's index within its
     * grid.
     */
    private MineEvaluationAdapter.OnClickMediaListener mOnClickMediaListener;

    public CourseEvaluationAdapter(List<CourseEvaluationBean.DataBean.CourseCommentVoBean.RowsBean> data, MineEvaluationAdapter.OnClickMediaListener mOnClickMediaListener) {
        super(R.layout.adapter_course_evaluation, data);
        this.mOnClickMediaListener = mOnClickMediaListener;
    }

    /**
     * createTime is multiplied by 1000, so it is stored in seconds and formatted as milliseconds.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CourseEvaluationBean.DataBean.CourseCommentVoBean.RowsBean item) {
        // 头像
        ImageView iconIv = helper.getView(R.id.avatar_iv);
        // The avatar URL is the app prefix plus the relative icon path. A failed load shows the
        // fallback mipmap.
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_boss))
                .into(iconIv);
        // 昵称
        helper.setText(R.id.nickname_tv, item.getNickName());
        // 评价内容
        helper.setText(R.id.text_tv, item.getContent());
        // 评价时间
        helper.setText(R.id.date_tv, DateUtils.parse("yyyy/MM/dd", item.getCreateTime() * 1000L));
        // 学习章节数
        helper.setText(R.id.time_tv, "学习完" + item.getChapters() + "个课程后评价");
        // 评星
        helper.setRating(R.id.rating_bar, item.getScore());
        // 图片
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        if (!Tools.listIsEmpty(item.getMediaList())) {
            // Cell width for three columns: screen width minus 42dp, divided by three. Example: on
            // a 1080px screen where 42dp converts to 126px, (1080 - 126) / 3 = 318px.
            int imageW = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 32 + 10)) / 3;
            // A new inner adapter is built on every bind and replaces whatever a recycled row
            // held.
            final MediaListAdapter mediaAdapter = new MediaListAdapter(item.getMediaList(), imageW, DisplayUtil.dip2px(8), DisplayUtil.dip2px(5));
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(mediaAdapter);
            mediaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row position is read at tap time, not bind time, so it gives the row's
                    // current place.
                    mOnClickMediaListener.onClickMedia(helper.getLayoutPosition(), position);
                }
            });
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // An empty media list hides the grid so it takes no space.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
