/*
 * Part of the backend stand-in (see Backend): the endpoints of mainModule and common: home pages, search, news, update downloads and the shared dialogs' lookups.
 */
package com.tellavo.gongmeng.backend;

import com.tellavo.gongmeng.backend.Store.User;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class HomeEndpoints {

    static final int PAGE = 10;

    static void register(Backend backend) {
        Store store = backend.store;
        // 版本更新下载的安装包
        backend.storedFiles.put("app/gongmeng.apk", new byte[64 * 1024]);
        backend.on("business/main/index", request -> signedIn(request, user -> ok("data", home(backend, user))));
        backend.on("business/main/getNextWorkerRecommend", request -> signedIn(request, user ->
                ok("data", recommendOrder(store, request.getInt("pageNum", 1)))));
        backend.on("business/more/news_list", request -> {
            int page = Math.max(request.getInt("page", 1), 1);
            List<Map<String, Object>> rows = page(store.news, page);
            return ok("result", rows, "nextPage", page * PAGE < store.news.size() ? page + 1 : 0);
        });
        backend.on("business/more/news_click", request -> signedIn(request, user -> {
            Map<String, Object> news = store.news.stream().filter(n -> n.get("newsId").equals(request.get("newsId")))
                    .findFirst().orElse(null);
            if (news == null) {
                return fail(10001, "文章不存在");
            }
            news.put("readNumber", num(news.get("readNumber")) + 1);
            return ok("readNumber", news.get("readNumber"), "likes", news.get("likes"), "hasLiked", 0, "text", news.get("title"));
        }));
        backend.on("business/user/device", request -> signedIn(request, user -> {
            user.pushId = request.get("device");
            return ok();
        }));
        backend.on("business/worker/getTeamWorkers", request -> signedIn(request, user -> {
            String type = request.get("workType");
            List<Map<String, Object>> teams = store.teams.values().stream()
                    .filter(t -> String.valueOf(t.get("workType")).contains(type)).map(t -> TeamEndpoints.summary(t, user))
                    .collect(Collectors.toList());
            int page = Math.max(request.getInt("page", 1), 1);
            return ok("data", map("rows", page(teams, page), "pageCount", (teams.size() + PAGE - 1) / PAGE));
        }));
    }

    /** 管理员发布的新闻：标题、封面与一个普通的文章页 */
    static String addNews(Backend backend, String title) {
        String id = backend.store.newId();
        backend.storedFiles.put("news/" + id + ".html", ("<html><body><h1>" + title + "</h1></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        backend.store.news.add(0, map("newsId", id, "title", title, "url", backend.urlPrefix + "news/" + id + ".html",
                "urls", "news/" + id + ".png", "imgUrls", "news/" + id + ".png", "readNumber", 0, "likes", 0));
        return id;
    }

    private static <T> List<T> page(List<T> all, int page) {
        return new ArrayList<>(all.subList(Math.min((page - 1) * PAGE, all.size()), Math.min(page * PAGE, all.size())));
    }

    static int num(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : Integer.parseInt(value.toString());
    }

    /** 首页：轮播图、公告、每日登录积分、进行中的工单、星级工人、课程、推荐工单、新闻、推荐工人 */
    private static Map<String, Object> home(Backend backend, User user) {
        Store store = backend.store;
        int changePoint = 0;
        if (!LocalDate.now().equals(store.lastDailyPoint.get(user.userId))) {
            store.lastDailyPoint.put(user.userId, LocalDate.now());
            changePoint = 1;
            user.point += changePoint;
        }
        Map<String, Object> working = store.orders.values().stream()
                .filter(o -> user.userId.equals(o.get("workerUserId")) && num(o.get("state")) == 5).findFirst()
                .map(o -> map("orderId", o.get("orderId"), "orderCode", o.get("orderCode"), "contact", o.get("contact"),
                        "workingDay", (int) ((System.currentTimeMillis() / 1000 - num(o.get("startTime"))) / 86400) + 1,
                        "startTime", o.get("startTime"), "endTime", o.get("endTime"), "province", o.get("province"),
                        "city", o.get("city"), "area", o.get("area"), "detailAddress", o.get("detailAddress"),
                        "hirerUserId", o.get("hirerUserId"))).orElse(null);
        List<Map<String, Object>> stars = new ArrayList<>();
        List<Map<String, Object>> workers = new ArrayList<>();
        for (User worker : store.users.values()) {
            if (worker.identity == 2 && worker != user) {
                workers.add(MarketEndpoints.workerRow(store, worker));
                if (worker.realNameStatus == 1) {
                    stars.add(map("userId", worker.userId, "name", MarketEndpoints.name(worker), "icon", worker.icon,
                            "workType", worker.skills.stream().map(s -> String.valueOf(s.get("workType"))).collect(Collectors.joining("、")),
                            "goodCommentRate", MarketEndpoints.praiseRate(MarketEndpoints.evaluations(store, "workerUserId", worker.userId)) + "好评率"));
                }
            }
        }
        return map("banners", store.banners, "notice", store.notice, "changePoint", changePoint,
                "workingOrder", user.identity == 2 ? working : null, "starWorkers", stars, "courseInfos", store.courses,
                "workerRecommendInfo", user.identity == 2 ? recommendOrder(store, 1) : null,
                "newsInfo", store.news.isEmpty() ? null : store.news.get(0),
                "userRecommendInfos", user.identity == 1 ? workers : new ArrayList<>());
    }

    /** 推荐给工人的第 pageNum 个待成交工单（换一换到底后从头开始） */
    private static Map<String, Object> recommendOrder(Store store, int pageNum) {
        List<Map<String, Object>> open = store.orders.values().stream()
                .filter(o -> num(o.get("state")) == 1).collect(Collectors.toList());
        if (open.isEmpty()) {
            return null;
        }
        int index = (Math.max(pageNum, 1) - 1) % open.size();
        Map<String, Object> o = open.get(index);
        return map("workerRecommendInfoPageNum", index + 1, "orderId", o.get("orderId"), "orderType", o.get("orderType"),
                "workType", o.get("workType"), "projectType", o.get("projectType"),
                "income", o.get("price") == null ? String.valueOf(num(o.get("budget"))) : MarketEndpoints.income(o),
                "startTime", o.get("startTime"), "endTime", o.get("endTime"), "province", o.get("province"),
                "city", o.get("city"), "area", o.get("area"));
    }
}
