/*
 * Part of the backend stand-in (see Backend): the endpoints of walletModule: balance, cards, points, credit and invitations.
 * Money that a payment would bring stays unpaid: a recharge is answered with a payment that only a test may mark paid.
 */
package com.tellavo.gongmeng.backend;

import com.tellavo.gongmeng.backend.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class WalletEndpoints {

    /** the kinds of records: balance (state 1 充值 2 提现 3 支出 4 收入), points (1 获得 2 使用), credit (1 增加 2 扣除) */
    static final String BALANCE = "balance", POINT = "point", CREDIT = "credit";
    /** 1 credit point is bought for 10 yuan; 100 points take orders without deposit */
    static final int YUAN_PER_CREDIT = 10, FULL_CREDIT = 100;

    /** each stand-in's invitations: inviteeId -> inviterId and time (ms), as a registration with an invitation code leaves them */
    static final Map<Backend, Map<String, Map<String, Object>>> INVITES = new WeakHashMap<>();
    /** the invitation activity: the award a day of an invitee's finished work, days an invitation stays open */
    static final int ORDER_AWARD = 10, INVITE_DAYS = 30;

    /** card number prefixes (BIN) of the banks the stand-in knows */
    static final String[][] BANKS = {{"622202", "工商银行"}, {"621700", "建设银行"}, {"622848", "农业银行"}};

    static void register(Backend backend) {
        Store store = backend.store;
        /* tranceNum -> the card waiting for its SMS code; paymentId -> recharge waiting for payment (bound cards: User.cards);
           userId -> records of balance, points and credit (kind, state, title, amount, time); userId -> credit deposit paid */
        Map<String, Map<String, Object>> applying = new HashMap<>();
        Map<String, Map<String, Object>> recharges = new HashMap<>();
        Map<String, List<Map<String, Object>>> records = new HashMap<>();
        Map<String, Double> deposits = new HashMap<>();
        Wallet wallet = user -> {
            settle(store, recharges, records, deposits);
            return records.computeIfAbsent(user.userId, k -> new ArrayList<>());
        };
        backend.on("business/wallet/home", request -> signedIn(request, user -> {
            wallet.records(user);
            return ok("data", map("balance", user.balance, "withdrawableBalance", user.balance, "deposit", deposits.getOrDefault(user.userId, 0.0),
                    "bankcardNumber", user.cards.size(), "point", user.point, "creditPoint", user.creditPoint));
        }));
        backend.on("business/bankCard/queryBankCard", request -> signedIn(request, user -> {
            wallet.records(user);
            return ok("data", map("balance", user.balance, "bindCardList", user.cards));
        }));
        backend.on("business/bankCard/sendAllinPayCode", request -> {
            String bank = bank(request.get("cardNo"));
            return bank == null ? fail(10001, "暂不支持该银行卡") : ok("data", map("cardBinInfo",
                    map("bankName", bank, "cardTypeLabel", "借记卡", "cardNum", request.get("cardNo"))));
        });
        backend.on("business/bankCard/applyBindBankCard", request -> signedIn(request, user -> {
            if (bank(request.get("cardNo")) == null || !request.get("identityNo").matches("\\d{17}[\\dXx]")) {
                return fail(10001, "银行卡或身份证号有误");
            }
            String tranceNum = store.newId();
            String code = String.format("%06d", store.random.nextInt(1000000));
            store.smsCodes.put(request.get("phone") + ":card", code);
            // The card-binding code is only printed to standard output, where a real SMS service
            // would text it to the phone, so a tester must read it from the backend's console
            // before calling bindBankCard.
            System.out.println("[backend] SMS code for " + request.get("phone") + ": " + code);
            applying.put(tranceNum, map("bankName", bank(request.get("cardNo")), "bankCardNo", request.get("cardNo"),
                    "phone", request.get("phone"), "cardType", 1));
            return ok("data", map("tranceNum", tranceNum));
        }));
        backend.on("business/bankCard/bindBankCard", request -> signedIn(request, user -> {
            Map<String, Object> card = applying.get(request.get("tranceNum"));
            if (card == null || !request.get("verificationCode").equals(store.smsCodes.get(card.get("phone") + ":card"))) {
                return fail(10001, "验证码错误");
            }
            applying.remove(request.get("tranceNum"));
            store.smsCodes.remove(card.get("phone") + ":card");
            user.cards.add(card);
            return ok();
        }));
        backend.on("business/bankCard/unbindBankCard", request -> signedIn(request, user ->
                user.cards.removeIf(c -> c.get("bankCardNo").equals(request.get("cardNo")))
                        ? ok() : fail(10001, "未绑定该银行卡")));
        backend.on("business/wallet/point", request -> signedIn(request, user -> {
            long today = day(System.currentTimeMillis());
            return ok("data", map("remainPoint", user.point, "todayPoint", wallet.records(user).stream().filter(r -> r.get("kind").equals(POINT)
                    && day((long) r.get("time")) == today && (double) r.get("amount") > 0).mapToInt(r -> (int) (double) r.get("amount")).sum()));
        }));
        backend.on("business/wallet/balance_record", request -> signedIn(request, user -> monthly(wallet.records(user), BALANCE, request, "changeAmount")));
        backend.on("business/wallet/point_record", request -> signedIn(request, user -> monthly(wallet.records(user), POINT, request, "changePoint")));
        backend.on("business/wallet/creditPointIndex", request -> signedIn(request, user -> {
            wallet.records(user);
            return ok("data", map("remainPoint", user.creditPoint, "state", user.creditPoint <= 0 ? -1 : user.creditPoint < FULL_CREDIT ? 0 : 1));
        }));
        backend.on("business/wallet/listCreditPointRecord", request -> signedIn(request, user -> ok("data", EducationEndpoints.page(
                kind(wallet.records(user), CREDIT, request).stream().map(r -> map("date", time("yyyy-MM-dd HH:mm", r), "title", r.get("title"),
                        "changePointX", (int) (double) r.get("amount"))).collect(Collectors.toList()), request.getInt("page", 1)))));
        backend.on("business/wallet/addCreditPointInfo", request -> signedIn(request, user -> {
            int lack = FULL_CREDIT - Math.max(0, user.creditPoint);
            return lack <= 0 ? fail(10001, "您的信用分已满") : ok("data", map("rechargeMoney", (double) lack * YUAN_PER_CREDIT,
                    "rechargePoint", lack, "remainPoint", user.creditPoint));
        }));
        backend.on("business/pay/recharge", request -> signedIn(request, user -> recharge(store, recharges, user, request, 0)));
        backend.on("business/wallet/rechargeCreditPoint", request -> signedIn(request, user -> {
            int lack = FULL_CREDIT - Math.max(0, user.creditPoint);
            if (lack <= 0 || Double.parseDouble("0" + request.get("amount")) != lack * YUAN_PER_CREDIT) {
                return fail(10001, "充值金额有误");
            }
            if (request.get("payMethod").equals("BALANCE") && user.balance < lack * YUAN_PER_CREDIT) {
                return fail(10001, "余额不足");
            }
            return recharge(store, recharges, user, request, lack);
        }));
        backend.on("business/pay/withdraw", request -> signedIn(request, user -> {
            double amount = Double.parseDouble("0" + request.get("amount"));
            if (amount < 100 || amount > user.balance) {
                return fail(10001, "提现金额需在100元与可提现余额之间");
            }
            if (user.cards.stream().noneMatch(c -> c.get("bankCardNo").equals(request.get("bankCardNo")))) {
                return fail(10001, "请选择银行卡");
            }
            String bizOrderNo = "TX" + store.newId();
            OrderEndpoints.collect(store, user, bizOrderNo, () -> {
                if (store.collects.remove(bizOrderNo) == null || amount > user.balance) {
                    return fail(10001, "可提现余额不足");
                }
                wallet.records(user);
                user.balance -= amount;
                record(records, user, BALANCE, 2, "提现", -amount);
                return ok();
            });
            return ok("data", map("bizOrderNo", bizOrderNo));
        }));
        invitations(backend, wallet, records);
    }

    /** Invitations: invitees, the award of their finished order days by month, and awards withdrawn to the wallet. */
    private static void invitations(Backend backend, Wallet wallet, Map<String, List<Map<String, Object>>> records) {
        Store store = backend.store;
        Map<String, Map<String, Object>> invites = new LinkedHashMap<>();
        INVITES.put(backend, invites);
        /* userId -> award withdrawals {date, totalAward} */
        Map<String, List<Map<String, Object>>> withdrawals = new HashMap<>();
        Invitees invitees = user -> invites.entrySet().stream().filter(e -> e.getValue().get("inviterId").equals(user.userId)).map(e -> {
            User invitee = store.users.get(e.getKey());
            long time = (long) e.getValue().get("time");
            int done = 0, processing = 0, days = 0;
            for (Map<String, Object> o : store.orders.values()) {
                int state = HomeEndpoints.num(o.get("state"));
                if (invitee.userId.equals(o.get("workerUserId")) && state >= 4 && state <= 7) {
                    processing += state < 6 ? 1 : 0;
                    done += state >= 6 ? 1 : 0;
                    days += state >= 6 ? Math.max(1, HomeEndpoints.num(o.get("days"))) : 0;
                }
            }
            int left = INVITE_DAYS - (int) ((System.currentTimeMillis() - time) / 86400000L);
            String status = done > 0 ? "COMPLETE" : left > 0 ? "INCOMPLETE" : "FAIL";
            return map("userId", invitee.userId, "icon", invitee.icon, "displayName", invitee.nickName, "time", time,
                    "invitationDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)), "invitationStatus", status,
                    "invitationStatusName", status.equals("COMPLETE") ? "邀请成功" : status.equals("FAIL") ? "邀请失败" : "邀请中",
                    "invitationFailReason", status.equals("FAIL") ? INVITE_DAYS + "天内未完成工单" : "", "remainingInvitationDays", Math.max(0, left),
                    "processingOrderNumber", processing, "cumulativeOrderNumber", done, "awardMoney", days * ORDER_AWARD,
                    "month", new SimpleDateFormat("yyyy年MM月").format(new Date(time)), "realName", invitee.realNameStatus == 1);
        }).collect(Collectors.toList());
        backend.on("business/invitation/index", request -> signedIn(request, user -> {
            List<Map<String, Object>> all = invitees.of(user);
            String month = new SimpleDateFormat("yyyy年MM月").format(new Date());
            double income = all.stream().mapToInt(i -> (int) i.get("awardMoney")).sum();
            double withdrawn = withdrawals.getOrDefault(user.userId, new ArrayList<>()).stream().mapToInt(w -> (int) w.get("totalAward")).sum();
            List<Map<String, Object>> current = all.stream().filter(i -> i.get("month").equals(month)).collect(Collectors.toList());
            List<Map<String, Object>> failed = all.stream().filter(i -> i.get("invitationStatus").equals("FAIL")).collect(Collectors.toList());
            java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(1);
            return ok("data", map("invitationCode", "YQ" + user.userId, "invitationUrl", backend.urlPrefix + "invite/" + user.userId + ".html",
                    "cumulativeIncome", income, "withdrawableIncome", income - withdrawn, "unsettledIncome", 0.0,
                    "monthlyIncome", (double) current.stream().mapToInt(i -> (int) i.get("awardMoney")).sum(), "todayIncome", 0,
                    "totalInvitationNumber", all.size(), "thisPeriodInvitationNumber", current.size(), "invitationFailNumber", failed.size(),
                    "totalInvitationList", list(all), "thisPeriodInvitationList", list(current), "invitationFailList", list(failed),
                    "invitationConfig", map("startTime", first.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond(),
                            "endTime", first.plusMonths(1).minusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond(),
                            "orderAward", (double) ORDER_AWARD, "backgroundColor", "#FF7A3D", "backgroundImageUrl", "invite/banner.png",
                            "activityRule", "<p><span style=\"color:#333\">邀请好友注册，好友每完成一天工单奖励" + ORDER_AWARD + "元</span></p>")));
        }));
        backend.on("business/invitation/awardList", request -> signedIn(request, user -> {
            Map<String, List<Map<String, Object>>> months = invitees.of(user).stream().filter(i -> (int) i.get("awardMoney") > 0)
                    .collect(Collectors.groupingBy(i -> (String) i.get("month"), LinkedHashMap::new, Collectors.toList()));
            return ok("data", months.entrySet().stream().map(e -> map("month", e.getKey(), "totalAward",
                    e.getValue().stream().mapToInt(i -> (int) i.get("awardMoney")).sum(), "userAwardDetails", e.getValue().stream()
                            .map(i -> map("userId", i.get("userId"), "displayName", i.get("displayName"), "awardMoney", i.get("awardMoney"),
                                    "processingOrderNumber", i.get("processingOrderNumber"), "monthlyOrderNumber", i.get("cumulativeOrderNumber")))
                            .collect(Collectors.toList()))).collect(Collectors.toList()));
        }));
        backend.on("business/invitation/withdrawList", request -> signedIn(request, user -> ok("data",
                EducationEndpoints.page(withdrawals.getOrDefault(user.userId, new ArrayList<>()), request.getInt("page", 1)))));
        backend.on("business/invitation/withdrawAward", request -> signedIn(request, user -> {
            int income = invitees.of(user).stream().mapToInt(i -> (int) i.get("awardMoney")).sum();
            List<Map<String, Object>> mine = withdrawals.computeIfAbsent(user.userId, k -> new ArrayList<>());
            int award = income - mine.stream().mapToInt(w -> (int) w.get("totalAward")).sum();
            if (award <= 0) {
                return fail(10001, "没有可提现的金额");
            }
            wallet.records(user);
            user.balance += award;
            record(records, user, BALANCE, 4, "邀请奖励", award);
            mine.add(0, map("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "totalAward", award));
            return ok();
        }));
        backend.on("business/invitation/myInvitationList", request -> signedIn(request, user -> {
            List<Map<String, Object>> all = invitees.of(user);
            Map<String, List<Map<String, Object>>> real = new java.util.TreeMap<>();
            List<Map<String, Object>> unreal = new ArrayList<>();
            for (Map<String, Object> i : all) {
                String name = (String) i.get("displayName");
                String group = name.matches("(?i)[a-z].*") ? name.substring(0, 1).toUpperCase() : "#";
                i.put("groupName", group);
                ((boolean) i.get("realName") ? real.computeIfAbsent(group, k -> new ArrayList<>()) : unreal).add(i);
            }
            return ok("data", map("realNameList", real, "realNameNum", all.size() - unreal.size(), "unRealNameNum", unreal.size(),
                    "unRealNameList", unreal));
        }));
    }

    interface Invitees {
        /** The user's invitees with their invitation state, orders and award. */
        List<Map<String, Object>> of(User user);
    }

    /** An invitation list as InviteRecordBean reads it. */
    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        return map("total", rows.size(), "pageSize", rows.size(), "pageNum", 1, "rows", rows);
    }

    interface Wallet {
        /** The user's records, once paid recharges are settled and changes made elsewhere are recorded. */
        List<Map<String, Object>> records(User user);
    }

    /** A recharge of the balance (credit 0) or of credit points, as a payment that stays unpaid until a test marks it paid. */
    private static Map<String, Object> recharge(Store store, Map<String, Map<String, Object>> recharges, User user, Backend.Request request, int credit) {
        double amount = Double.parseDouble("0" + request.get("amount"));
        if (amount <= 0) {
            return fail(10001, "请输入充值金额");
        }
        if (request.get("payMethod").equals("QUICKPAY_VSP") && user.cards.stream().noneMatch(c -> c.get("bankCardNo").equals(request.get("bankCardNo")))) {
            return fail(10001, "请选择银行卡");
        }
        String paymentId = "PAY" + store.newId();
        recharges.put(paymentId, map("userId", user.userId, "amount", amount, "credit", credit, "payMethod", request.get("payMethod")));
        OrderEndpoints.collect(store, user, "CZ" + paymentId, () -> store.paid.contains(paymentId) ? ok() : fail(10001, "支付未完成"));
        return ok("paymentId", paymentId, "data", map("bizOrderNo", "CZ" + paymentId));
    }

    /** Recharges that a test marked paid go into the balance or the credit points; then changes made elsewhere get a record. */
    private static void settle(Store store, Map<String, Map<String, Object>> recharges, Map<String, List<Map<String, Object>>> records, Map<String, Double> deposits) {
        recharges.entrySet().removeIf(e -> {
            if (!store.paid.contains(e.getKey())) {
                return false;
            }
            User user = store.users.get(e.getValue().get("userId"));
            double amount = (double) e.getValue().get("amount");
            int credit = (int) e.getValue().get("credit");
            if (credit == 0) {
                user.balance += amount;
                record(records, user, BALANCE, 1, "充值", amount);
            } else {
                if (e.getValue().get("payMethod").equals("BALANCE")) {
                    user.balance -= amount;
                    record(records, user, BALANCE, 3, "信用分充值", -amount);
                }
                user.creditPoint += credit;
                record(records, user, CREDIT, 1, "信用分充值", credit);
                deposits.merge(user.userId, amount, Double::sum);
            }
            return true;
        });
        for (User user : store.users.values()) {
            double[] values = {user.balance, user.point, user.creditPoint};
            String[] kinds = {BALANCE, POINT, CREDIT};
            for (int i = 0; i < kinds.length; i++) {
                String kind = kinds[i];
                double change = values[i] - records.getOrDefault(user.userId, new ArrayList<>()).stream()
                        .filter(r -> r.get("kind").equals(kind)).mapToDouble(r -> (double) r.get("amount")).sum();
                if (Math.abs(change) >= 0.005) {
                    record(records, user, kind, kind.equals(BALANCE) ? (change > 0 ? 4 : 3) : (change > 0 ? 1 : 2),
                            kind.equals(BALANCE) ? (change > 0 ? "收入" : "支出") : kind.equals(POINT) ? (change > 0 ? "获得工分" : "使用工分")
                                    : (change > 0 ? "信用分增加" : "信用分扣除"), change);
                }
            }
        }
    }

    private static void record(Map<String, List<Map<String, Object>>> records, User user, String kind, int state, String title, double amount) {
        records.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(0, map("kind", kind, "state", state, "title", title,
                "amount", amount, "time", System.currentTimeMillis()));
    }

    /** The records of a kind, the newest first, of the asked state (and month yyyy/MM) if given. */
    private static List<Map<String, Object>> kind(List<Map<String, Object>> records, String kind, Backend.Request request) {
        return records.stream().filter(r -> r.get("kind").equals(kind)
                && (request.get("state").isEmpty() || request.get("state").equals(String.valueOf(r.get("state"))))
                && (request.get("time").isEmpty() || request.get("time").equals(time("yyyy/MM", r)))).collect(Collectors.toList());
    }

    /** A page of records grouped by month: rows are month -> [{month, date, title, amountKey}]. */
    private static Map<String, Object> monthly(List<Map<String, Object>> records, String kind, Backend.Request request, String amountKey) {
        Map<String, Object> page = EducationEndpoints.page(kind(records, kind, request), request.getInt("page", 1));
        Map<String, List<Object>> rows = new LinkedHashMap<>();
        for (Object o : (List<?>) page.get("rows")) {
            Map<?, ?> r = (Map<?, ?>) o;
            double amount = (double) r.get("amount");
            rows.computeIfAbsent(time("yyyy年MM月", r), k -> new ArrayList<>()).add(map("month", time("yyyy年MM月", r),
                    "date", time("MM-dd HH:mm", r), "title", r.get("title"), amountKey, kind.equals(POINT) ? (Object) (int) amount : amount));
        }
        page.put("rows", rows);
        return ok("data", page);
    }

    private static String time(String pattern, Map<?, ?> record) {
        return new SimpleDateFormat(pattern).format(new Date((long) record.get("time")));
    }

    private static long day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    private static String bank(String cardNo) {
        for (String[] bank : BANKS) {
            if (cardNo.startsWith(bank[0]) && cardNo.length() >= 16) {
                return bank[1];
            }
        }
        return null;
    }
}
