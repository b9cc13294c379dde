/*
 * Response carrying only the new address's id on top of the shared BaseResponse fields.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 添加地址的结果：新地址的 id
 */
public class AddAddressBean extends BaseResponse {

    private String addressId;

    public String getAddressId() {
        return addressId;
    }
}
