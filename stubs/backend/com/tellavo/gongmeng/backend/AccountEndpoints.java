/*
 * Part of the backend stand-in (see Backend): the endpoints of userModule: profile, certification, work types, sign-in, complaints, collections, evaluations, feedback and settings.
 */
package com.tellavo.gongmeng.backend;

class AccountEndpoints {

    static void register(Backend backend) {
    }
}
