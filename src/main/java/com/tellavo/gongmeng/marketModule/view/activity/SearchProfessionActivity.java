/*
 * Lets the user narrow a list of professions handed over by the launching screen and returns the
 * one they tap. initData reads the full list from the "selectProfession" extra, shows all of it,
 * and focuses the search box with the keyboard open. Each text change builds a new filtered list
 * from that full list and swaps it into the adapter. A tapped row goes back under the same
 * "selectProfession" key with RESULT_OK. Clear and cancel clicks reach onViewClicked through the
 * generated binding class.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.view.adapter.SearchProfessionAdapter;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchProfessionActivity extends BaseActivity {
    EditText mSearchEt;
    ImageView mClearIv;
    RecyclerView mRecyclerView;
    SearchProfessionAdapter mAdapter;
    InputMethodManager mInputMethodManager;
    View emptyView;
    List<ProfessionListBean.ListBean.WorkerTypeListBean> mProfessionList;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_profession;
    }

    @Override
    protected void initData() {
        // This full list is never changed; every filter pass reads from it, so removing characters
        // brings hidden items back.
        mProfessionList = (List<ProfessionListBean.ListBean.WorkerTypeListBean>) getIntent().getSerializableExtra("selectProfession");
        mAdapter = new SearchProfessionAdapter(new ArrayList<>());
        // Before anything is typed, the whole received list is shown.
        mAdapter.replaceData(mProfessionList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The position indexes the rows shown now, so after filtering the tapped item comes
            // from the filtered list, not from the full one.
            intent.putExtra("selectProfession", mAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posting defers the focus request and keyboard until the view has been attached, rather
        // than running them in the middle of initData.
        mSearchEt.post(() -> {
            mSearchEt.requestFocus();
            mInputMethodManager.showSoftInput(mSearchEt, 0);
        });

        // 空视图
        emptyView =  LayoutInflater.from(mContext).inflate(R.layout.view_no_data_search_profession, mRecyclerView, false);

        // 搜索条件改变
        mSearchEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE, not GONE, so the clear icon keeps its space and the layout does not
                // shift while typing.
                mClearIv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                List<ProfessionListBean.ListBean.WorkerTypeListBean> searchData = new ArrayList<>();
                for (ProfessionListBean.ListBean.WorkerTypeListBean item : mProfessionList) {
                    // Case-sensitive substring match; empty text matches every item because
                    // contains("") is true, so clearing the box restores the full list.
                    if (item.getWorkerType().contains(s.toString())) {
                        searchData.add(item);
                    }
                }
                // With no match the adapter's own list is emptied in place and the no-data view is
                // set.
                if (Tools.listIsEmpty(searchData)) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(emptyView);
                } else {
                    // The adapter receives the search text before the rows are rebound with the
                    // matches.
                    mAdapter.setKey(s.toString());
                    mAdapter.replaceData(searchData);
                }
            }
        });
    }

    /**
     * Setting empty text fires the watcher above, which shows the full list again and hides the
     * clear icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_iv:
                mSearchEt.setText("");
                break;
            case R.id.cancel_tv:
                finish();
                break;
        }
    }
}
