package com.tellavo.gongmeng.backend;

import java.util.Map;

/**
 * What recruitment tests set up in the backend stand-in: job addresses (kept where the address endpoints keep them),
 * and what earlier screens would have stored, through the stand-in's own endpoints.
 */
public class RecruitControl {

    /** Answers a recruitment endpoint for the given user, as if the app had sent the alternating keys and values. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> call(Backend backend, String userId, String path, String... keyValues) {
        Backend.Request request = new Backend.Request("business/recruit/" + path);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            request.params.put(keyValues[i], keyValues[i + 1]);
        }
        request.user = backend.store.users.get(userId);
        return (Map<String, Object>) backend.endpoints.get(request.path).answer(request);
    }

    /** A job address (type 2) of the user; returns its addressId. */
    public static String addJobAddress(Backend backend, String userId, String province, String city, String area, String detail) {
        String id = backend.store.newId();
        backend.store.users.get(userId).addresses.put(id, Backend.map("addressId", id, "type", 2, "state", 0, "province", province,
                "provinceCode", "440000", "city", city, "cityCode", "440300", "area", area, "areaCode", "440305", "detailAddress", detail));
        return id;
    }

    public static String phone(Backend backend, String userId) {
        return backend.store.users.get(userId).phone;
    }
}
