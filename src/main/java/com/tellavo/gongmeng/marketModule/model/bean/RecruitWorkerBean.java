/*
 * Describes one worker requirement: work and project type ids with their display names, a price, a
 * head count, a date text, and start and end times in seconds. The constructors and the modify and
 * set methods fill it from a WorkerTypeListBean, a list of millisecond stamps or another instance,
 * dividing stamps by 1000 on the way in. When Gson honours @Expose, the flags separate the fields
 * sent or read as JSON from the fields kept only for display.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class RecruitWorkerBean implements Serializable {
    /**
     * profession, date and projectType carry deserialize and serialize false, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation neither writes nor reads them; they only hold display
     * text.
     */
    @Expose(deserialize = false, serialize = false)
    private String profession;
    @Expose(deserialize = true, serialize = true)
    private int price;
    @Expose(deserialize = false, serialize = false)
    private String date;
    @Expose(deserialize = true, serialize = true)
    private String workTypeId;
    @Expose(deserialize = true, serialize = true)
    private String projectTypeId;
    @Expose(deserialize = true, serialize = true)
    private long startTime;
    @Expose(deserialize = true, serialize = true)
    private long endTime;
    @Expose(deserialize = true, serialize = true)
    private int number;
    @Expose(deserialize = false, serialize = false)
    private String projectType;

    public RecruitWorkerBean() {

    }

    /**
     * Sets only the display fields, price and number; the ids stay null and both times stay 0.
     */
    public RecruitWorkerBean(String profession, int price, String date, int number) {
        this.profession = profession;
        this.price = price;
        this.date = date;
        this.number = number;
    }

    public RecruitWorkerBean(ProfessionListBean.ListBean.WorkerTypeListBean bean, int price, String date, List<Long> dateStamp, int number) {
        this.workTypeId = bean.getWorkerTypeId();
        this.projectTypeId = bean.getProjectTypeId();
        this.profession = bean.getWorkerType();
        this.projectType = bean.getProjectType();
        // dateStamp holds epoch milliseconds, with the start at index 0 and the end at index 1, so
        // it needs at least two entries. Integer division drops the sub-second part, so
        // 1600000000999 becomes 1600000000.
        this.startTime = dateStamp.get(0) / 1000;
        this.endTime = dateStamp.get(1) / 1000;
        this.price = price;
        this.date = date;
        this.number = number;
    }

    /**
     * Makes the same assignments as the matching constructor, but on an existing instance.
     */
    public void modify(ProfessionListBean.ListBean.WorkerTypeListBean bean, int price, String date, List<Long> dateStamp, int number) {
        this.workTypeId = bean.getWorkerTypeId();
        this.projectTypeId = bean.getProjectTypeId();
        this.profession = bean.getWorkerType();
        this.projectType = bean.getProjectType();
        this.startTime = dateStamp.get(0) / 1000;
        this.endTime = dateStamp.get(1) / 1000;
        this.price = price;
        this.date = date;
        this.number = number;
    }

    /**
     * Updates the date text and both times together so they stay consistent; the stamps arrive in
     * milliseconds and are stored as seconds.
     */
    public void setDateInfo(String date, List<Long> dateStamp) {
        this.date = date;
        this.startTime = dateStamp.get(0) / 1000;
        this.endTime = dateStamp.get(1) / 1000;
    }

    /**
     * Replaces both ids and both names from one WorkerTypeListBean, leaving price, number and
     * dates alone.
     */
    public void setProfessionInfo(ProfessionListBean.ListBean.WorkerTypeListBean bean) {
        this.workTypeId = bean.getWorkerTypeId();
        this.projectTypeId = bean.getProjectTypeId();
        this.profession = bean.getWorkerType();
        this.projectType = bean.getProjectType();
    }

    /**
     * Copies all nine fields from another instance; its times are already seconds, so no division
     * is done here.
     */
    public void modify(RecruitWorkerBean bean) {
        this.workTypeId = bean.getWorkTypeId();
        this.projectTypeId = bean.getProjectTypeId();
        this.profession = bean.getProfession();
        this.projectType = bean.getProjectType();
        this.startTime = bean.getStartTime();
        this.endTime = bean.getEndTime();
        this.price = bean.getPrice();
        this.date = bean.getDate();
        this.number = bean.getNumber();
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
