/*
 * Declares a paged complaint list. The presenter handles the first load, refresh, load-more and
 * item clicks, and the view, a refreshable view, binds the row list, redraws it and opens a
 * complaint by id.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseRefreshView;
import com.tellavo.gongmeng.userModule.model.bean.ComplaintListBean;

import java.util.List;

public interface ComplaintListContract {

    interface View extends IBaseRefreshView {

        void initAdapterData(List<ComplaintListBean.DataBean.RowsBean> list);

        void notifyView();

        void startInfo(String id);

        void refresh();
    }

    interface Presenter {

        void onFirstLoad();

        void onRefresh();

        void loadMore();

        void onClickItem(int position);
    }

    interface Model {
    }
}
