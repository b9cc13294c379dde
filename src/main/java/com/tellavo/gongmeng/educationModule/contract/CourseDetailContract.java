/*
 * Declares the view and presenter interfaces for a course detail screen. The view receives course
 * info with its lesson list, order data and a cover string, plus signals to play, collect,
 * evaluate and reset the countdown. The presenter takes play time per lesson, collect toggles,
 * buy, share and evaluation actions. Both sides declare buyComplete, and the model interface
 * declares no methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.educationModule.model.bean.CourseIndexBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderBean;

public interface CourseDetailContract {
    interface View extends IBaseView {
        /**
         * 更新界面
         *
         * @param info  课程介绍
         * @param index 课节列表
         */
        void updateInfo(CourseInfoBean.DataBean info, CourseIndexBean index);

        /**
         * 发起订单
         *
         * @param dataBean
         */
        void startOrder(CourseOrderBean.DataBean dataBean);

        /**
         * 购买完成
         */
        void buyComplete();

        /**
         * Takes one lesson entry of the same CourseIndexBean type that updateInfo passes as the
         * lesson list.
         */
        void playIndex(CourseIndexBean.DataBean data);

        /**
         * 收藏状态切换
         */
        void changeCollect();

        /**
         * Takes no course id, while the presenter's onEvaluation receives one as a long.
         */
        void startEvaluation();

        /**
         * 显示封面
         */
        void showCover(String cover);

        /**
         * 重置视频倒计时
         */
        void resetCountTime();
    }

    interface Model {
    }

    interface Presenter {
        /**
         * 更新播放的时间
         *
         * @param time  毫秒
         * @param index 第几节
         */
        void updatePlayTime(long time, int index);

        /**
         * 点击收藏
         *
         * @param collect true-收藏，反之亦然
         */
        void onCollect(boolean collect);

        /**
         * 点击购买
         */
        void onBuy();

        /**
         * 购买付款后的回调
         */
        void buyComplete();

        void shareType(int type);

        /**
         * 点击评价
         *
         * @param id 课程ID
         */
        void onEvaluation(long id);

        /**
         * Takes no arguments, unlike onEvaluation, which takes the course id.
         */
        void commentComplete();
    }
}
