/*
 * Declares a monthly sign-in history. The view first receives the calendar dates and record list
 * together. The presenter moves to the previous or next month or selects a date by position. The
 * view updates the month label, the selected date and the record list, disables "next", and shows
 * an empty-record state.
 */
package com.tellavo.gongmeng.userModule.contract;

import com.tellavo.gongmeng.base.IBaseView;
import com.tellavo.gongmeng.userModule.model.bean.SignInDateBean;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;

import java.util.List;

public interface SignInRecordContract {

    interface View extends IBaseView{
        /**
         * Dates and records arrive in one call so the calendar and the list start from the same
         * data.
         */
        void initDate(List<SignInDateBean> dateList, List<SignInRecordBean.ResultBean> recordList);

        void updateMonth(String monthStr);

        void setInitSelected(int position);

        void notifyDate();

        void notifyRecord(String monthStr);

        void setNextEnabled(boolean enabled);

        void setNoDateRecord();
    }

    interface Presenter {

        void onLast();

        void onNext();

        /**
         * position indexes the dateList given to initDate, as does setInitSelected.
         */
        void onClickCalendar(int position);
    }

    interface Model {
    }
}
