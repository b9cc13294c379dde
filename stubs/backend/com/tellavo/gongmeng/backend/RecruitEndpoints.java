/*
 * Part of the backend stand-in (see Backend): the endpoints of recruitmentModule: resumes, jobs, applications and candidates.
 * Job addresses are the users' addresses of type 2 (Store.User.addresses), which the address endpoints keep.
 */
package com.tellavo.gongmeng.backend;

import com.tellavo.gongmeng.backend.Backend.Request;
import com.tellavo.gongmeng.backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class RecruitEndpoints {

    /** The parameter lists: key -> names; an option's value is its index + 1 */
    static final Map<String, List<String>> PARAMS = new LinkedHashMap<>();
    /** Job categories: id -> {name, parentId} ("" for a top category) */
    static final Map<String, String[]> CATEGORIES = new LinkedHashMap<>();
    static final int PAGE_SIZE = 10;
    static final int RESUME_PRICE = 10;

    static {
        String[][] params = {{"workExperience", "应届生", "1-3年", "3-5年", "5-10年", "10年以上"},
                {"education", "高中", "大专", "本科", "硕士", "博士"},
                {"monthlySalary", "3k", "5k", "8k", "12k", "20k", "30k"},
                {"dailySalary", "150元", "200元", "300元", "500元"},
                {"welfare", "五险一金", "包吃", "包住", "年终奖", "带薪年假", "交通补助", "节日福利", "定期体检", "加班补助"},
                {"age", "18-25岁", "26-35岁", "36-45岁", "46岁以上"},
                {"companySize", "20人以下", "20-99人", "100-499人", "500人以上"},
                {"companyNature", "民营", "国企", "外企", "事业单位"},
                {"findingJobStatus", "离职-随时到岗", "在职-月内到岗", "在职-考虑机会", "在职-暂不考虑"},
                {"skillDegree", "一般", "良好", "熟练", "精通"},
                {"inappropriateReasonType", "经验不足", "学历不符", "期望薪资过高", "其他"},
                {"startWorkingTime", "随时", "一周内", "一个月内", "三个月内"}};
        for (String[] param : params) {
            PARAMS.put(param[0], Arrays.asList(param).subList(1, param.length));
        }
        String[][] categories = {{"1", "建筑工程", ""}, {"11", "施工员", "1"}, {"12", "安全员", "1"}, {"13", "造价员", "1"},
                {"2", "装修设计", ""}, {"21", "室内设计师", "2"}, {"22", "项目经理", "2"}, {"3", "技术工种", ""},
                {"31", "电工", "3"}, {"32", "焊工", "3"}};
        for (String[] category : categories) {
            CATEGORIES.put(category[0], new String[]{category[1], category[2]});
        }
    }

    static void register(Backend backend) {
        Store store = backend.store;
        Map<String, Map<String, Object>> resumes = new LinkedHashMap<>();
        Map<String, Map<String, Object>> companies = new LinkedHashMap<>();
        Map<String, Map<String, Object>> jobs = new LinkedHashMap<>();
        Map<String, Map<String, Object>> candidates = new LinkedHashMap<>();
        List<String> collects = new ArrayList<>();
        /** paymentId -> companyUserId:candidateUserId */
        Map<String, String> phoneOrders = new LinkedHashMap<>();

        for (String[] p : new String[][]{{"position/getPositionParams", "workExperience,education,monthlySalary,dailySalary,welfare,age"},
                {"company/getCompanyParams", "companySize,companyNature"}, {"resume/getFindingJobStatusParams", "findingJobStatus"},
                {"resume/getSkillDegreeParams", "skillDegree"}, {"candidate/getInappropriateReasonParams", "inappropriateReasonType"},
                {"candidate/getStartWorkingTimeParams", "startWorkingTime"}}) {
            on(backend, p[0], request -> {
                List<Object> data = new ArrayList<>();
                for (String key : p[1].split(",")) {
                    List<Object> details = new ArrayList<>();
                    // 经验、学历、年龄以“不限”（值 0，即不筛选）开头
                    if (Arrays.asList("workExperience", "education", "age").contains(key)) {
                        details.add(map("name", "不限", "value", 0));
                    }
                    for (int i = 0; i < PARAMS.get(key).size(); i++) {
                        details.add(map("name", PARAMS.get(key).get(i), "value", i + 1));
                    }
                    data.add(map("paramKey", key, "paramDetails", details));
                }
                return ok("data", data);
            });
        }
        on(backend, "position/getPositionCategoryList", request -> ok("data", categories(id -> true)));
        on(backend, "position/getRecruitPositionCategoryList", request -> ok("data", categories(id -> jobs.values().stream()
                .anyMatch(job -> job.get("companyUserId").equals(request.user.userId) && num(job.get("status")) == 1
                && String.valueOf(job.get("positionCategoryId")).equals(id)))));

        // 简历
        on(backend, "resume/detail", request -> {
            String userId = request.get("candidateUserId").isEmpty() ? request.user.userId : request.get("candidateUserId");
            return ok("data", resumes.containsKey(userId) ? resume(store, resumes.get(userId))
                    : map("userId", userId, "firstCreate", true, "name", "", "phone", store.users.get(userId).phone));
        });
        on(backend, "resume/save", request -> {
            Map<String, Object> resume = newResume(store, request.user);
            resumes.put(request.user.userId, resume);
            copy(request, resume, "name", "gender", "birthDay", "workYear", "recruitType", "findingJobStatus", "targetPositionCategoryId",
                    "targetProvince", "targetProvinceCode", "targetCity", "targetCityCode", "targetSalaryDown", "targetSalaryUp", "selfEvaluation");
            Map<String, Object> study = copy(request, new LinkedHashMap<>(), "graduatedSchool", "educationType", "major",
                    "studyStartTime", "studyEndTime", "educationNature");
            save(store, resume, "studyExperience", "studyExperienceId", study);
            if (!request.get("recentWorkCompanyName").isEmpty()) {
                save(store, resume, "workExperience", "workExperienceId", map("workCompanyName", request.get("recentWorkCompanyName"),
                        "workPositionName", request.get("recentWorkPositionName"), "workStartTime", request.getInt("recentWorkStartTime", 0),
                        "workEndTime", request.getInt("recentWorkStartEndTime", 0)));
            }
            return ok();
        });
        on(backend, "resume/edit", request -> {
            Map<String, Object> resume = resumes.computeIfAbsent(request.user.userId, id -> newResume(store, request.user));
            copy(request, resume, "name", "gender", "birthDay", "workYear", "birthProvince", "birthProvinceCode", "birthCity", "birthCityCode",
                    "icon", "maritalStatus", "height", "weight", "email", "startWorkingTimeType", "findingJobStatus", "targetPositionCategoryId",
                    "targetProvince", "targetProvinceCode", "targetCity", "targetCityCode", "targetSalaryDown", "targetSalaryUp", "recruitType",
                    "selfEvaluation");
            return ok();
        });
        for (String[] item : new String[][]{{"skill", "skills", "skillId"}, {"certificate", "certificates", "certificateId"},
                {"workExperience", "workExperience", "workExperienceId"}, {"studyExperience", "studyExperience", "studyExperienceId"},
                {"projectExperience", "projectExperience", "projectExperienceId"}}) {
            on(backend, "resume/" + item[0] + "/save", request -> {
                Map<String, Object> fields = new LinkedHashMap<>(request.params);
                fields.remove("userId");
                save(store, resumes.computeIfAbsent(request.user.userId, id -> newResume(store, request.user)), item[1], item[2], fields);
                return ok();
            });
            on(backend, "resume/" + item[0] + "/delete", request -> {
                Map<String, Object> resume = resumes.get(request.user.userId);
                boolean found = resume != null && list(resume, item[1]).removeIf(e -> e.get(item[2]).equals(request.get(item[2])));
                return found ? ok() : fail(10001, "记录不存在");
            });
        }

        // 求职者：我的
        on(backend, "candidate/index", request -> {
            String userId = request.user.userId;
            Map<String, Object> resume = resumes.containsKey(userId) ? resume(store, resumes.get(userId)) : map();
            long applied = candidates.values().stream().filter(c -> c.get("candidateUserId").equals(userId) && (int) c.get("source") == 2).count();
            int start = num(resume.get("startWorkingTimeType"));
            return ok("data", map("userId", userId, "name", resume.get("name"), "icon", resume.get("icon"),
                    "applicationNumber", applied, "collectNumber", collects.stream().filter(c -> c.startsWith(userId + ":")).count(),
                    "waitingContactNumber", countApplied(candidates, userId, 1), "inappropriateNumber", countApplied(candidates, userId, 3),
                    "startWorkingTimeType", String.valueOf(start), "startWorkingTime", name("startWorkingTime", start),
                    "targetPositionCategoryId", resume.get("targetPositionCategoryId"), "targetPositionCategory", resume.get("targetPositionCategory"),
                    "dataCompleteness", completeness(resume, "name", "icon", "email", "targetPositionCategoryId", "selfEvaluation",
                            "workExperience", "studyExperience", "projectExperience", "skills", "certificates")));
        });
        on(backend, "candidate/setTargetPositionCategory", request -> {
            resumes.computeIfAbsent(request.user.userId, id -> newResume(store, request.user))
                    .put("targetPositionCategoryId", request.get("targetPositionCategoryId"));
            return ok();
        });
        on(backend, "candidate/setStartWorkingTime", request -> {
            resumes.computeIfAbsent(request.user.userId, id -> newResume(store, request.user))
                    .put("startWorkingTimeType", request.getInt("startWorkingTimeType", 0));
            return ok();
        });
        on(backend, "candidate/myApplicationPosition", request -> {
            int status = request.getInt("status", 0);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : candidates.values()) {
                if (c.get("candidateUserId").equals(request.user.userId) && (int) c.get("source") == 2
                        && (status == 0 || (int) c.get("status") == (status == 1 ? 1 : 3))) {
                    Map<String, Object> row = card(store, companies, jobs.get(c.get("positionId")));
                    int s = (int) c.get("status");
                    row.put("applicationStatus", s == 1 ? 3 : s == 3 ? 4 : (boolean) c.get("read") ? 2 : 1);
                    row.put("updateTime", c.get("updateTime"));
                    rows.add(row);
                }
            }
            return page(request, rows);
        });
        on(backend, "candidate/myCollectPosition", request -> {
            List<Object> rows = new ArrayList<>();
            for (String collect : collects) {
                if (collect.startsWith(request.user.userId + ":")) {
                    Map<String, Object> row = card(store, companies, jobs.get(collect.split(":")[1]));
                    row.put("apply", applied(candidates, request.user.userId, collect.split(":")[1]));
                    rows.add(row);
                }
            }
            return page(request, rows);
        });

        // 职位
        on(backend, "position/save", request -> {
            Map<String, Object> job = jobs.get(request.get("id"));
            if (job == null) {
                job = map("positionId", store.newId(), "companyUserId", request.user.userId);
            } else if (!job.get("companyUserId").equals(request.user.userId)) {
                return fail(10001, "无权修改该职位");
            }
            copy(request, job, "recruitType", "positionName", "positionCategoryId", "workExperienceType", "educationType", "salaryType",
                    "monthlySalaryDown", "monthlySalaryUp", "dailySalary", "description", "addressId", "welfareType", "status");
            job.put("updateDate", today());
            String categoryId = String.valueOf(job.getOrDefault("positionCategoryId", ""));
            if (CATEGORIES.containsKey(categoryId)) {
                String parentId = CATEGORIES.get(categoryId)[1];
                job.putAll(map("positionCategory", CATEGORIES.get(categoryId)[0], "parentPositionCategoryId", parentId,
                        "parentPositionCategory", CATEGORIES.containsKey(parentId) ? CATEGORIES.get(parentId)[0] : ""));
            }
            Map<String, Object> address = request.user.addresses.get(request.get("addressId"));
            if (address != null) {
                for (String key : new String[]{"province", "city", "area", "detailAddress", "provinceCode", "cityCode"}) {
                    job.put(key, address.get(key));
                }
                job.put("address", "" + address.get("province") + (address.get("city").equals(address.get("province")) ? "" : address.get("city"))
                        + address.get("area") + address.get("detailAddress"));
            }
            jobs.put((String) job.get("positionId"), job);
            return ok();
        });
        on(backend, "position/list", request -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> job : jobs.values()) {
                Map<String, Object> company = companies.getOrDefault(job.get("companyUserId"), map());
                String keyword = request.get("keyword");
                String categoryIds = "," + request.get("positionCategoryId") + ",";
                // recruitType 4（实习/兼职）为 2 或 3
                boolean type = request.get("recruitType").equals("4") ? Arrays.asList(2, 3).contains(num(job.get("recruitType")))
                        : matches(request, job, "recruitType");
                if (num(job.get("status")) == 1 && type && matches(request, job, "educationType", "workExperienceType", "cityCode", "salaryType")
                        && matches(request, company, "companySizeType", "companyNatureType")
                        && (keyword.isEmpty() || String.valueOf(job.get("positionName")).contains(keyword) || String.valueOf(job.get("positionCategory")).contains(keyword))
                        && (categoryIds.equals(",,") || categoryIds.contains("," + job.get("positionCategoryId") + ","))
                        && (request.getInt("monthlySalaryUp", 0) == 0 || num(job.get("monthlySalaryDown")) <= request.getInt("monthlySalaryUp", 0)
                        && num(job.get("monthlySalaryUp")) >= request.getInt("monthlySalaryDown", 0))
                        && num(job.get("dailySalary")) >= request.getInt("dailySalary", 0)) {
                    rows.add(card(store, companies, job));
                }
            }
            return page(request, rows);
        });
        on(backend, "position/detail", request -> {
            Map<String, Object> job = jobs.get(request.get("positionId"));
            if (job == null || num(job.get("status")) == -1) {
                return fail(10001, "职位不存在");
            }
            Map<String, Object> data = card(store, companies, job);
            data.putAll(job);
            data.putAll(map("salary", salary(job), "collect", collects.contains(request.user.userId + ":" + job.get("positionId")),
                    "apply", applied(candidates, request.user.userId, (String) job.get("positionId")),
                    "welfare", names("welfare", String.valueOf(job.getOrDefault("welfareType", "")))));
            return ok("data", data);
        });
        on(backend, "position/collect", request -> {
            for (String id : request.get("positionId").split(",")) {
                collects.remove(request.user.userId + ":" + id);
                if (request.getInt("state", 0) == 1 && jobs.containsKey(id)) {
                    collects.add(request.user.userId + ":" + id);
                }
            }
            return ok();
        });
        on(backend, "position/apply", request -> {
            if (!resumes.containsKey(request.user.userId)) {
                return fail(10001, "请先创建简历");
            }
            for (String id : request.get("positionId").split(",")) {
                if (jobs.containsKey(id) && !applied(candidates, request.user.userId, id)) {
                    addCandidate(store, candidates, (String) jobs.get(id).get("companyUserId"), request.user.userId, id, 2);
                }
            }
            return ok();
        });
        on(backend, "position/listCompanyPositions", request -> ok("data", jobList(store, jobs, candidates, request.get("companyUserId"), 1)));
        on(backend, "position/listUserPublishedPositions", request ->
                ok("data", jobList(store, jobs, candidates, request.user.userId, request.getInt("status", 1))));
        on(backend, "position/operationPosition", request -> {
            int status = request.getInt("status", 0);
            int count = 0;
            for (String id : request.get("positionIds").split(",")) {
                Map<String, Object> job = jobs.get(id);
                if (job == null || !job.get("companyUserId").equals(request.user.userId)) {
                    continue;
                }
                count++;
                if (status == 3) {
                    job.put("updateDate", today());
                    job.put("refreshDate", today());
                } else {
                    job.put("status", status);
                    job.put(status == 2 ? "offlineDate" : "updateDate", today());
                }
            }
            return ok("data", String.valueOf(count));
        });

        // 企业
        on(backend, "company/getMyCompanyInfo", request -> ok("data", company(store, companies, request.user.userId)));
        on(backend, "company/detail", request -> ok("data", company(store, companies, request.get("companyUserId"))));
        on(backend, "company/update", request -> {
            Map<String, Object> company = companies.computeIfAbsent(request.user.userId, id -> new LinkedHashMap<>());
            copy(request, company, "companySizeType", "companyNatureType", "companyIndustry", "province", "provinceCode", "city", "cityCode",
                    "area", "areaCode", "detailAddress", "companyDescription", "companyLogo");
            return ok();
        });

        // 招聘者：候选人
        on(backend, "candidate/myCandidateList", request -> {
            int status = request.getInt("status", 0);
            List<Object> rows = new ArrayList<>();
            int newNumber = 0;
            int waitingNumber = 0;
            for (Map<String, Object> c : candidates.values()) {
                if (!c.get("companyUserId").equals(request.user.userId)) {
                    continue;
                }
                int s = (int) c.get("status");
                newNumber += s == 0 ? 1 : 0;
                waitingNumber += s == 1 ? 1 : 0;
                if ((status == 2 ? s >= 2 : s == status) && matches(request, c, "source", "positionId")) {
                    Map<String, Object> resume = resume(store, resumes.get(c.get("candidateUserId")));
                    rows.add(map("candidateId", c.get("candidateId"), "icon", resume.get("icon"), "candidateName", resume.get("name"),
                            "education", resume.get("education"), "targetCity", resume.get("targetCity"),
                            "recentWorkCompanyName", resume.get("recentWorkCompanyName"), "position", jobs.get(c.get("positionId")).get("positionName"),
                            "sourceDesc", (int) c.get("source") == 2 ? "主动投递" : "下载简历", "gender", resume.get("gender"),
                            "workingYears", resume.get("workingYears"), "source", c.get("source"), "read", c.get("read")));
                }
            }
            Map<String, Object> paged = page(request, rows);
            return ok("data", map("candidates", paged.get("data"), "newResumeNumber", newNumber, "waitingContactNumber", waitingNumber));
        });
        on(backend, "candidate/getCandidateResume", request -> {
            Map<String, Object> c = candidates.get(request.get("candidateId"));
            if (c == null || !c.get("companyUserId").equals(request.user.userId)) {
                return fail(10001, "候选人不存在");
            }
            c.put("read", true);
            Map<String, Object> data = resume(store, resumes.get(c.get("candidateUserId")));
            data.remove("phone");
            data.putAll(c);
            data.putAll(map("inappropriate", (int) c.get("status") == 3, "inappropriateReason", c.get("inappropriateReasonType"),
                    "getPhoneInfo", paidPhone(store, phoneOrders, request.user.userId, (String) c.get("candidateUserId"))));
            return ok("data", data);
        });
        on(backend, "candidate/operationResume", request -> {
            Map<String, Object> c = candidates.get(request.get("candidateId"));
            if (c == null || !c.get("companyUserId").equals(request.user.userId)) {
                return fail(10001, "候选人不存在");
            }
            c.put("status", request.getInt("status", 0));
            c.put("inappropriateReasonType", request.getInt("inappropriateReasonType", 0));
            c.put("updateTime", today());
            return ok();
        });
        on(backend, "candidate/getResumePayMoney", request -> ok("data", String.valueOf(RESUME_PRICE)));
        on(backend, "candidate/payResumeOrder", request -> {
            String paymentId = "R" + store.newId();
            phoneOrders.put(paymentId, request.user.userId + ":" + request.get("candidateUserId"));
            return ok("data", map("paymentId", paymentId, "totalPrice", RESUME_PRICE, "payingTime", System.currentTimeMillis() / 1000));
        });
        on(backend, "candidate/getPhoneInfo", request -> paidPhone(store, phoneOrders, request.user.userId, request.get("candidateUserId"))
                ? ok("data", store.users.get(request.get("candidateUserId")).phone) : fail(14010, "尚未支付"));
        on(backend, "candidate/list", request -> {
            List<Object> rows = new ArrayList<>();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            for (Map<String, Object> stored : resumes.values()) {
                Map<String, Object> resume = resume(store, stored);
                String keyword = request.get("keyword");
                int age = year - 1970 - num(resume.get("birthDay")) / 31556926;
                int ageType = request.getInt("ageType", 0);
                if (!resume.get("userId").equals(request.user.userId) && matches(request, resume, "positionCategoryId", "cityCode")
                        && (keyword.isEmpty() || String.valueOf(resume.get("targetPositionCategory")).contains(keyword)
                        || String.valueOf(resume.get("name")).contains(keyword))
                        && request.getInt("educationType", 0) <= num(resume.get("educationType"))
                        && (request.getInt("workExperienceType", 0) == 0 || request.getInt("workExperienceType", 0) == experienceType(num(resume.get("workingYears"))))
                        && (ageType == 0 || ageType == (age <= 25 ? 1 : age <= 35 ? 2 : age <= 45 ? 3 : 4))) {
                    rows.add(map("candidateUserId", resume.get("userId"), "icon", resume.get("icon"), "candidateName", resume.get("name"),
                            "lastLoginDesc", "今天活跃", "education", resume.get("education"), "targetCity", resume.get("targetCity"),
                            "recentWorkCompanyName", resume.get("recentWorkCompanyName"), "position", resume.get("targetPositionCategory"),
                            "gender", resume.get("gender"), "workingYears", resume.get("workingYears")));
                }
            }
            return page(request, rows);
        });
        on(backend, "candidate/downloadResume", request -> {
            Map<String, Object> job = jobs.get(request.get("positionId"));
            if (job == null || !job.get("companyUserId").equals(request.user.userId) || !resumes.containsKey(request.get("candidateUserId"))) {
                return fail(10001, "职位或简历不存在");
            }
            for (Map<String, Object> c : candidates.values()) {
                if (c.get("positionId").equals(job.get("positionId")) && c.get("candidateUserId").equals(request.get("candidateUserId"))) {
                    return fail(10001, "该简历已在候选人中");
                }
            }
            addCandidate(store, candidates, request.user.userId, request.get("candidateUserId"), (String) job.get("positionId"), 1);
            return ok();
        });
    }

    private static void on(Backend backend, String path, Backend.Endpoint endpoint) {
        backend.on("business/recruit/" + path, request -> signedIn(request, user -> endpoint.answer(request)));
    }

    private static List<Object> categories(Predicate<String> filter) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String[]> entry : CATEGORIES.entrySet()) {
            String id = entry.getKey();
            if (filter.test(id) || CATEGORIES.entrySet().stream().anyMatch(e -> e.getValue()[1].equals(id) && filter.test(e.getKey()))) {
                list.add(map("positionCategoryId", id, "name", entry.getValue()[0], "parentId", entry.getValue()[1]));
            }
        }
        return list;
    }

    /** A sent number as a number, other texts as they are. */
    private static Object value(String text) {
        return text.matches("-?\\d{1,10}") && Math.abs(Long.parseLong(text)) <= Integer.MAX_VALUE ? (Object) Integer.parseInt(text) : text;
    }

    static int num(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The name of a parameter's value ("" when none). */
    static String name(String key, int value) {
        return value >= 1 && value <= PARAMS.get(key).size() ? PARAMS.get(key).get(value - 1) : "";
    }

    /** The name of a job's requirement: value 0 is 不限. */
    private static String required(String key, int value) {
        return value == 0 ? "不限" : name(key, value);
    }

    private static String names(String key, String values) {
        StringBuilder names = new StringBuilder();
        for (String value : values.split(",")) {
            names.append(names.length() > 0 && !name(key, num(value)).isEmpty() ? "、" : "").append(name(key, num(value)));
        }
        return names.toString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String month(Object seconds) {
        return num(seconds) == 0 ? "至今" : new SimpleDateFormat("yyyy.MM").format(new Date(num(seconds) * 1000L));
    }

    private static Map<String, Object> copy(Request request, Map<String, Object> target, String... keys) {
        for (String key : keys) {
            if (request.params.containsKey(key)) {
                target.put(key, value(request.get(key)));
            }
        }
        return target;
    }

    /** Whether each given request parameter, where sent and not 0, equals the item's field. */
    private static boolean matches(Request request, Map<String, Object> item, String... keys) {
        for (String key : keys) {
            String value = request.get(key);
            if (!value.isEmpty() && !value.equals("0") && !value.equals(String.valueOf(item.get(key)))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> page(Request request, List<Object> rows) {
        int page = Math.max(1, request.getInt("page", 1));
        int pageCount = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Object> pageRows = rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE));
        return ok("data", map("rows", new ArrayList<>(pageRows), "current", page, "pageCount", pageCount));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> resume, String key) {
        return (List<Map<String, Object>>) resume.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static Map<String, Object> newResume(Store store, User user) {
        return map("userId", user.userId, "resumeId", store.newId(), "phone", user.phone, "icon", user.icon);
    }

    /** Adds a resume item, or changes the one whose id the fields name. */
    private static void save(Store store, Map<String, Object> resume, String key, String idKey, Map<String, Object> fields) {
        for (String k : new ArrayList<>(fields.keySet())) {
            fields.put(k, value(String.valueOf(fields.get(k))));
        }
        Object id = fields.get(idKey) == null || fields.get(idKey).toString().isEmpty() ? store.newId() : fields.get(idKey).toString();
        fields.put(idKey, id);
        List<Map<String, Object>> items = list(resume, key);
        for (Map<String, Object> item : items) {
            if (item.get(idKey).equals(id)) {
                item.putAll(fields);
                return;
            }
        }
        fields.put("userId", resume.get("userId"));
        items.add(fields);
    }

    /** A stored resume with the texts that ResumeBean reads. */
    private static Map<String, Object> resume(Store store, Map<String, Object> stored) {
        Map<String, Object> resume = new LinkedHashMap<>(stored);
        resume.put("firstCreate", false);
        String categoryId = String.valueOf(resume.getOrDefault("targetPositionCategoryId", ""));
        StringBuilder categories = new StringBuilder();
        for (String id : categoryId.split(",")) {
            if (CATEGORIES.containsKey(id)) {
                categories.append(categories.length() > 0 ? "," : "").append(CATEGORIES.get(id)[0]);
            }
        }
        resume.put("targetPositionCategory", categories.toString());
        resume.put("positionCategoryId", categoryId);
        resume.put("findingJobStatusName", name("findingJobStatus", num(resume.get("findingJobStatus"))));
        resume.put("targetSalary", num(resume.get("targetSalaryDown")) == 0 ? "面议"
                : name("monthlySalary", num(resume.get("targetSalaryDown"))) + "-" + name("monthlySalary", num(resume.get("targetSalaryUp"))));
        resume.put("birthDayString", num(resume.get("birthDay")) == 0 ? "" : new SimpleDateFormat("yyyy年MM月dd日").format(new Date(num(resume.get("birthDay")) * 1000L)));
        resume.put("workingYears", num(resume.get("workYear")) == 0 ? 0 : Calendar.getInstance().get(Calendar.YEAR) - num(resume.get("workYear")));
        int educationType = 0;
        for (Map<String, Object> study : list(resume, "studyExperience")) {
            study.put("education", name("education", num(study.get("educationType"))));
            study.put("studyTime", month(study.get("studyStartTime")) + "-" + month(study.get("studyEndTime")));
            educationType = Math.max(educationType, num(study.get("educationType")));
        }
        resume.put("educationType", educationType);
        resume.put("education", name("education", educationType));
        for (Map<String, Object> work : list(resume, "workExperience")) {
            work.put("workTime", month(work.get("workStartTime")) + "-" + month(work.get("workEndTime")));
            work.put("companySize", name("companySize", num(work.get("companySizeType"))));
            work.put("companyNature", name("companyNature", num(work.get("companyNatureType"))));
        }
        List<Map<String, Object>> works = list(resume, "workExperience");
        resume.put("recentWorkCompanyName", works.isEmpty() ? "" : works.get(works.size() - 1).get("workCompanyName"));
        for (Map<String, Object> project : list(resume, "projectExperience")) {
            project.put("projectTime", month(project.get("projectStartTime")) + "-" + month(project.get("projectEndTime")));
        }
        for (Map<String, Object> skill : list(resume, "skills")) {
            skill.put("skillDegree", name("skillDegree", num(skill.get("skillDegreeType"))));
        }
        for (Map<String, Object> certificate : list(resume, "certificates")) {
            certificate.put("certificateTimeStr", month(certificate.get("certificateTime")));
        }
        return resume;
    }

    private static String completeness(Map<String, Object> item, String... keys) {
        int filled = 0;
        for (String key : keys) {
            Object value = item.get(key);
            filled += value == null || value.toString().isEmpty() || value.toString().equals("[]") ? 0 : 1;
        }
        return filled * 100 / keys.length + "%";
    }

    private static int experienceType(int years) {
        return years < 1 ? 1 : years < 3 ? 2 : years < 5 ? 3 : years < 10 ? 4 : 5;
    }

    private static String salary(Map<String, Object> job) {
        return num(job.get("salaryType")) == 0 ? "" : num(job.get("salaryType")) == 2 ? name("dailySalary", num(job.get("dailySalary"))) + "/天"
                : name("monthlySalary", num(job.get("monthlySalaryDown"))) + "-" + name("monthlySalary", num(job.get("monthlySalaryUp")));
    }

    private static Map<String, Object> company(Store store, Map<String, Map<String, Object>> companies, String userId) {
        Map<String, Object> company = new LinkedHashMap<>(companies.getOrDefault(userId, map("companySizeType", -1, "companyNatureType", -1)));
        User user = store.users.get(userId);
        company.putAll(map("companyName", user == null ? "" : user.companyName.isEmpty() ? user.nickName : user.companyName,
                "companySize", name("companySize", num(company.get("companySizeType"))),
                "companyNature", name("companyNature", num(company.get("companyNatureType"))),
                "dataCompleteness", completeness(company, "companyLogo", "companySizeType", "companyNatureType", "companyIndustry",
                        "cityCode", "detailAddress", "companyDescription")));
        return company;
    }

    /** The fields of a job card: the job and its company. */
    private static Map<String, Object> card(Store store, Map<String, Map<String, Object>> companies, Map<String, Object> job) {
        Map<String, Object> company = company(store, companies, (String) job.get("companyUserId"));
        return map("positionId", job.get("positionId"), "companyLogo", company.get("companyLogo"), "positionName", job.get("positionName"),
                "salary", salary(job), "city", job.get("city"), "area", job.get("area"),
                "workExperience", required("workExperience", num(job.get("workExperienceType"))),
                "education", required("education", num(job.get("educationType"))), "companyName", company.get("companyName"),
                "companyNature", company.get("companyNature"), "companySize", company.get("companySize"),
                "companyIndustry", company.get("companyIndustry"), "updateDate", job.get("updateDate"));
    }

    private static List<Object> jobList(Store store, Map<String, Map<String, Object>> jobs, Map<String, Map<String, Object>> candidates,
                                        String userId, int status) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> job : jobs.values()) {
            if (job.get("companyUserId").equals(userId) && num(job.get("status")) == status) {
                List<Object> icons = new ArrayList<>();
                candidates.values().stream().filter(c -> c.get("positionId").equals(job.get("positionId")))
                        .forEach(c -> icons.add(map("icon", store.users.get(c.get("candidateUserId")).icon)));
                list.add(map("positionId", job.get("positionId"), "positionName", job.get("positionName"), "salary", salary(job),
                        "city", job.get("city"), "area", job.get("area"), "workExperience", required("workExperience", num(job.get("workExperienceType"))),
                        "education", required("education", num(job.get("educationType"))), "updateDate", job.get("updateDate"),
                        "offlineDate", job.get("offlineDate"), "dailyRefreshStatus", today().equals(job.get("refreshDate")),
                        "enableOnline", true, "candidatesNum", icons.size(), "candidates", icons));
            }
        }
        return list;
    }

    private static boolean applied(Map<String, Map<String, Object>> candidates, String userId, String positionId) {
        return candidates.values().stream().anyMatch(c -> c.get("candidateUserId").equals(userId)
                && c.get("positionId").equals(positionId) && (int) c.get("source") == 2);
    }

    private static long countApplied(Map<String, Map<String, Object>> candidates, String userId, int status) {
        return candidates.values().stream().filter(c -> c.get("candidateUserId").equals(userId)
                && (int) c.get("source") == 2 && (int) c.get("status") == status).count();
    }

    private static void addCandidate(Store store, Map<String, Map<String, Object>> candidates, String companyUserId, String userId,
                                     String positionId, int source) {
        String id = store.newId();
        candidates.put(id, map("candidateId", id, "companyUserId", companyUserId, "candidateUserId", userId, "positionId", positionId,
                "source", source, "status", 0, "read", false, "inappropriateReasonType", 0, "updateTime", today()));
    }

    private static boolean paidPhone(Store store, Map<String, String> phoneOrders, String companyUserId, String candidateUserId) {
        return phoneOrders.entrySet().stream().anyMatch(e -> e.getValue().equals(companyUserId + ":" + candidateUserId)
                && store.paid.contains(e.getKey()));
    }
}
