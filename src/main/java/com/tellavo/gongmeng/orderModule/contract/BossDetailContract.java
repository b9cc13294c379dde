/*
 * Pairs a boss detail page with its presenter. The view shows profile info and fills, redraws or
 * scrolls an evaluation list. The presenter refreshes, loads more and filters by an integer type.
 */
package com.tellavo.gongmeng.orderModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.orderModule.model.bean.BossDetailBean;

import java.util.List;

public interface BossDetailContract {
    interface Model {
    }

    interface View extends IBaseRefreshView {
        void updateInfo(BossDetailBean bean);

        void initAdapterData(List<BossDetailBean.EvaluateListBean> data);

        void refreshView();

        void notifyView();

        void scrollTop();
    }

    interface Presenter {
        void loadMore();
        void onRefresh();
        void selectType(int type);
    }
}
