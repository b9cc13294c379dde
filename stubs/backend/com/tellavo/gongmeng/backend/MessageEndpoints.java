/*
 * Part of the backend stand-in (see Backend): the endpoints of messageModule: notices, unread counts and chat order cards.
 * Notices live in Store.User.messages; other endpoints add them through notice(...).
 */
package com.tellavo.gongmeng.backend;

import com.tellavo.gongmeng.backend.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class MessageEndpoints {

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("business/message/index", request -> signedIn(request, user -> ok("data", map(
                "orderInformNum", unread(user, 1), "accountInformNum", unread(user, 2), "systemInformNum", unread(user, 3)))));
        backend.on("business/message/list", request -> signedIn(request, user -> {
            int type = request.getInt("type", 3);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> message : user.messages) {
                if (OrderEndpoints.num(message, "type") == type) {
                    rows.add(0, message);
                }
            }
            Map<String, Object> page = OrderEndpoints.page(request, "rows", rows);
            int pages = (rows.size() + OrderEndpoints.PAGE_SIZE - 1) / OrderEndpoints.PAGE_SIZE;
            return ok("data", map("unReadMessageNum", unread(user, type), "messages", map("rows", page.get("rows"),
                    "current", Math.max(1, request.getInt("page", 1)), "pageCount", pages)));
        }));
        backend.on("business/message/read", request -> signedIn(request, user -> {
            for (Map<String, Object> message : user.messages) {
                if (message.get("messageId").equals(request.get("messageId"))) {
                    message.put("hasRead", 1);
                    return ok();
                }
            }
            return fail(10001, "消息不存在");
        }));
        backend.on("business/message/read_all", request -> signedIn(request, user -> {
            for (Map<String, Object> message : user.messages) {
                if (OrderEndpoints.num(message, "type") == request.getInt("type", 0)) {
                    message.put("hasRead", 1);
                }
            }
            return ok();
        }));
        backend.on("business/message/getRecentOrderWithContactUser", request -> signedIn(request, user -> {
            Map<String, Object> recent = null;
            String other = request.get("contactUserId");
            for (Map<String, Object> o : store.orders.values()) {
                Object boss = o.get("hirerUserId");
                Object worker = o.get("workerUserId");
                if (user.userId.equals(boss) && other.equals(worker) || other.equals(boss) && user.userId.equals(worker)) {
                    recent = o;
                }
            }
            if (recent == null) {
                return ok("data", null);
            }
            Map<String, Object> v = OrderEndpoints.view(store, recent, user.userId.equals(recent.get("hirerUserId")));
            return ok("data", map("orderId", v.get("orderId"), "workType", v.get("workType"), "startTime", v.get("startTime"),
                    "endTime", v.get("endTime"), "orderState", v.get("orderState"), "workerRealName", v.get("workerRealName"),
                    "icon", v.get("icon"), "hirerRealName", v.get("hirerRealName"), "hirerIcon", v.get("hirerIcon")));
        }));
        backend.on("business/im/get_userinfo", request -> signedIn(request, user -> {
            User other = store.users.get(request.get("userId"));
            return other == null ? fail(10001, "用户不存在") : ok("name", OrderEndpoints.name(other), "iconUrl", other.icon);
        }));
    }

    /** Adds a notice for a user: type 1 order, 2 account, 3 system; appUrl and paramValues say where a tap leads. */
    static void notice(Store store, String userId, int type, String title, String text, int appUrl, int roleType, String param) {
        User user = store.users.get(userId);
        if (user != null) {
            user.messages.add(map("messageId", store.newId(), "type", type, "title", title, "text", text,
                    "createTime", System.currentTimeMillis() / 1000, "hasRead", 0, "appUrl", appUrl,
                    "roleType", roleType, "paramValues", param));
        }
    }

    static int unread(User user, int type) {
        int count = 0;
        for (Map<String, Object> message : user.messages) {
            count += OrderEndpoints.num(message, "type") == type && OrderEndpoints.num(message, "hasRead") == 0 ? 1 : 0;
        }
        return count;
    }
}
