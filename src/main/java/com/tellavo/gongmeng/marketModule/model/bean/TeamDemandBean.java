/*
 * One trade requirement for a team hire, built from a chosen worker-type entry, a duration label,
 * a start/end pair in milliseconds and a budget. The setters let an existing requirement be edited
 * in place, and every stored time is in whole seconds.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 招班组的工种需求；开工、完工时间按秒保存（提交给接口）
 */
public class TeamDemandBean implements Serializable {

    private String category;
    private String categoryId;
    private String profession;
    private String professionId;
    private String duration;
    private long startTime;
    private long endTime;
    private int budget;

    /**
     * dateStamp must hold at least two values, with start at index 0 and end at index 1, both in
     * milliseconds. A shorter list throws IndexOutOfBoundsException, and a null bean fails in
     * setProfessionInfo.
     */
    public TeamDemandBean(ProfessionListBean.ListBean.WorkerTypeListBean bean, String duration, List<Long> dateStamp,
                          int budget) {
        setProfessionInfo(bean);
        setDurationInfo(dateStamp.get(0), dateStamp.get(1), duration);
        this.budget = budget;
    }

    /**
     * 工种：professionId 为空表示全部工种
     */
    public void setProfessionInfo(ProfessionListBean.ListBean.WorkerTypeListBean bean) {
        this.category = bean.getProjectType();
        this.categoryId = bean.getProjectTypeId();
        this.profession = bean.getWorkerType();
        this.professionId = bean.getWorkerTypeId();
    }

    /**
     * 工期：开始、结束时间为毫秒
     */
    public void setDurationInfo(long startTime, long endTime, String duration) {
        // Integer division truncates: 1500999 ms becomes 1500 s, so any sub-second part is
        // dropped.
        this.startTime = startTime / 1000;
        this.endTime = endTime / 1000;
        this.duration = duration;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getProfession() {
        return profession;
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getBudget() {
        return budget;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }
}
