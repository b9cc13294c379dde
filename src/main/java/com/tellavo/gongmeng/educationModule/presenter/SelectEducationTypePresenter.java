/*
 * Lets the user pick course categories from the profession list and saves the choice for the user.
 * The constructor loads the list and pre-checks items named in any earlier selection passed in the
 * intent. checkIsSelect enables submit while at least one item is checked. onSubmit sends the
 * checked ids as a comma-joined string. When the server accepts it, onSubmit broadcasts an event
 * and opens the course home with the new selection.
 */
package com.tellavo.gongmeng.educationModule.presenter;

import android.content.Intent;

import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.educationModule.contract.SelectEducationTypeContract;
import com.tellavo.gongmeng.educationModule.model.EducationApi;
import com.tellavo.gongmeng.educationModule.model.bean.CourseTypeBean;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectEducationTypePresenter implements SelectEducationTypeContract.Presenter {

    private SelectEducationTypeContract.View mView;
    private RxAppCompatActivity mRxAppCompatActivity;
    private EducationApi mApi;
    /**
     * Null until the profession list arrives, then it holds the items whose check flags the
     * adapter and this presenter share.
     */
    private List<ProfessionListBean.ListBean> mDataList;
    /**
     * Stays true only when the intent carries no "courseType" extra, meaning the user is choosing
     * categories for the first time.
     */
    private boolean isFirstSelect = true;
    private List<CourseTypeBean.ListBean> mSelect;

    public SelectEducationTypePresenter(SelectEducationTypeContract.View view, RxAppCompatActivity rxAppCompatActivity, Intent intent) {
        mView = view;
        mRxAppCompatActivity = rxAppCompatActivity;
        mApi = RetrofitHelper.getClient().create(EducationApi.class);

        Serializable serializableExtra = intent.getSerializableExtra("courseType");
        if (serializableExtra != null) {
            // The extra is cast without checks and must be a List of CourseTypeBean.ListBean.
            mSelect = (List<CourseTypeBean.ListBean>) serializableExtra;
            isFirstSelect = false;
        }

        // 获取分类列表
        RetrofitHelper.getClient().create(UserInfoApi.class).getProfessionList()
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<ProfessionListBean>(mView) {
                    @Override
                    protected void onNextX(ProfessionListBean response) {
                        mDataList = response.getList();
                        if (!Tools.listIsEmpty(mSelect)) {
                            for (CourseTypeBean.ListBean bean : mSelect) {
                                for (ProfessionListBean.ListBean data : mDataList) {
                                    // Matches on projectType, and the break marks at most one list
                                    // item for each earlier selection.
                                    if (bean.getProjectType().equals(data.getProjectType())) {
                                        data.setCheck(true);
                                        break;
                                    }
                                }
                            }
                            // Runs only when there was a prior selection, so a first-time user
                            // starts with submit in whatever state the view set.
                            checkIsSelect();
                        }
                        mView.updateAdapter(response.getList());
                    }
                });
    }

    @Override
    public void checkIsSelect() {
        // Any single checked item is enough to enable submit.
        boolean isSelect = false;
        for (ProfessionListBean.ListBean bean : mDataList) {
            if (bean.isCheck()) {
                isSelect = true;
                break;
            }
        }
        mView.setSubmitEnabled(isSelect);
    }

    @Override
    public void onSubmit() {
        StringBuffer buffer = new StringBuffer();
        // A fresh local list is built from the current checks, and the field filled from the
        // intent is left as it was.
        List<CourseTypeBean.ListBean> mSelect = new ArrayList<>();
        for (ProfessionListBean.ListBean bean : mDataList) {
            if (bean.isCheck()) {
                // The comma goes before every id, so checked ids 3 and 7 build ",3,7", and
                // substring(1) below sends "3,7".
                buffer.append(",");
                buffer.append(bean.getProjectTypeId());
                mSelect.add(new CourseTypeBean.ListBean(bean.getProjectType(), bean.getProjectTypeId()));
            }
        }
        mApi.selectCourseType(MyApplication.getInstance().getUserId_2(), buffer.substring(1))
                .compose(RxUtils.commonSettingA(mView, mRxAppCompatActivity, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        // Broadcasts an EventMsg with code 1019 on RxBus once the server accepts
                        // the selection, then opens the course home.
                        RxBus.get().post(new EventMsg(1019, ""));
                        mView.startCourseHome(mSelect, isFirstSelect);
                    }
                });
    }

}
