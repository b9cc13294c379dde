package com.tellavo.gongmeng.educationModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 生成课程订单接口的返回
 */
public class CoursePayBean extends BaseResponse {
}
