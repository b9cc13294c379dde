/*
 * Response wrapper whose only payload is busyTimes, a boxed Integer list that the getter returns
 * as stored.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 工人已有工作的日期（秒），这些天不能再预约
 */
public class WorkerTimeBean extends BaseResponse implements Serializable {

    private List<Integer> busyTimes;

    public List<Integer> getBusyTimes() {
        return busyTimes;
    }
}
