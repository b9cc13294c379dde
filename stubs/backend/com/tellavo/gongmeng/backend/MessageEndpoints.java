/*
 * Part of the backend stand-in (see Backend): the endpoints of messageModule: notices, unread counts and chat order cards.
 */
package com.tellavo.gongmeng.backend;

class MessageEndpoints {

    static void register(Backend backend) {
    }
}
