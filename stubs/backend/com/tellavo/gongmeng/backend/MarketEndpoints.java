/*
 * Part of the backend stand-in (see Backend): the endpoints of marketModule: workers, cart, demands, addresses, work types and absence reports.
 *
 * Keys of an order in store.orders (times in seconds):
 *   orderId, orderCode, orderType (1 a booked worker, 2 a worker demand, 3 a team demand),
 *   state (1 待成交: in the market, 2 待支付, 3 待确认, 4 待开工, 5 开工中, 6 待评价, 7 已完成, 8 已取消, 9 待处理),
 *   hirerUserId, hirerRealName, createTime, startTime, endTime, days, duration, projectType, projectTypeId, workType,
 *   workTypeId, price (day price), number (workers wanted, type 2), budget (type 3), province, provinceCode, city, cityCode,
 *   area, areaCode, detailAddress, contact, contactPhone, welfare ("1,3"), introduction, grabWorkerInfo, grabTeamInfo (lists);
 *   a booked worker (type 1) also: workerUserId, workerRealName, icon, name, paymentId, totalWorkerPrice, feePrice,
 *   totalPayPrice, commission.
 *   Read here: an evaluation of the worker or team as evaluatePoint, evaluateComment, evaluateImgs, evaluateTime
 *   (plus workerUserId or teamId). Absence reports are AccountEndpoints' (business/absent_complaint/*).
 */
package com.tellavo.gongmeng.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tellavo.gongmeng.backend.Store.User;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class MarketEndpoints {

    /** the work-type catalogue: project type, its id, then work type id and name pairs */
    static final String[][] WORK_TYPES = {
            {"土建工程", "1", "101", "钢筋工", "102", "木工", "103", "瓦工"},
            {"装饰工程", "2", "201", "水电工", "202", "油漆工"}};
    /** platform and tax fee rates of a booking */
    static final double PLATFORM = 0.05, TAX = 0.06;
    /** a team order's commission: a fixed sum up to the budget threshold, a rate of the budget above it */
    static final double TEAM_THRESHOLD = 200000, TEAM_MONEY = 2000, TEAM_RATE = 0.01;
    static final int PAGE = 10;

    static void register(Backend backend) {
        Store store = backend.store;
        Map<String, Map<String, Object>> cart = new LinkedHashMap<>();
        Map<String, List<Map<String, Object>>> addresses = new HashMap<>();
        backend.on("business/workType/get_worktype", request -> ok("list", catalogue(null)));
        backend.on("business/worker/get_workers", request -> signedIn(request, me -> {
            int lower = request.getInt("workAgeLowerLimit", 0), upper = request.getInt("workAgeUpperLimit", 1000);
            String type = request.get("workerTypeId");
            int level = request.getInt("level", 0);
            List<Map<String, Object>> all = store.users.values().stream()
                    .filter(u -> !u.skills.isEmpty() && u != me && u.workAge >= lower && u.workAge < upper)
                    .filter(u -> request.get("provinceCode").isEmpty() || request.get("provinceCode").equals(u.provinceCode))
                    .filter(u -> request.get("cityCode").isEmpty() || request.get("cityCode").equals(u.cityCode))
                    .filter(u -> u.skills.stream().anyMatch(s -> (type.isEmpty() || type.equals(s.get("workTypeId")))
                            && String.valueOf(s.get("workType")).contains(request.get("workType"))
                            && (level == 0 || String.valueOf(level).equals(String.valueOf(s.get("level"))))))
                    .map(u -> workerRow(store, u)).collect(Collectors.toList());
            int sort = request.getInt("orderType", 0);
            if (sort > 0) {
                all.sort(Comparator.comparingInt(w -> (int) w.get(sort < 3 ? "finishedOrders" : "minPrice")));
                if (sort % 2 == 0) {
                    java.util.Collections.reverse(all);
                }
            }
            return ok("workers", page(all, request), "total", all.size());
        }));
        backend.on("business/worker/get_worker_web", request -> signedIn(request, me -> {
            User worker = store.users.get(request.get("workerUserId"));
            if (worker == null) {
                return fail(10001, "工人不存在");
            }
            List<Map<String, Object>> evaluations = evaluations(store, "workerUserId", worker.userId);
            // 性别与生日取自实名的身份证号：第 7-14 位为生日，第 17 位奇数为男
            boolean id = worker.idCode.length() == 18;
            return ok("workerUserId", worker.userId, "icon", worker.icon, "name", name(worker), "sex", id ? (worker.idCode.charAt(16) - '0') % 2 : 0,
                    "birthDay", id ? LocalDate.parse(worker.idCode.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() : 0,
                    "point", evaluations.isEmpty() ? 5 : evaluations.stream().mapToDouble(e -> num(e.get("point"))).average().getAsDouble(),
                    "workAge", worker.workAge, "city", worker.city, "provinceCode", worker.provinceCode, "cityCode", worker.cityCode,
                    "finishedOrders", finished(store, worker), "isCollected", me.collected.contains(worker.userId) ? 1 : 0,
                    "skills", worker.skills);
        }));
        backend.on("business/worker/get_user_worktime", request -> ok("busyTimes", busyDays(store, request.get("userId"))));
        backend.on("business/worker/web/evaluates", request -> signedIn(request, me -> {
            String type = request.get("workerTypeId");
            List<Map<String, Object>> all = evaluations(store, "workerUserId", request.get("workerUserId")).stream()
                    .filter(e -> type.isEmpty() || type.equals(e.get("workTypeId"))).collect(Collectors.toList());
            int[] counts = new int[4];
            all.forEach(e -> counts[grade(e)]++);
            int state = request.getInt("state", 0);
            List<Map<String, Object>> shown = all.stream().filter(e -> state == 0 || grade(e) == state).collect(Collectors.toList());
            return ok("evaluateList", page(shown, request), "total", shown.size(), "evaluateTimes", all.size(),
                    "positiveRatio", praiseRate(all),
                    "goodEvaluateTimes", counts[1], "middleEvaluateTimes", counts[2], "badEvaluateTimes", counts[3]);
        }));
        backend.on("business/worker/change_collect", request -> signedIn(request, me -> {
            if ("1".equals(request.get("state"))) {
                me.collected.add(request.get("workerUserId"));
            } else {
                me.collected.remove(request.get("workerUserId"));
            }
            return ok();
        }));
        backend.on("business/worker/batchCancelCollect", request -> signedIn(request, me -> {
            me.collected.removeAll(Arrays.asList(request.get("workerUserIdStr").split(",")));
            return ok();
        }));

        // 麾下（购物车）
        backend.on("business/worker/reserve_worker", request -> signedIn(request, me -> {
            User worker = store.users.get(request.get("workerUserId"));
            Map<String, Object> skill = worker == null ? null : skill(worker, request.get("workTypeId"));
            if (skill == null) {
                return fail(10001, "工人没有该工种");
            }
            Map<String, Object> reserve = map("hirerUserId", me.userId, "workerUserId", worker.userId);
            String error = setReserve(store, reserve, skill, request.getInt("startTime", 0), request.getInt("endTime", 0));
            if (error != null) {
                return fail(30010, error);
            }
            String id = store.newId();
            reserve.put("id", id);
            cart.put(id, reserve);
            return ok();
        }));
        backend.on("business/worker/get_user_reserve", request -> signedIn(request, me -> ok("reserves",
                cart.values().stream().filter(r -> me.userId.equals(r.get("hirerUserId"))).map(r -> {
                    User worker = store.users.get(r.get("workerUserId"));
                    Map<String, Object> answer = new LinkedHashMap<>(r);
                    boolean valid = skill(worker, (String) r.get("workTypeId")) != null
                            && (int) r.get("startTime") >= today() && !busy(store, worker.userId, r);
                    answer.putAll(map("icon", worker.icon, "name", name(worker), "province", worker.province, "city", worker.city,
                            "provinceCode", worker.provinceCode, "cityCode", worker.cityCode, "state", valid ? 1 : 2,
                            "note", valid ? "" : "工人已无法在此工期上工"));
                    return answer;
                }).collect(Collectors.toList()))));
        backend.on("business/worker/reserve_delete", request -> signedIn(request, me -> {
            for (String id : request.get("ids").split(",")) {
                if (cart.containsKey(id) && me.userId.equals(cart.get(id).get("hirerUserId"))) {
                    cart.remove(id);
                }
            }
            return ok();
        }));
        backend.on("business/worker/reserve_update", request -> signedIn(request, me -> {
            Map<String, Object> reserve = cart.get(request.get("id"));
            if (reserve == null || !me.userId.equals(reserve.get("hirerUserId"))) {
                return fail(10001, "预约不存在");
            }
            User worker = store.users.get(reserve.get("workerUserId"));
            Map<String, Object> skill = skill(worker, request.get("workTypeId").isEmpty() ? (String) reserve.get("workTypeId") : request.get("workTypeId"));
            if (skill == null) {
                return fail(10001, "工人没有该工种");
            }
            Map<String, Object> changed = new LinkedHashMap<>(reserve);
            String error = setReserve(store, changed, skill, request.getInt("startTime", (int) reserve.get("startTime")),
                    request.getInt("endTime", (int) reserve.get("endTime")));
            if (error != null) {
                return fail(30010, error);
            }
            reserve.putAll(changed);
            return ok();
        }));

        // 工作地址
        backend.on("business/address/list", request -> signedIn(request, me -> ok("result", addresses.getOrDefault(me.userId, new ArrayList<>())
                .stream().filter(a -> request.get("type").isEmpty() || request.get("type").equals(String.valueOf(a.get("type"))))
                .collect(java.util.stream.Collectors.toList()))));
        backend.on("business/address/default", request -> signedIn(request, me -> ok("address",
                addresses.getOrDefault(me.userId, new ArrayList<>()).stream().filter(a -> (int) a.get("state") == 1).findFirst().orElse(null))));
        backend.on("business/address/add", request -> signedIn(request, me -> {
            String id = store.newId();
            List<Map<String, Object>> list = addresses.computeIfAbsent(me.userId, k -> new ArrayList<>());
            Map<String, Object> address = map("addressId", id, "state", 0, "type", request.get("type").isEmpty() ? "1" : request.get("type"));
            list.add(address);
            me.addresses.put(id, address);
            setAddress(list, address, request);
            return ok("addressId", id);
        }));
        backend.on("business/address/update", request -> signedIn(request, me -> {
            List<Map<String, Object>> list = addresses.getOrDefault(me.userId, new ArrayList<>());
            Map<String, Object> address = find(list, request.get("addressId"));
            if (address == null) {
                return fail(10001, "地址不存在");
            }
            setAddress(list, address, request);
            return ok();
        }));
        backend.on("business/address/set", request -> signedIn(request, me -> {
            List<Map<String, Object>> list = addresses.getOrDefault(me.userId, new ArrayList<>());
            Map<String, Object> address = find(list, request.get("addressId"));
            if (address == null) {
                return fail(10001, "地址不存在");
            }
            list.forEach(a -> a.put("state", 0));
            address.put("state", 1);
            list.remove(address);
            list.add(0, address);
            return ok();
        }));
        backend.on("business/address/delete", request -> signedIn(request, me -> {
            List<Map<String, Object>> list = addresses.getOrDefault(me.userId, new ArrayList<>());
            list.remove(find(list, request.get("addressId")));
            me.addresses.remove(request.get("addressId"));
            return ok();
        }));

        // 下单、发布需求
        backend.on("business/order/getCommissionProportion", request -> ok("data", map("orderPlatformProportion", PLATFORM,
                "orderTaxProportion", TAX, "orderCommissionProportion", PLATFORM + TAX, "teamOrderAmountThreshold", TEAM_THRESHOLD,
                "teamOrderCommissionMoney", TEAM_MONEY, "teamOrderCommissionProportion", TEAM_RATE)));
        backend.on("business/order_user/add_single_order", request -> signedIn(request, me -> {
            Map<String, Object> reserve = map("workerUserId", request.get("workerUserId"), "workTypeId", request.get("workTypeId"),
                    "startTime", request.get("startTime"), "endTime", request.get("endTime"));
            return book(store, me, request, Arrays.asList(reserve), cart);
        }));
        backend.on("business/order_user/add_reserve_order", request -> signedIn(request, me -> {
            List<Map<String, Object>> reserves = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(request.get("ordersArray")).getAsJsonArray()) {
                reserves.add(Backend.GSON.fromJson(e, Map.class));
            }
            return book(store, me, request, reserves, cart);
        }));
        backend.on("business/order_user/add_order", request -> signedIn(request, me -> {
            Map<String, Object> address = find(addresses.getOrDefault(me.userId, new ArrayList<>()), request.get("addressId"));
            if (address == null) {
                return fail(10001, "请填写工作地址！");
            }
            for (JsonElement e : new JsonParser().parse(request.get("orders")).getAsJsonArray()) {
                Map<String, Object> row = Backend.GSON.fromJson(e, Map.class);
                Map<String, Object> order = demand(store, me, request, address, 2, (String) row.get("projectTypeId"), (String) row.get("workTypeId"),
                        (long) num(row.get("startTime")), (long) num(row.get("endTime")));
                order.put("price", (int) num(row.get("price")));
                order.put("number", (int) num(row.get("number")));
            }
            return ok();
        }));
        backend.on("business/order_user/add_order/team", request -> signedIn(request, me -> {
            Map<String, Object> address = find(addresses.getOrDefault(me.userId, new ArrayList<>()), request.get("addressId"));
            int budget = request.getInt("budget", 0);
            if (address == null || budget < 200000 || budget > 100000000) {
                return fail(10001, address == null ? "请填写工作地址！" : "预算需在20万至1亿之间");
            }
            demand(store, me, request, address, 3, request.get("projectTypeId"), request.get("workTypeId"),
                    request.getInt("startTime", 0), request.getInt("endTime", 0)).put("budget", budget);
            return ok();
        }));
        backend.on("business/order_worker/list_order", request -> signedIn(request, me -> {
            List<Map<String, Object>> all = store.orders.values().stream()
                    .filter(o -> (int) o.get("state") == 1 && !me.userId.equals(o.get("hirerUserId")))
                    .filter(o -> request.get("orderType").isEmpty() || request.get("orderType").equals(String.valueOf(o.get("orderType"))))
                    .filter(o -> Arrays.asList("provinceCode", "cityCode", "areaCode", "projectTypeId", "workTypeId").stream()
                            .allMatch(k -> request.get(k).isEmpty() || request.get(k).equals(o.get(k))))
                    .filter(o -> String.valueOf(o.get("workType")).contains(request.get("workType")))
                    .map(o -> {
                        Map<String, Object> answer = new LinkedHashMap<>(o);
                        answer.put("income", income(o));
                        answer.put("budget", String.valueOf(o.getOrDefault("budget", "")));
                        return answer;
                    }).collect(Collectors.toList());
            if (!request.get("timeState").isEmpty() || !request.get("incomeState").isEmpty()) {
                boolean byTime = !request.get("timeState").isEmpty();
                all.sort(Comparator.comparingDouble(o -> byTime ? num(o.get("startTime")) : num(o.get(o.get("price") == null ? "budget" : "income"))));
                if ("1".equals(request.get(byTime ? "timeState" : "incomeState"))) {
                    java.util.Collections.reverse(all);
                }
            }
            List<Map<String, Object>> shown = page(all, request);
            return ok("orderArray", shown, "nextPage", request.getInt("page", 1) * PAGE < all.size() ? request.getInt("page", 1) + 1 : 0);
        }));
    }

    /** {projectType, projectTypeId, workType} of a work type id, or null when the catalogue has none. */
    static String[] workType(String workTypeId) {
        for (String[] project : WORK_TYPES) {
            for (int i = 2; i < project.length; i += 2) {
                if (project[i].equals(workTypeId)) {
                    return new String[]{project[0], project[1], project[i + 1]};
                }
            }
        }
        return null;
    }

    /** The catalogue as ProfessionListBean's list, limited to the given work type ids (null: all). */
    static List<Map<String, Object>> catalogue(List<String> only) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] project : WORK_TYPES) {
            List<Map<String, Object>> types = new ArrayList<>();
            for (int i = 2; i < project.length; i += 2) {
                if (only == null || only.contains(project[i])) {
                    types.add(map("workerTypeId", project[i], "workerType", project[i + 1], "projectTypeId", project[1], "projectType", project[0]));
                }
            }
            if (!types.isEmpty()) {
                list.add(map("projectTypeId", project[1], "projectType", project[0], "workerTypeList", types));
            }
        }
        return list;
    }

    /** The name of a project type or work type id ("" for none). */
    static String typeName(String id) {
        String[] type = workType(id);
        for (String[] project : WORK_TYPES) {
            if (type == null && project[1].equals(id)) {
                return project[0];
            }
        }
        return type == null ? "" : type[2];
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int today() {
        return (int) LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static double num(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }

    static <T> List<T> page(List<T> all, Backend.Request request) {
        int from = (request.getInt("page", 1) - 1) * PAGE;
        return from >= all.size() || from < 0 ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static String name(User user) {
        return user.name.isEmpty() ? user.nickName : user.name;
    }

    /** 工人列表的一行（找工人、首页推荐）：价格区间、工龄、成交单数与工种 */
    static Map<String, Object> workerRow(Store store, User u) {
        return map("userId", u.userId, "name", name(u), "minPrice", price(u, true), "maxPrice", price(u, false),
                "city", u.city, "workAge", u.workAge, "finishedOrders", finished(store, u), "icon", u.icon,
                "professionList", u.skills.stream().map(s -> s.get("workType")).toArray());
    }

    /** 好评率：好评占全部评价的百分比，没有评价时为 100% */
    static String praiseRate(List<Map<String, Object>> evaluations) {
        return (evaluations.isEmpty() ? 100 : evaluations.stream().filter(e -> grade(e) == 1).count() * 100 / evaluations.size()) + "%";
    }

    /** 工人单的收益：日价 × 天数（班组单没有日价，为空） */
    static String income(Map<String, Object> order) {
        return order.get("price") == null ? "" : String.valueOf((int) order.get("price") * (int) order.get("days"));
    }

    private static int price(User worker, boolean min) {
        return worker.skills.stream().mapToInt(s -> (int) num(s.get("price"))).reduce(min ? Math::min : Math::max).orElse(0);
    }

    private static Map<String, Object> skill(User worker, String workTypeId) {
        return worker == null ? null : worker.skills.stream().filter(s -> String.valueOf(s.get("workTypeId")).equals(workTypeId)).findFirst().orElse(null);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        return list.stream().filter(m -> id.equals(m.get("addressId"))).findFirst().orElse(null);
    }

    private static long finished(Store store, User worker) {
        return store.orders.values().stream().filter(o -> worker.userId.equals(o.get("workerUserId")) && (int) o.get("state") >= 6
                && (int) o.get("state") <= 7).count();
    }

    /** Evaluations given on the orders of a worker or team, as EvaluateListBean reads them. */
    static List<Map<String, Object>> evaluations(Store store, String key, String id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : store.orders.values()) {
            if (id.equals(o.get(key)) && o.get("evaluatePoint") != null) {
                User hirer = store.users.get(o.get("hirerUserId"));
                list.add(map("icon", hirer == null ? "" : hirer.icon, "nickName", hirer == null ? "" : hirer.nickName,
                        "comment", o.get("evaluateComment"), "createTime", o.get("evaluateTime"), "workType", o.get("workType"),
                        "workTypeId", o.get("workTypeId"), "point", o.get("evaluatePoint"), "imgsUrl", o.getOrDefault("evaluateImgs", ""),
                        "videosUrl", ""));
            }
        }
        return list;
    }

    /** 1 good (4-5), 2 middle (3), 3 bad (below 3). */
    static int grade(Map<String, Object> evaluation) {
        double point = num(evaluation.get("point"));
        return point >= 4 ? 1 : point >= 3 ? 2 : 3;
    }

    /** The days (their start, in seconds) that the worker's orders from 待支付 to 待评价 take. */
    static List<Integer> busyDays(Store store, String workerId) {
        List<Integer> days = new ArrayList<>();
        for (Map<String, Object> o : store.orders.values()) {
            int state = (int) o.get("state");
            if (workerId.equals(o.get("workerUserId")) && state >= 2 && state <= 6) {
                for (long day = (int) o.get("startTime"); day <= (int) o.get("endTime"); day += 86400) {
                    days.add((int) day);
                }
            }
        }
        return days;
    }

    private static boolean busy(Store store, String workerId, Map<String, Object> reserve) {
        return busyDays(store, workerId).stream().anyMatch(d -> d >= (int) reserve.get("startTime") && d <= (int) reserve.get("endTime"));
    }

    /** Puts the skill and dates into a cart entry; the error when the dates are past, reversed or busy. */
    private static String setReserve(Store store, Map<String, Object> reserve, Map<String, Object> skill, int start, int end) {
        reserve.putAll(map("workTypeId", skill.get("workTypeId"), "workType", skill.get("workType"), "projectTypeId", skill.get("projectTypeId"),
                "projectType", skill.get("projectType"), "price", (int) num(skill.get("price")), "startTime", start, "endTime", end));
        if (start < today() || end < start) {
            return "工期有误，请重新选择";
        }
        return busy(store, (String) reserve.get("workerUserId"), reserve) ? "工人在所选工期内已有工作，请重新选择" : null;
    }

    private static void setAddress(List<Map<String, Object>> list, Map<String, Object> address, Backend.Request request) {
        for (String key : Arrays.asList("province", "provinceCode", "city", "cityCode", "area", "areaCode", "detailAddress", "contact", "contactPhone")) {
            address.put(key, request.get(key));
        }
        if ("1".equals(request.get("state")) || list.size() == 1) {
            list.forEach(a -> a.put("state", 0));
            address.put("state", 1);
            list.remove(address);
            list.add(0, address);
        }
    }

    /** The fields of an order that a boss posts, from the request and the address. */
    private static Map<String, Object> order(Store store, User me, Backend.Request request, Map<String, Object> address, int type, int state,
                                             String projectTypeId, String workTypeId, long start, long end) {
        String id = store.newId();
        Map<String, Object> order = map("orderId", id, "orderCode", "GM" + id, "orderType", type, "state", state,
                "hirerUserId", me.userId, "hirerRealName", name(me), "createTime", now(), "startTime", (int) start, "endTime", (int) end,
                "days", (int) ((end - start) / 86400 + 1), "projectTypeId", projectTypeId, "projectType", typeName(projectTypeId),
                "workTypeId", workTypeId, "workType", typeName(workTypeId),
                "welfare", request.get("welfare"), "introduction", request.get("introduction"),
                "grabWorkerInfo", new ArrayList<>(), "grabTeamInfo", new ArrayList<>());
        for (String key : Arrays.asList("province", "provinceCode", "city", "cityCode", "area", "areaCode", "detailAddress", "contact", "contactPhone")) {
            order.put(key, address == null ? request.get(key) : address.get(key));
        }
        store.orders.put(id, order);
        return order;
    }

    private static Map<String, Object> demand(Store store, User me, Backend.Request request, Map<String, Object> address, int type,
                                              String projectTypeId, String workTypeId, long start, long end) {
        return order(store, me, request, address, type, 1, projectTypeId, workTypeId, start, end);
    }

    /** Orders for booked workers (one each), with one payment that stays unpaid; booked cart entries leave the cart. */
    private static Object book(Store store, User me, Backend.Request request, List<Map<String, Object>> reserves, Map<String, Map<String, Object>> cart) {
        String paymentId = "P" + store.newId();
        double total = 0;
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> reserve : reserves) {
            User worker = store.users.get(reserve.get("workerUserId"));
            Map<String, Object> skill = skill(worker, String.valueOf(reserve.get("workTypeId")));
            int start = (int) num(reserve.get("startTime")), end = (int) num(reserve.get("endTime"));
            if (skill == null || start < today() || end < start || busy(store, worker.userId, map("startTime", start, "endTime", end))) {
                return fail(30010, "工人在所选工期内已有工作，请重新选择");
            }
            Map<String, Object> order = new LinkedHashMap<>(map("workerUserId", worker.userId, "workerRealName", name(worker),
                    "name", name(worker), "icon", worker.icon, "price", (int) num(skill.get("price")), "paymentId", paymentId,
                    "reserveId", reserve.get("reserveId")));
            order.putAll(map("start", start, "end", end, "skill", skill));
            orders.add(order);
        }
        for (Map<String, Object> o : orders) {
            Map<String, Object> skill = (Map<String, Object>) o.remove("skill");
            Map<String, Object> order = order(store, me, request, null, 1, 2, (String) skill.get("projectTypeId"),
                    (String) skill.get("workTypeId"), (int) o.remove("start"), (int) o.remove("end"));
            cart.remove(String.valueOf(o.remove("reserveId")));
            order.putAll(o);
            double workerPrice = (int) order.get("price") * (int) order.get("days");
            double fee = Math.round(workerPrice * (PLATFORM + TAX) * 100) / 100.0;
            order.putAll(map("totalWorkerPrice", workerPrice, "feePrice", fee, "totalPayPrice", workerPrice + fee, "commission", fee));
            total += workerPrice + fee;
        }
        return ok("paymentId", paymentId, "totalPrice", total);
    }
}
