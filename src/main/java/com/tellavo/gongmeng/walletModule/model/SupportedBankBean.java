/*
 * A row in a list of supported banks, either an initial-letter header or a bank entry. For bank
 * rows the constructor looks up the logo resource, the two limits and the first-letter initial
 * from the name. Header rows keep only the name and type.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tellavo.gongmeng.common.utils.BankTools;
import com.tellavo.gongmeng.common.utils.PinyinUtils;

public class SupportedBankBean implements MultiItemEntity {
    public static final int TYPE_INITIAL = 1001;
    public static final int TYPE_BANK = 2001;

    private String name;//银行名
    private int logoResId;//图标
    private float singleQuota;//单笔限额
    private float dayQuota;//单日限额
    private String initial;//首字首字母

    private int itemType;


    public SupportedBankBean(String name, int itemType) {
        this.name = name;
        this.itemType = itemType;
        // Lookups run only for TYPE_BANK; other rows keep logo 0, both limits at 0 and a null
        // initial.
        if (this.itemType == TYPE_BANK) {
            logoResId = BankTools.getLogo(name);
            int[] quota = BankTools.getQuota(name);
            // getQuota must return at least two entries. Each is divided by 10000f, so 50000
            // becomes 5.0 and 25000 becomes 2.5.
            singleQuota = quota[0] / 10000f;
            dayQuota = quota[1] / 10000f;
            initial = PinyinUtils.getFirstUppercase(name);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public float getSingleQuota() {
        return singleQuota;
    }

    public void setSingleQuota(float singleQuota) {
        this.singleQuota = singleQuota;
    }

    public float getDayQuota() {
        return dayQuota;
    }

    public void setDayQuota(float dayQuota) {
        this.dayQuota = dayQuota;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
