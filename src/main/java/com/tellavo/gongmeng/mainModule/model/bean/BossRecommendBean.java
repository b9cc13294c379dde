package com.tellavo.gongmeng.mainModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 老板首页推荐（接口 business/main/recommend 的返回）
 */
public class BossRecommendBean extends BaseResponse {
}
