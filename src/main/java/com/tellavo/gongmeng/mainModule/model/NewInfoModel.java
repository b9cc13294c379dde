/*
 * Provides the news detail model, which holds no state or logic.
 */
package com.tellavo.gongmeng.mainModule.model;

import com.tellavo.gongmeng.mainModule.contract.NewsInfoContract;

public class NewInfoModel implements NewsInfoContract.Model {
    public NewInfoModel() {

    }
}
