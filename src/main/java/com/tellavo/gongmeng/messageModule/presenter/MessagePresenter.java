package com.tellavo.gongmeng.messageModule.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.service.ServiceException;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.messageModule.contract.MessageContract;
import com.tellavo.gongmeng.messageModule.model.MessageApi;
import com.tellavo.gongmeng.messageModule.model.bean.MessageHomeBean;
import com.tellavo.gongmeng.messageModule.model.bean.MsgUserInfo;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter implements MessageContract.Presenter{

    private RxFragment mRxFragment;
    private MessageApi mApi;
    private MessageContract.View mView;
    private List<Conversation> mConversationList = new ArrayList<>();

    private boolean mIsFirstLoadSucceed = false;// 第一次加载是否成功
    private boolean mIsFirstLoad;
    private boolean isVisible;
    private boolean mIsHasSysMsg;
    private boolean mIsHasChatMsg;


    public MessagePresenter(MessageContract.View view, RxFragment rxFragment) {
        mView = view;
        mRxFragment = rxFragment;
        mApi = RetrofitHelper.getClient().create(MessageApi.class);
        mView.initAdapterData(mConversationList);


        RxBus.get().toObservable(mRxFragment, EventMsg.class).subscribe(msg -> {
            if (msg.getMsgType() == 1010) {
                getMessage();
            } else if (msg.getMsgType() == 1013) {
                getConversationList();
            }else if (msg.getMsgType() == 1012) {
                receiveMessage();
            }
        });
    }

    @Override
    public void onChangePage() {
        mIsFirstLoad = true;
        mIsFirstLoadSucceed = false;

        getMessage();
        getConversationList();
    }

    @Override
    public void onRefresh() {
        if (mIsFirstLoad) {
            // 首次加载不请求网络
            mIsFirstLoad = false;
            if (mIsFirstLoadSucceed) {
                ((BaseRefreshFragment)mView).finishRefresh();
            }
        } else {
            getMessage();
            getConversationList();
        }
    }

    private void receiveMessage() {
        if(isVisible){
            getConversationList();
        }
    }

    @Override
    public void onClickItem(int position) {
        mView.startIM(mConversationList.get(position).getTargetId());
    }

    @Override
    public void onResume() {
        isVisible = true;
        getConversationList();
    }

    @Override
    public void onPause() {
        isVisible = false;
    }

    // 删除会话列表和清空聊天记录
    @Override
    public void deleteItem(String targetId){
        // 清空聊天记录
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId,
                new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });

        // 清空会话列表
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void getMessage() {
        mApi.getMessageHome(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(mView, mRxFragment, false))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<MessageHomeBean>(mView){
                    @Override
                    protected void onNextX(MessageHomeBean data) {
                        mIsFirstLoadSucceed = true;
                        mView.updateView(data.getData());
                        mIsHasSysMsg = data.getData().getAccountInformNum() != 0 ||
                                data.getData().getOrderInformNum() != 0 ||
                                data.getData().getSystemInformNum() != 0;

                        checkUnread();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ServiceException){
                            ServiceException se = (ServiceException) e;
                            if(se.getCode() == 65537 ||
                                    se.getCode() == 65539){
                                mView.showToast(se.getMsg());
                            }else {
                                super.onError(e);
                            }
                        } else{
                            super.onError(e);
                        }
                        mIsFirstLoadSucceed = true;
                    }
                });
    }

    private void getConversationList(){
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                mConversationList.clear();
                if (Tools.listIsEmpty(conversations)){
                    mIsHasChatMsg = false;
                    checkUnread();
                    ((BaseRefreshFragment)mView).showEmptyView();
                }else {

                    mIsHasChatMsg = false;
                    mConversationList.addAll(conversations);
                    for(Conversation conversation : mConversationList){
                        if (!mIsHasChatMsg){
                            mIsHasChatMsg = conversation.getUnreadMessageCount() != 0;
                        }

                        if(conversation.getLatestMessage().getUserInfo() != null &&
                                conversation.getLatestMessage().getUserInfo().getUserId()
                                .equals(MyApplication.getInstance().getUserId_2())){
                            String json = SharedPreferencesManager.getInstance().read(conversation.getTargetId());
                            if(!TextUtils.isEmpty(json)){
                                MsgUserInfo msgUserInfo = new Gson().fromJson(json, MsgUserInfo.class);

                                conversation.getLatestMessage().getUserInfo().setName(msgUserInfo.getName());
                                conversation.getLatestMessage().getUserInfo().setPortraitUri(Uri.parse(msgUserInfo.getIconUrl()));
                            }
                        }
                    }

                    checkUnread();
                    mView.notifyView();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void checkUnread(){
        RxBus.get().post(new EventMsg(1015, (mIsHasSysMsg || mIsHasChatMsg)));
    }
}
