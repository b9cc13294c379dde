/*
 * Part of the backend stand-in (see Backend): the endpoints of teamModule: teams, members and invitations.
 */
package com.tellavo.gongmeng.backend;

class TeamEndpoints {

    static void register(Backend backend) {
    }
}
