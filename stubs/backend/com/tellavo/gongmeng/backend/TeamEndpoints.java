/*
 * Part of the backend stand-in (see Backend): the endpoints of teamModule: teams, members and invitations.
 *
 * Keys of a team in store.teams: teamId, name, img, introduction, projectTypeId, projectType, workTypeId
 * ("" for all), workType, monitorUserId (the leader), memberUserIds (userIds, the leader first), finishOrders, createTime.
 */
package com.tellavo.gongmeng.backend;

import com.tellavo.gongmeng.backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.MarketEndpoints.name;
import static com.tellavo.gongmeng.backend.MarketEndpoints.now;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class TeamEndpoints {

    static void register(Backend backend) {
        Store store = backend.store;
        backend.on("business/team/check", request -> signedIn(request, me -> ok("list", MarketEndpoints.catalogue(
                me.skills.stream().map(s -> String.valueOf(s.get("workTypeId"))).collect(Collectors.toList())))));
        backend.on("business/team/create", request -> signedIn(request, me -> {
            String name = request.get("name").trim();
            if (name.length() < 2 || name.length() > 12) {
                return fail(10001, "班组名称长度为2~12个字符");
            }
            String workTypeId = request.get("workerTypeId");
            if (me.skills.stream().noneMatch(s -> request.get("projectTypeId").equals(s.get("projectTypeId"))
                    && (workTypeId.isEmpty() || workTypeId.equals(s.get("workTypeId"))))) {
                return fail(10001, "请先认证该工种");
            }
            String id = store.newId();
            List<String> members = new ArrayList<>();
            members.add(me.userId);
            store.teams.put(id, map("teamId", id, "name", name, "img", request.get("imgsUrl"), "introduction", request.get("introduction"),
                    "projectTypeId", request.get("projectTypeId"), "projectType", MarketEndpoints.typeName(request.get("projectTypeId")),
                    "workTypeId", workTypeId, "workType", MarketEndpoints.typeName(workTypeId),
                    "monitorUserId", me.userId, "memberUserIds", members, "finishOrders", 0, "createTime", now()));
            return ok("data", id);
        }));
        backend.on("business/team/list", request -> signedIn(request, me -> {
            List<Map<String, Object>> mine = store.teams.values().stream().filter(t -> members(t).contains(me.userId))
                    .map(t -> summary(t, me)).collect(Collectors.toList());
            int page = request.getInt("page", 1);
            return ok("createTeamNum", store.teams.values().stream().filter(t -> me.userId.equals(t.get("monitorUserId"))).count(),
                    "result", MarketEndpoints.page(mine, request), "nextPage", page * MarketEndpoints.PAGE < mine.size() ? page + 1 : 0);
        }));
        backend.on("business/team/detail", request -> signedIn(request, me -> team(store, request, me, false, team -> {
            Map<String, Object> answer = summary(team, me);
            answer.putAll(map("teamMonitor", me.userId.equals(team.get("monitorUserId")), "introduction", team.get("introduction"),
                    "teamCommentNum", MarketEndpoints.evaluations(store, "teamId", (String) team.get("teamId")).size(),
                    "teamMembers", members(team).stream().map(id -> member(store, team, id, me)).collect(Collectors.toList())));
            return ok("data", answer);
        })));
        backend.on("business/team/update", request -> signedIn(request, me -> team(store, request, me, true, team -> {
            for (String key : new String[]{"imgsUrl", "introduction"}) {
                if (request.params.containsKey(key)) {
                    team.put(key.equals("imgsUrl") ? "img" : key, request.get(key));
                }
            }
            return ok();
        })));
        backend.on("business/team/member/list", request -> signedIn(request, me -> team(store, request, me, false, team -> {
            Map<String, List<Map<String, Object>>> groups = new java.util.TreeMap<>();
            for (String id : members(team)) {
                Map<String, Object> member = member(store, team, id, me);
                String name = (String) member.get("name");
                String initial = name.isEmpty() || !Character.isLetter(name.charAt(0)) || name.charAt(0) > 'z' ? "#" : name.substring(0, 1).toUpperCase();
                groups.computeIfAbsent((int) member.get("monitor") == 1 ? "班组长" : initial, k -> new ArrayList<>()).add(member);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            if (groups.containsKey("班组长")) {
                data.put("班组长", groups.remove("班组长"));
            }
            data.putAll(groups);
            return ok("data", data);
        })));
        backend.on("business/team/quit", request -> signedIn(request, me -> team(store, request, me, false, team -> {
            if (me.userId.equals(team.get("monitorUserId"))) {
                return fail(10001, "班组长不能退出班组");
            }
            members(team).remove(me.userId);
            return ok();
        })));
        backend.on("business/team/dismiss", request -> signedIn(request, me -> team(store, request, me, true, team -> {
            store.teams.remove(team.get("teamId"));
            return ok();
        })));
        backend.on("business/team/invite", request -> signedIn(request, me -> {
            User found = store.userByPhone(request.get("phone"), false);
            if (found == null) {
                return ok("hasRegistered", 0, "hasAuthenticate", 0);
            }
            return ok("hasRegistered", 1, "hasAuthenticate", found.realNameStatus == 1 ? 1 : 0, "workerUserId", found.userId,
                    "icon", found.icon, "nickName", found.nickName, "phone", found.phone, "realName", found.name);
        }));
        backend.on("business/team/invite/send_msg", request -> signedIn(request, me -> team(store, request, me, true, team -> {
            User worker = store.users.get(request.get("workerUserId"));
            if (worker == null || worker.realNameStatus != 1) {
                return fail(10001, "该用户还没有实名认证");
            }
            if (members(team).contains(worker.userId)) {
                return fail(10001, "该用户已是班组成员");
            }
            String id = store.newId();
            worker.teamInvites.put(id, map("teamInviteId", id, "teamId", team.get("teamId"), "workerUserId", worker.userId, "state", 1, "createTime", now()));
            MessageEndpoints.notice(store, worker.userId, 3, "班组邀请", me.nickName + "邀请您加入班组【" + team.get("name") + "】", 61, 2, id);
            return ok();
        })));
        backend.on("business/team/invite/list", request -> signedIn(request, me -> team(store, request, me, false, team -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> invite : store.users.values().stream().flatMap(u -> u.teamInvites.values().stream())
                    .sorted(java.util.Comparator.comparing(i -> (String) i.get("teamInviteId"))).collect(Collectors.toList())) {
                User worker = store.users.get(invite.get("workerUserId"));
                if (invite.get("teamId").equals(team.get("teamId"))) {
                    records.add(0, map("icon", worker.icon, "nickName", worker.nickName, "phone", worker.phone, "name", worker.name,
                            "state", state(store, invite)));
                }
            }
            int page = request.getInt("page", 1);
            return ok("result", MarketEndpoints.page(records, request), "nextPage", page * MarketEndpoints.PAGE < records.size() ? page + 1 : 0);
        })));
        backend.on("business/team/invite/detail", request -> signedIn(request, me -> {
            Map<String, Object> invite = me.teamInvites.get(request.get("teamInviteId"));
            if (invite == null) {
                return fail(10001, "邀请不存在");
            }
            Map<String, Object> team = store.teams.get(invite.get("teamId"));
            User leader = team == null ? null : store.users.get(team.get("monitorUserId"));
            return ok("state", state(store, invite), "text", team == null ? "班组已解散"
                    : name(leader) + "邀请您加入班组【" + team.get("name") + "】");
        }));
        backend.on("business/team/invite/handle", request -> signedIn(request, me -> {
            Map<String, Object> invite = me.teamInvites.get(request.get("teamInviteId"));
            if (invite == null || state(store, invite) != 1) {
                return fail(10001, "邀请已失效");
            }
            boolean accept = "1".equals(request.get("state"));
            invite.put("state", accept ? 2 : 3);
            if (accept) {
                members(store.teams.get(invite.get("teamId"))).add(me.userId);
            }
            return ok();
        }));
    }

    interface TeamAnswer {
        Object answer(Map<String, Object> team);
    }

    /** Answers for the team the request names, if the user is in it (or leads it, when asked). */
    private static Object team(Store store, Backend.Request request, User me, boolean leaderOnly, TeamAnswer answer) {
        Map<String, Object> team = store.teams.get(request.get("teamId"));
        if (team == null || !members(team).contains(me.userId)) {
            return fail(10001, "班组不存在");
        }
        if (leaderOnly && !me.userId.equals(team.get("monitorUserId"))) {
            return fail(10001, "只有班组长可以操作");
        }
        return answer.answer(team);
    }

    @SuppressWarnings("unchecked")
    private static List<String> members(Map<String, Object> team) {
        return (List<String>) team.get("memberUserIds");
    }

    /** An invite's state; a pending one lapses when its team is dissolved (4 已过期). */
    private static int state(Store store, Map<String, Object> invite) {
        int state = (int) invite.get("state");
        return state == 1 && !store.teams.containsKey(invite.get("teamId")) ? 4 : state;
    }

    static Map<String, Object> summary(Map<String, Object> team, User me) {
        return map("teamId", team.get("teamId"), "img", team.get("img"), "name", team.get("name"),
                "monitor", me.userId.equals(team.get("monitorUserId")) ? 1 : 0, "projectType", team.get("projectType"),
                "workType", team.get("workType"), "workerNum", members(team).size(), "finishOrders", team.get("finishOrders"));
    }

    private static Map<String, Object> member(Store store, Map<String, Object> team, String userId, User me) {
        User user = store.users.get(userId);
        return map("itemType", 0, "icon", user.icon, "name", name(user), "monitor", userId.equals(team.get("monitorUserId")) ? 1 : 0,
                "loginUser", userId.equals(me.userId));
    }
}
