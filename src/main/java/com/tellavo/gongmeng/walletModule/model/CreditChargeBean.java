/*
 * Wraps the reply to WalletApi.addCreditPointInfo: one payload with a double recharge amount plus
 * int recharge and remaining point counts.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

public class CreditChargeBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only this payload implements Serializable, not the outer response, so it can be serialized
     * on its own; any field added here must be serializable too.
     */
    public static class DataBean implements Serializable {
        private double rechargeMoney;
        private int rechargePoint;
        private int remainPoint;

        public double getRechargeMoney() {
            return rechargeMoney;
        }

        public void setRechargeMoney(double rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public int getRechargePoint() {
            return rechargePoint;
        }

        public void setRechargePoint(int rechargePoint) {
            this.rechargePoint = rechargePoint;
        }

        public int getRemainPoint() {
            return remainPoint;
        }

        public void setRemainPoint(int remainPoint) {
            this.remainPoint = remainPoint;
        }
    }
}
