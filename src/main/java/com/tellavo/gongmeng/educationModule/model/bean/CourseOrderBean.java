/*
 * Holds a newly created course order. DataBean carries the order id, the course's display fields,
 * the user's points and the point terms, and the resulting price figures. setCourseInfo copies the
 * course's display fields and prices from a CourseInfoBean.DataBean. The point and payment figures
 * are only stored as sent, never computed here.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 创建的课程订单
 */
public class CourseOrderBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 课程订单
     */
    public static class DataBean implements Serializable {

        /**
         * DataBean is Serializable with only String and primitive fields, so the order can be
         * written out whole with Java serialization.
         */
        private String courseOrderId;
        private String cover;
        private String courseName;
        private int chapters;
        /** 用户的积分 */
        private int totalPoint;
        /** 多少积分抵 1 元 */
        private int pointToPerPrice;
        private double salePrice;
        private double originalPrice;
        /** 积分抵扣的金额 */
        private double pointPrice;
        /** 应付金额 */
        private double payAmount;
        /** 积分最多抵扣订单金额的比例 */
        private double pointProportion;

        public String getCourseOrderId() {
            return courseOrderId;
        }

        public void setCourseOrderId(String courseOrderId) {
            this.courseOrderId = courseOrderId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getChapters() {
            return chapters;
        }

        public void setChapters(int chapters) {
            this.chapters = chapters;
        }

        public int getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(int totalPoint) {
            this.totalPoint = totalPoint;
        }

        public int getPointToPerPrice() {
            return pointToPerPrice;
        }

        public void setPointToPerPrice(int pointToPerPrice) {
            this.pointToPerPrice = pointToPerPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getPointPrice() {
            return pointPrice;
        }

        public void setPointPrice(double pointPrice) {
            this.pointPrice = pointPrice;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public double getPointProportion() {
            return pointProportion;
        }

        public void setPointProportion(double pointProportion) {
            this.pointProportion = pointProportion;
        }

        /**
         * 带上课程的封面、名称、章节数和价格，供确认订单页显示
         */
        public void setCourseInfo(CourseInfoBean.DataBean courseInfo) {
            // Copies five fields from the detail, overwriting any values already set. The order
            // id, point fields, pointPrice and payAmount keep their values, so payAmount is not
            // recalculated from the copied salePrice. A null courseInfo throws
            // NullPointerException at this first read.
            cover = courseInfo.getCover();
            courseName = courseInfo.getCourseName();
            chapters = courseInfo.getChapters();
            salePrice = courseInfo.getSalePrice();
            originalPrice = courseInfo.getOriginalPrice();
        }
    }
}
