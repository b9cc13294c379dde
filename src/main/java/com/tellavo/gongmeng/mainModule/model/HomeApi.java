/*
 * Declares Retrofit form-encoded POST endpoints for home data, recommendations, the paged news
 * list and news read reporting. Each method returns an RxJava Observable that a presenter composes
 * and subscribes to, for example NewsListPresenter with getNewsList and NewsInfoPresenter with
 * getNewsInfo.
 */
package com.tellavo.gongmeng.mainModule.model;

import com.tellavo.gongmeng.mainModule.model.bean.BossRecommendBean;
import com.tellavo.gongmeng.mainModule.model.bean.HomeBean;
import com.tellavo.gongmeng.mainModule.model.bean.NewsInfoBean;
import com.tellavo.gongmeng.mainModule.model.bean.NewsListBean;
import com.tellavo.gongmeng.mainModule.model.bean.RecommendOrderBean;
import com.tellavo.gongmeng.marketModule.model.bean.MarketOrderWorkerBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApi {

    /**
     * 首页
     */
    @FormUrlEncoded
    @POST("business/main/index")
    Observable<HomeBean> getHomeData2(@Field("userId") String userId);

    /**
     * Posts to the same path as getWorkerRecommend below, but Retrofit parses the response into
     * BossRecommendBean instead of MarketOrderWorkerBean.
     */
    @FormUrlEncoded
    @POST("business/main/recommend")
    Observable<BossRecommendBean> getBossRecommend(@Field("userId") String userId);

    /**
     * Same path and field as getBossRecommend; the caller picks the response type by choosing
     * which method to call.
     */
    @FormUrlEncoded
    @POST("business/main/recommend")
    Observable<MarketOrderWorkerBean> getWorkerRecommend(@Field("userId") String userId);

    /**
     * 查看更多工单
     */
    @FormUrlEncoded
    @POST("business/main/getNextWorkerRecommend")
    Observable<RecommendOrderBean> getWorkerRecommend(@Field("userId") String userId, @Field("pageNum") String pageCount);

    /**
     * 获取消息中心
     * @param page 当前页
     */
    @FormUrlEncoded
    @POST("business/more/news_list")
    Observable<NewsListBean> getNewsList(@Field("page") int page);

    /**
     * 阅读
     * @param userId 用户id
     * @param newsId 文章id
     */
    @FormUrlEncoded
    @POST("business/more/news_click")
    Observable<NewsInfoBean> getNewsInfo(@Field("userId") String userId,
                                         @Field("newsId") String newsId);
}
