package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 参与抢单的班组（接口已声明，没有调用，也没有读取的成员）
 */
public class TeamListBean extends BaseResponse {
}
