/*
 * Holds one worker's detail response and derives a price range from the worker's skills. Once the
 * response is filled in, parse walks the skills list and writes minPrice and maxPrice, which the
 * getters then report. Until parse runs, those two fields keep whatever value they already held.
 * SkillsBean carries each skill's daily price, level text and media. Its video and imgList setters
 * let a caller fill those two fields from skillInfo.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.io.Serializable;
import java.util.List;

/**
 * 工人详情：sex 0 为女；birthDay 为秒；isCollected 1 为已收藏
 */
public class WorkerInfoBean extends BaseResponse implements Serializable {

    private String workerUserId;
    private String icon;
    private String name;
    private float point;
    private int sex;
    private int birthDay;
    private int workAge;
    private String city;
    private String provinceCode;
    private String cityCode;
    private int finishedOrders;
    private int isCollected;
    /**
     * Overwritten by parse whenever the skills list is non-empty.
     */
    private int minPrice;
    private int maxPrice;
    private List<SkillsBean> skills;

    /**
     * 由各技能的日薪算出最低、最高价格
     */
    public void parse() {
        // With no skills the method returns early, so minPrice and maxPrice stay as they were, 0
        // by default.
        if (Tools.listIsEmpty(skills)) {
            return;
        }
        // Both bounds start from the first price rather than 0, so the minimum cannot stick at 0;
        // for prices 300, 200, 450 the loop ends with min 200 and max 450.
        minPrice = skills.get(0).getPrice();
        maxPrice = minPrice;
        // The first skill is compared with itself again, which changes nothing.
        for (SkillsBean skill : skills) {
            minPrice = Math.min(minPrice, skill.getPrice());
            maxPrice = Math.max(maxPrice, skill.getPrice());
        }
    }

    public String getWorkerUserId() {
        return workerUserId;
    }

    public void setWorkerUserId(String workerUserId) {
        this.workerUserId = workerUserId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public float getPoint() {
        return point;
    }

    public int getSex() {
        return sex;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public int getWorkAge() {
        return workAge;
    }

    public String getCity() {
        return city;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getFinishedOrders() {
        return finishedOrders;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public List<SkillsBean> getSkills() {
        return skills;
    }

    /**
     * 技能：skillInfo 为图文 HTML，video、imgList 可从中提取
     */
    public static class SkillsBean implements Serializable {

        private String workType;
        private String workTypeId;
        private String projectType;
        private String projectTypeId;
        /**
         * This is the only field parse reads; it is an int, so the derived range is in whole
         * units.
         */
        private int price;
        private String levelStr;
        private String secondLevelStr;
        private String certification;
        private String video;
        private String skillInfo;
        private List<String> imgList;
        private String description;

        public String getWorkType() {
            return workType;
        }

        public String getWorkTypeId() {
            return workTypeId;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getProjectTypeId() {
            return projectTypeId;
        }

        public int getPrice() {
            return price;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public String getSecondLevelStr() {
            return secondLevelStr;
        }

        public String getCertification() {
            return certification;
        }

        public String getVideo() {
            return video;
        }

        /**
         * The setters for video and imgList let values extracted from skillInfo be stored on the
         * skill after it is built.
         */
        public void setVideo(String video) {
            this.video = video;
        }

        public String getSkillInfo() {
            return skillInfo;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public String getDescription() {
            return description;
        }
    }
}
