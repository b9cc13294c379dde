/*
 * Part of the backend stand-in (see Backend): what earlier requests stored, in memory.
 */
package com.tellavo.gongmeng.backend;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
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
        int creditPoint;
        String name = "";
        String idCode = "";
        String companyName = "";
        /** wallet: points (工分), balance in yuan */
        int point;
        double balance;
    }
}
