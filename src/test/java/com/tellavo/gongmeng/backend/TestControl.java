package com.tellavo.gongmeng.backend;

import java.util.Map;

/**
 * What only tests may do to the backend stand-in: create signed-in users, mark a payment paid, publish a version,
 * approve certifications as an operator.
 */
public class TestControl {

    /** the names of the certification levels 1-4, as the certification screen lists them */
    static final String[] LEVELS = {"小工", "中工", "大工", "工长"};

    /** A user who has logged in: identity 1 boss, 2 worker; realNameStatus 1 is certified. Returns {userId, token}. */
    public static String[] newUser(Backend backend, String phone, boolean company, int identity, int realNameStatus) {
        Store.User user = new Store.User();
        user.userId = backend.store.newId();
        user.phone = phone;
        user.company = company;
        user.identity = identity;
        user.realNameStatus = realNameStatus;
        user.nickName = "用户" + phone.substring(7);
        user.token = "token-" + user.userId;
        backend.store.users.put(user.userId, user);
        // today's log-in points are given already: their dialog would come at any moment of a test
        backend.store.lastDailyPoint.put(user.userId, java.time.LocalDate.now());
        return new String[]{user.userId, user.token};
    }

    /** The last SMS code that the stand-in sent to this phone (userType 1 person, 2 company). */
    public static String smsCode(Backend backend, String phone, boolean company) {
        return backend.store.smsCodes.get(phone + ":" + company);
    }

    /** The user's log-in points for today are still to be given (the home page shows them). */
    public static void dailyPointsDue(Backend backend, String userId) {
        backend.store.lastDailyPoint.remove(userId);
    }

    public static void markPaid(Backend backend, String paymentId) {
        backend.store.paid.add(paymentId);
    }

    public static void publishVersion(Backend backend, int versionCode, int type) {
        backend.store.publishedVersion = versionCode;
        backend.store.publishedType = type;
    }

    /**
     * Stores what an admin publishes or other users' requests left: the "notice", a "banners", "courses" or
     * "orders" item with the beans' JSON fields, or a "news" article (its title); returns the item's id.
     */
    public static String put(Backend backend, String kind, Object... keyValues) {
        Store store = backend.store;
        String id = store.newId();
        switch (kind) {
            case "notice": store.notice = (String) keyValues[0]; break;
            case "news": return HomeEndpoints.addNews(backend, (String) keyValues[0]);
            case "orders": store.orders.put(id, Backend.map(keyValues)); store.orders.get(id).put("orderId", id); break;
            case "teams": store.teams.put(id, Backend.map(keyValues)); store.teams.get(id).put("teamId", id); break;
            default: (kind.equals("banners") ? store.banners : store.courses).add(Backend.map(keyValues));
        }
        return id;
    }

    /**
     * An operator approves the work type that the worker applied to have certified (state 1): it is certified (4)
     * at the level applied for and the given day price, and becomes a skill that bosses find and book.
     */
    public static void approveWorkType(Backend backend, String userId, String workType, int price) {
        Store.User user = backend.store.users.get(userId);
        Map<String, Object> entry = applied(user, workType);
        int level = (int) entry.get("level"), secondLevel = (int) entry.get("secondLevel");
        entry.putAll(Backend.map("state", 4, "price", price, "levelStr", LEVELS[level - 1]));
        user.skills.add(Backend.map("workTypeId", entry.get("workerTypeId"), "workType", workType, "projectTypeId", entry.get("projectTypeId"),
                "projectType", entry.get("projectType"), "price", price, "level", level, "levelStr", LEVELS[level - 1],
                "secondLevelStr", secondLevel == 1 ? "金牌" : secondLevel == 2 ? "银牌" : ""));
        user.workAge = Math.max(user.workAge, (int) entry.get("workAge"));
    }

    /** An operator refuses the certification of the work type that the worker applied for (state 1): it is refused (-1). */
    public static void refuseWorkType(Backend backend, String userId, String workType) {
        applied(backend.store.users.get(userId), workType).put("state", -1);
    }

    private static Map<String, Object> applied(Store.User user, String workType) {
        return user.workTypes.stream().filter(s -> workType.equals(s.get("workType")) && Integer.valueOf(1).equals(s.get("state")))
                .findFirst().orElseThrow(() -> new IllegalStateException("no certification of " + workType + " waits for review"));
    }

    /** An operator approves the enterprise certification that waits for review (realNameStatus 4): it becomes 6. */
    public static void approveEnterprise(Backend backend, String userId) {
        Store.User user = backend.store.users.get(userId);
        if (user.realNameStatus != 4) {
            throw new IllegalStateException("no enterprise certification waits for approval");
        }
        user.realNameStatus = 6;
    }

    public static String pushId(Backend backend, String userId) {
        return backend.store.users.get(userId).pushId;
    }
}
