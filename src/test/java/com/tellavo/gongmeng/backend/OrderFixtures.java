package com.tellavo.gongmeng.backend;

import java.util.Map;

/**
 * Orders and teams that the tests of orderModule and messageModule start from, stored as the demand posting
 * (marketModule) and teamModule store them (see OrderEndpoints for the keys).
 */
public class OrderFixtures {

    /** A worker order (orderType 1, 300 a day) or team order (3, budget 10000) of the boss, in a state; days from today. */
    public static String order(Backend backend, String bossId, String workerId, int orderType, int state, int startDay, int endDay) {
        String orderId = backend.store.newId();
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        Map<String, Object> o = Backend.map("orderId", orderId, "orderCode", "GM" + orderId, "orderType", orderType,
                "state", state, "hirerUserId", bossId, "workerUserId", workerId, "workType", "木工", "projectType", "装修",
                "startTime", (int) (today + startDay * 86400L), "endTime", (int) (today + endDay * 86400L + 3600),
                "price", 300, "budget", 10000, "province", "江苏省", "city", "南京市", "area", "鼓楼区", "detailAddress", "长江路1号", "contact", "王先生", "contactPhone", "13900000000",
                "createTime", System.currentTimeMillis() / 1000, "auditState", 1, "days", endDay - startDay + 1,
                "totalWorkerPrice", 600.0, "commission", 30.0, "totalPrice", 630.0, "paymentId", "PAY" + orderId);
        backend.store.orders.put(orderId, o);
        return orderId;
    }

    /** A worker, or a team (by its id), who grabbed the order. */
    public static void grab(Backend backend, String orderId, String workerId) {
        if (backend.store.teams.containsKey(workerId)) {
            OrderEndpoints.list(backend.store.orders.get(orderId), "grabTeamInfo").add(new java.util.LinkedHashMap<>(backend.store.teams.get(workerId)));
            return;
        }
        Store.User worker = backend.store.users.get(workerId);
        OrderEndpoints.list(backend.store.orders.get(orderId), "grabWorkerInfo").add(Backend.map("workerUserId", workerId,
                "icon", "", "name", worker.nickName, "goodCommentRate", "100%", "finishOrders", 3, "state", 0));
    }

    public static Map<String, Object> stored(Backend backend, String orderId) {
        return backend.store.orders.get(orderId);
    }

    /** The last payment SMS code sent to a phone. */
    public static String payCode(Backend backend, String phone) {
        return backend.store.smsCodes.get(phone + ":pay");
    }

    /** A bank card bound by every user. */
    public static void bankCard(Backend backend) {
        backend.store.users.values().forEach(user -> user.cards.add(Backend.map("bankName", "工商银行",
                "bankCardNo", "6222000011112222", "phone", user.phone, "cardType", 1)));
    }

    /** An order notice for the boss about one of the boss's orders. */
    public static void notice(Backend backend, String bossId, String title, String orderId) {
        MessageEndpoints.notice(backend.store, bossId, 1, title, title, 52, 1, orderId);
    }

    public static java.util.List<Map<String, Object>> notices(Backend backend, String userId) {
        return backend.store.users.get(userId).messages;
    }

    /** A team led by the user, the leader its only member. */
    public static String team(Backend backend, String leaderId) {
        return TestControl.put(backend, "teams", "name", "李师傅班组", "icon", "", "projectType", "装修", "workType", "木工",
                "introduction", "十年装修经验", "monitorUserId", leaderId, "memberUserIds", new java.util.ArrayList<>(java.util.Arrays.asList(leaderId)));
    }

    /** A rating that one user gave another. */
    public static void review(Backend backend, String fromId, String toId, int point, String comment) {
        backend.store.users.get(toId).evaluations.add(Backend.map("fromUserId", fromId, "point", point, "comment", comment,
                "createTime", System.currentTimeMillis() / 1000, "imgsUrl", "", "videosUrl", ""));
    }

    /** The ratings a user received. */
    public static java.util.List<Map<String, Object>> reviews(Backend backend, String userId) {
        return backend.store.users.get(userId).evaluations;
    }

    public static void credit(Backend backend, String userId, int creditPoint) {
        backend.store.users.get(userId).creditPoint = creditPoint;
    }

    /** A pending invitation into the team with its notice, as team/invite/send_msg stores them. */
    public static String invite(Backend backend, String teamId, String workerId) {
        String id = backend.store.newId();
        backend.store.users.get(workerId).teamInvites.put(id, Backend.map("teamInviteId", id, "teamId", teamId,
                "workerUserId", workerId, "state", 1, "createTime", System.currentTimeMillis() / 1000));
        MessageEndpoints.notice(backend.store, workerId, 3, "班组邀请", "邀请您加入班组", 61, 2, id);
        return id;
    }

    public static Map<String, Object> invitation(Backend backend, String workerId, String inviteId) {
        return backend.store.users.get(workerId).teamInvites.get(inviteId);
    }
}
