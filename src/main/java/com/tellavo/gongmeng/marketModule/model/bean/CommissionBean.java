/*
 * Response body of the commission-proportion call: BaseResponse status plus a DataBean holding the
 * rates and team-order settings the server returns. The class only carries values, and nothing
 * here computes with them.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

public class CommissionBean extends BaseResponse{

    /**
     * Null until it is set or filled from the response; callers read every rate through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Regular orders have three double proportions. Team orders have an int threshold, an int
     * money amount and a double proportion, so those two int fields hold whole numbers only.
     * Primitive fields default to zero, so an unset value reads as 0 rather than null, and callers
     * cannot tell a missing rate from a zero rate.
     */
    public static class DataBean {

        private double orderPlatformProportion;
        private double orderTaxProportion;
        private double orderCommissionProportion;
        private int teamOrderAmountThreshold;
        private int teamOrderCommissionMoney;
        private double teamOrderCommissionProportion;

        public double getOrderPlatformProportion() {
            return orderPlatformProportion;
        }

        public void setOrderPlatformProportion(double orderPlatformProportion) {
            this.orderPlatformProportion = orderPlatformProportion;
        }

        public double getOrderTaxProportion() {
            return orderTaxProportion;
        }

        public void setOrderTaxProportion(double orderTaxProportion) {
            this.orderTaxProportion = orderTaxProportion;
        }

        public double getOrderCommissionProportion() {
            return orderCommissionProportion;
        }

        public void setOrderCommissionProportion(double orderCommissionProportion) {
            this.orderCommissionProportion = orderCommissionProportion;
        }

        public int getTeamOrderAmountThreshold() {
            return teamOrderAmountThreshold;
        }

        public void setTeamOrderAmountThreshold(int teamOrderAmountThreshold) {
            this.teamOrderAmountThreshold = teamOrderAmountThreshold;
        }

        public int getTeamOrderCommissionMoney() {
            return teamOrderCommissionMoney;
        }

        public void setTeamOrderCommissionMoney(int teamOrderCommissionMoney) {
            this.teamOrderCommissionMoney = teamOrderCommissionMoney;
        }

        public double getTeamOrderCommissionProportion() {
            return teamOrderCommissionProportion;
        }

        public void setTeamOrderCommissionProportion(double teamOrderCommissionProportion) {
            this.teamOrderCommissionProportion = teamOrderCommissionProportion;
        }
    }
}
