/*
 * Lets the view list grab worker rows and submit one by its list position; the view receives
 * payment info through startPayment.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;

import java.util.List;

public interface SelectWorkerContract {
    interface Model {
    }

    interface View extends IBaseView {
        void startPayment(PaymentInfoBean bean);

        void initAdapterData(List<OrderDetailBossBean.OrderArrayBean.GrabWorkerInfoBean> data);
    }

    interface Presenter {
        void onSubmit(int position);
    }
}
