package com.tellavo.gongmeng.backend;

import java.util.Map;

/**
 * What recruitment tests set up in the backend stand-in: job addresses (through the address endpoints),
 * and what earlier screens would have stored, through the stand-in's own endpoints.
 */
public class RecruitControl {

    /** Answers a recruitment endpoint for the given user, as if the app had sent the alternating keys and values. */
    public static Map<String, Object> call(Backend backend, String userId, String path, String... keyValues) {
        return answer(backend, userId, "business/recruit/" + path, keyValues);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> answer(Backend backend, String userId, String path, String... keyValues) {
        Backend.Request request = new Backend.Request(path);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            request.params.put(keyValues[i], keyValues[i + 1]);
        }
        request.user = backend.store.users.get(userId);
        return (Map<String, Object>) backend.endpoints.get(request.path).answer(request);
    }

    /** A job address (type 2) of the user, added through the address endpoints; returns its addressId. */
    public static String addJobAddress(Backend backend, String userId, String province, String city, String area, String detail) {
        return (String) answer(backend, userId, "business/address/add", "type", "2", "province", province, "provinceCode", "440000",
                "city", city, "cityCode", "440300", "area", area, "areaCode", "440305", "detailAddress", detail).get("addressId");
    }

    public static int addressCount(Backend backend, String userId) {
        return backend.store.users.get(userId).addresses.size();
    }

    public static String phone(Backend backend, String userId) {
        return backend.store.users.get(userId).phone;
    }
}
