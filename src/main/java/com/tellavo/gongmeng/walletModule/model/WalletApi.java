/*
 * Declares the wallet, bank card and invitation endpoints as a Retrofit service; each method posts
 * to one relative path and returns an RxJava Observable of the parsed reply type. Methods marked
 * @FormUrlEncoded send @Field or @FieldMap values as form fields, while @Body methods send a
 * prebuilt OkHttp RequestBody as is. With Retrofit's RxJava adapter, no request is made until the
 * Observable is subscribed, and each subscription sends it again.
 */
package com.tellavo.gongmeng.walletModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.userModule.model.bean.BindCardBean;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WalletApi {
    /**
     * 信用卡充值
     */
    @POST("business/wallet/rechargeCreditPoint")
    Observable<RechargeResultBean> creditRecharge(@Body RequestBody params);

    /**
     * 生成信用金一笔充值记录
     */
    @FormUrlEncoded
    @POST("business/wallet/addCreditPointInfo")
    Observable<CreditChargeBean> addCreditPointInfo(@Field("userId") String userId);

    /**
     * 获取信用金明细
     */
    @FormUrlEncoded
    @POST("business/wallet/listCreditPointRecord")
    Observable<CreditPointRecordBean> getCreditPointDetail(@FieldMap Map<String, String> params);

    /**
     * 获取信用金和信用金充值入口的下方数据
     */
    @FormUrlEncoded
    @POST("business/wallet/creditPointIndex")
    Observable<MyCreditPointBean> getMyCreditPointHome(@Field("userId") String userId);


    /**
     * 我的工分首页
     */
    @FormUrlEncoded
    @POST("business/wallet/point")
    Observable<MyPointBean> getMyPointHome(@Field("userId") String userId);

    /**
     * 余额充值
     */
    @POST("business/pay/recharge")
    Observable<RechargeResultBean> recharge(@Body RequestBody params);

    /**
     * 余额提现
     */
    @POST("business/pay/withdraw")
    Observable<WithdrawResultBean> withdraw(@Body RequestBody params);

    /**
     * 钱包明细
     */
    @FormUrlEncoded
    @POST("business/wallet/balance_record")
    Observable<BalanceRecordBean> getBalanceDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("business/wallet/point_record")
    Observable<PointRecordBean> getPointDetail(@FieldMap Map<String, String> params);

    /**
     * 钱包首页
     */
    @FormUrlEncoded
    @POST("business/wallet/home")
    Observable<WalletHomeBean> walletHome(@Field("userId") String userId);

    /**
     * 提交银行卡：绑定银行卡
     */
    @FormUrlEncoded
    @POST("business/wallet/bind_card")
    Observable<BaseResponse> bindBankCard(@Field("userId") String userId, @Field("cardCode") String cardCode);

    /**
     * 查询已绑定银行卡列表
     */
    @FormUrlEncoded
    @POST("business/bankCard/queryBankCard")
    Observable<BankCardListBean> queryBankCard(@FieldMap Map<String, String> params);

    /**
     * 查询银行卡信息
     */
    @FormUrlEncoded
    @POST("business/bankCard/sendAllinPayCode")
    Observable<BankCardBean> queryBankCardInfo(@Field("cardNo") String cardNo);

    /**
     * 申请绑定银行卡
     */
    @POST("business/bankCard/applyBindBankCard")
    Observable<BindCardBean> applyBindBankCard(@Body RequestBody params);

    /**
     * 绑定银行卡
     */
    @POST("business/bankCard/bindBankCard")
    Observable<BaseResponse> bindBankCard(@Body RequestBody params);

    /**
     * 解绑银行卡
     */
    @FormUrlEncoded
    @POST("business/bankCard/unbindBankCard")
    Observable<BaseResponse> unbindBankCard(@Field("userId") String userId, @Field("cardNo") String cardNo);

    /**
     * 邀请提现页面
     */
    @FormUrlEncoded
    @POST("business/invitation/index")
    Observable<RecommendIndexBean> recommendIndex(@Field("userId") String userId);


    /**
     * 生成邀请推荐h5页面的链接
     */
    @FormUrlEncoded
    @POST("business/invitation/getInvitationUrl")
    Observable<TextBean> getInvitationUrl(@Field("userId") String params);


    /**
     * 邀请奖励明细
     */
    @FormUrlEncoded
    @POST("business/invitation/awardList")
    Observable<AwardDetailBean> awardList(@Field("userId") String userId);

    /**
     * 邀请提现明细
     */
    @FormUrlEncoded
    @POST("business/invitation/withdrawList")
    Observable<WithdrawRecordBean> withdrawList(@Field("userId") String userId, @Field("page") String page);


    /**
     * 邀请奖励提现
     */
    @FormUrlEncoded
    @POST("business/invitation/withdrawAward")
    Observable<BaseResponse> withdrawAward(@Field("userId") String userId);

    /**
     * 成员列表
     */
    @FormUrlEncoded
    @POST("business/invitation/myInvitationList")
    Observable<InviteListBean> getInvitationList(@Field("userId") String userId);
}
