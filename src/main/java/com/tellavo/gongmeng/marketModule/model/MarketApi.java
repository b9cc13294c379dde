/*
 * Declares the market module's HTTP calls as a Retrofit service interface. The calls cover taking
 * orders, hiring and placing orders, reservations held in the shopping trolley, addresses, worker
 * lists, profiles, schedules, evaluations and favourites, phone lookup and unbinding, and
 * commission settings. Retrofit builds the implementation at runtime, and each method maps to one
 * POST path relative to the client's base URL. Every call returns an RxJava Observable that emits
 * the deserialized body; with Retrofit's RxJava adapter nothing is sent until subscription, and
 * each new subscription sends the request again. Calls that only report an outcome return
 * BaseResponse, while the three order-creating calls return PaymentInfoBean.
 */
package com.tellavo.gongmeng.marketModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.marketModule.model.bean.AddAddressBean;
import com.tellavo.gongmeng.marketModule.model.bean.AddressInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.AddressListBean;
import com.tellavo.gongmeng.marketModule.model.bean.CommissionBean;
import com.tellavo.gongmeng.marketModule.model.bean.MarketOrderWorkerBean;
import com.tellavo.gongmeng.marketModule.model.bean.OrderDetailBean;
import com.tellavo.gongmeng.marketModule.model.bean.PhoneBean;
import com.tellavo.gongmeng.marketModule.model.bean.ShoppingTrolleyBean;
import com.tellavo.gongmeng.marketModule.model.bean.TeamWorkerListBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerEvaluationBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerListBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerTimeBean;
import com.tellavo.gongmeng.orderModule.model.bean.PaymentInfoBean;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MarketApi {

    /**
     * 接单/上班
     */
    @FormUrlEncoded
    @POST("business/order_worker/grab_order")
    Observable<BaseResponse> orderReceiving(
            @Field("userId") String userId,
            @Field("orderId") String orderId
    );

    /**
     * 批量取消收藏
     */
    @FormUrlEncoded
    @POST("business/worker/batchCancelCollect")
    Observable<BaseResponse> batchCancelCollect(
            @Field("userId") String userId,
            @Field("workerUserIdStr") String workerUserIdStr
    );

    /**
     * 发布雇佣
     */
    @FormUrlEncoded
    @POST("business/order_user/add_order")
    Observable<BaseResponse> postRecruit(
            @FieldMap Map<String, String> map
    );

    /**
     * 发布雇佣（单个订单）
     */
    @FormUrlEncoded
    @POST("business/order_user/add_single_order")
    Observable<PaymentInfoBean> placeOrder(
            @FieldMap Map<String, String> map
    );

    /**
     * 用户删除预约
     */
    @FormUrlEncoded
    @POST("business/worker/reserve_delete")
    Observable<BaseResponse> deleteReservation(
            @Field("userId") String userId,
            @Field("ids") String ids
    );

    /**
     * 用户修改预约
     */
    @FormUrlEncoded
    @POST("business/worker/reserve_update")
    Observable<BaseResponse> modifyReservation(
            @FieldMap Map<String, String> map
    );

    /**
     * 用户添加预约
     */
    @FormUrlEncoded
    @POST("business/worker/reserve_worker")
    Observable<BaseResponse> addCart(
            @FieldMap Map<String, String> map
    );

    /**
     * 获取购物车中订单
     */
    @FormUrlEncoded
    @POST("business/worker/get_user_reserve")
    Observable<ShoppingTrolleyBean> getShoppingTrolleyList(
            @Field("userId") String userId
    );

    /**
     * 解绑电话
     */
    @FormUrlEncoded
    @POST("business/user/unbind")
    Observable<BaseResponse> unbindPhone(
            @Field("userId") String userId,
            @Field("subscriptionId") String subscriptionId
    );

    /**
     * Posts a caller-built map of fields to business/order_user/add_reserve_order. Like placeOrder
     * and teamOrderReceiving, it answers with a PaymentInfoBean rather than a bare BaseResponse.
     * It differs from placeOrder only in its path, and this interface fixes no keys, so the caller
     * decides which fields go in the map. Subscribe once per intended order, because every
     * subscription posts the request again.
     */
    @FormUrlEncoded
    @POST("business/order_user/add_reserve_order")
    Observable<PaymentInfoBean> bulkOrder(
            @FieldMap Map<String, String> map
    );

    /**
     * 获取默认地址
     */
    @FormUrlEncoded
    @POST("business/address/default")
    Observable<AddressInfoBean> getDefaultAddress(
            @Field("userId") String userId
    );

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("business/order_worker/order_detail")
    Observable<OrderDetailBean> getOrderDetail(
            @Field("userId") String userId,
            @Field("orderId") String orderId
    );

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("business/order_worker/list_order")
    Observable<MarketOrderWorkerBean> getOrderList(
            @FieldMap Map<String, String> map
    );

    /**
     * 获取职业列表
     */
    @FormUrlEncoded
    @POST("business/order_user/find_workerType")
    Observable<ProfessionListBean> getProfessionList(
            @Field("userId") String userId
    );

    /**
     * 获取佣金比例
     */
    @POST("business/order/getCommissionProportion")
    Observable<CommissionBean> getCommissionProportion();

    /**
     * 获取工人档期
     */
    @FormUrlEncoded
    @POST("business/worker/get_user_worktime")
    Observable<WorkerTimeBean> getWorkerTime(
            @Field("userId") String userId
    );

    /**
     * 获取工人列表
     */
    @FormUrlEncoded
    @POST("business/worker/get_workers")
    Observable<WorkerListBean> getWorkerList(
            @FieldMap Map<String, String> map
    );

    /**
     * 获取工人信息
     */
    @FormUrlEncoded
    @POST("business/worker/get_worker_web")
    Observable<WorkerInfoBean> getWorkerInfo(
            @Field("userId") String userId,
            @Field("workerUserId") String workerUserId
    );

    /**
     * 获取团队下组员列表
     */
    @FormUrlEncoded
    @POST("business/worker/getTeamWorkers")
    Observable<TeamWorkerListBean> getTeamList(
            @FieldMap Map<String, String> map
    );


    /**
     * 获取工人评价
     */
    @FormUrlEncoded
    @POST("business/worker/web/evaluates")
    Observable<WorkerEvaluationBean> getWorkerEvaluation(
            @FieldMap Map<String, String> map
    );

    /**
     * 收藏/取消收藏工人
     */
    @FormUrlEncoded
    @POST("business/worker/change_collect")
    Observable<BaseResponse> collectWorker(
            @Field("userId") String userId,
            @Field("workerUserId") String workerUserId,
            @Field("state") String state
    );

    /**
     * 获取拨打电话
     **/
    @FormUrlEncoded
    @POST("business/order_worker/get_phone")
    Observable<PhoneBean> getBossPhone(
            @Field("userId") String userId,
            @Field("orderId") String orderId
    );

    /**
     * 获取地址列表
     */
    @FormUrlEncoded
    @POST("business/address/list")
    Observable<AddressListBean> getAddressList(
            @Field("userId") String userId,
            @Field("type") String type
    );

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("business/address/set")
    Observable<BaseResponse> setDefault(
            @Field("userId") String userId,
            @Field("addressId") String addressId
    );

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("business/address/delete")
    Observable<BaseResponse> deleteAddress(
            @Field("userId") String userId,
            @Field("addressId") String addressId
    );

    /**
     * 添加地址
     */
    @FormUrlEncoded
    @POST("business/address/add")
    Observable<AddAddressBean> addAddress(
            @FieldMap Map<String, String> map
    );

    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST("business/address/update")
    Observable<BaseResponse> modifyAddress(
            @FieldMap Map<String, String> map
    );

    /**
     * 团队接单/上班
     */
    @FormUrlEncoded
    @POST("business/order_worker/grab_order/team")
    Observable<PaymentInfoBean> teamOrderReceiving(
            @Field("userId") String userId,
            @Field("orderId") String orderId
    );
}
