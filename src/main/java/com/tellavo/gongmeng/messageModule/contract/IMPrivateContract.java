/*
 * Declares the view and presenter roles for a private chat screen. The view shows the message
 * list, order and title text, and input controls, and can open a call, gallery or order detail.
 * The presenter receives user actions such as sending text, recordings or picked images, focus and
 * edit changes, and paging. Model declares no methods.
 */
package com.tellavo.gongmeng.messageModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.messageModule.model.bean.MyMessage;
import com.tellavo.gongmeng.orderModule.model.bean.EvaluationMediaBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface IMPrivateContract {
    interface View extends IBaseView {
        void initAdapter(List<MyMessage> list);

        void notifyAddItem();

        void notifyView();

        /**
         * Gives the position of the list item whose playback state changed, so only that row is
         * refreshed.
         */
        void notifyItemPlayStatus(int position);

        void changeLayoutParams(int keyboardH);

        void updateOrderInfo(String name);

        void updateTitleName(String name);

        /**
         * Worker and boss order details take different bean types, so each has its own entry
         * point.
         */
        void startWorkerOrderDetails(OrderDetailBean.OrderBean orderBean);

        void startBossOrderDetails(OrderDetailBossBean.OrderArrayBean orderArrayBean);

        void changeLayoutParams2();

        /**
         * The height comes from the presenter after it receives one through initListHeight.
         */
        void setListHeight(int i);

        void setAddVisible(int visibility);

        void setOtherVisible(int visibility);

        void setSendTvVisible(int type);

        void setSendTvParams(int i, float size);

        void startCall(String phone);

        void startGallery(List<EvaluationMediaBean> list);

        void showOrderOver();

        void onBack();

        /**
         * Completion signals for onLoadMore: one re-arms paging, the other ends it.
         */
        void loadMoreComplete();

        void loadMoreEnd();
    }

    interface Model {
    }

    interface Presenter {
        void onClickImg(int position);

        void onClickVoice(int position);

        void onPause();

        void onResume();

        void sendText(String content);

        void sendRecord(String path);

        void onSelectImageOk(List<LocalMedia> result);

        void onRecord();

        void onSelectOther();

        void onOrderInfo();

        void initListHeight(int height);

        void onEdit(String s, int start, int length);

        void onEditFocus(boolean hasFocus);

        void onRecycler();

        void callPhone();

        void onBackPressed();

        void onLoadMore();
    }
}
