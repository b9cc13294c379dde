/*
 * Backs the team-detail member grid with two tile kinds. Type 1001 inflates adapter_add_member,
 * and type 0 inflates adapter_team_members2 for each member. Only member tiles are bound with
 * data; the add-member tile is shown as inflated.
 */
package com.tellavo.gongmeng.teamModule.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.teamModule.model.bean.TeamDetailBean;

import java.util.List;

public class TeamMemberAdapter2 extends BaseMultiItemQuickAdapter<TeamDetailBean.DataBean.TeamMembersBean, BaseViewHolder> {

    public TeamMemberAdapter2(List<TeamDetailBean.DataBean.TeamMembersBean> data) {
        super(data);
        addItemType(1001, R.layout.adapter_add_member);
        addItemType(0, R.layout.adapter_team_members2);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamDetailBean.DataBean.TeamMembersBean item) {
        // Only type 0 gets data, so a tile of type 1001, or any unregistered type, keeps its
        // layout's defaults.
        if (helper.getItemViewType() == 0) {
            // The leader badge appears only when getMonitor() is 1.
            helper.setVisible(R.id.identity_tv, item.getMonitor() == 1);
            ImageView imageView = helper.getView(R.id.avatar_iv);
            Glide.with(mContext)
                    .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .apply(RequestOptions.errorOf(R.mipmap.ic_worker))
                    .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker))
                    .into(imageView);

            helper.setText(R.id.name_tv, item.getName());

        }
    }
}
