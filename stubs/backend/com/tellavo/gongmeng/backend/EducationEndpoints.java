/*
 * Part of the backend stand-in (see Backend): the endpoints of educationModule: courses, course orders, reviews and study records.
 * Courses are what an admin would create: they sit in this stand-in's store (tests put them there).
 */
package com.tellavo.gongmeng.backend;

import com.tellavo.gongmeng.backend.Store.User;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class EducationEndpoints {

    /** each stand-in's courses by courseId (fields of CourseInfoBean.DataBean, "chapterList" and "moduleName") */
    static final Map<Backend, Map<String, Map<String, Object>>> COURSES = new WeakHashMap<>();
    static final int PAGE = 10, POINT_PER_YUAN = 100, POINT_MIN = 1000;
    static final double POINT_PROPORTION = 0.3;

    static void register(Backend backend) {
        Store store = backend.store;
        Map<String, Map<String, Object>> courses = new LinkedHashMap<>();
        COURSES.put(backend, courses);
        /* userId -> chosen project type ids; userId -> courseId -> study record; favourites; reviews; orders by id */
        Map<String, List<String>> interests = new HashMap<>();
        Map<String, Map<String, Map<String, Object>>> studies = new HashMap<>();
        Map<String, List<String>> collects = new HashMap<>();
        List<Map<String, Object>> comments = new ArrayList<>();
        Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
        backend.on("business/course/courseIndex", request -> signedIn(request, user -> {
            settle(store, courses, orders, studies);
            List<Map<String, Object>> mine = myCourses(courses, studies, user);
            return ok("data", map("recentStudy", mine.stream().filter(r -> !Boolean.TRUE.equals(r.get("hidden"))).limit(4)
                            .map(r -> map("courseId", r.get("courseId"), "cover", r.get("cover"), "courseName", r.get("courseName"))).collect(Collectors.toList()),
                    "myCourses", mine.stream().limit(3).collect(Collectors.toList()),
                    "courseList", page(recommend(courses), 1)));
        }));
        backend.on("business/course/courseList", request -> signedIn(request, user ->
                ok("data", page(recommend(courses), request.getInt("page", 1)))));
        backend.on("business/course/course_list_module", request -> signedIn(request, user -> {
            String[] keys = {"projectTypeId", "workTypeId", "moduleName"};
            List<Map<String, Object>> list = onSale(courses).stream()
                    .filter(c -> Arrays.stream(keys).allMatch(k -> request.get(k).isEmpty() || request.get(k).equals(c.get(k))))
                    .filter(c -> ((String) c.get("courseName")).contains(request.get("courseName")))
                    .collect(Collectors.toList());
            int sort = request.getInt("sortType", 0);
            String[] by = {"courseId", "courseId", "score", "salePrice", "salePrice", "studentVolume"};
            if (sort > 0 && sort < by.length) {
                list.sort(Comparator.comparingDouble(c -> Double.parseDouble(String.valueOf(c.get(by[sort])))));
                if (sort != 3) {
                    java.util.Collections.reverse(list);
                }
            }
            return ok("data", page(list.stream().map(EducationEndpoints::item).collect(Collectors.toList()), request.getInt("page", 1)));
        }));
        backend.on("business/course/interest_list", request -> signedIn(request, user -> ok("list",
                interests.getOrDefault(user.userId, new ArrayList<>()).stream().map(id -> map("id", id, "projectType",
                        courses.values().stream().filter(c -> id.equals(c.get("projectTypeId"))).map(c -> c.get("projectType"))
                                .findFirst().orElse(id))).collect(Collectors.toList()))));
        backend.on("business/course/interest_add", request -> signedIn(request, user -> {
            if (request.get("projectTypes").isEmpty()) {
                return fail(10001, "请至少选择一个行业");
            }
            interests.put(user.userId, Arrays.asList(request.get("projectTypes").split(",")));
            return ok();
        }));
        backend.on("business/course/course_list_selected", request -> signedIn(request, user -> {
            List<String> types = interests.getOrDefault(user.userId, new ArrayList<>());
            return ok("data", recommend(courses).stream().filter(c -> types.contains(c.get("projectTypeId"))).limit(4)
                    .map(EducationEndpoints::item).collect(Collectors.toList()));
        }));
        backend.on("business/course/course_info", request -> signedIn(request, user -> withCourse(courses, request, course -> {
            settle(store, courses, orders, studies);
            Map<String, Object> study = studies.getOrDefault(user.userId, new HashMap<>()).get(course.get("courseId"));
            Map<String, Object> info = new LinkedHashMap<>(course);
            info.remove("chapterList");
            info.put("chapters", chapters(course).size());
            info.put("isStudy", study == null ? 0 : 1);
            info.put("isCollected", collects.getOrDefault(user.userId, new ArrayList<>()).contains(course.get("courseId")) ? 1 : 0);
            info.put("isCommented", comments.stream().anyMatch(c -> c.get("courseId").equals(course.get("courseId"))
                    && c.get("userId").equals(user.userId)) ? 1 : 0);
            info.put("enableComment", study != null && (int) study.get("studyTime") > 0 ? 1 : 0);
            info.put("studyTime", study == null ? 0 : study.get("studyTime"));
            info.put("currentStudyChapters", study == null ? 0 : study.get("currentChapter"));
            return ok("data", info);
        })));
        backend.on("business/course/chapter_list", request -> signedIn(request, user ->
                withCourse(courses, request, course -> ok("data", chapters(course)))));
        backend.on("business/course/course_study_add", request -> signedIn(request, user -> withCourse(courses, request, course -> {
            if (((Number) course.get("salePrice")).doubleValue() > 0) {
                return fail(10001, "该课程需要购买");
            }
            study(studies, user, course);
            return ok();
        })));
        backend.on("business/course/course_study_record", request -> signedIn(request, user -> {
            Map<String, Object> study = studies.getOrDefault(user.userId, new HashMap<>()).get(request.get("courseId"));
            if (study == null) {
                return fail(10001, "请先加入学习");
            }
            Map<String, Object> course = courses.get(request.get("courseId"));
            int no = request.getInt("chapterNo", 1);
            study.put("currentChapter", no);
            study.put("currentChapterName", chapters(course).stream().filter(c -> c.get("chapterNo").equals(no))
                    .map(c -> c.get("chapterName")).findFirst().orElse(""));
            study.put("currentVideoTime", request.getInt("videoTime", 0));
            study.put("studyTime", (int) study.get("studyTime") + request.getInt("playTime", 0));
            study.put("time", System.currentTimeMillis());
            study.put("hidden", false);
            return ok();
        }));
        backend.on("business/course/course_study_list", request -> signedIn(request, user -> {
            settle(store, courses, orders, studies);
            return ok("data", page(myCourses(courses, studies, user), request.getInt("page", 1)));
        }));
        backend.on("business/course/course_latest_list", request -> signedIn(request, user -> {
            Map<String, Object> page = page(myCourses(courses, studies, user).stream()
                    .filter(r -> !Boolean.TRUE.equals(r.get("hidden"))).collect(Collectors.toList()), request.getInt("page", 1));
            // a group with no rows is left out, as the app adds a heading for each group given
            Map<String, Object> rows = new LinkedHashMap<>();
            LocalDate today = LocalDate.now();
            for (Object o : (List<?>) page.get("rows")) {
                Map<String, Object> r = new LinkedHashMap<>((Map<String, Object>) o);
                LocalDate day = java.time.Instant.ofEpochMilli((long) r.remove("time")).atZone(ZoneId.systemDefault()).toLocalDate();
                ((List<Object>) rows.computeIfAbsent(day.equals(today) ? "今天" : day.equals(today.minusDays(1)) ? "昨天" : "更早", k -> new ArrayList<>())).add(r);
            }
            page.put("rows", rows);
            return ok("data", page);
        }));
        backend.on("business/course/deleteRecentStudyHistory", request -> signedIn(request, user -> {
            for (String id : request.get("courseIdStr").split(",")) {
                Map<String, Object> study = studies.getOrDefault(user.userId, new HashMap<>()).get(id);
                if (study != null) {
                    study.put("hidden", true);
                }
            }
            return ok();
        }));
        backend.on("business/course/course_collect", request -> signedIn(request, user -> withCourse(courses, request, course -> {
            List<String> list = collects.computeIfAbsent(user.userId, k -> new ArrayList<>());
            list.remove(course.get("courseId"));
            list.add(0, (String) course.get("courseId"));
            return ok();
        })));
        backend.on("business/course/course_collect_remove", request -> signedIn(request, user -> {
            collects.getOrDefault(user.userId, new ArrayList<>()).remove(request.get("courseId"));
            return ok();
        }));
        backend.on("business/course/course_collect_list", request -> signedIn(request, user -> ok("data",
                collects.getOrDefault(user.userId, new ArrayList<>()).stream().map(courses::get).map(c -> map("courseId", c.get("courseId"),
                        "cover", c.get("cover"), "courseName", c.get("courseName"), "chapters", chapters(c).size())).collect(Collectors.toList()))));
        backend.on("business/course/course_comment", request -> signedIn(request, user -> withCourse(courses, request, course -> {
            if (!studies.getOrDefault(user.userId, new HashMap<>()).containsKey(course.get("courseId"))) {
                return fail(10001, "请先加入学习");
            }
            if (comments.stream().anyMatch(c -> c.get("courseId").equals(course.get("courseId")) && c.get("userId").equals(user.userId))) {
                return fail(10001, "该课程您已经发表过评价");
            }
            comments.add(0, map("userId", user.userId, "courseId", course.get("courseId"), "score", request.getInt("score", 5),
                    "content", request.get("content"), "picturesUrl", request.get("picturesUrl"), "createTime", System.currentTimeMillis() / 1000,
                    "chapters", studies.get(user.userId).get(course.get("courseId")).get("currentChapter")));
            return ok();
        })));
        backend.on("business/course/course_comment_list", request -> signedIn(request, user -> {
            List<Map<String, Object>> all = comments.stream().filter(c -> c.get("courseId").equals(request.get("courseId")))
                    .map(c -> comment(store, courses, c)).collect(Collectors.toList());
            int[] counts = new int[4];
            all.forEach(c -> counts[grade(c)]++);
            int type = request.getInt("score", 0);
            List<Map<String, Object>> shown = all.stream().filter(c -> type == 0 || grade(c) == type).collect(Collectors.toList());
            return ok("data", map("courseCommentVo", page(shown, request.getInt("page", 1)), "commentSummary", all.size(),
                    "goodCommentRate", all.isEmpty() ? "100%" : (counts[1] * 100 / all.size()) + "%",
                    "goodCommentSummary", counts[1], "moderateCommentSummary", counts[2], "badCommentSummary", counts[3]));
        }));
        backend.on("business/course/course_comment_my_list", request -> signedIn(request, user -> ok("data",
                page(comments.stream().filter(c -> c.get("userId").equals(user.userId)).map(c -> comment(store, courses, c))
                        .collect(Collectors.toList()), request.getInt("page", 1)))));
        backend.on("business/course/createCourseOrder", request -> signedIn(request, user -> withCourse(courses, request, course -> {
            settle(store, courses, orders, studies);
            if (studies.getOrDefault(user.userId, new HashMap<>()).containsKey(course.get("courseId"))) {
                return fail(10001, "您已购买该课程");
            }
            Map<String, Object> order = orders.values().stream().filter(o -> o.get("userId").equals(user.userId)
                    && o.get("courseId").equals(course.get("courseId")) && (int) o.get("state") == 0).findFirst().orElse(null);
            if (order == null) {
                double price = ((Number) course.get("salePrice")).doubleValue();
                int points = user.point >= POINT_MIN ? (int) Math.min(user.point / POINT_PER_YUAN, Math.floor(price * POINT_PROPORTION)) : 0;
                order = map("courseOrderId", store.newId(), "orderNo", "KC" + System.currentTimeMillis(), "userId", user.userId,
                        "courseId", course.get("courseId"), "cover", course.get("cover"), "courseName", course.get("courseName"),
                        "chapters", chapters(course).size(), "salePrice", price, "originalPrice", course.get("originalPrice"),
                        "pointPrice", (double) points, "payAmount", price - points, "state", 0, "createTime", System.currentTimeMillis() / 1000);
                orders.put((String) order.get("courseOrderId"), order);
            }
            Map<String, Object> data = new LinkedHashMap<>(order);
            data.put("totalPoint", user.point);
            data.put("pointToPerPrice", POINT_PER_YUAN);
            data.put("pointProportion", POINT_PROPORTION);
            return ok("data", data);
        })));
        backend.on("business/course/payCourseOrder", request -> signedIn(request, user -> {
            settle(store, courses, orders, studies);
            Map<String, Object> order = orders.get(request.get("courseOrderId"));
            if (order == null || !order.get("userId").equals(user.userId) || (int) order.get("state") != 0) {
                return fail(10001, "订单已失效");
            }
            // a payment that stays unpaid until a test marks it paid
            order.putIfAbsent("paymentId", "PAY" + store.newId());
            return ok("data", map("paymentId", order.get("paymentId"), "totalPrice", order.get("payAmount"), "payingTime", order.get("createTime")));
        }));
        backend.on("business/course/course_order_list", request -> signedIn(request, user -> {
            settle(store, courses, orders, studies);
            long now = System.currentTimeMillis() / 1000;
            List<Map<String, Object>> list = orders.values().stream().filter(o -> o.get("userId").equals(user.userId))
                    .filter(o -> request.get("state").isEmpty() || request.get("state").equals(String.valueOf(o.get("state"))))
                    .map(o -> {
                        Map<String, Object> row = new LinkedHashMap<>(o);
                        row.put("remainPayingTime", Math.max(0, (long) o.get("createTime") + 86400 - now));
                        row.put("payMethod", (int) o.get("state") == 1 ? "在线支付" : "");
                        return row;
                    }).collect(Collectors.toList());
            java.util.Collections.reverse(list);
            return ok("data", page(list, request.getInt("page", 1)));
        }));
        backend.on("business/course/course_order_cancel", request -> signedIn(request, user -> {
            settle(store, courses, orders, studies);
            Map<String, Object> order = orders.get(request.get("courseOrderId"));
            if (order == null || !order.get("userId").equals(user.userId) || (int) order.get("state") != 0) {
                return fail(10001, "订单不能取消");
            }
            order.put("state", 2);
            order.put("cancelTime", System.currentTimeMillis() / 1000);
            return ok();
        }));
        backend.on("business/course/getCourseShareUrl", request -> signedIn(request, user -> withCourse(courses, request, course ->
                ok("data", backend.urlPrefix + "share/course.html?courseId=" + course.get("courseId") + "&userId=" + user.userId))));
    }

    /** Paid course orders are completed and their courses joined; unpaid ones past a day are cancelled. */
    private static void settle(Store store, Map<String, Map<String, Object>> courses, Map<String, Map<String, Object>> orders, Map<String, Map<String, Map<String, Object>>> studies) {
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> order : orders.values()) {
            if ((int) order.get("state") != 0) {
                continue;
            }
            if (store.paid.contains(order.get("paymentId"))) {
                order.put("state", 1);
                order.put("payTime", now);
                User user = store.users.get(order.get("userId"));
                user.point -= (int) ((double) order.get("pointPrice") * POINT_PER_YUAN);
                study(studies, user, courses.get(order.get("courseId")));
            } else if ((long) order.get("createTime") + 86400 < now) {
                order.put("state", 2);
                order.put("cancelTime", now);
            }
        }
    }

    private static void study(Map<String, Map<String, Map<String, Object>>> studies, User user, Map<String, Object> course) {
        Map<String, Map<String, Object>> mine = studies.computeIfAbsent(user.userId, k -> new LinkedHashMap<>());
        if (!mine.containsKey(course.get("courseId"))) {
            mine.put((String) course.get("courseId"), map("courseId", course.get("courseId"), "currentChapter", 0, "currentChapterName", "",
                    "currentVideoTime", 0, "studyTime", 0, "time", System.currentTimeMillis(), "hidden", false));
            course.put("studentVolume", (int) course.get("studentVolume") + 1);
        }
    }

    /** My courses with their study records, the latest studied first. */
    private static List<Map<String, Object>> myCourses(Map<String, Map<String, Object>> courses,
                                                       Map<String, Map<String, Map<String, Object>>> studies, User user) {
        return studies.getOrDefault(user.userId, new HashMap<>()).values().stream()
                .sorted(Comparator.comparingLong(r -> -(long) r.get("time"))).map(r -> {
                    Map<String, Object> c = courses.get(r.get("courseId"));
                    Map<String, Object> row = new LinkedHashMap<>(r);
                    for (String key : new String[]{"cover", "courseName", "projectType", "workType"}) {
                        row.put(key, c.get(key));
                    }
                    row.put("chapters", chapters(c).size());
                    return row;
                }).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> onSale(Map<String, Map<String, Object>> courses) {
        return courses.values().stream().filter(c -> (int) c.get("state") == 1).collect(Collectors.toList());
    }

    /** Recommended: the courses on sale, the most studied first. */
    private static List<Map<String, Object>> recommend(Map<String, Map<String, Object>> courses) {
        return onSale(courses).stream().sorted(Comparator.comparingInt(c -> -(int) c.get("studentVolume")))
                .map(EducationEndpoints::item).collect(Collectors.toList());
    }

    /** The fields of CourseItemBean. */
    private static Map<String, Object> item(Map<String, Object> c) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[]{"courseId", "cover", "courseName", "introduction", "projectType", "projectTypeId", "workType",
                "salePrice", "originalPrice", "score", "studentVolume"}) {
            item.put(key, c.get(key));
        }
        return item;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> chapters(Map<String, Object> course) {
        return (List<Map<String, Object>>) course.get("chapterList");
    }

    /** A review as the lists show it: 1 good (4-5 stars), 2 moderate (3), 3 bad (1-2). */
    private static Map<String, Object> comment(Store store, Map<String, Map<String, Object>> courses, Map<String, Object> c) {
        User user = store.users.get(c.get("userId"));
        Map<String, Object> course = courses.get(c.get("courseId"));
        Map<String, Object> row = new LinkedHashMap<>(c);
        row.putAll(map("icon", user.icon, "nickName", user.nickName, "cover", course.get("cover"), "courseName", course.get("courseName"),
                "courseChapters", chapters(course).size()));
        return row;
    }

    private static int grade(Map<String, Object> comment) {
        int score = (int) comment.get("score");
        return score >= 4 ? 1 : score == 3 ? 2 : 3;
    }

    interface CourseAnswer {
        Object answer(Map<String, Object> course);
    }

    private static Object withCourse(Map<String, Map<String, Object>> courses, Backend.Request request, CourseAnswer answer) {
        Map<String, Object> course = courses.get(request.get("courseId"));
        return course == null ? fail(10001, "课程不存在") : answer.answer(course);
    }

    /** One page of a list: rows, current and pageCount. */
    static Map<String, Object> page(List<? extends Object> list, int page) {
        int from = Math.min(list.size(), (page - 1) * PAGE);
        return map("rows", new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE))), "current", page,
                "pageCount", Math.max(1, (list.size() + PAGE - 1) / PAGE));
    }
}
