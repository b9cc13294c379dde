/*
 * Declares the roles of a worker's reviews page. The presenter is given professions and skills,
 * then refreshes, loads more pages, and filters by profession index or evaluation type. The view
 * shows tags, data, and empty or network-error states, and signals a failed load or the end of
 * paging.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerEvaluationBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;

import java.util.List;

public interface WorkerEvaluationContract {

    interface Model {

    }

    interface View extends IBaseView {

        void showNetworkErrorView(String message);

        void initHeadView(List<String> tagList);

        void showEmptyView();

        void updateView(WorkerEvaluationBean workerEvaluationBean);

        void notifyView();

        void initAdapterData(List<WorkerEvaluationBean.EvaluateListBean> evaluates);

        void loadFail();

        void loadMoreEnd();
    }

    interface Presenter {

        /**
         * Receives profession names and SkillsBean entries as two separate lists.
         */
        void setData(List<String> professions, List<WorkerInfoBean.SkillsBean> skills);

        void onRefresh();

        void loadMore();

        void onSelectProfession(int position);

        /**
         * type is an int code, and this interface defines no named constants for it.
         */
        void selectEvaluationType(int type);
    }
}
