/*
 * Declares the roles for a worker recruitment step. The presenter totals a list of
 * RecruitWorkerBean, adds an entry, and submits the list with the RecruitInfoBean. The view shows
 * an add dialog, fills a profession picker and displays the count and total.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.RecruitWorkerBean;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.util.List;

public interface RecruitWorkerContract {

    interface Model {

    }

    interface View extends IBaseView {

        void showAddDialog();

        void initSelectProfessionDialog(List<ProfessionListBean.ListBean> professionList);

        /**
         * totalMoney is an int, unlike the double prices in the order contracts. refreshView is a
         * flag passed along with the totals.
         */
        void setTotalView(boolean refreshView, int number, int totalMoney);
    }

    interface Presenter {

        void countNumber(List<RecruitWorkerBean> workerList);

        void onAdd();

        void onSubmit(RecruitInfoBean recruitInfoBean, List<RecruitWorkerBean> workerList);
    }
}
