/*
 * Retrofit interface for the app's order endpoints, covering evaluation, check-in, cancellation,
 * order confirmation, payment creation and checking, team and contact lookups, and the paged
 * worker and boss order lists. Each method returns an RxJava Observable that emits the converted
 * response body once the request is subscribed. Every method is a POST. All but agentCollect are
 * form-encoded, while agentCollect sends a prebuilt RequestBody as-is. The payment calls
 * (checkPay, alipay, wechatPay, balancePay) take a paymentId, and getBidTeam, generateOrder and
 * generateOrderWorker all belong to the order_user path family.
 */
package com.tellavo.gongmeng.orderModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.marketModule.model.bean.PhoneBean;
import com.tellavo.gongmeng.orderModule.model.bean.AlipayRequestBean;
import com.tellavo.gongmeng.orderModule.model.bean.BossDetailBean;
import com.tellavo.gongmeng.orderModule.model.bean.CancelInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderCenterWorkerBean;
import com.tellavo.gongmeng.orderModule.model.bean.OrderDetailBossBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentResultBean;
import com.tellavo.gongmeng.orderModule.model.bean.SignInResultBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamEvaluationBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamLeaderPhoneBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamListBean;
import com.tellavo.gongmeng.orderModule.model.bean.TeamMembersBean;
import com.tellavo.gongmeng.orderModule.model.bean.WechatPayOrderBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime. Because the paths have no leading slash, they
 * resolve against the path of the configured base URL rather than its host root.
 */
public interface OrderCenterApi {

    @FormUrlEncoded
    @POST("business/order_user/evaluate_order")
    Observable<BaseResponse> bossEvaluation(@FieldMap Map<String, String> map);

    /**
     * Same map-driven shape as bossEvaluation, but on the worker-side path.
     */
    @FormUrlEncoded
    @POST("business/order_worker/evaluate_order")
    Observable<BaseResponse> workerEvaluation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("business/order_worker/check_in")
    Observable<SignInResultBean> signIn(@Field("userId") String userId, @Field("orderId") String orderId,
                                        @Field("address") String address);

    /**
     * This overload takes two strings and posts to the worker cancel path. The Map overload below
     * goes to a different endpoint, and Java picks between them by argument type.
     */
    @FormUrlEncoded
    @POST("business/order_worker/cancel_order")
    Observable<BaseResponse> cancelOrder(@Field("userId") String userId, @Field("orderId") String orderId);
    /**
     * Passing a Map picks this overload, which posts to business/order/cancelOrder rather than the
     * worker path above.
     */
    @FormUrlEncoded
    @POST("business/order/cancelOrder")
    Observable<BaseResponse> cancelOrder(@FieldMap Map<String,String> params);

    /**
     * Team variant of the worker cancel, with the same two fields.
     */
    @FormUrlEncoded
    @POST("business/order_worker/cancel_order/team")
    Observable<BaseResponse> cancelOrderTeam(@Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * Returns the price, fee, refund and remaining-cancel-count fields that
     * CancelInfoBean.DataBean carries for this order.
     */
    @FormUrlEncoded
    @POST("business/order/getCancelOrderPriceInfo")
    Observable<CancelInfoBean> getCancelOrderPriceInfo(@Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * Worker-side confirm; unlike bossConfirmOrder it returns a PaymentInfoBean.
     */
    @FormUrlEncoded
    @POST("business/order_worker/confirm_order")
    Observable<PaymentInfoBean> confirmOrder(@Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * Posts to the worker notice path with only userId and orderId.
     */
    @FormUrlEncoded
    @POST("business/order_worker/notice")
    Observable<BaseResponse> finishWork(@Field("userId") String userId, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("business/order_user/confirm_order")
    Observable<BaseResponse> bossConfirmOrder(@Field("userId") String userId, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("business/order_user/cancel_order")
    Observable<BaseResponse> bossCancelOrder(@Field("userId") String userId, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("business/order_user/cancel_order/team")
    Observable<BaseResponse> bossCancelOrderTeam(@Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * The value goes out under the plural form key orderIds even though the parameter is named
     * orderId.
     */
    @FormUrlEncoded
    @POST("business/order_user/order_detail")
    Observable<OrderDetailBossBean> getOrderDetail(@Field("userId") String userId, @Field("orderIds") String orderId);

    /**
     * Sends exactly the same path and fields as orderPayment, and both return PaymentInfoBean.
     */
    @FormUrlEncoded
    @POST("business/order_user/add_payment")
    Observable<PaymentInfoBean> generateOrder(@Field("userId") String userId, @Field("orderIds") String orderId);

    /**
     * Team variant of add_payment; its fields come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("business/order_user/add_payment/team")
    Observable<PaymentInfoBean> generateOrderTeam(@FieldMap Map<String, String> map);

    /**
     * Adds workerUserId to the usual userId and orderId, and returns PaymentInfoBean like the
     * add_payment calls.
     */
    @FormUrlEncoded
    @POST("business/order_user/choose_worker")
    Observable<PaymentInfoBean> generateOrderWorker(@Field("userId") String userId, @Field("workerUserId") String workerUserId
            , @Field("orderId") String orderId);

    /**
     * Returns the list of teams for the order as TeamListBean.
     */
    @FormUrlEncoded
    @POST("business/order_user/list/team")
    Observable<TeamListBean> getBidTeam(@Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * Identical request to generateOrder: same add_payment path and the orderIds key.
     */
    @FormUrlEncoded
    @POST("business/order_user/add_payment")
    Observable<PaymentInfoBean> orderPayment(@Field("userId") String userId, @Field("orderIds") String orderId);

    /**
     * Takes the same three fields as the create_pay calls but posts to check_pay, and returns only
     * a BaseResponse.
     */
    @FormUrlEncoded
    @POST("business/pay/check_pay")
    Observable<BaseResponse> checkPay(@Field("userId") String userId, @Field("paymentId") String paymentId,
                                      @Field("payType") String payType);

    /**
     * alipay and wechatPay post the same path and field names. On the wire only the caller's
     * payType differs; the body is converted to AlipayRequestBean here and to WechatPayOrderBean
     * below.
     */
    @FormUrlEncoded
    @POST("business/pay/create_pay")
    Observable<AlipayRequestBean> alipay(@Field("userId") String userId, @Field("paymentId") String paymentId,
                                         @Field("payType") String payType);

    /**
     * Same request shape as alipay; only the response type differs.
     */
    @FormUrlEncoded
    @POST("business/pay/create_pay")
    Observable<WechatPayOrderBean> wechatPay(@Field("userId") String userId, @Field("paymentId") String paymentId,
                                           @Field("payType") String payType);

    /**
     * User-side team phone lookup; getBossPhone uses the worker-side path with the same fields and
     * the same response type.
     */
    @FormUrlEncoded
    @POST("business/order_user/phone/team")
    Observable<TeamLeaderPhoneBean> getTeamPhone(@Field("userId") String userId, @Field("orderId") String orderId);
    /**
     * Worker-side counterpart of getTeamPhone, returning TeamLeaderPhoneBean.
     */
    @FormUrlEncoded
    @POST("business/order_worker/phone/team")
    Observable<TeamLeaderPhoneBean> getBossPhone(@Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * Returns PhoneBean from the market module rather than TeamLeaderPhoneBean.
     */
    @FormUrlEncoded
    @POST("business/order_user/get_phone")
    Observable<PhoneBean> getWorkerPhone(@Field("userId") String userId, @Field("orderId") String orderId);

    // 获取工人的订单
    @FormUrlEncoded
    @POST("business/order_worker/my_orders")
    Observable<OrderCenterWorkerBean> getWorkerOrder(@Field("userId") String userId, @Field("state") int state
            , @Field("page") int page);

    // 获取老板的订单
    @FormUrlEncoded
    @POST("business/order_user/list_order")
    Observable<OrderCenterBossBean> getBossOrder(@Field("userId") String userId
            , @Field("state") int state, @Field("page") int page);

    /**
     * 代收
     */
    @POST("business/pay/agentCollect")
    Observable<PaymentResultBean> agentCollect(@Body RequestBody params);


    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("business/pay/balance_pay")
    Observable<BaseResponse> balancePay(@Field("userId") String userId, @Field("paymentId") String paymentId,
                                        @Field("passWord") String passWord
    );


    /**
     * 重发短信验证码
     */
    @FormUrlEncoded
    @POST("business/pay/resendPaySMS")
    Observable<BaseResponse> resendPaySMS(@Field("bizOrderNo") String orderNo);

    /**
     * 提交支付信息
     */
    @FormUrlEncoded
    @POST("business/pay/payByBackSMS")
    Observable<BaseResponse> payByBackSMS(@Field("userId") String userId,
                                          @Field("bizOrderNo") String orderNo,
                                          @Field("verificationCode") String code);

    /**
     * The int page and state are sent as their decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("business/order_user/evaluate_list/team")
    Observable<TeamEvaluationBean> getTeamEvaluation(@Field("userId") String userId
            , @Field("teamId") String teamId, @Field("page") int page, @Field("state") int state);

    /**
     * Paged by page only, with no state field.
     */
    @FormUrlEncoded
    @POST("business/order_user/members_list/team")
    Observable<TeamMembersBean> getTeamMembers(@Field("userId") String userId
            , @Field("teamId") String teamId, @Field("page") int page);

    /**
     * Unlike the other paged calls, state and page are strings here, and the boss id is sent under
     * the key hirerUserId.
     */
    @FormUrlEncoded
    @POST("business/order_worker/detail_user")
    Observable<BossDetailBean> getBossEvaluation(@Field("userId") String userId,
                                                 @Field("hirerUserId") String bossId,
                                                 @Field("state") String state,
                                                 @Field("page") String page);


}
