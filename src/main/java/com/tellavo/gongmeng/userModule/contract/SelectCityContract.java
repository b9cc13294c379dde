/*
 * Declares city selection: the presenter stores the chosen CityJsonBean list as the location, and
 * the view then opens the main screen.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.marketModule.model.bean.CityJsonBean;

import java.util.List;

public interface SelectCityContract {

    interface View extends IBaseView{

        void startMain();
    }

    interface Presenter {
        void setLocation(List<CityJsonBean> list);
    }

    interface Model {
    }
}
