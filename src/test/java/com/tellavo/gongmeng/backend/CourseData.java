package com.tellavo.gongmeng.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.tellavo.gongmeng.backend.Backend.map;

/**
 * What an admin would do to the stand-in's courses: tests store the courses they need; and a user's points.
 */
public class CourseData {

    /** A course on sale in 土建工程/钢筋工 with two chapters of 600 s; moduleName such as 免费课程 or "". Returns its id. */
    public static String add(Backend backend, String name, double price, String moduleName) {
        String id = backend.store.newId();
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (int no = 1; no <= 2; no++) {
            chapters.add(map("chapterNo", no, "chapterName", name + "第" + no + "节", "videoTime", 600,
                    "videoUrl", "video/" + id + "-" + no + ".mp4"));
        }
        EducationEndpoints.COURSES.get(backend).put(id, map("courseId", id, "cover", "course/" + id + ".png", "courseName", name,
                "introduction", name + "简介", "projectType", "土建工程", "projectTypeId", "1", "workType", "钢筋工", "workTypeId", "101",
                "courseDescription", "<p>" + name + "详情</p>", "salePrice", price, "originalPrice", price, "score", 4.5,
                "studentVolume", 0, "state", 1, "moduleName", moduleName, "chapterList", chapters));
        return id;
    }

    /** Sends a request to the stand-in as that user did from another device (fields as name, value pairs); returns the answer's fields. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> as(Backend backend, String userId, String path, String... fields) {
        Backend.Request request = new Backend.Request("business/" + path);
        request.user = backend.store.users.get(userId);
        request.params.put("userId", userId);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            request.params.put(fields[i], fields[i + 1]);
        }
        return (Map<String, Object>) backend.endpoints.get(request.path).answer(request);
    }

    public static void setPoint(Backend backend, String userId, int point) {
        backend.store.users.get(userId).point = point;
    }

    /** What a user had from earlier days: balance, credit points and bound bank cards (by number, bound with the user's phone). */
    public static void setWallet(Backend backend, String userId, double balance, int creditPoint, String... cardNos) {
        Store.User user = backend.store.users.get(userId);
        user.balance = balance;
        user.creditPoint = creditPoint;
        for (String cardNo : cardNos) {
            user.cards.add(map("bankName", WalletEndpoints.BANKS[0][1], "bankCardNo", cardNo, "phone", user.phone, "cardType", 1));
        }
    }

    /** A user registered with the inviter's invitation code (the log-in stand-in does not keep the code). */
    public static void invite(Backend backend, String inviterId, String inviteeId) {
        WalletEndpoints.INVITES.get(backend).put(inviteeId, map("inviterId", inviterId, "time", System.currentTimeMillis()));
    }

    /** The SMS code that the stand-in sent to a phone to bind a bank card. */
    public static String cardCode(Backend backend, String phone) {
        return backend.store.smsCodes.get(phone + ":card");
    }

    /** A field of the answer's data, as another device would ask for it (e.g. wallet/home, balance). */
    @SuppressWarnings("unchecked")
    public static Object data(Backend backend, String userId, String path, String field) {
        return ((Map<String, Object>) as(backend, userId, path).get("data")).get(field);
    }
}
