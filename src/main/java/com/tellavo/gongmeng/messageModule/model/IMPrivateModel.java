/*
 * Implements IMPrivateContract.Model; it declares no members and adds no behavior.
 */
package com.tellavo.gongmeng.messageModule.model;

import com.tellavo.gongmeng.messageModule.contract.IMPrivateContract;

public class IMPrivateModel implements IMPrivateContract.Model{
}
