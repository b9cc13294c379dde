/*
 * Response describing the latest app version: an internal number to compare with the installed
 * build, an update type, a display name, release notes and the download address.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 版本信息
 */
public class VersionBean extends BaseResponse {

    /**
     * Holds the version record; it stays null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * privateVersion : 内部版本号，与 versionCode 比较
         * type : 1 强制更新
         * publicVersion : 对外显示的版本名
         * content : 更新内容
         * appUrl : 安装包下载地址
         */

        private int privateVersion;
        private int type;
        private String publicVersion;
        private String content;
        private String appUrl;

        /**
         * The field comment pairs this number with versionCode, which is also an integer, so the
         * two compare numerically rather than as display names like publicVersion.
         */
        public int getPrivateVersion() {
            return privateVersion;
        }

        public void setPrivateVersion(int privateVersion) {
            this.privateVersion = privateVersion;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPublicVersion() {
            return publicVersion;
        }

        public void setPublicVersion(String publicVersion) {
            this.publicVersion = publicVersion;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }
}
