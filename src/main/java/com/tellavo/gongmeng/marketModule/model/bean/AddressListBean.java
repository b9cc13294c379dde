/*
 * Address-list response: BaseResponse status fields plus the list of addresses under result.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

public class AddressListBean extends BaseResponse {

    /**
     * Entries reuse AddressInfoBean.AddressBean, and result is null until it is set or
     * deserialized.
     */
    private List<AddressInfoBean.AddressBean> result;

    public List<AddressInfoBean.AddressBean> getResult() {
        return result;
    }

    public void setResult(List<AddressInfoBean.AddressBean> result) {
        this.result = result;
    }
}
