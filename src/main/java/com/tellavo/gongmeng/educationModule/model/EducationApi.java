/*
 * Declares the Retrofit service for the education module's course endpoints. Each method sends a
 * form-encoded POST to a path relative to the client's base URL and returns an RxJava Observable
 * that yields the parsed response bean. The calls cover the course home and lists, interest types,
 * study progress, comments, collections, recent history, course orders and their payment.
 * Presenters such as ChoicenessPresenter get an implementation from
 * RetrofitHelper.getClient().create(EducationApi.class), then run each Observable through shared
 * Rx settings and error filters before subscribing.
 */
package com.tellavo.gongmeng.educationModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.educationModule.model.bean.ChoicenessListBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseCollectListBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseEvaluationBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseIndexBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseInfoBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseListDateBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseOrderListBean;
import com.tellavo.gongmeng.educationModule.model.bean.CoursePayBean;
import com.tellavo.gongmeng.educationModule.model.bean.CoursePaymentInfoBean;
import com.tellavo.gongmeng.educationModule.model.bean.CourseTypeBean;
import com.tellavo.gongmeng.educationModule.model.bean.EducationHomeBean;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseBean;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseEvaluationBean;
import com.tellavo.gongmeng.educationModule.model.bean.MyCourseHistoryBean;
import com.tellavo.gongmeng.orderModule.model.bean.AlipayRequestBean;
import com.tellavo.gongmeng.orderModule.model.bean.WechatPayOrderBean;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EducationApi {

    /**
     * 获取教育首页
     */
    @FormUrlEncoded
    @POST("business/course/courseIndex")
    Observable<EducationHomeBean> getEducationHome(@Field("userId") String userId);

    /**
     * 推荐课程切换
     */
    @FormUrlEncoded
    @POST("business/course/courseList")
    Observable<CourseListDateBean> changeRecommend(@Field("userId") String userId, @Field("page") int page);

    /**
     * 全部课程和更多推荐（二级页面接口）
     */
    @FormUrlEncoded
    @POST("business/course/course_list_module")
    Observable<CourseListDateBean> getTypeCourse2(@FieldMap Map<String, String> param);

    /**
     * 获取课程类型
     */
    @FormUrlEncoded
    @POST("business/course/interest_list")
    Observable<CourseTypeBean> getInterestedType(@Field("userId") String userId);

    /**
     * 选择兴趣（保存用户选择的课程类型）
     */
    @FormUrlEncoded
    @POST("business/course/interest_add")
    Observable<BaseResponse> selectCourseType(@Field("userId") String userId, @Field("projectTypes") String projectTypes);

    /**
     * 用户点击添加到学习列表
     */
    @FormUrlEncoded
    @POST("business/course/course_study_add")
    Observable<BaseResponse> addCourse(@Field("userId") String userId, @Field("courseId") String courseId);

    /**
     * 用户添加兴趣到之后，获取精选课程
     */
    @FormUrlEncoded
    @POST("business/course/course_list_selected")
    Observable<ChoicenessListBean> getChoiceness(@Field("userId") String userId);

    /**
     * 课程学习中获取课程信息
     */
    @FormUrlEncoded
    @POST("business/course/course_info")
    Observable<CourseInfoBean> getCourseInfo(@Field("userId") String userId, @Field("courseId") String courseId);

    /**
     * 课程评价列表
     */
    @FormUrlEncoded
    @POST("business/course/course_comment_list")
    Observable<CourseEvaluationBean> getCourseEvaluation(@Field("userId") String userId, @Field("courseId") String courseId, @Field("page") int page,
                                                         @Field("score") String score);

    /**
     * 获取课程大纲
     */
    @FormUrlEncoded
    @POST("business/course/chapter_list")
    Observable<CourseIndexBean> getCourseIndex(@Field("userId") String userId, @Field("courseId") String courseId);

    /**
     * 视频播放上报时间
     */
    @FormUrlEncoded
    @POST("business/course/course_study_record")
    Observable<BaseResponse> updatePlayTime(@Field("userId") String userId, @Field("courseId") String courseId, @Field("chapterNo") String chapterNo, @Field("videoTime") int videoTime,
                                            @Field("playTime") int playTime);

    /**
     * 我的课程
     */
    @FormUrlEncoded
    @POST("business/course/course_study_list")
    Observable<MyCourseBean> getMyCourseList(@Field("userId") String userId, @Field("page") int page);

    /**
     * 我的课程评价
     */
    @FormUrlEncoded
    @POST("business/course/course_comment_my_list")
    Observable<MyCourseEvaluationBean> getMyEvaluation(@Field("userId") String userId, @Field("page") int page);

    /**
     * 课程评价
     */
    @FormUrlEncoded
    @POST("business/course/course_comment")
    Observable<BaseResponse> evaluationCourse(@FieldMap Map<String, String> param);

    /**
     * 我的课程收藏
     */
    @FormUrlEncoded
    @POST("business/course/course_collect_list")
    Observable<CourseCollectListBean> getCourseCollect(@Field("userId") String userId);

    /**
     * 收藏课程
     */
    @FormUrlEncoded
    @POST("business/course/course_collect")
    Observable<BaseResponse> collectCourse(@Field("userId") String userId, @Field("courseId") String courseId);

    /**
     * 取消收藏课程
     */
    @FormUrlEncoded
    @POST("business/course/course_collect_remove")
    Observable<BaseResponse> removeCollectCourse(@Field("userId") String userId, @Field("courseId") String courseId);

    /**
     * 删除最近学习记录
     */
    @FormUrlEncoded
    @POST("business/course/deleteRecentStudyHistory")
    Observable<BaseResponse> deleteHistory(@Field("userId") String userId, @Field("courseIdStr") String courseIdStr);


    /**
     * 创建课程订单
     */
    @FormUrlEncoded
    @POST("business/course/createCourseOrder")
    Observable<CourseOrderBean> createOrder(@Field("userId") String userId, @Field("courseId") String courseId);

    /**
     * 支付课程订单
     */
    @FormUrlEncoded
    @POST("business/course/payCourseOrder")
    Observable<CoursePaymentInfoBean> createPaymentOrder(@Field("userId") String userId, @Field("courseOrderId") String courseOrderId);

    /**
     * 获取最近学习
     */
    @FormUrlEncoded
    @POST("business/course/course_latest_list")
    Observable<MyCourseHistoryBean> getMyCourseHistory(@Field("userId") String userId, @Field("page") int page);

    /**
     * 生成课程订单
     */
    @FormUrlEncoded
    @POST("business/course/course_order_add")
    Observable<CoursePayBean> generateOrder(@FieldMap Map<String, String> param);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("business/course/course_order_pay")
    Observable<AlipayRequestBean> alipay(@Field("userId") String userId, @Field("orderNo") String orderNo, @Field("payMethod") String payMethod);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("business/course/course_order_pay")
    Observable<BaseResponse> balancePay(@Field("userId") String userId, @Field("orderNo") String orderNo, @Field("payMethod") String payMethod, @Field("passWord") String passWord);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("business/course/course_order_pay")
    Observable<WechatPayOrderBean> wechatPay(@Field("userId") String userId, @Field("orderNo") String orderNo, @Field("payMethod") String payMethod);

    /**
     * 查询支付
     */
    @FormUrlEncoded
    @POST("business/course/course_order_query")
    Observable<BaseResponse> checkPay(@Field("userId") String userId, @Field("orderNo") String orderNo, @Field("payMethod") String payMethod);

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("business/course/course_order_list")
    Observable<CourseOrderListBean> getOrderList(@FieldMap Map<String, String> param);

    /**
     * 取消支付订单
     */
    @FormUrlEncoded
    @POST("business/course/course_order_cancel")
    Observable<BaseResponse> cancelCourseOrder(@Field("userId") String userId, @Field("courseOrderId") String courseOrderId);

    /**
     * 获取课程分享链接
     */
    @FormUrlEncoded
    @POST("business/course/getCourseShareUrl")
    Observable<TextBean> getShareUrl(@Field("userId") String userId, @Field("courseId") String courseId);
}
