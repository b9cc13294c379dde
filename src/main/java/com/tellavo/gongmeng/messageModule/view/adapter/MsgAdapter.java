/*
 * Binds chat messages to two row layouts, with received messages on the left and sent ones on the
 * right, and fills each row with text, voice, or image content. Each bind in convert hides the
 * content views that a recycled row may still show, then shows only those matching the message
 * type. Image rows start an asynchronous load in into; its callback resizes and rounds the bitmap
 * in handlerImage. It also saves the bitmap size on the item and drives the sent-image upload
 * progress overlay. Upload progress uses the item's send state: the callback moves the state from
 * 3002 to 3003 to 3001 and changes the overlay to match.
 */
package com.tellavo.gongmeng.messageModule.view.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.ImageUtil;
import com.tellavo.gongmeng.common.view.CircularProgressView;
import com.tellavo.gongmeng.common.view.SendMaskView;
import com.tellavo.gongmeng.messageModule.model.bean.MyMessage;
import com.tellavo.gongmeng.messageModule.view.MySeekBar;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

public class MsgAdapter extends BaseMultiItemQuickAdapter<MyMessage, BaseViewHolder> {
    /**
     * Pixel width that each second of voice duration adds to the voice bar, taken from the screen
     * width left over after 278dp of fixed space.
     */
    private int mMsgSecWidth;
    private String mMyAvatarUrl;
    /**
     * mEmptyAvatar is recomputed on every bind and holds the fallback avatar image for the row
     * being bound.
     */
    private int mCornerRadius, mImageMaxLength, mImageMinLength, mEmptyAvatar;

    public MsgAdapter(List<MyMessage> data) {
        super(data);
        // 1001: received message (left), 1002: sent message (right)
        addItemType(1001, R.layout.view_msg_left);
        addItemType(1002, R.layout.view_msg_right);

        // Example: with a 1080px screen at 3x density, 278dp is 834px, so (1080 - 834) / 10 gives
        // 24 after integer division.
        mMsgSecWidth = (DisplayUtil.SCREEN_W - DisplayUtil.dip2px(MyApplication.getInstance(), 278)) / 10;
        String avatar = SharedPreferencesManager.getInstance().getUser().getInfo().getIcon();
        // An empty icon leaves the URL empty, so Glide falls back to the error avatar instead of
        // loading the bare prefix.
        mMyAvatarUrl = TextUtils.isEmpty(avatar) ? "" : MyApplication.getInstance().getUrlPrefix() + avatar;
        mCornerRadius = DisplayUtil.dip2px(MyApplication.getInstance(), 8);
        mImageMaxLength = DisplayUtil.dip2px(MyApplication.getInstance(), 160);
        mImageMinLength = DisplayUtil.dip2px(MyApplication.getInstance(), 56);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessage item) {
        helper.addOnClickListener(R.id.voice_layout);
        helper.addOnClickListener(R.id.msg_image_iv);

        MessageContent content = item.getMessage().getContent();
        long sentTime = item.getMessage().getSentTime();
        // Hidden first because the row may be recycled from one that showed a time.
        helper.setVisible(R.id.time_tv, false);
        // Shows the time for the last item, or when this message was sent more than 180000 ms (3
        // minutes) after the one at the next position.
        if (helper.getLayoutPosition() == getData().size() - 1 ||
                sentTime - getData().get(helper.getLayoutPosition() + 1).getMessage().getSentTime() > 3 * 60 * 1000) {
            helper.setText(R.id.time_tv, DateUtils.parseMsgTime(sentTime));
            helper.setVisible(R.id.time_tv, true);
        }

        ImageView iv = helper.getView(R.id.avatar_iv);
        String avatar;
        if (helper.getItemViewType() == 1001) {
            avatar = content.getUserInfo() != null && content.getUserInfo().getPortraitUri() != null ?
                    content.getUserInfo().getPortraitUri().toString() : "";
            mEmptyAvatar = SharedPreferencesManager.getInstance().getUser().getIdentity() == 1 ? R.mipmap.ic_worker : R.mipmap.ic_boss;
        } else {
            avatar = mMyAvatarUrl;
            mEmptyAvatar = SharedPreferencesManager.getInstance().getUser().getIdentity() != 1 ? R.mipmap.ic_worker : R.mipmap.ic_boss;
        }
        Glide.with(mContext).load(avatar)
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.errorOf(mEmptyAvatar)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(iv);

        if (item.getItemType() == 1002) {
            // State 3005 or an IM-level FAILED status marks a failed send; the fail icon then
            // replaces the read/unread label.
            boolean bl = item.getSendState() == 3005 || item.getMessage().getSentStatus() == Message.SentStatus.FAILED;
            helper.setVisible(R.id.send_fail_iv, bl);
            helper.setVisible(R.id.read_status_tv, !bl);
            helper.setText(R.id.read_status_tv, item.getMessage().getSentStatus() == Message.SentStatus.READ ? "已读" : "未读");
            helper.setTextColor(R.id.read_status_tv, item.getMessage().getSentStatus() == Message.SentStatus.READ ? 0xffccc1bc : 0xffff5d0b);
            helper.addOnClickListener(R.id.send_fail_iv);
        }

        View bubbleIv = helper.getView(R.id.bubble_iv);
        boolean isImage = content instanceof ImageMessage;
        // INVISIBLE rather than GONE keeps the bubble's space in the layout while the image draws
        // itself.
        bubbleIv.setVisibility(isImage ? View.INVISIBLE : View.VISIBLE);

        helper.setVisible(R.id.content_tv, false);
        helper.setVisible(R.id.voice_layout, false);
        // The two layouts use different image containers: sent rows wrap the image in a layout
        // that also holds the upload mask and progress views.
        if (item.getItemType() == 1002)
            helper.setVisible(R.id.msg_image_layout, false);
        else
            helper.setVisible(R.id.msg_image_iv, false);

        if (content instanceof TextMessage) {
            helper.setText(R.id.content_tv, ((TextMessage) content).getContent());
            helper.setVisible(R.id.content_tv, true);
        }
        if (content instanceof HQVoiceMessage) {
            HQVoiceMessage voiceMessage = ((HQVoiceMessage) content);
            // Caps the bar at 20 seconds of width. Example with 24px per second and 90px for 30dp:
            // a 5s clip is 5*24+90 = 210px, and a 45s clip is 20*24+90 = 570px.
            int voiceW = voiceMessage.getDuration() <= 20 ? voiceMessage.getDuration() : 20;
            MySeekBar voiceSeekBar = helper.getView(R.id.seek_bar);
            ViewGroup.LayoutParams lp = voiceSeekBar.getLayoutParams();
            lp.width = voiceW * mMsgSecWidth + DisplayUtil.dip2px(30);
            voiceSeekBar.setLayoutParams(lp);
            // The seek bar max is the full duration even when the width is capped, so progress is
            // in seconds.
            voiceSeekBar.setMax(voiceMessage.getDuration());
            helper.setText(R.id.voice_duration_tv, voiceMessage.getDuration() + "s");

            helper.setVisible(R.id.voice_layout, true);
            // 2001: playing, 2003: paused
            helper.setChecked(R.id.voice_play_cb, item.getPlayState() == 2001);
            // Progress is kept only while playing or paused; any other state resets it to 0.
            voiceSeekBar.setProgress(item.getPlayState() == 2001 ||
                    item.getPlayState() == 2003 ? item.getPlayPosition() : 0);
        }

        if (isImage) {
            ImageView imageIv = helper.getView(R.id.msg_image_iv);
            if (item.getItemType() == 1002) {
                helper.setVisible(R.id.msg_image_layout, true);
                View imageLayout = helper.getView(R.id.msg_image_layout);
                // The width and height come from an earlier load that saved the bitmap size on the
                // item, so a rebound row gets its final size before the bitmap arrives. A value of
                // 0 means no load has finished yet.
                imageLayout.getLayoutParams().width = item.getImageWidth() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : item.getImageWidth();
                imageLayout.getLayoutParams().height = item.getImageHeight() == 0 ? DisplayUtil.dip2px(120) : item.getImageHeight();
            } else {
                imageIv.getLayoutParams().width = item.getImageWidth() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : item.getImageWidth();
                imageIv.getLayoutParams().height = item.getImageHeight() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : item.getImageHeight();
                imageIv.setVisibility(View.VISIBLE);
            }
            into(imageIv, helper, item);
        }
    }

    private void into(ImageView imageIv, BaseViewHolder helper, MyMessage item) {
        // Prefers the local file, as for a message still being sent, and otherwise uses the remote
        // URI.
        Uri uri = ((ImageMessage) item.getMessage().getContent()).getLocalUri() != null ?
                ((ImageMessage) item.getMessage().getContent()).getLocalUri() : ((ImageMessage) item.getMessage().getContent()).getRemoteUri();
        // The URI is stored on the view so the async callback can tell whether the view still
        // shows this message.
        imageIv.setTag(uri);
        // overrideOf limits the decode to mImageMaxLength in both dimensions before handlerImage
        // resizes the bitmap.
        Glide.with(mContext).asBitmap().load(uri)
                .apply(RequestOptions.overrideOf(mImageMaxLength))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = handlerImage(resource);

                        // skip if the view has been recycled for another message
                        Uri uri = ((ImageMessage) item.getMessage().getContent()).getLocalUri() != null ?
                                ((ImageMessage) item.getMessage().getContent()).getLocalUri() : ((ImageMessage) item.getMessage().getContent()).getRemoteUri();
                        if (!uri.equals(((Uri) imageIv.getTag())))
                            return;
                        imageIv.setImageBitmap(bitmap);

                        // The size is saved on the item so later binds can size the row before
                        // loading.
                        item.setImageWidth(bitmap.getWidth());
                        item.setImageHeight(bitmap.getHeight());
                        if (item.getItemType() == 1002) {
                            View imageLayout = helper.getView(R.id.msg_image_layout);
                            imageLayout.getLayoutParams().height = bitmap.getHeight();
                            imageLayout.getLayoutParams().width = bitmap.getWidth();
                            SendMaskView maskView = helper.getView(R.id.send_mask_view);
                            TextView sendProgressTv = helper.getView(R.id.send_progress_tv);
                            CircularProgressView circularProgressView = helper.getView(R.id.profession_view);
                            // 3001: sent, 3002: send started, 3003: sending, 3004: send finished
                            sendProgressTv.setVisibility(item.getSendState() == 3001 ? View.GONE : View.VISIBLE);
                            maskView.setVisibility(item.getSendState() == 3001 ? View.GONE : View.VISIBLE);
                            circularProgressView.setVisibility(item.getSendState() == 3001 ? View.GONE : View.VISIBLE);

                            if (item.getSendState() == 3002) {
                                // The 0-99 animation gives the upload a simulated progress, since
                                // no real byte count is used. It stops short of 100 so that state
                                // 3004 completes it.
                                ValueAnimator upAnim = ValueAnimator.ofInt(0, 99);
                                upAnim.setDuration(1500);
                                upAnim.setInterpolator(new DecelerateInterpolator());
                                upAnim.addUpdateListener(updateAnim -> {
                                    // Frames are drawn only while the state stays 3003; once 3004
                                    // arrives, these updates are skipped.
                                    if (item.getSendState() == 3003) {
                                        sendProgressTv.setText(updateAnim.getAnimatedValue() + "%");
                                        circularProgressView.setCurProgress((int) updateAnim.getAnimatedValue());
                                    }
                                });
                                upAnim.start();

                                // The state is set right after start so that later rebinds do not
                                // start a second animation.
                                item.setSendState(3003);
                            } else if (item.getSendState() == 3004) {
                                // Recovers the shown progress by dropping the trailing "%", e.g.
                                // "42%" gives 42; empty text gives 0.
                                int startValue = TextUtils.isEmpty(sendProgressTv.getText().toString()) ?
                                        0 : Integer.parseInt(sendProgressTv.getText().toString().substring(0, sendProgressTv.getText().toString().length() - 1));
                                // From below 90 it animates to 100 over 300ms and then hides the
                                // overlay; from 90 or above it hides the overlay at once. Both
                                // paths end in state 3001.
                                if (startValue < 90) {
                                    ValueAnimator downAnim = ValueAnimator.ofInt(startValue, 100);
                                    downAnim.setDuration(300);
                                    downAnim.setInterpolator(new DecelerateInterpolator());
                                    downAnim.addUpdateListener(updateAnim -> {
                                        sendProgressTv.setText(updateAnim.getAnimatedValue() + "%");
                                        circularProgressView.setCurProgress((int) updateAnim.getAnimatedValue());
                                    });
                                    downAnim.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            sendProgressTv.setVisibility(View.GONE);
                                            circularProgressView.setVisibility(View.GONE);
                                            maskView.hide();

                                            item.setSendState(3001);
                                        }
                                    });
                                    downAnim.start();
                                } else {
                                    sendProgressTv.setVisibility(View.GONE);
                                    circularProgressView.setVisibility(View.GONE);
                                    maskView.hide();

                                    item.setSendState(3001);
                                }
                            }
                        }
                    }
                });
    }

    private Bitmap handlerImage(Bitmap src) {
        // Scales so the longer side equals mImageMaxLength. If the shorter side still exceeds
        // mImageMinLength, the bitmap only gets rounded corners.
        int max = src.getWidth() > src.getHeight() ? src.getWidth() : src.getHeight();
        Bitmap scaled = ImageUtil.getScaleBitmap(src, mImageMaxLength / (float) max);
        if (Math.min(scaled.getWidth(), scaled.getHeight()) > mImageMinLength)
            return ImageUtil.createRoundedCornersImage(scaled, mCornerRadius);
        // Otherwise it grows the shorter side to mImageMinLength and the longer side in
        // proportion, capped at mImageMaxLength. Example at 3x density (max 480, min 168):
        // 1000x100 scales to 480x48, and 480*(168/48)=1680 is capped to 480.
        float tmp = Math.max(scaled.getWidth(), scaled.getHeight()) * (mImageMinLength / (float) Math.min(scaled.getWidth(), scaled.getHeight()));
        int mLength = tmp <= mImageMaxLength ? (int) tmp : mImageMaxLength;
        // The thumbnail is center-cropped from the unscaled source; the 1000x100 example gives a
        // 480x168 crop.
        src = scaled.getWidth() == Math.min(scaled.getWidth(), scaled.getHeight()) ?
                ThumbnailUtils.extractThumbnail(src, mImageMinLength, mLength) : ThumbnailUtils.extractThumbnail(src, mLength, mImageMinLength);
        return ImageUtil.createRoundedCornersImage(src, mCornerRadius);
    }
}
