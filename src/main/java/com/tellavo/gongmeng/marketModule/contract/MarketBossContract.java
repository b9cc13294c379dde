/*
 * Declares the roles of a worker listing with filters. The presenter handles the first load,
 * refresh, paging and the level, sort, city and profession filters. The view fills its adapter
 * with WorkersBean entries, refreshes, and shows the current profession and filter labels.
 */
package com.tellavo.gongmeng.marketModule.contract;

import android.content.Intent;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;
import com.tellavo.gongmeng.marketModule.model.bean.WorkerListBean;

import java.util.List;

public interface MarketBossContract {

    interface Model {

    }

    interface View extends IBaseView {

        void initAdapterData(List<WorkerListBean.WorkersBean> data);

        void notifyView();

        void refresh();

        void updateProfessionLabel(String str);

        void clearProfession();

        /**
         * Takes the level and sort choices as ints, and the range and another label as strings,
         * all in one call.
         */
        void updateFilter(int filterLevel, int filterSort, String range, String str);
    }

    interface Presenter {

        void onFirstLoad();

        void onRefresh();

        void loadMore();

        void onSelectLevel(int position);

        void onSelectSort(int position);

        void onSelectCity(List<CityJsonBean> datas);

        /**
         * Both this method and handleIntent take a raw Intent. The extra keys they read are
         * therefore a contract with whichever screen built that Intent.
         */
        void selectProfession(Intent data);

        void handleIntent(Intent data);
    }
}
