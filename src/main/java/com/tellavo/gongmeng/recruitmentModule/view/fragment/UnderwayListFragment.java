/*
 * Lists the user's in-progress job postings (list type "1"). The user can tick single rows or all
 * rows, then send the ticked position ids to take them offline (status "2") or refresh them
 * (status "3"). initData builds the adapter and starts the first load, and onRefresh fills the
 * list and resets the counters. Each bean's check flag is the only selection state; the row
 * listener and onViewClicked derive mCheckAllCb and mSelectedTv from it. operationPosition gathers
 * ticked ids and asks for confirmation, then operationRequest posts them and reloads the list.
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
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.JobDetailsCompanyActivity;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.UnderwayAdapter;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @Description: 进行中列表Fragment
 */
public class UnderwayListFragment extends BaseRefreshFragment {

    /**
     * Views filled in by UnderwayListFragment_ViewBinding; they must be set before initData, which
     * uses them directly. mSelectLayout is hidden on an empty load and shown after a non-empty
     * one.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout mSelectLayout;
    CheckBox mCheckAllCb;
    TextView mSelectedTv;
    TextView mCountTv;

    /**
     * Set by postRefresh(false) so that the next changePage call performs one reload and clears
     * it.
     */
    boolean mIsChangeRefresh;

    RecruitApi mApi;
    UnderwayAdapter mAdapter;

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mAdapter = new UnderwayAdapter(new ArrayList<>());
        // Row child clicks: check_layout toggles that row's flag and recounts, and content_layout
        // opens the job detail screen.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.check_layout:
                    // 勾选
                    mAdapter.getItem(position).setCheck(!mAdapter.getItem(position).isCheck());
                    mAdapter.notifyDataSetChanged();
                    // Recount after every toggle. For example, three rows with two ticked give
                    // selectedCount 2 and isCheckAllPush false, so the check-all box clears and
                    // the counter reads "2".
                    boolean isCheckAllPush = true;
                    int selectedCount = 0;
                    for (JobListBean2.DataBean data : mAdapter.getData()) {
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
                    // 职位详情
                    Intent intent = new Intent(mContext, JobDetailsCompanyActivity.class);
                    intent.putExtra("jobId", mAdapter.getItem(position).getPositionId());
                    // Request code 1047 must match onActivityResult, which reloads the list only
                    // when the detail screen finishes with RESULT_OK.
                    startActivityForResult(intent, 1047);
                    break;

                default:
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The no-posted-job layout is used as this list's empty view.
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_no_post_job);
        // Starts a refresh at once (no delay, 150 ms animation, drag rate 2) so the list loads on
        // first display; every later reload uses the same call.
        mRefreshLayout.autoRefresh(0, 150, 2);
    }

    @Override
    protected void onRefresh() {
        // Responses go on only if handlerCode passes them. The second filter runs its side effects
        // before handlerEmptyList decides: an empty list hides the bar, saves isPostJob as "false"
        // and posts EventMsg 1046 "false". UnpublishedListFragment answers that event by switching
        // its empty view.
        mApi.getRecruitList(MyApplication.getInstance().getUserId_2(), "1")
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> {
                    if (Tools.listIsEmpty(bean.getData())) {
                        mSelectLayout.setVisibility(View.GONE);
                        SharedPreferencesManager.getInstance().save("isPostJob", "false");
                        RxBus.get().post(new EventMsg(1046, "false"));
                    }
                    return ServiceErrorHandler.handlerEmptyList(bean.getData());
                })
                .subscribe(new BaseObserver<JobListBean2>(this) {
                    @Override
                    protected void onNextX(JobListBean2 bean) {
                        mSelectLayout.setVisibility(View.VISIBLE);
                        // setNewData swaps in the new rows. Afterwards the check-all box and the
                        // selected counter are reset, so the counters start over after every
                        // reload.
                        mAdapter.setNewData(bean.getData());
                        mAdapter.notifyDataSetChanged();
                        // 全选
                        mCheckAllCb.setChecked(false);
                        // Total shown after the selected count, e.g. five rows give "/5".
                        mCountTv.setText("/" + bean.getData().size());
                        // 已选
                        mSelectedTv.setText("0");
                    }
                });
    }

    /**
     * Click target for check_all_layout, off_line_layout and refresh_layout, wired by the binding
     * class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all_layout:
                // 全选
                mCheckAllCb.setChecked(!mCheckAllCb.isChecked());
                for (JobListBean2.DataBean bean : mAdapter.getData()) {
                    bean.setCheck(mCheckAllCb.isChecked());
                }
                mAdapter.notifyDataSetChanged();
                mSelectedTv.setText(mCheckAllCb.isChecked() ? mAdapter.getData().size() + "" : "0");
                break;

            case R.id.off_line_layout:
                // 下线
                operationPosition("2", "已下线");
                break;

            case R.id.refresh_layout:
                // 刷新
                operationPosition("3", "刷新成功");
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
        // Ticked ids are joined with a leading comma. For example, ids 5 and 9 give ",5,9", and
        // substring(1) later trims this to "5,9". With nothing ticked the buffer stays empty and
        // only a tip is shown.
        StringBuffer buffer = new StringBuffer();
        for (JobListBean2.DataBean bean : mAdapter.getData()) {
            if (bean.isCheck()) {
                buffer.append(",").append(bean.getPositionId());
            }
        }
        if (TextUtils.isEmpty(buffer.toString())) {
            new SucceedTipsDialog(mContext, "请先勾选职位").show();
        } else {
            // Only statuses "2" and "3" open a confirmation; the request runs only when the user
            // confirms.
            if (status.equals("2")) {
                // 下线
                new ConfirmDialog(mContext, "下线", "确定下线职位吗？", Gravity.CENTER,
                        () -> operationRequest(buffer.toString().substring(1), status, toast)).show();
            } else if (status.equals("3")) {
                // 刷新
                new ConfirmDialog(mContext, "刷新", "确定要刷新？每个职位一天只能刷新一次", Gravity.CENTER,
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
        // Builds its own API instance instead of reusing mApi, and passes true to commonSettingF
        // where onRefresh passes false.
        RetrofitHelper.getClient().create(RecruitApi.class)
                .operationPosition(MyApplication.getInstance().getUserId_2(), positionIds, status)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<TextBean>(this) {
                    @Override
                    protected void onNextX(TextBean bean) {
                        // For a refresh the server's data value is shown as a count, e.g. data 2
                        // gives "2个职位刷新成功"; for going offline the passed toast text is shown.
                        new SucceedTipsDialog(mContext,
                                status.equals("3") ? bean.getData() + "个职位刷新成功" : toast)
                                .show();
                        if (status.equals("2")) {
                            // After going offline, EventMsg 1045 is posted. In both cases the list
                            // is then reloaded, which clears the selection.
                            RxBus.get().post(new EventMsg(1045, ""));
                        }
                        mRefreshLayout.autoRefresh(0, 150, 2);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 1047 reloads; a cancelled detail screen leaves the
        // list as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1047) {
            mRefreshLayout.autoRefresh(0, 150, 2);
        }
    }

    /**
     * Runs the reload deferred by postRefresh(false) once and clears the flag, so repeated calls
     * do nothing until it is set again.
     */
    public void changePage() {
        if (mIsChangeRefresh) {
            mIsChangeRefresh = false;
            mRefreshLayout.autoRefresh(0, 150, 2);
        }
    }

    /**
     * true reloads at once; false only marks the list stale for the next changePage.
     */
    public void postRefresh(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.autoRefresh(0, 150, 2);
        } else {
            mIsChangeRefresh = true;
        }
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain every id that the binding class looks up, or binding fails.
        return R.layout.fragment_underway_list;
    }
}
