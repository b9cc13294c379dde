/*
 * One row of the bank picker: either a letter header or a bank name, told apart by itemType for a
 * multi-type list. Serializable, so rows can be passed in a Bundle or Intent.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 开户银行列表的一行：首字母标题（1001）或银行（2001）
 */
public class AllBankBean implements MultiItemEntity, Serializable {

    private String bankName;
    private int itemType;

    /**
     * 由接口数据生成的银行行
     */
    public AllBankBean() {
        // Defaults to 2001 so beans built without arguments, such as parsed bank entries, show as
        // bank rows.
        this.itemType = 2001;
    }

    /**
     * Used for header rows, for example ("A", 1001).
     */
    public AllBankBean(String bankName, int itemType) {
        this.bankName = bankName;
        this.itemType = itemType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
