/*
 * Declares the roles for picking a profession. The presenter reacts to a category index, a chosen
 * WorkerTypeListBean and a search request. The view shows professions, redraws the categories with
 * a selected position, starts a search over a list and returns an Intent.
 */
package com.tellavo.gongmeng.marketModule.contract;

import android.content.Intent;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.util.List;

public interface SelectProfessionContract {

    interface Model {

    }

    interface View extends IBaseView {

        void updateProfessionList(List<ProfessionListBean.ListBean.WorkerTypeListBean> professionList);

        void updateView(List<String> categoryList, int position, List<ProfessionListBean.ListBean.WorkerTypeListBean> professionList);

        void startSearch(List<ProfessionListBean.ListBean.WorkerTypeListBean> list);

        /**
         * Ends the flow by handing back an Intent, whose contents must match what the receiving
         * screen reads.
         */
        void back(Intent data);
    }

    interface Presenter {

        void onSelectCategory(int position);

        void onSelectProfession(ProfessionListBean.ListBean.WorkerTypeListBean workerTypeListBean);

        void onSearch();
    }
}
