/*
 * Declares a feedback form: the presenter submits the opinion text and the view is told when it
 * succeeded.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface FeedBackContract {

    interface View extends IBaseView {

        void feedbackSucceed();
    }

    interface Presenter {

        void submit(String opinion);
    }

    interface Model {
    }
}
