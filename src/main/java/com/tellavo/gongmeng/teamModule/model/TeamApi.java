/*
 * Declares the Retrofit endpoints for team features: permission check, creation, listing, details,
 * updates, members, quitting, dissolving and the invite flow. Every call is a form-encoded POST
 * that returns an RxJava Observable, so no request is sent until something subscribes. Presenters
 * obtain an instance through RetrofitHelper.getClient().create(TeamApi.class) and chain
 * ServiceErrorHandler filters onto each call.
 */
package com.tellavo.gongmeng.teamModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.teamModule.model.bean.FindUserBean;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedBean;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedMsgBean;
import com.tellavo.gongmeng.teamModule.model.bean.MemberListBean;
import com.tellavo.gongmeng.teamModule.model.bean.TeamDetailBean;
import com.tellavo.gongmeng.teamModule.model.bean.TeamListBean;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TeamApi {

    @FormUrlEncoded
    @POST("business/team/check")
    Observable<ProfessionListBean> checkPermission(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("business/team/create")
    Observable<TextBean> createTeam(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/team/list")
    Observable<TeamListBean> getTeamList(@Field("userId") String userId, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/order_user/add_order/team")
    Observable<BaseResponse> postRecruitTeam(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/team/detail")
    Observable<TeamDetailBean> getTeamDetail(@Field("userId") String userId, @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("business/team/update")
    Observable<BaseResponse> updateTeam(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/team/member/list")
    Observable<MemberListBean> getTeamMembers(@Field("userId") String userId, @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("business/team/quit")
    Observable<BaseResponse> quit(@Field("userId") String userId, @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("business/team/dismiss")
    Observable<BaseResponse> breakup(@Field("userId") String userId, @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("business/team/invite")
    Observable<FindUserBean> findUser(@Field("userId") String userId, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("business/team/invite/send_msg")
    Observable<BaseResponse> sendInvite(@Field("userId") String userId, @Field("workerUserId") String userIdTwo, @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST("business/team/invite/detail")
    Observable<InvitedMsgBean> getInvitedInfo(@Field("userId") String userId, @Field("teamInviteId") String teamInviteId);

    @FormUrlEncoded
    @POST("business/team/invite/handle")
    Observable<BaseResponse> handleInvited(@Field("userId") String userId, @Field("teamInviteId") String teamInviteId, @Field("state") String state);

    @FormUrlEncoded
    @POST("business/team/invite/list")
    Observable<InvitedBean> getInvitedRecord(@Field("userId") String userId, @Field("teamId") String teamId, @Field("page") int page);
}
