/*
 * Shows a phone-number field for inviting someone to a team and, below it, a paged list of past
 * invitations; AddMemberContract.Presenter loads and submits while this activity only renders.
 * initData builds the adapter and presenter, wires load-more, the text watcher and the keyboard
 * Search action, then starts both the refresh animation and the presenter's first load. A Search
 * press sends the typed phone to the presenter, which answers through startInvited. A RESULT_OK
 * from that screen clears the input and refreshes the list.
 */
package com.tellavo.gongmeng.teamModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseRefreshActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.teamModule.contract.AddMemberContract;
import com.tellavo.gongmeng.teamModule.model.bean.InvitedBean;
import com.tellavo.gongmeng.teamModule.presenter.AddMemberPresenter;
import com.tellavo.gongmeng.teamModule.view.adapter.InvitedRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：邀请成员页面
 */
public class AddMemberActivity extends BaseRefreshActivity implements AddMemberContract.View {

    /**
     * Filled by AddMemberActivity_ViewBinding; all five views must be bound before initData runs,
     * since it dereferences them directly and would throw a NullPointerException otherwise.
     */
    EditText mPhoneEt;
    ImageView mClearIv;
    TextView mRecordTv;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    InvitedRecordAdapter mAdapter;
    AddMemberContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initData() {
        mAdapter = new InvitedRecordAdapter(new ArrayList<>());
        // The launching Intent is handed over whole, so the presenter reads the extras itself,
        // such as the teamId that CreateTeamActivity.createSucceed puts in.
        mPresenter = new AddMemberPresenter(this, this, getIntent());

        mAdapter.setEnableLoadMore(true);
        // Reaching the list end asks the presenter for the next page; the presenter ends the cycle
        // through loadMoreEnd.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMore(), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // 监听 邀请手机号 输入框的变化
        mPhoneEt.addTextChangedListener(new BaseTextWatcher() {
            // Runs after each edit: an empty field uses 16sp text and hides the clear icon with
            // INVISIBLE, so its space stays reserved; any content switches to 20sp and shows the
            // icon.
            @Override
            public void afterTextChanged(Editable editable) {
                // 输入内容的时候字号变大
                mPhoneEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, editable.length() == 0 ? 16f : 20f);
                // 有内容的时候显示 清除内容 的按钮
                mClearIv.setVisibility(TextUtils.isEmpty(editable) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // 处理软键盘上面输入框 Search 的点击事件
        mPhoneEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Search action is consumed by returning true; other actions return false so
            // the default handling still runs.
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // getCurrentFocus can be null when nothing has focus, so the keyboard is hidden
                // only when a focused window token exists.
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                // The raw text, possibly empty, is sent as is; the presenter decides what to do
                // with it.
                mPresenter.onSubmit(mPhoneEt.getText().toString());
                handled = true;
            }
            return handled;
        });

        initRefreshView(mRefreshLayout, mAdapter, 0);
        // The animated refresh and onFirstLoad are both started here, so the first data does not
        // wait for a user pull.
        mRefreshLayout.autoRefresh(200, 150, 2f);
        mPresenter.onFirstLoad();
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh from the base class is forwarded to the presenter.
        mPresenter.onRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.clear_iv:
                // Clearing the text also fires the watcher above, which shrinks the font back to
                // 16sp and hides this icon.
                mPhoneEt.setText("");
                break;
            default:
                break;
        }
    }

    // 初始化邀请记录列表
    @Override
    public void initAdapterData(List<InvitedBean.ResultBean> result) {
        // setNewData replaces the whole list rather than appending to it.
        mAdapter.setNewData(result);
    }

    // 没有加载更多数据了
    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    // 通知适配器数据变了
    @Override
    public void notifyView() {
        mAdapter.notifyDataSetChanged();
    }

    // 跳转到 邀请显示 页面
    @Override
    public void startInvited(String phone, String teamId) {
        Intent intent = new Intent(mContext, TeamInvitedActivity.class);
        intent.putExtra("invitedPhone", phone);
        intent.putExtra("teamId", teamId);
        // Request code 1021 is the one onActivityResult checks; changing one requires changing the
        // other.
        startActivityForResult(intent, 1021);
    }

    // 设置 邀请记录 的可见性
    @Override
    public void recordVisibility(int visibility) {
        mRecordTv.setVisibility(visibility);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not RESULT_OK, leaves the screen as it is.
        if (resultCode != RESULT_OK || requestCode != 1021) {
            return;
        }
        // After a successful invite the input is emptied and the list reloaded.
        mPhoneEt.setText("");
        mRefreshLayout.autoRefresh();
    }
}
