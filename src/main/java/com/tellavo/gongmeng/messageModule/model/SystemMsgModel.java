/*
 * Implements SystemMsgContract.Model; it declares no members and adds no behavior.
 */
package com.tellavo.gongmeng.messageModule.model;

import com.tellavo.gongmeng.messageModule.contract.SystemMsgContract;

public class SystemMsgModel implements SystemMsgContract.Model {
}
