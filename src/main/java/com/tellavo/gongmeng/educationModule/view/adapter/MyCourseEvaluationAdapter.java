/*
 * Binds each course-evaluation row into its item view: the reviewer's avatar, nickname, text, date
 * and rating, an optional three-column media grid, and the evaluated course's cover, name and
 * chapter count. The fallback avatar is picked once in the constructor from the logged-in user's
 * identity and reused for every row. Media taps go to the listener passed in, with both the outer
 * row position and the tapped media index. Taps on course_info_tv go through BaseQuickAdapter's
 * item-child click callback instead.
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
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseEvaluationBean;
import com.tellavo.gongmeng.userModule.view.adapter.MediaListAdapter;
import com.tellavo.gongmeng.userModule.view.adapter.MineEvaluationAdapter;

import java.util.List;

/**
 * Description:课程评价列表适配器
 */
public class MyCourseEvaluationAdapter extends BaseQuickAdapter<MyCourseEvaluationBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Must be non-null whenever any row has media, because the grid's child-click handler calls it
     * directly.
     */
    private MineEvaluationAdapter.OnClickMediaListener mOnClickMediaListener;

    private int mMyAvatar; // 我的头像

    /**
     * 构造函数
     *
     * @param data 数据
     */
    public MyCourseEvaluationAdapter(List<MyCourseEvaluationBean.DataBean.RowsBean> data, MineEvaluationAdapter.OnClickMediaListener onClickMediaListener) {
        super(R.layout.adapter_my_course_evaluation, data);

        this.mOnClickMediaListener = onClickMediaListener;

        // Identity 1 selects ic_boss and any other value selects the default worker avatar. The
        // value is read only here, so a later identity change shows up only in a newly built
        // adapter.
        mMyAvatar = SharedPreferencesManager.getInstance().getUser().getIdentity() == 1 ? R.mipmap.ic_boss : R.mipmap.ic_worker_default_avatar;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseEvaluationBean.DataBean.RowsBean item) {
        ImageView avatar_iv = helper.getView(R.id.avatar_iv);
        // The reviewer icon is loaded from the app URL prefix plus the item path, with 8dp rounded
        // corners. The avatar drawable serves as both placeholder and error image, so a missing
        // icon falls back to it.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8f))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(mMyAvatar))
                .apply(RequestOptions.placeholderOf(mMyAvatar))
                .into(avatar_iv);
        helper.setText(R.id.nickname_tv, item.getNickName());

        helper.setText(R.id.text_tv, item.getContent());
        // createTime is scaled by 1000L, so it is taken as seconds. The long literal keeps the
        // product in long arithmetic, so second values above about 2.1 million do not overflow
        // int.
        helper.setText(R.id.date_tv, DateUtils.parse("yyyy/MM/dd", item.getCreateTime() * 1000L));

        helper.setText(R.id.time_tv, "学习完" + item.getChapters() + "个课程后评价");

        helper.setRating(R.id.rating_bar, item.getScore());

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        if (!Tools.listIsEmpty(item.getMediaList())) {
            // Three cells share the screen width minus 42dp. For example, on a 1080px screen where
            // 42dp converts to 126px, each cell is (1080 - 126) / 3 = 318px.
            int imageSize = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(mContext, 42f)) / 3;

            // A new grid adapter and layout manager are built on every bind, so a recycled row
            // never keeps the previous item's media.
            MediaListAdapter adapter = new MediaListAdapter(item.getMediaList(), imageSize, DisplayUtil.dip2px(8f), DisplayUtil.dip2px(5f));
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);

            // The outer index is read with getLayoutPosition() when the tap happens, not when the
            // row is bound, so it matches the row's current place.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> mOnClickMediaListener.onClickMedia(helper.getLayoutPosition(), position));

            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so rows without media take up no height.
            recyclerView.setVisibility(View.GONE);
        }

        ImageView cover_iv = helper.getView(R.id.cover_iv);
        // The course cover uses smaller 4dp corners and sets no placeholder or error image.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(4f))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(cover_iv);
        helper.setText(R.id.course_name_tv, item.getCourseName());
        helper.setText(R.id.chapter_tv, "共" + item.getCourseChapters() + "个章节");

        // Registers the view for the base adapter's child-click callback, so the host decides what
        // a tap does.
        helper.addOnClickListener(R.id.course_info_tv);
    }
}
