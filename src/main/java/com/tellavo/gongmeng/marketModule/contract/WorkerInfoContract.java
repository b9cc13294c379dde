/*
 * Declares the roles of a worker profile. The view receives worker info, time data, profession
 * names, an image list, a default height for the profession area, per-profession details and a
 * collect toggle. The presenter handles choosing a profession by index and collecting.
 */
package com.tellavo.gongmeng.marketModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerInfoBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerTimeBean;

import java.util.ArrayList;
import java.util.List;

public interface WorkerInfoContract {

    interface Model {

    }

    interface View extends IBaseView {

        /**
         * imgList is typed as ArrayList rather than List, so callers must pass that concrete type.
         */
        void updateView(WorkerInfoBean workerInfo, WorkerTimeBean workerTimeBean, List<String> professions, ArrayList<String> imgList);

        void setProfessionDefHeight(int height);

        /**
         * Carries the price and level as strings, together with counts, a default flag and the
         * SkillsBean for the chosen profession.
         */
        void updateSelect(int skillsCount, String professionPrice, String professionLevel, boolean isDefault, int giftCount, WorkerInfoBean.SkillsBean skillsData);

        void changeCollect();
    }

    interface Presenter {

        void onSelectProfession(int position);

        void onCollect(boolean isCollect);
    }
}
