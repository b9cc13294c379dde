/*
 * Part of the backend stand-in (see Backend): accounts, log-in by SMS code, roles,
 * versions and the chat token.
 */
package com.tellavo.gongmeng.backend;

import com.tellavo.gongmeng.backend.Store.User;

import java.util.Map;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;

class UserEndpoints {

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("business/user/send_sms", request -> {
            String phone = request.get("phone");
            if (!phone.matches("1\\d{10}")) {
                return fail(10001, "请输入正确的手机号");
            }
            boolean company = request.getInt("userType", 1) == 2;
            String code = String.format("%06d", store.random.nextInt(1000000));
            store.smsCodes.put(phone + ":" + company, code);
            // No text message is sent: the six-digit code is only printed to standard output,
            // where a real SMS service would deliver it to the phone, so a tester must read it
            // from the backend's console before logging in.
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return ok("firstLogin", store.userByPhone(phone, company) == null ? 1 : 0);
        });
        backend.on("business/user/login", request -> login(backend, request, false));
        backend.on("business/user/login_company", request -> login(backend, request, true));
        backend.on("business/user/my_information", request -> signedIn(request, user -> userAnswer(backend, user, false)));
        backend.on("business/user/change_identity", request -> signedIn(request, user -> {
            user.identity = request.getInt("identity", user.identity);
            return ok("city", user.city);
        }));
        backend.on("business/user/change_city", request -> signedIn(request, user -> {
            user.province = request.get("province");
            user.provinceCode = request.get("provinceCode");
            user.city = request.get("city");
            user.cityCode = request.get("cityCode");
            return ok();
        }));
        backend.on("business/user/change_state", request -> signedIn(request, user -> {
            user.workState = request.getInt("state", user.workState);
            return ok();
        }));
        backend.on("business/main/version", request -> ok("result", map("privateVersion", store.publishedVersion,
                "type", store.publishedType, "publicVersion", "1.0." + store.publishedVersion, "content", "新版本 " + store.publishedVersion,
                "appUrl", backend.urlPrefix + "app/gongmeng.apk")));
        backend.on("business/im/get_user_token", request -> signedIn(request, user ->
                user.realNameStatus == 1 ? ok("token", "rong-" + user.userId) : fail(10001, "请先实名认证")));
    }

    interface UserAnswer {
        Object answer(User user);
    }

    /** Answers for the user that the token names, or 10008 when the token is unknown. */
    static Object signedIn(Backend.Request request, UserAnswer answer) {
        if (request.user == null) {
            return fail(10008, "登录已失效，请重新登录");
        }
        return answer.answer(request.user);
    }

    private static Object login(Backend backend, Backend.Request request, boolean company) {
        Store store = backend.store;
        String phone = request.get("phone");
        String code = store.smsCodes.get(phone + ":" + company);
        if (code == null || !code.equals(request.get("code"))) {
            return fail(10008, "验证码错误");
        }
        store.smsCodes.remove(phone + ":" + company);
        User user = store.userByPhone(phone, company);
        if (user == null) {
            user = new User();
            user.userId = store.newId();
            user.phone = phone;
            user.company = company;
            user.identity = company ? 1 : 0;
            user.nickName = (company ? "企业" : "用户") + phone.substring(7);
            store.users.put(user.userId, user);
            // an invitation code (WalletEndpoints gives "YQ" + the inviter's userId) makes the new user an invitee
            String inviter = request.get("inviter").replaceFirst("^YQ", "");
            if (store.users.containsKey(inviter) && !inviter.equals(user.userId)) {
                WalletEndpoints.INVITES.get(backend).put(user.userId, map("inviterId", inviter, "time", System.currentTimeMillis()));
            }
        }
        user.token = Long.toHexString(store.random.nextLong()) + Long.toHexString(store.random.nextLong());
        return userAnswer(backend, user, true);
    }

    /** The fields UserInfoBean reads. */
    static Map<String, Object> userAnswer(Backend backend, User user, boolean withToken) {
        Map<String, Object> answer = ok("userId", user.userId, "urlPrefix", backend.urlPrefix,
                "identity", user.identity, "creditPoint", user.creditPoint,
                "info", map("nickName", user.nickName, "phone", user.phone, "icon", user.icon, "workerIcon", user.icon,
                        "identity", user.identity, "realNameStatus", user.realNameStatus, "workState", user.workState,
                        "province", user.province, "city", user.city, "contractNo", user.contractNo),
                "realName", map("name", user.name, "idCode", user.idCode, "companyName", user.companyName));
        if (withToken) {
            answer.put("token", user.token);
        }
        return answer;
    }
}
