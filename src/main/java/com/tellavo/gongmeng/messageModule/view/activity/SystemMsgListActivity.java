/*
 * Shows one category of the user's messages (order, account or system, picked by the "msgType"
 * extra) as a paged, pull-to-refresh list with an unread count in the title. initData builds the
 * adapter and starts the first page load; refresh resets to page 1 and load-more advances the
 * page, and both go through getListData, which replaces or appends rows. Tapping an unread row
 * marks it read locally and on the server before opening its target, while "all read" clears every
 * loaded row. startPage routes a message by its role and appUrl code to another screen, a result
 * for the caller, or a team-invitation dialog whose answer is sent back to the server.
 */
package com.tellavo.gongmeng.messageModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.MyApplication;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.dialog.common.ConfirmDialog;
import com.tellavo.gongmeng.common.dialog.common.TipsDialog;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxBus;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.common.view.ShadowView;
import com.tellavo.gongmeng.mainModule.model.bean.EventMsg;
import com.tellavo.gongmeng.marketModule.view.activity.MarketWorkerActivity;
import com.tellavo.gongmeng.messageModule.model.MessageApi;
import com.tellavo.gongmeng.messageModule.model.bean.SystemMsgBean;
import com.tellavo.gongmeng.messageModule.view.adapter.SystemMsgAdapter;
import com.tellavo.gongmeng.teamModule.model.TeamApi;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedMsgBean;
import com.tellavo.gongmeng.teamModule.view.activity.MyTeamActivity;
import com.tellavo.gongmeng.teamModule.view.activity.TeamIntroActivity;
import com.tellavo.gongmeng.walletModule.view.activity.WalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SystemMsgListActivity extends BaseRefreshActivity {

    /**
     * Message categories; the value is sent to the server as the type parameter and also indexes
     * the title array in initData.
     */
    public static final int MSG_TYPE_ORDER = 1;
    public static final int MSG_TYPE_ACCOUNT = 2;
    public static final int MSG_TYPE_SYSTEM = 3;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.shadow_view)
    ShadowView mShadowView;

    MessageApi mApi;
    SystemMsgAdapter mAdapter;
    int mMsgType;                                   // 消息类型
    String mMsgTypeText;
    /**
     * Kept in step locally as rows are read, so the title can update without reloading; only a
     * page-1 response resets it from the server.
     */
    int mUnreadNum;                                 // 未读消息数

    /**
     * One-based page number of the last page requested; it is rolled back when a request for a
     * later page fails.
     */
    private int mCurPage = 1;
    /**
     * True until the first onRefresh call, which comes from autoRefresh and is swallowed because
     * initData already requested page 1.
     */
    private boolean mIsFirstLoad = true;
    private boolean mIsFirstLoadSucceed = false;
    private boolean mIsLoadMoreEnd = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initData() {
        mMsgType = getIntent().getIntExtra("msgType", MSG_TYPE_SYSTEM);
        // Only types 1 to 3 have titles; a msgType outside 0..3 throws
        // ArrayIndexOutOfBoundsException here.
        String[] str = new String[]{"", "工单消息", "账户消息", "系统消息"};
        mMsgTypeText = str[mMsgType];
        mTitleTv.setText(mMsgTypeText);

        mApi = RetrofitHelper.getClient().create(MessageApi.class);
        mAdapter = new SystemMsgAdapter(new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);

        // 点击响应
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The navigation for an unread row waits for the server to confirm the read;
            // the clicked row is captured at click time and opened when the response arrives.
            SystemMsgBean.DataBean.MessagesBean.RowsBean clickedItem = mAdapter.getItem(position);
            if (mAdapter.getItem(position).getHasRead() == 0) {
                mAdapter.getItem(position).setHasRead(1);
                mAdapter.notifyItemChanged(position);

                // 标记已读
                mUnreadNum--;
                setTitle();
                mApi.readMsg(
                        MyApplication.getInstance().getUserId_2(),
                        mAdapter.getItem(position).getMessageId())
                        .compose(RxUtils.commonSettingA(this, this, false))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse baseResponse) {
                                // EventMsg 1010 goes out on RxBus so subscribers outside this
                                // screen can react to the changed read state.
                                RxBus.get().post(new EventMsg(1010, ""));
                                startPage(clickedItem);
                            }
                        });

            } else {
                startPage(mAdapter.getItem(position));
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // RecyclerView滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the top, so the shadow shows only once
                // the list has scrolled away from its first item.
                mShadowView.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
            }
        });

        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_system_msg);
        // This triggers onRefresh, which the first-load flag turns into no extra request.
        mRefreshLayout.autoRefresh(200, 150, 2f);

        getListData();
    }

    @OnClick({R.id.back_iv, R.id.all_read_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.all_read_layout:
                // Skips the request when nothing is loaded. On success only the rows already
                // loaded are marked locally, while the server call covers the whole category.
                if (Tools.listIsEmpty(mAdapter.getData())) return;

                mApi.readAll(MyApplication.getInstance().getUserId_2(), mMsgType + "")
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<BaseResponse>(this) {
                            @Override
                            protected void onNextX(BaseResponse baseResponse) {
                                mUnreadNum = 0;
                                setTitle();
                                for (SystemMsgBean.DataBean.MessagesBean.RowsBean item : mAdapter.getData()) {
                                    item.setHasRead(1);
                                }
                                mAdapter.notifyDataSetChanged();
                                RxBus.get().post(new EventMsg(1010, ""));
                            }
                        });
                break;
        }
    }

    public void loadMore() {
        mCurPage++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // SmartRefreshLayout在初始化的时候会默认触发刷新监听，即onRefresh会执行，所以对第一次刷新进行处理
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            // If page 1 already came back, the header autoRefresh opened is closed and any
            // no-more-data state is applied again. Otherwise nothing is closed here.
            if (mIsFirstLoadSucceed) {
                finishRefresh();
                if (mIsLoadMoreEnd) loadMoreEnd();
            }
            return;
        }

        // A later pull starts over from page 1, and getListData then clears the old rows before
        // adding the new ones.
        mCurPage = 1;
        getListData();
    }

    // 获取列表数据
    private void getListData() {
        mApi.getSysMessageList(
                MyApplication.getInstance().getUserId_2(),
                mMsgType + "",
                mCurPage + "")
                .compose(RxUtils.commonSettingA(this, this, false))
                .filter(ServiceErrorHandler::handlerCode)
                .filter(bean -> ServiceErrorHandler.handlerEmptyList(bean.getData().getMessages().getRows()))
                .subscribe(new BaseObserver<SystemMsgBean>(this) {
                    @Override
                    protected void onNextX(SystemMsgBean bean) {
                        mIsFirstLoadSucceed = true;

                        // Page 1 replaces the list and takes the server's unread count, while
                        // later pages only append.
                        if (mCurPage == 1) {
                            mAdapter.getData().clear();
                            mUnreadNum = bean.getData().getUnReadMessageNum();
                            setTitle();
                        }

                        mAdapter.addData(bean.getData().getMessages().getRows());
                        // Example: with pageCount 3, the response for page 3 has current 3, so
                        // load-more stops. A pageCount of 0 also stops it after page 1.
                        if (bean.getData().getMessages().getCurrent() >= bean.getData().getMessages().getPageCount()) {
                            loadMoreEnd();
                            mIsLoadMoreEnd = true;
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Set even on failure so the swallowed first onRefresh still closes the
                        // header.
                        mIsFirstLoadSucceed = true;
                        // Example: if page 3 fails, mCurPage goes back to 2 and the next load-more
                        // asks for page 3 again.
                        if (mCurPage != 1) mCurPage--;
                    }
                });
    }

    private void setTitle() {
        // Example: 120 unread gives "系统消息(99+)", 5 gives "系统消息(5)", and 0 shows the bare type
        // text.
        String numText = mUnreadNum > 99 ? "99+" : mUnreadNum + "";
        mTitleTv.setText(mUnreadNum > 0 ? mMsgTypeText + "(" + numText + ")" : mMsgTypeText);
    }

    // 根据服务器提供的不同值判断点击跳转到的页面
    final void startPage(SystemMsgBean.DataBean.MessagesBean.RowsBean msgBean) {
        // 判断是否是该消息所需的角色，不是则提示切换角色
        if (msgBean.getRoleType() != SharedPreferencesManager.getInstance().getUser().getIdentity()
                && msgBean.getRoleType() != 0) {
            showToast("操作失败，请切换成" + (msgBean.getRoleType() == 1 ? "雇主" : "工人") + "角色查看");
            return;
        }
        switch (msgBean.getAppUrl()) {
            case 40:
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
            // Opens the worker market for the order in paramValues and closes this list.
            case 51:
                startActivity(new Intent(mContext, MarketWorkerActivity.class)
                        .putExtra("orderId", msgBean.getParamValues()));
                finish();
                break;
            case 52:
            case 53:
                // Hands orderId and roleType back to the screen that started this one, which must
                // have used startActivityForResult to receive them.
                Intent intent = new Intent();
                intent.putExtra("orderId", msgBean.getParamValues());
                intent.putExtra("roleType;", msgBean.getRoleType());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 61: // 班组邀请
                // The invitation's current state is fetched first, because the dialog shown
                // depends on it.
                RetrofitHelper.getClient().create(TeamApi.class)
                        .getInvitedInfo(MyApplication.getInstance().getUserId_2(), msgBean.getParamValues())
                        .compose(RxUtils.commonSettingA(this, this, true))
                        .filter(ServiceErrorHandler::handlerCode)
                        .subscribe(new BaseObserver<InvitedMsgBean>(this) {
                            @Override
                            protected void onNextX(InvitedMsgBean bean) {
                                showTeamInvited(bean, msgBean.getParamValues());
                            }
                        });
                break;
            case 62: // 班组详情
                startActivity(new Intent(mContext, TeamIntroActivity.class)
                        .putExtra("teamId", msgBean.getParamValues()));
                break;
            case 63: // 我的班组
                startActivity(new Intent(mContext, MyTeamActivity.class));
                break;
            default:
                break;
        }
    }

    // 显示班组邀请
    private void showTeamInvited(InvitedMsgBean bean, String paramValue) {
        // Only a pending invitation (state 1) can still be answered. Closing the dialog by
        // cancelling counts as a refusal.
        if (bean.getState() == 1) {
            ConfirmDialog dialog = new ConfirmDialog(
                    mContext,
                    "班组邀请",
                    bean.getText(),
                    Gravity.CENTER,
                    "拒绝",
                    "接受",
                    () -> handlerInvited(paramValue, true));
            dialog.setOnCancelListener(() -> handlerInvited(paramValue, false));
            dialog.show();
        } else {
            // 邀请状态: 1-待确认 2-已加入 3-已拒绝 4-已过期
            String[] stateText = new String[]{"", "待确认", "已加入", "已拒绝", "已过期"};
            // Other states only show their label, so a state outside 0..4 throws here.
            new TipsDialog(mContext, "班组邀请", bean.getText(), stateText[bean.getState()]).show();
        }
    }

    // 处理班组邀请
    private void handlerInvited(String paramValue, boolean isAccept) {
        RetrofitHelper.getClient().create(TeamApi.class)
                .handleInvited(MyApplication.getInstance().getUserId_2(), paramValue, isAccept ? "1" : "0")
                .compose(RxUtils.commonSettingA(SystemMsgListActivity.this, SystemMsgListActivity.this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<BaseResponse>(SystemMsgListActivity.this) {
                    @Override
                    protected void onNextX(BaseResponse baseResponse) {
                        if (isAccept) {
                            showTips("恭喜您加入班组\n您可以跟着班组长一起接单啦！\n在【我的->我的班组】可查看班组信息");
                        } else {
                            showToast("拒绝成功");
                        }
                    }
                });
    }
}
