/*
 * Declares the Retrofit endpoints the user module calls for profile and enterprise data, phone
 * changes, professions and authentication, sign-in history, evaluations, absence complaints, bank
 * lookups and the payment real-name and contract steps. Every method is a POST that returns an
 * RxJava Observable emitting the decoded response bean. Most send form-url-encoded fields one by
 * one. Some send a FieldMap whose keys the caller must build to match the server, and
 * setCompanyInfo sends a caller-built RequestBody. The phone change runs through four endpoints
 * numbered change_phone1 to change_phone4: a code request with only userId, a code check, a code
 * request for a new phone, then the change with phone and code.
 */
package com.tellavo.gongmeng.userModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.userModule.model.bean.AboutBean;
import com.tellavo.gongmeng.userModule.model.bean.AuthenticationCityBean;
import com.tellavo.gongmeng.userModule.model.bean.BankBranchList;
import com.tellavo.gongmeng.userModule.model.bean.BankListBean;
import com.tellavo.gongmeng.userModule.model.bean.CollectListBean;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintDetailBean;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintListBean;
import com.tellavo.gongmeng.userModule.model.bean.EnterpriseFileBean;
import com.tellavo.gongmeng.userModule.model.bean.MyEvaluationBean;
import com.tellavo.gongmeng.userModule.model.bean.MyProfessionInfoBean;
import com.tellavo.gongmeng.userModule.model.bean.MyProfessionListBean;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.tellavo.gongmeng.userModule.model.bean.QualificationBean;
import com.tellavo.gongmeng.userModule.model.bean.RongIMToken;
import com.tellavo.gongmeng.userModule.model.bean.SignInDayBean;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.tellavo.gongmeng.userModule.model.bean.UserInfoBean;
import com.tellavo.gongmeng.userModule.model.bean.VersionBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserInfoApi {
    /**
     * 获取用户数据
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("business/user/my_information")
    Observable<UserInfoBean> getUserInfo(@Field("userId") String userId);

    /**
     * 获取版本号
     *
     * @param systemType 系统类型
     */
    @FormUrlEncoded
    @POST("business/main/version")
    Observable<VersionBean> getVersion(@Field("systemType") String systemType);

    /**
     * 登出
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("business/user/login_out")
    Observable<BaseResponse> logout(@Field("userId") String userId);

    /**
     * 企业信息
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("business/user/company_info")
    Observable<EnterpriseFileBean> getEnterpriseFile(@Field("userId") String userId);

    /**
     * 修改企业信息
     */
    @FormUrlEncoded
    @POST("business/user/company_update")
    Observable<BaseResponse> modifyEnterpriseAttribute(@FieldMap Map<String, String> data);

    /**
     * 修改用户状态
     *
     * @param userId 用户id
     * @param state  状态（已收工 0 已做工 1 已就绪 2）
     */
    @FormUrlEncoded
    @POST("business/user/change_state")
    Observable<BaseResponse> changeStatus(@Field("userId") String userId, @Field("state") String state);

    /**
     * 上传用户地理位置
     *
     * @param userId       用户id
     * @param province     省
     * @param provinceCode 省code
     * @param city         市
     * @param cityCode     市code
     */
    @FormUrlEncoded
    @POST("business/user/change_city")
    Observable<BaseResponse> changeLocation(@Field("userId") String userId,
                                            @Field("province") String province,
                                            @Field("provinceCode") String provinceCode,
                                            @Field("city") String city,
                                            @Field("cityCode") String cityCode);

    /**
     * 发送验证码1
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("business/user/change_phone1")
    Observable<BaseResponse> sendCode2(@Field("userId") String userId);

    /**
     * 验证手机号
     *
     * @param userId 用户id
     * @param code   验证码
     */
    @FormUrlEncoded
    @POST("business/user/change_phone2")
    Observable<BaseResponse> validateCode(@Field("userId") String userId, @Field("code") String code);

    /**
     * 发送验证码2
     *
     * @param userId 用户id
     * @param phone  手机号
     */
    @FormUrlEncoded
    @POST("business/user/change_phone3")
    Observable<BaseResponse> sendCode3(@Field("userId") String userId, @Field("phone") String phone);


    /**
     * 修改手机号
     *
     * @param userId 用户id
     * @param phone  手机号
     * @param code   验证码
     */
    @FormUrlEncoded
    @POST("business/user/change_phone4")
    Observable<BaseResponse> changePhone(@Field("userId") String userId,
                                         @Field("phone") String phone,
                                         @Field("code") String code);

    /**
     * 意见反馈
     *
     * @param userId
     * @param type   类型
     * @param text   内容
     */
    @FormUrlEncoded
    @POST("business/user/suggestion")
    Observable<BaseResponse> feedback(@Field("userId") String userId,
                                      @Field("type") String type,
                                      @Field("text") String text,
                                      @Field("clientType") String clientType);

    /**
     * 获取收藏列表
     *
     * @param userId
     * @param page   分页
     */
    @FormUrlEncoded
    @POST("business/worker/my_collect")
    Observable<CollectListBean> getCollectList(@Field("userId") String userId, @Field("page") String page);

    /**
     * 上传用户id、系统类型和推送id
     *
     * @param userId        用户id
     * @param device        推送id
     * @param systemType    设备类型
     * @param systemVersion 系统版本号
     */
    @FormUrlEncoded
    @POST("business/user/device")
    Observable<VersionBean> uploadPushId(@Field("userId") String userId,
                                         @Field("device") String device,
                                         @Field("systemType") String systemType,
                                         @Field("systemVersion") String systemVersion);

    /**
     * The Java parameter uid is sent under the wire name userId, so renaming the parameter changes
     * nothing on the server while editing the annotation does. The name and icon URL go in the
     * same form body, and null ones are dropped. The emitted RongIMToken bean carries the server's
     * answer for this user.
     */
    @FormUrlEncoded
    @POST("business/im/get_user_token")
    Observable<RongIMToken> getRongToken(@Field("userId") String uid, @Field("name") String name, @Field("iconUrl") String iconUrl);

    /**
     * 获取专业列表
     */
    @POST("business/workType/get_worktype")
    Observable<ProfessionListBean> getProfessionList();

    /**
     * 获取认证列表
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("business/user/list_authentication")
    Observable<QualificationBean> getQualificationList(@Field("userId") String userId);

    /**
     * 获取我的专业列表
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("business/workType/list")
    Observable<MyProfessionListBean> getMyProfessionList(@Field("userId") String userId);

    /**
     * 获取我的专业详情
     *
     * @param userId
     */
    @FormUrlEncoded
    @POST("business/workType/detail")
    Observable<MyProfessionInfoBean> getMyProfessionInfo(@Field("userId") String userId, @Field("workerSkillId") String workerSkillId);

    /**
     * 添加专业
     *
     * @param userId       用户id
     * @param workAge      从业年限
     * @param workerTypeId 专业id
     */
    @FormUrlEncoded
    @POST("/business/workType/add")
    Observable<BaseResponse> addProfession(@Field("userId") String userId,
                                           @Field("workAge") String workAge,
                                           @Field("workerTypeId") String workerTypeId);

    /**
     * 删除专业
     *
     * @param userId        用户id
     * @param workerSkillId 认证id
     */
    @FormUrlEncoded
    @POST("business/workType/delete_authentication")
    Observable<BaseResponse> deleteProfession(@Field("userId") String userId, @Field("workerSkillId") String workerSkillId);

    /**
     * 获取认证地址
     *
     * @param userId       用户id
     * @param workerTypeId 专业id
     */
    @FormUrlEncoded
    @POST("business/user/get_address")
    Observable<AuthenticationCityBean> getAddress(@Field("userId") String userId, @Field("workerTypeId") String workerTypeId);

    /**
     * Takes the same userId and workerTypeId fields and yields the same AuthenticationCityBean
     * type as getAddress, but posts under business/workType instead of business/user. Choosing
     * between the two only selects which server handler answers, so callers must pick the one
     * matching the flow they are in.
     */
    @FormUrlEncoded
    @POST("business/workType/get_address")
    Observable<AuthenticationCityBean> getAuthenticationAddress(@Field("userId") String userId, @Field("workerTypeId") String workerTypeId);

    /**
     * 提交认证
     *
     * @param data 认证数据
     */
    @FormUrlEncoded
    @POST("business/workType/addAuthentication")
    Observable<BaseResponse> addAuthentication(@FieldMap Map<String, String> data);

    /**
     * 修改认证
     *
     * @param data 认证数据
     */
    @FormUrlEncoded
    @POST("business/workType/updateAuthentication")
    Observable<BaseResponse> updateAuthentication(@FieldMap Map<String, String> data);

    /**
     * 获取关于我们信息
     */
    @POST("business/main/systemConfig")
    Observable<AboutBean> getAbout();

    /**
     * 获取认证短信验证码
     *
     * @param userId 用户id
     * @param phone  手机
     */
    @FormUrlEncoded
    @POST("business/user/company_auth_sms")
    Observable<BaseResponse> getAuthenticationCode(@Field("userId") String userId, @Field("phone") String phone);

    /**
     * 设置企业认证
     *
     * @param body
     */
    @POST("business/user/setCompanyInfo")
    Observable<BaseResponse> setCompanyInfo(@Body RequestBody body);

    /**
     * 获取签到日期
     *
     * @param userId 用户id
     * @param time   年月
     */
    @FormUrlEncoded
    @POST("business/user/check_ins_month")
    Observable<SignInDayBean> getSignInDay(@Field("userId") String userId, @Field("time") String time);

    /**
     * 签到记录
     *
     * @param userId 用户id
     * @param time   年月日
     */
    @FormUrlEncoded
    @POST("business/user/check_ins_day")
    Observable<SignInRecordBean> getSignInRecord(@Field("userId") String userId, @Field("time") String time);

    /**
     * 我向别人评价列表
     *
     * @param userId 用户id
     * @param page   页码
     */
    @FormUrlEncoded
    @POST("business/evaluate/mine")
    Observable<MyEvaluationBean> getMineEvaluation(@Field("userId") String userId, @Field("page") String page);

    /**
     * 别人向我评价
     *
     * @param userId 用户id
     * @param page   页码
     */
    @FormUrlEncoded
    @POST("business/evaluate/to_me")
    Observable<MyEvaluationBean> getToMeEvaluation(@Field("userId") String userId, @Field("page") String page);

    /**
     * 申请缺勤
     *
     * @param data 数据
     */
    @FormUrlEncoded
    @POST("business/absent_complaint/add")
    Observable<BaseResponse> addComplaint(@FieldMap Map<String, String> data);

    /**
     * 获取缺勤申请列表
     *
     * @param userId 用户id
     * @param page   页码
     */
    @FormUrlEncoded
    @POST("business/absent_complaint/list")
    Observable<ComplaintListBean> getComplaintList(@Field("userId") String userId, @Field("page") String page);

    /**
     * 获取缺勤申请详情
     *
     * @param userId 用户id
     * @param id     申请id
     */
    @FormUrlEncoded
    @POST("business/absent_complaint/detail")
    Observable<ComplaintDetailBean> getComplaintInfo(@Field("userId") String userId,
                                                     @Field("absentComplaintId") String id);

    /**
     * 确认缺勤
     *
     * @param data 数据
     */
    @FormUrlEncoded
    @POST("business/absent_complaint/feedback_accept")
    Observable<BaseResponse> acceptComplaint(@FieldMap Map<String, String> data);

    /**
     * 拒绝缺勤
     *
     * @param data 数据
     */
    @FormUrlEncoded
    @POST("business/absent_complaint/feedback_reject")
    Observable<BaseResponse> rejectComplaint(@FieldMap Map<String, String> data);

    /**
     * 撤销缺勤
     *
     * @param userId           用户id
     * @param absentComplaintId 申请id
     * @param cancelReason     撤销理由
     * @param cancelComment    撤销备注
     */
    @FormUrlEncoded
    @POST("business/absent_complaint/cancel")
    Observable<BaseResponse> revocationComplaintInfo(@Field("userId") String userId,
                                                     @Field("absentComplaintId") String absentComplaintId,
                                                     @Field("cancelReason") String cancelReason,
                                                     @Field("cancelComment") String cancelComment);

    @POST("/business/bankCard/queryBankList")
    Observable<BankListBean> queryBankList();

    /**
     * Narrows the branch lookup by bank name, province and city, and a null one is left out of the
     * form. The leading slash changes how the path resolves. With a base URL whose path is /api/,
     * this call goes to /business/bankCard/querySubBankList. A relative path such as
     * business/user/suggestion would go to /api/business/user/suggestion instead.
     */
    @FormUrlEncoded
    @POST("/business/bankCard/querySubBankList")
    Observable<BankBranchList> querySubBankList(@Field("bankName") String bankName,
                                                @Field("province") String province,
                                                @Field("city") String city);

    /*----------------------------通联支付相关接口------------------------------*/

    /**
     * 设置通联支付用户名和身份证
     *
     * @param userId     用户id
     * @param userName   用户名
     * @param certNumber 身份证号
     */
    @FormUrlEncoded
    @POST("business/user/setAllinPayRealName")
    Observable<BaseResponse> setAllinPayRealName(@Field("userId") String userId,
                                                 @Field("name") String userName,
                                                 @Field("identityNo") String certNumber);

    /**
     * 通联支付电子签约
     */
    @FormUrlEncoded
    @POST("business/user/allinPaySignContract")
    Observable<TextBean> allinPaySignContract(@Field("userId") String userId);

    /**
     * 通联支付查询签约状态
     */
    @FormUrlEncoded
    @POST("business/user/allinPaySignContractQuery")
    Observable<TextBean> allinPaySignContractQuery(@Field("userId") String userId);

    /**
     * 通联支付获取签约验证码
     *
     * @param phone                平台预留手机号
     * @param verificationCodeType 短信验证码类型
     */
    @FormUrlEncoded
    @POST("business/user/sendAllinPayCode")
    Observable<BaseResponse> sendAllinPayCode(@Field("phone") String phone,
                                              @Field("verificationCodeType") String verificationCodeType);

    /**
     * 通联支付电子签约绑定银行卡
     *
     * @param phone            手机号
     * @param verificationCode 验证码
     */
    @FormUrlEncoded
    @POST("business/user/bindAllinPayPhone")
    Observable<TextBean> bindAllinPayPhone(@Field("phone") String phone,
                                           @Field("verificationCode") String verificationCode);
}
