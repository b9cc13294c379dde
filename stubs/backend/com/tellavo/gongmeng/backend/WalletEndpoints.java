/*
 * Part of the backend stand-in (see Backend): the endpoints of walletModule: balance, cards, points, credit and invitations.
 * Money that a payment would bring stays unpaid: a recharge is answered with a payment that only a test may mark paid.
 */
package com.tellavo.gongmeng.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.tellavo.gongmeng.backend.Backend.fail;
import static com.tellavo.gongmeng.backend.Backend.map;
import static com.tellavo.gongmeng.backend.Backend.ok;
import static com.tellavo.gongmeng.backend.UserEndpoints.signedIn;

class WalletEndpoints {

    /** card number prefixes (BIN) of the banks the stand-in knows */
    static final String[][] BANKS = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"}, {"622848", "中国农业银行"}};

    static void register(Backend backend) {
        Store store = backend.store;
        /* tranceNum -> the card waiting for its SMS code; paymentId -> recharge waiting for payment (bound cards: User.cards) */
        Map<String, Map<String, Object>> applying = new HashMap<>();
        Map<String, Map<String, Object>> recharges = new HashMap<>();
        backend.on("business/wallet/home", request -> signedIn(request, user -> {
            settle(store, recharges);
            return ok("data", map("balance", user.balance, "withdrawableBalance", user.balance, "deposit", 0.0,
                    "bankcardNumber", user.cards.size(), "point", user.point, "creditPoint", user.creditPoint));
        }));
        // 信用分不足时补足到 0 所需的分数与金额（1 元 1 分）
        backend.on("business/wallet/addCreditPointInfo", request -> signedIn(request, user -> ok("data", map(
                "rechargePoint", Math.max(0, -user.creditPoint), "rechargeMoney", Math.max(0, -user.creditPoint) * 1.0,
                "remainPoint", user.creditPoint))));
        backend.on("business/bankCard/queryBankCard", request -> signedIn(request, user -> {
            settle(store, recharges);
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
        backend.on("business/wallet/point", request -> signedIn(request, user -> ok("data", map("remainPoint", user.point, "todayPoint", 0))));
        backend.on("business/pay/recharge", request -> signedIn(request, user -> {
            double amount = Double.parseDouble("0" + request.get("amount"));
            if (amount <= 0) {
                return fail(10001, "请输入充值金额");
            }
            // a payment that stays unpaid until a test marks it paid
            String paymentId = "PAY" + store.newId();
            recharges.put(paymentId, map("userId", user.userId, "amount", amount));
            return ok("paymentId", paymentId, "data", map("bizOrderNo", "CZ" + paymentId));
        }));
        backend.on("business/pay/withdraw", request -> signedIn(request, user -> {
            double amount = Double.parseDouble("0" + request.get("amount"));
            if (amount < 100 || amount > user.balance) {
                return fail(10001, "提现金额需在100元与可提现余额之间");
            }
            if (user.cards.stream().noneMatch(c -> c.get("bankCardNo").equals(request.get("bankCardNo")))) {
                return fail(10001, "请选择银行卡");
            }
            user.balance -= amount;
            return ok("data", map("bizOrderNo", "TX" + store.newId()));
        }));
    }

    /** Recharges that a test marked paid go into the balance. */
    private static void settle(Store store, Map<String, Map<String, Object>> recharges) {
        recharges.entrySet().removeIf(e -> {
            if (store.paid.contains(e.getKey())) {
                store.users.get(e.getValue().get("userId")).balance += (double) e.getValue().get("amount");
                return true;
            }
            return false;
        });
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
