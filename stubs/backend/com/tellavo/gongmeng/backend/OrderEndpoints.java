/*
 * Part of the backend stand-in (see Backend): the endpoints of orderModule: order centres, payment, cancel, accept, rate and site sign-in.
 *
 * store.orders (orderId -> fields named as the order beans' JSON). Read and written here:
 *   orderId, orderCode, orderType (1 worker, 3 team), state (1 待成交 .. 9 待处理), hirerUserId (the boss), workerUserId,
 *   teamId, workType, projectType, startTime, endTime (int seconds), price (a day, worker orders), budget (team orders),
 *   detailAddress, introduction, welfare, contact, contactPhone, createTime (s), auditState,
 *   grabWorkerInfo (list of {workerUserId, icon, name, goodCommentRate, finishOrders, state}),
 *   grabTeamInfo (list of {teamId, name, icon, ...}), days, totalWorkerPrice, commission, totalPrice, totalPayPrice,
 *   paymentId, payTime, payEndTime (ms), confirmEndTime (ms), hasNoticed, bossEvaluated, workerEvaluated,
 *   cancelReason, cancelReasonType, cancelUserId, cancelRealName, cancelTime, cancelCertificateFiles, cancelAuditState,
 *   feePrice, refundPrice, deductCreditPoint, evaluatePoint, evaluateComment, evaluateTime, evaluateImgs (the boss's rating).
 * Ratings also go to the rated user's Store.User.evaluations; a boss's reviews are read from there, a team's from its orders.
 * store.teams (teamId -> team fields), read only: teamId, name, icon, img, introduction, projectType, workType,
 *   monitorUserId (the leader's userId), memberUserIds (list of userIds, the leader among them).
 * Payments: the stand-in never pays; a payment counts as paid only once a test put its paymentId in store.paid.
 */
package com.tellavo.gongmeng.backend;

import com.tellavo.gongmeng.backend.Store.User;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class OrderEndpoints {

    static final int PAGE_SIZE = 10;
    static final List<String> REASONS = Arrays.asList("", "计划有变", "暂时无法接单", "暂时不需要用工",
            "工人要求加价或现金交易", "工人态度恶劣", "其他");

    static void register(Backend backend) {
        Store store = backend.store;
        // paymentId -> {orderIds, totalPrice, kind (order | team | grab), userId, settled}
        Map<String, Map<String, Object>> payments = new HashMap<>();
        Map<String, Map<String, Object>> collects = store.collects;
        // userId -> days on which the user cancelled an order
        Map<String, List<LocalDate>> cancels = new HashMap<>();

        backend.on("business/order_user/list_order", request -> signedIn(request, user -> {
            List<Object> list = new ArrayList<>();
            int tab = request.getInt("state", 0);
            for (Map<String, Object> o : store.orders.values()) {
                int state = state(o);
                boolean done = state == 7 || state == 6 && bool(o, "bossEvaluated");
                if (user.userId.equals(o.get("hirerUserId")) && (tab == 0 || tab == state && !(tab == 6 && done)
                        || tab == 7 && done || tab == 8 && state == 9)) {
                    list.add(view(store, o, true));
                }
            }
            return page(request, "list", list);
        }));
        backend.on("business/order_worker/my_orders", request -> signedIn(request, user -> {
            List<Object> list = new ArrayList<>();
            int tab = request.getInt("state", 0);
            for (Map<String, Object> o : store.orders.values()) {
                int state = state(o);
                boolean done = state == 7 || state == 6 && bool(o, "workerEvaluated");
                if (takes(store, o, user) && (tab == 0 || tab == state && !(tab == 6 && done)
                        || tab == 7 && done || tab == 8 && state == 9)) {
                    list.add(view(store, o, false));
                }
            }
            return page(request, "result", list);
        }));
        backend.on("business/order_user/order_detail", request -> signedIn(request, user -> {
            Map<String, Object> o = store.orders.get(request.get("orderIds").split(",")[0]);
            return o == null ? fail(10001, "工单不存在") : ok("orderArray", Collections.singletonList(view(store, o, true)));
        }));
        backend.on("business/order_worker/order_detail", request -> signedIn(request, user -> {
            Map<String, Object> o = store.orders.get(request.get("orderId"));
            return o == null ? fail(10001, "工单不存在") : ok("order", view(store, o, false));
        }));
        backend.on("business/order_worker/grab_order", request -> signedIn(request, user -> order(store, request, 1, o -> {
            if (user.creditPoint < WalletEndpoints.FULL_CREDIT) {
                return fail(40016, "您的信用分不足，请先提升信用");
            }
            List<Map<String, Object>> grabs = list(o, "grabWorkerInfo");
            for (Map<String, Object> grab : grabs) {
                if (user.userId.equals(grab.get("workerUserId"))) {
                    return fail(10001, "您已抢过该工单");
                }
            }
            grabs.add(map("workerUserId", user.userId, "icon", user.icon, "name", name(user),
                    "goodCommentRate", "100%", "finishOrders", 0, "state", 0));
            MessageEndpoints.notice(store, (String) o.get("hirerUserId"), 1, "有工人抢单",
                    name(user) + "抢了您的工单，请尽快选择工人", 52, 1, (String) o.get("orderId"));
            return ok();
        })));
        backend.on("business/order_worker/grab_order/team", request -> signedIn(request, user -> order(store, request, 1, o -> {
            Map<String, Object> team = null;
            for (Map<String, Object> t : store.teams.values()) {
                team = user.userId.equals(t.get("monitorUserId")) ? t : team;
            }
            if (team == null) {
                return fail(10001, "您还不是班组长");
            }
            return payment(store, payments, user, "grab", commission(o, num(o, "budget")), o.get("orderId") + ":" + team.get("teamId"));
        })));
        backend.on("business/order_user/choose_worker", request -> signedIn(request, user -> order(store, request, 1, o -> {
            String workerId = request.get("workerUserId");
            boolean grabbed = false;
            for (Map<String, Object> grab : list(o, "grabWorkerInfo")) {
                grabbed |= workerId.equals(grab.get("workerUserId"));
            }
            if (!grabbed) {
                return fail(10001, "该工人没有抢单");
            }
            int days = (int) ((num(o, "endTime") - num(o, "startTime")) / 86400) + 1;
            double workerPrice = num(o, "price") * days;
            double commission = commission(o, workerPrice);
            o.putAll(map("workerUserId", workerId, "state", 2, "days", days, "totalWorkerPrice", workerPrice,
                    "commission", commission, "totalPrice", workerPrice + commission,
                    "payEndTime", System.currentTimeMillis() + 30 * 60 * 1000L));
            Map<String, Object> answer = payment(store, payments, user, "order", workerPrice + commission, (String) o.get("orderId"));
            o.put("paymentId", answer.get("paymentId"));
            return answer;
        })));
        backend.on("business/order_user/add_payment", request -> signedIn(request, user -> {
            double total = 0;
            for (String id : request.get("orderIds").split(",")) {
                Map<String, Object> o = store.orders.get(id);
                if (o == null || state(o) != 2 || !user.userId.equals(o.get("hirerUserId"))) {
                    return fail(10001, "工单已不能支付");
                }
                total += num(o, o.get("teamId") == null ? "totalPrice" : "commission");
            }
            Map<String, Object> answer = payment(store, payments, user, "order", total, request.get("orderIds"));
            for (String id : request.get("orderIds").split(",")) {
                store.orders.get(id).put("paymentId", answer.get("paymentId"));
            }
            return answer;
        }));
        backend.on("business/order_user/add_payment/team", request -> signedIn(request, user -> order(store, request, 1, o -> {
            Map<String, Object> team = store.teams.get(request.get("teamId"));
            if (team == null) {
                return fail(10001, "班组不存在");
            }
            double commission = commission(o, num(o, "budget"));
            o.putAll(map("teamId", team.get("teamId"), "workerUserId", team.get("monitorUserId"), "state", 2,
                    "commission", commission, "totalPrice", commission,
                    "payEndTime", System.currentTimeMillis() + 30 * 60 * 1000L));
            Map<String, Object> answer = payment(store, payments, user, "order", commission, (String) o.get("orderId"));
            o.put("paymentId", answer.get("paymentId"));
            return answer;
        })));
        backend.on("business/pay/agentCollect", request -> signedIn(request, user -> {
            Map<String, Object> payment = payment(store, payments, request.get("paymentId"));
            if (payment == null || bool(payment, "settled")) {
                return fail(10001, "支付单不存在或已支付");
            }
            if (request.get("payMethod").isEmpty()) {
                return fail(10001, "请选择支付方式");
            }
            String bizOrderNo = "P" + store.newId();
            collects.put(bizOrderNo, map("paymentId", request.get("paymentId"), "code", code(store, user, bizOrderNo)));
            return ok("data", map("bizOrderNo", bizOrderNo));
        }));
        backend.on("business/pay/resendPaySMS", request -> {
            Map<String, Object> collect = collects.get(request.get("bizOrderNo"));
            if (collect == null) {
                return fail(10001, "支付单不存在");
            }
            collect.put("code", code(store, request.user, request.get("bizOrderNo")));
            return ok();
        });
        backend.on("business/pay/payByBackSMS", request -> signedIn(request, user -> {
            Map<String, Object> collect = collects.get(request.get("bizOrderNo"));
            if (collect == null || !collect.get("code").equals(request.get("verificationCode"))) {
                return fail(10001, "验证码错误");
            }
            return collect.containsKey("confirm") ? ((Supplier<?>) collect.get("confirm")).get()
                    : settle(store, payments, (String) collect.get("paymentId"));
        }));
        backend.on("business/pay/check_pay", request -> signedIn(request, user ->
                settle(store, payments, request.get("paymentId"))));
        backend.on("business/order_worker/confirm_order", request -> signedIn(request, user -> order(store, request, 3, o -> {
            if (user.creditPoint < WalletEndpoints.FULL_CREDIT) {
                return fail(40016, "您的信用分不足，请先提升信用");
            }
            o.put("state", 4);
            MessageEndpoints.notice(store, (String) o.get("hirerUserId"), 1, "工人已确认出工",
                    name(user) + "已确认出工", 52, 1, (String) o.get("orderId"));
            return ok("paymentId", "", "totalPrice", 0);
        })));
        backend.on("business/order_worker/notice", request -> signedIn(request, user -> order(store, request, 5, o -> {
            o.put("hasNoticed", 1);
            MessageEndpoints.notice(store, (String) o.get("hirerUserId"), 1, "工人已完工",
                    name(user) + "已完工，请验收", 52, 1, (String) o.get("orderId"));
            return ok();
        })));
        backend.on("business/order_user/confirm_order", request -> signedIn(request, user -> order(store, request, 5, o -> {
            o.put("state", 6);
            MessageEndpoints.notice(store, (String) o.get("workerUserId"), 1, "雇主已验收",
                    "雇主已验收您的工作，快去评价吧", 53, 2, (String) o.get("orderId"));
            return ok();
        })));
        backend.on("business/order_user/evaluate_order", request -> evaluate(store, request, true));
        backend.on("business/order_worker/evaluate_order", request -> evaluate(store, request, false));
        backend.on("business/order/getCancelOrderPriceInfo", request -> signedIn(request, user -> order(store, request, 0, o -> {
            boolean boss = user.userId.equals(o.get("hirerUserId"));
            double paid = store.paid.contains(o.get("paymentId")) ? num(o, "totalPrice") : 0;
            double fee = fee(o, boss);
            List<LocalDate> days = cancels.getOrDefault(user.userId, new ArrayList<>());
            int today = Collections.frequency(days, LocalDate.now());
            int month = 0;
            for (LocalDate day : days) {
                month += day.getMonth() == LocalDate.now().getMonth() ? 1 : 0;
            }
            return ok("data", map("originPrice", paid, "feePrice", fee, "feePriceGreaterThanAndEqDays", 0,
                    "feePriceLessThanDays", fee, "refundPrice", Math.max(0, paid - fee),
                    "userFeeProportionGreaterThanAndEqDays", 0, "userFeeProportionLessThanDays", 10,
                    "remainCancelTimesByDay", 3 - today, "remainCancelTimesByMonth", 10 - month,
                    "workerFeePriceGreaterThanAndEqDays", 0, "workerFeePriceLessThanDays", 5,
                    "workerFirstCancel", days.isEmpty()));
        })));
        backend.on("business/order/cancelOrder", request -> cancel(store, cancels, request));
        backend.on("business/order_user/cancel_order", request -> cancel(store, cancels, request));
        backend.on("business/order_user/get_phone", request -> signedIn(request, user -> order(store, request, 0, o ->
                ok("numberX", phone(store, o.get("workerUserId")), "subscriptionId", o.get("orderId")))));
        backend.on("business/order_worker/get_phone", request -> signedIn(request, user -> order(store, request, 0, o ->
                ok("numberX", phone(store, o.get("hirerUserId")), "subscriptionId", o.get("orderId")))));
        backend.on("business/order_user/phone/team", request -> signedIn(request, user -> order(store, request, 0, o -> {
            User leader = store.users.get(o.get("workerUserId"));
            return leader == null ? fail(10001, "还没有班组接单") : ok("name", name(leader), "contact", name(leader), "phone", leader.phone);
        })));
        backend.on("business/order_worker/phone/team", request -> signedIn(request, user -> order(store, request, 0, o -> {
            User boss = store.users.get(o.get("hirerUserId"));
            return ok("name", name(boss), "contact", o.getOrDefault("contact", name(boss)),
                    "phone", o.getOrDefault("contactPhone", boss.phone));
        })));
        backend.on("business/order_user/members_list/team", request -> signedIn(request, user -> {
            Map<String, Object> team = store.teams.get(request.get("teamId"));
            if (team == null) {
                return fail(10001, "班组不存在");
            }
            List<Object> members = new ArrayList<>();
            int certified = 0;
            for (Object id : (List<?>) team.getOrDefault("memberUserIds", new ArrayList<>())) {
                User member = store.users.get(id);
                certified += member.realNameStatus == 1 ? 1 : 0;
                members.add(map("nickName", member.nickName, "name", name(member), "userIcon", member.icon,
                        "workerIcon", member.icon, "authSkills", member.realNameStatus == 1 ? 1 : 0,
                        "monitor", id.equals(team.get("monitorUserId")) ? 1 : 0));
            }
            Map<String, Object> answer = page(request, "membersInfo", members);
            answer.putAll(map("totalMembers", members.size(), "totalAuthMembers", certified, "teamInfo", team));
            return answer;
        }));
        backend.on("business/order_user/evaluate_list/team", request -> signedIn(request, user ->
                reviews(request, MarketEndpoints.evaluations(store, "teamId", request.get("teamId")))));
        backend.on("business/order_worker/detail_user", request -> signedIn(request, user -> {
            User boss = store.users.get(request.get("hirerUserId"));
            if (boss == null) {
                return fail(10001, "雇主不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> review : boss.evaluations) {
                User from = store.users.get(review.get("fromUserId"));
                rows.add(new LinkedHashMap<>(review));
                rows.get(rows.size() - 1).putAll(map("icon", from.icon, "nickName", name(from)));
                sum += num(review, "point");
            }
            int count = rows.size();
            Map<String, Object> answer = reviews(request, rows);
            answer.putAll(map("hirerUserIcon", boss.icon, "hirerUserType", boss.company ? 2 : 1, "name", name(boss),
                    "averagePoint", count == 0 ? 0 : sum / count, "evaluateTimes", count));
            return answer;
        }));
        backend.on("business/order_worker/check_in", request -> signedIn(request, user -> order(store, request, 5, o -> ok())));
    }

    interface OrderAnswer {
        Object answer(Map<String, Object> order);
    }

    /** Answers for the order that the request names, when it is in the given state (0 any). */
    static Object order(Store store, Backend.Request request, int state, OrderAnswer answer) {
        Map<String, Object> o = store.orders.get(request.get("orderId"));
        if (o == null) {
            return fail(10001, "工单不存在");
        }
        if (state != 0 && state(o) != state) {
            return fail(10001, "工单状态已变化，请刷新");
        }
        return answer.answer(o);
    }

    /** The state, moving a paid order to 开工中 on its first day. */
    static int state(Map<String, Object> o) {
        if (num(o, "state") == 4 && num(o, "startTime") * 1000 <= System.currentTimeMillis()) {
            o.put("state", 5);
        }
        return (int) num(o, "state");
    }

    /** Whether the worker (or the leader of the team) took or grabbed this order. */
    static boolean takes(Store store, Map<String, Object> o, User user) {
        if (user.userId.equals(o.get("workerUserId"))) {
            return true;
        }
        for (Map<String, Object> grab : list(o, "grabWorkerInfo")) {
            if (user.userId.equals(grab.get("workerUserId"))) {
                return true;
            }
        }
        for (Map<String, Object> grab : list(o, "grabTeamInfo")) {
            if (user.userId.equals(grab.get("monitorUserId"))) {
                return true;
            }
        }
        return false;
    }

    /** The order as the boss's or the worker's beans read it. */
    static Map<String, Object> view(Store store, Map<String, Object> o, boolean boss) {
        int state = state(o);
        Map<String, Object> v = new LinkedHashMap<>(o);
        long now = System.currentTimeMillis();
        User worker = store.users.get(o.get("workerUserId"));
        User hirer = store.users.get(o.get("hirerUserId"));
        Map<String, Object> team = o.get("teamId") == null ? null : store.teams.get(o.get("teamId"));
        v.putAll(map("state", state, "orderState", state, "grabWorkerNum",
                list(o, (int) num(o, "orderType") == 3 ? "grabTeamInfo" : "grabWorkerInfo").size(),
                "remainPayingTime", state == 2 ? Math.max(0, ((long) num(o, "payEndTime") - now) / 1000) : 0,
                "remainConfirmTime", state == 3 ? Math.max(0, ((long) num(o, "confirmEndTime") - now) / 1000) : 0,
                "evaluateState", bool(o, boss ? "bossEvaluated" : "workerEvaluated") ? (boss ? 2 : 1) : 0,
                "workerRealName", worker == null ? "" : name(worker), "icon", worker == null ? "" : worker.icon,
                "hirerRealName", name(hirer), "hirerIcon", hirer.icon, "hirerUserType", hirer.company ? 2 : 1,
                "name", name(hirer), "payState", o.containsKey("payTime") ? 1 : 0));
        if (team != null) {
            v.putAll(map("teamName", team.get("name"), "teamIcon", team.get("icon")));
        }
        if (!o.containsKey("commission") && (int) num(o, "orderType") == 3) {
            v.put("commission", commission(o, num(o, "budget")));
        }
        return v;
    }

    /** The commission at the rates that getCommissionProportion answers: a team order's by its budget, else platform and tax fees. */
    static double commission(Map<String, Object> o, double amount) {
        double fee = (int) num(o, "orderType") != 3 ? amount * (MarketEndpoints.PLATFORM + MarketEndpoints.TAX)
                : amount <= MarketEndpoints.TEAM_THRESHOLD ? MarketEndpoints.TEAM_MONEY : amount * MarketEndpoints.TEAM_RATE;
        return Math.round(fee * 100) / 100.0;
    }

    /** One page of a list under the given key, with nextPage 0 on the last page. */
    static Map<String, Object> page(Backend.Request request, String key, List<?> all) {
        int page = Math.max(1, request.getInt("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return ok(key, new ArrayList<>(all.subList(from, to)), "nextPage", to < all.size() ? page + 1 : 0);
    }

    /** A new unpaid payment of the given orders ("id,id") or grab ("orderId:teamId"). */
    static Map<String, Object> payment(Store store, Map<String, Map<String, Object>> payments, User user,
                                       String kind, double total, String what) {
        String paymentId = "PAY" + store.newId();
        payments.put(paymentId, map("kind", kind, "what", what, "totalPrice", total, "userId", user.userId));
        return ok("paymentId", paymentId, "totalPrice", total, "payEndTime", System.currentTimeMillis() + 30 * 60 * 1000L);
    }

    /** A payment by id; one of an order waiting for payment (as posted) is made when first asked for. */
    static Map<String, Object> payment(Store store, Map<String, Map<String, Object>> payments, String paymentId) {
        for (Map<String, Object> o : store.orders.values()) {
            if (!payments.containsKey(paymentId) && paymentId.equals(o.get("paymentId")) && state(o) == 2) {
                payments.put(paymentId, map("kind", "order", "what", o.get("orderId"), "totalPrice", num(o, "totalPrice")));
            }
        }
        return payments.get(paymentId);
    }

    /** The result of a payment: unpaid unless a test marked it paid; a paid one moves its orders on, once. */
    static Object settle(Store store, Map<String, Map<String, Object>> payments, String paymentId) {
        Map<String, Object> payment = payment(store, payments, paymentId);
        if (payment == null || !store.paid.contains(paymentId)) {
            return fail(10001, "支付未完成");
        }
        if (!bool(payment, "settled")) {
            payment.put("settled", true);
            String what = (String) payment.get("what");
            if ("grab".equals(payment.get("kind"))) {
                Map<String, Object> o = store.orders.get(what.split(":")[0]);
                Map<String, Object> team = store.teams.get(what.split(":")[1]);
                list(o, "grabTeamInfo").add(new LinkedHashMap<>(team));
                MessageEndpoints.notice(store, (String) o.get("hirerUserId"), 1, "有班组抢单",
                        team.get("name") + "抢了您的工单，请尽快选择班组", 52, 1, (String) o.get("orderId"));
            } else {
                for (String id : what.split(",")) {
                    Map<String, Object> o = store.orders.get(id);
                    boolean team = (int) num(o, "orderType") == 3;
                    o.putAll(map("state", team ? 6 : 3, "payTime", System.currentTimeMillis() / 1000,
                            "totalPayPrice", num(o, "totalPrice"), "payMethod", "QUICKPAY_VSP",
                            "confirmEndTime", System.currentTimeMillis() + 2 * 3600 * 1000L));
                    MessageEndpoints.notice(store, (String) o.get("workerUserId"), 1, "雇主已付款",
                            team ? "雇主已选择您的班组，请按时开工" : "雇主已付款，请确认出工", 53, 2, id);
                }
            }
        }
        return ok();
    }

    /** Rating the other party of an order that waits for it; both ratings done complete the order. */
    static Object evaluate(Store store, Backend.Request request, boolean boss) {
        return signedIn(request, user -> order(store, request, 6, o -> {
            String flag = boss ? "bossEvaluated" : "workerEvaluated";
            if (bool(o, flag)) {
                return fail(10001, "您已评价过该工单");
            }
            o.put(flag, true);
            Map<String, Object> review = map("fromUserId", user.userId, "comment", request.get("comment"),
                    "point", num(request.params, "point"), "imgsUrl", request.get("imgsUrl"), "videosUrl", request.get("videosUrl"),
                    "createTime", System.currentTimeMillis() / 1000, "orderCode", o.get("orderCode"));
            User target = store.users.get(o.get(boss ? "workerUserId" : "hirerUserId"));
            if (target != null) {
                target.evaluations.add(0, review);
            }
            if (boss) {
                o.putAll(map("evaluatePoint", review.get("point"), "evaluateComment", review.get("comment"),
                        "evaluateTime", review.get("createTime"), "evaluateImgs", review.get("imgsUrl")));
            }
            if (bool(o, "bossEvaluated") && bool(o, "workerEvaluated")) {
                o.put("state", 7);
            }
            user.point += 1;
            return ok("changePoint", 1);
        }));
    }

    /** Reviews of a boss (User.evaluations) or team (its orders'), filtered by state (0 all, 1 good, 2 middle, 3 bad), paged, with the counts. */
    static Map<String, Object> reviews(Backend.Request request, List<Map<String, Object>> reviews) {
        int[] times = new int[4];
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> review : reviews) {
            double point = num(review, "point");
            int kind = point >= 4 ? 1 : point >= 3 ? 2 : 3;
            times[0]++;
            times[kind]++;
            if (request.getInt("state", 0) == 0 || request.getInt("state", 0) == kind) {
                list.add(review);
            }
        }
        Map<String, Object> answer = page(request, "evaluateList", list);
        answer.putAll(map("totalEvaluateTimes", times[0], "goodEvaluateTimes", times[1], "middleEvaluateTimes", times[2],
                "badEvaluateTimes", times[3], "goodEvaluateRatio", times[0] == 0 ? 0 : (double) times[1] / times[0]));
        return answer;
    }

    /** The cancel fee: nothing before payment or a day ahead of the start, else a tenth (boss) or 5 (worker). */
    static double fee(Map<String, Object> o, boolean boss) {
        if (state(o) < 4 || num(o, "startTime") * 1000 - System.currentTimeMillis() > 24 * 3600 * 1000L) {
            return 0;
        }
        return boss ? Math.round(num(o, "totalWorkerPrice") * 10) / 100.0 : 5;
    }

    /** Cancelling before work starts: at once, or "其他" with evidence waits for the audit (state 9). */
    static Object cancel(Store store, Map<String, List<LocalDate>> cancels, Backend.Request request) {
        return signedIn(request, user -> order(store, request, 0, o -> {
            int state = state(o);
            boolean boss = user.userId.equals(o.get("hirerUserId"));
            if (state >= 5 || !boss && !user.userId.equals(o.get("workerUserId"))) {
                return fail(10001, "该工单不能取消");
            }
            int type = request.getInt("cancelReasonType", 6);
            double fee = fee(o, boss);
            double paid = store.paid.contains(o.get("paymentId")) ? num(o, "totalPrice") : 0;
            o.putAll(map("state", type == 6 && state == 4 ? 9 : 8, "cancelReasonType", String.valueOf(type),
                    "cancelReason", type == 6 && !request.get("otherCancelReason").isEmpty()
                            ? request.get("otherCancelReason") : REASONS.get(Math.min(6, Math.max(0, type))),
                    "cancelUserId", user.userId, "cancelRealName", name(user), "cancelTime", System.currentTimeMillis() / 1000,
                    "cancelCertificateFiles", request.get("filesUrl"), "cancelAuditState", type == 6 && state == 4 ? 0 : -1,
                    "feePrice", boss ? fee : 0, "refundPrice", Math.max(0, paid - (boss ? fee : 0))));
            if (!boss && state == 4 && cancels.containsKey(user.userId)) {
                o.put("deductCreditPoint", 20);
                user.creditPoint -= 20;
            }
            cancels.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(LocalDate.now(ZoneId.systemDefault()));
            Object other = boss ? o.get("workerUserId") : o.get("hirerUserId");
            if (other != null) {
                MessageEndpoints.notice(store, (String) other, 1, "工单已取消", name(user) + "取消了工单",
                        boss ? 53 : 52, boss ? 2 : 1, (String) o.get("orderId"));
            }
            return ok();
        }));
    }

    /** A payment SMS code, sent to the payer's phone (kept as phone + ":pay" among the SMS codes). */
    static String code(Store store, User user, String bizOrderNo) {
        String code = String.format("%06d", store.random.nextInt(1000000));
        if (user != null) {
            store.smsCodes.put(user.phone + ":pay", code);
        }
        System.out.println("[backend] payment SMS code for " + bizOrderNo + ": " + code);
        return code;
    }

    /** A payment of the wallet's (recharge, withdrawal) to confirm by SMS code: a right code runs the confirm step. */
    static void collect(Store store, User user, String bizOrderNo, Supplier<Object> confirm) {
        store.collects.put(bizOrderNo, map("confirm", confirm, "code", code(store, user, bizOrderNo)));
    }

    static String name(User user) {
        return user == null ? "" : user.name.isEmpty() ? user.nickName : user.name;
    }

    static String phone(Store store, Object userId) {
        User user = store.users.get(userId);
        return user == null ? "" : user.phone;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> o, String key) {
        return (List<Map<String, Object>>) o.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static double num(Map<String, ?> o, String key) {
        Object value = o.get(key);
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(Map<String, Object> o, String key) {
        return Boolean.TRUE.equals(o.get(key));
    }
}
