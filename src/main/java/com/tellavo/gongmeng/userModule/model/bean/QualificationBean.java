/*
 * Holds the server's qualification list and turns each entry's numeric codes into display data.
 * After deserialization, a caller runs parse() once on the outer bean. That call fills each
 * ListBean's level, medal and state text and builds its media list from the comma-separated
 * certification field. Until parse() runs, the string fields hold whatever the server sent and
 * mediaList stays empty. For codes outside the known cases, parse() keeps the server-sent text.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import android.text.TextUtils;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QualificationBean extends BaseResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * When Tools.listIsEmpty reports the list empty, it is swapped for a fresh ArrayList and
     * nothing is parsed, so later getList callers can iterate without a null check. Otherwise each
     * entry's parse() fills that entry's own fields in place.
     */
    public void parse() {
        if (Tools.listIsEmpty(list)) {
            list = new ArrayList<>();
            return;
        }
        for (ListBean listBean : list) {
            listBean.parse();
        }
    }

    public static class ListBean {
        /**
         * level : 等级 （工长 1; 大工 2;中工 3;小工 4）
         * workerSkillId : 认证id
         * state : 认证状态 （-1 未通过 0下线 1待审核 2待考核 3待上线 4已上线）
         * certification : 认证资质图片，逗号分隔
         * projectType : 专业
         * levelStr : 小工
         * secondLevelStr : 银牌
         * stateStr : 待审核
         */

        private int level;
        private String workerSkillId;
        private int state;
        private String certification;
        private String projectType;
        private String levelStr;
        private String secondLevelStr;
        private String stateStr;
        private int secondLevel;
        private String workerType;
        /**
         * Starts as an empty list so parse() can append to it directly. parse() adds to it rather
         * than replacing it, so entries from an earlier call stay in the list.
         */
        private List<EvaluationMediaBean> mediaList = new ArrayList<>();

        public List<EvaluationMediaBean> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<EvaluationMediaBean> mediaList) {
            this.mediaList = mediaList;
        }

        public String getWorkerType() {
            return workerType;
        }

        public void setWorkerType(String workerType) {
            this.workerType = workerType;
        }

        public int getSecondLevel() {
            return secondLevel;
        }

        public void setSecondLevel(int secondLevel) {
            this.secondLevel = secondLevel;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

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

        public String getCertification() {
            return certification;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getSecondLevelStr() {
            return secondLevelStr;
        }

        public void setSecondLevelStr(String secondLevelStr) {
            this.secondLevelStr = secondLevelStr;
        }

        public String getStateStr() {
            return stateStr;
        }

        public void setStateStr(String stateStr) {
            this.stateStr = stateStr;
        }

        public void parse() {
            // Level codes 1 to 4 map to their worker titles, and 0 clears the text. Any other
            // value hits default and leaves levelStr as deserialized, so a server-supplied label
            // survives.
            switch (level) {
                case 0:
                    levelStr = "";
                    break;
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
                    break;
            }

            // Medal code 1 gives gold and 2 gives silver, 0 clears the text, and other values keep
            // the server's secondLevelStr.
            switch (secondLevel) {
                case 0:
                    secondLevelStr = "";
                    break;
                case 1:
                    secondLevelStr = "金牌";
                    break;
                case 2:
                    secondLevelStr = "银牌";
                    break;
                default:
                    break;
            }

            // Maps -1 and 0 through 4 to the review-state labels. Unknown codes leave stateStr as
            // received, so a new server state still shows the server's own text.
            switch (state) {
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
                    break;
            }

            // For example, a certification value of "a.jpg,b.jpg" splits into two URLs and adds
            // two EvaluationMediaBean entries, each built with 2001. A null or empty value leaves
            // imageList empty and adds nothing. String.split drops trailing empty pieces, so
            // "a.jpg," gives one entry, but "a.jpg,,b.jpg" keeps an empty middle piece.
            List<String> imageList = new ArrayList<>();
            if (!TextUtils.isEmpty(certification)) {
                imageList = new ArrayList<>(Arrays.asList(certification.split(",")));
            }
            for (String url : imageList) {
                mediaList.add(new EvaluationMediaBean(url, 2001));
            }
        }
    }
}
