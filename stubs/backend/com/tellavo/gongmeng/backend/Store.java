/*
 * Part of the backend stand-in (see Backend): what earlier requests stored, in memory.
 */
package com.tellavo.gongmeng.backend;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    final SecureRandom random = new SecureRandom();
    /** phone + ":" + userType -> the last code sent */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** userId -> the day its daily log-in points were last given */
    final Map<String, LocalDate> lastDailyPoint = new HashMap<>();
    /** the newest published version of the app (versionCode) and its type (1 = forced) */
    int publishedVersion = 1;
    int publishedType;
    /** orders and demands by orderId, with the fields of the order beans' JSON (posted by bosses, taken by workers) */
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** teams by teamId, with the fields of the team beans' JSON */
    final Map<String, Map<String, Object>> teams = new LinkedHashMap<>();
    /** payments that a test marked as paid; the stand-in itself never adds to it: every payment stays unpaid */
    final Set<String> paid = new HashSet<>();
    /** SMS-confirmed payments by bizOrderNo: {code, and paymentId (an order payment) or confirm (the step that a right code runs)} */
    final Map<String, Map<String, Object>> collects = new HashMap<>();
    /** what an admin publishes (only tests add it): home banners and notice, news and recommended courses, as the beans' JSON */
    final List<Map<String, Object>> banners = new ArrayList<>();
    final List<Map<String, Object>> news = new ArrayList<>();
    final List<Map<String, Object>> courses = new ArrayList<>();
    String notice = "";
    private int nextId = 1000;

    String newId() {
        return String.valueOf(++nextId);
    }

    User userByToken(String token) {
        if (token == null) {
            return null;
        }
        for (User user : users.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    User userByPhone(String phone, boolean company) {
        for (User user : users.values()) {
            if (user.phone.equals(phone) && user.company == company) {
                return user;
            }
        }
        return null;
    }

    /** A person or a company: the fields that UserInfoBean reads. */
    static class User {
        String userId;
        String phone;
        String token;
        boolean company;
        int identity;
        String nickName;
        String icon = "";
        int realNameStatus;
        int workState;
        String province = "";
        String provinceCode = "";
        String city = "";
        String cityCode = "";
        /** 信用分：新用户初始为 100 分 */
        int creditPoint = 100;
        String name = "";
        String idCode = "";
        String companyName = "";
        /** certified work types (worker skills), keys as WorkerInfoBean.SkillsBean (workTypeId, projectTypeId, price, level...) */
        final java.util.List<Map<String, Object>> skills = new java.util.ArrayList<>();
        int workAge;
        /** work types the worker added, with their certification (MyProfessionListBean.DataBean fields; state -2 none, 1 待审核...) */
        final java.util.List<Map<String, Object>> workTypes = new java.util.ArrayList<>();
        /** workers this boss collected (userIds) */
        final Set<String> collected = new java.util.LinkedHashSet<>();
        /** team invitations sent to this user: teamInviteId -> teamInviteId, teamId, workerUserId, state (1 待确认, 2 已加入, 3 已拒绝), createTime */
        final Map<String, Map<String, Object>> teamInvites = new LinkedHashMap<>();
        /** the push registration id that business/user/device reported */
        String pushId = "";
        /** addresses by addressId, with the fields of AddressInfoBean.AddressBean and type (2 = job address) */
        final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
        /** the e-contract number, set when the user signs on the stand-in's signing page */
        String contractNo = "";
        /** feedback texts sent by the user */
        final java.util.List<String> suggestions = new java.util.ArrayList<>();
        /** the user's clock-ins: createTime (epoch seconds), address, orderCode */
        final java.util.List<Map<String, Object>> checkIns = new java.util.ArrayList<>();
        /** evaluations this user received: fromUserId, comment, point, createTime, orderCode, imgsUrl, videosUrl */
        final java.util.List<Map<String, Object>> evaluations = new java.util.ArrayList<>();
        /** notices for this user (messageModule): messageId, type, title, text, createTime, hasRead, appUrl, roleType, paramValues */
        final java.util.List<Map<String, Object>> messages = new java.util.ArrayList<>();
        /** wallet: points (工分), balance in yuan */
        /** bank cards the user bound, with the fields of BankCardListBean's bindCardList */
        final java.util.List<Map<String, Object>> cards = new java.util.ArrayList<>();
        int point;
        double balance;
    }
}
