/*
 * Lets the view list team rows and submit one by its list position; the view receives payment info
 * through startPayment.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;

import java.util.List;

public interface SelectTeamContract {
    interface Model {
    }

    interface View extends IBaseView {
        void initAdapterData(List<TeamWorkerListBean.DataBean.RowsBean> data);

        void startPayment(PaymentInfoBean bean);
    }

    interface Presenter {
        void onSubmit(int position);
    }
}
