/*
 * Model role of the complaint contract, written as an empty class with no members.
 */
package com.tellavo.gongmeng.marketModule.model;

import com.tellavo.gongmeng.marketModule.contract.ComplaintContract;

public class ComplaintModel implements ComplaintContract.Model {
}
