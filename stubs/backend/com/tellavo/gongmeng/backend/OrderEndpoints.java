/*
 * Part of the backend stand-in (see Backend): the endpoints of orderModule: order centres, payment, cancel, accept, rate and site sign-in.
 */
package com.tellavo.gongmeng.backend;

class OrderEndpoints {

    static void register(Backend backend) {
    }
}
