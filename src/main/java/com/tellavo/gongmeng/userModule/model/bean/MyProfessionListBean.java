/*
 * Holds a server response listing the user's trade certifications. Each DataBean keeps a raw
 * numeric level and state and a comma-joined certification string, and its parse() turns these
 * into display text and a media list. The outer parse() walks the list and calls each entry's
 * parse(), so one call after the response is filled sets levelStr, stateStr and mediaList on every
 * entry. Until parse() runs, those three derived fields stay null. DataBean implements
 * Serializable, so single entries can go through Java serialization.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的工种（认证）列表
 */
public class MyProfessionListBean extends BaseResponse {

    /**
     * Raw entries from the response; parse() treats null or empty as nothing to do.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fills the derived fields of every entry; it returns at once when Tools.listIsEmpty reports
     * the list as empty.
     */
    public void parse() {
        if (Tools.listIsEmpty(data)) {
            return;
        }
        for (DataBean dataBean : data) {
            dataBean.parse();
        }
    }

    /**
     * One certified trade: location names and codes, work age, description, and the fields parse()
     * derives from level, state and certification.
     */
    public static class DataBean implements Serializable {
        /**
         * level : 等级 （工长 1; 大工 2;中工 3;小工 4）
         * state : 认证状态 （-2 未认证 -1 未通过 0下线 1待审核 2待考核 3待上线 4已上线）
         * certification : 认证资质图片，逗号分隔
         * levelStr、stateStr、mediaList : 由 parse() 生成
         */

        private String workerSkillId;
        private int state;
        private String projectType;
        private String workType;
        private int level;
        private int workAge;
        private String province;
        private String provinceCode;
        private String city;
        private String cityCode;
        private String area;
        private String areaCode;
        private String description;
        private String certification;
        private String levelStr;
        private String stateStr;
        /**
         * parse() builds this as a new list on each call, so after parse() it is empty rather than
         * null even when certification is blank.
         */
        private List<EvaluationMediaBean> mediaList;

        public String getWorkerSkillId() {
            return workerSkillId;
        }

        public void setWorkerSkillId(String workerSkillId) {
            this.workerSkillId = workerSkillId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getWorkAge() {
            return workAge;
        }

        public void setWorkAge(int workAge) {
            this.workAge = workAge;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCertification() {
            return certification;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getStateStr() {
            return stateStr;
        }

        public void setStateStr(String stateStr) {
            this.stateStr = stateStr;
        }

        public List<EvaluationMediaBean> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<EvaluationMediaBean> mediaList) {
            this.mediaList = mediaList;
        }

        /**
         * 生成等级、状态文字和资质图片列表
         */
        public void parse() {
            // Levels 1 to 4 map to the four titles; any other value, including the default 0 of an
            // unset int, yields an empty string rather than null.
            switch (level) {
                case 1:
                    levelStr = "工长";
                    break;
                case 2:
                    levelStr = "大工";
                    break;
                case 3:
                    levelStr = "中工";
                    break;
                case 4:
                    levelStr = "小工";
                    break;
                default:
                    levelStr = "";
                    break;
            }

            // States -2 through 4 each map to a label; unknown codes give an empty string, so
            // stateStr can be displayed without a null check once parse() has run.
            switch (state) {
                case -2:
                    stateStr = "未认证";
                    break;
                case -1:
                    stateStr = "未通过";
                    break;
                case 0:
                    stateStr = "已下线";
                    break;
                case 1:
                    stateStr = "待审核";
                    break;
                case 2:
                    stateStr = "待考核";
                    break;
                case 3:
                    stateStr = "待上线";
                    break;
                case 4:
                    stateStr = "已上线";
                    break;
                default:
                    stateStr = "";
                    break;
            }

            // Replaced on every call, so calling parse() twice does not duplicate images.
            mediaList = new ArrayList<>();
            if (!TextUtils.isEmpty(certification)) {
                // String.split drops trailing empty pieces, so "a,b," gives two entries, while
                // "a,,b" keeps an empty middle entry. Every piece gets the same type value 2001.
                for (String url : certification.split(",")) {
                    mediaList.add(new EvaluationMediaBean(url, 2001));
                }
            }
        }
    }
}
