/*
 * A wrapper with no fields of its own; it only groups BannerArrayBean, whose one field is a banner
 * image address.
 */
package com.tellavo.gongmeng.mainModule.model.bean;

/**
 * 首页数据（轮播图）
 */
public class HomeDataBean {

    /**
     * 轮播图
     */
    public static class BannerArrayBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
