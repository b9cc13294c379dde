/*
 * Declares the roles for an address list. The presenter loads the list, deletes an entry by
 * position and starts adding. The view takes the list of AddressBean, opens the add screen and
 * marks a selected row.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;

import java.util.List;

public interface AddressListContract {

    interface Model {

    }

    interface View extends IBaseView {

        void updateList(List<AddressInfoBean.AddressBean> list);

        void startAdd();

        void setSelected(int position);
    }

    interface Presenter {

        void getAddressList();

        void deleteItem(int position);

        void onAdd();
    }
}
