/*
 * Shows team members with a circular avatar, a name, and a marker for members whose getMonitor is
 * 1. Whether getAuthSkills is positive decides which avatar and which name are used, so the icon
 * and the name always switch together.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.orderModule.model.bean.TeamMembersBean;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMembersBean.MembersInfoBean, BaseViewHolder> {

    public TeamMemberAdapter(List<TeamMembersBean.MembersInfoBean> dataList) {
        super(R.layout.adapter_team_members, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMembersBean.MembersInfoBean item) {
        helper.setVisible(R.id.identity_tv, item.getMonitor() == 1);

        // A positive skill count selects the worker icon and getName. Zero or less falls back to
        // the user icon and the nickname.
        boolean isLink = item.getAuthSkills() > 0;

        ImageView avatarImg = helper.getView(R.id.avatar_iv);
        // The URL is the app prefix plus the chosen icon path. The worker image appears on error,
        // with no placeholder set while loading.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + (isLink ? item.getWorkerIcon() : item.getUserIcon()))
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(new RequestOptions().errorOf(R.mipmap.ic_worker))
                .into(avatarImg);

        helper.setText(R.id.name_tv, isLink ? item.getName() : item.getNickName());
    }

}
