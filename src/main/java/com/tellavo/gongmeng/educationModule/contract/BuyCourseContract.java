package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.educationModule.model.bean.CoursePayBean;

public interface BuyCourseContract {
    interface View extends IBaseView {
        /**
         * 更新输入框输入的内容
         *
         * @param value 内容
         */
        void updateInput(String value);

        /**
         * 更新价格信息
         *
         * @param price         实际支付金额
         * @param originalPrice 原价
         */
        void updatePrice(String price, String originalPrice);

        /**
         * 启动支付流程
         *
         * @param payBean
         */
        void startPayment(CoursePayBean payBean);

        /**
         * 更新界面
         *
         * @param dataBean
         * @param type     0- 默认，1-购买
         */
        void updateView(CourseInfoBean.DataBean dataBean, int type);
    }

    interface Model {
    }

    interface Presenter {
        /**
         * 输入积分
         *
         * @param score 积分值
         */
        void onInputIntegral(String score);

        /**
         * 点击购买
         */
        void onPayment();
    }
}
