package com.tellavo.gongmeng.userModule.model;

import com.tellavo.gongmeng.userModule.model.bean.SendCodeBean;
import com.tellavo.gongmeng.userModule.model.bean.SetRoleBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * 登录
     *
     * @param phone    手机号码
     * @param code     验证码
     * @param inviter 邀请人 非必传
     */
    @FormUrlEncoded
    @POST("business/user/login")
    Observable<UserInfoBean> login(@Field("phone") String phone, @Field("code") String code, @Field("inviter") String inviter);

    /**
     * 企业登录
     *
     * @param phone    手机号码
     * @param code     验证码
     */
    @FormUrlEncoded
    @POST("business/user/login_company")
    Observable<UserInfoBean> enterpriseLogin(@Field("phone") String phone, @Field("code") String code);

    /**
     * 发送验证码
     *
     * @param phone 手机号码
     * @param type  用户类型
     */
    @FormUrlEncoded
    @POST("business/user/send_sms")
    Observable<SendCodeBean> sendCode(@Field("phone") String phone, @Field("userType") int type);

    /**
     * 选择角色
     *
     * @param userId   用户id
     * @param identity 身份
     */
    @FormUrlEncoded
    @POST("business/user/change_identity")
    Observable<SetRoleBean> selectRole(@Field("userId") String userId, @Field("identity") int identity);
}
