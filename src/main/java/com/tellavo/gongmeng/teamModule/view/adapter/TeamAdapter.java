/*
 * Binds each team entry to an adapter_team row. The row shows the team image with rounded corners,
 * the team name, a role badge based on the monitor flag, and a "project type - work type" line. It
 * also shows the worker count with "人" and the finished-order count with "单".
 */
package com.tellavo.gongmeng.teamModule.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RoundCornersTransformation;
import com.tellavo.gongmeng.teamModule.model.bean.TeamListBean;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamListBean.ResultBean, BaseViewHolder> {

    public TeamAdapter(List<TeamListBean.ResultBean> data) {
        super(R.layout.adapter_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListBean.ResultBean item) {
        ImageView imageView = helper.getView(R.id.avatar_iv);
        // The corner radius is 8dp converted to pixels by DisplayUtil.dip2px. The URL is the
        // application prefix joined to the image path, and ic_team_avatar covers both loading and
        // error.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getImg())
                .apply(RequestOptions.bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(8))))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_team_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_team_avatar))
                .into(imageView);
        helper.setText(R.id.name_tv, item.getName());

        // A monitor value of 0 gives the grey pill and "组员". Any other value gets the leader
        // background and "班组长", so background and text always switch together.
        TextView identityView = helper.getView(R.id.identity_tv);
        identityView.setBackgroundResource(item.getMonitor() == 0 ? R.drawable.bg_corner_100dp_gray4: R.drawable.bg_team_leader);
        identityView.setText(item.getMonitor() == 0 ? "组员" : "班组长");

        // TextUtils.isEmpty treats null and "" alike, so project type T with no work type shows "T
        // - 全部工种".
        helper.setText(R.id.profession_tv, item.getProjectType() + " - " + (TextUtils.isEmpty(item.getWorkType()) ? "全部工种" : item.getWorkType()));
        helper.setText(R.id.people_tv,item.getWorkerNum() + "人");
        helper.setText(R.id.order_num_tv,item.getFinishOrders() + "单");
    }
}
