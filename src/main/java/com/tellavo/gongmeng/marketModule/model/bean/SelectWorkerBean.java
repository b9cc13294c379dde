/*
 * Private worker selection fields with no constructor or accessors declared; times are longs and
 * price is a String.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

public class SelectWorkerBean {
    private String avaterUrl;
    private String workerName;
    private String profession;
    private String price;
    private String category;
    private String workerId;
    private String professionId;
    private long startTime;
    private long endTime;
}
