/*
 * Tags an order list row with one of nine status codes, so a multi-type list adapter can choose
 * the row's layout from getItemType.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderItemBean implements MultiItemEntity {

    /**
     * Codes run from 1001 to 1009; the first two have the same values as
     * UnsettleOrderBean.RECEIVED and WAITING.
     */
    public static final int STATUS_UNSETTLE_RECEIVED = 1001;
    public static final int STATUS_UNSETTLE_WAITING = 1002;
    public static final int STATUS_UNPAID = 1003;
    public static final int STATUS_UNCONFIRMED = 1004;
    public static final int STATUS_WAITING_WORK = 1005;
    public static final int STATUS_WORKING = 1006;
    public static final int STATUS_NO_EVALUATION = 1007;
    public static final int STATUS_COMPLETED = 1008;
    public static final int STATUS_CANCELED = 1009;
    private int itemType;  // 订单的状态


    public OrderItemBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
