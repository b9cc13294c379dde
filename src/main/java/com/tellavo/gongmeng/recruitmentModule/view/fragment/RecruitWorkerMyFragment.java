/*
 * Shows a worker's own recruitment page: it loads a summary of the current user's profile and
 * application counts into views, and lets the user change target job categories and start-work
 * time. initData creates the API client and does the first load. getData runs again when bus
 * message type 1044 arrives, and again when the screens opened with codes 1060 and 1061 return OK.
 * Clicks arrive in onViewClicked, which either opens another screen or, for the start time,
 * fetches the options once and caches a dialog. Every change is sent through RecruitApi, and the
 * shown text changes only after the server accepts it.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.common.dialog.common.OptionsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitParamsBean;
import com.tellavo.gongmeng.recruitmentModule.model.WorkerMyIndexBean;
import com.tellavo.gongmeng.recruitmentModule.view.activity.EditResumeActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.MyCollectJobActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.MyPostActivity;
import com.tellavo.gongmeng.recruitmentModule.view.activity.SelectJobNameMultipleActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecruitWorkerMyFragment extends BaseFragment {

    /**
     * These view fields are package-private so the binding class in this package can assign them
     * directly and clear them on unbind.
     */
    ImageView mBackIv;
    ImageView mAvatarIv;
    TextView mNameTv;
    TextView mProgressTv;
    TextView mContactTv;
    TextView mPassTv;
    TextView mMyPostTv;
    TextView mCollectTv;
    TextView mJobsNameTv;
    TextView mDateTv;

    /**
     * Built on the first successful options fetch and reused on later clicks.
     */
    OptionsDialog mSelectStartWorkDialog;
    RecruitApi mApi;
    /**
     * Current target job categories. getData rebuilds this from the comma-separated id string, the
     * selection screen's result replaces it, and it is sent back to that screen as the starting
     * selection.
     */
    List<JobTypeListBean.DataBean> mSelectProfessionList;
    /**
     * Start-work-time options from the server. The dialog's list index maps straight into this
     * list, so both must come from the same response.
     */
    List<RecruitParamsBean.DataBean.ParamDetailsBean> mStartParamDetails;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_recruit_worker_my;
    }

    @Override
    protected void initData() {
        // Moves the back button below the status bar: the top margin is the status bar height plus
        // 8dp, e.g. 72px plus 24px at density 3 gives 96px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBackIv.getLayoutParams();
        params.topMargin = DisplayUtil.getStatusHeight(mContext) + DisplayUtil.dip2px(8);
        mBackIv.setLayoutParams(params);
        // getData, onViewClicked and both save paths use mApi, so it must be set before the first
        // load.
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        getData();
        // Reloads the page whenever an EventMsg of type 1044 is posted on the bus; other types are
        // ignored.
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            if (eventMsg.getMsgType() == 1044) {
                getData();
            }
        });
    }

    /**
     * Fetches the index data for the current user; each response must pass
     * ServiceErrorHandler.handlerCode before it reaches onNextX.
     */
    private void getData() {
        mApi.getMyIndex(MyApplication.getInstance().getUserId_2())
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<WorkerMyIndexBean>(this) {
                    @Override
                    protected void onNextX(WorkerMyIndexBean bean) {
                        mNameTv.setText(bean.getData().getName());
                        // Each count is concatenated with "" to make a string, because
                        // TextView.setText(int) would treat a bare int as a resource id.
                        mContactTv.setText(bean.getData().getWaitingContactNumber() + "");
                        mPassTv.setText(bean.getData().getInappropriateNumber() + "");
                        mMyPostTv.setText(bean.getData().getApplicationNumber() + "");
                        mCollectTv.setText(bean.getData().getCollectNumber() + "");
                        // An empty category, start time or icon leaves the current text or image
                        // as it is rather than blanking it.
                        if (!TextUtils.isEmpty(bean.getData().getTargetPositionCategory())) {
                            mJobsNameTv.setText(bean.getData().getTargetPositionCategory());
                        }
                        // Example: "3,7" gives two beans for ids "3" and "7", each with an empty
                        // string as the second constructor argument. An empty id string leaves the
                        // list empty but not null.
                        mSelectProfessionList = new ArrayList<>();
                        if (!TextUtils.isEmpty(bean.getData().getTargetPositionCategoryId())) {
                            String[] arr = bean.getData().getTargetPositionCategoryId().split(",");
                            for (int i = 0; i < arr.length; i++) {
                                mSelectProfessionList.add(new JobTypeListBean.DataBean(arr[i], ""));
                            }
                        }
                        if (!TextUtils.isEmpty(bean.getData().getStartWorkingTime())) {
                            mDateTv.setText(bean.getData().getStartWorkingTime());
                        }
                        if (!TextUtils.isEmpty(bean.getData().getIcon())) {
                            // The icon is a relative path joined to the app's URL prefix and drawn
                            // circle-cropped.
                            Glide.with(mContext)
                                    .load(MyApplication.getInstance().getUrlPrefix() + bean.getData().getIcon())
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(mAvatarIv);
                        }
                        // Completeness is appended to a fixed label as it arrives, with no
                        // formatting.
                        mProgressTv.setText("完善度" + bean.getData().getDataCompleteness());
                    }
                });
    }


    /**
     * Public because the binding class's click listeners call it; it dispatches on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                getActivity().finish();
                break;
            case R.id.edit_layout:
                //编辑简历
                startActivityForResult(new Intent(mContext, EditResumeActivity.class), 1060);
                break;
            case R.id.select_job_layout:
                // The current selection is passed as a Serializable list so the screen can
                // preselect it. Its result returns under code 1001.
                startActivityForResult(new Intent(mContext, SelectJobNameMultipleActivity.class)
                        .putExtra("professionList", (Serializable) mSelectProfessionList)
                        .putExtra("isRequired", true), 1001);
                break;
            case R.id.select_date_layout:
                // Reuses the cached dialog only when both the options and the dialog exist;
                // otherwise it fetches the options again and builds a new dialog.
                if (!Tools.listIsEmpty(mStartParamDetails) && mSelectStartWorkDialog != null) {
                    mSelectStartWorkDialog.show();
                } else {
                    mApi.getStartWorkingTimeParams()
                            .compose(RxUtils.commonSettingF(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<RecruitParamsBean>(this) {
                                @Override
                                protected void onNextX(RecruitParamsBean bean) {
                                    List<String> startList = new ArrayList<>();
                                    for (RecruitParamsBean.DataBean dataBean : bean.getData()) {
                                        // Only entries keyed "startWorkingTime" add names, in list
                                        // order, so dialog index i refers to
                                        // mStartParamDetails.get(i).
                                        if ("startWorkingTime".equals(dataBean.getParamKey())) {
                                            mStartParamDetails = dataBean.getParamDetails();
                                            for (RecruitParamsBean.DataBean.ParamDetailsBean paramDetailsBean : mStartParamDetails) {
                                                startList.add(paramDetailsBean.getName());
                                            }
                                        }
                                    }
                                    // Picking index i saves mStartParamDetails.get(i) through
                                    // onSetStartWorkTime.
                                    mSelectStartWorkDialog = new OptionsDialog(mContext, "选择到岗时间", startList, index -> {
                                        onSetStartWorkTime(mStartParamDetails.get(index));
                                    });
                                    mSelectStartWorkDialog.show();
                                }
                            });
                }
                break;
            case R.id.collect_layout:
                // Code 1061 makes onActivityResult reload the counts after the collection screen
                // returns OK.
                startActivityForResult(new Intent(mContext, MyCollectJobActivity.class), 1061);
                break;
            case R.id.contact_layout:
                // The contact, pass and my-post layouts all open MyPostActivity and differ only in
                // pageType: 1, 2 and 0.
                startActivity(new Intent(mContext, MyPostActivity.class)
                        .putExtra("pageType",1));
                break;
            case R.id.pass_layout:
                startActivity(new Intent(mContext, MyPostActivity.class)
                        .putExtra("pageType",2));

                break;
            case R.id.my_post_layout:
                startActivity(new Intent(mContext, MyPostActivity.class)
                        .putExtra("pageType",0));

                break;
            default:
                break;
        }
    }

    /**
     * Sends the option's value as a string for the current user, and shows the option's name only
     * after an accepted response, so the text never shows an unsaved choice.
     */
    private void onSetStartWorkTime(RecruitParamsBean.DataBean.ParamDetailsBean paramDetailsBean) {
        mApi.setStartWorkingTime(MyApplication.getInstance().getUserId_2(), paramDetailsBean.getValue() + "")
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse response) {
                        mDateTv.setText(paramDetailsBean.getName());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // The returned list becomes the current selection at once, even if the save below
                // later fails.
                mSelectProfessionList = (List<JobTypeListBean.DataBean>) data.getSerializableExtra("selectProfession");
                StringBuffer nameSb = new StringBuffer();
                StringBuffer idSb = new StringBuffer();
                for (JobTypeListBean.DataBean bean : mSelectProfessionList) {
                    // Names are joined with a full-width comma for display and ids with an ASCII
                    // comma for the request; substring(1) then drops the leading separator.
                    // Example: A (id 3) and B (id 7) give "，A，B" and ",3,7", which become "A，B"
                    // and "3,7". An empty selection yields "" for both.
                    nameSb.append("，" + bean.getName());
                    idSb.append("," + bean.getPositionCategoryId());
                }
                String select = TextUtils.isEmpty(nameSb.toString()) ? "" : nameSb.toString().substring(1);
                // Skips the request when the displayed names already match, e.g. when the same
                // categories are chosen again.
                if (!select.equals(mJobsNameTv.getText().toString())) {
                    mApi.setTargetPositionCategory(MyApplication.getInstance().getUserId_2(),
                            TextUtils.isEmpty(idSb.toString()) ? "" : idSb.toString().substring(1))
                            .compose(RxUtils.commonSettingF(this, this, true))
                            .filter(ServiceErrorHandler::handlerCode)
                            .subscribe(new BaseObserver<BaseResponse>(this) {
                                @Override
                                protected void onNextX(BaseResponse response) {
                                    // The label changes only after the server accepts the new ids.
                                    mJobsNameTv.setText(select);
                                }
                            });
                }
            } else if (requestCode == 1060 || requestCode == 1061) {
                //编辑简历或收藏后，重新获取我的首页数据
                getData();
            }
        }
    }
}
