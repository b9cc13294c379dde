/*
 * Holds a course's chapter list as the inherited BaseResponse fields plus a list of chapter
 * entries. Each entry carries its number, name, video length in seconds and video address. It is
 * data only: values go in through the setters and come back unchanged through the getters, and
 * nothing here computes or checks them.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 课程章节目录
 */
public class CourseIndexBean extends BaseResponse {

    /**
     * Chapter entries in the order given; null until setData runs, so callers must check before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 章节
     */
    public static class DataBean {

        /**
         * Chapter number as sent; nothing checks that it is positive or matches the entry's place
         * in the list.
         */
        private int chapterNo;
        private String chapterName;
        /** 视频时长（秒） */
        private int videoTime;
        private String videoUrl;

        public int getChapterNo() {
            return chapterNo;
        }

        public void setChapterNo(int chapterNo) {
            this.chapterNo = chapterNo;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
