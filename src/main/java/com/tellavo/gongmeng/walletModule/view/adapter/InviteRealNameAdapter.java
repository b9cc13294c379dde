/*
 * Lists invited users grouped under initial headers (type 1001), with invite rows (type 0) showing
 * a round avatar, display name and invitation date. The caller interleaves header beans into the
 * list; this adapter only switches on the item type.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.walletModule.model.InviteListBean;

import java.util.List;

public class InviteRealNameAdapter extends BaseMultiItemQuickAdapter<InviteListBean.DataBean.ListBean, BaseViewHolder> {

    public InviteRealNameAdapter(List<InviteListBean.DataBean.ListBean> data) {
        super(data);
        // 0: invite row, 1001: group initial header
        addItemType(0, R.layout.adapter_invite_record);
        addItemType(1001, R.layout.adapter_group_initial);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListBean.DataBean.ListBean item) {

        // Header rows only carry a group name; the invite-row views are not in the header layout.
        if (helper.getItemViewType() == 1001) {
            helper.setText(R.id.name_tv, item.getGroupName());
        } else {
            ImageView avatar = helper.getView(R.id.avatar_iv);
            // getIcon() is joined to the application's URL prefix, so it is treated as a path
            // relative to that prefix. The image is circle-cropped and cached on disk after
            // transformation, and the default avatar is shown while loading and on error.
            Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .apply(RequestOptions.errorOf(R.mipmap.ic_def_avatar))
                    .apply(RequestOptions.placeholderOf(R.mipmap.ic_def_avatar))
                    .into(avatar);

            helper.setText(R.id.nickname_tv, item.getDisplayName());
            helper.setText(R.id.date_tv, item.getInvitationDate());
        }

    }

}
