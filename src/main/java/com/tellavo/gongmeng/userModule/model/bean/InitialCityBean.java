/*
 * Represents one row of an alphabetically grouped city list for a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library, either a letter header or a city. The constructor decides
 * the kind. The city constructor sets item type 2001 and derives the shown name and its initial.
 * The letter constructor sets type 1001 and uses the letter for name, shown name and initial.
 * Headers leave code and parentCode at 0 and parentName null.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tellavo.gongmeng.common.utils.PinyinUtils;

import java.io.Serializable;

/**
 * 按首字母分组的城市列表的一行：字母标题（1001）或城市（2001）
 */
public class InitialCityBean implements MultiItemEntity, Serializable {

    private int code;
    private String name;
    private int parentCode;
    private String parentName;
    private String showName;
    private String initial;
    private int itemType;

    /**
     * 城市；直辖市的“市辖区”显示为所属的市名
     */
    public InitialCityBean(int code, String name, int parentCode, String parentName) {
        this.code = code;
        this.name = name;
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.itemType = 2001;
        // A name starting with 市辖 is replaced by the parent name, so a 市辖区 row under a
        // municipality shows that municipality's name. A null name stays null.
        this.showName = name != null && name.startsWith("市辖") ? parentName : name;
        // The initial comes from showName, not name, so a replaced row groups under its parent's
        // letter.
        this.initial = PinyinUtils.getFirstUppercase(showName);
    }

    /**
     * 字母标题
     */
    public InitialCityBean(String letter) {
        this.name = letter;
        this.showName = letter;
        this.initial = letter;
        this.itemType = 1001;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentCode() {
        return parentCode;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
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
