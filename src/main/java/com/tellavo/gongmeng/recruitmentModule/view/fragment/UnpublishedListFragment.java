/*
 * Lists the user's unpublished job postings (list type "0"). The user can tick rows and then put
 * them online (status "1") or delete them (status "-1"). Only rows whose isEnableOnline is true
 * can be ticked, counted or selected by check-all. onRefresh loads the list and sets the totals.
 * An RxBus subscription registered in initData marks the list stale or swaps its empty view.
 * Putting a posting online also updates the shared isPostJob preference and tells other listeners
 * through EventMsg.
 */
package com.tellavo.gongmeng.recruitmentModule.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.SucceedTipsDialog;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.EditJobsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.UnpublishedAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @Description: 未发布职位列表Fragment
 */
public class UnpublishedListFragment extends BaseRefreshFragment {

    /**
     * Views filled in by UnpublishedListFragment_ViewBinding before initData uses them.
     * mSelectLayout is shown only when at least one row can be put online.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout mSelectLayout;
    CheckBox mCheckAllCb;
    TextView mSelectedTv;
    TextView mCountTv;

    /**
     * Set by an EventMsg of type 1042 and cleared by the next changePage, which then reloads once.
     */
    boolean mIsChangeRefresh;

    RecruitApi mApi;
    UnpublishedAdapter mAdapter;

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mAdapter = new UnpublishedAdapter(new ArrayList<>());
        // Row child clicks: check_layout toggles selection, and content_layout opens the edit
        // screen for that posting.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.check_layout:
                    // 勾选
                    if (!mAdapter.getItem(position).isEnableOnline()) {
                        return;
                    }
                    mAdapter.getItem(position).setCheck(!mAdapter.getItem(position).isCheck());
                    mAdapter.notifyDataSetChanged();
                    boolean isCheckAllPush = true;
                    int selectedCount = 0;
                    // Disabled rows are skipped in the recount. For example, with four rows, one
                    // disabled and two of the other three ticked, the counter reads "2" and
                    // check-all stays off. Once all three enabled rows are ticked, check-all turns
                    // on.
                    for (JobListBean2.DataBean data : mAdapter.getData()) {
                        if (!data.isEnableOnline()) {
                            continue;
                        }
                        if (data.isCheck()) {
                            selectedCount++;
                        } else {
                            isCheckAllPush = false;
                        }
                    }
                    mCheckAllCb.setChecked(isCheckAllPush);
                    mSelectedTv.setText(selectedCount + "");
                    break;

                case R.id.content_layout:
                    // 编辑职位
                    Intent intent = new Intent(mContext, EditJobsActivity.class);
                    intent.putExtra("jobId", mAdapter.getItem(position).getPositionId());
                    // Request code 1048 must match onActivityResult, which reloads only after the
                    // edit screen returns RESULT_OK.
                    startActivityForResult(intent, 1048);
                    break;

                default:
                    break;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The empty view depends on the saved isPostJob flag: "true" selects the common empty
        // layout, and any other value selects the no-posted-job layout.
        initRefreshView(mRefreshLayout, mAdapter,
                SharedPreferencesManager.getInstance().read("isPostJob")
                        .equals("true") ? R.layout.view_no_data_common : R.layout.view_no_data_no_post_job);
        mRefreshLayout.autoRefresh(0, 150, 2);
        // 去除刷新时闪烁
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The subscription is tied to this fragment. Type 1042 only marks the list stale. Type
        // 1046 picks the empty view from its message; UnderwayListFragment posts "false" when its
        // list comes back empty, and operationRequest here posts "true".
        RxBus.get().toObservable(this, EventMsg.class)
                .subscribe(eventBusTime -> {
                    if (eventBusTime.getMsgType() == 1042) {
                        mIsChangeRefresh = true;
                    } else if (eventBusTime.getMsgType() == 1046) {
                        // 修改是否发布职位
                        initRefreshView(mRefreshLayout, mAdapter, eventBusTime
                                .getMsg()
                                .equals("true") ?
                                R.layout.view_no_data_common : R.layout.view_no_data_no_post_job);
                    }
                });
    }

    @Override
    protected void onRefresh() {
        // Unlike the in-progress list, an empty result here only hides the bar and does not touch
        // isPostJob.
        mApi.getRecruitList(MyApplication.getInstance().getUserId_2(), "0")
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> {
                    if (Tools.listIsEmpty(bean.getData())) {
                        mSelectLayout.setVisibility(View.GONE);
                    }
                    return ServiceErrorHandler.handlerEmptyList(bean.getData());
                })
                .subscribe(new BaseObserver<JobListBean2>(this) {
                    @Override
                    protected void onNextX(JobListBean2 bean) {
                        mAdapter.replaceData(bean.getData());
                        // 全选
                        mCheckAllCb.setChecked(false);
                        // Only rows that can go online count toward the total. For example, three
                        // rows with one enabled give "/1", and no enabled rows hide the bar.
                        int costCount = 0;
                        for (JobListBean2.DataBean data : mAdapter.getData()) {
                            if (data.isEnableOnline()) {
                                costCount++;
                            }
                        }
                        mSelectLayout.setVisibility(costCount == 0 ? View.GONE : View.VISIBLE);
                        mCountTv.setText("/" + costCount);
                        // 已选
                        mSelectedTv.setText("0");
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all_layout:
                // 全选
                mCheckAllCb.setChecked(!mCheckAllCb.isChecked());
                int costCount = 0;
                for (JobListBean2.DataBean bean : mAdapter.getData()) {
                    if (bean.isEnableOnline()) {
                        bean.setCheck(mCheckAllCb.isChecked());
                        costCount++;
                    }
                }
                mAdapter.notifyDataSetChanged();
                mSelectedTv.setText(mCheckAllCb.isChecked() ? costCount + "" : "0");
                break;

            case R.id.on_line_layout:
                // 上线
                operationPosition("1", "已上线");
                break;

            case R.id.delete_layout:
                // 删除
                operationPosition("-1", "删除成功");
                break;

            default:
                break;
        }
    }

    /**
     * 职位操作 status = 1、上线；2、下线； 3、刷新；-1、删除
     *
     * @param status 状态
     * @param toast  toast
     */
    private void operationPosition(String status, String toast) {
        // Ticked ids are joined with a leading comma that substring(1) later trims, e.g. ",3,8"
        // becomes "3,8". An empty buffer shows a tip and sends nothing.
        StringBuffer buffer = new StringBuffer();
        for (JobListBean2.DataBean bean : mAdapter.getData()) {
            if (bean.isCheck()) {
                buffer.append(",").append(bean.getPositionId());
            }
        }
        if (TextUtils.isEmpty(buffer.toString())) {
            new SucceedTipsDialog(mContext, "请先勾选职位").show();
        } else {
            // Only statuses "1" and "-1" open a confirmation dialog; the request is sent only when
            // the user confirms.
            if (status.equals("1")) {
                // 上线
                new ConfirmDialog(mContext, "上线", "确定上线职位吗？", Gravity.CENTER,
                        () -> operationRequest(buffer.toString().substring(1), status, toast)).show();
            } else if (status.equals("-1")) {
                // 删除
                new ConfirmDialog(mContext, "删除", "确定删除职位吗？", Gravity.CENTER,
                        () -> operationRequest(buffer.toString().substring(1), status, toast)).show();
            }
        }
    }

    /**
     * 职位操作请求
     *
     * @param status 状态
     * @param toast  toast
     */
    private void operationRequest(String positionIds, String status, String toast) {
        // Same request as in the in-progress list, but the response is read only as a
        // BaseResponse, and the passed toast is always shown.
        RetrofitHelper.getClient().create(RecruitApi.class)
                .operationPosition(MyApplication.getInstance().getUserId_2(), positionIds, status)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse bean) {
                        new SucceedTipsDialog(mContext, toast).show();
                        mRefreshLayout.autoRefresh(0, 150, 2);
                        // After going online: if isPostJob was not yet "true", it is saved as
                        // "true" and EventMsg 1046 "true" is posted so empty views switch layout;
                        // otherwise EventMsg 1041 is posted.
                        if (status.equals("1")) {
                            if (!SharedPreferencesManager.getInstance().read("isPostJob")
                                    .equals("true")) {
                                // 首次上线职位，保存已发布状态
                                SharedPreferencesManager.getInstance().save("isPostJob", "true");
                                RxBus.get().post(new EventMsg(1046, "true"));
                            } else {
                                RxBus.get().post(new EventMsg(1041, ""));
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 1048 triggers a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1048) {
            mRefreshLayout.autoRefresh(0, 150, 2);
        }
    }

    /**
     * Consumes the flag set by event 1042 and reloads once; later calls do nothing until the flag
     * is set again.
     */
    public void changePage() {
        if (mIsChangeRefresh) {
            mIsChangeRefresh = false;
            mRefreshLayout.autoRefresh(0, 150, 2);
        }
    }

    @Override
    protected int getContentViewId() {
        // This layout must provide every id that UnpublishedListFragment_ViewBinding requires.
        return R.layout.fragment_unpublished_list;
    }
}
