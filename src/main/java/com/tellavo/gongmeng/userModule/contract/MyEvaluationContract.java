/*
 * Declares empty view, presenter and model roles for the evaluation screen.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface MyEvaluationContract {

    interface View extends IBaseView{
    }

    interface Presenter {
    }

    interface Model {
    }
}
