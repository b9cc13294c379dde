package com.tellavo.gongmeng.orderModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 发起支付宝支付的应答（接口已声明，没有调用，也没有读取的成员）
 */
public class AlipayRequestBean extends BaseResponse {
}
