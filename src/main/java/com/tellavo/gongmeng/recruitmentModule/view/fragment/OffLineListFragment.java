/*
 * Shows the user's jobs returned by getRecruitList with status "2", lets the user tick rows one by
 * one or all at once, and then either brings the ticked jobs online or deletes them after a
 * confirm dialog. The tick state lives in each adapter bean, and the check-all box and the
 * "selected / total" labels are recomputed from those beans after every change. The list reloads
 * on start, after a successful operation, when the editor returns RESULT_OK, and from changePage
 * once an event has flagged it. The "isPostJob" preference picks which empty view is shown, and
 * the first successful online operation sets it to "true".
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tellavo.gongmeng.common.utils.LogUtils;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.recruitmentModule.model.JobListBean2;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.activity.EditJobsActivity;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.OffLineAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 招聘管理 - 招聘 - 已下架
 */
public class OffLineListFragment extends BaseRefreshFragment {

    @BindView(R.id.root_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_layout)
    RelativeLayout mSelectLayout;
    @BindView(R.id.check_all_cb)
    CheckBox mCheckAllCb;
    @BindView(R.id.selected_tv)
    TextView mSelectedTv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    /**
     * Its beans' check flags are the only record of which jobs are selected; the bottom bar's
     * views only mirror them.
     */
    OffLineAdapter mAdapter;
    /**
     * Created in initData, which must run before any refresh calls getRecruitList.
     */
    RecruitApi mApi;
    /** 切换到本页时是否需要刷新 */
    boolean mIsChangeRefresh;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_off_line_list;
    }

    @Override
    protected void initData() {
        mApi = RetrofitHelper.getClient().create(RecruitApi.class);
        mAdapter = new OffLineAdapter(new ArrayList<>());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.check_layout:
                    // Flips the flag on the bean itself, so the choice survives scrolling and is
                    // what operationPosition later reads.
                    mAdapter.getItem(position).setCheck(!mAdapter.getItem(position).isCheck());
                    mAdapter.notifyDataSetChanged();
                    // Recounts the whole list, not just the changed row, so the labels stay right
                    // whatever came before; with three jobs and two ticked, count is 2 and
                    // isCheckAll is false.
                    int count = 0;
                    boolean isCheckAll = true;
                    for (JobListBean2.DataBean bean : mAdapter.getData()) {
                        if (bean.isCheck()) {
                            count++;
                        } else {
                            isCheckAll = false;
                        }
                    }
                    mCheckAllCb.setChecked(isCheckAll);
                    mSelectedTv.setText("" + count);
                    break;
                case R.id.content_layout:
                    Intent intent = new Intent(mContext, EditJobsActivity.class);
                    intent.putExtra("jobId", mAdapter.getItem(position).getPositionId());
                    // Request code 1048 is matched in onActivityResult to reload the list after an
                    // edit.
                    startActivityForResult(intent, 1048);
                    break;
                default:
                    break;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A saved "isPostJob" of "true" picks the common empty view; any other value shows the
        // no-posted-job view.
        initRefreshView(mRefreshLayout, mAdapter, SharedPreferencesManager.getInstance().read("isPostJob").equals("true") ? R.layout.view_no_data_common : R.layout.view_no_data_no_post_job);
        // Nothing in this class calls onRefresh directly, so this automatic refresh is what first
        // loads the list.
        mRefreshLayout.autoRefresh(0, 150, 2f);
        RxBus.get().toObservable(this, EventMsg.class).subscribe(eventMsg -> {
            // Type 1045 only sets a flag; the reload waits until changePage is called.
            if (eventMsg.getMsgType() == 1045) {
                mIsChangeRefresh = true;
            } else if (eventMsg.getMsgType() == 1046) {
                // Type 1046 swaps the empty view, using the event text as the new "isPostJob"
                // value; operationRequest posts this same event.
                initRefreshView(mRefreshLayout, mAdapter, eventMsg.getMsg().equals("true") ? R.layout.view_no_data_common : R.layout.view_no_data_no_post_job);
            }
        });
    }

    @Override
    protected void onRefresh() {
        mApi.getRecruitList(MyApplication.getInstance().getUserId_2(), "2")
                .compose(RxUtils.commonSettingF(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(jobListBean2 -> {
                    // Hides the selection bar for an empty result; onNextX is the only place that
                    // shows it again.
                    if (Tools.listIsEmpty(jobListBean2.getData())) {
                        mSelectLayout.setVisibility(View.GONE);
                    }
                    return ServiceErrorHandler.handlerEmptyList(jobListBean2.getData());
                })
                .subscribe(new BaseObserver<JobListBean2>(this) {
                    @Override
                    protected void onNextX(JobListBean2 jobListBean2) {
                        mSelectLayout.setVisibility(View.VISIBLE);
                        mAdapter.replaceData(jobListBean2.getData());
                        // A reload replaces every bean, so the check-all box and the selected
                        // count are reset to match the new list.
                        mCheckAllCb.setChecked(false);
                        // The total is written as "/n" so that it reads as "selected/total" next
                        // to mSelectedTv, for example "0" and "/5".
                        mCountTv.setText("/" + jobListBean2.getData().size());
                        mSelectedTv.setText("0");
                    }
                });
    }

    @OnClick({R.id.check_all_layout, R.id.on_line_layout, R.id.delete_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all_layout:
                // The box is toggled first, and its new state is then copied to every bean, so the
                // count is either the full size or "0".
                mCheckAllCb.setChecked(!mCheckAllCb.isChecked());
                for (JobListBean2.DataBean bean : mAdapter.getData()) {
                    bean.setCheck(mCheckAllCb.isChecked());
                }
                mAdapter.notifyDataSetChanged();
                mSelectedTv.setText(mCheckAllCb.isChecked() ? "" + mAdapter.getData().size() : "0");
                break;
            case R.id.on_line_layout:
                operationPosition("1", "已上线");
                break;
            case R.id.delete_layout:
                operationPosition("-1", "删除成功");
                break;
            default:
                break;
        }
    }

    /** 动态构造职位ID */
    private void operationPosition(String status, String result) {
        // Each ticked id is added with a leading comma; ids 12 and 34 give ",12,34", and
        // substring(1) later turns that into "12,34".
        StringBuffer stringBuffer = new StringBuffer();
        for (JobListBean2.DataBean bean : mAdapter.getData()) {
            if (bean.isCheck()) {
                stringBuffer.append(",");
                stringBuffer.append(bean.getPositionId());
            }
        }
        // If nothing is ticked, the buffer is empty, so a tip is shown and no request or dialog
        // follows.
        if(TextUtils.isEmpty(stringBuffer.toString())) {
            new SucceedTipsDialog(mContext, "请先勾选职位").show();
            return;
        }
        // 上线职位
        if(status.equals("1")) {
            // The request runs only from the dialog's confirm callback, so cancelling sends
            // nothing.
            ConfirmDialog dialog = new ConfirmDialog(mContext, "上线", "确定上线职位吗？", Gravity.CENTER, () ->
                    operationRequest(stringBuffer.toString().substring(1), status, result)
            );
            dialog.show();
        // 删除职位
        } else if(status.equals("-1")) {
            ConfirmDialog dialog = new ConfirmDialog(mContext, "删除", "确定删除职位吗？", Gravity.CENTER, () ->
                    operationRequest(stringBuffer.toString().substring(1), status, result)
            );
            dialog.show();
        }
    }

    /** 职位操作的网络请求 */
    private void operationRequest(String positionIds, String status, String toast) {
        // Only a response that passes handlerCode reaches onNextX.
        RetrofitHelper.getClient().create(RecruitApi.class)
                .operationPosition(MyApplication.getInstance().getUserId_2(), positionIds, status)
                .compose(RxUtils.commonSettingF(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        new SucceedTipsDialog(mContext, toast).show();
                        // Reloads so that the jobs just put online or deleted drop out of this
                        // list.
                        mRefreshLayout.autoRefresh(0, 150, 2f);
                        if(status.equals("1")) {
                            // Only the first successful online operation changes the preference
                            // and posts 1046 with "true", which switches empty views here and for
                            // any other RxBus listener; later ones post 1041 instead.
                            if(!SharedPreferencesManager.getInstance().read("isPostJob").equals("true")) {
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
        // Both checks must match, so results from other requests, or an editor closed without
        // RESULT_OK, do not trigger a reload.
        if(resultCode == Activity.RESULT_OK && requestCode == 1048) {
            mRefreshLayout.autoRefresh(0, 150, 2f);
        }
    }

    /** 响应改变当前页面刷新的事件 */
    public void changePage() {
        LogUtils.e("zhixing: " + mIsChangeRefresh);
        if(mIsChangeRefresh) {
            // The flag is cleared before refreshing, so one 1045 event causes at most one reload.
            mIsChangeRefresh = false;
            mRefreshLayout.autoRefresh(0, 150, 2f);
        }
    }
}
