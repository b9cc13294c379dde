/*
 * Multi-type list row with a layout type and a checked flag. setItemType lets a row switch between
 * RECEIVED and WAITING without being recreated.
 */
package com.tellavo.gongmeng.orderModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UnsettleOrderBean implements MultiItemEntity {

    public static final int RECEIVED = 1001;
    public static final int WAITING = 1002;

    private int itemType;
    /**
     * False until setChecked is called.
     */
    private boolean isChecked;
    public UnsettleOrderBean(int itemType) {
        this.itemType = itemType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
