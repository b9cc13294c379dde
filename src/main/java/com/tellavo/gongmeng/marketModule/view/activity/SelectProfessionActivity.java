/*
 * Two-column profession picker: categories in one list, professions of the chosen category in the
 * other. A presenter built with this view and the launching intent fills both lists through
 * updateView and updateProfessionList. Tapping a category highlights it and tells the presenter.
 * Tapping a profession hands the bean to the presenter, which can end the screen through back.
 * Search opens SearchProfessionActivity with request code 1001, and its OK result is passed on
 * unchanged as this screen's result.
 */
package com.tellavo.gongmeng.marketModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.marketModule.contract.SelectProfessionContract;
import com.tellavo.gongmeng.marketModule.presenter.SelectProfessionPresenter;
import com.tellavo.gongmeng.marketModule.view.adapter.CategoryAdapter;
import com.tellavo.gongmeng.marketModule.view.adapter.ProfessionAdapter;
import com.tellavo.gongmeng.userModule.model.bean.ProfessionListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectProfessionActivity extends BaseActivity implements SelectProfessionContract.View{
    SelectProfessionContract.Presenter mPresenter;
    RecyclerView mCategoryRecyclerView;
    RecyclerView mProfessionView;
    CategoryAdapter mCategoryAdapter;
    ProfessionAdapter mProfessionAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_profession;
    }

    @Override
    protected void initData() {
        // The presenter gets the launching intent, so any data it needs arrives with this screen's
        // extras.
        mPresenter = new SelectProfessionPresenter(this, this, getIntent());

        mCategoryAdapter = new CategoryAdapter(new ArrayList<>());
        mCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The highlight changes locally first, then the presenter supplies the matching
            // profession list.
            mCategoryAdapter.setSelect(position);
            mPresenter.onSelectCategory(position);
        });
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);


        mProfessionAdapter = new ProfessionAdapter(new ArrayList<>());
        mProfessionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The bean, not its position, goes to the presenter.
            mPresenter.onSelectProfession(mProfessionAdapter.getData().get(position));
        });
        mProfessionView.setLayoutManager(new LinearLayoutManager(mContext));
        mProfessionView.setAdapter(mProfessionAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_layout:
                mPresenter.onSearch();
                break;
        }
    }

    @Override
    public void updateView(List<String> categoryList, int selectPosition, List<ProfessionListBean.ListBean.WorkerTypeListBean> professionList) {
        mCategoryAdapter.getData().clear();
        mCategoryAdapter.addData(categoryList);
        mCategoryAdapter.setSelect(selectPosition);
        mProfessionAdapter.getData().clear();
        mProfessionAdapter.addData(professionList);
    }

    @Override
    public void updateProfessionList(List<ProfessionListBean.ListBean.WorkerTypeListBean> professionList) {
        mProfessionAdapter.getData().clear();
        mProfessionAdapter.addData(professionList);
    }

    @Override
    public void back(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void startSearch(List<ProfessionListBean.ListBean.WorkerTypeListBean> selectList) {
        Intent intent = new Intent(mContext, SearchProfessionActivity.class);
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        intent.putExtra("selectProfession", (Serializable) selectList);
        // 1001 is the request code matched in onActivityResult below.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search that was cancelled returns a non-OK code and this screen stays open; an OK
        // result carries the chosen profession and closes this screen too.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            back(data);
        }
    }
}
