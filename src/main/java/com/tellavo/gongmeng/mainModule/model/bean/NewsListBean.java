/*
 * Holds one page of news items in result, together with the number of the page to request next.
 * There is no total count or current-page field, so nextPage is the only paging signal here.
 */
package com.tellavo.gongmeng.mainModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 新闻动态列表
 */
public class NewsListBean extends BaseResponse {
    /**
     * nextPage : 下一页页码，0 表示已是最后一页
     */

    private int nextPage;
    /**
     * Null when the response omits it; nothing here replaces it with an empty list, unlike
     * HomeBean.parser.
     */
    private List<ResultBean> result;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * newsId : 文章id
         * url : 文章页地址
         * urls : 封面图片
         */

        private String newsId;
        private String url;
        /**
         * The cover is named urls here but imgUrls in HomeBean.DataBean.NewsBean, so code that
         * maps between the two must switch names.
         */
        private String urls;
        private String title;
        private int readNumber;
        private int likes;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrls() {
            return urls;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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
    }
}
