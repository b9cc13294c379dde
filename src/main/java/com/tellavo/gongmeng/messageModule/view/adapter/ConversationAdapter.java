package com.tellavo.gongmeng.messageModule.view.adapter;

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
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
    public ConversationAdapter(List<Conversation> data) {
        super(R.layout.adapter_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        helper.setText(R.id.msg_time, DateUtils.parseMsgTime(item.getSentTime()));
        TextView tv = helper.getView(R.id.msg_tv);
        tv.setTextColor(0xff99918d);
        helper.setVisible(R.id.send_fail_iv, false);
        if (item.getLatestMessage() instanceof TextMessage)
            tv.setText(((TextMessage) item.getLatestMessage()).getContent());
        else if (item.getLatestMessage() instanceof ImageMessage) {
            if (MyApplication.getInstance().getUserId_2().equals(item.getSenderUserId())) {
                if (item.getSentStatus() == Message.SentStatus.READ)
                    tv.setText("[已读][图片]");
                else if (item.getSentStatus() == Message.SentStatus.FAILED) {
                    tv.setText("[图片]");
                    helper.setVisible(R.id.send_fail_iv, true);
                } else
                    tv.setText(Tools.textMultiColor("[未读][图片]", 4, 0xffff5d0b, 0xff99918d));
            } else
                tv.setText("[图片]");
        } else if (item.getLatestMessage() instanceof HQVoiceMessage) {
            if (MyApplication.getInstance().getUserId_2().equals(item.getSenderUserId())) {
                if (item.getSentStatus() == Message.SentStatus.READ)
                    tv.setText("[已读][语音]");
                else if (item.getSentStatus() == Message.SentStatus.FAILED) {
                    tv.setText("[语音]");
                    helper.setVisible(R.id.send_fail_iv, true);
                } else
                    tv.setText(Tools.textMultiColor("[未读][语音]", 4, 0xffff5d0b, 0xff99918d));
            } else
                tv.setText("[语音]");
        }

        if (item.getUnreadMessageCount() > 0) {
            helper.setText(R.id.tips_tv, "" + item.getUnreadMessageCount());
            helper.setVisible(R.id.tips_tv, true);
        } else {
            helper.setVisible(R.id.tips_tv, false);
        }

        ImageView iv = helper.getView(R.id.avatar_iv);
        if (item.getLatestMessage().getUserInfo() != null && item.getLatestMessage().getUserInfo().getPortraitUri() != null && !TextUtils.isEmpty(item.getLatestMessage().getUserInfo().getPortraitUri().toString())) {
            Glide.with(mContext).load(item.getLatestMessage().getUserInfo().getPortraitUri().toString())
                    .apply(RequestOptions.circleCropTransform()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(iv);
        } else
            if (SharedPreferencesManager.getInstance().getUser().getIdentity()==1) {
                iv.setImageResource(R.mipmap.ic_worker);
            } else {
                iv.setImageResource(R.mipmap.ic_boss);
            }

        if (item.getLatestMessage().getUserInfo() != null && !TextUtils.isEmpty(item.getLatestMessage().getUserInfo().getName()))
            helper.setText(R.id.name_tv, item.getLatestMessage().getUserInfo().getName());
        helper.addOnClickListener(R.id.msg_layout);
    }
}
