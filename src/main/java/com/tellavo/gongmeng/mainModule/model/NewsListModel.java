/*
 * Provides the news list model, which holds no state or logic.
 */
package com.tellavo.gongmeng.mainModule.model;

import com.tellavo.gongmeng.mainModule.contract.NewsListContract;

public class NewsListModel implements NewsListContract.Model {
    public NewsListModel() {

    }
}
