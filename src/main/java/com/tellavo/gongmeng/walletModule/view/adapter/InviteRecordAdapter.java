/*
 * Binds one invitation per row: the invitee's avatar, name and date, plus two status lines whose
 * text and colors depend on the invitation status. INCOMPLETE shows the days left before the
 * invite lapses, FAIL shows the failure reason, and COMPLETE shows in-progress and total completed
 * order counts.
 */
package com.tellavo.gongmeng.walletModule.view.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.walletModule.model.InviteRecordBean;

import java.util.List;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordBean.RowsBean, BaseViewHolder> {

    public InviteRecordAdapter(List<InviteRecordBean.RowsBean> data) {
        super(R.layout.adapter_invite_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordBean.RowsBean item) {

        ImageView avatar = helper.getView(R.id.avatar_iv);
        // The avatar URL is the app-wide prefix plus the item's icon path, loaded round with the
        // default avatar as placeholder and fallback.
        Glide.with(mContext).load(MyApplication.getInstance().getUrlPrefix() + item.getIcon())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.errorOf(R.mipmap.ic_def_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_def_avatar))
                .into(avatar);

        helper.setText(R.id.nickname_tv, item.getDisplayName());
        helper.setText(R.id.date_tv, item.getInvitationDate());
        TextView status = helper.getView(R.id.status_tv);
        TextView orderStatus = helper.getView(R.id.order_status_tv);
        // The server-supplied status name is the default text; the COMPLETE branch replaces it
        // with a colored span.
        status.setText(item.getInvitationStatusName());

        // getInvitationStatus() must be non-null here, because equals is called on it.
        if (item.getInvitationStatus().equals("INCOMPLETE")) {  //邀请未完成
            status.setTextColor(0xFFFF622F);
            orderStatus.setText("还剩" + item.getRemainingInvitationDays() + "天失效");
            orderStatus.setTextColor(0xFF999999);
        } else if (item.getInvitationStatus().equals("FAIL")) { //邀请失败
            status.setTextColor(0xFF999999);
            orderStatus.setText(item.getInvitationFailReason());
            orderStatus.setTextColor(0xFFCCCCCC);
        } else if (item.getInvitationStatus().equals("COMPLETE")) {     //邀请完成
            status.setTextColor(0xFF999999);
            // Span ranges assume a 3-character label and one space: for "进行中 7", characters 0–2
            // get the dark color, index 3 is the space, and 4 to the end (the count, of any
            // length) gets the highlight color.
            SpannableString spannableString = new SpannableString("进行中 " + item.getProcessingOrderNumber());
            spannableString.setSpan(new ForegroundColorSpan(0xFF333333), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xFFFF622F), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            status.setText(spannableString);
            orderStatus.setText("累计完成工单 " + item.getCumulativeOrderNumber());
            orderStatus.setTextColor(0xFF999999);
        }

    }

}
