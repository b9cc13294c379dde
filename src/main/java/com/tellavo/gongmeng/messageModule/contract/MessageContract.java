/*
 * Contract for the message home screen. The view lists RongIM Conversation objects, shows header
 * data and opens a chat by id string. The presenter handles clicks, deletion by id, refresh,
 * paging and pause or resume. Model is empty.
 */
package com.tellavo.gongmeng.messageModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.messageModule.model.bean.MessageHomeBean;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface MessageContract {
    interface View extends IBaseView {
        void notifyView();

        void initAdapterData(List<Conversation> list);


        void startIM(String s);

        void updateView(MessageHomeBean.DataBean data);
    }

    interface Model {
    }

    interface Presenter {
        void onClickItem(int position);

        void onPause();

        void onResume();

        void onChangePage();

        void deleteItem(String id);

        void onRefresh();
    }
}
