/*
 * Plain holder for a reservation: the reserve, worker, work type and project type ids plus start
 * and end times, all kept as Strings and set through the six-argument constructor or the setters.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

public class ReserveBean {
    private String reserveId;
    private String workerUserId;
    private String workTypeId;
    private String projectTypeId;
    private String startTime;
    private String endTime;

    /**
     * All six parameters are Strings, so swapping two arguments still compiles; callers must pass
     * them in the declared order, with startTime before endTime. No no-argument constructor is
     * declared.
     */
    public ReserveBean(String reserveId, String workerUserId, String workTypeId, String projectTypeId, String startTime, String endTime) {
        this.reserveId = reserveId;
        this.workerUserId = workerUserId;
        this.workTypeId = workTypeId;
        this.projectTypeId = projectTypeId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public String getReserveId() {
        return reserveId;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    public String getWorkerUserId() {
        return workerUserId;
    }

    public void setWorkerUserId(String workerUserId) {
        this.workerUserId = workerUserId;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
