/*
 * Runs the message home screen: three unread badges for order, account and system notices above a
 * swipeable conversation list. initData creates the adapter and presenter, wires child clicks, a
 * swipe-to-delete menu and the list, then requests the first page. The presenter answers through
 * the MessageContract.View callbacks, and resume and pause are forwarded to it.
 */
package com.tellavo.gongmeng.messageModule.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshFragment;
import com.tellavo.gongmeng.common.utils.DisplayUtil;
import com.tellavo.gongmeng.messageModule.contract.MessageContract;
import com.tellavo.gongmeng.messageModule.model.bean.MessageHomeBean;
import com.tellavo.gongmeng.messageModule.presenter.MessagePresenter;
import com.tellavo.gongmeng.messageModule.view.activity.IMPrivateActivity;
import com.tellavo.gongmeng.messageModule.view.activity.SystemMsgListActivity;
import com.tellavo.gongmeng.messageModule.view.adapter.ConversationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseRefreshFragment implements MessageContract.View {
    /**
     * Filled from the layout by MessageFragment_ViewBinding, so these are null before binding and
     * after unbind.
     */
    TextView mOrderTipsTv;
    TextView mAccountTipsTv;
    TextView mSystemTipsTv;
    SmartRefreshLayout mRefreshLayout;
    SwipeRecyclerView mRecyclerView;

    /**
     * Created in initData and null before it, which is what changePage checks.
     */
    private MessageContract.Presenter mPresenter;
    private ConversationAdapter mAdapter;

    public MessageFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        mAdapter = new ConversationAdapter(new ArrayList<>());
        mPresenter = new MessagePresenter(this, this);
        //初始化刷新控件
        initRefreshView(mRefreshLayout, mAdapter, R.layout.view_no_data_conversation);
        // Only the row position is handed to the presenter.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> mPresenter.onClickItem(position));
        //初始化侧滑菜单
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // With no conversations, no delete item is added, so nothing can be swiped open.
            if (mAdapter.getData().size() == 0) return;
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.selector_item_delete_bg)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(DisplayUtil.dip2px(mContext, 74))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        });
        mRecyclerView.setOnItemMenuClickListener((bridge, position) -> {
            // The target id is read before remove shifts the positions, so the presenter deletes
            // the conversation that was swiped. The row is then dropped locally without a reload.
            bridge.closeMenu();
            mPresenter.deleteItem(mAdapter.getItem(position).getTargetId());
            mAdapter.remove(position);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Shows the refresh indicator and asks for the first page; changePage repeats this same
        // pair.
        mRefreshLayout.autoRefresh(0, 150, 2);
        mPresenter.onChangePage();
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    public void changePage() {
        // Does nothing when called before initData has created the presenter.
        if (mPresenter != null) {
            mRefreshLayout.autoRefresh(0, 150, 2);
            mPresenter.onChangePage();
        }
    }

    public void onViewClicked(View view) {
        // One intent serves all three badges; only msgType differs (1, 2 or 3), and any other id
        // starts nothing. Code 1019 goes through the host activity, so the activity's
        // onActivityResult receives the result, not this fragment.
        Intent intent = new Intent(mContext, SystemMsgListActivity.class);
        switch (view.getId()) {
            case R.id.order_msg_iv:  //  订单消息
                intent.putExtra("msgType", 1);
                getActivity().startActivityForResult(intent, 1019);
                break;
            case R.id.account_msg_iv:  //  账户消息
                intent.putExtra("msgType", 2);
                getActivity().startActivityForResult(intent, 1019);
                break;
            case R.id.system_msg_iv: //  系统消息
                intent.putExtra("msgType", 3);
                getActivity().startActivityForResult(intent, 1019);
                break;
        }
    }

    @Override
    public void updateView(MessageHomeBean.DataBean dataBean) {
        // Each badge hides at zero, shows counts up to 99 and shows "···" above that: 0 hides it,
        // 7 shows "7", 120 shows "···".
        mOrderTipsTv.setVisibility(dataBean.getOrderInformNum() > 0 ? View.VISIBLE : View.GONE);
        mOrderTipsTv.setText(dataBean.getOrderInformNum() > 99 ? "···" : (dataBean.getOrderInformNum() + ""));
        mAccountTipsTv.setVisibility(dataBean.getAccountInformNum() > 0 ? View.VISIBLE : View.GONE);
        mAccountTipsTv.setText(dataBean.getAccountInformNum() > 99 ? "···" : (dataBean.getAccountInformNum() + ""));
        mSystemTipsTv.setVisibility(dataBean.getSystemInformNum() > 0 ? View.VISIBLE : View.GONE);
        mSystemTipsTv.setText(dataBean.getSystemInformNum() > 99 ? "···" : (dataBean.getSystemInformNum() + ""));
    }

    @Override
    public void initAdapterData(List<Conversation> data) {
        // Replaces the whole list, while notifyView only redraws the current data.
        mAdapter.setNewData(data);
    }

    @Override
    public void notifyView() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startIM(String targetId) {
        Intent intent = new Intent(mContext, IMPrivateActivity.class);
        intent.putExtra("msgTargetId", targetId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super, so the presenter runs once the fragment has resumed.
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }
}
