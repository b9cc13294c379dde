/*
 * Part of the backend stand-in (see Backend): the endpoints of userModule: profile, certification, work types, sign-in, complaints, collections, evaluations, feedback and settings.
 */
package com.tellavo.gongmeng.backend;

import com.google.gson.JsonObject;
import com.tellavo.gongmeng.backend.Store.User;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class AccountEndpoints {

    private static final int PAGE = 10;

    static void register(Backend backend) {
        Store store = backend.store;
        Map<String, Map<String, Object>> complaints = new LinkedHashMap<>();
        Map<String, String> signKeys = new LinkedHashMap<>();
        Map<String, Object> firstUpdate = new LinkedHashMap<>();

        // 个人资料：头像（multipart "imgs"）或昵称；首次完善加积分
        backend.on("business/user/update_information", request -> signedIn(request, user -> {
            if (!files(request).isEmpty()) {
                user.icon = storeFile(backend, files(request).get(0), "avatar").substring(backend.urlPrefix.length());
            } else if (request.get("nickName").matches("[\\w\\u4e00-\\u9fa5-]{4,12}")) {
                user.nickName = request.get("nickName");
            } else {
                return fail(10001, "昵称格式不正确");
            }
            int point = firstUpdate.put(user.userId, true) == null ? 2 : 0;
            user.point += point;
            return ok("changePoint", point);
        }));
        backend.on("business/user/change_phone1", request -> signedIn(request, user -> sendCode(store, user.phone, user)));
        backend.on("business/user/change_phone2", request -> signedIn(request, user ->
                checkCode(store, user.phone, user, request.get("code")) ? ok() : fail(10001, "验证码错误")));
        backend.on("business/user/change_phone3", request -> signedIn(request, user -> {
            String phone = request.get("phone");
            return !phone.matches("1\\d{10}") ? fail(10001, "请输入正确的手机号")
                    : store.userByPhone(phone, user.company) != null ? fail(10001, "该手机号已注册") : sendCode(store, phone, user);
        }));
        backend.on("business/user/change_phone4", request -> signedIn(request, user -> {
            if (!checkCode(store, request.get("phone"), user, request.get("code"))) {
                return fail(10001, "验证码错误");
            }
            user.phone = request.get("phone");
            user.token = null;
            return ok();
        }));
        backend.on("business/user/login_out", request -> signedIn(request, user -> {
            user.token = null;
            return ok();
        }));
        backend.on("business/user/suggestion", request -> signedIn(request, user -> {
            if (request.get("text").trim().isEmpty()) {
                return fail(10001, "请填写反馈内容");
            }
            user.suggestions.add(request.get("text"));
            return ok();
        }));
        backend.on("business/main/systemConfig", request -> ok("data", map("contactNumber", "4000000000",
                "wxMpAccount", "gongmeng", "email", "service@gongmeng.example")));
        backend.on("business/invitation/getInvitationUrl", request -> signedIn(request, user ->
                ok("data", backend.urlPrefix + "invite/" + user.userId + ".html")));

        // 实名认证与电子签约：实名 -> 短信验证码绑定手机 -> 签约页（由本服务提供）-> 合同编号
        backend.on("business/user/setAllinPayRealName", request -> signedIn(request, user -> {
            if (request.get("name").trim().length() < 2 || !request.get("identityNo").matches("\\d{17}[\\dXx]")) {
                return fail(10001, "姓名或身份证号不正确");
            }
            user.name = request.get("name").trim();
            user.idCode = request.get("identityNo").toUpperCase();
            user.realNameStatus = 3;
            return ok();
        }));
        backend.on("business/user/sendAllinPayCode", request -> signedIn(request, user -> sendCode(store, user.phone, user)));
        backend.on("business/user/bindAllinPayPhone", request -> signedIn(request, user -> {
            if (user.realNameStatus != 3 && user.realNameStatus != 6) {
                return fail(10001, "请先完成认证");
            }
            if (!checkCode(store, user.phone, user, request.get("verificationCode"))) {
                return fail(10001, "验证码错误");
            }
            user.realNameStatus = 1;
            return ok("data", signPage(backend, signKeys, user));
        }));
        backend.on("business/user/allinPaySignContract", request -> signedIn(request, user -> user.realNameStatus != 1
                ? fail(10001, "请先完成实名认证") : ok("data", signPage(backend, signKeys, user))));
        backend.on("business/user/allinPaySignContractQuery", request -> signedIn(request, user -> {
            if (user.contractNo.isEmpty()) {
                return fail(10001, "尚未签约");
            }
            String key = "contract/" + user.contractNo + ".html";
            backend.storedFiles.put(key, ("<html><body><h3>电子协议 " + user.contractNo + "</h3><p>签约方：" + party(user)
                    + "</p><script>function done(){android.signSuccess()}</script></body></html>").getBytes(StandardCharsets.UTF_8));
            return ok("data", backend.urlPrefix + key);
        }));
        // 签约页上的“签约”按钮提交到这里
        backend.on("business/user/allinPaySign", request -> {
            User user = store.users.get(signKeys.remove(request.get("key")));
            if (user == null) {
                return fail(10001, "签约链接已失效");
            }
            user.contractNo = "HT" + user.userId + store.newId();
            return ok("data", user.contractNo);
        });

        // 企业认证：营业执照、身份证照片（识别结果留空，由用户填写）、银行与支行、提交审核
        backend.on("business/user/uploadUniCredit", request -> signedIn(request, user ->
                files(request).isEmpty() ? fail(10001, "请上传营业执照")
                        : ok("fileUrl", storeFile(backend, files(request).get(0), "license"), "companyName", "", "creditCode", "",
                        "registeredAddress", "", "timeLimit", "")));
        backend.on("business/user/uploadIdcard", request -> signedIn(request, user -> {
            List<byte[]> files = files(request);
            if (files.size() < 2) {
                return fail(10001, "请上传身份证正反面");
            }
            return ok("frontImgUrl", storeFile(backend, files.get(0), "idcard"), "reverseImgUrl", storeFile(backend, files.get(1), "idcard"),
                    "name", "", "idcard", "", "begin", "", "end", "");
        }));
        backend.on("business/bankCard/queryBankList", request -> {
            JsonObject data = new JsonObject();
            for (String[] bank : new String[][]{{"G", "工商银行"}, {"J", "建设银行"}, {"N", "农业银行"}, {"Z", "招商银行"}}) {
                com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
                JsonObject row = new JsonObject();
                row.addProperty("bankName", bank[1]);
                row.addProperty("itemType", 2001);
                rows.add(row);
                data.add(bank[0], rows);
            }
            return ok("data", data);
        });
        backend.on("business/bankCard/querySubBankList", request -> {
            List<Object> rows = new ArrayList<>();
            if (!request.get("bankName").isEmpty()) {
                rows.add(map("bankName", request.get("bankName") + request.get("city") + "分行", "bankCode", "1" + Math.abs(request.get("city").hashCode() % 100000)));
            }
            return ok("data", rows);
        });
        backend.on("business/user/setCompanyInfo", request -> signedIn(request, user -> {
            for (String field : new String[]{"companyName", "uniCredit", "legalName", "legalIds", "identityEndDate", "accountNo", "unionBank"}) {
                if (request.get(field).trim().isEmpty()) {
                    return fail(10001, "请填写完整的企业信息");
                }
            }
            user.companyName = request.get("companyName");
            user.name = request.get("legalName");
            user.idCode = request.get("legalIds");
            user.realNameStatus = 4;
            return ok();
        }));

        // 工种与工种认证：工人添加的工种存于 User.workTypes，申请认证后待审核（1），由平台审核
        backend.on("business/workType/add", request -> signedIn(request, user -> {
            String[] type = MarketEndpoints.workType(request.get("workerTypeId"));
            if (type == null) {
                return fail(10001, "请选择工种");
            }
            if (user.workTypes.stream().anyMatch(skill -> type[2].equals(skill.get("workType")))) {
                return fail(10001, "该工种已添加");
            }
            user.workTypes.add(map("workerSkillId", store.newId(), "state", -2, "projectType", type[0], "projectTypeId", type[1],
                    "workerTypeId", request.get("workerTypeId"), "workType", type[2], "workAge", request.getInt("workAge", 0), "level", 0, "secondLevel", 0));
            return ok();
        }));
        backend.on("business/workType/list", request -> signedIn(request, user -> ok("data", user.workTypes)));
        backend.on("business/workType/detail", request -> signedIn(request, user -> {
            Map<String, Object> skill = workType(user, request);
            return skill == null ? fail(10001, "工种不存在") : ok("data", skill);
        }));
        backend.on("business/workType/delete_authentication", request -> signedIn(request, user ->
                user.workTypes.remove(workType(user, request)) ? ok() : fail(10001, "工种不存在")));
        // 可认证地区：平台上已有工人工作的城市
        backend.on("business/workType/get_address", request -> signedIn(request, user -> {
            Map<String, Map<String, Object>> provinces = new TreeMap<>();
            for (User u : store.users.values()) {
                if (!u.cityCode.isEmpty()) {
                    Map<String, Object> province = provinces.computeIfAbsent(u.provinceCode, k -> map("province", u.province,
                            "provinceCode", Integer.parseInt(u.provinceCode), "cityList", new ArrayList<>()));
                    List<Object> cities = (List<Object>) province.get("cityList");
                    Map<String, Object> city = map("city", u.city, "cityCode", Integer.parseInt(u.cityCode));
                    if (!cities.contains(city)) {
                        cities.add(city);
                    }
                }
            }
            return ok("list", new ArrayList<>(provinces.values()));
        }));
        Backend.Endpoint certify = request -> signedIn(request, user -> {
            Map<String, Object> skill = workType(user, request);
            int level = request.getInt("level", 0);
            if (skill == null) {
                return fail(10001, "工种不存在");
            }
            // 重新申请时未换的证书照片不再上传，保留原来的
            String imgs = request.get("imgsUrl").isEmpty() ? (String) skill.getOrDefault("certification", "") : request.get("imgsUrl");
            if (level < 1 || level > 4 || request.get("cityCode").isEmpty() || imgs.isEmpty()) {
                return fail(10001, "请填写完整的认证资料");
            }
            for (String field : new String[]{"province", "provinceCode", "city", "cityCode", "area", "areaCode", "description"}) {
                skill.put(field, request.get(field));
            }
            skill.put("level", level);
            skill.put("certification", imgs);
            skill.put("state", 1);
            return ok();
        });
        backend.on("business/workType/addAuthentication", certify);
        backend.on("business/workType/updateAuthentication", certify);

        // 签到记录（打卡由订单模块的 check_in 写入 User.checkIns）
        backend.on("business/user/check_ins_month", request -> signedIn(request, user -> {
            // 有打卡的日子，各以当天零点的秒数表示
            List<Long> days = new ArrayList<>();
            for (Map<String, Object> checkIn : user.checkIns) {
                long midnight = Instant.ofEpochSecond(((Number) checkIn.get("createTime")).longValue()).atZone(ZoneId.systemDefault())
                        .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                if (date(checkIn, "yyyy/MM").equals(request.get("time")) && !days.contains(midnight)) {
                    days.add(midnight);
                }
            }
            return ok("timeArray", days);
        }));
        backend.on("business/user/check_ins_day", request -> signedIn(request, user -> {
            List<Object> result = new ArrayList<>();
            user.checkIns.stream().filter(c -> date(c, "yyyy/MM/dd").equals(request.get("time"))).forEach(result::add);
            return ok("result", result);
        }));

        // 缺勤投诉：雇主就订单投诉，工人确认或拒绝，雇主可撤销
        backend.on("business/absent_complaint/add", request -> signedIn(request, user -> {
            Map<String, Object> order = store.orders.get(request.get("orderId"));
            long start = request.getInt("startTime", 0), end = request.getInt("endTime", 0);
            if (order == null || start <= 0 || end < start || request.get("comment").trim().isEmpty()) {
                return fail(10001, "投诉信息不完整");
            }
            String id = store.newId();
            complaints.put(id, map("absentComplaintId", id, "userId", user.userId, "workerUserId", order.get("workerUserId"),
                    "state", 1, "code", "QQ" + id, "startTime", start, "endTime", end, "days", (end - start) / 86400 + 1,
                    "comment", request.get("comment"), "imgs", request.get("imgsUrl"), "createTime", Instant.now().getEpochSecond(),
                    "orderCode", order.get("orderCode"), "workerIcon", order.get("icon"), "workerName", order.get("workerRealName"),
                    "workType", order.get("workType"), "orderStartTime", order.get("startTime"), "orderEndTime", order.get("endTime"),
                    "price", order.get("price")));
            return ok();
        }));
        backend.on("business/absent_complaint/list", request -> signedIn(request, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            complaints.values().stream().filter(c -> party(c, user)).forEach(rows::add);
            return ok("data", page(rows, request.getInt("page", 1)));
        }));
        backend.on("business/absent_complaint/detail", request -> signedIn(request, user -> {
            Map<String, Object> complaint = complaints.get(request.get("absentComplaintId"));
            return complaint == null || !party(complaint, user) ? fail(10001, "投诉不存在") : ok("data", complaint);
        }));
        backend.on("business/absent_complaint/cancel", request -> signedIn(request, user ->
                move(complaints.get(request.get("absentComplaintId")), user.userId.equals(owner(complaints, request, "userId")), 3, request)));
        backend.on("business/absent_complaint/feedback_accept", request -> signedIn(request, user ->
                move(complaints.get(request.get("absentComplaintId")), user.userId.equals(owner(complaints, request, "workerUserId")), 2, request)));
        backend.on("business/absent_complaint/feedback_reject", request -> signedIn(request, user ->
                request.get("feedbackComment").trim().isEmpty() ? fail(10001, "请填写拒绝理由")
                        : move(complaints.get(request.get("absentComplaintId")), user.userId.equals(owner(complaints, request, "workerUserId")), 2, request)));

        // 收藏的工人（收藏与取消收藏由市场模块写入 User.collected）
        backend.on("business/worker/my_collect", request -> signedIn(request, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String workerId : user.collected) {
                User worker = store.users.get(workerId);
                if (worker != null) {
                    rows.add(map("userId", worker.userId, "name", worker.nickName, "icon", worker.icon, "minPrice", 0, "maxPrice", 0,
                            "city", worker.city, "workAge", 0, "finishedOrders", 0, "state", worker.workState,
                            "professionList", worker.workTypes.stream().map(s -> s.get("workType")).toArray(), "workTypeOffline", false));
                }
            }
            if (rows.isEmpty()) {
                return fail(65538, "暂无收藏");
            }
            Map<String, Object> data = page(rows, request.getInt("page", 1));
            data.put("total", rows.size());
            return ok("data", data);
        }));

        // 评价（订单模块写入被评价人的 User.evaluations，每条带评价人 fromUserId）
        backend.on("business/evaluate/to_me", request -> signedIn(request, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : user.evaluations) {
                User from = store.users.get(e.get("fromUserId"));
                Map<String, Object> row = new LinkedHashMap<>(e);
                row.put("name", from == null ? "" : from.nickName);
                row.put("icon", from == null ? "" : from.icon);
                rows.add(row);
            }
            return ok("data", page(rows, request.getInt("page", 1)));
        }));
        backend.on("business/evaluate/mine", request -> signedIn(request, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User to : store.users.values()) {
                for (Map<String, Object> e : to.evaluations) {
                    if (user.userId.equals(e.get("fromUserId"))) {
                        Map<String, Object> row = new LinkedHashMap<>(e);
                        row.put("name", user.nickName);
                        row.put("icon", user.icon);
                        row.put("evaluateObjectNickName", to.nickName);
                        row.put("evaluateObjectIcon", to.icon);
                        rows.add(row);
                    }
                }
            }
            return ok("data", page(rows, request.getInt("page", 1)));
        }));
    }

    private static Map<String, Object> workType(User user, Backend.Request request) {
        return user.workTypes.stream().filter(s -> s.get("workerSkillId").equals(request.get("workerSkillId"))).findFirst().orElse(null);
    }

    private static Object sendCode(Store store, String phone, User user) {
        String code = String.format("%06d", store.random.nextInt(1000000));
        store.smsCodes.put(phone + ":" + user.company, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return ok();
    }

    private static boolean checkCode(Store store, String phone, User user, String code) {
        return code.equals(store.smsCodes.get(phone + ":" + user.company)) && store.smsCodes.remove(phone + ":" + user.company) != null;
    }

    private static String party(User user) {
        return user.company ? user.companyName : user.name;
    }

    /** A signing page kept under urlPrefix; its button posts a one-time key to allinPaySign, then tells the app. */
    private static String signPage(Backend backend, Map<String, String> signKeys, User user) {
        String key = Long.toHexString(backend.store.random.nextLong());
        signKeys.put(key, user.userId);
        String page = "<html><body><h3>电子签约</h3><p>签约方：" + party(user) + "</p><button onclick=\"var x=new XMLHttpRequest();"
                + "x.open('POST','/business/user/allinPaySign');x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){android.signSuccess()};x.send('key=" + key + "')\">签约</button></body></html>";
        backend.storedFiles.put("sign/" + key + ".html", page.getBytes(StandardCharsets.UTF_8));
        return backend.urlPrefix + "sign/" + key + ".html";
    }

    /** The uploaded files, whatever their part names (Backend keys them by the part's file name). */
    private static List<byte[]> files(Backend.Request request) {
        List<byte[]> files = new ArrayList<>();
        request.files.values().forEach(files::addAll);
        return files;
    }

    private static String storeFile(Backend backend, byte[] data, String dir) {
        String key = dir + "/" + backend.store.newId() + ".jpg";
        backend.storedFiles.put(key, data);
        return backend.urlPrefix + key;
    }

    private static String date(Map<String, Object> checkIn, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochSecond(((Number) checkIn.get("createTime")).longValue()));
    }

    private static boolean party(Map<String, Object> complaint, User user) {
        return user.userId.equals(complaint.get("userId")) || user.userId.equals(complaint.get("workerUserId"));
    }

    private static Object owner(Map<String, Map<String, Object>> complaints, Backend.Request request, String field) {
        Map<String, Object> complaint = complaints.get(request.get("absentComplaintId"));
        return complaint == null ? null : complaint.get(field);
    }

    /** Moves a complaint waiting for the worker (state 1) on: 2 to customer service (with the worker's answer), 3 revoked. */
    private static Object move(Map<String, Object> complaint, boolean allowed, int state, Backend.Request request) {
        if (complaint == null || !allowed) {
            return fail(10001, "投诉不存在");
        }
        if ((int) complaint.get("state") != 1) {
            return fail(10001, "该投诉已处理");
        }
        complaint.put("state", state);
        if (state == 2) {
            complaint.put("feedbackResult", request.path.endsWith("accept") ? 1 : 2);
            complaint.put("feedbackComment", request.get("feedbackComment"));
            complaint.put("feedbackImgs", request.get("imgsUrl"));
        }
        return ok();
    }

    /** One page of rows (10 a page, from 1), with current and pageCount. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, int page) {
        List<Map<String, Object>> part = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i >= 0 && i < rows.size() && i < page * PAGE; i++) {
            part.add(rows.get(i));
        }
        return map("rows", part, "current", page, "pageCount", (rows.size() + PAGE - 1) / PAGE);
    }
}
