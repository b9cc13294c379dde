/*
 * Part of the backend stand-in (see Backend): the endpoints of walletModule: balance, cards, points, credit and invitations.
 */
package com.tellavo.gongmeng.backend;

class WalletEndpoints {

    static void register(Backend backend) {
    }
}
