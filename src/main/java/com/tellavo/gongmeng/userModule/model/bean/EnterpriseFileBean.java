package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 企业信息（business/user/company_info 的返回）
 */
public class EnterpriseFileBean extends BaseResponse {
}
