package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 发布的职位列表接口的返回
 */
public class PostJobBean extends BaseResponse {
}
