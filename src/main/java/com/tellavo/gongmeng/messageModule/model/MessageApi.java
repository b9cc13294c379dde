/*
 * Declares the message module's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method posts its arguments as form-encoded fields to a fixed relative
 * path. Each method returns an RxJava Observable of the deserialized response. The request runs
 * when the Observable is subscribed, not when the method is called, so callers pick threads with
 * subscribeOn and observeOn. Every call carries userId, and the two read endpoints answer with a
 * bare BaseResponse.
 */
package com.tellavo.gongmeng.messageModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.messageModule.model.bean.MessageHomeBean;
import com.tellavo.gongmeng.messageModule.model.bean.MsgOrderInfo;
import com.tellavo.gongmeng.messageModule.model.bean.MsgUserInfo;
import com.tellavo.gongmeng.messageModule.model.bean.SystemMsgBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All parameters, including page, are Strings, so callers convert numbers before calling. The
 * paths are relative, so the host comes from the base URL of the Retrofit instance that creates
 * this interface.
 */
public interface MessageApi {
    /**
     * 消息首页
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("business/message/index")
    Observable<MessageHomeBean> getMessageHome(@Field("userId") String userId);

    /**
     * 根据userId获取用户信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("business/im/get_userinfo")
    Observable<MsgUserInfo> getMsgUserInfo(@Field("userId") String userId);

    /**
     * 获取消息联系人的卡片信息
     *
     * @param userId
     * @param contactUserId 聊天联系人的userId
     * @return
     */
    @FormUrlEncoded
    @POST("business/message/getRecentOrderWithContactUser")
    Observable<MsgOrderInfo> getOrderInfo(@Field("userId") String userId,
                                             @Field("contactUserId") String contactUserId);

    /**
     * 系统消息列表
     *
     * @param userId
     * @param type
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/message/list")
    Observable<SystemMsgBean> getSysMessageList(@Field("userId") String userId,
                                          @Field("type") String type,
                                          @Field("page") String page);

    /**
     * 单条消息已读
     *
     * @param userId
     * @param messageId 消息id
     * @return
     */
    @FormUrlEncoded
    @POST("business/message/read")
    Observable<BaseResponse> readMsg(@Field("userId") String userId,
                                          @Field("messageId") String messageId);

    /**
     * 全部消息已读
     *
     * @param userId
     * @param type  消息类型
     * @return
     */
    @FormUrlEncoded
    @POST("business/message/read_all")
    Observable<BaseResponse> readAll(@Field("userId") String userId,
                                          @Field("type") String type);
}
