/*
 * Holds one page of the worker list together with the total count, and fills in missing profession
 * lists. Calling parser once after the response arrives means every worker in the page returns a
 * non-null array from getProfessionList.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.utils.Tools;

import java.util.List;

/**
 * 工人列表（分页），total 为工人总数
 */
public class WorkerListBean extends BaseResponse {

    private List<WorkersBean> workers;
    /**
     * A count across all pages, not the size of workers.
     */
    private int total;

    /**
     * 没有工种的工人给出空的工种数组
     */
    public void parser() {
        // A null or empty page needs no work and returns early.
        if (Tools.listIsEmpty(workers)) {
            return;
        }
        for (WorkersBean bean : workers) {
            // Only null arrays are replaced; an existing empty or filled array is kept, so callers
            // can read its length without a null check.
            if (bean.professionList == null) {
                bean.professionList = new String[0];
            }
        }
    }

    public List<WorkersBean> getWorkers() {
        return workers;
    }

    public int getTotal() {
        return total;
    }

    public static class WorkersBean {

        private String userId;
        private String name;
        private int minPrice;
        private int maxPrice;
        private String city;
        private int workAge;
        private int finishedOrders;
        private String icon;
        private String[] professionList;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public int getMinPrice() {
            return minPrice;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        public String getCity() {
            return city;
        }

        public int getWorkAge() {
            return workAge;
        }

        public int getFinishedOrders() {
            return finishedOrders;
        }

        public String getIcon() {
            return icon;
        }

        public String[] getProfessionList() {
            return professionList;
        }
    }
}
