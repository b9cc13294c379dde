/*
 * Declares the roles for creating a recruitment of one of two kinds, worker or team. The presenter
 * handles choosing the kind, positioning the type selector, and the next and submit steps. The
 * view switches layouts, runs the selection animation and hands on a RecruitInfoBean for the
 * chosen kind.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.marketModule.model.bean.LabelBean;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitInfoBean;

import java.util.List;

public interface CreateRecruitContract {

    interface Model {

    }

    interface View extends IBaseView {

        void showRecruitTeam();

        void showRecruitWorker();

        /**
         * Carries the chosen kind plus float centre coordinates for the worker and team targets of
         * the selection animation.
         */
        void startSelectAni(boolean workerIsSelect, float workerCenterY, float teamCenterX, float teamCenterY);

        void recruitTeamSubmit(RecruitInfoBean recruitInfoBean);

        void recruitWorkerSubmit(RecruitInfoBean recruitInfoBean);

        void close();
    }

    interface Presenter {

        void setTypeLayoutTop(int distance, int animateTime, int defaultTime, int typeTime);

        void onSelectType(boolean isRecruitWorker);

        /**
         * Shares its parameter list with onSubmit, so a form change must update both signatures.
         * expireTime is passed as text, not as a parsed date.
         */
        void onNext(String userName, String phone, List<CityJsonBean> citys, String address, String expireTime, List<LabelBean> labels);

        void onSubmit(String userName, String phone, List<CityJsonBean> citys, String address, String expireTime, List<LabelBean> labels);
    }
}
