/*
 * Keeps the bank list as a raw Gson JsonObject, so callers must read each initial's bank array
 * from it themselves.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.google.gson.JsonObject;
import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 开户银行列表：data 以首字母为键，值为该字母下的银行数组（AllBankBean）
 */
public class BankListBean extends BaseResponse {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
