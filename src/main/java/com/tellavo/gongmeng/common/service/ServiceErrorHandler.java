/*
 * Each check returns true when the response passes and otherwise throws a ServiceException, which
 * then reaches BaseObserver.onError.
 */
package com.tellavo.gongmeng.common.service;

import java.util.List;

/**
 * 过滤接口返回：不成功时抛出 ServiceException，交给 BaseObserver.onError 处理
 */
public class ServiceErrorHandler {

    public static final int SUCCEED = 10000;

    public static boolean handlerCode(BaseResponse response) {
        if (response.getResultCode() != SUCCEED) {
            throw new ServiceException(response.getResultCode(), response.getResultInfo());
        }
        return true;
    }

    public static boolean handlerEmptyList(List<?> list) {
        // A null list and an empty list both raise code 65538, which refresh pages show as an
        // empty state.
        if (list == null || list.isEmpty()) {
            throw new ServiceException(65538, "返回数据为空");
        }
        return true;
    }
}
