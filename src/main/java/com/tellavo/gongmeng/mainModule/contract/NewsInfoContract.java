/*
 * Defines an MVP contract for the news detail screen with no members of its own.
 */
package com.tellavo.gongmeng.mainModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface NewsInfoContract {

    interface View extends IBaseView {

    }

    interface Model {

    }

    interface Presenter {

    }
}
