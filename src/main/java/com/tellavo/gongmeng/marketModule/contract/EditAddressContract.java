/*
 * Declares the roles for editing an address. The view shows an existing AddressBean and is
 * notified on success. The presenter takes the same form fields as the add-address contract.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;

import java.util.List;

public interface EditAddressContract {

    interface Model {

    }

    interface View extends IBaseView {

        void showAddress(AddressInfoBean.AddressBean address);

        /**
         * Unlike addSucceed in the add flow, this callback carries no address back.
         */
        void modifySucceed();
    }

    interface Presenter {

        void onSubmit(String userName, String userPhone, List<CityJsonBean> data, String address, boolean isDefault);
    }
}
