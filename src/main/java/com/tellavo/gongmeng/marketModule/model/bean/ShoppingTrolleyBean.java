/*
 * Response listing a user's reservations of workers, each a ReservesBean that doubles as a row in
 * a multi-type list. parse() must run once after deserialization. It sorts each reservation into
 * the valid or expired row type by its state, and has each reservation build its duration text and
 * fill missing province and city names from their codes. Reservations can also be built in the
 * app, either as a bare header row or from worker and schedule values; such objects must call
 * ReservesBean.parse() themselves.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;

import java.io.Serializable;
import java.util.List;

/**
 * 我的麾下（已预约的工人）
 */
public class ShoppingTrolleyBean extends BaseResponse {

    private List<ReservesBean> reserves;

    /**
     * state 为 1 的是有效预约（1001），其余为已失效（1002）；并生成工期文字
     */
    public void parse() {
        // A null or empty list is left as it is, so getReserves may still return null afterwards.
        if (Tools.listIsEmpty(reserves)) {
            return;
        }
        for (ReservesBean bean : reserves) {
            // Only state 1 counts as valid; any other value, including the default 0, lands in the
            // expired group.
            bean.itemType = bean.getState() == 1 ? 1001 : 1002;
            bean.parse();
        }
    }

    public List<ReservesBean> getReserves() {
        return reserves;
    }

    /**
     * 一条预约：id 为空表示不在麾下（立即下单）；时间为秒
     * itemType：1001 有效，1002 已失效，1003 失效列表的表头
     */
    public static class ReservesBean implements MultiItemEntity, Serializable {

        private String id;
        private String workerUserId;
        private String icon;
        private String name;
        private String projectType;
        private String projectTypeId;
        private String workType;
        private String workTypeId;
        private int price;
        private int startTime;
        private int endTime;
        private String duration;
        private String province;
        private String city;
        private String note;
        /**
         * Server status read by the outer parse to choose the row type.
         */
        private int state;
        private String provinceCode;
        private String cityCode;
        private int itemType;
        /**
         * Selection flag for list check boxes; neither parse touches it, so it keeps its value
         * across re-parsing.
         */
        private boolean isCheck;
        /**
         * Attached by callers through the setters; neither parse method reads or sets these.
         */
        private WorkerInfoBean workerInfoBean;
        private WorkerTimeBean workerTime;

        public ReservesBean() {
        }

        /**
         * Row carrying only a type, with every data field null or 0, for rows such as the
         * expired-list header.
         */
        public ReservesBean(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Builds a reservation not yet stored on the server, so id stays null. The argument order
         * puts workTypeId before projectTypeId, unlike the field order, so callers must pass them
         * in that order. Times are seconds and price is an int.
         */
        public ReservesBean(String workerUserId, String icon, String name, String projectType, String workType,
                            String workTypeId, String projectTypeId, int price, int startTime, int endTime,
                            String provinceCode, String cityCode) {
            this.workerUserId = workerUserId;
            this.icon = icon;
            this.name = name;
            this.projectType = projectType;
            this.workType = workType;
            this.workTypeId = workTypeId;
            this.projectTypeId = projectTypeId;
            this.price = price;
            this.startTime = startTime;
            this.endTime = endTime;
            this.provinceCode = provinceCode;
            this.cityCode = cityCode;
        }

        /**
         * 生成工期文字；没有省市名称时按省市编码从城市表里查出
         */
        public void parse() {
            // Seconds are widened to milliseconds with 1000L before formatting, so startTime 3600
            // becomes 3600000; the two formatted days are joined by "~".
            duration = DateUtils.parse("yyyy/MM/dd", startTime * 1000L) + "~"
                    + DateUtils.parse("yyyy/MM/dd", endTime * 1000L);
            // A lookup is needed only when the name is empty and a code exists; a name already
            // present, or a missing code, leaves the field unchanged.
            boolean needProvince = TextUtils.isEmpty(province) && !TextUtils.isEmpty(provinceCode);
            boolean needCity = TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityCode);
            if (needProvince || needCity) {
                // The city table is parsed from JSON at most once per call and shared by both
                // lookups. It is not parsed at all when neither name is missing, and each call
                // that needs it parses the table again.
                List<CityJsonBean> cityList = new Gson().fromJson(Tools.getCityJson(),
                        new TypeToken<List<CityJsonBean>>() {}.getType());
                if (needProvince) {
                    province = Tools.getProvinceName(provinceCode, cityList);
                }
                if (needCity) {
                    city = Tools.getCityName(cityCode, cityList);
                }
            }
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getId() {
            return id;
        }

        public String getWorkerUserId() {
            return workerUserId;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getProjectTypeId() {
            return projectTypeId;
        }

        public void setProjectTypeId(String projectTypeId) {
            this.projectTypeId = projectTypeId;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getWorkTypeId() {
            return workTypeId;
        }

        public void setWorkTypeId(String workTypeId) {
            this.workTypeId = workTypeId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getNote() {
            return note;
        }

        public int getState() {
            return state;
        }

        public WorkerInfoBean getWorkerInfoBean() {
            return workerInfoBean;
        }

        public void setWorkerInfoBean(WorkerInfoBean workerInfoBean) {
            this.workerInfoBean = workerInfoBean;
        }

        public WorkerTimeBean getWorkerTime() {
            return workerTime;
        }

        public void setWorkerTime(WorkerTimeBean workerTime) {
            this.workerTime = workerTime;
        }
    }
}
