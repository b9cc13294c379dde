/*
 * Provides the main screen's model, which holds no state or logic.
 */
package com.tellavo.gongmeng.mainModule.model;

import com.tellavo.gongmeng.mainModule.contract.MainContract;

public class MainModel implements MainContract.Model {
    public MainModel() {

    }
}
