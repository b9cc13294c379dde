/*
 * Single-choice, two-pane picker for a job category: the left list shows top-level category names,
 * and the right list shows the children of the selected one. initData builds both adapters, then
 * loads the category tree from RecruitApi. On a non-empty response it fills the left pane, selects
 * index 0 and shows that entry's children. Choosing a child returns it as 'selectProfession' with
 * RESULT_OK. The search bar flattens all children into one list and opens SearchJobNameActivity
 * with request 1001, and the entry picked there is passed straight back to this screen's caller.
 */
package com.tellavo.gongmeng.recruitmentModule.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellavo.gongmeng.R;
import com.tellavo.gongmeng.base.BaseActivity;
import com.tellavo.gongmeng.common.service.BaseObserver;
import com.tellavo.gongmeng.common.service.RetrofitHelper;
import com.tellavo.gongmeng.common.service.ServiceErrorHandler;
import com.tellavo.gongmeng.common.utils.RxUtils;
import com.tellavo.gongmeng.common.utils.Tools;
import com.tellavo.gongmeng.marketModule.view.adapter.CategoryAdapter;
import com.tellavo.gongmeng.recruitmentModule.model.JobTypeListBean;
import com.tellavo.gongmeng.recruitmentModule.model.RecruitApi;
import com.tellavo.gongmeng.recruitmentModule.view.adapter.JobTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectJobNameActivity extends BaseActivity {

    @BindView(R.id.category_recycler_view)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.profession_view)
    RecyclerView mProfessionView;

    CategoryAdapter mCategoryAdapter;
    JobTypeAdapter mProfessionAdapter;

    /**
     * The parsed category tree, null until the request succeeds; left-pane positions index into it
     * directly because the names are added in the same order.
     */
    List<JobTypeListBean.DataBean> mProfessionList;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_job;
    }

    @Override
    protected void initData() {

        mCategoryAdapter = new CategoryAdapter(new ArrayList<>());
        // A position in the left list equals an index into mProfessionList, so the right pane is
        // swapped to that category's children.
        mCategoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCategoryAdapter.setSelect(position);
            mProfessionAdapter.replaceData(mProfessionList.get(position).getChildren());
        });
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryRecyclerView.setAdapter(mCategoryAdapter);

        mProfessionAdapter = new JobTypeAdapter(new ArrayList<>());
        // Returns the tapped child bean to the caller and closes.
        mProfessionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("selectProfession", mProfessionAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        mProfessionView.setLayoutManager(new LinearLayoutManager(mContext));
        mProfessionView.setAdapter(mProfessionAdapter);

        // commonSettingA and the handlerCode filter sit between the request and the observer; only
        // responses that pass the filter reach onNextX.
        RetrofitHelper.getClient().create(RecruitApi.class)
                .getPositionCategoryList()
                .compose(RxUtils.commonSettingA(this, this, true))
                .filter(ServiceErrorHandler::handlerCode)
                .subscribe(new BaseObserver<JobTypeListBean>(this) {
                    @Override
                    protected void onNextX(JobTypeListBean data) {

                        // parse is called on the response before getData is read.
                        data.parse();

                        mProfessionList = data.getData();

                        // An empty tree leaves nothing to pick and no index 0 for the right pane,
                        // so the screen closes instead.
                        if (Tools.listIsEmpty(mProfessionList)) {
                            showToast("返回数据为空");
                            finish();
                            return;
                        }

                        List<String> nameList = new ArrayList<>();
                        for (JobTypeListBean.DataBean dataBean : mProfessionList) {
                            nameList.add(dataBean.getName());
                        }

                        // Clearing then adding replaces any earlier rows; index 0 is selected on
                        // the left and its children are shown on the right, so both panes agree.
                        mCategoryAdapter.getData().clear();
                        mCategoryAdapter.addData(nameList);
                        mCategoryAdapter.setSelect(0);
                        mProfessionAdapter.getData().clear();
                        mProfessionAdapter.addData(mProfessionList.get(0).getChildren());
                    }
                });
    }

    @OnClick({R.id.search_layout, R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                // Before the response arrives there is nothing to search, so the tap is ignored.
                if (mProfessionList == null) {
                    break;
                }
                // Every category's children go into one list; for example, categories with 3 and 4
                // children give a 7-entry list.
                List<JobTypeListBean.DataBean> list = new ArrayList<>();
                for (JobTypeListBean.DataBean dataBean : mProfessionList) {
                    list.addAll(dataBean.getChildren());
                }

                Intent intent = new Intent(mContext, SearchJobNameActivity.class);
                // The list is cast to Serializable for the extra, and SearchJobNameActivity reads
                // it back under the same key.
                intent.putExtra("selectProfession", (Serializable) list);
                startActivityForResult(intent, 1001);

                break;
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick from the search screen is forwarded unchanged as this screen's own result, so
        // callers get the same 'selectProfession' extra from either path; a cancelled search
        // leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
