/*
 * Models the home-screen response. data holds banners, a notice, the daily-login point change, a
 * worker's current task, star workers, courses, workers recommended to a boss, one pushed task and
 * one news item. After deserialization, parser replaces any missing list with an empty ArrayList
 * so the page can read and extend the lists without null checks. The single-object fields stay
 * null when absent. Task and news types are nested here, except for the pushed task, which reuses
 * RecommendOrderBean.WorkerRecommendInfoBean so the same type serves both the home data and the
 * separate recommendation response.
 */
package com.tellavo.gongmeng.mainModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.educationModule.model.bean.CourseItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据
 */
public class HomeBean extends BaseResponse {

    /**
     * Null when the response has no data object; parser then does nothing, and every read must
     * guard against it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 整理数据：列表为空时给出可修改的空列表（轮播图不足 3 张时页面会往里补）
     */
    public void parser() {
        // With no data there is nothing to normalize, and no DataBean is created.
        if (data == null) {
            return;
        }
        // Only null lists are replaced; a list that arrived, even an empty one, is kept as the
        // same instance.
        if (data.getBanners() == null) {
            data.setBanners(new ArrayList<>());
        }
        if (data.getStarWorkers() == null) {
            data.setStarWorkers(new ArrayList<>());
        }
        if (data.getCourseInfos() == null) {
            data.setCourseInfos(new ArrayList<>());
        }
        // After this check all four list getters return non-null, but notice, workingOrder,
        // workerRecommendInfo and newsInfo are untouched and can still be null.
        if (data.getUserRecommendInfos() == null) {
            data.setUserRecommendInfos(new ArrayList<>());
        }
    }

    /**
     * Payload of the home response; until parser has run, any of its lists may be null.
     */
    public static class DataBean {
        /**
         * notice : 公告
         * changePoint : 每日登录增加的积分，0 表示没有
         * workingOrder : 工人进行中的任务，没有为 null
         * workerRecommendInfo : 推送给工人的任务，没有为 null
         * newsInfo : 新闻，没有为 null
         */

        private List<BannersBean> banners;
        private String notice;
        private int changePoint;
        private WorkingOrderBean workingOrder;
        private List<StarWorkersBean> starWorkers;
        /**
         * Course entries reuse the education module's CourseItemBean rather than a type nested
         * here.
         */
        private List<CourseItemBean> courseInfos;
        /**
         * Each entry is a WorkersBean with a price range, city and professions.
         */
        private List<WorkersBean> userRecommendInfos;
        /**
         * Shares its type with RecommendOrderBean.data, so a task taken from that response can be
         * assigned here without conversion.
         */
        private RecommendOrderBean.WorkerRecommendInfoBean workerRecommendInfo;
        /**
         * Carries one article; its cover field is named imgUrls here, while the news list entries
         * name it urls.
         */
        private NewsBean newsInfo;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getChangePoint() {
            return changePoint;
        }

        public void setChangePoint(int changePoint) {
            this.changePoint = changePoint;
        }

        public WorkingOrderBean getWorkingOrder() {
            return workingOrder;
        }

        public void setWorkingOrder(WorkingOrderBean workingOrder) {
            this.workingOrder = workingOrder;
        }

        public List<StarWorkersBean> getStarWorkers() {
            return starWorkers;
        }

        public void setStarWorkers(List<StarWorkersBean> starWorkers) {
            this.starWorkers = starWorkers;
        }

        public List<CourseItemBean> getCourseInfos() {
            return courseInfos;
        }

        public void setCourseInfos(List<CourseItemBean> courseInfos) {
            this.courseInfos = courseInfos;
        }

        public List<WorkersBean> getUserRecommendInfos() {
            return userRecommendInfos;
        }

        public void setUserRecommendInfos(List<WorkersBean> userRecommendInfos) {
            this.userRecommendInfos = userRecommendInfos;
        }

        public RecommendOrderBean.WorkerRecommendInfoBean getWorkerRecommendInfo() {
            return workerRecommendInfo;
        }

        public void setWorkerRecommendInfo(RecommendOrderBean.WorkerRecommendInfoBean workerRecommendInfo) {
            this.workerRecommendInfo = workerRecommendInfo;
        }

        public NewsBean getNewsInfo() {
            return newsInfo;
        }

        public void setNewsInfo(NewsBean newsInfo) {
            this.newsInfo = newsInfo;
        }

        /**
         * 轮播图
         */
        public static class BannersBean {

            /**
             * A slide's only field; there is no link or title to go with the image.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * 工人进行中的任务
         */
        public static class WorkingOrderBean {
            /**
             * workingDay : 已开工天数
             * contact : 联系人
             * startTime : 开工时间（秒）
             * endTime : 完工时间（秒）
             * hirerUserId : 老板的用户id
             */

            private String orderId;
            private String orderCode;
            /**
             * Whole days only; stays 0 if the response omits it.
             */
            private int workingDay;
            private String contact;
            /**
             * Both times are whole seconds held in int; convert them to milliseconds with a long
             * multiply, for example 1000L * startTime, because 1700000000 * 1000 overflows int.
             */
            private int startTime;
            private int endTime;
            /**
             * The address is split into four text parts, from province down to detailAddress, and
             * any of them may be null.
             */
            private String province;
            private String city;
            private String area;
            private String detailAddress;
            private String hirerUserId;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public int getWorkingDay() {
                return workingDay;
            }

            public void setWorkingDay(int workingDay) {
                this.workingDay = workingDay;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public int getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getHirerUserId() {
                return hirerUserId;
            }

            public void setHirerUserId(String hirerUserId) {
                this.hirerUserId = hirerUserId;
            }
        }

        /**
         * 星级工人
         */
        public static class StarWorkersBean {
            /**
             * goodCommentRate : 好评率文字，末尾 4 个字以小字显示
             */

            private String userId;
            private String name;
            private String workType;
            /**
             * Kept as ready-made text rather than a number. Splitting off its last 4 characters
             * needs a length check, since a 3-character value has no such tail.
             */
            private String goodCommentRate;
            private String icon;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWorkType() {
                return workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            public String getGoodCommentRate() {
                return goodCommentRate;
            }

            public void setGoodCommentRate(String goodCommentRate) {
                this.goodCommentRate = goodCommentRate;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * 推荐给老板的工人
         */
        public static class WorkersBean {

            private String userId;
            private String name;
            /**
             * Lower and upper bounds of the price as whole numbers; both stay 0 when absent, so a
             * range of 0 to 0 can mean that no price was sent.
             */
            private int minPrice;
            private int maxPrice;
            private String city;
            /**
             * Work age and the completed-order count are plain ints that default to 0.
             */
            private int workAge;
            private int finishedOrders;
            private String icon;
            /**
             * This is an array, not a List like the other collections here, and parser does not
             * fill it, so it may be null.
             */
            private String[] professionList;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(int minPrice) {
                this.minPrice = minPrice;
            }

            public int getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(int maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getWorkAge() {
                return workAge;
            }

            public void setWorkAge(int workAge) {
                this.workAge = workAge;
            }

            public int getFinishedOrders() {
                return finishedOrders;
            }

            public void setFinishedOrders(int finishedOrders) {
                this.finishedOrders = finishedOrders;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String[] getProfessionList() {
                return professionList;
            }

            public void setProfessionList(String[] professionList) {
                this.professionList = professionList;
            }
        }

        /**
         * 首页新闻
         */
        public static class NewsBean {
            /**
             * imgUrls : 封面图片
             * url : 文章页地址
             */

            private String newsId;
            private String title;
            /**
             * Read count and like count are ints that stay 0 when absent.
             */
            private int readNumber;
            private int likes;
            /**
             * A single String, not a list; nothing in this class splits it.
             */
            private String imgUrls;
            private String url;

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getReadNumber() {
                return readNumber;
            }

            public void setReadNumber(int readNumber) {
                this.readNumber = readNumber;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
