/*
 * Builds a month calendar of sign-in days and loads the records for the selected day. mDateList
 * and mRecordList are handed to the view once in initDate and then only cleared and refilled, so
 * both sides must keep those same list objects, and the view refreshes on notifyDate or
 * notifyRecord. initMonthDate rebuilds the grid for mCurMonth and fetches the signed days, then
 * getDayRecord loads the selected cell. An RxBus event 1034 marks today as signed while the
 * current month is shown.
 */
package com.tellavo.gongmeng.userModule.presenter;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DateUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.contract.SignInRecordContract;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.SignInDateBean;
import com.tellavo.gongmeng.userModule.model.bean.SignInDayBean;
import com.tellavo.gongmeng.userModule.model.bean.SignInRecordBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignInRecordPresenter implements SignInRecordContract.Presenter {
    private SignInRecordContract.View mView;
    private RxFragment mRxFragment;

    /**
     * Local-midnight timestamp of the first day of the shown month; onLast, onNext and clicks on
     * neighbouring-month cells move it by one month.
     */
    private long mCurMonth;
    private List<SignInDateBean> mDateList=new ArrayList<>();
    private List<SignInRecordBean.ResultBean> mRecordList=new ArrayList<>();
    private UserInfoApi mApi;

    //mDateList的下标,而不是具体日期
    private int mCurSelected;

    public SignInRecordPresenter(SignInRecordContract.View view, RxFragment rxFragment){
        mView=view;
        mRxFragment=rxFragment;
        mApi= RetrofitHelper.getClient().create(UserInfoApi.class);

        mView.initDate(mDateList,mRecordList);

        // Trims now to the 1st of this month at 00:00:00.000, so every grid cell built from it is
        // a midnight timestamp.
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.DATE,1);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        mCurMonth=calendar.getTimeInMillis();


        initMonthDate(Calendar.getInstance().get(Calendar.DATE));

        RxBus.get().toObservable(mRxFragment, EventMsg.class).subscribe(eventMsg -> {
            if(eventMsg.getMsgType()==1034 && DateUtils.isCurMonth(mCurMonth)){
                Calendar curTime=Calendar.getInstance();
                int j=curTime.get(Calendar.DATE);
                curTime.set(Calendar.DATE,1);
                // i is the number of leading cells from the previous month (DAY_OF_WEEK is 1 for
                // Sunday), so i+j-1 is today's cell, the same index initMonthDate gets from
                // preCnt+curDay-1; a month starting on Wednesday gives i=3, and the 15th lands at
                // 17.
                int i=curTime.get(Calendar.DAY_OF_WEEK)-1;
                mDateList.get(i+j-1).setSignIn(true);
                mView.notifyDate();
                if(mCurSelected==i+j-1){
                    getDayRecord(mCurSelected);
                }
            }
        });
    }

    @Override
    public void onLast() {
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(mCurMonth);
        calendar.add(Calendar.MONTH,-1);
        mCurMonth=calendar.getTimeInMillis();
        // Turning the month with an arrow always selects the 1st.
        initMonthDate(1);
    }

    @Override
    public void onNext() {
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(mCurMonth);
        calendar.add(Calendar.MONTH,1);
        mCurMonth=calendar.getTimeInMillis();
        initMonthDate(1);
    }

    @Override
    public void onClickCalendar(int position) {
        // Cells hold midnight timestamps, so today's cell is never later than now and stays
        // selectable.
        if(mDateList.get(position).getDate()>Calendar.getInstance().getTimeInMillis()){
            //大于今天的日期不能选
            return;
        }
        // monthType 0 selects within the shown month; -1 or 1 turns the month and selects the same
        // day number there, so clicking a trailing "2" opens the next month with the 2nd selected.
        if(mDateList.get(position).getMonthType()==0){
            mCurSelected=position;
            mView.setInitSelected(position);
            getDayRecord(position);
        }else if(mDateList.get(position).getMonthType()==-1){
            //点击上个月的日期，切换到上个月
            Calendar calendar=Calendar.getInstance();
            calendar.setTimeInMillis(mCurMonth);
            calendar.add(Calendar.MONTH,-1);
            mCurMonth=calendar.getTimeInMillis();
            initMonthDate(Integer.parseInt(mDateList.get(position).getDay()));
        }else {
            Calendar calendar=Calendar.getInstance();
            calendar.setTimeInMillis(mCurMonth);
            calendar.add(Calendar.MONTH,+1);
            mCurMonth=calendar.getTimeInMillis();
            initMonthDate(Integer.parseInt(mDateList.get(position).getDay()));
        }
    }

    public void initMonthDate(int curDay){
        mDateList.clear();

        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(mCurMonth);
        mView.updateMonth(DateUtils.parse("yyyy年MM月",calendar.getTimeInMillis()));
        // The next arrow is off only while the current month is shown, so future months cannot be
        // opened.
        mView.setNextEnabled(!DateUtils.isCurMonth(mCurMonth));

        String monthStr=DateUtils.parse("yyyy/MM",calendar.getTimeInMillis());

        int maxDayOfMonth=calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DATE,maxDayOfMonth);
        // Cells after the last day fill its week up to Saturday (DAY_OF_WEEK 7), and cells before
        // the 1st reach back to Sunday; a 30-day month starting on Wednesday and ending on Friday
        // gives preCnt 3, aftCnt 1 and 34 cells.
        int aftCnt=7-calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DATE,1);
        int preCnt=calendar.get(Calendar.DAY_OF_WEEK)-1;
        calendar.add(Calendar.DAY_OF_YEAR,-preCnt);

        int maxCnt=maxDayOfMonth+preCnt;
        int totalCnt=maxCnt+aftCnt;

        // -1：上个月，0：本月，1：下个月
        for (int i=0;i<totalCnt;i++){
            int monthType;
            if(i<preCnt){
                monthType=-1;
            }else if(i<maxCnt){
                monthType=0;
            }else {
                monthType=1;
            }
            mDateList.add(new SignInDateBean(calendar.getTimeInMillis(),calendar.get(Calendar.DATE)+"",monthType));
            calendar.add(Calendar.DAY_OF_YEAR,1);
        }
        mView.notifyDate();

        // Index of curDay in the grid; preCnt 3 and curDay 1 select index 3.
        int initSelected=preCnt+curDay-1;
        mCurSelected=initSelected;
        mView.setInitSelected(initSelected);

        mApi.getSignInDay(MyApplication.getInstance().getUserId_2(), monthStr)
                .compose(RxUtils.commonSettingF(mView,mRxFragment,true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<SignInDayBean>(mView){
                    @Override
                    protected void onNextX(SignInDayBean signInDayBean) {
                        // Each returned value is compared with a cell's time in whole seconds, so
                        // a day is marked only when it equals that cell's local-midnight epoch
                        // second exactly.
                        for (Integer day:signInDayBean.getTimeArray()) {
                            for (SignInDateBean dateBean:mDateList) {
                                if((long)day==dateBean.getDate()/1000){
                                    dateBean.setSignIn(true);
                                    break;
                                }
                            }
                        }
                        mView.notifyDate();
                        // Records load after the signed flags are set, because getDayRecord skips
                        // the request for unsigned cells.
                        getDayRecord(mCurSelected);

                    }
                });

    }

    private void getDayRecord(int i){
        mRecordList.clear();

        // For an unsigned day the records stay empty and the view shows its no-record state
        // without a request.
        if(!mDateList.get(i).isSignIn()){
            mView.setNoDateRecord();
        }else {
            long date=mDateList.get(i).getDate();
            mApi.getSignInRecord(MyApplication.getInstance().getUserId_2(), DateUtils.parse("yyyy/MM/dd",date))
                    .compose(RxUtils.commonSettingF(mView,mRxFragment,true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<SignInRecordBean>(mView){
                        @Override
                        protected void onNextX(SignInRecordBean signInRecordBean) {
                            mRecordList.addAll(signInRecordBean.getResult());
                            // The first record's order code labels the list; an empty result or a
                            // null first entry gives an empty string.
                            String orderNo=Tools.listIsEmpty(signInRecordBean.getResult())||signInRecordBean.getResult().get(0)==null?"":signInRecordBean.getResult().get(0).getOrderCode();
                            mView.notifyRecord(orderNo);
                        }
                    });
        }

    }

}
