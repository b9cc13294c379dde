/*
 * Response bean for the selected-courses request: the common BaseResponse fields plus a data list
 * of CourseItemBean entries.
 */
package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

public class ChoicenessListBean extends BaseResponse {

    private List<CourseItemBean> data;

    public List<CourseItemBean> getData() {
        return data;
    }

    public void setData(List<CourseItemBean> data) {
        this.data = data;
    }
}
