/*
 * Models a page of absence complaints; parser() fills each row's display strings from its raw
 * fields. parser() reads the logged-in user from SharedPreferencesManager to choose the wording
 * for states 5 and 6. Its result therefore depends on which user is stored at the moment it runs.
 * statusStr and dateStr stay null until parser() runs.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.List;

/**
 * 缺勤投诉列表
 */
public class ComplaintListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 生成状态文字（雇主看到退款，工人看到扣款）和投诉日期
     */
    public void parser() {
        // Nothing is computed when there is no data block or Tools.listIsEmpty reports no rows.
        if (data == null || Tools.listIsEmpty(data.getRows())) {
            return;
        }
        // Read once per call; rows already parsed keep their wording if the stored user changes
        // afterwards.
        UserInfoBean user = SharedPreferencesManager.getInstance().getUser();
        // Only identity 1 counts as boss. A null user or any other identity gets the worker
        // wording.
        boolean isBoss = user != null && user.getIdentity() == 1;
        // Indexed directly by state. Slot 0 is empty text, and slots 5 and 6 hold the same word:
        // state 6 shows 已退款 for a boss and 已扣款 for a worker.
        String[] statusArr = isBoss
                ? new String[]{"", "待工人确认", "待客服处理", "已撤销", "已驳回", "已退款", "已退款"}
                : new String[]{"", "待工人确认", "待客服处理", "已撤销", "已驳回", "已扣款", "已扣款"};
        for (DataBean.RowsBean rowsBean : data.getRows()) {
            // States outside 0 to 6 are skipped instead of throwing
            // ArrayIndexOutOfBoundsException, leaving statusStr as it was (null on a first parse).
            if (rowsBean.getState() >= 0 && rowsBean.getState() < statusArr.length) {
                rowsBean.setStatusStr(statusArr[rowsBean.getState()]);
            }
            // Seconds are widened to long before the multiply by 1000, so the milliseconds cannot
            // overflow int; for example, 1,000,000,000 s becomes 1,000,000,000,000 ms. Both days
            // are joined with '~' in yyyy/MM/dd~yyyy/MM/dd form.
            rowsBean.setDateStr(DateUtils.parse("yyyy/MM/dd", rowsBean.getStartTime() * 1000L) + "~"
                    + DateUtils.parse("yyyy/MM/dd", rowsBean.getEndTime() * 1000L));
        }
    }

    public static class DataBean {

        private List<RowsBean> rows;
        private int current;
        private int pageCount;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public static class RowsBean {
            /**
             * code : 投诉编号
             * state : 1 待工人确认 2 待客服处理 3 已撤销 4 已驳回 5、6 已退款（扣款）
             * startTime : 投诉的缺勤开始日期（秒）
             * endTime : 投诉的缺勤结束日期（秒）
             * statusStr : 状态文字，由 parser() 生成
             * dateStr : 投诉日期，由 parser() 生成
             */

            private String absentComplaintId;
            private String code;
            private int state;
            private String orderCode;
            private String workerIcon;
            private String workerName;
            private int startTime;
            private int endTime;
            private String statusStr;
            /**
             * Rewritten on every parser() call, unlike statusStr, which is left alone for
             * out-of-range states.
             */
            private String dateStr;

            public String getAbsentComplaintId() {
                return absentComplaintId;
            }

            public void setAbsentComplaintId(String absentComplaintId) {
                this.absentComplaintId = absentComplaintId;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getWorkerIcon() {
                return workerIcon;
            }

            public void setWorkerIcon(String workerIcon) {
                this.workerIcon = workerIcon;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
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

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public String getDateStr() {
                return dateStr;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }
        }
    }
}
