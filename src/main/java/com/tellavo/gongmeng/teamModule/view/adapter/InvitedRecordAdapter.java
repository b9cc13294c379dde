/*
 * Binds each invited-record entry to one adapter_invited_record row: a circular avatar loaded
 * through Glide, the nickname, a line joining phone and name, and a status label coloured by the
 * entry's state.
 */
package com.tellavo.gongmeng.teamModule.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedBean;

import java.util.List;

public class InvitedRecordAdapter extends BaseQuickAdapter<InvitedBean.ResultBean, BaseViewHolder> {


    public InvitedRecordAdapter(List<InvitedBean.ResultBean> data) {
        super(R.layout.adapter_invited_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitedBean.ResultBean item) {
        ImageView imageView = helper.getView(R.id.avatar_iv);
        // The URL is the application's prefix plus the icon path joined as plain strings, so the
        // icon path must be relative to that prefix; the image is circle-cropped, cached on disk
        // as the transformed resource, and shows ic_worker while loading and on failure.
        Glide.with(mContext)
                .load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_worker))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_worker))
                .into(imageView);
        helper.setText(R.id.nickname_tv, item.getNickName());
        // Phone, two spaces, then the name in parentheses: phone P and name N give "P  (N)".
        helper.setText(R.id.real_name_tv, item.getPhone() + "  (" + item.getName() + ")");
        helper.setText(R.id.status_tv, item.getStateStr());
        TextView statusView = helper.getView(R.id.status_tv);
        statusView.setText(item.getStateStr());
        // Both values are opaque ARGB colours; a state of exactly 1 gets the orange tone, while
        // every other value, 0 included, gets the grey one.
        statusView.setTextColor(item.getState() == 1 ? 0xFFFF5D0B : 0xFFCCC1BC);

    }
}
