/*
 * Lists team entries with an avatar, name, introduction and finished-order count, and tracks one
 * selected row by its adapter position. The hosting screen receives taps on select_item_layout as
 * child clicks, calls setSelect with the tapped position, and later reads getSelectPosition to
 * find the chosen entry.
 */
package com.tellavo.gongmeng.orderModule.view.adapter;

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

public class SelectTeamAdapter extends BaseQuickAdapter<TeamWorkerListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected. The value is an adapter position, not an id.
     */
    private int mSelectPosition = -1;

    public SelectTeamAdapter(List<TeamWorkerListBean.DataBean.RowsBean> dataList) {
        super(R.layout.adapter_select_team, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamWorkerListBean.DataBean.RowsBean item) {
        ImageView avatarImg = helper.getView(R.id.avatar_iv);
        // The avatar URL is the application's URL prefix joined to the icon path. It is drawn with
        // 5dp rounded corners, using the team avatar image both as the placeholder and on error.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(new RequestOptions().bitmapTransform(new RoundCornersTransformation(DisplayUtil.dip2px(5))))
                .apply(new RequestOptions().diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(new RequestOptions().errorOf(R.mipmap.ic_team_avatar))
                .apply(new RequestOptions().placeholderOf(R.mipmap.ic_team_avatar))
                .into(avatarImg);
        helper.setText(R.id.name_tv, item.getName());
        // A null or empty introduction is shown as an empty string.
        helper.setText(R.id.intro_tv, TextUtils.isEmpty(item.getIntroduction())
                ? "" : item.getIntroduction());
        helper.setText(R.id.count_tv, item.getFinishOrders() + "单");
        helper.setChecked(R.id.select_cb, helper.getAdapterPosition() == mSelectPosition);
        helper.addOnClickListener(R.id.select_item_layout);
    }

    public void setSelect(int position) {
        mSelectPosition = position;
        // Every row is rebound, so the previously checked box is cleared while the new one is
        // checked.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

}
