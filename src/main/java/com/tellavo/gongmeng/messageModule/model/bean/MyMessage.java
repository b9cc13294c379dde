/*
 * Wraps an IM library Message as a list row for a multi-type adapter. It adds UI state the Message
 * lacks: the side the row is drawn on, play state and position, image send progress and state,
 * image size, and an optional sendId. The constructors derive the row side from the message
 * direction. Later setters change only this wrapper's fields, but the Uri constructor writes into
 * the wrapped Message itself.
 */
package com.tellavo.gongmeng.messageModule.model.bean;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.rong.imlib.model.Message;

/**
 * getItemType is the value the adapter reads to choose a row layout, TYPE_LEFT or TYPE_RIGHT.
 */
public class MyMessage implements MultiItemEntity{
    // 以下为消息类型
    public static final int TYPE_LEFT = 1001;
    public static final int TYPE_RIGHT = 1002;

    // 以下为播放状态
    public static final int PLAY_START = 2001;
    public static final int PLAY_STOP = 2002;
    public static final int PLAY_PAUSE = 2003;

    // 以下为图片消息发送状态
    public static final int IMG_SEND_COMPLETE = 3001;
    public static final int IMG_SEND_START = 3002;
    public static final int IMG_SENDING = 3003;
    public static final int IMG_SEND_OVER_ANIM = 3004;
    // 3005消息发送失败
    public static final int SEND_FAIL = 3005;

    private Message message;
    private int playPosition;
    private int itemType;
    /**
     * Starts at PLAY_STOP, so a new row shows as not playing until setPlayState changes it.
     */
    private int mPlayState = PLAY_STOP;
    private int imgSendProgress;
    /**
     * Starts at IMG_SEND_COMPLETE, so a row counts as finished until a caller sets another
     * IMG_SEND code or SEND_FAIL.
     */
    private int sendState = IMG_SEND_COMPLETE;
    private int imageWidth;
    private int imageHeight;
    private String sendId;

    /**
     * A SEND direction gives TYPE_RIGHT and any other direction gives TYPE_LEFT. The message must
     * not be null, because getMessageDirection is called on it.
     */
    public MyMessage(Message message) {
        this.message = message;
        if(message.getMessageDirection() == Message.MessageDirection.SEND) {
            itemType = TYPE_RIGHT;
        }else {
            itemType = TYPE_LEFT;
        }
    }
    /**
     * Only received messages get the portrait. The Uri is written into the content's UserInfo,
     * which changes the shared Message object, and the step is skipped when userIcon or that
     * UserInfo is null.
     */
    public MyMessage(Message message,Uri  userIcon) {
        this.message = message;
        if(message.getMessageDirection() == Message.MessageDirection.SEND) {
            itemType = TYPE_RIGHT;
        }else {
            itemType = TYPE_LEFT;
            if(userIcon != null && this.message.getContent().getUserInfo() != null){
                this.message.getContent().getUserInfo().setPortraitUri(userIcon);
            }
        }
    }

    public MyMessage(Message message,String sendId) {
        this.message = message;
        if(message.getMessageDirection() == Message.MessageDirection.SEND) {
            itemType = TYPE_RIGHT;
        }else {
            itemType = TYPE_LEFT;
        }
        this.sendId = sendId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public Message getMessage() {
        return message;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Overrides the side chosen from the direction in the constructor; nothing checks that the
     * value is TYPE_LEFT or TYPE_RIGHT.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPlayState() {
        return mPlayState;
    }

    public void setPlayState(int mPlayState) {
        this.mPlayState = mPlayState;
    }

    public int getImgSendProgress() {
        return imgSendProgress;
    }

    public void setImgSendProgress(int imgSendProgress) {
        this.imgSendProgress = imgSendProgress;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
