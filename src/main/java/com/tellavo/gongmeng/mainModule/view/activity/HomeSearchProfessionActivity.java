/*
 * Lets the user filter a cached list of worker types by typed substring, then either return the
 * pick to the caller or open a search screen with it. initData loads the list from
 * SharedPreferences under "allProfession" and wires the adapter and listeners. It refetches from
 * the server when that cache is empty or the isHome extra is set, then rewrites the cache. Each
 * text change, and the server reply, runs search, which rebuilds the adapter rows from
 * mProfessionList. With isEdit set, a tap or the keyboard search action returns the choice through
 * setResult; otherwise it opens SearchWorkerActivity when the stored user's identity is 1, or
 * SearchOrderActivity for any other identity, and then finishes.
 */
package com.tellavo.gongmeng.mainModule.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.base.SharedPreferencesManager;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.view.adapter.SearchProfessionAdapter;
import com.tellavo.gongmeng.userModule.model.UserInfoApi;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 工种类型搜索页面
 */
public class HomeSearchProfessionActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.clear_iv)
    ImageView mClearIv;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    Boolean mIsEdit = false;
    /**
     * Source list for filtering; search only reads it, and only the server reply in initData
     * clears and refills it.
     */
    List<ProfessionListBean.ListBean.WorkerTypeListBean> mProfessionList;
    SearchProfessionAdapter mAdapter;
    InputMethodManager mInputMethodManager;
    /**
     * Inflated once and given to the adapter each time a filter finds no match.
     */
    View mEmptyView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_profession;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mIsEdit = intent.getBooleanExtra("isEdit", false); // 是否为修改页面跳过来的
        boolean isHome = intent.getBooleanExtra("isHome", false);

        String allProfession = SharedPreferencesManager.getInstance().read("allProfession");
        mProfessionList = new ArrayList<>();
        // A missing or empty cache leaves an empty list, so search can still iterate it and the
        // fetch below is triggered.
        if (!TextUtils.isEmpty(allProfession)) {
            mProfessionList = new Gson().fromJson(allProfession, new TypeToken<List<ProfessionListBean.ListBean.WorkerTypeListBean>>() {
            }.getType());
        }

        // The adapter starts with no rows; rows appear only through search.
        mAdapter = new SearchProfessionAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // On an item child tap, the chosen bean and the current query travel as the extras
        // selectProfession and searchText.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent1 = new Intent();
            if (mIsEdit) { // 修改页面
                intent1.putExtra("selectProfession", mAdapter.getItem(position));
                intent1.putExtra("searchText", mSearchEt.getText().toString());
                setResult(RESULT_OK, intent1);
            } else {  // 主页面跳过来
                intent1 = new Intent(mContext,
                        SharedPreferencesManager.getInstance().getUser().getIdentity() == 1
                                ? SearchWorkerActivity.class : SearchOrderActivity.class);
                intent1.putExtra("selectProfession", mAdapter.getItem(position));
                intent1.putExtra("searchText", mSearchEt.getText().toString());
                startActivity(intent1);
            }
            // Both branches finish this screen, so it does not stay behind the next one.
            finish();
        });
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted so that focus and the keyboard request run once the view has been attached, not
        // during initData.
        mSearchEt.post(() -> {
            mSearchEt.requestFocus();
            mInputMethodManager.showSoftInput(mSearchEt, 0);
        });
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query consumes the action and stays on the page.
                if (TextUtils.isEmpty(mSearchEt.getText().toString())) {
                    return true;
                }
                Intent intent1 = new Intent();
                if (mIsEdit) { // 修改页面
                    // In edit mode this path returns only searchText and no selectProfession
                    // extra, so the caller has to accept a result that names no item.
                    intent1.putExtra("searchText", mSearchEt.getText().toString());
                    setResult(RESULT_OK, intent1);
                } else {  // 主页面跳过来
                    intent1 = new Intent(mContext,
                            SharedPreferencesManager.getInstance().getUser().getIdentity() == 1
                                    ? SearchWorkerActivity.class : SearchOrderActivity.class);
                    intent1.putExtra("searchText", mSearchEt.getText().toString());
                    startActivity(intent1);
                }
                finish();
                return true;
            }
            return false;
        });
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_no_data_search_profession,
                mRecyclerView, false);
        // Registered before the setText call below, so that call also runs search.
        mSearchEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mClearIv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                search(s.toString());
            }
        });

        // Refetches when nothing is cached or when opened from home; the cached list stays in use
        // until the reply arrives.
        if (Tools.listIsEmpty(mProfessionList) || isHome) {
            RetrofitHelper.getClient().create(UserInfoApi.class)
                    .getProfessionList()
                    .compose(RxUtils.commonSettingA(this, this, true))
                    .filter(ServiceErrorHandler::handlerCode)
                    .subscribe(new BaseObserver<ProfessionListBean>(this) {
                        @Override
                        protected void onNextX(ProfessionListBean bean) {
                            bean.parse();
                            mProfessionList.clear();
                            for (ProfessionListBean.ListBean item : bean.getList()) {
                                // Builds the flat list by appending each group's worker types in
                                // server order; an item listed in two groups appears twice.
                                mProfessionList.addAll(item.getWorkerTypeList());
                            }
                            // Re-filters with whatever text is in the box when the reply arrives,
                            // not with the launch text.
                            search(mSearchEt.getText().toString());
                            // 保存到本地，以备后用
                            SharedPreferencesManager.getInstance().save("allProfession", new Gson().toJson(mProfessionList));
                        }
                    });
        }
        String searchText = intent.getStringExtra("searchText");
        // A missing extra is turned into an empty string so that length() below cannot be called
        // on null.
        if (TextUtils.isEmpty(searchText)) {
            searchText = "";
        }
        mSearchEt.setText(searchText);
        mSearchEt.setSelection(searchText.length());
        if (!Tools.listIsEmpty(mProfessionList)) {
            search(searchText);
        }
    }

    // 搜索过滤
    private void search(String text) {
        // Matching is a case-sensitive substring test, and an empty text matches every item.
        // Example: with items "A1", "B1" and "A2", text "A" keeps A1 and A2, and "" keeps all
        // three.
        List<ProfessionListBean.ListBean.WorkerTypeListBean> data = new ArrayList<>();
        for (ProfessionListBean.ListBean.WorkerTypeListBean item : mProfessionList) {
            if (item.getWorkerType().contains(text)) {
                data.add(item);
            }
        }
        if (Tools.listIsEmpty(data)) {
            // No match empties the adapter's own list in place and shows mEmptyView.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEmptyView(mEmptyView);
        } else {
            mAdapter.setKey(text);
            mAdapter.replaceData(data);
        }
    }

    /**
     * clear_iv empties the box, which runs search through the watcher with "" and lists everything
     * again; cancel_tv closes the screen without a result.
     */
    @OnClick({R.id.cancel_tv, R.id.clear_iv})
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
