package com.tellavo.gongmeng.marketModule.model.bean;

/**
 * 招工信息（只在未实现的 Contract 接口里作参数类型，没有读取的成员）
 */
public class RecruitInfoBean {
}
