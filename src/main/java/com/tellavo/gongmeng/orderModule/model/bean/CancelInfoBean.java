/*
 * Response body for getCancelOrderPriceInfo: the common BaseResponse fields plus a data payload
 * describing what cancelling an order costs and how many cancellations remain. The payload holds
 * only primitives and is filled field-by-field from the response by name. Fees come in pairs split
 * by a day threshold, GreaterThanAndEqDays versus LessThanDays, for both the user and the worker
 * side. The threshold itself is not carried in this bean.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * Adds only the data payload to the inherited BaseResponse fields.
 */
public class CancelInfoBean extends BaseResponse {

    /**
     * Stays null when the response carries no data object, so callers must check it before reading
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, and every field is a primitive, so the whole payload serializes with no custom
     * handling.
     */
    public static class DataBean implements Serializable {
        /**
         * The money fields are float, which keeps about seven significant decimal digits.
         */
        private float originPrice;
        private float feePrice;
        /**
         * This and feePriceLessThanDays form one pair, and the matching worker pair follows
         * further down. Which of the two applies depends on a day threshold that is not stored
         * here.
         */
        private float feePriceGreaterThanAndEqDays;
        private float feePriceLessThanDays;
        private float refundPrice;
        /**
         * A proportion, not an amount, paired by the same day split as the fee fields.
         */
        private float userFeeProportionGreaterThanAndEqDays;
        private float userFeeProportionLessThanDays;
        /**
         * Remaining cancellations in the current day and month. A field missing from the response
         * leaves 0.
         */
        private int remainCancelTimesByDay;
        private int remainCancelTimesByMonth;
        private float workerFeePriceGreaterThanAndEqDays;
        private float workerFeePriceLessThanDays;
        /**
         * Defaults to false when the response omits it. Its getter follows the boolean is-prefix
         * convention.
         */
        private boolean workerFirstCancel;

        public boolean isWorkerFirstCancel() {
            return workerFirstCancel;
        }

        public void setWorkerFirstCancel(boolean workerFirstCancel) {
            this.workerFirstCancel = workerFirstCancel;
        }

        public float getFeePrice() {
            return feePrice;
        }

        public void setFeePrice(float feePrice) {
            this.feePrice = feePrice;
        }

        public float getFeePriceLessThanDays() {
            return feePriceLessThanDays;
        }

        public void setFeePriceLessThanDays(float feePriceLessThanDays) {
            this.feePriceLessThanDays = feePriceLessThanDays;
        }

        public float getUserFeeProportionGreaterThanAndEqDays() {
            return userFeeProportionGreaterThanAndEqDays;
        }

        public void setUserFeeProportionGreaterThanAndEqDays(float userFeeProportionGreaterThanAndEqDays) {
            this.userFeeProportionGreaterThanAndEqDays = userFeeProportionGreaterThanAndEqDays;
        }

        public float getUserFeeProportionLessThanDays() {
            return userFeeProportionLessThanDays;
        }

        public void setUserFeeProportionLessThanDays(float userFeeProportionLessThanDays) {
            this.userFeeProportionLessThanDays = userFeeProportionLessThanDays;
        }

        public float getFeePriceGreaterThanAndEqDays() {
            return feePriceGreaterThanAndEqDays;
        }

        public void setFeePriceGreaterThanAndEqDays(float feePriceGreaterThanAndEqDays) {
            this.feePriceGreaterThanAndEqDays = feePriceGreaterThanAndEqDays;
        }

        public int getRemainCancelTimesByDay() {
            return remainCancelTimesByDay;
        }

        public void setRemainCancelTimesByDay(int remainCancelTimesByDay) {
            this.remainCancelTimesByDay = remainCancelTimesByDay;
        }

        public float getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(float originPrice) {
            this.originPrice = originPrice;
        }

        public float getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(float refundPrice) {
            this.refundPrice = refundPrice;
        }

        public int getRemainCancelTimesByMonth() {
            return remainCancelTimesByMonth;
        }

        public void setRemainCancelTimesByMonth(int remainCancelTimesByMonth) {
            this.remainCancelTimesByMonth = remainCancelTimesByMonth;
        }

        public float getWorkerFeePriceGreaterThanAndEqDays() {
            return workerFeePriceGreaterThanAndEqDays;
        }

        public void setWorkerFeePriceGreaterThanAndEqDays(float workerFeePriceGreaterThanAndEqDays) {
            this.workerFeePriceGreaterThanAndEqDays = workerFeePriceGreaterThanAndEqDays;
        }

        public float getWorkerFeePriceLessThanDays() {
            return workerFeePriceLessThanDays;
        }

        public void setWorkerFeePriceLessThanDays(float workerFeePriceLessThanDays) {
            this.workerFeePriceLessThanDays = workerFeePriceLessThanDays;
        }

    }
}
