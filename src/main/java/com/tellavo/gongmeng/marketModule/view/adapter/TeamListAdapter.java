/*
 * Binds each team row of a BaseQuickAdapter list into the adapter_team_list layout: name, project
 * type with work type, member count, completed order count and a rounded avatar loaded by Glide.
 * The library calls convert for each row it binds, and the list given to the constructor is the
 * data the adapter shows.
 */
package com.tellavo.gongmeng.marketModule.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;

import java.util.List;

/**
 * 班组列表
 */

public class TeamListAdapter extends BaseQuickAdapter<TeamWorkerListBean.DataBean.RowsBean, BaseViewHolder> {

    public TeamListAdapter(List<TeamWorkerListBean.DataBean.RowsBean> beanList) {
        super(R.layout.adapter_team_list, beanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamWorkerListBean.DataBean.RowsBean bean) {

        helper.setText(R.id.name_tv, bean.getName());
        // TextUtils.isEmpty covers both null and "", and either one swaps in a fixed fallback
        // label. For example, project type "A" with no work type shows "A - " followed by that
        // label.
        helper.setText(R.id.profession_tv, bean.getProjectType() + " - " + (TextUtils.isEmpty(bean.getWorkType()) ? "全部工种" : bean.getWorkType()));
        helper.setText(R.id.people_tv, bean.getWorkerNum() + "人");
        helper.setText(R.id.order_num_tv, "已成交" + bean.getFinishOrders() + "单");

        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        // The avatar URL is the app-wide prefix plus the bean's icon path. Corners are rounded to
        // 8dp, and the transformed result is cached on disk. The same team drawable is used as
        // placeholder while loading and as the error image on failure.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + bean.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8f))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_team_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_team_avatar))
                .into(avatarIv);
    }
}
