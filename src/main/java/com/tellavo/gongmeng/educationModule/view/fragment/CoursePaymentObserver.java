/*
 * Handles a created payment order by opening the payment screen from the order list fragment. It
 * starts that screen with request code 1016, so the fragment reloads when the result is OK.
 */
package com.tellavo.gongmeng.educationModule.view.fragment;

import android.content.Intent;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.educationModule.model.bean.CoursePaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.view.activity.OrderPaymentActivity;

class CoursePaymentObserver extends BaseObserver<CoursePaymentInfoBean> {

    final CourseOrderListFragment fragment;

    CoursePaymentObserver(CourseOrderListFragment fragment, IBaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    protected void onNextX(CoursePaymentInfoBean bean) {
        Intent intent = new Intent(fragment.mContext, OrderPaymentActivity.class);
        // The third value is the paying time times 1000 plus 24 hours in milliseconds. For
        // example, 1000 gives 1000000 + 86400000 = 87400000. The 1000L makes the product a long,
        // so large times do not overflow int.
        intent.putExtra("payInfo", new PaymentInfoBean(bean.getData().getPaymentId(), bean.getData().getTotalPrice(),
                bean.getData().getPayingTime() * 1000L + 24 * 3600 * 1000L));
        intent.putExtra("pageType", 1027);
        fragment.startActivityForResult(intent, 1016);
    }
}
