/*
 * Part of the backend stand-in (see Backend): what earlier requests stored, in memory.
 */
package com.tellavo.gongmeng.backend;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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
    }
}
