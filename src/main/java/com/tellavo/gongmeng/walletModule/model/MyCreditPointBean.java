/*
 * Response giving the user's remaining credit points and a state code. The state takes one of
 * three values, listed in the field's own comment.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 我的信用分
 */
public class MyCreditPointBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 信用分概况
     */
    public static class DataBean {

        /**
         * The current credit point balance; it is 0 when absent.
         */
        private int remainPoint;
        /** -1 已冻结，0 需提升信用分，1 良好 */
        private int state;

        public int getRemainPoint() {
            return remainPoint;
        }

        public void setRemainPoint(int remainPoint) {
            this.remainPoint = remainPoint;
        }

        /**
         * Returns the raw int code. Callers should handle values outside the three listed ones,
         * since 0 is also the default when the field is absent.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
