/*
 * Model role of the worker evaluation contract, written as an empty class with no members.
 */
package com.tellavo.gongmeng.marketModule.model;

import com.tellavo.gongmeng.marketModule.contract.WorkerEvaluationContract;

public class WorkerEvaluationModel implements WorkerEvaluationContract.Model {
}
