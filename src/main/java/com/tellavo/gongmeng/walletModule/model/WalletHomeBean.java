/*
 * Carries the server's answer for the wallet home: the status fields inherited from BaseResponse
 * plus one nested DataBean. DataBean holds the money amounts as doubles and the card count and
 * points as ints; it is filled through its setters and read back through its getters.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 钱包首页
 */
public class WalletHomeBean extends BaseResponse {

    /**
     * Null until setData is called, so getData() can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 钱包概况
     */
    public static class DataBean {

        /**
         * Nothing here ties withdrawableBalance to balance; each keeps whatever value was set, and
         * both start at 0.
         */
        private double balance;
        private double withdrawableBalance;
        /** 保证金 */
        private double deposit;
        /** 已绑定的银行卡数 */
        private int bankcardNumber;
        /**
         * point and creditPoint are separate counters, each 0 until set.
         */
        private int point;
        private int creditPoint;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getWithdrawableBalance() {
            return withdrawableBalance;
        }

        public void setWithdrawableBalance(double withdrawableBalance) {
            this.withdrawableBalance = withdrawableBalance;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public int getBankcardNumber() {
            return bankcardNumber;
        }

        public void setBankcardNumber(int bankcardNumber) {
            this.bankcardNumber = bankcardNumber;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getCreditPoint() {
            return creditPoint;
        }

        public void setCreditPoint(int creditPoint) {
            this.creditPoint = creditPoint;
        }
    }
}
