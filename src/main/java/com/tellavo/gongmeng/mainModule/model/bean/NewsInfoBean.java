/*
 * Holds the response of the news_click endpoint: read count, like count, a liked flag and the
 * article text, on top of whatever BaseResponse holds.
 */
package com.tellavo.gongmeng.mainModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

public class NewsInfoBean extends BaseResponse {
    private int readNumber;
    private int likes;
    /**
     * This flag is an int rather than a boolean and keeps whatever value the server sends.
     */
    private int hasLiked;
    private String text;

    public int getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(int readNumber) {
        this.readNumber = readNumber;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(int hasLiked) {
        this.hasLiked = hasLiked;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
