/*
 * Bundles a recruitment filter selection: lists of chosen parameter entries and professions, a
 * selected city, and int filter values that start at -1 until set. It implements Serializable, so
 * writing an instance out requires the list element types and InitialCityBean to be serializable
 * at run time. Otherwise Java throws NotSerializableException.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.userModule.model.bean.InitialCityBean;

import java.io.Serializable;
import java.util.List;

public class FilterCriteriaBean implements Serializable {

    /**
     * The three reference fields and the int fields have package access, so code in this package
     * can change them without going through the setters.
     */
    List<RecruitParamsBean.DataBean> filterList;

    List<JobTypeListBean.DataBean> selectProfessionList;

    InitialCityBean selectCity;

    public FilterCriteriaBean() {
    }

    /**
     * Stores the three references as given, without copying. The int filters still start at -1,
     * because field initializers run in every constructor even when declared after it.
     */
    public FilterCriteriaBean(List<RecruitParamsBean.DataBean> filterList, List<JobTypeListBean.DataBean> selectProfessionList, InitialCityBean selectCity) {
        this.filterList = filterList;
        this.selectProfessionList = selectProfessionList;
        this.selectCity = selectCity;
    }

    /**
     * -1 marks a filter as unset, distinct from the Java default of 0; each value is set on its
     * own.
     */
    int typeValue = -1;
    int scaleValue = -1;
    // 薪资
    int emolumentType = -1;
    /**
     * montStartValue and monthEndValue are set separately, and the class keeps no relation between
     * them.
     */
    int montStartValue = -1;
    int monthEndValue = -1;
    int dayValue = -1;
    int yearsValue = -1;
    int educationValue = -1;

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getScaleValue() {
        return scaleValue;
    }

    public void setScaleValue(int scaleValue) {
        this.scaleValue = scaleValue;
    }

    public int getEmolumentType() {
        return emolumentType;
    }

    public void setEmolumentType(int emolumentType) {
        this.emolumentType = emolumentType;
    }

    public int getMontStartValue() {
        return montStartValue;
    }

    public void setMontStartValue(int montStartValue) {
        this.montStartValue = montStartValue;
    }

    public int getMonthEndValue() {
        return monthEndValue;
    }

    public void setMonthEndValue(int monthEndValue) {
        this.monthEndValue = monthEndValue;
    }

    public int getDayValue() {
        return dayValue;
    }

    public void setDayValue(int dayValue) {
        this.dayValue = dayValue;
    }

    public int getYearsValue() {
        return yearsValue;
    }

    public void setYearsValue(int yearsValue) {
        this.yearsValue = yearsValue;
    }

    public int getEducationValue() {
        return educationValue;
    }

    public void setEducationValue(int educationValue) {
        this.educationValue = educationValue;
    }

    public List<RecruitParamsBean.DataBean> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<RecruitParamsBean.DataBean> filterList) {
        this.filterList = filterList;
    }

    public InitialCityBean getSelectCity() {
        return selectCity;
    }

    public void setSelectCity(InitialCityBean selectCity) {
        this.selectCity = selectCity;
    }

    public List<JobTypeListBean.DataBean> getSelectProfessionList() {
        return selectProfessionList;
    }

    public void setSelectProfessionList(List<JobTypeListBean.DataBean> selectProfessionList) {
        this.selectProfessionList = selectProfessionList;
    }
}
