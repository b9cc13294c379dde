/*
 * Declares a view that can close and show a guide, and presenter and model interfaces with no
 * methods.
 */
package com.tellavo.gongmeng.educationModule.contract;

import com.tellavo.gongmeng.base.IBaseView;

public interface CourseHomeContract {
    interface View extends IBaseView {
        void close();

        void showGuide();
    }

    interface Model {
    }

    interface Presenter {
    }
}
