/*
 * Part of the backend stand-in (see Backend): the endpoints of marketModule: workers, cart, demands, addresses, work types and absence reports.
 */
package com.tellavo.gongmeng.backend;

class MarketEndpoints {

    static void register(Backend backend) {
    }
}
