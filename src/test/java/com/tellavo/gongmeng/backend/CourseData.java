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
}
