/*
 * Implements MessageContract.Model; it declares no members and adds no behavior.
 */
package com.tellavo.gongmeng.messageModule.model;

import com.tellavo.gongmeng.messageModule.contract.MessageContract;

public class MessageModel implements MessageContract.Model{
}
