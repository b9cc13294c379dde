/*
 * Filters a list of job entries passed in by the caller as the user types, and returns the tapped
 * entry to the caller. initData reads the list from the 'selectProfession' extra and wires an
 * adapter that starts empty. It asks for the soft keyboard once the field is laid out, and
 * attaches a watcher that rebuilds the visible rows on every text change. Picking a row puts that
 * DataBean under the same 'selectProfession' key with RESULT_OK and closes; the cancel button
 * closes without setting a result.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.base.BaseTextWatcher;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.SearchJobNameAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchJobNameActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.clear_iv)
    ImageView mClearIv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    SearchJobNameAdapter mAdapter;

    View emptyView;

    List<JobTypeListBean.DataBean> mProfessionList;

    InputMethodManager mInputMethodManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_job_name;
    }

    @Override
    protected void initData() {

        // Both picker activities in this package put a flattened list of second-level entries here
        // before starting this screen; the text watcher iterates this list directly.
        mProfessionList = (List<JobTypeListBean.DataBean>) getIntent().getSerializableExtra("selectProfession");

        // Starts empty, so no rows show until the user types and the watcher fills it.
        mAdapter = new SearchJobNameAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The tapped row's bean goes back under 'selectProfession'; the single picker forwards it
        // unchanged, the multiple picker merges it into its check marks.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("selectProfession", mAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        mInputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        // Deferred to the field's message queue so the field is attached to the window before it
        // takes focus and the keyboard is requested.
        mSearchEt.post(() -> {
            mSearchEt.requestFocus();
            mInputMethodManager.showSoftInput(mSearchEt, 0); //执行这句代码时，EditView必须已经有焦点了
        });

        // Inflated once, with the recycler as parent for layout params but not attached; the
        // adapter shows it whenever a search matches nothing.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_no_data_search_profession, mRecyclerView, false);

        mSearchEt.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is hidden, keeping its space, whenever the field is empty.
                mClearIv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                List<JobTypeListBean.DataBean> dataList = new ArrayList<>();
                // Plain case-sensitive substring match: typing "ab" keeps "abc" and "cab" but not
                // "Abc". An empty query matches every name, so clearing the text shows the full
                // list.
                for (JobTypeListBean.DataBean bean : mProfessionList) {
                    if (bean.getName().contains(s.toString())) {
                        dataList.add(bean);
                    }
                }
                // With no match the old rows are cleared by hand and the empty view is shown,
                // rather than calling replaceData.
                if (Tools.listIsEmpty(dataList)) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(emptyView);
                } else {
                    // The query is handed to the adapter before the rows are replaced, so the new
                    // rows are bound with the current key.
                    mAdapter.setKey(s.toString());
                    mAdapter.replaceData(dataList);
                }
            }
        });
    }

    @OnClick({R.id.clear_iv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_iv:
                // Setting empty text fires the watcher, which hides this icon and shows every
                // entry again.
                mSearchEt.setText("");
                break;
            case R.id.cancel_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
