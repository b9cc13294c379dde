/*
 * One cell in an evaluation media list, adapted for BaseRecyclerViewAdapterHelper through
 * MultiItemEntity. itemType picks the cell layout: a media cell, or the button that selects an
 * image or video. mediaType and sourceType record what the media is and where it comes from.
 * uploadPath and showPath keep the path to upload apart from the path to display.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class EvaluationMediaBean implements MultiItemEntity, Serializable {
    /**
     * The three constant groups use disjoint ranges (1000s, 2000s, 3000s), so a value from one
     * group never equals a constant from another.
     */
    public final static int TYPE_MEDIA = 1001, TYPE_SELECT_IMAGE = 1002, TYPE_SELECT_VIDEO = 1003;
    public final static int MEDIA_IMAGE = 2001, MEDIA_VIDEO = 2002;
    public final static int SOURCE_LOCAL = 3001, SOURCE_WEB = 3002;
    private int itemType, mediaType;
    /**
     * Constructors that do not take sourceType leave items marked SOURCE_WEB.
     */
    private int sourceType = SOURCE_WEB;
    /**
     * uploadPath starts as an empty string, while showPath starts as null unless a constructor
     * sets it.
     */
    private String uploadPath = "", showPath;

    /**
     * For selector cells: mediaType stays 0 and both paths keep their defaults.
     */
    public EvaluationMediaBean(int itemType) {
        this.itemType = itemType;
    }

    public EvaluationMediaBean(int itemType, int mediaType, int sourceType, String uploadPath, String showPath) {
        this.itemType = itemType;
        this.mediaType = mediaType;
        this.sourceType = sourceType;
        this.uploadPath = uploadPath;
        this.showPath = showPath;
    }

    /**
     * This constructor and the next differ only in parameter order, (int, String) versus (String,
     * int). Both leave itemType at 0, which matches none of the TYPE_ constants.
     */
    public EvaluationMediaBean(int mediaType, String uploadPath) {
        this.uploadPath = uploadPath;
        this.mediaType = mediaType;
    }

    public EvaluationMediaBean(String showPath, int mediaType) {
        this.showPath = showPath;
        this.mediaType = mediaType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getShowPath() {
        return showPath;
    }

    public void setShowPath(String showPath) {
        this.showPath = showPath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
