/*
 * Part of the backend stand-in (see Backend): the endpoints of mainModule and common: home pages, search, news, update downloads and the shared dialogs' lookups.
 */
package com.tellavo.gongmeng.backend;

class HomeEndpoints {

    static void register(Backend backend) {
    }
}
